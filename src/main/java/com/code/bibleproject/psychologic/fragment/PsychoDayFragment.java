/*
 * Shows today's finished test scores as a bar chart labelled with today's date, with a statistics
 * list below it. Once the view is inflated, onViewCreated calls initUI. initUI reads the scores
 * from MgrPsychoTestData and picks the fixed or scrolling chart by how many scores there are. It
 * feeds both charts the same scores and date label, then hands the scores and the configured test
 * list to PsychoStatisticsRvAdapter.
 */
package com.code.bibleproject.psychologic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.psychologic.adapter.PsychoStatisticsRvAdapter;
import com.code.bibleproject.psychologic.custom.BarChartScrollView;
import com.code.bibleproject.psychologic.custom.BarChartView;
import com.code.bibleproject.psychologic.data.MgrPsychoTestData;
import com.code.bibleproject.psychologic.data.ModelPsychologicalTest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class PsychoDayFragment extends Fragment {

    /**
     * These references are set in initUI, so they are null until onViewCreated has run.
     */
    RecyclerView recyclerView;
    BarChartView barChartView;
    BarChartScrollView barChartScrollView;
    LinearLayoutManager layoutManager;

    /**
     * Returning the empty extras means any ViewModel factory that reads creation extras from this
     * fragment gets none, such as arguments or the application.
     */
    @Override
    public @NotNull
    CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_psycho_day, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initUI(view);
        initDate();
        updateInitUI();
    }


    private void initUI(View view) {

        barChartView = view.findViewById(R.id.psycho_day_bar_chart_view);
        barChartScrollView = view.findViewById(R.id.psycho_day_bar_chart_scroll_view);
        ArrayList<Integer> scoreList = MgrPsychoTestData.getTodayFinishedItemList();

        // More than six bars need the scrollable chart
        if (scoreList.size() > 6) {
            barChartView.setVisibility(View.GONE);
            barChartScrollView.setVisibility(View.VISIBLE);
        } else {
            barChartScrollView.setVisibility(View.GONE);
            barChartView.setVisibility(View.VISIBLE);
        }

        // Both charts get the same scores and date even though one is hidden, so whichever is
        // shown has data. The list must be non-null, since size() is called on it first.
        barChartView.setStateNum(scoreList);
        barChartScrollView.setStateNum(scoreList);

        // No Locale is given, so the pattern follows the device default; for month 3, day 14 it
        // yields "3/14".
        SimpleDateFormat format = new SimpleDateFormat("M/d");
        String dateNow = format.format(new Date());
        barChartView.setDateStr(dateNow);
        barChartScrollView.setDateStr(dateNow);

        recyclerView = view.findViewById(R.id.psycho_statistics_rv);

        // Unlike the week and month views, this passes the scores themselves, with false as the
        // last argument.
        PsychoStatisticsRvAdapter adapter = new PsychoStatisticsRvAdapter(getActivity(), ModelPsychologicalTest.confPsychologicalData.data, scoreList, false);

        // Disabling vertical scrolling in the layout manager stops the list from scrolling by
        // itself when dragged.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    private void initDate() {

    }

    private void updateInitUI() {
    }

}

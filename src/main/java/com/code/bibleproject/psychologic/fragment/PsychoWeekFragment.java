/*
 * Shows this week's finished records as a score bar chart labelled with the span from Monday to
 * today, plus a statistics list of the same records' counts. onViewCreated calls initUI, which
 * fetches the records from MgrPsychoTestData and builds score and count lists in record order. It
 * then chooses the fixed or scrolling chart by the number of scores and computes the date label
 * from the current Calendar.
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
import com.code.bibleproject.psychologic.pojo.RecordPojo;

import text.StringFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class PsychoWeekFragment extends Fragment {
    /**
     * These fields are assigned in initUI, so they are null until onViewCreated runs.
     */
    RecyclerView recyclerView;
    BarChartView barChartView;
    BarChartScrollView barChartScrollView;
    LinearLayoutManager layoutManager;

    @Override
    public @NotNull
    CreationExtras getDefaultViewModelCreationExtras() {
        // Any ViewModel factory reading creation extras from this fragment gets an empty set.
        return CreationExtras.Empty.INSTANCE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_psycho_week, container, false);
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

        barChartView = view.findViewById(R.id.psycho_week_bar_chart_view);
        barChartScrollView = view.findViewById(R.id.psycho_week_bar_chart_scroll_view);
        ArrayList<RecordPojo> recordList = MgrPsychoTestData.getThisWeekFinishedItemList();
        ArrayList<Integer> scoreList = new ArrayList<>();
        // A null record in the list would throw NullPointerException when its score is read.
        for (RecordPojo recordPojo : recordList) {
            scoreList.add(recordPojo.score);
        }

        // More than six bars need the scrollable chart
        if (scoreList.size() > 6) {
            barChartView.setVisibility(View.GONE);
            barChartScrollView.setVisibility(View.VISIBLE);
        } else {
            barChartScrollView.setVisibility(View.GONE);
            barChartView.setVisibility(View.VISIBLE);
        }

        // Both charts receive the same scores and label; only the visibility chosen above decides
        // which one appears.
        barChartView.setStateNum(scoreList);
        barChartScrollView.setStateNum(scoreList);

        Calendar cal = Calendar.getInstance();
        // Today's Date is taken before cal is moved back, since getTime returns a new Date that
        // later add calls do not change.
        Date date = cal.getTime();
        // Monday is found by stepping back from today, so the week always starts on Monday
        // whatever the default locale's first day of the week.
        cal.add(Calendar.DAY_OF_MONTH, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        // In the step above, DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (d + 5) % 7 is the
        // number of days since Monday: Monday 2 gives 0, Wednesday 4 gives 2, Sunday 1 gives 6.
        // Subtracting through DAY_OF_MONTH rolls back across month ends, so cal now holds this
        // week's Monday.
        Date monday = cal.getTime();

        SimpleDateFormat format = new SimpleDateFormat("M/d", Locale.US);
        // With Monday on month 3, day 11 and today on day 13, the formatted parts are "3/11" and
        // "3/13", passed with a hyphen to StringFormatter.concat.
        String dateStr = StringFormatter.concat(format.format(monday), "-", format.format(date));
        barChartView.setDateStr(dateStr);
        barChartScrollView.setDateStr(dateStr);

        ArrayList<Integer> countList = new ArrayList<>();
        for (RecordPojo recordPojo : recordList) {
            countList.add(recordPojo.count);
        }

        recyclerView = view.findViewById(R.id.psycho_statistics_rv);

        // As in the month view, the adapter receives counts, with true as its last argument.
        PsychoStatisticsRvAdapter adapter = new PsychoStatisticsRvAdapter(getActivity(), ModelPsychologicalTest.confPsychologicalData.data, countList, true);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    private void initDate() {

    }

    private void updateInitUI() {

    }
}

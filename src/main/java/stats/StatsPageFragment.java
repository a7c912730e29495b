package stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.code.bibleproject.R;

import prefs.PrefStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A page of StudyTimeActivity: the app's daily usage time of the last days() days, one row per
 * day, and their total. Usage is stored in milliseconds per "yyyy/M/d" date.
 */
public abstract class StatsPageFragment extends Fragment {

    /** The number of days shown, ending today. */
    protected abstract int days();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_stats, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        LinearLayout rows = view.findViewById(R.id.stats_rows);
        rows.removeAllViews();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d");
        Calendar day = Calendar.getInstance();
        long totalMs = 0;
        for (int i = 0; i < days(); i++) {
            String date = format.format(new Date(day.getTimeInMillis()));
            long ms = (Long) PrefStore.get(requireContext(), "", date, 0L);
            totalMs += ms;
            TextView row = new TextView(requireContext());
            row.setPadding(0, 8, 0, 8);
            row.setText(getString(R.string.bible_stats_row, date, ms / 60000));
            rows.addView(row);
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        ((TextView) view.findViewById(R.id.stats_total)).setText(getString(R.string.bible_stats_total, totalMs / 60000));
    }
}

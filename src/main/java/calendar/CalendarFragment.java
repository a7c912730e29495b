/*
 * onCreateView reads the page's year and month, uses Calendar to work out the leading blanks and
 * the day count, and gives the grid a DayAdapter. Each cell asks dao for that day's DailyProgress
 * to set its done mark. A cell is highlighted when it matches the static CalendarView.today. A tap
 * goes to selectDay, which overwrites that shared state, redraws the grid and passes the day to
 * callback with the month made 1-based.
 */
package calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.B_2;

import com.code.bibleproject.R;
import com.code.bibleproject.dailycomm.customwidget.CalendarView;

import java.util.Calendar;

import app.ads.util.CallbackDispatcher;
import progress.DailyProgress;

/**
 * One month page of the check-in calendar (arguments "year" and 0-based "month"): a grid of its
 * days, each marked when any task of that day is done. Picking a day makes it CalendarView.today
 * and tells callback.
 */
public class CalendarFragment extends Fragment {
    /**
     * May be null; selectDay then only updates the state and redraws.
     */
    public DateSelectListener callback;
    public BaseAdapter adapter;
    public int year;
    /**
     * 0-based, as Calendar uses it.
     */
    public int month;
    /**
     * Blank cells before day 1, so that day 1 falls under its weekday (Sunday first).
     */
    public int offset;
    public int dayCount;
    public B_2 dao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_page, container, false);
        // Without arguments args is null and the next line throws.
        Bundle args = getArguments();
        year = args.getInt("year");
        month = args.getInt("month");
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only the set year, month and day 1 count.
        calendar.clear();
        calendar.set(year, month, 1);
        // Example: day 1 on a Wednesday gives DAY_OF_WEEK 4, minus SUNDAY 1, so offset 3.
        offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dao = (B_2) new CallbackDispatcher(requireContext()).target;
        adapter = new DayAdapter();
        GridView grid = view.findViewById(R.id.calendar_grid);
        grid.setAdapter(adapter);
        return view;
    }

    public final void selectDay(int day) {
        // CalendarView.today is static, so the new day replaces any earlier pick on every page;
        // its month stays 0-based.
        CalendarState today = CalendarView.today;
        today.year = year;
        today.month = month;
        today.day = day;
        // Redraw so the old cell loses its selected state and the new one gains it.
        adapter.notifyDataSetChanged();
        if (callback != null) {
            callback.onDateSelected(year, month + 1, day);
        }
    }

    final class DayAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Example: offset 3 and 30 days give 33 cells; no blanks follow the last day.
            return offset + dayCount;
        }

        @Override
        public Object getItem(int position) {
            // Day number of a cell; leading blanks give 0 or less.
            return position - offset + 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day, parent, false);
            TextView dayText = view.findViewById(R.id.tv_day);
            View doneMark = view.findViewById(R.id.iv_day_done);
            int day = position - offset + 1;
            // A recycled view may carry a day's text, mark and listener, so blanks reset all
            // three.
            if (day < 1) {
                dayText.setText("");
                doneMark.setVisibility(View.INVISIBLE);
                view.setOnClickListener(null);
                return view;
            }
            dayText.setText(String.valueOf(day));
            CalendarState today = CalendarView.today;
            // All three fields must match, so the same day number on another month's page is not
            // highlighted.
            view.setSelected(today.year == year && today.month == month && today.day == day);
            DailyProgress progress = dao.t(year, month + 1, day);
            // Done when the five task states sum above zero; for example, quizState 1 with the
            // rest 0 gives 1, so the mark shows.
            boolean done = progress != null && progress.morningPrayerState + progress.nightPrayerState
                    + progress.dailyDevotionState + progress.bibleReadingState + progress.quizState > 0;
            doneMark.setVisibility(done ? View.VISIBLE : View.INVISIBLE);
            // The lambda captures this cell's day, so a reused view gets a new listener each bind.
            view.setOnClickListener(v -> selectDay(day));
            return view;
        }
    }
}

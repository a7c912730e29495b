package paging;

import androidx.viewpager2.widget.ViewPager2;

import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.dailycomm.customwidget.CalendarView;

import java.util.Calendar;

import handler.MonthChangeHandler;

// Page-change callback of a ViewPager2; kind selects the owner:
// 1 MainActivity's pages, 3 CalendarView's months.
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Object owner;
    public final int kind;

    public PageChangeCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 1: {
                // the bottom panel comes back whenever another page is shown
                MainActivity activity = (MainActivity) owner;
                if (!activity.isPanelOpen && activity.slidingPanel != null) {
                    activity.showPanel();
                }
                break;
            }
            default: {
                // page 0 is the previous month, the last page the current one; the listener gets
                // a one-based month
                CalendarView view = (CalendarView) owner;
                view.currentIndex = position;
                if (view.pageChangedCallBack instanceof MonthChangeHandler) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MONTH, position - (view.fragments.size() - 1));
                    ((MonthChangeHandler) view.pageChangedCallBack).onMonthChanged(
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                }
                break;
            }
        }
    }
}

/*
 * Builds a profile screen: onCreateView inflates the layout, onViewCreated looks up its views,
 * routes taps to this fragment and sets fixed texts, and onResume refreshes the figures each time
 * the screen returns. On resume it sums stored times into hours and minutes, counts reading
 * records per book into up to two progress cards, and marks each day of the current week from
 * daily progress. It also totals prayer counts and toggles the ad, overlay-permission and game
 * items. onClick maps each tapped view id to an activity, a share chooser or an overlay permission
 * request. The fields are shared state: onViewCreated fills them, and onResume and onClick read
 * them.
 */
package app.home.daily;

import com.code.bibleproject.R;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.code.bibleproject.activity.BookmarksActivity;
import com.code.bibleproject.activity.CollectionActivity;
import com.code.bibleproject.activity.DailyCommActivity;
import com.code.bibleproject.activity.FavoritesActivity;
import com.code.bibleproject.activity.FeedbackActivity;
import com.code.bibleproject.activity.GamePlayActivity;
import com.code.bibleproject.activity.HighlightActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.MyPrayersCollectionActivity;
import com.code.bibleproject.activity.NoteActivity;
import com.code.bibleproject.activity.ProgressActivity;
import com.code.bibleproject.activity.SettingActivity;
import com.code.bibleproject.activity.StudyTimeActivity;
import com.code.bibleproject.activity.VIPActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.customView.CircleProgress;
import com.code.bibleproject.remote.PrefRemoteConfig;

import callbacks.DispatchRunnable;
import calendar.CalendarDate;
import reading.ProgressDao;
import progress.ReadingRecord;
import progress.DailyProgress;
import locator.BibleLocator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import static analytics.Analytics.analyzeEvent;

/**
 * Acts as its own click listener, so a single onClick serves every item and tells them apart by
 * view id.
 */
public class MeFragment extends Fragment implements View.OnClickListener {

    /**
     * Per-book reading statistics, rebuilt on every onResume. It stays null until the first
     * resume, which onClick checks before opening the progress screen from the progress item.
     */
    public ArrayList<stats.ProgressItem> bookStats;
    /**
     * Handle of the overlay permission check scheduled in onClick. It is kept so a later tap can
     * cancel the earlier check before scheduling a new one.
     */
    public ScheduledFuture<?> pendingTask;

    /**
     * These two views alternate: onResume shows the card layout when statistics exist and the
     * empty layout otherwise.
     */
    public LinearLayout cardOneLayout;
    public LinearLayout emptyLayout;

    public View emptyView;

    public View cardOneView;
    public TextView cardOneTitle;
    public TextView cardOneCount;
    public TextView cardOneTotal;
    public CircleProgress cardOneProgress;

    public View cardTwoView;
    public View cardTwoExtra;

    public TextView cardTwoTitle;
    public TextView cardTwoCount;
    public TextView cardTwoTotal;
    public CircleProgress cardTwoProgress;

    public TextView prayerCountText;
    public TextView countLabel;

    /**
     * permissionItem and reportItem share one branch in onClick.
     */
    public View permissionItem;
    public View reportItem;
    public View floatItem;
    public View floatWindowHint;

    public View gameItemLayout;
    public View gameItemView;

    public TextView titleText;
    public TextView subtitleText;
    public TextView daysText;
    public TextView goalText;
    /**
     * Created in onViewCreated and read in onResume, where its target supplies the daily progress
     * for each date of the week.
     */
    public app.ads.util.CallbackDispatcher dbHelper;

    /**
     * The three arrays are filled together in onViewCreated and share indexes with the seven dates
     * built in onResume. Index 0 is therefore the locale's first day of the week.
     */
    public final View[] dayViews = new View[7];
    public final ImageView[] dayIcons = new ImageView[7];
    public final CircleProgress[] dayProgresses = new CircleProgress[7];

    public LinearLayout adContainer;
    public LinearLayout upperSection;
    public LinearLayout lowerSection;

    public TextView minutesText;
    public TextView hoursText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false returns the inflated layout itself, which the fragment framework then
        // attaches to the container.
        return inflater.inflate(2131558551, container, false);
    }

    @Override
    public final void onResume() {
        // Everything below reruns on each resume, so the figures pick up changes made in
        // activities opened from this screen.
        super.onResume();
        long activeTimeMs = 0L;
        // Every value in the stored map is taken as milliseconds and added up. The unchecked cast
        // means a non-Long value fails here with a ClassCastException.
        for (Map.Entry<String, Long> hourEntry : ((Map<String, Long>) prefs.PrefStore.getAll(getContext(), "")).entrySet()) {
            activeTimeMs += hourEntry.getValue();
        }
        // Integer division truncates: 150000 ms becomes 150 s and then 2 minutes, so partial
        // minutes are dropped.
        int totalMinutes = ((int) (activeTimeMs / 1000L / 60L));

        long otherTimeMs = 0L;
        for (Map.Entry<String, Long> hourEntry1 : ((Map<String, Long>) prefs.PrefStore.getAll(getContext(), "")).entrySet()) {
            otherTimeMs += hourEntry1.getValue();
        }
        // The second stored total is converted the same way and added to the first.
        totalMinutes = totalMinutes + (int) (otherTimeMs / 1000L / 60L);

        // Adds the reading minutes reported by AppUtils, giving one minute count to split into
        // hours and minutes.
        long todayTime = app.util2.AppUtils.getReadingMinutes(getContext()) + totalMinutes;

        // The cast applies to todayTime before the division. For example, 135 minutes gives 2
        // hours and 135 - 120 = 15 minutes.
        int hourTemp = (int) todayTime / 60;
        int minute = (int) (todayTime - hourTemp * 60L);

        // A zero part shows a fixed string resource instead of a digit; hours and minutes are
        // checked separately.
        if (hourTemp <= 0) {
            hoursText.setText(2131886200);
        } else {
            hoursText.setText(String.valueOf(hourTemp));
        }

        if (minute <= 0) {
            minutesText.setText(2131886200);
        } else {
            minutesText.setText(String.valueOf(minute));
        }

        ProgressDao dao = new ProgressDao(getContext());
        int currentTranslationId = new BibleLocator(getContext()).getCurrent().id;
        getContext();
        // Records are read only for the translation currently selected in BibleLocator, so
        // switching translations changes the cards.
        List<ReadingRecord> allRecords = dao.getRecords(currentTranslationId);

        ArrayList<stats.ProgressItem> list = new ArrayList<>();
        HashMap<Integer, Integer> bookCounts = new HashMap<>();

        // Counts records per book number. Three records of book 40 and one of book 1 leave the map
        // as {40=3, 1=1}.
        for (ReadingRecord record : allRecords) {
            if (bookCounts.containsKey(record.book)) {
                Integer count = bookCounts.get(record.book);
                if (count != null) {
                    bookCounts.put(record.book, count + 1);
                }
            } else {
                bookCounts.put(record.book, 1);
            }
        }

        // Each book gets one item holding its record count, chapter count and name. List order
        // follows HashMap iteration, so which books land in the two cards is not tied to reading
        // order.
        for (Map.Entry<Integer, Integer> bookCount : bookCounts.entrySet()) {
            list.add(new stats.ProgressItem(bookCount.getKey(), bookCount.getValue(),
                    ModelBible.getChapterCount(bookCount.getKey()),
                    ModelBible.getBookName(bookCount.getKey())));
        }


        bookStats = list;

        // Resets to the empty state first. The branches below switch to the cards only when at
        // least one book has records.
        cardOneLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);

        if (bookStats.size() == 0) {

            cardOneLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

            // emptyView is hidden only when there are no statistics; it is shown in both card
            // cases.
            emptyView.setVisibility(View.INVISIBLE);
        } else if (bookStats.size() == 1) {
            emptyView.setVisibility(View.VISIBLE);

            stats.ProgressItem stat1 = bookStats.get(0);
            cardOneLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            cardOneView.setVisibility(View.VISIBLE);
            // Integer percentage: 3 records of a 50-chapter book give 300 / 50 = 6.
            cardOneProgress.setProgress(((100 * stat1.readCount) / stat1.chapterCount));
            cardOneProgress.setCircleText(String.valueOf(stat1.readCount));
            cardOneTitle.setText(stat1.bookName);
            cardOneCount.setText(String.valueOf(stat1.readCount));
            cardOneTotal.setText(String.valueOf(stat1.chapterCount));
            // INVISIBLE rather than GONE keeps the second card's space, so the first card sits
            // where it does in the two-book layout.
            cardTwoView.setVisibility(View.INVISIBLE);
            cardTwoExtra.setVisibility(View.INVISIBLE);
        } else {
            // With two or more books, only the first two items in list order are displayed.
            emptyView.setVisibility(View.VISIBLE);

            cardOneLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            cardOneView.setVisibility(View.VISIBLE);
            cardTwoView.setVisibility(View.VISIBLE);
            cardTwoExtra.setVisibility(View.VISIBLE);
            stats.ProgressItem stat1 = bookStats.get(0);
            stats.ProgressItem stat2 = bookStats.get(1);

            cardOneProgress.setProgress(((100 * stat1.readCount) / stat1.chapterCount));
            cardOneProgress.setCircleText(String.valueOf(stat1.readCount));
            cardOneTitle.setText(stat1.bookName);
            cardOneCount.setText(String.valueOf(stat1.readCount));
            cardOneTotal.setText(String.valueOf(stat1.chapterCount));
            cardTwoProgress.setProgress((100 * stat2.readCount) / stat2.chapterCount);
            cardTwoProgress.setCircleText(String.valueOf(stat2.readCount));
            cardTwoTitle.setText(stat2.bookName);
            cardTwoCount.setText(String.valueOf(stat2.readCount));
            cardTwoTotal.setText(String.valueOf(stat2.chapterCount));
        }

        // One entry per day of the current week, starting at the locale's first day of the week
        Calendar calendar = Calendar.getInstance();
        int week = calendar.getFirstDayOfWeek();
        ArrayList<CalendarDate> calendarDateList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            calendar.set(Calendar.DAY_OF_WEEK, week + i);
            // Calendar months are zero-based, so 1 is added to store months as 1 to 12.
            calendarDateList.add(new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        }

        // Today's date decides which days of the week count as still ahead.
        CalendarDate dateToday = app.util.AppHelper.today();
        for (int index = 0; index <= calendarDateList.size() - 1; index++) {
            CalendarDate calendarDate = calendarDateList.get(index);

            int progressTotal = 0;

            // Progress is looked up per date through the helper's target. A null result leaves the
            // total at 0, so the day is drawn as not done.
            DailyProgress progress = ((androidx.work.B_2) dbHelper.target).t(calendarDate.year, calendarDate.month, calendarDate.day);
            if (progress != null) {
                progressTotal = progress.morningPrayerState + progress.nightPrayerState + progress.dailyDevotionState + progress.bibleReadingState + progress.quizState;
            }

            // A date later in the same year and month as today is drawn as not done, whatever
            // progress is stored for it.
            if (calendarDate.year == dateToday.year && calendarDate.month == dateToday.month && calendarDate.day > dateToday.day) {
                dayIcons[index].setImageResource(2131231528);
                dayProgresses[index].setVisibility(View.INVISIBLE);
            } else if (progressTotal == 0) {
                dayIcons[index].setImageResource(2131231528);
                dayProgresses[index].setVisibility(View.INVISIBLE);
            } else {
                dayIcons[index].setImageResource(2131231529);
                dayProgresses[index].setVisibility(View.VISIBLE);
                // Each unit of the five-field sum is 20 percent: a total of 3 shows 60, and 5
                // shows 100.
                dayProgresses[index].setProgress(progressTotal * 20);
            }
        }

        Context context = requireContext();
        // Adds three counts from JsonMapper and a stored count that defaults to 0 when nothing has
        // been saved.
        int prayerCount = json.JsonMapper.getFirstPrayerCount(context) + json.JsonMapper.getSecondPrayerCount(context) + ((Integer) prefs.PrefStore.get(context, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_FREE_PRAYER_COUNT", 0)) + json.JsonMapper.getThirdPrayerCount(context);
        prayerCountText.setText(String.format(
                Locale.getDefault(),
                "",
                prayerCount
        ));
        // One of two strings is chosen by whether the count exceeds 1, so counts of 0 and 1 share
        // the same string.
        countLabel.setText(getString(prayerCount > 1 ? 2131886916 : 2131886913));

        // The check picks between two layouts. One hides the ad container and uses one pair of top
        // margins; the other shows it and uses another pair. The casts require both sections to
        // carry RelativeLayout.LayoutParams.
        if (com.facebook.appevents.h_2.y(getContext())) {
            adContainer.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) upperSection.getLayoutParams();
            params1.topMargin = (int) getResources().getDimension(2131166992);
            // Setting the params back on the view is what applies the changed margin on the next
            // layout pass.
            upperSection.setLayoutParams(params1);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) lowerSection.getLayoutParams();
            params2.topMargin = (int) getResources().getDimension(2131167037);
            lowerSection.setLayoutParams(params2);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) upperSection.getLayoutParams();
            params1.topMargin = (int) getResources().getDimension(2131166991);
            upperSection.setLayoutParams(params1);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) lowerSection.getLayoutParams();
            params2.topMargin = (int) getResources().getDimension(2131167038);
            lowerSection.setLayoutParams(params2);
        }

        // The overlay item appears only on Android 10 or later, with the remote flag on and
        // overlay permission not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PrefRemoteConfig.getApplyFloatWindowPermission(getContext())) {
            boolean canDraw = app.util.OverlayPermission.canDrawOverlays(getContext());
            if (canDraw) {
                floatItem.setVisibility(View.GONE);
            } else {
                floatItem.setVisibility(View.VISIBLE);
                String savedDate = (String) prefs.PrefStore.get(getContext(), "", "", "");
                // The hint is hidden when the stored date equals today's key. onClick writes that
                // key when the permission or report item is tapped, so a tap hides the hint for
                // the rest of the day.
                floatWindowHint.setVisibility(Objects.equals(savedDate, app.util.AppHelper.todayKey()) ? View.GONE : View.VISIBLE);
                analyzeEvent(getContext(), "", null);
            }
        } else {
            floatItem.setVisibility(View.GONE);
        }

        try {
            // The item shows only when elapsed seconds strictly exceed the remote delay and the
            // remote click link is non-empty. Repeating the onViewCreated check here lets the item
            // appear once enough time has passed.
            boolean reachedDelay = PrefRemoteConfig.getShowMeGameItemDelaySeconds(getContext()) < app.ads2.AdLoader2.getPassedSeconds(getContext());
            boolean hasClickLink = !TextUtils.isEmpty(PrefRemoteConfig.getMeGameItemClickLink(getContext()));
            boolean z = reachedDelay && hasClickLink;
            if (z) {
                gameItemView.setVisibility(View.VISIBLE);
            } else {
                gameItemView.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must exist before onResume reads it; the lifecycle runs onViewCreated first, and each
        // recreated view gets a fresh helper.
        this.dbHelper = new app.ads.util.CallbackDispatcher(requireContext());

        // Each tappable item is routed to onClick, which matches on view id, so the ids here must
        // agree with the branches there.
        LinearLayout noteItem = view.findViewById(2131362986);
        noteItem.setOnClickListener(this);

        LinearLayout bookmarkItem = view.findViewById(2131362969);
        bookmarkItem.setOnClickListener(this);

        LinearLayout progressItem = view.findViewById(2131362990);
        progressItem.setOnClickListener(this);

        emptyView = view.findViewById(2131362991);


        cardOneLayout = view.findViewById(2131362446);
        cardOneLayout.setOnClickListener(this);
        // Clipping to the outline stops children from drawing outside the shape of this view's
        // outline.
        cardOneLayout.setClipToOutline(true);

        View cardOneCheckButton = view.findViewById(2131362457);
        cardOneCheckButton.setOnClickListener(this);

        emptyLayout = view.findViewById(2131362456);
        emptyLayout.setOnClickListener(this);
        emptyLayout.setClipToOutline(true);

        View emptyViewCheckButton = view.findViewById(2131362458);
        emptyViewCheckButton.setOnClickListener(this);

        cardOneView = view.findViewById(2131362447);
        cardOneTitle = view.findViewById(2131362449);
        cardOneCount = view.findViewById(2131362450);
        cardOneTotal = view.findViewById(2131362448);
        cardOneProgress = view.findViewById(2131362205);

        cardTwoView = view.findViewById(2131362451);
        cardTwoExtra = view.findViewById(2131362455);
        cardTwoTitle = view.findViewById(2131362453);
        cardTwoCount = view.findViewById(2131362454);
        cardTwoTotal = view.findViewById(2131362452);
        cardTwoProgress = view.findViewById(2131362206);

        prayerCountText = view.findViewById(2131362988);


        LinearLayout dailyCommItem = view.findViewById(2131362972);
        dailyCommItem.setOnClickListener(this);

        floatWindowHint = view.findViewById(2131363176);

        reportItem = view.findViewById(2131363809);
        reportItem.setOnClickListener(this);

        countLabel = view.findViewById(2131363294);


        LinearLayout settingItem = view.findViewById(2131362993);
        settingItem.setOnClickListener(this);

        LinearLayout feedbackItem = view.findViewById(2131362975);
        feedbackItem.setOnClickListener(this);

        LinearLayout himItem = view.findViewById(2131362984);
        himItem.setOnClickListener(this);

        LinearLayout highlightItem = view.findViewById(2131362979);
        highlightItem.setOnClickListener(this);

        LinearLayout favoriteItem = view.findViewById(2131362974);
        favoriteItem.setOnClickListener(this);

        LinearLayout rateItem = view.findViewById(2131362994);
        rateItem.setOnClickListener(this);


        minutesText = view.findViewById(2131362983);
        hoursText = view.findViewById(2131362981);

        LinearLayout timeItem = view.findViewById(2131362995);
        timeItem.setOnClickListener(this);

        TextView en_dear_frag_me = view.findViewById(2131363890);
        // Fills one string resource's format placeholder with another string resource.
        en_dear_frag_me.setText(String.format(
                getResources().getString(2131887086), getResources().getString(2131886309)));

        LinearLayout collectionItem = view.findViewById(2131362971);
        collectionItem.setOnClickListener(this);


        adContainer = view.findViewById(2131362998);

        LinearLayout vipLL = view.findViewById(2131363000);
        vipLL.setOnClickListener(this);

        upperSection = view.findViewById(2131362982);
        lowerSection = view.findViewById(2131362496);
        floatItem = view.findViewById(2131363813);

        permissionItem = view.findViewById(2131363812);
        permissionItem.setOnClickListener(this);
        permissionItem.setClipToOutline(true);

        // Lookups and remote config reads are wrapped so any failure only leaves the game item at
        // its default. If the failure comes before the assignment, gameItemView stays null and
        // onResume's matching block is caught the same way.
        try {
            gameItemLayout = view.findViewById(2131362444);
            gameItemLayout.setOnClickListener(this);
            gameItemLayout.setClipToOutline(true);
            View gameItemViewTmp = view.findViewById(2131362977);
            gameItemViewTmp.setOnClickListener(this);

            long delaySeconds = PrefRemoteConfig.getShowMeGameItemDelaySeconds(getContext());
            long passSeconds = app.ads2.AdLoader2.getPassedSeconds(getContext());
            boolean reachedDelay = delaySeconds < passSeconds;
            boolean hasClickLink = !TextUtils.isEmpty(PrefRemoteConfig.getMeGameItemClickLink(getContext()));
            boolean z = reachedDelay && hasClickLink;
            gameItemView = view.findViewById(2131362976);
            gameItemView.setVisibility(z ? View.VISIBLE : View.GONE);
        } catch (Exception ignore) {
        }

        View item1 = view.findViewById(2131362996);
        item1.setClipToOutline(true);

        View item2 = view.findViewById(2131362992);
        item2.setClipToOutline(true);

        View item3 = view.findViewById(2131362973);
        item3.setClipToOutline(true);

        // Uses the same id as adContainer, so this clips the ad container itself.
        View item4 = view.findViewById(2131362998);
        item4.setClipToOutline(true);

        // Uses the same id as item3; in onClick this view opens DailyCommActivity.
        LinearLayout prayer_cycleVisitedItem = view.findViewById(2131362973);
        prayer_cycleVisitedItem.setOnClickListener(this);

        LinearLayout weeklyTimeItem = view.findViewById(2131362989);
        weeklyTimeItem.setOnClickListener(this);

        // Labels are ordered Sunday first, matching Calendar.SUNDAY being 1.
        int[] dayViewTexts = new int[]{
                R.string.me_day_sun, R.string.me_day_mon, R.string.me_day_tue, R.string.me_day_wed,
                R.string.me_day_thu, R.string.me_day_fri, R.string.me_day_sat
        };

        int[] recorderIds = new int[]{
                R.id.me_day_1, R.id.me_day_2, R.id.me_day_3, R.id.me_day_4, R.id.me_day_5, R.id.me_day_6,
                R.id.me_day_7
        };

        // Labels follow the dates from onResume, which start at the locale's first day of the week
        int firstDay = Calendar.getInstance().getFirstDayOfWeek();
        // Rotates the labels by the first day. With Monday (2) first, i = 0 picks index 1, and i =
        // 6 picks (1 + 6) % 7 = 0, which is Sunday.
        for (int i = 0; i <= dayViews.length - 1; i++) {
            dayViews[i] = view.findViewById(recorderIds[i]);
            TextView dayText = dayViews[i].findViewById(2131362272);
            dayText.setText(dayViewTexts[(firstDay - 1 + i) % 7]);
            ImageView dayIcon = dayViews[i].findViewById(2131362276);
            dayIcons[i] = dayIcon;
            CircleProgress progressBar = dayViews[i].findViewById(2131362204);
            dayProgresses[i] = progressBar;
        }

        titleText = view.findViewById(2131363001);
        subtitleText = view.findViewById(2131362999);
        daysText = view.findViewById(2131363003);
        goalText = view.findViewById(2131363002);

        titleText.setText(2131887064);
        subtitleText.setText(2131886857);
        // Filled once with fixed arguments; onResume does not update these four texts.
        daysText.setText(String.format(
                getResources().getString(2131886928), 1, 1));
        goalText.setText(String.format(
                getResources().getString(2131886864),
                1000));
    }

    @Override
    public final void onClick(View view) {
        // Dispatches by view id. Several ids share a destination, and the early returns only skip
        // the rest of the chain.
        int id = view.getId();
        if (id == 2131362986) {
            Intent intent = new Intent(getContext(), NoteActivity.class);
            startActivity(intent);
            analyzeEvent(getContext(), "", null);
        } else if (id == 2131362969) {
            Intent intent = new Intent(getContext(), BookmarksActivity.class);
            startActivity(intent);
            analyzeEvent(getContext(), "", null);
        } else if (id == 2131362993) {
            Intent intent1 = new Intent(getContext(), SettingActivity.class);
            startActivity(intent1);
        } else if (id == 2131362975) {
            Intent intent2 = new Intent(getContext(), FeedbackActivity.class);
            intent2.putExtra("Key_Enter_From", "Value_Enter_From_Me");
            startActivity(intent2);
        } else if (id == 2131362979) {
            Intent intent3 = new Intent(getContext(), HighlightActivity.class);
            startActivity(intent3);
            analyzeEvent(getContext(), "", null);
        } else if (id == 2131362984) {
            Intent intent4 = new Intent(getContext(), MyPrayersCollectionActivity.class);
            startActivity(intent4);
            analyzeEvent(getContext(), "", null);
        } else {
            // The empty-state card and its button open MainActivity at position 1 instead of the
            // progress screen.
            if (id == 2131362456 || id == 2131362458) {
                MainActivity.launchAtPosition(1, getContext());
                analyzeEvent(getContext(), "", null);
                return;
            }

            if (id == 2131362990) {
                // The progress item opens the progress screen only after onResume has found at
                // least one book with records.
                if (bookStats != null && bookStats.size() > 0) {
                    Intent intent6 = new Intent(getContext(), ProgressActivity.class);
                    startActivity(intent6);
                    analyzeEvent(getContext(), "", null);
                }
            } else {
                // The card and its button skip that check, since onResume makes the card visible
                // only when statistics exist.
                if (id == 2131362446 || id == 2131362457) {
                    Intent intent7 = new Intent(getContext(), ProgressActivity.class);
                    startActivity(intent7);
                    analyzeEvent(getContext(), "", null);
                    return;
                }

                if (id == 2131362974) {
                    Intent intent8 = new Intent(getContext(), FavoritesActivity.class);
                    startActivity(intent8);
                    analyzeEvent(getContext(), "", null);
                } else if (id == 2131362994) {
                    Context context = requireContext();
                    // The chooser title fills one string resource's format with another string
                    // resource.
                    String s1 = String.format(
                            getResources().getString(2131886881),
                            getResources().getString(2131886309));
                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setType("text/plain");
                    // The shared text is a store link built from this app's package name plus a
                    // referrer query.
                    intent1.putExtra(Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id="
                                    + context.getPackageName()
                                    + "&referrer=utm_source%3Dmain%26utm_medium%3Dme_share");
                    // Started through requireContext, which throws if the fragment is no longer
                    // attached.
                    context.startActivity(Intent.createChooser(intent1, s1));
                    analyzeEvent(getContext(), "", null);
                } else {
                    // Both daily items open the same activity with the same entry extra.
                    if (id == 2131362972 || id == 2131362973) {
                        Intent intent = new Intent(getContext(), DailyCommActivity.class);
                        intent.putExtra("Key_Enter_From", "Value_Enter_From_Me_Week");
                        startActivity(intent);
                        return;
                    }

                    if (id == 2131362989) {
                        Intent intent1 = new Intent(getContext(), DailyCommActivity.class);
                        intent1.putExtra("Key_Enter_From", "Value_Enter_From_Me_Prayer_Times");
                        startActivity(intent1);
                    } else if (id == 2131362995) {
                        Intent intent6 = new Intent(getContext(), StudyTimeActivity.class);
                        startActivity(intent6);
                        analyzeEvent(getContext(), "", null);
                    } else if (id == 2131362971) {
                        Intent intent5 = new Intent(getContext(), CollectionActivity.class);
                        intent5.putExtra("Key_Enter_From", "Value_Enter_From_Me");
                        startActivity(intent5);
                    } else if (id == 2131363000) {
                        Intent intent7 = new Intent(getContext(), VIPActivity.class);
                        intent7.putExtra("Key_Enter_From", "Value_Enter_From_Me");
                        startActivity(intent7);
                    } else if (id == 2131363812 || id == 2131363809) {
                        // Today's key is saved before the version and flag check. The hint is
                        // therefore hidden on the next resume even when no request is made.
                        prefs.PrefStore.put(getContext(), "", "", app.util.AppHelper.todayKey(), "");

                        FragmentActivity activity = getActivity();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PrefRemoteConfig.getApplyFloatWindowPermission(getContext())) {
                            analyzeEvent(getContext(), "", null);
                            app.util.OverlayPermission.request(activity, null);
                            // An earlier scheduled check is cancelled, interrupting it if it is
                            // running, so only the newest one stays pending.
                            if (pendingTask != null) {
                                pendingTask.cancel(true);
                                pendingTask = null;
                            }

                            // The new handle replaces the old one; DispatchRunnable receives this
                            // fragment and the activity.
                            pendingTask = app.util.OverlayPermission.schedulePermissionCheck(activity, new DispatchRunnable(4, this, activity));
                        }
                    } else if (id == 2131362444 || id == 2131362977) {
                        try {
                            // The game link is read from remote config at tap time. Any launch
                            // failure is swallowed, so a tap may do nothing.
                            GamePlayActivity.launch(getContext(), PrefRemoteConfig.getMeGameItemClickLink(getContext()), "Value_Enter_From_Me");
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        }
    }
}

/*
 * Holds one target object and an int kind, and serves as the listener for many unrelated
 * interfaces: each method casts target to the type it needs, and the switch-based methods use kind
 * to pick a branch. Several constructors build the target themselves: the prayer database DAO, a
 * window controller chosen by SDK level, an empty deque, or a marked map reference. The ad
 * listener methods go from an InterstitialAdHolder through its Dispatcher to an AppOpenAdSlot, set
 * the slot's state number and fire one-shot callbacks, clearing each after use. The Room query
 * methods read the my_prayer table into MyPrayer objects.
 */
package app.ads.applovin;

import utils.ActivityUtils;

import app.callbacks.AdCloseCallback;

import app.ads.loaders.AdLoaderHolder;

import app.ads.AdEventTracker;
import app.ads.AdRequestHelper;
import app.ads.AdUnitConfig;
import app.ads.AppOpenAdHolder;
import app.ads.AppOpenAdSlot;
import app.ads.InterstitialAdHolder;
import app.ads.SplashAdCallback;
import app.ads.VoidCallback;

import analytics.Analytics;

import bookmark.BookmarkItem;


import chatui.ViewRef;

import app.util2.AppUtils;

import app.ads.callbacks.Dispatcher;

import E1.j_2;

import androidx.core.app.ActivityCompat;

import G5.u_2;

import app.util.AppHelper;

import permissions.PermissionCallback;
import splashad.SplashAdListener;
import permissions.PermissionRequest;

import dao.NotesDaoHolder;

import Q.C0_2;
import Q.E0_2;
import Q.F0_2;
import Q.G0_2;
import Q.G_2;
import Q.H0_2;
import Q.I0_2;
import Q.Z;
import Q.w_2;

import R.t_2;

import R4.d_2;

import app.listeners.BaseActivity;

import settingsui.SettingsHolder;
import settingsui.SettingsRef;

import app.jigsaw.TaskRunnable;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.code.bibleproject.activity.BookmarksActivity;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.FreePrayerActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.NotificationSettingsActivity;
import com.code.bibleproject.app.MgrLifecycle;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.my_prayer.db.MyPrayersDatabase;
import com.code.bibleproject.my_prayer.db.MyPrayersDatabase_Impl;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import androidx.appcompat.widget.SearchView.OnQueryTextListener;

public class AppCallbacks implements t_2, w_2, B7.b_2, j_2,
        OnPaidEventListener, MaxAdListener, VoidCallback, D4.b_2,
        androidx.activity.result.ActivityResultCallback, OnQueryTextListener, AdCloseCallback, PermissionCallback, SplashAdListener {
    /**
     * Chooses the branch in the switch-based methods, for example 28 for the main-activity
     * notification flow, 11, 20, 21 and 22 in invoke, 6 and 12 in onAdLoaded() and 7 in toString;
     * it must match the type stored in target.
     */
    public final int kind;
    /**
     * The one object every method casts before use; a method called on an instance built with
     * another type fails with ClassCastException at that cast.
     */
    public final Object target;

    /**
     * The caller must pair kind with a target of the type the matching methods cast to.
     */
    public AppCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the prayer database at most once per process and keeps its DAO as target; the
     * class-level lock stops two callers from each building a database.
     */
    public AppCallbacks(BaseActivity activity) {
        kind = 0;
        Class<MyPrayersDatabase> databaseClass = MyPrayersDatabase.class;
        MyPrayersDatabase database;
        synchronized (databaseClass) {
            if (MyPrayersDatabase.instance == null) {
                // Uses the application context so the database does not hold on to the calling
                // activity.
                RoomDatabase.Builder builder = Room.databaseBuilder(activity.getApplicationContext(), databaseClass, "my_prayer.db");
                // Lets DAO calls run on the UI thread without Room's main-thread check throwing.
                builder.allowMainThreadQueries();
                // Registers the migration so an older on-disk schema is upgraded when the database
                // opens.
                builder.addMigrations(MyPrayersDatabase.MIGRATION);
                MyPrayersDatabase.instance = (MyPrayersDatabase) builder.build();
            }
            // Read inside the lock so every caller gets the instance that was stored under it.
            database = MyPrayersDatabase.instance;
        }
        this.target = database.getMyPrayerDao();
    }

    // As the free prayer page's splash-ad listener: a skipped ad resumes the animation too.
    @Override
    public void onAdSkipped() {
        refreshFreePrayerAds();
    }

    /**
     * Resumes the prayer animation only while the activity is still alive, so a late callback on a
     * finished screen does nothing.
     */
    @Override
    public void refreshFreePrayerAds() {
        FreePrayerActivity activity = (FreePrayerActivity) target;

        if (ActivityUtils.isAlive(activity)) {
            activity.prayAnimation.resumeAnimation();
        }

    }

    /**
     * Kind 28 logs the denial for the main screen and dismisses its loading dialog; any other kind
     * only logs for the notification settings screen.
     */
    @Override
    public void onPermissionDenied() {
        switch (kind) {
            case 28: {
                MainActivity activity = (MainActivity) target;
                AppHelper.logNotifyClick(activity, "A_N_P_IA_G");
                boolean active = MainActivity.isActive;
                Dialog dialog = activity.loadingDialog;

                if (dialog != null) {
                    dialog.dismiss();
                    // Clearing the field after dismissing means a second denial finds null and
                    // skips the dismiss.
                    activity.loadingDialog = null;
                }
                return;
            }

            default:
                AppHelper.logNotifyClick((NotificationSettingsActivity) target, "SP_A_N_P_IA_G");
                return;
        }
    }

    /**
     * Picks the analytics event name and the activity type by kind, 28 for the main screen and
     * every other kind for notification settings.
     */
    @Override
    public void logScreen() {
        switch (kind) {
            case 28:
                Analytics.logEvent((MainActivity) target, "A_N_P_G_S", null);
                return;

            default:
                Analytics.logEvent((NotificationSettingsActivity) target, "SP_A_N_G_S", null);
                return;
        }
    }

    /**
     * Receives the Boolean grant result for a PermissionRequest target. A grant goes straight to
     * the listener. A denial is treated as blocked only when no rationale would be shown and the
     * answer came quickly: a request made at time 1000 and denied at 1200 (200 ms) calls
     * onRequestBlocked, while one denied at 1500 (500 ms) does nothing.
     */
    @Override
    public void onActivityResult(Object result) {
        boolean granted = (Boolean) result;
        PermissionRequest request = (PermissionRequest) target;

        if (granted) {
            request.listener.onGranted();
        } else {
            AppCompatActivity activity = request.activity;
            boolean noRationale = (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                    "android.permission.POST_NOTIFICATIONS")) && Build.VERSION.SDK_INT >= 23
                    ? !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS") : true;

            // No rationale to show and the result came back within 300 ms
            if (noRationale && System.currentTimeMillis() - request.requestTime <= 300L) {
                request.onRequestBlocked();
            }
        }
    }

    /**
     * Only valid when target was created as that type.
     */
    public R4.b_2 l() {
        return (R4.b_2) target;
    }

    public void d(d_2 dispatcher) {
    }

    /**
     * Always returns false, so none of the commands passed in are handled here.
     */
    public boolean r(int command, int arg, Bundle bundle) {
        return false;
    }

    /**
     * Window-insets listener for the layout held in target. When the stored insets and the
     * incoming ones fail the check, the new insets are stored, q records whether insets.d() is
     * positive, and a layout pass is requested; the insets are returned unchanged either way.
     */
    @Override
    public E0_2 f(View view, E0_2 insets) {
        D.c_2 layout = (D.c_2) target;
        if (!P.b_2.a(layout.p, insets)) {
            layout.p = insets;

            boolean status = insets.d() > 0;

            layout.q = status;
            // The layout is told it will not draw only when q is false and it has no background,
            // since it then has nothing to paint.
            layout.setWillNotDraw(!status && layout.getBackground() == null);
            C0_2 impl = insets.a;
            if (!impl.m()) {
                int i = 0;

                for (int j = layout.getChildCount(); i < j; ++i) {
                    View child = layout.getChildAt(i);
                    WeakHashMap viewMap = Z.a;

                    if (G_2.b(child) && ((D.d_2) child.getLayoutParams()).a != null && impl.m()) {
                        break;
                    }
                }
            }

            // Requested after the fields change so children are laid out again against the new
            // insets.
            layout.requestLayout();
        }

        return insets;
    }

    /**
     * Moves the pager held in target back one page with smooth scrolling, using the current item
     * of the view passed in: item 3 goes to 2. When user input is off the page stays put, but true
     * is still returned.
     */
    @Override
    public boolean g(View view) {
        ViewPager2 page = (ViewPager2) view;
        int current = page.getCurrentItem();
        int previous = current - 1;

        page = (ViewPager2) ((K0.h_2) target).g;
        if (page.isUserInputEnabled()) {
            page.setCurrentItem(previous, true);
            return true;
        }
        return true;
    }

    /**
     * Reloads the bookmarks on every text change, then filters. An empty query shows the whole
     * list. Otherwise an item is kept when its book name or verse text contains the query,
     * ignoring case: "jo" becomes "JO" and matches "John". Returns true when something matched and
     * false when the list is empty; filterList is called in both cases so the screen shows the
     * empty result.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        BookmarksActivity activity = (BookmarksActivity) target;
        activity.bookmarks = activity.bookmarkRepo.load();
        ArrayList list = new ArrayList();
        if ("".equals(query)) {
            BookmarksActivity.filterList(activity, activity.bookmarks, query);
            return true;
        } else {
            for (BookmarkItem item : (ArrayList<BookmarkItem>) activity.bookmarks) {
                String book = ModelBible.getBookName(item.book);
                // Locale.ROOT keeps the upper-casing the same whatever the device language is.
                if (book.trim().toUpperCase(Locale.ROOT).contains(query.toUpperCase(Locale.ROOT))
                        || ModelBible.getVerseValue(item.book, item.chapter, item.verse).trim().toUpperCase(Locale.ROOT).contains(query.toUpperCase(Locale.ROOT))) {
                    list.add(item);
                }
            }

            if (list.size() > 0) {
                BookmarksActivity.filterList(activity, list, query);
                return true;
            } else {
                BookmarksActivity.filterList(activity, list, query);
                return false;
            }
        }
    }

    /**
     * Returning false lets the SearchView run its default submit action; filtering happens on each
     * change instead.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Returns the package name of the context held in the target's b field and throws rather than
     * hand back null.
     */
    @Override
    public Object get() {
        String packageName = ((Context) ((D4.c_2) target).b).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    public UUID o() {
        return M4.g_2.a;
    }

    /**
     * Kind 11 runs the wrapped callback first and then may show an interstitial on the current
     * activity. Kinds 20 and 22 and the default each reach a view through nested holders and hide
     * it. Kind 21 schedules more work one second later. INVISIBLE keeps the hidden view's space in
     * the layout.
     */
    @Override
    public void invoke() {
        switch (kind) {
            case 11:
                ((VoidCallback) target).invoke();
                AppUtils.maybeShowInterstitial(MgrLifecycle.currentActivity);
                return;
            case 20:
                AppCallbacks callbacks = (AppCallbacks) ((TaskRunnable) target).payload;
                ImageView imageView = (ImageView) ((ViewRef) callbacks.target).view;
                imageView.setVisibility(View.INVISIBLE);
                return;
            case 21:
                ChatActivity chatActivity = (ChatActivity) ((ViewRef) target).target;
                // Wraps this instance in a kind-10 TaskRunnable and runs it after 1000 ms through
                // the chat activity.
                AppHelper.runDelayed(chatActivity, new TaskRunnable(this, 10), 1000L, TimeUnit.MILLISECONDS);
                return;
            case 22:
                Dispatcher dispatcher = (Dispatcher) ((TaskRunnable) target).payload;
                quiz.SettingsHolder holder = (quiz.SettingsHolder) dispatcher.target;
                holder.firstHint.setVisibility(View.INVISIBLE);
                return;
            default:
                SettingsRef ref = (SettingsRef) target;
                Dispatcher dispatcher2 = (Dispatcher) ref.source.dispatcher;
                SettingsHolder holder2 = (SettingsHolder) dispatcher2.target;
                holder2.secondHint.setVisibility(View.INVISIBLE);
                return;
        }
    }

    /**
     * Kind 28 logs, starts a new MainActivity and dismisses the loading dialog, clearing the
     * field; any other kind logs and relaunches NotificationSettingsActivity with no dialog to
     * handle. Both do nothing once the activity is no longer alive.
     */
    @Override
    public void restartActivity() {
        switch (kind) {
            case 28: {
                MainActivity activity = (MainActivity) target;
                if (ActivityUtils.isAlive(activity)) {
                    AppHelper.logNotifyClick(activity, "A_N_P_S_G");
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);

                    boolean active = MainActivity.isActive;
                    Dialog loadingDialog = activity.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        activity.loadingDialog = null;
                    }
                }
                return;
            }

            default: {
                NotificationSettingsActivity settingsActivity = (NotificationSettingsActivity) target;
                if (ActivityUtils.isAlive(settingsActivity)) {
                    AppHelper.logNotifyClick(settingsActivity, "SP_A_N_P_S_G");
                    settingsActivity.startActivity(new Intent(settingsActivity, NotificationSettingsActivity.class));
                }
                return;
            }
        }
    }

    /**
     * Same behaviour as refreshFreePrayerAds: the animation resumes only on a live activity.
     */
    @Override
    public void onAdClosed() {
        FreePrayerActivity activity = (FreePrayerActivity) target;

        if (ActivityUtils.isAlive(activity)) {
            activity.prayAnimation.resumeAnimation();
        }

    }

    /**
     * Returns every saved prayer, newest time first, or an empty list when the table has no rows.
     * Column positions are looked up once before the loop and throw if a column is missing. The
     * finally block closes the cursor and releases the pooled statement even if a read throws.
     */
    public ArrayList getAllPrayers() {
        NotesDaoHolder holder = (NotesDaoHolder) target;

        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM my_prayer ORDER BY time DESC", 0);
        RoomDatabase database = (MyPrayersDatabase_Impl) holder.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement, null);
        ArrayList result;

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int prayerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prayer");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int moodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mood_id");
            // Sized to the row count so the list does not grow while rows are added.
            result = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                int year = cursor.getInt(yearIndex);
                int month = cursor.getInt(monthIndex);
                int day = cursor.getInt(dayIndex);
                String prayer = cursor.getString(prayerIndex);
                long time = cursor.getLong(timeIndex);
                int mood = cursor.getInt(moodIndex);
                MyPrayer entity = new MyPrayer(prayer, year, month, time, day, mood);

                // Set after construction because the constructor takes no id.
                entity.id = cursor.getInt(idIndex);
                result.add(entity);
            }
        } finally {
            cursor.close();
            statement.release();
        }

        return result;
    }

    /**
     * State 4 marks the slot as showing. The listener is reported with the holder's networkName
     * once and then cleared, so a repeated display event reports nothing.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
        Dispatcher dispatcher = (Dispatcher) ((InterstitialAdHolder) target).eventHandler;
        String adNetworkName = ((InterstitialAdHolder) target).networkName;
        AppOpenAdSlot slot = (AppOpenAdSlot) dispatcher.target;
        slot.state = 4;
        AdEventTracker listener = (AdEventTracker) slot.adListener;
        if (listener != null) {
            listener.reportAdEvent(adNetworkName);
            slot.adListener = null;
        }
    }

    /**
     * Binds the id to the single placeholder and builds a MyPrayer from the first row only;
     * returns null when no row has that id.
     */
    public MyPrayer getPrayerById(int id) {
        NotesDaoHolder holder = (NotesDaoHolder) target;

        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM my_prayer WHERE id=?", 1);
        statement.bindLong(1, (long) id);
        RoomDatabase database = (MyPrayersDatabase_Impl) holder.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement, null);

        MyPrayer entity1;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int prayerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prayer");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int moodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mood_id");
            if (cursor.moveToFirst()) {
                int year = cursor.getInt(yearIndex);
                int month = cursor.getInt(monthIndex);
                int day = cursor.getInt(dayIndex);
                String prayer = cursor.getString(prayerIndex);
                long time = cursor.getLong(timeIndex);
                int mood = cursor.getInt(moodIndex);
                MyPrayer entity = new MyPrayer(prayer, year, month, time, day, mood);

                entity.id = cursor.getInt(idIndex);
                entity1 = entity;
            } else {
                entity1 = null;
            }
        } finally {
            cursor.close();
            statement.release();
        }

        return entity1;
    }

    /**
     * Always returns null, as does i below.
     */
    public R.h_2 h(int position) {
        return null;
    }

    public R.h_2 i(int position) {
        return null;
    }

    /**
     * Ignored once the slot is in state 4, so a failure after the ad has displayed does not reset
     * it. Otherwise the slot goes back to state 1, is reset, and failedCallback runs once and is
     * cleared.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        int errorCode = error.getCode();
        String errorMessage = error.getMessage();
        Dispatcher dispatcher = (Dispatcher) ((InterstitialAdHolder) target).eventHandler;
        AppOpenAdSlot slot = (AppOpenAdSlot) dispatcher.target;
        if (slot.state != 4) {
            slot.state = 1;
            slot.reset();
            Dispatcher failedCallback = (Dispatcher) slot.failedCallback;
            if (failedCallback != null) {
                failedCallback.invoke();
                slot.failedCallback = null;
            }
        }
    }

    /**
     * Unlike a display failure, a hidden ad always returns the slot to state 1 and resets it,
     * whatever its state; failedCallback then runs once and is cleared.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        Dispatcher dispatcher = (Dispatcher) ((InterstitialAdHolder) target).eventHandler;
        AppOpenAdSlot slot = (AppOpenAdSlot) dispatcher.target;
        slot.state = 1;
        slot.reset();
        Dispatcher failedCallback = (Dispatcher) slot.failedCallback;
        if (failedCallback != null) {
            failedCallback.invoke();
            slot.failedCallback = null;
        }
    }

    /**
     * State 1 and a reset make the slot ready to load again; loadedCallback runs once and is
     * cleared, so the code waiting on the load goes on without an ad.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        int errorCode = error.getCode();
        String errorMessage = error.getMessage();
        Dispatcher dispatcher = (Dispatcher) ((InterstitialAdHolder) target).eventHandler;
        AppOpenAdSlot slot = (AppOpenAdSlot) dispatcher.target;
        slot.state = 1;
        slot.reset();
        AdEventTracker loadingCallback = (AdEventTracker) slot.loadedCallback;
        if (loadingCallback != null) {
            loadingCallback.invoke();
            slot.loadedCallback = null;
        }
    }

    /**
     * Saves the network name as requestId, which onAdClicked later reports. Sets state 3, stamps
     * loadedTime with the current time, and reports the name once through the callback stored in
     * slot.ad before clearing it.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        String id = ad.getNetworkName();

        ((InterstitialAdHolder) target).requestId = id;
        Dispatcher dispatcher = (Dispatcher) ((InterstitialAdHolder) target).eventHandler;
        AppOpenAdSlot slot = (AppOpenAdSlot) dispatcher.target;
        slot.state = 3;
        slot.loadedTime = System.currentTimeMillis();
        AdEventTracker adRequestCallback = (AdEventTracker) slot.ad;
        if (adRequestCallback != null) {
            adRequestCallback.reportAdEvent(id);
            slot.ad = null;
        }
    }

    /**
     * Always returns 1.
     */
    public int p() {
        return 1;
    }

    /**
     * Each kind stores loaded.f in cache.b under the key read from loaded.c; kinds differ only in
     * the type f is cast to (6, 12, or any other), and a mismatch throws at the cast.
     */
    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 6: {
                D7.a_2 loaded = (D7.a_2) target;
                D7.b_2 cache = (D7.b_2) loaded.d;
                cache.b.put(((B7.c_2) loaded.c).a, (E7.e_2) loaded.f);
                return;
            }
            case 12: {
                D7.a_2 loaded = (D7.a_2) target;
                D7.b_2 cache = (D7.b_2) loaded.d;
                cache.b.put(((B7.c_2) loaded.c).a, (I7.d_2) loaded.f);
                return;
            }
            default: {
                D7.a_2 loaded = (D7.a_2) target;
                D7.b_2 cache = (D7.b_2) loaded.d;
                cache.b.put(((B7.c_2) loaded.c).a, (M7.c_2) loaded.f);
                return;
            }
        }
    }

    /**
     * Reports the requestId stored by onAdLoaded through the callback in slot.loader, once, then
     * clears it so a later click reports nothing.
     */
    @Override
    public void onAdClicked(MaxAd ad) {
        Dispatcher dispatcher = (Dispatcher) ((InterstitialAdHolder) target).eventHandler;
        String adNetworkName = ((InterstitialAdHolder) target).requestId;
        AppOpenAdSlot slot = (AppOpenAdSlot) dispatcher.target;
        AdEventTracker clickCallback = (AdEventTracker) slot.loader;
        if (clickCallback != null) {
            clickCallback.reportAdEvent(adNetworkName);
            slot.loader = null;
        }
    }

    /**
     * Converts revenue from micros to units: 1,500,000 micros gives 1.5. The revenue callback in
     * slot.reward gets the amount, currency, precision, network, ad unit and source once and is
     * cleared; the value is then passed to AdUnitConfig.trackAdRevenue.
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        float revenue = (float) adValue.getValueMicros() / 1000000.0F;
        String adUnitId = AppOpenAdHolder.appOpenAd.getAdUnitId();
        AdLoaderHolder holder = (AdLoaderHolder) ((AppOpenAdHolder) target).eventHandler;
        String currencyCode = adValue.getCurrencyCode();
        String precisionType = String.valueOf(adValue.getPrecisionType());
        String adNetworkName = ((AppOpenAdHolder) target).requestId;
        String adSource = AdRequestHelper.getAdSourceId(AppOpenAdHolder.appOpenAd.getResponseInfo());
        String adUnitName = ((AppOpenAdHolder) target).networkName;
        AppOpenAdSlot slot = (AppOpenAdSlot) holder.target;
        SplashAdCallback revenueCallback = (SplashAdCallback) slot.reward;
        if (revenueCallback != null) {
            revenueCallback.reportSplashRevenue(revenue, currencyCode, precisionType, adNetworkName, adUnitId, adSource, adUnitName);
            slot.reward = null;
        }

        AppOpenAd appOpenAd = AppOpenAdHolder.appOpenAd;
        if (appOpenAd != null) {
            AdUnitConfig.trackAdRevenue(appOpenAd.getResponseInfo(), adValue);
        }
    }

    /**
     * Peeks 10-byte headers one after another from input. For each header that starts with the
     * marker, the frame length is 10 plus size; only the first frame is decoded into metadata, and
     * later ones only have their size passed to input.c. The loop ends at end of input or at the
     * first header without the marker; input.h is then set to 0, input.c gets the total length,
     * and the first decoded metadata (or null) is returned. Two frames of sizes 100 and 50 give
     * 110 + 60 = 170.
     */
    public Metadata q(S4.h_2 input, k5.a_2 decoderFactory) throws IOException {
        u_2 reader = (u_2) target;
        Metadata metadata = null;
        int totalLength = 0;

        boolean peeked;
        while (true) {
            while (true) {
                try {
                    input.peekFully(reader.a, 0, 10, false);
                    peeked = true;
                } catch (EOFException e) {
                    peeked = false;
                }

                if (peeked) {
                    reader.E(0);
                }

                // 4801587 is the three-byte ID3 tag marker
                if (peeked && 4801587 == reader.v()) {
                    reader.F(3);
                    int size = reader.s();
                    int frameSize = 10 + size;
                    if (metadata == null) {
                        byte[] frameData = new byte[frameSize];

                        // The 10 header bytes already peeked are copied in front of the body so
                        // the decoder gets the whole frame.
                        System.arraycopy(reader.a, 0, frameData, 0, 10);
                        input.peekFully(frameData, 10, size, false);
                        k5.c_2 decoder = new k5.c_2(decoderFactory);
                        metadata = decoder.C(frameSize, frameData);
                    } else {
                        input.c(size, false);
                    }

                    totalLength += frameSize;
                } else {
                    input.h = 0;
                    input.c(totalLength, false);
                    return metadata;
                }
            }
        }
    }

    /**
     * Kind 7 adds the held fragment to the text; every other kind uses the default form.
     */
    @Override
    public String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 7: {
                final androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
                return super.toString() + "{fragment=" + fragment + "}";
            }
        }
    }

    public void s(d_2 dispatcher) {
    }

    /**
     * Clears b and c on the item before queueing it in the target deque. The method is
     * synchronized because ArrayDeque has no locking of its own.
     */
    public synchronized void t(m1.c_2 item) {
        item.b = null;
        item.c = null;
        ((ArrayDeque) target).offer(item);
    }

    /**
     * Kind 1 keeps a map, built with 8192 when enabled and 1024 otherwise, inside a marked
     * reference whose mark starts false.
     */
    public AppCallbacks(boolean enabled) {
        kind = 1;
        new AtomicReference(null);
        A6.b_2 map = new A6.b_2(enabled ? 8192 : 1024);
        AtomicMarkableReference reference = new AtomicMarkableReference(map, false);
        target = reference;
    }

    /**
     * Copies the map's a field into a new HashMap while holding the map's lock and wraps it as
     * unmodifiable, so callers cannot change it and later changes to the map do not show in the
     * copy.
     */
    public Map m() {
        A6.b_2 reference;
        A6.b_2 keys = reference = (A6.b_2) ((AtomicMarkableReference) target).getReference();
        Map snapshot;

        synchronized (reference) {
            snapshot = Collections.unmodifiableMap(new HashMap(keys.a));
        }
        return snapshot;
    }

    /**
     * Kind 17 picks the controller by SDK level: 30 and up, 26 to 29, 23 to 25, and below 23; only
     * the 30-and-up one is built without the view.
     */
    public AppCallbacks(Window window, View view) {
        this.kind = 17;

        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 30) {
            target = new I0_2(window);
        } else if (sdkVersion >= 26) {
            target = new H0_2(window, view);
        } else if (sdkVersion >= 23) {
            target = new G0_2(window, view);
        } else {
            target = new F0_2(window, view);
        }
    }

    /**
     * Kind 18 picks a helper by whether the SDK is 26 or higher, kind 24 builds a u_2 with 10, and
     * any other kind starts with an empty deque that t fills.
     */
    public AppCallbacks(int kind) {
        this.kind = kind;

        switch (kind) {
            case 18:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new R.j_2(this);
                } else {
                    this.target = new R.i(this);
                }
                return;

            case 24:
                this.target = new u_2(10);
                return;

            default: {
                char[] chars = L1.n_2.a;
                this.target = new ArrayDeque(0);
                return;
            }
        }
    }

    /**
     * Kind 26 keeps only the activity as target.
     */
    public AppCallbacks(BookmarksActivity activity, View view) {
        this.kind = 26;
        this.target = activity;
    }
}

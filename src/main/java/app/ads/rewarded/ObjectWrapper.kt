/*
 * Holds one object in [value] and, depending on the integer [type] fixed at construction, acts as
 * one of many unrelated callbacks or helpers by casting [value] to what that role needs: a
 * favorites DAO, a Handler-backed response executor, a quit dialog listener, a calendar listener,
 * a rewarded-ad slot controller, a ContentInfo wrapper, a reward item adapter or a Task
 * continuation. Each constructor chooses the type and builds or stores the value. Each method then
 * assumes the matching value and throws ClassCastException on a wrapper of another kind. The
 * favorite methods work together: setFavorite reads through findFavorite, then inserts or updates
 * the row in its own transaction.
 */
package app.ads.rewarded

import analytics.Analytics
import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.work.B_2
import app.ads.applovin.AppCallbacks
import app.ads.RewardedAdSlot
import app.ads.applovin.EntityUpdateAdapter
import app.ads.loaders.AdLoaderHolder
import app.jigsaw.TaskRunnable
import app.util.AppHelper
import cache.BoundedCache
import calendar.DateSelectListener
import com.applovin.impl.C0_2
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.code.bibleproject.activity.DailyCommActivity
import com.code.bibleproject.activity.QuitActivity
import com.code.bibleproject.app.MainApplication
import com.code.bibleproject.dailycomm.customwidget.CalendarView
import com.code.bibleproject.favorites.db.FavoriteDatabase
import com.code.bibleproject.favorites.db.FavoriteDatabase_Impl
import com.facebook.internal.G_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.vungle.ads.internal.network.k_2
import content.ContentInfoAccess
import core.DisplayCallback
import core.DisplaySource
import dao.FavoriteInsertAdapter
import dialogs.QuitDialogListener
import executors.HandlerExecutor
import favorite.Favorite
import favorite.FavoriteType
import androidx.core.os.HandlerCompat
import utils.ActivityUtils
import network.CompletionCallback
import network.NetworkRequest
import network.NetworkResponse
import network.ResponseDispatcher
import prefs.PrefStore
import screens.ScreenBinding
import settings.SettingsController
import settings.SettingsHolder
import sound.SoundPlayer
import stats.AdLoadStats
import tasks.DispatchRunnable
import views.LabelHolder
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

// Shared implementation of several callbacks; [type] selects which role [value] plays.
open class ObjectWrapper : AdLoadStats, OnUserEarnedRewardListener, ContentInfoAccess, DisplaySource,
    DateSelectListener, QuitDialogListener, ResponseDispatcher, RewardItem, Continuation<Any?, Any?> {

    companion object {
        /**
         * Volatile so a reference written by one thread is seen by other threads without locking.
         */
        @Volatile
        @JvmField
        var instance: ObjectWrapper? = null
    }

    /**
     * Set once per constructor; invoke, onDateSelected and toString branch on it, while the other
     * methods rely on [value] having the matching class.
     */
    @JvmField
    val type: Int

    /**
     * Untyped and mutable; every method casts it, so storing an object of another class makes the
     * next call throw ClassCastException.
     */
    @JvmField
    var value: Any? = null

    constructor(value: Any?, type: Int) {
        this@ObjectWrapper.type = type
        this@ObjectWrapper.value = value
    }

    /**
     * Type 1: opens or reuses the shared favorite database and keeps its DAO in [value].
     */
    constructor(application: MainApplication) {
        this@ObjectWrapper.type = 1
        val databaseClass = FavoriteDatabase::class.java
        // Locking on the database class makes the null check and the creation one step, so
        // concurrent callers build at most one database.
        val database = synchronized(databaseClass) {
            if (FavoriteDatabase.instance == null) {
                val builder = Room.databaseBuilder(application.applicationContext, databaseClass, "favorite.db")
                // Main-thread queries are allowed, so the DAO calls below may run on the UI thread
                // without Room throwing.
                builder.allowMainThreadQueries()
                FavoriteDatabase.instance = builder.build() as FavoriteDatabase
                val isPresent = PrefStore.get(
                    application,
                    "FILE_NAME_FAVORITE",
                    "KEY_NAME_IS_HISTORY_FAVORITE_LOADED",
                    false
                ) as Boolean
                // The stored flag is read only when the database is first created in this process;
                // when it is false a one-time transaction runs with a second wrapper.
                if (!isPresent) {
                    // The nested constructor re-enters the same lock on this thread and finds the
                    // instance already set, so it does not recurse further.
                    val wrapper = ObjectWrapper(application)
                    FavoriteDatabase.instance.runInTransaction(k_2(21, application, wrapper))
                }
            }
            FavoriteDatabase.instance
        }
        this@ObjectWrapper.value = database.favoriteDao()
    }

    /**
     * Type 14: builds a dialog Uri for [action] and stores it in [value].
     */
    constructor(action: String, bundle: Bundle?) {
        this@ObjectWrapper.type = 14
        var parameters = bundle
        // A null bundle becomes an empty one, so G_2.a always receives a Bundle.
        if (parameters == null) {
            parameters = Bundle()
        }
        val dialogTypes = com.facebook.internal.x_2.values()
        val list = ArrayList<Any?>(dialogTypes.size)
        for (dialogType in dialogTypes) {
            list.add(dialogType.b)
        }
        val uri: Uri
        // Actions equal to one of the b values of x_2.values() take the first branch; any other
        // action takes the second, whose path is prefixed with m_2.d().
        if (list.contains(action)) {
            uri = G_2.a(
                C0_2.i("%s", "java.lang.String.format(format, *args)", 1, arrayOf<Any?>("fb.gg")),
                "/dialog/" + action,
                parameters
            )
        } else {
            uri = G_2.a(G_2.o(), com.facebook.m_2.d() + "/dialog/" + action, parameters)
        }
        this@ObjectWrapper.value = uri
    }

    /**
     * Picks a container by type: 2 a ConcurrentHashMap, 3 a main-looper Handler, 5 a
     * CopyOnWriteArrayList, 16 leaves [value] null, 19 a BoundedCache(500L), and any other number
     * a HashSet, which getUnmodifiableSet expects.
     */
    constructor(type: Int) {
        this@ObjectWrapper.type = type
        when (type) {
            2 -> value = ConcurrentHashMap<Any?, Any?>()
            3 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                if (Build.VERSION.SDK_INT >= 28) {
                    // On API 28 and above HandlerCompat builds an asynchronous Handler, whose
                    // messages are not held back by synchronization barriers.
                    handler = HandlerCompat.createAsync(mainLooper)
                } else {
                    // Below API 28 the async Handler constructor is only reachable by reflection.
                    handler = try {
                        Handler::class.java
                            .getDeclaredConstructor(
                                Looper::class.java,
                                Handler.Callback::class.java,
                                Boolean::class.javaPrimitiveType
                            )
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        // When the hidden constructor cannot be found or called, a plain Handler
                        // on the main looper is used instead.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // A failure thrown inside the constructor is unwrapped: runtime exceptions
                        // and errors are rethrown as they are, and any checked cause is wrapped in
                        // a RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                value = handler
            }
            5 -> value = CopyOnWriteArrayList<Any?>()
            16 -> {
            }
            19 -> value = BoundedCache(500L)
            else -> value = HashSet<Any?>()
        }
    }

    /**
     * Type 15: responses passed to deliverResponse are run through an executor built on this
     * handler.
     */
    constructor(handler: Handler) {
        this@ObjectWrapper.type = 15
        this@ObjectWrapper.value = HandlerExecutor(handler, 2)
    }

    /**
     * Type 8: wraps a platform ContentInfo, which exists from API 31, for the ContentInfoAccess
     * methods and toString.
     */
    constructor(info: ContentInfo) {
        this@ObjectWrapper.type = 8
        this@ObjectWrapper.value = info
    }

    /**
     * Logs the click, sends the task to the back and finishes the activity without the canQuit
     * check that quitIfAllowed makes.
     */
    override fun moveToBackAndFinish() {
        val mainActivity = (value as QuitActivity)
        AppHelper.logNotifyClick(mainActivity, "A_N_Q_P_IA_G")
        mainActivity.moveTaskToBack(true)
        mainActivity.finish()
    }

    override fun logExitClick() {
        Analytics.logEvent(value as QuitActivity, "A_N_Q_P_G_S", null)
    }

    override fun invoke() {
        // Type 9 hides the label, and INVISIBLE keeps its space in the layout; any other type is
        // treated as the settings case and plays the sound unless muted.
        if (type == 9) {
            val runnable = value as TaskRunnable
            (((runnable.payload as AppCallbacks).target as LabelHolder).label as TextView)
                .setVisibility(View.INVISIBLE)
        } else {
            val settings = ((value as SettingsController).host.target as ScreenBinding).settings as SettingsHolder
            if (!settings.muted) {
                SoundPlayer.play(2131820551)
            }
        }
    }

    override fun quitIfAllowed() {
        val mainActivity = value as QuitActivity
        // When ActivityUtils.canQuit returns false nothing happens, not even logging.
        if (ActivityUtils.canQuit(mainActivity)) {
            AppHelper.logNotifyClick(mainActivity, "A_N_Q_P_S_G")
            mainActivity.moveTaskToBack(true)
            mainActivity.finish()
        }
    }

    /**
     * Returns the row matching all three values, or null when none matches; only the first row of
     * the cursor is read.
     */
    fun findFavorite(year: Int, month: Int, day: Int): Favorite? {
        val dao = value as B_2
        // The second argument is the number of ? placeholders, bound at positions 1 to 3 below.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE year=? AND month=? AND day=?", 3)
        query.bindLong(1, year.toLong())
        query.bindLong(2, month.toLong())
        query.bindLong(3, day.toLong())
        val db = dao.c as FavoriteDatabase_Impl
        db.assertNotSuspendingTransaction()
        var favorite: Favorite? = null
        // Runs without a cancellation signal, so the query cannot be cancelled once started.
        val cursor = db.query(query, null)
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent,
            // before any row is read.
            val yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year")
            val monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month")
            val dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day")
            val morningIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMorningFavorite")
            val nightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNightFavorite")
            val devotionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDevotionFavorite")
            if (cursor.moveToFirst()) {
                val found = Favorite()
                found.year = cursor.getInt(yearIndex)
                found.month = cursor.getInt(monthIndex)
                found.day = cursor.getInt(dayIndex)
                // Flags are stored as integers: 0 reads as false and any other value as true, so a
                // stored 2 is also true.
                found.isMorningFavorite = cursor.getInt(morningIndex) != 0
                found.isNightFavorite = cursor.getInt(nightIndex) != 0
                found.isDevotionFavorite = cursor.getInt(devotionIndex) != 0
                favorite = found
            }
        } finally {
            // Closing the cursor and returning the query to Room's pool happen even when reading
            // throws.
            cursor.close()
            query.release()
        }
        return favorite
    }

    fun getUnmodifiableSet(): Set<*> {
        // The lock covers only the wrapping; the returned view is read-only but shows later
        // changes to the set and is not itself synchronized.
        synchronized(value as HashSet<*>) {
            return Collections.unmodifiableSet(value as HashSet<*>)
        }
    }

    /**
     * Sets the slot's state to 1, ends a stale session, resets the slot, then runs the pending
     * display-failed callback once.
     */
    fun resumeSession() {
        val state = (value as RewardedAdSlot)
        state.state = 1
        // A session whose timestamp is more than 15 seconds old is ended first.
        if (!state.loading && state.lastEventTime != 0L && System.currentTimeMillis() - state.lastEventTime > 15000L) {
            // For example, a lastEventTime 20000 ms in the past gives 20000 > 15000 and ends the
            // session; a lastEventTime of 0 or a slot already loading skips this.
            endSession()
        }
        state.reset()
        val resumeCallback = state.displayFailedCallback
        if (resumeCallback != null) {
            resumeCallback.invoke()
            // Cleared after running, so each assigned callback runs at most once here.
            state.displayFailedCallback = null
        }
    }

    fun endSession() {
        val state = (value as RewardedAdSlot)
        // The loading flag makes repeat calls do nothing until something clears it, so the pending
        // callback fires at most once.
        if (!state.loading) {
            state.loading = true
            val endCallback = state.pendingCallback
            if (endCallback != null) {
                endCallback.invoke()
                state.pendingCallback = null
            }
        }
    }

    /**
     * Type 11 updates the activity's title and indicators; any other type forwards the date to the
     * CalendarView's own listener.
     */
    override fun onDateSelected(year: Int, month: Int, day: Int) {
        if (type == 11) {
            val dailyCommActivity = (value as DailyCommActivity)
            // %02d pads the month to two digits, so month 3 is shown as 03.
            dailyCommActivity.titleView.setText(String.format(Locale.getDefault(), "%d/%02d", year, month))
            dailyCommActivity.updateIndicators((dailyCommActivity.loader.target as B_2).t(year, month, day))
        } else {
            (value as CalendarView).dateSelectCallBack.onDateSelected(year, month, day)
        }
    }

    override fun requestDisplay(callback: DisplayCallback) {
        // The callback is called on the caller's thread with the window manager's default display.
        callback.onDisplay((value as WindowManager).defaultDisplay)
    }

    /**
     * The reward item passed in is ignored; only the holder's listener is notified.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (value as AdLoaderHolder)
            .rewardItemListener.onUserEarnedReward()
    }

    /**
     * Reads the day's row, then inserts a new one or updates the existing one, each write in its
     * own transaction.
     */
    fun setFavorite(year: Int, month: Int, day: Int, isFavorite: Boolean, type: FavoriteType) {
        val found = findFavorite(year, month, day)
        val isNew = found == null
        // For a new day only the key fields and the chosen flag are set; the other two flags keep
        // Favorite's defaults.
        val favorite = found ?: Favorite()
        if (isNew) {
            favorite.year = year
            favorite.month = month
            favorite.day = day
        }
        // Ordinals 0, 1 and 2 set the morning, night and devotion flags; any other ordinal changes
        // no flag, yet the row is still written. E.g. no row yet, ordinal 1, true: a row with only
        // isNightFavorite true is inserted.
        when (type.ordinal) {
            0 -> favorite.isMorningFavorite = isFavorite
            1 -> favorite.isNightFavorite = isFavorite
            2 -> favorite.isDevotionFavorite = isFavorite
        }
        val dao = value as B_2
        if (isNew) {
            val db = dao.c as FavoriteDatabase_Impl
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                (dao.d as FavoriteInsertAdapter).insertAndReturnId(favorite)
                // Without setTransactionSuccessful, endTransaction rolls the write back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } else {
            val db = dao.c as FavoriteDatabase_Impl
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                (dao.f as EntityUpdateAdapter).handle(favorite)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    override fun getContentInfo(): ContentInfo {
        return (value as ContentInfo)
    }

    /**
     * Returns the favorites with the chosen flag set, newest first by year, then month, then day;
     * an ordinal above 2 returns an empty list without querying.
     */
    fun getFavorites(type: FavoriteType): ArrayList<Favorite> {
        val dao = value as B_2
        val sql = when (type.ordinal) {
            0 -> "SELECT * FROM favorite WHERE isMorningFavorite = 1 ORDER BY year DESC, month DESC, day DESC"
            1 -> "SELECT * FROM favorite WHERE isNightFavorite = 1 ORDER BY year DESC, month DESC, day DESC"
            2 -> "SELECT * FROM favorite WHERE isDevotionFavorite = 1 ORDER BY year DESC, month DESC, day DESC"
            else -> return ArrayList()
        }
        // The SQL has no placeholders, so the argument count is 0.
        val query = RoomSQLiteQuery.acquire(sql, 0)
        val db = dao.c as FavoriteDatabase_Impl
        db.assertNotSuspendingTransaction()
        val cursor = db.query(query, null)
        val list = try {
            val yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year")
            val monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month")
            val dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day")
            val morningIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMorningFavorite")
            val nightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNightFavorite")
            val devotionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDevotionFavorite")
            // Sized to the row count so the list does not grow while filling.
            val result = ArrayList<Favorite>(cursor.count)
            while (cursor.moveToNext()) {
                val favorite = Favorite()
                favorite.year = cursor.getInt(yearIndex)
                favorite.month = cursor.getInt(monthIndex)
                favorite.day = cursor.getInt(dayIndex)
                favorite.isMorningFavorite = cursor.getInt(morningIndex) != 0
                favorite.isNightFavorite = cursor.getInt(nightIndex) != 0
                favorite.isDevotionFavorite = cursor.getInt(devotionIndex) != 0
                result.add(favorite)
            }
            result
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * This and getFlags2 read straight from the wrapped ContentInfo and need type 8.
     */
    override fun getSource2(): Int {
        return (value as ContentInfo).getSource()
    }

    override fun getFlags2(): Int {
        return (value as ContentInfo).getFlags()
    }

    override fun getClipData(): ClipData {
        return (value as ContentInfo).getClip()
    }

    /**
     * Marking and tagging happen on the calling thread before the DispatchRunnable is handed to
     * the executor.
     */
    override fun deliverResponse(request: NetworkRequest<*>, response: NetworkResponse<*>, callback: CompletionCallback?) {
        request.markDelivered()
        request.addMarker("post-response")

        (value as HandlerExecutor).execute(
            DispatchRunnable(
                18,
                request,
                response,
                callback,
                false
            )
        )
    }

    override fun toString(): String {
        // Only type 8 gets the ContentInfoCompat form; other types use the default Object string.
        return if (this@ObjectWrapper.type == 8) {
            "ContentInfoCompat{" + value.toString() + "}"
        } else {
            super.toString()
        }
    }

    override fun noOp() {
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        return (value as Callable<*>).call()
    }

    /**
     * Adapts a PAGRewardItem to the RewardItem interface: the amount comes from rewardAmount and
     * the type from rewardName.
     */
    override fun getAmount(): Int {
        val pagRewardItem = (value as PAGRewardItem)
        return pagRewardItem.rewardAmount
    }

    override fun getType(): String {
        val pagRewardItem = (value as PAGRewardItem)
        return pagRewardItem.rewardName
    }
}

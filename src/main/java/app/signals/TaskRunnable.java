/*
 * Runs one of many small deferred actions chosen by taskId, with first and second holding that
 * action's two operands. Each constructor fixes which object goes in which field, and run() casts
 * the fields back to the types its case expects, so a taskId paired with the wrong objects fails
 * with a ClassCastException. The cases include reporting collected signals, draining a queue of
 * runnables in batches, reflective activity stopping, Bible search with a search-history write,
 * quiz header animation, bridging a future to a continuation, detaching text watchers and billing
 * timeouts. Cases 14 and 13 work as a pair: 14 runs the search and posts a new instance with
 * taskId 13 to the UI thread, which reads the query and dispatcher back from the case-14 instance.
 */
package app.signals;

import C8.i;

import app.ads.callbacks.Dispatcher;
import app.ads.util.CallbackDispatcher;
import app.listeners.ArrayPool;
import app.listeners.VersionKeyDao;
import app.ads.loaders.BillingCallback;
import app.ads.loaders.DisplayedListener;
import app.comparators.MultiComparator;
import app.db.callbacks.SearchHistoryInserter;
import app.util.AppHelper;

import utils.ActivityUtils;

import coins.CoinManager;

import history.SearchHistoryEntity;

import launch.ActivityLauncher;

import app.billing.StoreClient;

import prefs.PrefStore;

import quiz.SettingsHolder;

import storage.ChannelHolder;

import F.j_2;

import J3.l_2;

import K0.d_2;

import M0.g_2;

import Q.G_2;
import Q.Z;
import Q.n0_2;

import X.e_2;

import h8.f_2;

import i1.A_2;

import x8.H_2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.w_2;
import androidx.work.B_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.o_2;
import androidx.work.r_2;

import com.code.bibleproject.activity.BibleSearchActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.activity.ReadResultActivity;
import com.code.bibleproject.bible.DB.BibleEntity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.adapter.BibleSearchAdapter;
import com.code.bibleproject.bible.pojo.BookNamePojo;
import com.code.bibleproject.searches.DB.SearchesDatabase_Impl;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.material.behavior.SwipeDismissBehavior;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import org.json.JSONObject;
import com.code.bibleproject.R;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch of run(); values 0 through 28 each have their own case, and any other
     * value, such as 29 or a negative number, falls to the default branch, which treats first as a
     * billing client.
     */
    public final int taskId;
    /**
     * Not final because case 1 replaces it with the next runnable before handing this same
     * instance back for another pass.
     */
    public Object first;
    /**
     * In case 13 this is the case-14 TaskRunnable, whose first and second carry the query and the
     * dispatcher.
     */
    public final Object second;

    public TaskRunnable(int taskId, Object first, Object second) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    /**
     * The parameter order is crossed: owner goes to second and value to first, and flag is not
     * stored. Case 14 uses this form to build the case-13 task with the sorted results as first.
     */
    public TaskRunnable(Object owner, boolean flag, Object value, int taskId) {
        this.taskId = taskId;
        this.second = owner;
        this.first = value;
    }

    /**
     * Always yields taskId 10; the behavior becomes second and the view first, so case 10 can pass
     * this instance back along with that view.
     */
    public TaskRunnable(SwipeDismissBehavior behavior, View view, boolean flag) {
        this.taskId = 10;
        this.second = behavior;
        this.first = view;
    }

    /**
     * Always yields taskId 11; only the view and the animator are kept, so the insets and state
     * arguments have no effect on run().
     */
    public TaskRunnable(View view, Q.r0_2 insets, O2.b_2 state, ValueAnimator animator) {
        this.taskId = 11;
        this.first = view;
        this.second = animator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                ChannelHolder channelHolder = (ChannelHolder) this.second;
                // A non-empty signalMap is reported as its JSON object text. Otherwise a null
                // errorMessage still counts as success and reports an empty string, while a
                // non-null one is reported as the failure message.
                if (channelHolder.signalMap.size() > 0) {
                    ((SignalsCollectorCallback) this.first).onSignalsCollected(new JSONObject(channelHolder.signalMap).toString());
                    return;
                } else {
                    String error = channelHolder.errorMessage;
                    if (error == null) ((SignalsCollectorCallback) this.first).onSignalsCollected("");
                    else ((SignalsCollectorCallback) this.first).onSignalsCollectionFailed(error);
                    return;
                }
            case 1:
                i queue = (i) this.second;
                Runnable runnable = (Runnable) this.first;
                int count = 0;
                // Runs up to 16 queued tasks, then hands the rest back to the dispatcher.
                while (true) {
                    try {
                        runnable.run();
                    } catch (Throwable throwable) {
                        // A task that throws is passed to H_2.n together with f_2.b, and the loop
                        // continues with the next runnable instead of stopping.
                        H_2.n(f_2.b, throwable);
                    }
                    count++;
                    runnable = queue.r();
                    if (runnable == null) {
                        return;
                    }
                    // Storing the next runnable in first lets the handed-back instance resume with
                    // it, so that runnable is not lost between passes.
                    this.first = runnable;
                    // Example with 20 runnables in total: the loop runs 16, stores the 17th in
                    // first and hands itself back; the next pass starts count at zero, runs the
                    // remaining 4 and returns when r() yields null.
                    if (count >= 16) {
                        queue.c.l(queue, this);
                        return;
                    }
                }
            case 2:
                ((j_2) this.first).b = this.second;
                return;
            case 3:
                ((Application) this.first).unregisterActivityLifecycleCallbacks((j_2) this.second);
                return;
            case 4:
                try {
                    // The method in first position is tried first; when d is null the two-argument
                    // method e is used instead, called without the reason string.
                    Method method = F.k_2.d;
                    Object target = this.first;
                    Object token = this.second;
                    if (method != null) {
                        method.invoke(target, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        F.k_2.e.invoke(target, token, Boolean.FALSE);
                    }
                } catch (RuntimeException exception) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages are swallowed, and any other
                    // throwable is only logged.
                    if (exception.getClass() == RuntimeException.class && exception.getMessage() != null && exception.getMessage().startsWith("Unable to stop")) {
                        throw exception;
                    }
                } catch (Throwable throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable);
                }
                return;
            case 5:
                r_2.d().b(F0.a_2.d, "Scheduling work " + ((g_2) this.first).a);
                ((F0.a_2) this.second).a.b((g_2) this.first);
                return;
            case 6:
                // Each controller in the list gets second's e as its b and is then called through
                // d with its own d and that new b, so every controller ends up with the same
                // value.
                Iterator it = ((ArrayList) this.first).iterator();
                while (it.hasNext()) {
                    J0.b_2 controller = (J0.b_2) it.next();
                    controller.b = ((d_2) this.second).e;
                    controller.d(controller.d, controller.b);
                }
                return;
            case 7:
                // The callback comes from the dispatcher's target and may be null, in which case
                // the typeface is dropped.
                H.b_2 fontCallback = (H.b_2) ((Dispatcher) this.first).target;
                if (fontCallback != null) {
                    Typeface typeface = (Typeface) this.second;
                    fontCallback.k(typeface);
                    return;
                }
                return;
            case 8:
                ((N.d_2) this.first).accept(this.second);
                return;
            case 9:
                // counter.b() sits in finally, so it runs even when the wrapped runnable throws;
                // the exception still propagates after it.
                N0.i counter = (N0.i) this.first;
                try {
                    ((Runnable) this.second).run();
                    return;
                } finally {
                    counter.b();
                }
            case 10:
                X.d_2 swipeDismissBehavior = (X.d_2) this.second;
                e_2 dragHelper = swipeDismissBehavior.a;
                // While the helper is non-null and f() is true, this same instance is passed to
                // G_2.m with the view so it can run again; once f() turns false, nothing more is
                // scheduled.
                if (dragHelper != null && dragHelper.f()) {
                    WeakHashMap weakHashMap = Z.a;
                    G_2.m((View) this.first, this);
                    return;
                }
                return;
            case 11:
                n0_2.g((View) this.first);
                ((ValueAnimator) this.second).start();
                return;
            case 12:
                // Locking on second's c makes the d check and the completion of f one step. When d
                // is set, f receives a new o_2 instead of the value held in first.
                synchronized (((K0.c_2) this.second).c) {
                    K0.c_2 constraintTrackingWorker = (K0.c_2) this.second;
                    if (constraintTrackingWorker.d) {
                        constraintTrackingWorker.f.i(new o_2());
                    } else {
                        constraintTrackingWorker.f.k((n6.a_2) this.first);
                    }
                }
                return;
            // Runs with the sorted results in first and the case-14 task in second. It installs
            // the adapter, switches the display mode to 1003, records the query in history if it
            // is new, and then clears focus from the search view.
            case 13: {
                TaskRunnable parentTask = (TaskRunnable) this.second;
                Dispatcher dispatcher = (Dispatcher) parentTask.second;
                String query = (String) parentTask.first;
                BibleSearchActivity searchActivity = (BibleSearchActivity) dispatcher.target;
                BibleSearchAdapter adapter = new BibleSearchAdapter(searchActivity, (ArrayList) this.first, searchActivity.bibleLocator, query);
                ((BibleSearchActivity) dispatcher.target).resultList.setAdapter(adapter);
                ((BibleSearchActivity) dispatcher.target).updateDisplayMode(1003);
                BibleSearchActivity bibleSearchActivity = (BibleSearchActivity) dispatcher.target;
                VersionKeyDao versionKeyDao = bibleSearchActivity.versionKeyDao;
                int version = bibleSearchActivity.selectedVersion.id;
                B_2 searchesDao = (B_2) versionKeyDao.dao;
                // Matching on both text and version means the same words searched in another
                // version count as a new entry.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history WHERE text=? AND version=?", 2);
                // A null query binds SQL NULL, and text=NULL never matches in SQL, so a null query
                // is always treated as new.
                if (query == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, query);
                }
                statement.bindLong(2, version);
                RoomDatabase database = (SearchesDatabase_Impl) searchesDao.c;
                database.assertNotSuspendingTransaction();
                Cursor cursor = database.query(statement, null);
                boolean exists;
                try {
                    // A row counts as existing only if there is a first row and its first column
                    // is non-zero.
                    exists = cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    // Closing the cursor and releasing the statement in finally returns the pooled
                    // query even if reading fails.
                    cursor.close();
                    statement.release();
                }
                // Only new searches are added to the history.
                if (!exists) {
                    SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
                    searchHistoryEntity.version = ((BibleSearchActivity) dispatcher.target).selectedVersion.id;
                    searchHistoryEntity.text = query;
                    // The date is stored as Date.toString() text in the default time zone, not as
                    // a numeric timestamp.
                    searchHistoryEntity.date = new Date().toString();
                    B_2 historyDao = (B_2) ((BibleSearchActivity) dispatcher.target).versionKeyDao.dao;
                    RoomDatabase historyDatabase = (SearchesDatabase_Impl) historyDao.c;
                    historyDatabase.assertNotSuspendingTransaction();
                    // The insert is committed only if insert returns normally; otherwise
                    // endTransaction rolls it back.
                    historyDatabase.beginTransaction();
                    try {
                        ((SearchHistoryInserter) historyDao.d).insert(searchHistoryEntity);
                        historyDatabase.setTransactionSuccessful();
                    } finally {
                        historyDatabase.endTransaction();
                    }
                }
                ((BibleSearchActivity) dispatcher.target).searchView.clearFocus();
                return;
            }
            // Combines verse matches from ModelBible.bibleSearch with every verse of each book
            // whose name contains the query, limited by the activity's book scope. The sorted
            // union is then posted to the UI thread as case 13.
            case 14: {
                String query = (String) this.first;
                List<BibleEntity> bibleSearch = ModelBible.bibleSearch(query);
                Dispatcher dispatcher = (Dispatcher) this.second;
                BibleSearchActivity bibleSearchActivity2 = (BibleSearchActivity) dispatcher.target;
                ArrayList bookResults = new ArrayList();
                // A book must pass all three scope checks before its name is compared, and each
                // check applies only when bookRange equals that check's scope value.
                for (BookNamePojo bookNamePojo : bibleSearchActivity2.bookNames) {
                    int bookNum = bookNamePojo.getBookNum();
                    boolean excluded;
                    HashSet selected;
                    // Scope 2001 keeps only books in firstRangeSelection; a null set keeps every book.
                    if (bibleSearchActivity2.bookRange == 2001 && (selected = bibleSearchActivity2.firstRangeSelection) != null) {
                        excluded = !selected.contains(bookNum);
                    } else {
                        excluded = false;
                    }
                    if (excluded) {
                        continue;
                    }
                    int newTestamentNum = bookNamePojo.getBookNum();
                    boolean excludedNew;
                    // Scope 2003 keeps only books numbered above 39, narrowed further by
                    // thirdRangeSelection when that set is non-null; for example, book 40 passes
                    // and book 39 is dropped.
                    if (bibleSearchActivity2.bookRange == 2003) {
                        if (newTestamentNum <= 39) {
                            excludedNew = true;
                        } else {
                            HashSet selectedNew = bibleSearchActivity2.thirdRangeSelection;
                            excludedNew = selectedNew != null && !selectedNew.contains(newTestamentNum);
                        }
                    } else {
                        excludedNew = false;
                    }
                    if (excludedNew) {
                        continue;
                    }
                    int oldTestamentNum = bookNamePojo.getBookNum();
                    boolean excludedOld;
                    // Scope 2002 is the mirror case: books numbered 39 or below pass, narrowed
                    // further by secondRangeSelection when that set is non-null.
                    if (bibleSearchActivity2.bookRange == 2002) {
                        if (oldTestamentNum > 39) {
                            excludedOld = true;
                        } else {
                            HashSet selectedOld = bibleSearchActivity2.secondRangeSelection;
                            excludedOld = selectedOld != null && !selectedOld.contains(oldTestamentNum);
                        }
                    } else {
                        excludedOld = false;
                    }
                    if (excludedOld) {
                        continue;
                    }
                    String bookName = bookNamePojo.getBookName();
                    // Name matching ignores case under Locale.ROOT, so a query of "gen" matches a
                    // book named "Genesis" and adds all of that book's verses.
                    if (bookName.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                        bookNamePojo.getBookNum();
                        bookResults.addAll(bibleSearchActivity2.toResults(ModelBible.getVerseListByBook(bookNamePojo.getBookNum())));
                    }
                }
                BibleSearchActivity bibleSearchActivity3 = (BibleSearchActivity) dispatcher.target;
                ArrayList verseResults = bibleSearchActivity3.toResults(bibleSearch);
                // The HashSet drops results found both by verse text and by book name, as decided
                // by the result type's equals and hashCode. Because the set loses order, the list
                // is sorted afterwards.
                HashSet hashSet = new HashSet();
                hashSet.addAll(verseResults);
                hashSet.addAll(bookResults);
                ArrayList sortedResults = new ArrayList(hashSet);
                Collections.sort(sortedResults, new MultiComparator(19));
                // Results are posted only while ActivityUtils.isAlive reports the activity alive;
                // otherwise they are discarded and no history is written.
                if (ActivityUtils.isAlive(bibleSearchActivity3)) {
                    // This instance goes in second so case 13 can read back the query and
                    // dispatcher from it.
                    bibleSearchActivity3.runOnUiThread(new TaskRunnable((Object) this, false, (Object) sortedResults, 13));
                    return;
                }
                return;
            }
            case 15:
                // Builds a SettingsHolder over the quiz header views and adds one to both the
                // attempts and entries counters saved under "fn_prop". It then shows the header
                // and starts animations on its parts.
                QuizActivity quizActivity = (QuizActivity) this.second;
                View headerBar = quizActivity.headerBar;
                SettingsHolder windowHandler = new SettingsHolder(headerBar, quizActivity.gemBox, quizActivity.heartBox, quizActivity.titleBar, quizActivity.subtitleBar);
                windowHandler.listener = (app.ads.VoidCallback) this.first;
                QuizActivity activity = windowHandler.activity;
                PrefStore.save(activity, "fn_prop", "kn_pp_at", CoinManager.getAttempts(activity) + 1, 2);
                PrefStore.save(activity, "fn_prop", "kn_pp_es", CoinManager.getEntries(activity) + 1, 2);
                headerBar.setVisibility(View.VISIBLE);
                AppHelper.startViewAnimation(activity, windowHandler.gemView, R.anim.popup_text_in);
                AppHelper.startViewAnimation(activity, windowHandler.heartView, R.anim.popup_text_in);
                AppHelper.startViewAnimation(activity, windowHandler.titleView, R.anim.popup_scale_in);
                AppHelper.startViewAnimation(activity, windowHandler.subtitleView, R.anim.popup_scale_in);
                // Only the button animation is given listeners, namely two dispatcher objects
                // bound to the holder; the other four views are animated without any.
                AppHelper.startAnimationWithListener(activity, windowHandler.buttonView, R.anim.popup_scale_in, new CallbackDispatcher(windowHandler, 7), new Dispatcher(windowHandler, 24));
                return;
            // Cases 16 and 17 wrap this instance in another TaskRunnable type, with taskIds 25 and
            // 26, and run it on the UI thread of the activity held in second.
            case 16:
                ((QuizActivity) this.second).runOnUiThread(new app.jigsaw.TaskRunnable(this, 25));
                return;
            case 17:
                ((ReadResultActivity) this.second).runOnUiThread(new app.jigsaw.TaskRunnable(this, 26));
                return;
            case 18:
                // executor.a() sits in finally, so it runs even when the task in first throws.
                w_2 executor = (w_2) this.second;
                try {
                    ((Runnable) this.first).run();
                    return;
                } finally {
                    executor.a();
                }
            case 19:
                // Bridges the future in second to the continuation in first. A value from get()
                // resumes the continuation normally, a cancellation goes to m, and any other
                // failure resumes it with l_2.e of the cause.
                x8.j_2 continuation = (x8.j_2) this.first;
                try {
                    Object result = ((n6.a_2) this.second).get();
                    continuation.resumeWith(result);
                    return;
                } catch (Throwable throwable) {
                    // get() wraps task failures in ExecutionException, so the cause is used when
                    // present; for example, an IOException inside the task reaches the
                    // continuation as that IOException rather than as the wrapper.
                    Throwable cause = throwable.getCause();
                    if (cause == null) {
                        cause = throwable;
                    }
                    if (throwable instanceof CancellationException) {
                        continuation.m(cause);
                        return;
                    }
                    continuation.resumeWith(l_2.e(cause));
                    return;
                }
            case 20:
                ((ActivityLauncher) this.second).callback.onActivity((Activity) this.first);
                return;
            case 21:
                // Cases 21, 23 and 24 each remove the watcher field e from the text view in first,
                // and differ only in the type that second.b is cast to.
                EditText editText = (EditText) this.first;
                editText.removeTextChangedListener(((e6.g_2) ((e6.d_2) this.second).b).e);
                return;
            case 22:
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) this.first;
                // The popup state is read once, then both passed to g and stored in j, so both see
                // the same value.
                boolean isPopupShowing = autoCompleteTextView.isPopupShowing();
                e6.j_2 dropdownWatcher = (e6.j_2) this.second;
                ((e6.n_2) dropdownWatcher.c).g(isPopupShowing);
                ((e6.n_2) dropdownWatcher.c).j = isPopupShowing;
                return;
            case 23:
                AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) this.first;
                autoCompleteTextView2.removeTextChangedListener(((e6.n_2) ((e6.d_2) this.second).b).e);
                return;
            case 24:
                EditText editText2 = (EditText) this.first;
                editText2.removeTextChangedListener(((e6.t_2) ((e6.d_2) this.second).b).e);
                return;
            case 25:
                // Reports the result A_2.l through w with codes 24 and 9, then passes the same
                // result to the callback's D.
                app.billing.BillingClientImpl billingClient = (app.billing.BillingClientImpl) this.first;
                i1.d_2 billingResult = A_2.l;
                billingClient.w(24, 9, billingResult);
                ((BillingCallback) this.second).D(billingResult, zzco.zzl());
                return;
            case 26:
                Future future = (Future) this.first;
                // Only a future that is still running is cancelled with interruption, logged and
                // followed by the optional onTimeout; a finished or already cancelled future
                // leaves nothing to do.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable onTimeout = (Runnable) this.second;
                    if (onTimeout != null) {
                        onTimeout.run();
                        return;
                    }
                    return;
                }
                return;
            case 27:
                // Follows the same pattern as case 25 but with code 7, and the listener receives a
                // new empty product list alongside the result.
                app.billing.BillingClientImpl billingClient2 = (app.billing.BillingClientImpl) this.first;
                billingClient2.w(24, 7, A_2.l);
                ArrayList emptyList = new ArrayList();
                ((StoreClient.ProductDetailsListener) this.second).onProductDetailsResponse(A_2.l, emptyList);
                return;
            case 28:
                app.billing.BillingClientImpl billingClient3 = (app.billing.BillingClientImpl) this.first;
                i1.d_2 billingResult2 = (i1.d_2) this.second;
                // The listener is read from billingClient3.e.c; when it is null, the result is
                // only logged and never delivered.
                if ((DisplayedListener) billingClient3.e.c != null) {
                    ((DisplayedListener) billingClient3.e.c).J(billingResult2, null);
                    return;
                } else {
                    zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            default:
                // Follows the same pattern as cases 25 and 27 with code 3, and hands the result to
                // n on the object held in second.
                app.billing.BillingClientImpl billingClient4 = (app.billing.BillingClientImpl) this.first;
                i1.d_2 billingResult3 = A_2.l;
                billingClient4.w(24, 3, billingResult3);
                ((ArrayPool) this.second).n(billingResult3);
                return;
        }
    }
}

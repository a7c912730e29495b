/*
 * Wraps one payload object and an integer selector in a Runnable, and run() performs the single
 * action that selector picks. The actions include jigsaw piece reveals, delegating work to another
 * worker after a constraint check, draining a background task queue, chat and quiz highlight
 * animations, one frame of list auto-scrolling, analytics-then-navigate steps and popup or ad
 * setup. Each branch casts the payload to the type it expects, so whoever creates an instance must
 * pair each selector with a matching payload. Several branches hand this same instance to new
 * callbacks or post it again, so one object can run many times. For example, branch 21 posts a new
 * runnable with selector 20 that wraps itself.
 */
package app.jigsaw

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import K0.c_2 as ConstraintTrackingWorker
import androidx.work.n_2
import androidx.work.o_2
import androidx.work.r_2
import com.airbnb.lottie.LottieAnimationView
import com.code.bibleproject.R
import com.code.bibleproject.activity.ApplyOverlayActivity
import com.code.bibleproject.activity.ApplyOverlayCardActivity
import com.code.bibleproject.activity.BibleShareActivity
import com.code.bibleproject.activity.ChatActivity
import com.code.bibleproject.activity.DailyCommActivity
import com.code.bibleproject.activity.DailyDevotionActivity
import com.code.bibleproject.activity.MainActivity
import com.code.bibleproject.activity.MorningAndNightPrayerActivity
import com.code.bibleproject.activity.PsychologicalResultActivity
import com.code.bibleproject.activity.QuizActivity
import com.code.bibleproject.activity.ReadResultActivity
import com.code.bibleproject.activity.ResultPageActivity
import com.code.bibleproject.chat.db.ChatMessage
import com.code.bibleproject.quiz.CtrQuizItemBtn
import com.facebook.appevents.j_2
import java.util.Locale
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import app.ads.applovin.AppCallbacks
import app.ads.callbacks.AdCallbackHub
import app.ads.callbacks.CallbackRelay
import app.ads.callbacks.Dispatcher
import app.ads2.AdUtils
import app.concurrent.BackgroundTaskRunner
import app.concurrent.TaskBackend
import app.renrarix.RenraRixView
import app.dailyreward.DailyRewardView
import app.effects.ChatFlyCallback
import app.effects.FlyCallback
import app.share.ShareRewardHolder
import app.listeners.ApplyOverlayClickListener
import app.listeners.OverlayCardClickListener
import app.listeners.MainActivityDialogTask
import app.listeners.QuizStepRunnable
import app.listeners.PsychScrollListener
import app.listeners.ResultMenuListener
import app.listeners.ResultPageClickListener
import app.listeners.ScrollChangeListener
import app.media.MediaLoaderTask
import app.signals.TaskRunnable as SignalTaskRunnable
import sound.SoundPlayer
import app.text.TextSwitchCallback
import app.util.ActivityListener
import app.util.AdCloseCallback
import app.util.AdLoadedListener
import analytics.Analytics
import app.util.AppHelper
import androidx.core.view.ViewCompat
import app.util.LoadedListener
import prefs.PrefStore
import calendar.CalendarDate
import app.util.SettingsHolder
import text.StringFormatter
import utils.ActivityUtils
import app.jigsaw.ClickActionListener
import app.util3.concat2
import app.util3.concatThree
import app.widget.AutoScroller
import androidx.core.widget.ListViewCompat
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.WorkManagerImpl

/**
 * Holds an untyped payload and a selector. run() switches on taskId and casts payload to the type
 * that branch expects, so a mismatched pair fails with ClassCastException when it runs. Both
 * fields are fixed at construction, so an instance performs the same branch every time it runs.
 */
class TaskRunnable(@JvmField val payload: Any, val taskId: Int) : Runnable {

    // Runs queued tasks until none is left; a failing task hands the loop to a fresh thread
    private fun drainQueue() {
        // loggable and nanoTime are reassigned for each task, so timing from one task is never
        // carried into the next iteration.
        var loggable: Boolean
        var nanoTime: Long
        while (true) {
            // The payload never changes, so a payload that is not a BackgroundTaskRunner fails
            // this cast on the first pass.
            val runner = payload as BackgroundTaskRunner
            // The next task is fetched while holding the runner's monitor, so awaitNextTask is
            // called under the same lock as any other code synchronized on the runner. A null
            // result exits the loop and ends this thread's drain.
            val task = synchronized(runner) {
                runner.awaitNextTask()
            } ?: return
            // A task reaching this point must carry a queue; a null queue throws
            // NullPointerException here, before the task runs.
            val queue = task.queue!!
            // The FINE check is made once per task, so no timing is taken and no status strings
            // are built when that level is off.
            loggable = BackgroundTaskRunner.logger.isLoggable(Level.FINE)
            if (loggable) {
                nanoTime = System.nanoTime()
                j_2.b(task, queue, "starting")
            } else {
                // -1 only marks that no start time was taken; it is never read, because the later
                // uses are guarded by the same loggable flag.
                nanoTime = -1L
            }
            try {
                try {
                    // Any Throwable from runTask first reaches the inner catch. That catch submits
                    // this same runnable to the backend's executor and then rethrows, so the
                    // hand-off is already in place while this thread unwinds. The cast there
                    // requires the backend executor to be a ThreadPoolExecutor. The outer catch
                    // then reports the elapsed time and rethrows the same Throwable.
                    BackgroundTaskRunner.runTask(runner, task)
                } catch (e2: Throwable) {
                    (runner.backend.executor as ThreadPoolExecutor).execute(this)
                    throw e2
                }
            } catch (e: Throwable) {
                if (loggable) {
                    // The elapsed value is the difference from the per-task start. For example, a
                    // start of 1_000_000 and a current reading of 3_500_000 passes a 2_500_000 ns
                    // span.
                    j_2.b(task, queue, "failed a run in " + j_2.l(System.nanoTime() - nanoTime))
                }
                throw e
            }
            if (loggable) {
                // This is reached only when runTask returned normally; the loop then goes straight
                // back for the next task.
                j_2.b(task, queue, "finished run in " + j_2.l(System.nanoTime() - nanoTime))
            }
        }
    }

    /**
     * Dispatches on taskId, and every branch returns explicitly. Any selector outside 0..28,
     * including negative ones, falls into the else branch.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // Branch 0 reveals the large-piece thumbnails for the items carried by the
                // UiPostRunnable, then may show a progress toast.
                val post = payload as UiPostRunnable
                val controller = post.host
                val pieces = post.items
                // One AlphaAnimation instance is started on every thumbnail in the loop. All of
                // them fade from opaque to transparent together over 1200 ms and keep the
                // transparent end state because fillAfter is true. The single listener
                // UiDispatchTask(controller, 1) receives the animation's callbacks.
                var animation: Animation = AlphaAnimation(1.0f, 0.0f)
                animation.setDuration(1200)
                animation.setFillAfter(true)
                animation.setInterpolator(LinearInterpolator())
                animation.setRepeatCount(0)
                animation.setAnimationListener(UiDispatchTask(controller, 1))
                // Item i is paired with view i of controller.thumbnails, so thumbnails must hold
                // at least as many views as there are items, or the lookup fails.
                for (index in 0..pieces.size - 1) {
                    val piece = pieces.get(index) as JigsawPieceLarge
                    var context: Context = controller.activity
                    var resources: Resources = context.getResources()
                    var column = piece.column
                    var row = piece.row
                    // The drawable name joins column and then row; for example, column 2 and row 3
                    // give "gl_23". getIdentifier returns 0 when no drawable with that name exists
                    // in this package.
                    var identifier = resources.getIdentifier(
                        "gl_" + column + row, "drawable", context.getPackageName()
                    )
                    var views = controller.thumbnails
                    views.get(index).setImageResource(identifier)
                    var xTarget = views.get(index)
                    var offsetX = -controller.pieceOffsetX
                    // The position is the grid cell times the scale, minus the piece offset. For
                    // example, column 2 with scaleX 100 and pieceOffsetX 10 puts the view at x =
                    // 190.
                    xTarget.setX(piece.column * controller.scaleX + offsetX)
                    var yTarget = views.get(index)
                    var offsetY = -controller.pieceOffsetY
                    yTarget.setY(row * controller.scaleY + offsetY)
                    // The view is made visible before the fade starts, so the animation is seen
                    // running from full opacity.
                    views.get(index).setVisibility(View.VISIBLE)
                    views.get(index).startAnimation(animation)
                }
                var progress = JigsawState.currentProgress
                var workingIndex = progress.workingIndex
                var host = post.host
                // The toast appears only when the shared JigsawState progress has moved past this
                // host's own progress and currentPiece is non-zero. It formats currentPiece into
                // the string resource using the default locale.
                if (workingIndex > host.progress.workingIndex && progress.currentPiece != 0) {
                    Toast.makeText(
                        host.activity,
                        String.format(
                            Locale.getDefault(),
                            host.activity.getString(2131886723),
                            JigsawState.currentProgress.currentPiece
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                }
                return
            }
            1 -> {
                // Branch 1 plays the sound only while the controller is not yet initialized; once
                // the controller is initialized, this branch does nothing.
                if (!(payload as JigsawController).initialized) {
                    SoundPlayer.play(2131820562)
                }
                return
            }
            2 -> {
                // Branch 2 is the small-piece counterpart of branch 0. It uses "g_" drawables,
                // controller.pieceViews, tileWidth on both axes, spacing as the offset on both
                // axes, and UiDispatchTask(controller, 0) as the listener.
                val post = payload as UiPostRunnable
                val controller = post.host
                val pieces = post.items
                var animation: Animation = AlphaAnimation(1.0f, 0.0f)
                animation.setDuration(1200)
                animation.setFillAfter(true)
                animation.setInterpolator(LinearInterpolator())
                animation.setRepeatCount(0)
                animation.setAnimationListener(UiDispatchTask(controller, 0))
                for (index in 0..pieces.size - 1) {
                    val piece = pieces.get(index) as JigsawPieceSmall
                    var context: Context = controller.activity
                    var resources: Resources = context.getResources()
                    var column = piece.column
                    var row = piece.row
                    var identifier = resources.getIdentifier(
                        "g_" + column + row, "drawable", context.getPackageName()
                    )
                    var views = controller.pieceViews
                    views.get(index).setImageResource(identifier)
                    var xTarget = views.get(index)
                    var offsetX = -controller.spacing
                    // Both axes use tileWidth, so cells are square. For example, column 3 with
                    // tileWidth 80 and spacing 4 gives x = 3 × 80 − 4 = 236.
                    xTarget.setX(piece.column * controller.tileWidth + offsetX)
                    var yTarget = views.get(index)
                    var offsetY = -controller.spacing
                    yTarget.setY(row * controller.tileWidth + offsetY)
                    views.get(index).setVisibility(View.VISIBLE)
                    views.get(index).startAnimation(animation)
                }
                var progress = JigsawState.currentProgress
                var workingIndex = progress.workingIndex
                var host = post.host
                // Same toast rule as branch 0, comparing the shared progress with this host's
                // progress.
                if (workingIndex > host.progress.workingIndex && progress.currentPiece != 0) {
                    Toast.makeText(
                        host.activity,
                        String.format(
                            Locale.getDefault(),
                            host.activity.getString(2131886723),
                            JigsawState.currentProgress.currentPiece
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                }
                return
            }
            // Branches 3, 5 and 6 each just pass a null argument to onLoaded on their own listener
            // type.
            3 -> {
                (payload as SettingsHolder).onLoaded(null)
                return
            }
            4 -> {
                // Branch 4 tears down every queue in the loader's array, then the mode holder's
                // listener.
                val loader = payload as MediaLoaderTask
                val queues = loader.activity
                var length = queues.size
                for (index in 0..length - 1) {
                    val queue = queues[index]
                    // Each queue is released before its callback hears about the denial. The
                    // callback and owner are cleared right after, so a later pass over the same
                    // queue finds a null callback and notifies nothing.
                    queue.release(true)
                    var callback = queue.callback
                    if (callback != null) {
                        callback.onPermissionDenied(queue.target)
                        queue.callback = null
                        queue.owner = null
                    }
                }
                val holder = loader.mode
                // The listener is released only when present; a null listener goes straight to the
                // final clearing step.
                var listener = holder.d as ActivityListener?
                if (listener != null) {
                    listener.release()
                    holder.d = null
                }
                holder.f = null
                return
            }
            5 -> {
                (payload as LoadedListener).onLoaded(null)
                return
            }
            6 -> {
                (payload as AdLoadedListener).onLoaded(null)
                return
            }
            7 -> {
                // Branch 7 acts only while the callback's activity is still valid; otherwise it
                // does nothing.
                val callback = payload as AdCloseCallback
                if (ActivityUtils.isValid(callback.activity)) {
                    // The future is read from AdCloseCallback's companion, so it is shared by all
                    // instances. It is cancelled with interruption and set to null before
                    // quitIfAllowed runs, so a later callback finds nothing left to cancel.
                    var future = AdCloseCallback.future
                    if (future != null) {
                        future.cancel(true)
                        AdCloseCallback.future = null
                    }
                    callback.owner.quitIfAllowed()
                }
                return
            }
            8 -> {
                // Branch 8 picks a delegate worker by class name from the input data. It checks
                // the constraints of this work's stored WorkSpec and starts the delegate only when
                // they are met.
                val worker = payload as ConstraintTrackingWorker
                // orEmpty turns a missing key into an empty string, so the isEmpty check covers
                // both an absent and a blank class name.
                var className = worker.getInputData()
                    .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME").orEmpty()
                if (TextUtils.isEmpty(className)) {
                    r_2.d().c(ConstraintTrackingWorker.h, "No worker to delegate to.")
                    var failure = n_2()
                    worker.f.i(failure)
                } else {
                    // The factory is asked for an instance of className using the application
                    // context. A null result ends the branch the same way a missing name does.
                    var delegate =
                        worker.workerFactory.createWorkerWithDefaultFallback(worker.applicationContext, className, worker.b)
                    worker.g = delegate
                    if (delegate == null) {
                        r_2.d().b(ConstraintTrackingWorker.h, "No worker to delegate to.")
                        var failure = n_2()
                        worker.f.i(failure)
                    } else {
                        // The WorkSpec is read from the WorkManager database by this worker's id
                        // string. Without a stored spec there is nothing to track, so the branch
                        // ends there.
                        var workSpec = WorkManagerImpl.getInstance(worker.applicationContext)
                            .workDatabase.workSpecDao().getWorkSpec(worker.id.toString())
                        if (workSpec == null) {
                            var failure = n_2()
                            worker.f.i(failure)
                        } else {
                            var tracker = WorkConstraintsTracker(
                                worker.applicationContext,
                                worker.taskExecutor,
                                worker
                            )
                            // The tracker is given exactly one spec, this worker's own, so
                            // areAllConstraintsMet below answers only for this id.
                            tracker.replace(listOf(workSpec))
                            if (tracker.areAllConstraintsMet(worker.id.toString())) {
                                r_2.d().b(
                                    ConstraintTrackingWorker.h,
                                    concat2(
                                        "Constraints met for delegate ",
                                        className
                                    )
                                )
                                try {
                                    // startWork is called on the current thread. Its returned
                                    // future gets a SignalTaskRunnable listener with selector 12,
                                    // which runs on the worker's background executor once the
                                    // delegate's result is ready.
                                    var future = worker.g.startWork()
                                    future.addListener(
                                        SignalTaskRunnable(worker, false, future, 12),
                                        worker.backgroundExecutor
                                    )
                                } catch (e: Throwable) {
                                    // Only a throw from startWork itself lands here, not a later
                                    // failure carried by the future. It is logged together with
                                    // the class name and the exception.
                                    var logger = r_2.d()
                                    var tag = ConstraintTrackingWorker.h
                                    logger.b(
                                        tag,
                                        concatThree(
                                            "Delegated worker ",
                                            className,
                                            " threw exception in startWork."
                                        ), e
                                    )
                                    // The result is settled inside a synchronized block, and only
                                    // one of its two paths logs a retry message.
                                    synchronized(worker.c) {
                                        if (worker.d) {
                                            r_2.d().b(tag, "Constraints were unmet, Retrying.")
                                            worker.f.i(o_2())
                                        } else {
                                            worker.f.i(n_2())
                                        }
                                    }
                                }
                            } else {
                                r_2.d().b(
                                    ConstraintTrackingWorker.h,
                                    concatThree(
                                        "Constraints not met for delegate ",
                                        className,
                                        ". Requesting retry."
                                    )
                                )
                                // When constraints are not met, the delegate is created but never
                                // started; the branch logs and then records its outcome.
                                worker.f.i(o_2())
                            }
                        }
                    }
                }
                return
            }
            9 -> {
                // Branch 9 runs the drain loop on the current thread. It returns only when
                // awaitNextTask yields null, and it rethrows any task failure.
                drainQueue()
                return
            }
            10 -> {
                val callbacks = payload as AppCallbacks
                // Both casts, the target to ShareRewardHolder and its context to ChatActivity,
                // must hold, or the branch throws before touching the message list.
                val chat = (callbacks.target as ShareRewardHolder).context as ChatActivity
                var messages = chat.messages
                // Remove typing placeholders through the iterator so the loop survives the removal
                val iterator = messages.iterator()
                while (iterator.hasNext()) {
                    if ((iterator.next() as ChatMessage).type == 2) {
                        iterator.remove()
                    }
                }
                // When the input box is empty and the entry returned by StringFormatter.get(1,
                // messages) has type 0, that entry's content is moved back into the input and the
                // entry is removed from the list.
                if (TextUtils.isEmpty(chat.inputEdit.getText()) && (StringFormatter.get(
                        1,
                        messages
                    ) as ChatMessage).type == 0
                ) {
                    var message = StringFormatter.get(1, messages) as ChatMessage
                    chat.inputEdit.setText(message.content)
                    messages.remove(message)
                }
                // The adapter is notified after all removals, so the list redraws once for the
                // whole batch.
                chat.adapter.notifyDataSetChanged()
                chat.refreshCountText()
                val holder = callbacks.target as ShareRewardHolder
                var highlight = holder.rootView as View?
                if (highlight != null) {
                    // ofArgb interpolates in ARGB space from the resource colour down to 0, which
                    // is fully transparent, over 400 ms. The flash is skipped when rootView is
                    // null.
                    var animator = ObjectAnimator.ofArgb(
                        highlight,
                        "backgroundColor",
                        *intArrayOf(ContextCompat.getColor(highlight.getContext(), 2131100026), 0)
                    )
                    animator.setDuration(400)
                    animator.start()
                }
                var label = holder.popupTitle as TextView
                // Three views get the same highlight_pulse animation, each with its own callback
                // built around this runnable. The callbacks are Dispatcher 9 for the title,
                // AdCallbackHub 20 for the description and AppCallbacks 20 for the icon.
                var labelCallback = Dispatcher(this, 9)
                AppHelper.startViewAnimation(
                    holder.context as ChatActivity,
                    label,
                    R.anim.highlight_pulse,
                    null as Animation?,
                    labelCallback
                )
                var typeText = holder.popupDescription as TextView
                var typeCallback =
                    AdCallbackHub(this, 20)
                AppHelper.startViewAnimation(
                    holder.context as ChatActivity,
                    typeText,
                    R.anim.highlight_pulse,
                    null as Animation?,
                    typeCallback
                )
                var icon = holder.popupTsRoundImg as ImageView
                var iconCallback =
                    AppCallbacks(this, 20)
                AppHelper.startViewAnimation(
                    holder.context as ChatActivity,
                    icon,
                    R.anim.highlight_pulse,
                    null as Animation?,
                    iconCallback
                )
                // The fly animation runs for 600 ms from popupTsRoundNext toward popupTsFire, with
                // countView as the third view. It reports through ChatFlyCallback selectors 0 and
                // 1.
                AppHelper.animateFlyTo(
                    holder.popupTsRoundNext as LinearLayout,
                    holder.popupTsFire as LinearLayout,
                    holder.countView as TextView, 600, ChatFlyCallback(this, 0), ChatFlyCallback(this, 1),
                    true
                )
                return
            }
            11 -> {
                val hub = payload as Dispatcher
                // Branch 11 applies the chat highlight sequence to a quiz.SettingsHolder: an
                // optional background flash, three pulses, then two fly animations.
                var highlight: View? = (hub.target as quiz.SettingsHolder).highlightView
                if (highlight != null) {
                    var animator = ObjectAnimator.ofArgb(
                        highlight,
                        "backgroundColor",
                        *intArrayOf(ContextCompat.getColor(highlight.getContext(), 2131100026), 0)
                    )
                    animator.setDuration(400)
                    animator.start()
                }
                val holder = hub.target as quiz.SettingsHolder
                var title = holder.titleView
                var titleCallback = TextSwitchCallback(this, 9)
                AppHelper.startViewAnimation(
                    holder.activity,
                    title,
                    R.anim.highlight_pulse,
                    null as Animation?,
                    titleCallback
                )
                var subtitle = holder.subtitleView
                var subtitleCallback =
                    Dispatcher(this, 22)
                AppHelper.startViewAnimation(
                    holder.activity,
                    subtitle,
                    R.anim.highlight_pulse,
                    null as Animation?,
                    subtitleCallback
                )
                var icon = holder.buttonView
                var iconCallback =
                    AppCallbacks(this, 22)
                AppHelper.startViewAnimation(
                    holder.activity,
                    icon,
                    R.anim.highlight_pulse,
                    null as Animation?,
                    iconCallback
                )
                var leftStart = holder.leftStart
                var leftEnd = holder.leftEnd
                var leftStartCallback = FlyCallback(this, 0)
                var leftEndCallback = FlyCallback(this, 1)
                // The left fly runs for 400 ms with the flag true, and the right one runs for 600
                // ms with the flag false. Each reports through its own pair of FlyCallback
                // selectors, 0 and 1 on the left and 2 and 3 on the right.
                AppHelper.animateFlyTo(
                    leftStart,
                    leftEnd,
                    holder.leftTarget, 400, leftStartCallback,
                    leftEndCallback,
                    true
                )
                var rightStart = holder.rightStart
                var rightEnd = holder.rightEnd
                var rightStartCallback = FlyCallback(this, 2)
                var rightEndCallback = FlyCallback(this, 3)
                AppHelper.animateFlyTo(
                    rightStart,
                    rightEnd,
                    holder.rightTarget, 600, rightStartCallback,
                    rightEndCallback,
                    false
                )
                return
            }
            12 -> {
                // Branch 12 is one frame of auto-scrolling. It does nothing once helper.animating
                // is false; otherwise it either stops or scrolls and posts itself again.
                val helper = payload as AutoScroller
                if (helper.animating) {
                    val needsReset = helper.needsReset
                    var scroller = helper.scroller
                    // A pending reset restarts the timing. The start time and the last-delta time
                    // both become now, a stopTime of -1 means no stop has been requested, and
                    // stopValue becomes 0.5.
                    if (needsReset) {
                        helper.needsReset = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis().also { scroller.startTime = it }
                        scroller.stopTime = -1
                        scroller.deltaTime = startTime
                        scroller.stopValue = 0.5f
                    }
                    // && binds tighter than ||, so scrolling stops when a requested stop's
                    // ramp-down has fully passed, or when shouldAnimate() reports false. For
                    // example, stopTime 1000 with rampDownDuration 500 stops at the first frame
                    // after time 1500.
                    if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !helper.shouldAnimate()) {
                        helper.animating = false
                    } else {
                        var needsCancel = helper.needsCancel
                        var target = helper.target
                        // needsCancel is cleared before the event is sent, so each request yields
                        // one cancel event. Action 3 is MotionEvent.ACTION_CANCEL at coordinates
                        // 0,0, and the event is recycled once the target has handled it.
                        if (needsCancel) {
                            helper.needsCancel = false
                            var uptimeMillis = SystemClock.uptimeMillis()
                            var eventTime = uptimeMillis
                            // Cancel the touch gesture in progress before scrolling
                            var event = MotionEvent.obtain(uptimeMillis, eventTime, 3, 0.0f, 0.0f, 0)
                            target.onTouchEvent(event)
                            event.recycle()
                        }
                        // A deltaTime of 0 means the reset step has not stored a start time, so
                        // the branch throws instead of computing an elapsed time from zero.
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        var currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        var value = scroller.valueAt(currentAnimationTimeMillis)
                        var elapsed = currentAnimationTimeMillis - scroller.deltaTime
                        scroller.deltaTime = currentAnimationTimeMillis
                        // The factor 4v − 4v² is 0 at v = 0 and at v = 1, and it peaks at 1 when v
                        // = 0.5. For example, v = 0.25 gives 0.75, so 16 ms elapsed with
                        // scroller.deltaY 20 gives 16 × 0.75 × 20 = 240. toInt() truncates the
                        // result toward zero.
                        var deltaY = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.deltaY).toInt()
                        // A zero delta at either end of the curve scrolls nothing for that frame,
                        // but the loop still continues.
                        ListViewCompat.scrollListBy(helper.listView, deltaY)
                        // Posting this same runnable for the next animation frame keeps scrolling
                        // going until the stop check above clears animating.
                        ViewCompat.postOnAnimation(target, this)
                    }
                }
                return
            }
            13 -> {
                val handler = payload as ApplyOverlayClickListener
                // Branches 13 and 14 share one pattern. While the activity is valid, they log
                // "WPG" with a position tag, cancel and clear the activity's pending future, start
                // MainActivity, then call onBackPressed.
                if (ActivityUtils.isValid(handler.activity)) {
                    var bundle: Bundle = StringFormatter.bundleOf(
                        "pos",
                        "A_O_P_G"
                    )
                    val activity = handler.activity
                    Analytics.log(activity, "WPG", bundle)
                    var future = activity.checkFuture
                    if (future != null) {
                        future.cancel(true)
                        activity.checkFuture = null
                    }
                    // MainActivity is started before onBackPressed runs, so the new screen is
                    // requested before the current one handles back.
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.onBackPressed()
                }
                return
            }
            14 -> {
                val listener = payload as OverlayCardClickListener
                if (ActivityUtils.isValid(listener.activity)) {
                    var bundle: Bundle = StringFormatter.bundleOf(
                        "pos",
                        "A_O_PP_P_G"
                    )
                    val activity = listener.activity
                    Analytics.log(activity, "WPG", bundle)
                    var future = activity.pendingFuture
                    if (future != null) {
                        future.cancel(true)
                        activity.pendingFuture = null
                    }
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.onBackPressed()
                }
                return
            }
            15 -> {
                val activity = payload as BibleShareActivity
                // Branch 15 shrinks shareView uniformly so that its height fits the content
                // height. For example, height 2000 with content height 1500 gives a scale of 0.75.
                // A view that already fits keeps its current scale, so it is never enlarged; a
                // height of 0 is never scaled.
                var height = activity.shareView.getHeight()
                var contentHeight = AppHelper.getContentHeight(activity)
                if (height > contentHeight) {
                    var scale = contentHeight.toFloat() / height
                    activity.shareView.scaleX = scale
                    activity.shareView.scaleY = scale
                }
                return
            }
            16 -> {
                val activity = payload as DailyCommActivity
                // Branch 16 follows the same log, cancel and start pattern, but builds its Bundle
                // directly, relaunches DailyCommActivity itself and does not call onBackPressed.
                if (ActivityUtils.isValid(activity)) {
                    var bundle = Bundle()
                    bundle.putString("pos", "DC_A_O_P_G")
                    Analytics.log(activity, "WPG", bundle)
                    var refreshTask = activity.refreshTask
                    if (refreshTask != null) {
                        refreshTask.cancel(true)
                        activity.refreshTask = null
                    }
                    activity.startActivity(Intent(activity, DailyCommActivity::class.java))
                }
                return
            }
            17 -> {
                val activity = payload as DailyDevotionActivity
                // Branches 17, 22 and 23 share one rule. When the scroll view can scroll, a
                // scroll-change listener wrapping this runnable is attached. Otherwise the native
                // ad is loaded at once into the activity's container.
                if (AppHelper.isScrollable(activity.scrollView)) {
                    val listener =
                        ScrollChangeListener(
                            this,
                            0
                        )
                    activity.scrollView.getViewTreeObserver().addOnScrollChangedListener(listener)
                } else {
                    activity.secondBannerAd =
                        AdUtils.loadNativeAd(activity.secondAdContainer, "N_DL_DV_E", activity)
                }
                return
            }
            18 -> {
                val task = payload as MainActivityDialogTask
                val activity = task.activity
                var overlay = activity.overlayView
                // The DailyRewardView is stored on the activity before claimDailyReward is called
                // through it. A CallbackRelay with selector 11, wrapping this runnable, is its
                // callback.
                var relay = CallbackRelay(this, 11)
                activity.floatingCard = DailyRewardView(overlay, relay)
                task.activity.floatingCard.claimDailyReward()
                return
            }
            19 -> {
                val task = payload as MainActivityDialogTask
                val activity = task.activity
                var banner = activity.bottomBanner
                // Branch 19 stores a RenraRixView built on the bottom banner with argument 3, then
                // shows it through the activity field.
                activity.popupHelper = RenraRixView(banner, 3)
                task.activity.popupHelper.show()
                return
            }
            20 -> {
                // Branch 20 is the runnable that branch 21 posts, so its payload is that outer
                // TaskRunnable. The activity is reached through the outer runnable's
                // ClickActionListener payload.
                val outer = payload as TaskRunnable
                val activity = (outer.payload as ClickActionListener).target as MainActivity
                var overlay = activity.overlayView
                val backend =
                    TaskBackend(this, 10)
                activity.floatingCard = DailyRewardView(overlay, backend)
                ((outer.payload as ClickActionListener).target as MainActivity).floatingCard.claimDailyReward()
                return
            }
            21 -> {
                val provider = payload as ClickActionListener
                // The work moves onto the UI thread by posting a new TaskRunnable(this, 20), and
                // only while the activity is still valid.
                if (ActivityUtils.isValid(provider.target as MainActivity)) {
                    (provider.target as MainActivity).runOnUiThread(TaskRunnable(this, 20))
                }
                return
            }
            22 -> {
                val activity = payload as MorningAndNightPrayerActivity
                if (AppHelper.isScrollable(activity.scrollView)) {
                    val listener =
                        ScrollChangeListener(
                            this,
                            1
                        )
                    activity.scrollView.getViewTreeObserver().addOnScrollChangedListener(listener)
                } else {
                    activity.adLoader2 = AdUtils.loadNativeAd(activity.adContainer2, "N_M_N_P_E", activity)
                }
                return
            }
            23 -> {
                val activity = payload as PsychologicalResultActivity
                if (AppHelper.isScrollable(activity.scrollView)) {
                    val listener = PsychScrollListener(this)
                    activity.scrollView.getViewTreeObserver().addOnScrollChangedListener(listener)
                } else {
                    activity.nativeAd = AdUtils.loadNativeAd(activity.adContainer, "N_P_R_E", activity)
                }
                return
            }
            24 -> {
                // Branch 24 fades the quiz timer's inner view from alpha 0 to 0.8 over 500 ms,
                // which stops short of full opacity.
                val animator = ObjectAnimator.ofFloat(
                    (payload as QuizStepRunnable).parent.timerInner,
                    "alpha",
                    *floatArrayOf(0.0f, 0.8f)
                )
                animator.setDuration(500)
                animator.start()
                return
            }
            25 -> {
                val runnable = payload as SignalTaskRunnable
                // Branch 25 delivers an answer string to the first button whose answer matches
                // exactly. If nothing matches, nothing happens. The true/false mode decides
                // whether handleTfAnswer or handleAnswer receives the button.
                val quiz = runnable.second as QuizActivity
                var trueFalse = quiz.isTrueFalse
                val answer = runnable.first as String
                if (trueFalse) {
                    var iterator = quiz.answerButtons.iterator()
                    while (iterator.hasNext()) {
                        val btn = iterator.next() as CtrQuizItemBtn
                        // The answer string is the receiver of equals, so a button with a null
                        // answer simply fails to match.
                        if (answer.equals(btn.answer)) {
                            quiz.handleTfAnswer(btn)
                            break
                        }
                    }
                } else {
                    // Same exact-match search as the true/false path. break stops after the first
                    // matching button, even if several buttons share that answer.
                    for (btn in quiz.answerButtons as List<CtrQuizItemBtn>) {
                        if (answer.equals(btn.answer)) {
                            quiz.handleAnswer(btn)
                            break
                        }
                    }
                }
                return
            }
            26 -> {
                val runnable = payload as SignalTaskRunnable
                val readResult = runnable.second as ReadResultActivity
                // Branch 26 acts only while the activity is not destroyed. It shows a banner built
                // with argument 4, then writes a preference whose key joins a fixed prefix with
                // AppHelper.formatDate of the CalendarDate in runnable.first.
                if (!readResult.destroyed) {
                    var banner = readResult.bannerView
                    readResult.bannerAd = RenraRixView(banner, 4)
                    val current = runnable.second as ReadResultActivity
                    current.bannerAd.show()
                    PrefStore.put(
                        current,
                        "FILE_NAME_PRAYER_COUNT",
                        "Bible" + AppHelper.formatDate(runnable.first as CalendarDate),
                        true as Boolean,
                        false as Boolean
                    )
                }
                return
            }
            27 -> {
                // Branch 27 builds the result page's menu popup directly, and only while the page
                // is not destroyed.
                val proxy = payload as app.task.UiDispatchTask
                val resultPage = proxy.payload as ResultPageActivity
                if (!resultPage.isDestroyed) {
                    var anchor = resultPage.anchorView
                    var dismissListener = ResultMenuListener(this, 0)
                    var popup = RenraRixView()
                    // The five item IDs are matched by four arrays of five empty slots each, and
                    // all of them are assigned before initViews() runs. selectedIndex comes from
                    // the proxy's position, and the activity comes from the anchor's context.
                    popup.itemIds = intArrayOf(
                        R.id.fun_menu_action_1,
                        R.id.fun_menu_action_2,
                        R.id.fun_menu_action_3,
                        R.id.fun_menu_action_4,
                        R.id.fun_menu_action_5
                    )
                    popup.itemViews = arrayOfNulls<View>(5)
                    popup.labelViews = arrayOfNulls<TextView>(5)
                    popup.actionButtons = arrayOfNulls<Button>(5)
                    popup.animViews = arrayOfNulls<LottieAnimationView>(5)
                    popup.rootView = anchor
                    popup.selectedIndex = proxy.position
                    popup.activity = anchor.getContext() as Activity
                    popup.initViews()
                    // onDismiss is attached after initViews. The popup is stored as the page's
                    // adController before show() is called through that field.
                    popup.onDismiss = dismissListener
                    resultPage.adController = popup
                    (resultPage.adController).show()
                }
                return
            }
            28 -> {
                val listener = payload as ResultPageClickListener
                if (ActivityUtils.isValid(listener.activity)) {
                    // Branch 28 logs with tag "R_A_O_P_G", cancels the page's pending task, starts
                    // MainActivity, then calls onBackPressed on the page.
                    var bundle: Bundle = StringFormatter.bundleOf(
                        "pos",
                        "R_A_O_P_G"
                    )
                    Analytics.log(listener.activity, "WPG", bundle)
                    val activity = listener.activity
                    activity.cancelPendingTask()
                    var context = listener.activity as Context
                    var target = listener.activity
                    context.startActivity(Intent(target, MainActivity::class.java))
                    listener.activity.onBackPressed()
                }
                return
            }
            else -> {
                // Every other selector repeats branch 28 with tag "R_C_A_O_P_G", but does not call
                // onBackPressed.
                val listener = payload as ResultPageClickListener
                if (ActivityUtils.isValid(listener.activity)) {
                    var bundle: Bundle = StringFormatter.bundleOf(
                        "pos",
                        "R_C_A_O_P_G"
                    )
                    Analytics.log(listener.activity, "WPG", bundle)
                    val activity = listener.activity
                    activity.cancelPendingTask()
                    var context = listener.activity as Context
                    var target = listener.activity
                    context.startActivity(Intent(target, MainActivity::class.java))
                }
                return
            }
        }
    }
}

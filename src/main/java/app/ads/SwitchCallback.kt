/*
 * Routes many unrelated library and app callbacks through one class: each callback casts `target`
 * to the type it needs, and callbacks that serve several purposes branch on `kind`. Callers must
 * pair each target with a kind that matches the callback they register it for, because a
 * mismatched cast fails at run time. The two immutable fields are the only state. Some paths chain
 * instances: database cleanup passes a new `SwitchCallback(store, 6)` as a row reader, and model
 * loading parses a weight file, builds a runner and hands it to per-task callbacks.
 */
package app.ads

import actions.ActionCallback

import analytics.EventTime
import analytics.MetricsListener

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.inputmethod.InputContentInfo

import androidx.core.widget.NestedScrollView

import app.ads.util.CallbackDispatcher
import app.ads2.AdUtils
import app.jigsaw.AnimatorEndListener
import app.jigsaw.ComponentContainer
import app.listeners.AnimatorCancelListener
import app.shield.CrashShield

import com.applovin.impl.tl
import com.chartboost.sdk.impl.w1_2
import com.code.bibleproject.R
import com.code.bibleproject.activity.BookSelectActivity
import com.code.bibleproject.activity.ChatActivity
import com.code.bibleproject.activity.StartPlanActivity
import com.code.bibleproject.activity.VIPActivity
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.unity3d.ads.IUnityAdsTokenListener

import compat.ContentInfoBuilder
import compat.ContentInfoBuilderImpl
import compat.ViewCompatTags

import components.ComponentFactory
import components.Qualified

import content.AdLoadedListener

import core.FirebaseApp

import decoder.DecoderCounters

import display.DisplayListener

import download.DownloadCallback
import download.FileDownloadTask

import extractor.StreamMetadata
import extractor.TimestampConverter

import handlers.MultiHandler

import heartbeat.HeartBeatConsumer
import heartbeat.HeartBeatController

import inputcompat.InputContentInfoWrapper
import inputinfo.InputContentInfoImpl
import inputmethod.CommitContentListener

import metrics.ClientMetrics
import metrics.DropReason

import ml.ModelManager
import ml.ModelRunner
import ml.ModelTask
import ml.Tensor

import model.MetricsBuilder

import persistence.RowFunction
import persistence.SqlEventStore

import platforminfo.UserAgentSource

import player.ComponentListener
import player.DeviceInfo
import player.MediaFormat
import player.MediaMetadata
import player.PlayerListener

import records.ResultRecord

import review.ReviewHelper

import runtime.MultiCallback
import runtime.TransportTarget

import scheduling.MetricsUploader
import scheduling.WorkInitializer

import source.LoadEventInfo
import source.PlaybackParams

import sync.GuardedSection

import tabs.TabConfigurator
import tabs.TabItem

import tasks.TaskCallback

import text.CueGroup

import util.ListenerEvent
import util.Logger
import util.MathUtil

import video.FrameReleaseHelper

import widget.ContentEditText

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.Executor

import kotlin.math.abs

import org.json.JSONObject

/**
 * `target` is cast to a different type in each override, so a wrong target throws
 * ClassCastException. `kind` is read only by onComplete, invoke(t), onSuccess, execute and apply;
 * every other callback ignores it.
 */
class SwitchCallback(@JvmField val target: Any, @JvmField val kind: Int) :
    NativeAd.OnNativeAdLoadedListener, GuardedSection, RowFunction, DownloadCallback, ListenerEvent,
    ComponentFactory, OnSuccessListener<Any?>, TimestampConverter, TabConfigurator, CommitContentListener,
    ScrollListener, OnCompleteListener<Any?>, ActionCallback, DisplayListener, com.applovin.impl.sdk.c_2.b_2,
    IUnityAdsTokenListener {

    /**
     * The event time is discarded, so this behaves exactly like the primary constructor.
     */
    constructor(eventTime: EventTime, target: Any, kind: Int) : this(target, kind)

    /**
     * Keeps only the load data, with kind 13. invoke(t) then copies its dataType into the
     * listener's lastDataType; the event time, load info, error and cancel flag are dropped.
     */
    constructor(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: PlaybackParams,
        error: IOException,
        wasCanceled: Boolean
    ) : this(mediaLoadData, 13)

    override fun a(event: com.applovin.impl.sdk.c_2.a_2) {
        // Forwards the event to the static handler, passing the target as its receiver.
        com.applovin.impl.sdk.d_2.d(target as com.applovin.impl.sdk.d_2, event)
    }

    /**
     * A null token is passed on as an empty string, so onSuccess always receives a non-null value.
     */
    override fun onUnityAdsTokenReady(p0: String?) { (target as SignalCallbacks).onSuccess(p0 ?: "") }

    /**
     * Builds the heartbeat controller from container dependencies, using `target` as the qualifier
     * that selects the executor. Context and executor may come back null, but a missing app
     * instance makes the non-null cast throw.
     */
    override fun createComponent(container: ComponentContainer): Any? {
        val appContext = container.get(Context::class.java) as Context?
        val googleApp = container.get(FirebaseApp::class.java) as FirebaseApp
        return HeartBeatController(
            appContext,
            googleApp.getPersistenceKey(),
            container.getProvider(HeartBeatConsumer::class.java),
            container.getDeferred(UserAgentSource::class.java),
            container.getQualified(target as Qualified) as Executor?
        )
    }

    override fun setTitleForIndex(tabLayout: TabItem, position: Int) {
        val activity = target as BookSelectActivity
        // Only positions 0 to 2 get a title; any other position leaves the tab text unchanged.
        when (position) {
            0 -> tabLayout.setText(activity.getString(2131886091))
            1 -> tabLayout.setText(activity.getString(2131886095))
            2 -> tabLayout.setText(activity.getString(2131887073))
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 23 just fires the dispatcher. Otherwise the review info is stored only on success,
        // so a failed task keeps the previous value.
        if (kind == 23) {
            (target as CallbackDispatcher).invoke()
        } else {
            val helper = target as ReviewHelper
            if (task.isSuccessful) helper.reviewInfo = task.result as ReviewInfo?
        }
    }

    /**
     * Sets the header's look from `factor`, which is scrollX divided by the header height, capped
     * at 1. Example: height 200 and scrollX 150 give 0.75, which is above 0.5, so the header turns
     * white, shows ic_back and takes alpha 0.75. When scrollX equals scrollY, neither branch runs
     * and only the ad checks apply.
     */
    override fun onScrolled(v: NestedScrollView, scrollX: Int, scrollY: Int) {
        val activity = target as StartPlanActivity
        var factor: Float
        val navHeight = activity.headerLayout.height
        // Scrolling back to x = 0 restores full opacity before the branches, which may then change
        // it again.
        if (scrollX == 0) activity.headerLayout.alpha = 1f
        if (scrollX > scrollY) {
            factor = (scrollX.toFloat() / navHeight).let { if (it > 1f) 1f else it }
            if (factor > 0.5f) {
                activity.headerLayout.setBackgroundColor(activity.resources.getColor(R.color.white))
                activity.headerIcon.setImageResource(R.drawable.ic_back)
                activity.headerLayout.alpha = factor
            } else if (abs(factor - 0.5f) < 1e-08) {
                activity.headerLayout.setBackgroundColor(activity.resources.getColor(R.color.white))
                activity.headerIcon.setImageResource(R.drawable.ic_back)
                ObjectAnimator.ofFloat(activity.headerLayout, "alpha", 0f, factor).apply {
                    duration = 500
                    addListener(AnimatorCancelListener(1))
                    start()
                }
            }
        }
        if (scrollX < scrollY) {
            factor = (scrollX.toFloat() / navHeight).let { if (it > 1f) 1f else it }
            if (factor > 0.5f) {
                activity.headerLayout.setBackgroundColor(activity.resources.getColor(R.color.white))
                activity.headerIcon.setImageResource(R.drawable.ic_back)
                activity.headerLayout.alpha = factor
            } else if (abs(factor - 0.5f) < 1e-08) {
                ObjectAnimator.ofFloat(activity.headerLayout, "alpha", factor, 1f).apply {
                    duration = 500
                    addListener(AnimatorEndListener(activity, 3))
                    start()
                }
            } else {
                // A factor below 0.5 while scrollX is less than scrollY switches to the primary
                // colour with the alternate icon at full opacity.
                activity.headerLayout.setBackgroundColor(activity.resources.getColor(R.color.colorPrimary))
                activity.headerIcon.setImageResource(R.drawable.ic_back2)
                activity.headerLayout.alpha = 1f
            }
        }
        // An ad loads only while the bottom bar is on screen and none is shown yet.
        val needShowAds = !activity.isBackShown && activity.bottomBar.getGlobalVisibleRect(
            activity.visibleRect
        )
        if (needShowAds) {
            activity.countdownTimer = AdUtils.loadNativeAd(activity.bottomBar, "N_P_M", activity)
            // The flag is set only when loading returned a view, so a failed load is retried on
            // the next scroll event.
            if (activity.countdownTimer != null) {
                activity.isBackShown = true
            }
        }
        // When the current ad is valid and the shown view is a RecommendNadView still on screen,
        // the old view is destroyed before a new one loads. This check runs on every scroll event
        // while those conditions hold.
        if (AdUtils.isCurrentAdValid() && activity.isBackShown && activity.countdownTimer is RecommendNadView && activity.bottomBar.getGlobalVisibleRect(
                activity.visibleRect
            )
        ) {
            activity.countdownTimer?.destroy()
            activity.countdownTimer = AdUtils.loadNativeAd(activity.bottomBar, "N_P_M", activity)
            if (activity.countdownTimer != null) {
                activity.isBackShown = true
            }
        }
    }

    /**
     * Hands a result intent back to the caller, then closes the screen.
     */
    override fun invoke() {
        val activity = target as VIPActivity
        val intent = Intent(activity, ChatActivity::class.java)
        intent.putExtra("RESULT_OPEN_VIP", com.facebook.appevents.h_2.y(activity))
        // The result is set before onBackPressed so that the finishing activity delivers RESULT_OK
        // with the intent.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.onBackPressed()
    }

    override fun scaleTimestamp(timestamp: Long): Long {
        val metadata = target as StreamMetadata
        // Converts microseconds to a sample index, clamped to [0, totalSamples − 1]. Example:
        // 2,000,000 µs at 44,100 Hz gives 88,200; with only 50,000 samples it is clamped to
        // 49,999. The multiplication comes before the division so precision is kept.
        return MathUtil.constrainValue(timestamp * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun onDisplayChanged(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            // At 60 Hz this gives 16,666,666 ns, and the offset below is 80 % of that: 13,333,332
            // ns.
            helper.vsyncDurationNs = (1E09 / display.refreshRate).toLong()
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // With no display, both timings are set to the same sentinel value instead of derived
            // numbers.
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun invoke(t: Any?) {
        // `kind` picks the listener method, and `target` carries its payload. Kinds 8 to 12 notify
        // a PlayerListener; 13 and 14 update a MetricsListener field; any other kind is treated as
        // decoder counters.
        when (kind) {
            12 -> (t as PlayerListener).onDeviceInfoChanged(target as DeviceInfo)
            11 -> (t as PlayerListener).onMetadata(target as Metadata)
            9 -> (t as PlayerListener).onCues(target as CueGroup)
            8 -> (t as PlayerListener).onMediaMetadataChanged(target as MediaMetadata)
            // Kind 10 reads the metadata from the player held by the target at dispatch time, not
            // from a stored value.
            10 -> (t as PlayerListener).onMediaMetadataChanged((target as ComponentListener).player.mediaMetadata)
            13 -> {
                val exoPlayerImpl = t as MetricsListener
                exoPlayerImpl.lastDataType = (target as PlaybackParams).dataType
            }

            14 -> {
                val exoPlayerImpl = t as MetricsListener
                exoPlayerImpl.pendingFormat = target as MediaFormat
            }

            else -> {
                val exoPlayerImpl = t as MetricsListener
                // Adds the counts to the listener's running totals, so repeated calls accumulate
                // rather than overwrite.
                exoPlayerImpl.droppedFrames += (target as DecoderCounters).droppedBuffers
                exoPlayerImpl.playedFrames += target.renderedBuffers
            }
        }
    }

    override fun commitContent(d: InputContentInfoWrapper, info: Int, args: Bundle?): Boolean {
        var bundle = args
        val sdkInt = Build.VERSION.SDK_INT
        // On API 25 and later, bit 1 of the flags means permission must be granted before the
        // content is read. If requesting it fails, the commit is rejected with false.
        if (sdkInt >= 25 && info and 1 != 0) {
            try {
                (d.impl as InputContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val infoCompat = (d.impl as InputContentInfoImpl).unwrap() as InputContentInfo?
            bundle = if (bundle == null) {
                Bundle()
            } else {
                // The incoming bundle is copied, so the caller's args are never modified when the
                // content info is added.
                Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", infoCompat)
        }
        val qInfo = d.impl as InputContentInfoImpl
        val clipData = ClipData(qInfo.getDescription(), ClipData.Item(qInfo.getContentUri()))
        // API 31 and later use the AdLoadedListener builder. Older versions fill the compat
        // builder directly, and both get source 2.
        val builder: ContentInfoBuilder = if (sdkInt >= 31) AdLoadedListener(clipData, 2) else ContentInfoBuilderImpl(0).apply {
            clip = clipData
            source = 2
        }
        builder.setLinkUri(qInfo.getLinkUri())
        builder.setExtras(bundle)
        // Returns true only when performReceiveContent returns null.
        return ViewCompatTags.performReceiveContent(target as ContentEditText, builder.build()) == null
    }

    override fun onSuccess(x: Any?) {
        // Kind 18 forwards to the success handler; any other kind treats the result as
        // AppSetIdInfo for the platform helper.
        when (kind) {
            18 -> w1_2.a(target as ChartboostSuccessHandler, x)
            else -> com.vungle.ads.internal.platform.b_2.b(target as com.vungle.ads.internal.platform.b_2, x as AppSetIdInfo?)
        }
    }

    /**
     * Runs one database job chosen by `kind`. Each job holds its own transaction, which commits
     * only if no exception escapes, because endTransaction in finally rolls back otherwise. Only
     * kinds 1 and 2 return a value.
     */
    override fun execute(): Any? {
        when (kind) {
            1 -> {
                val store = target as SqlEventStore
                // The builder starts empty; MultiHandler fills it from the dropped-event rows
                // grouped in metricsBySource.
                val builder = MetricsBuilder(6, false)
                builder.timeWindow = null
                builder.sourceMetrics = ArrayList()
                builder.globalMetrics = null
                builder.appNamespace = ""
                val metricsBySource = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                val metrics = try {
                    val result = SqlEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        MultiHandler(store, metricsBySource, builder, 4)
                    ) as ClientMetrics?
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            // Expires old events. Example: time 1,000,000 ms with a max age of 600,000 ms gives a
            // cutoff of 400,000, so events stamped below that are counted and then deleted.
            // Returns the number of deleted rows.
            2 -> {
                val store = target as SqlEventStore
                val cutoff = store.clock.getTime() - store.config.maxEventAgeMs
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted = try {
                    val selectionArgs = arrayOf(cutoff.toString())
                    // Record every expired event as dropped before removing it
                    SqlEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            selectionArgs
                        ),
                        SwitchCallback(store, 6)
                    )
                    // The same argument array is used for the count and the delete, so both act on
                    // exactly the same set of rows inside one transaction.
                    val count = database.delete("events", "timestamp_ms < ?", selectionArgs)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            // Clears the dropped-event counters and stamps the upload time together, so neither
            // change is committed without the other.
            3 -> {
                val store = (target as MetricsUploader).metricsStore as SqlEventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // Fetches the transport targets in a transaction and schedules each one once with
                // the arguments 1 and false.
                val initializer = target as WorkInitializer
                for (transportTarget in (initializer.store as SqlEventStore).inTransaction(MultiCallback(16)) as Iterable<TransportTarget>) {
                    initializer.scheduler.schedule(transportTarget, 1, false)
                }
            }
        }

        return null
    }

    override fun apply(value: Any?): Any? {
        return when (kind) {
            // Row reader for the kind 2 cleanup query: column 0 is the expired count and column 1
            // the transport name. An empty cursor records nothing, and the result is always null.
            6 -> {
                val cursor = value as Cursor
                val store = target as SqlEventStore
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val transportName = cursor.getString(1)
                    store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                }
                null
            }
            // Kind 25 passes the value through unchanged, only casting it.
            25 -> {
                value as ResultRecord?
            }
            else -> {
                com.applovin.impl.sdk.ad.b_2.V(target as com.applovin.impl.sdk.ad.e_2, value as tl?)
            }
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        val nativeAdHolder = target as NativeAdHolder
        // The previous ad is destroyed before it is replaced, so the holder keeps at most one live
        // ad.
        val oldNativeAd = nativeAdHolder.nativeAd
        if (oldNativeAd != null) {
            oldNativeAd.destroy()
        }
        nativeAdHolder.nativeAd = ad
        val responseInfo = ad.responseInfo
        // A missing response info leaves the network name empty rather than null.
        val mediationAdapterClassName = responseInfo?.mediationAdapterClassName ?: ""
        val slot = nativeAdHolder.layoutHolder.target as NativeAdSlot
        // Marks the slot loaded with state 3 and the current time. The loaded callback is notified
        // only if one is set.
        slot.state = 3
        slot.loadedTime = System.currentTimeMillis()
        slot.networkName = mediationAdapterClassName
        slot.loadedCallback?.logActivityEvent(mediationAdapterClassName)
    }

    // File layout: 4-byte little-endian header length, a JSON header mapping tensor
    // names to their shapes, then the little-endian float data of each tensor in name order.
    override fun loadRulesFromFile(file: File) {
        // `target` is the list of tasks that will receive the model built from this file.
        val list = target as ArrayList<ModelTask>
        // Parsing is skipped entirely while ModelManager is shielded, and any Throwable during
        // parsing is reported to the shield.
        val blockMap = if (!CrashShield.isShielded(ModelManager::class.java)) {
            try {
                try {
                    val stream = FileInputStream(file)
                    val available = stream.available()
                    val dFile = DataInputStream(stream)
                    val buffer = ByteArray(available)
                    dFile.readFully(buffer)
                    dFile.close()
                    var offset: Int
                    // Files shorter than 4 bytes, or shorter than the declared header, give no
                    // model. Example: a header length of 20 puts the first tensor at offset 24.
                    if (available >= 4) {
                        val byteBuffer = ByteBuffer.wrap(buffer, 0, 4)
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = byteBuffer.int
                        offset = headerLength + 4
                        if (available >= offset) {
                            val string = String(buffer, 4, headerLength, Charsets.UTF_8)
                            val json = JSONObject(string)
                            val names = json.names()
                            val length = names.length()
                            val keys: Array<String?> = arrayOfNulls(length)
                            // Names are sorted so that tensors are read in ascending name order,
                            // which is how their data is laid out.
                            for (k in length - 1 downTo 0) {
                                keys[k] = names.getString(k)
                            }
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val hashMap = HashMap<String, Tensor>()
                            var truncated = false
                            for (key in keys) {
                                if (key != null) {
                                    val dims = json.getJSONArray(key)
                                    val dimCount = dims.length()
                                    val shape = IntArray(dimCount)
                                    var limit = 1
                                    // The element count is the product of the dimensions. Example:
                                    // shape [3, 4] needs 12 floats, which is 48 bytes.
                                    for (index in dimCount - 1 downTo 0) {
                                        shape[index] = dims.getInt(index)
                                        limit *= shape[index]
                                    }
                                    val end = limit * 4 + offset
                                    // One tensor running past the end of the file discards the
                                    // whole map, not just that tensor.
                                    if (end > available) {
                                        truncated = true
                                        break
                                    }
                                    val wrap = ByteBuffer.wrap(buffer, offset, limit * 4)
                                    wrap.order(ByteOrder.LITTLE_ENDIAN)
                                    val tensor = Tensor(shape)
                                    wrap.asFloatBuffer().get(tensor.data, 0, limit)
                                    hashMap.put(key, tensor)
                                    offset = end
                                }
                            }
                            if (truncated) null else hashMap
                        } else null
                    } else null
                } catch (e: Exception) {
                    null
                }
            } catch (th: Throwable) {
                CrashShield.handleException(ModelManager::class.java, th)
                null
            }
        } else null

        // Tensor names found in keyAliases are renamed. A name that maps to a null alias, or no
        // alias map at all (ModelRunner shielded), abandons the whole model.
        val renamedMap = if (blockMap != null) {
            val hashMap = HashMap<String, Tensor>()
            val map = if (!CrashShield.isShielded(ModelRunner::class.java)) {
                try {
                    ModelRunner.keyAliases
                } catch (th: Throwable) {
                    CrashShield.handleException(ModelRunner::class.java, th)
                    null
                }
            } else null
            // A missing alias map marks the model as unusable from the start, even though the loop
            // still runs.
            var missingAlias = map == null
            for (entry in blockMap.entries) {
                var key3: String = entry.key
                // Names that are not in the alias map keep their original name.
                if (map != null && map.containsKey(entry.key)) {
                    val alias = map[entry.key]
                    if (alias == null) {
                        missingAlias = true
                        break
                    }
                    key3 = alias
                }
                hashMap.put(key3, entry.value)
            }
            if (missingAlias) null else hashMap
        } else null

        val model = if (renamedMap != null) {
            try {
                // If the runner cannot be built from the tensors, the model is treated as absent
                // and no task is processed.
                ModelRunner(renamedMap)
            } catch (e: Exception) {
                null
            }
        } else null

        if (model != null) {
            for (task in list) {
                // Each task's rule file is named useCase_versionId_rule inside the model
                // directory.
                val fileName = "${task.useCase}_${task.versionId}_rule"
                val callback = TaskCallback(8, task, model)
                val downloadRequestFile = File(ModelManager.getModelDir(), fileName)
                val assetUri: String? = task.assetUri
                // When an asset URI exists and the file is not cached yet, the download task gets
                // the callback and the loop moves on. Otherwise the callback gets the local file
                // directly, which may not exist when assetUri is null.
                if (assetUri != null && !downloadRequestFile.exists()) {
                    FileDownloadTask(assetUri, downloadRequestFile, callback).execute(*(mutableListOf<String>().toTypedArray()))
                    continue
                }
                callback.loadRulesFromFile(downloadRequestFile)
            }
        }
    }

}

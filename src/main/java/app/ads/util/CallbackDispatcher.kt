/*
 * Holds one object that serves many unrelated callback interfaces, from WebView messaging and ad
 * revenue to a daily progress store, a barcode writer and a rating screen. Each constructor fixes
 * an integer kind and usually a target, and every interface method casts target to the type it
 * needs. The caller must therefore only call the methods that match the object passed in, or the
 * cast throws ClassCastException. Kind is read directly only by invoke and toString; the other
 * methods rely on the target type alone.
 */
package app.ads.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.work.B_2

import app.ads.AdEventTracker
import app.ads.AppOpenAdSlot
import app.ads.VoidCallback
import app.ads.applovin.EntityUpdateAdapter
import analytics.Analytics
import calendar.DateSelectListener

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.code.bibleproject.activity.HighlightActivity
import com.code.bibleproject.activity.RateActivity
import com.code.bibleproject.bible.ModelBible
import com.code.bibleproject.dailycomm.customwidget.CalendarView
import com.code.bibleproject.dailycomm.db.DailyCommDatabase
import com.code.bibleproject.dailycomm.db.DailyCommDatabase_Impl
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

import config.AppConfig
import content.ContentListener
import calendar.CalendarDate
import encoding.ScanListener
import fragments.ActivityListener
import fragments.FragmentHolder

import java.lang.reflect.InvocationHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.EnumMap

import logging.ErrorLogger
import callback.ResultCallback
import com.code.bibleproject.remote.MgrRecommendNADConfig
import matrix.BarcodeResult
import media.AudioSinkTask
import media.MediaRenderer
import mediation.AdHolder
import messaging.WebMessageCallback
import messaging.WebMessageData
import app.db.callbacks.HighlightItem
import models.ProgressInsertAdapter

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException

import prefs.PrefStore
import progress.DailyProgress
import app.ads.callbacks.Dispatcher
import mediation.MediationBannerHolder
import rewind.PeerListener
import quiz.SettingsHolder
import sound.SoundPlayer
import text.StringUtils
import webmessage.ChannelHolder
import widget.AdRevenueSink
import writers.UpcaWriter

/**
 * Shared callback object; [kind] selects which role an instance plays and [target] holds the object it works on.
 */
class CallbackDispatcher : WebMessageListenerBoundaryInterface, ActivityListener, MaxAdRevenueListener,
    OnUserEarnedRewardListener, VoidCallback, AdRevenueSink, ContentListener, ScanListener,
    DateSelectListener, PAGNativeAdInteractionListener, PeerListener, ResultCallback {

    /**
     * Fixed at construction; invoke and toString branch on it, for example 7 and 2.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped, so each method casts it; it stays null when the (kind, flag) constructor is used.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so only methods that never read target are usable on such an instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // kind 17: the reply to the native-ad config request
    override fun onSuccess(response: String) {
        MgrRecommendNADConfig.applyConfig(response)
    }

    /**
     * Kind 15 gets a UPC-A writer for encode; every other kind gets an empty ArrayList.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            15 -> UpcaWriter(0)
            else -> ArrayList<Any?>()
        }
    }

    /**
     * Builds the shared database at most once; locking on the database class makes two threads
     * racing here both receive the same instance rather than two builders.
     */
    constructor(context: Context) {
        kind = 1
        val databaseClass = DailyCommDatabase::class.java
        val database = synchronized(databaseClass) {
            if (DailyCommDatabase.instance == null) {
                val builder = Room.databaseBuilder(context.applicationContext, databaseClass, "daily_comm.db")
                // Lets the DAO calls in sumCounts and markProgress run on the calling thread,
                // including the main thread.
                builder.allowMainThreadQueries()
                DailyCommDatabase.instance = builder.build() as DailyCommDatabase
            }
            DailyCommDatabase.instance
        }
        target = database.progressDao()
    }

    constructor(loggerImpl: com.facebook.appevents.l_2) {
        kind = 13
        target = loggerImpl
    }

    constructor(activity: HighlightActivity, config: AppConfig) {
        kind = 9
        target = activity
    }

    /**
     * Advertising array-buffer support alongside the listener feature lets onPostMessage receive
     * payloads of type 1 as well as strings.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    /**
     * Only format 15 is accepted, and any other format fails before the writer is touched.
     */
    override fun encode(contents: String?, format: Int, hints: EnumMap<*, *>?): BarcodeResult {
        if (format != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + StringUtils.formatName(format))
        }
        // UPC-A is written as EAN-13 with a leading zero
        return (target as UpcaWriter).encode("0$contents", 8, hints)
    }

    /**
     * Rewinds to position 0 on every call, so each reader starts from the first byte even after an
     * earlier read advanced the buffer.
     */
    override fun getBuffer(): Any {
        val byteBuffer = target as ByteBuffer
        byteBuffer.position(0)
        return byteBuffer
    }

    /**
     * The error is logged first, then handed to the renderer's event dispatcher; if that
     * dispatcher has no handler, nothing is posted after the log.
     */
    fun onAudioSinkError(error: Exception) {
        ErrorLogger.logError("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (target as MediaRenderer).eventDispatcher
        val handler = dispatcher.handler
        handler?.post(AudioSinkTask(dispatcher, error, 6))
    }

    fun logEvent(bundle: Bundle?, eventName: String?) {
        val sdkInstance = com.facebook.m_2.a
        // The event is forwarded only when this check passes and is dropped otherwise.
        if (com.facebook.B_2.b()) {
            (target as com.facebook.appevents.l_2).g(
                bundle, eventName
            )
        }
    }

    /**
     * Adds the five task states of one day; a day with no row yields 0, and since markProgress
     * only ever sets a state to 1, a day with three tasks marked sums to 3.
     */
    fun sumCounts(date: CalendarDate): Int {
        val dailyProgressModel = (target as B_2).t(
            date.year, date.month, date.day
        )
        return if (dailyProgressModel == null) 0 else dailyProgressModel.morningPrayerState + dailyProgressModel.nightPrayerState + dailyProgressModel.dailyDevotionState + dailyProgressModel.bibleReadingState + dailyProgressModel.quizState
    }

    /** Marks one task (2..6) of the given day as done, inserting the day's row if it does not exist yet. */
    fun markProgress(year: Int, month: Int, day: Int, task: Int) {
        val dao = target as B_2
        var progress = dao.t(year, month, day)
        val isNew: Boolean
        // A missing row is built in memory here but is written only if the task number below is
        // valid.
        if (progress == null) {
            progress = DailyProgress(year, month, day)
            isNew = true
        } else {
            isNew = false
        }
        when (task) {
            2 -> progress.morningPrayerState = 1
            3 -> progress.nightPrayerState = 1
            4 -> progress.dailyDevotionState = 1
            5 -> progress.bibleReadingState = 1
            6 -> progress.quizState = 1
            else -> return
        }
        val database: RoomDatabase = dao.c as DailyCommDatabase_Impl
        // New rows are inserted and existing rows updated, each inside its own transaction;
        // endTransaction in finally rolls the write back if setTransactionSuccessful was not
        // reached.
        if (isNew) {
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
                (dao.d as ProgressInsertAdapter).insertAndReturnId(progress)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } else {
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
                (dao.f as EntityUpdateAdapter).handle(progress)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(): Any {
        // For a target type such as EnumMap<Color, String>, the first type argument Color.class
        // becomes the key class of the new empty map.
        val type = target as Type
        // A raw EnumMap type carries no key class, so it is rejected here.
        if (type !is ParameterizedType) {
            throw com.google.gson.JsonIOException("Invalid EnumMap type: $type")
        }
        val arg = type.actualTypeArguments[0]
        // A type-variable or wildcard argument is not a Class and is also rejected.
        if (arg !is Class<*>) {
            throw com.google.gson.JsonIOException("Invalid EnumMap type: $type")
        }
        return EnumMap<Nothing, Any?>(arg as Class<Nothing>)
    }

    override fun onAdShowed() {
        val adCallback = (target as AdHolder).adCallback
        adCallback?.reportAdImpression()
    }

    override fun onAdDismissed() {}

    /**
     * Revenue is read from the ad, while the format and network come from this slot; the tracker
     * itself is taken from the slot behind the slot's dispatcher.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        val slot = target as AppOpenAdSlot
        val relay = slot.eventHandler as Dispatcher
        val revenue = ad.revenue.toFloat()
        val revenuePrecision = ad.revenuePrecision
        val adFormat = slot.requestId
        val adUnitId = ad.adUnitId
        val networkPlacement = ad.networkPlacement
        val networkName = slot.networkName
        val owner = relay.target as AppOpenAdSlot
        val tracker = owner.reward as AdEventTracker?
        if (tracker != null) {
            tracker.reportAdRevenue(revenue, "USD", revenuePrecision, adFormat, adUnitId, networkPlacement, networkName)
            owner.reward = null
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        (target as MediationBannerHolder).rewardListener.onUserEarnedReward(item)
    }

    override fun onAdClicked() {
        val adCallback = (target as AdHolder).adCallback
        adCallback?.reportAdClicked()
    }

    @Throws(JSONException::class)
    override fun onPostMessage(
        view: WebView, messageHandler: InvocationHandler, uri: Uri, isMainFrame: Boolean, replyProxyHandler: InvocationHandler
    ) {
        // Each boundary object arrives as an InvocationHandler and is wrapped in a proxy of its
        // interface before use.
        val wmbi = Analytics.createProxy(WebMessageBoundaryInterface::class.java, messageHandler) as WebMessageBoundaryInterface
        val ports = wmbi.getPorts()
        val channels = arrayOfNulls<ChannelHolder>(ports.size)
        // Every transferred port is wrapped in its own channel, kept in the same order as the
        // array received.
        for (index in ports.indices) {
            val portHandler = ports[index]
            val channel = ChannelHolder(7, false)
            channel.port = Analytics.createProxy(WebMessagePortBoundaryInterface::class.java, portHandler) as WebMessagePortBoundaryInterface
            channels[index] = channel
        }
        var webMessageCompat: WebMessageData? = null
        // When payloads are supported, type 0 is read as a string and type 1 as an array buffer;
        // any other type leaves the message null and nothing is delivered.
        if (FeatureFlags.messagePayloadFeature.isSupported()) {
            val messagePayload: InvocationHandler = wmbi.getMessagePayload()
            val wmpbi = Analytics.createProxy(WebMessagePayloadBoundaryInterface::class.java, messagePayload) as WebMessagePayloadBoundaryInterface
            when (wmpbi.getType()) {
                0 -> {
                    val asString = wmpbi.getAsString()
                    webMessageCompat = WebMessageData(asString, channels)
                }

                1 -> {
                    val asArrayBuffer = wmpbi.getAsArrayBuffer()
                    webMessageCompat = WebMessageData(asArrayBuffer, channels)
                }
            }
        } else {
            // Without payload support, the message is always read as string data.
            val data = wmbi.getData()
            webMessageCompat = WebMessageData(data, channels)
        }
        if (webMessageCompat != null) {
            val iobi: IsomorphicObjectBoundaryInterface = Analytics.createProxy(
                JsReplyProxyBoundaryInterface::class.java, replyProxyHandler
            ) as JsReplyProxyBoundaryInterface
            // getOrCreatePeer returns the peer already bound to this reply handler if one exists,
            // so repeated messages share one reply proxy.
            val orCreatePeer = iobi.getOrCreatePeer(PeerFactory(iobi, 0)) as ReplyProxy
            (target as WebMessageCallback).onPostMessage(
                view, webMessageCompat, uri, isMainFrame, orCreatePeer
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onQueryTextChange(query: String): Boolean {
        val activity = target as HighlightActivity
        // Highlights are reloaded from the DAO on every query change, so the list reflects edits
        // made since the last keystroke.
        activity.verses = activity.highlightDao.getAll()
        val arrayList = ArrayList<HighlightItem>()
        // An empty query shows every highlight and reports true.
        if ("" == query) {
            HighlightActivity.showVerses(activity, activity.verses, query)
            return true
        }
        for (key in activity.verses as ArrayList<HighlightItem>) {
            // Matching is case-insensitive on the trimmed book name or the trimmed verse text, so
            // "gen" matches a highlight in Genesis.
            val bookName = ModelBible.getBookName(key.book).trim { it <= ' ' }
            if (bookName.uppercase().contains(query.uppercase()) || ModelBible.getVerseValue(key.book, key.chapter, key.verse).trim { it <= ' ' }.uppercase().contains(query.uppercase())) {
                arrayList.add(key)
            }
        }
        // Both branches show the filtered list, even when it is empty; the return value only tells
        // whether any highlight matched.
        return if (arrayList.size > 0) {
            HighlightActivity.showVerses(activity, arrayList, query)
            true
        } else {
            HighlightActivity.showVerses(activity, arrayList, query)
            false
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean { return false }

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        (target as CalendarView).dateSelectCallBack.onDateSelected(
            year, month, day
        )
    }

    override fun onStarted() {}

    override fun invoke() {
        when (kind) {
            7 -> {
                // Kind 7 plays the sound only while the settings are not completed.
                if (!(target as SettingsHolder).completed) {
                    SoundPlayer.play(2131820562)
                }
                return
            }
            else -> {
                val currentTimeMillis = System.currentTimeMillis()
                val context = target as RateActivity
                // Opens the store only when this call comes within 300 ms of lastRateTime; for
                // example lastRateTime 1000 and now 1250 gives 250, which opens the store, while
                // now 1400 gives 400 and takes the else branch.
                if (currentTimeMillis - context.lastRateTime <= 300L) {
                    val s: String
                    // The literal "rate" is not empty, so the referrer suffix is appended to the
                    // store URL.
                    if (TextUtils.isEmpty("rate")) {
                        s = ""
                    } else {
                        s = "&referrer=utm_source%3Dmain%26utm_medium%3Drate"
                    }
                    try {
                        // Tries the market scheme first and falls back to the web store page; if
                        // the fallback also throws, the error is swallowed and the event and flag
                        // below are still recorded.
                        val intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName() + s)
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        try {
                            val intent = Intent(
                                Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName() + s)
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        } catch (ignored: Exception) {}
                    }
                    Analytics.logEvent(context, "J_T_A_S", null)
                    PrefStore.save(context, "FILE_NAME_RATE", "KEY_NAME_RATE_IS_SUBMITTED", true, false)
                } else {
                    Analytics.logEvent(context, "IN_A_R_S", null)
                }
                // The activity finishes in both branches once the choice has been logged.
                context.finish()
                return
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 2 appends its target, cast as a fragment holder, which may print as null.
            2 -> super.toString() + "{fragment=" + (target as FragmentHolder?) + "}"
            else -> super.toString()
        }
    }

}

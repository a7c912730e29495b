/*
 * Acts as one multipurpose adapter. A single untyped value field holds whatever object the current
 * use needs, and each method casts it to its own expected type, so an instance only serves the
 * callbacks that match what was stored. The int type chooses the default container in the
 * one-argument constructor and the branch that invoke takes. Its roles are byte reading from an
 * InputStream, building a transport component from a Context, billing setup, swipe dismissal, JSON
 * encoding, transcoder lookup, settings parsing, ad and media callbacks, and prayer search
 * filtering. A companion object keeps one lazily created shared instance.
 */
package app.ads.loaders

import app.analytics.AnalyticsLogger
import app.billing.StoreClient
import app.binding.LayoutBinding
import app.clock.ClockFactory
import app.common.TripleFactory
import app.core.Ref
import app.delegate.ScreenDelegate
import app.encoders.JsonEncoderConfig
import app.encoders.JsonEncoderContext
import app.events.EventCallback
import app.factories.PairFactory
import app.holder.BindingHolder
import app.imageio.ByteReader
import app.imageio.EndOfStreamException
import app.ads.applovin.MyPrayer
import app.items.SingleArgFactory
import app.nativeads.NativeAdHolder
import app.net.NetworkRoute
import app.screen.ScreenState
import app.settings.AppSettings
import app.settings.SettingsParser
import app.tasks.ArgsFactory
import app.tasks.TaskHolder
import app.jigsaw.TaskRunnable
import app.time.Clock
import app.transcode.IdentityTranscoder
import app.transcode.Transcoder
import app.transcode.TranscoderEntry
import app.transport.ExecutorFactory
import app.transport.TransportComponent
import app.transport.factory.ContextFactory
import app.transport.inject.CachedProvider
import app.transport.inject.InstanceProvider
import activitystate.ActivityChecks
import app.view.ViewDismissHandler
import androidx.core.view.ViewCompat as ViewDirections
import app.viewcompat.ViewOffsets
import androidx.appcompat.widget.SearchView.OnQueryTextListener as QueryTextListener
import app.widget.SchedulerConfig
import app.widget.WidgetCallback
import app.work.WorkFactory
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.emoji2.text.d_2
import com.code.bibleproject.activity.MyPrayersCollectionActivity
import com.code.bibleproject.activity.QuizActivity
import com.code.bibleproject.activity.VIPActivity
import com.facebook.FacebookSdk
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.applinks.b_2
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.material.behavior.SwipeDismissBehavior
import com.vungle.ads.BaseAd
import com.vungle.ads.Q_2
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * type is set once at construction and is read only by the one-argument constructor and invoke.
 */
class BibleAppHelper(@JvmField val type: Int, flag: Boolean) : ViewDismissHandler, EventCallback,
        QueryTextListener, Q_2, WidgetCallback, MediaViewListener, org.chromium.net.c_2, ByteReader {

    /**
     * Each method casts this to the type it needs, so calling a method whose expected type was not
     * stored here throws ClassCastException.
     */
    @JvmField
    var value: Any? = null

    constructor(value: Any?, type: Int): this(type, false){
        this.value=value
    }

    // the kind of object held in value depends on the type
    constructor(type: Int): this(type,false){
        // Type 8 gets a ConcurrentHashMap and type 10 a LinkedHashSet, which removeRoute expects.
        // Type 14 gets the SharedPreferences named in the call, and type 19 a HashMap. Any other
        // type gets an ArrayList, which findTranscoder and findTranscoders iterate.
        when(type){
            8->{
                value = ConcurrentHashMap<Any, Any>()
            }
            10->{
                value = LinkedHashSet<Any>()
            }
            14->{
                val sharedPreferences: SharedPreferences = FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                value = sharedPreferences
            }
            19->{
                value = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }
            else->{
                value = ArrayList<Any>()
            }
        }
    }

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        // The first byte read becomes the high byte, so 0x12 followed by 0x34 gives 0x1234 (4660).
        // Either read can throw EndOfStreamException.
        return readByte().toInt() shl 8 or readByte().toInt()
    }

    companion object{
        //SIMPLE SINGLETON INIT
        @JvmField
        var instance: BibleAppHelper? = null

        @JvmStatic
        fun getInstance(): BibleAppHelper {
            // Double-checked locking: the outer test skips the lock once the instance exists, and
            // the inner test stops two threads that both saw null from each creating one.
            if (instance == null) {
                synchronized(BibleAppHelper::class.java) {
                    if (instance == null) {
                        // The primary constructor leaves value null, so methods that cast value
                        // fail on this instance until value is assigned.
                        instance = BibleAppHelper(0, false)
                    }
                }
            }
            return instance!!
        }
    }

    fun createGraph(): TransportComponent {
        // value must hold a Context. Without one, the exception is thrown before any provider is
        // built.
        val context = (this.value as Context?) ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = TransportComponent()
        component.executorProvider = CachedProvider.wrap(ExecutorFactory.INSTANCE)
        val contextProvider = InstanceProvider(context)
        component.contextProvider = contextProvider
        val creationFactory = ContextFactory(contextProvider, 0)
        component.backendRegistryProvider = CachedProvider.wrap(PairFactory(5, contextProvider, creationFactory))
        // This reads back the provider assigned just above, so the assignments to component must
        // stay ahead of these reads.
        val contextProvider2 = component.contextProvider
        component.schemaProvider = ContextFactory(contextProvider2, 1)
        val packageProvider = CachedProvider.wrap(SingleArgFactory(contextProvider2, 13))
        val schemaProvider = component.schemaProvider
        // The event store provider is built from the schema and package providers and is reused
        // below in several roles.
        val eventStoreProvider = CachedProvider.wrap(PairFactory(18, schemaProvider, packageProvider))
        component.eventStoreProvider = eventStoreProvider
        val clockFactory = ClockFactory()
        val contextProvider3 = component.contextProvider
        val schedulerFactory = TripleFactory(contextProvider3, eventStoreProvider, clockFactory, 9)
        val executorProvider = component.executorProvider
        val backendRegistryProvider = component.backendRegistryProvider
        // eventStoreProvider is passed twice, so one provider fills two parameter slots.
        val argsFactory = ArgsFactory(executorProvider, backendRegistryProvider, schedulerFactory, eventStoreProvider, eventStoreProvider, 4)
        val schedulerConfig = SchedulerConfig()
        schedulerConfig.contextProvider = contextProvider3
        schedulerConfig.backendRegistryProvider = backendRegistryProvider
        schedulerConfig.eventStoreProvider = eventStoreProvider
        schedulerConfig.schedulerProvider = schedulerFactory
        schedulerConfig.executorProvider = executorProvider
        // The same event store provider also serves as the guard and metrics store providers.
        schedulerConfig.guardProvider = eventStoreProvider
        schedulerConfig.metricsStoreProvider = eventStoreProvider
        val workFactory = WorkFactory(8, executorProvider, eventStoreProvider, schedulerFactory, eventStoreProvider)
        // The runtime provider sits at the top of the graph and combines the argument factory, the
        // scheduler config and the work factory built above.
        component.runtimeProvider = CachedProvider.wrap(TripleFactory(argsFactory, schedulerConfig, workFactory, 4))
        return component
    }

    @Throws(IOException::class)
    override fun readByte(): Short {
        // InputStream.read returns 0 to 255, or -1 at end of stream, so a returned short is never
        // negative.
        val read = (value as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    override fun d(): FileChannel {
        // Each call opens a new FileInputStream, and the returned channel is tied to that stream.
        return FileInputStream(value as File).channel
    }

    /**
     * Synchronized on this instance. value must be the LinkedHashSet set up for type 10, and
     * removing an absent route leaves the set unchanged.
     */
    @Synchronized
    fun removeRoute(route: NetworkRoute) {
        (value as LinkedHashSet<NetworkRoute>).remove(route)
    }

    fun initBillingClient(context: ContextWrapper?) {
        if (context != null) {
            // While the state is 2 or 3 the call does nothing. The state is set to 2 before any
            // work, so a repeat call made meanwhile is skipped.
            val state = BillingStatus.state
            if (state != 2 && state != 3) {
                try {
                    BillingStatus.state = 2
                    // The store client is built only when value is null. Later calls reuse it and
                    // only call connect again.
                    if (value as StoreClient? == null) {
                        val applicationContext = context.applicationContext
                        val builder = d_2(applicationContext)
                        builder.a = VersionedHandler(22)
                        builder.c = DefaultHandler(0)
                        value = builder.a()
                    }
                    (value as StoreClient).connect(ContextBoundHandler(context, 0))
                } catch (exception: Exception) {
                    // After any exception the state becomes 1, which is neither 2 nor 3, so a
                    // later call tries again.
                    BillingStatus.state = 1
                    b_2.b(context, "billingClient create failed: " + exception.message)
                }
            }
        }
    }

    override fun dismissView(view: View): Boolean {
        val swipeDismissBehavior = value as SwipeDismissBehavior<*>
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            // A layout direction of 1 means right-to-left.
            val z = ViewDirections.getLayoutDirection(view) == 1
            // The private swipeDirection field is read by reflection. If the field does not exist,
            // getDeclaredField throws.
            val direction = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").also { it.isAccessible = true }.getInt(swipeDismissBehavior)
            // Direction 0 in RTL, or direction 1 in LTR, moves the view left. For example, a 300px
            // view with direction 0 in RTL is offset by -300, and in LTR by +300.
            ViewOffsets.offsetHorizontally(
                if ((direction == 0 && z) || (direction == 1 && !z)) -view.width else view.width,
                view
            )
            // After the view is moved off its slot it is also made fully transparent.
            view.alpha = 0.0f
            return true
        }
        return false
    }

    fun encode(obj: Any?): String {
        val writer = StringWriter()
        try {
            val config = value as JsonEncoderConfig
            // A new encoder context is made on every call, so no encoding state carries over
            // between calls.
            val encoderContext = JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders,
                config.fallbackEncoder, config.ignoreNullValues)
            encoderContext.add(obj)
            encoderContext.close()
            // The flush pushes any buffered JSON into the StringWriter before toString reads it.
            encoderContext.jsonWriter.flush()
        } catch (exception: IOException) {
        }
        return writer.toString()
    }

    @Synchronized
    fun findTranscoder(
        resourceClass: Class<*>,
        transcodedClass: Class<*>
    ): Transcoder {
        // If the resource class already fits the target, the identity transcoder is returned
        // without checking the list. For example, ArrayList to List takes this path.
        if (transcodedClass.isAssignableFrom(resourceClass)) {
            return IdentityTranscoder.INSTANCE
        }
        // Entries are checked in list order and the first match wins, so the order in which
        // entries were added decides between overlapping entries.
        for (entry in value as ArrayList<TranscoderEntry>) {
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodedClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder
            }
        }
        // Reached only when neither the identity case nor any entry matches.
        throw IllegalArgumentException("No transcoder registered to transcode from $resourceClass to $transcodedClass")
    }

    override fun invoke() {
        when(type){
            9->{
                (((value as TaskHolder).owner as BindingHolder).binding as LayoutBinding).overlayView.visibility = View.INVISIBLE
            }
            12->{
                // closes the VIP screen with its result (SwitchCallback.invoke)
                val runnable = Runnable { app.ads.SwitchCallback(value!!, 12).invoke() }
                val activity: Activity = value as VIPActivity
                // The runnable runs on the UI thread only while the activity passes
                // ActivityChecks.isAlive.
                if (ActivityChecks.isAlive(activity)) {
                    activity.runOnUiThread(runnable)
                }
            }
            else->{
                ((((value as Ref).target as Ref).target as ScreenState).delegate as ScreenDelegate).listener.notifyChanged()
            }
        }
    }

    @Synchronized
    fun findTranscoders(
        resourceClass: Class<*>,
        transcodedClass: Class<*>
    ): ArrayList<Class<*>> {
        val list = ArrayList<Class<*>>()
        // The identity case returns a list with exactly one element.
        if (transcodedClass.isAssignableFrom(resourceClass)) {
            list.add(transcodedClass)
            return list
        }
        // One element is added for each matching entry, so the list length equals the number of
        // matches and is zero when none match.
        for (entry in value as ArrayList<TranscoderEntry>) {
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodedClass.isAssignableFrom(entry.toClass)) {
                list.add(transcodedClass)
            }
        }
        return list
    }

    fun logBanEvent(
        level: Float,
        sortedSearchFile: String?,
        networkProvider:String?,
        searchedFileExtension: String?,
        duration: String?,
        fileOrFolder: String?,
        speed: String?
    ) {
        // A level of exactly 0.0 logs nothing. Any other value logs one BAN event through the
        // QuizActivity held in value.
        if (level != 0.0f) {
            AnalyticsLogger.getInstance(value as QuizActivity).logEvent("BAN", searchedFileExtension, duration,
                fileOrFolder, level, sortedSearchFile, networkProvider, speed)
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(jsonObject: JSONObject): AppSettings {
        // getInt throws JSONException when the key is missing or its value cannot be read as an
        // int.
        val version = jsonObject.getInt("settings_version")
        val parser: SettingsParser
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.", null)
            // Every version other than 3, newer ones included, falls back to the default parser
            // after logging.
            parser = DefaultHandler(4)
        } else {
            parser = VersionedHandler(4)
        }
        // value must hold the Clock passed to the parser.
        return parser.parse(value as Clock, jsonObject)
    }

    override fun onAdClicked(vungleAd: BaseAd) {
        val adapter = value as VungleInterstitialAdapter
        // Each forwarding callback passes the event on only when k returns a non-null object for
        // the adapter. Otherwise the event is dropped.
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClicked(adapter)
        }
    }

    override fun onAdEnd(vungleAd: BaseAd) {
        val adapter = value as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClosed(adapter)
        }
    }

    override fun onAdFailedToLoad(ad: BaseAd, adError: VungleError) {
        // A playback failure is only logged and is not forwarded, unlike a load failure.
        val error = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
        val adapter = value as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdFailedToLoad(adapter, error)
        }
    }

    override fun onAdFailedToPlay(ad: BaseAd, adError: VungleError) {
        val error = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
    }

    override fun onAdImpression(vungleAd: BaseAd) {}

    override fun onAdLeftApplication(vungleAd: BaseAd) {
        val adapter = value as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun onAdLoaded(vungleAd: BaseAd) {
        val adapter = value as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLoaded(adapter)
        }
    }

    override fun onAdStart(vungleAd: BaseAd) {
        val adapter = value as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdOpened(adapter)
        }
    }

    override fun onComplete(view: MediaView) {
        (value as NativeAdHolder).nativeAdCallback?.onVideoComplete()
    }

    override fun onEnterFullscreen(view: MediaView){}
    override fun onExitFullscreen(view: MediaView){}
    override fun onFullscreenBackground(videoView: MediaView){}
    override fun onFullscreenForeground(videoView: MediaView){}
    override fun onPause(view: MediaView){}
    override fun onPlay(view: MediaView){}

    override fun onQueryTextChange(newText: String?): Boolean {
        val items = ArrayList<MyPrayer>()
        val activity = value as MyPrayersCollectionActivity
        // An empty query shows the full prayer list and reports the change as handled.
        if ("" == newText) {
            activity.refreshList(newText, activity.prayers)
            return true
        } else {
            for (item in activity.prayers as ArrayList<MyPrayer>) {
                // Trimming removes leading and trailing characters up to and including space.
                // Uppercasing with Locale.ROOT keeps the match the same in every device locale, so
                // "psalm" matches "Psalm 23".
                val text = item.prayer.trim { it <= ' ' }
                val locale = Locale.ROOT
                // A null newText is not equal to "", so it reaches this !! and throws
                // NullPointerException.
                if (text.uppercase(locale).contains(newText!!.uppercase(locale))) {
                    items.add(item)
                }
            }
            // The list is refreshed whether or not anything matched, but true is returned only
            // when at least one prayer matched.
            if (items.size > 0) {
                activity.refreshList(newText, items)
                return true
            }
            activity.refreshList(newText, items)
        }
        return false
    }

    override fun onQueryTextSubmit(s: String?): Boolean {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false
    }

    override fun onVolumeChange(view: MediaView, f: Float){}

    @Throws(IOException::class)
    override fun skip(j: Long): Long {
        // A negative count skips nothing and reports 0.
        if (j < 0) {
            return 0
        }
        var j2 = j
        while (j2 > 0) {
            val stream = value as InputStream
            // InputStream.skip may return 0 before the end of the stream, so a single read() tells
            // a stall from the true end and advances one byte when it is not the end.
            val skip = stream.skip(j2)
            if (skip > 0) {
                j2 -= skip
            } else {
                if (stream.read() == -1) {
                    break
                }
                j2--
            }
        }
        // The count actually skipped. For example, asking for 10 when only 7 bytes remain ends
        // with j2 at 3, so 7 is returned.
        return j - j2
    }
}

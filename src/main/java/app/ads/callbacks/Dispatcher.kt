/*
 * Implements many unrelated platform and library callback interfaces in one class. The integer
 * kind picks the branch in methods that serve several uses, and target holds the object that
 * branch works on. Every constructor fixes kind, and all but the kind-and-flag one also fill
 * target, either with a value passed in or with one they build, such as a Room prayer DAO, audio
 * attributes, a map or a content-info object. Ad revenue callbacks read the ad holder in target
 * and forward the revenue to a tracker stored on an ad slot, and the paid-event paths then null
 * that tracker so it reports once. Search and note callbacks read and update the activity in
 * target, while the WebView boundary methods delegate to a provider factory in target. Every
 * method casts target without checking, so callers must pair kind and target as each method
 * expects.
 */
package app.ads.callbacks

import android.animation.ObjectAnimator
import android.content.ClipDescription
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.code.bibleproject.activity.BibleSearchActivity
import com.code.bibleproject.activity.ChatActivity
import com.code.bibleproject.activity.DailyPlanActivity
import com.code.bibleproject.activity.NoteActivity
import com.code.bibleproject.app.MgrLifecycle
import com.code.bibleproject.bible.ModelBible
import com.code.bibleproject.free_prayer.db.FreePrayDatabase
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.zip.ZipInputStream
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import app.ads.AdEventTracker
import app.ads.AdRequestHelper
import app.ads.AdUnitConfig
import app.ads.AppOpenAdSlot
import app.ads.BannerAdSlot
import app.ads.InterstitialAdHolder
import app.ads.MaxAppOpenAdSlot
import app.ads.MaxBannerAdSlot
import app.ads.VoidCallback
import app.ads.applovin.AppCallbacks
import app.ads.loaders.AdLoaderHolder
import app.ads.loaders.BibleAppHelper
import app.ads2.AdLoader2
import analytics.Analytics
import app.effects.ChatFlyCallback as ChatTask
import app.effects.FlyCallback as HolderTask
import quiz.SettingsHolder
import app.share.ShareRewardHolder as ChatController
import app.executor.BackgroundExecutor
import app.jigsaw.AnimatorEndListener
import app.jigsaw.TaskRunnable
import app.listeners.AnimatorCancelListener
import app.listeners.BaseActivity
import app.listeners.MainActivityDialogTask
import app.listeners.SearchItemClickListener
import notes.NoteEntity
import history.SearchHistoryEntity
import app.signals.TaskRunnable as QueryTask
import app.util.AppHelper
import D0.A_2
import kotlinx.serialization.json.JsonElement as j_2
import kotlinx.serialization.json.JsonObject as w_2
import R.t_2
import U.l_2
import androidx.appcompat.widget.SearchView.OnQueryTextListener as z0_2

/**
 * Shared callback implementation. [kind] selects which behaviour a method runs and [target]
 * holds the object that behaviour works on.
 */
class Dispatcher : t_2, A_2, SupportSQLiteOpenHelper.Factory, OnPaidEventListener, MaxAdRevenueListener, VoidCallback,
    OnUserEarnedRewardListener, B7.b_2, J1.d_2, z0_2, l_2 {

    /**
     * Nullable and mutable: c() fills it lazily, and each method casts it to the type its kind
     * expects, so a mismatched pairing fails with ClassCastException at the call.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Leaves target null; c() fills it on first use, and invoke() with kind 9 skips the wrapped
     * call when it is null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Same as the three-argument form with the arguments reversed; the companion factory uses this
     * one with kind 19.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 1, backed by the prayer DAO. The Room database is built at most once per process,
     * checked and assigned under the lock on the database class, so concurrent constructors share
     * one instance; main-thread queries are allowed so DAO calls from UI callbacks do not throw.
     */
    constructor(activity: BaseActivity) {
        this.kind = 1
        val databaseClass = FreePrayDatabase::class.java
        val database = synchronized(databaseClass) {
            if (FreePrayDatabase.instance == null) {
                val builder = Room.databaseBuilder(activity.applicationContext, databaseClass, "free_prayer.db")
                builder.allowMainThreadQueries()
                FreePrayDatabase.instance = builder.build() as FreePrayDatabase
            }
            // Yields the shared instance whether it was just built or already existed.
            FreePrayDatabase.instance
        }
        this.target = database.prayerDao()
    }

    /**
     * Kind 17: the idle limit, keep-alive time and unit go unchanged to S8.l_2 together with
     * R8.c_2.h, and the result becomes target.
     */
    constructor(maxIdle: Int, keepAlive: Long, timeUnit: TimeUnit) {
        this.kind = 17
        this.target = S8.l_2(R8.c_2.h, maxIdle, keepAlive, timeUnit)
    }

    /**
     * Kind 16: content type, flags and usage are copied into a platform AudioAttributes builder; f
     * is applied only when sdkInt is 29 or more, and g only at 32 or more.
     */
    constructor(attributes: O4.d_2) {
        this.kind = 16
        val builder = AudioAttributes.Builder().setContentType(attributes.b).setFlags(attributes.c)
            .setUsage(attributes.d)
        val sdkInt = G5.C_2.a
        if (sdkInt >= 29) {
            O4.b_2.a(builder, attributes.f)
        }
        if (sdkInt >= 32) {
            O4.c_2.a(builder, attributes.g)
        }
        this.target = builder.build()
    }

    /**
     * Kind 15 gets a ConcurrentHashMap, which getOrPut and getCached use as a descriptor-keyed
     * cache; any other kind gets an insertion-ordered LinkedHashMap, which createMap and
     * putElement treat as JSON object content.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> this.target = ConcurrentHashMap<Any, Any>(1)
            else -> this.target = LinkedHashMap<Any, Any>()
        }
    }

    /**
     * Kind 25: from SDK 25 on, T.f_2 is built from the three values, otherwise A.c_2 with the
     * extra argument 22; linkUri may be null and is passed through unchanged.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        this.kind = 25
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = T.f_2(contentUri, description, linkUri)
        } else {
            this.target = A.c_2(contentUri, description, linkUri, 22)
        }
    }

    /**
     * Fixed at construction. It selects the branch in invoke, onAdRevenuePaid and the query
     * listeners, while methods with no when on kind rely on target alone.
     */
    @JvmField
    val kind: Int

    /**
     * Reports the feature names of the WebView provider factory held in target.
     */
    override fun a(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Scroll listener that fades the DailyPlanActivity header with the scroll offset. The ratio
     * newY / header height is capped at 1; a zero height makes it infinite, which the cap turns
     * into 1.
     */
    override fun b(frame: NestedScrollView, newY: Int, oldY: Int) {
        val bc = target as DailyPlanActivity
        val h = bc.contentLayout.height
        // At the very top the header becomes fully opaque whatever the direction, though the
        // direction checks below may still change it.
        if (newY == 0) {
            bc.contentLayout.alpha = 1.0f
        }
        // Scrolling down: a ratio above 0.5 becomes the alpha. Example: height 400 and newY 300
        // give 0.75, so the first colour and image are set and alpha is 0.75. A ratio below 0.5
        // changes nothing on the way down.
        if (newY > oldY) { // down
            var alpha = newY.toFloat() / h
            if (alpha > 1.0f) alpha = 1.0f

            if (alpha > 0.5f) {
                bc.contentLayout.setBackgroundColor(bc.resources.getColor(2131099919))
                bc.imageView.setImageResource(2131230979)
                bc.contentLayout.alpha = alpha
            } else if (Math.abs(alpha - 0.5f) < 0.00000001) {
                bc.contentLayout.setBackgroundColor(bc.resources.getColor(2131099919))
                bc.imageView.setImageResource(2131230979)

                val animator = ObjectAnimator.ofFloat(bc.contentLayout, "alpha", *floatArrayOf(0.0f, alpha))
                animator.duration = 500
                animator.addListener(AnimatorCancelListener(0))
                animator.start()
            }

        }

        // Scrolling up uses the same ratio. Below 0.5 the header switches to the second colour and
        // image at full opacity; for example, height 400 and newY 100 give 0.25.
        if (newY < oldY) {
            var alpha = newY.toFloat() / h
            if (alpha > 1.0f) alpha = 1.0f

            if (alpha > 0.5f) {
                bc.contentLayout.setBackgroundColor(bc.resources.getColor(2131099919))
                bc.imageView.setImageResource(2131230979)
                bc.contentLayout.alpha = alpha
            } else if (Math.abs(alpha - 0.5f) < 0.00000001) {
                // Fades from the ratio back to full opacity, handing this object and 1 to the end
                // listener.
                val animator = ObjectAnimator.ofFloat(bc.contentLayout, "alpha", *floatArrayOf(alpha, 1.0f))
                animator.duration = 500
                animator.addListener(AnimatorEndListener(this, 1))
                animator.start()
            } else {
                bc.contentLayout.setBackgroundColor(bc.resources.getColor(2131100952))
                bc.imageView.setImageResource(2131230980)
                bc.contentLayout.alpha = 1.0f
            }
        }
    }

    /**
     * Source 5 always gets J1.b_2.b. Every other value shares one J1.a_2, created on the first
     * request and kept in target, so later calls return that same object.
     */
    override fun c(dataSource: Int): J1.c_2 {
        if (dataSource == 5) {
            return J1.b_2.b
        }
        if (target as J1.a_2? == null) {
            target = J1.a_2()
        }
        return target as J1.a_2
    }

    /**
     * The factory in target creates the provider for this WebView, and Analytics.castToBoundary
     * turns the result into the boundary interface type.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        val webViewProviderBoundaryInterface =
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        return Analytics.castToBoundary(WebViewProviderBoundaryInterface::class.java, webViewProviderBoundaryInterface) as WebViewProviderBoundaryInterface
    }

    /**
     * Needs target to be a map with String keys, as built by the kind-only constructor for any
     * kind but 15.
     */
    fun createMap(): w_2 {
        return w_2(target as LinkedHashMap<String, j_2>)
    }

    /**
     * The context comes from target, not from configuration, so target must be a Context; each
     * call opens the helper through a fresh framework factory.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val builder = SupportSQLiteOpenHelper.Configuration.builder(target as Context)
        builder.name(configuration.name)
        builder.callback(configuration.callback)
        // The no-backup directory is forced on. Only name and callback are copied from the
        // configuration.
        builder.noBackupDirectory(true)

        val built = builder.build()

        return FrameworkSQLiteOpenHelperFactory().create(built)
    }

    /**
     * Fetches the statics object from the factory in target and casts it across the boundary the
     * same way as createWebView.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        val staticsBoundaryInterface = (target as WebViewProviderFactoryBoundaryInterface).statics
        return Analytics.castToBoundary(StaticsBoundaryInterface::class.java, staticsBoundaryInterface) as StaticsBoundaryInterface
    }

    /**
     * Same pattern as getStatics, for the converter object.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        val webkitToCompatConverterBoundaryInterface =
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        return Analytics.castToBoundary(WebkitToCompatConverterBoundaryInterface::class.java, webkitToCompatConverterBoundaryInterface) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Picks ZIP or JSON parsing from the content type or the URL, optionally routing the stream
     * through the cache in target first.
     */
    @Throws(IOException::class)
    fun parseComposition(
        url: String,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): T0.y_2 {
        // A missing content type counts as application/json, which selects the JSON path unless
        // the URL says otherwise.
        val cacheStrategy = contentType ?: "application/json"
        val isZip = cacheStrategy.contains("application/zip")
        val cache = target as c1.c_2
        val result: T0.y_2
        val format: c1.b_2

        // The URL is cut at its first '?' before the extension test, so "a/b.lottie?x=1" takes the
        // ZIP path even with a JSON content type.
        if (isZip || cacheStrategy.contains("application/x-zip") ||
            cacheStrategy.contains("application/x-zip-compressed") ||
            Pattern.compile("\\?").split(url)[0].endsWith(".lottie")
        ) {
            f1.b_2.a()
            format = c1.b_2.ZIP
            // With no cacheKey, the stream is parsed directly and no cache call is made. With one,
            // the stream goes to cache.l with url and format, and the file it returns is parsed
            // instead, with url passed along.
            if (cacheKey == null) {
                result = T0.m_2.f(ZipInputStream(inputStream), null)
            } else {
                val file = cache.l(url, inputStream, format)
                result = T0.m_2.f(ZipInputStream(FileInputStream(file)), url)
            }
        } else {
            f1.b_2.a()
            format = c1.b_2.JSON
            if (cacheKey == null) {
                result = T0.m_2.c(inputStream, null)
            } else {
                val file2 = cache.l(url, inputStream, format)
                result = T0.m_2.c(FileInputStream(file2.absolutePath), url)
            }
        }

        // Move the temporary cache file to its final name once parsing succeeded
        if (cacheKey != null && result.a != null) {
            // Runs only when a cacheKey was given and result.a is non-null. Every ".temp" in the
            // absolute path is removed to form the new name, so ".../abc.json.temp" becomes
            // ".../abc.json".
            val name = c1.c_2.d(url, format, true)
            val cacheTempFile = File(cache.h(), name)
            val renamed = File(cacheTempFile.absolutePath.replace(".temp", ""))
            val renamedSuccessfully = cacheTempFile.renameTo(renamed)
            renamed.toString()
            f1.b_2.a()


            // A failed rename only sends a message to f1.b_2.b; the parsed result is returned
            // either way.
            if (!renamedSuccessfully) {
                f1.b_2.b("Unable to rename cache file " + cacheTempFile.absolutePath + " to " + renamed.absolutePath + ".")
            }
        }

        return result
    }

    /**
     * The index is read from the ViewPager2 passed in, but the move is applied to the pager held
     * in target's g field. It scrolls smoothly only when user input is enabled there, and the
     * method returns true in both cases.
     */
    override fun g(view: View): Boolean {
        // Advance the pager by one page
        val item = (view as ViewPager2).currentItem + 1
        val pager = (target as K0.h_2).g as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(item, true)
        }
        return true
    }

    /**
     * Stores element under key in the map held in target and returns the value it replaced, or
     * null when the key was new.
     */
    fun putElement(element: j_2, key: String): j_2? {
        return (target as LinkedHashMap<String, j_2>).put(key, element)
    }

    /**
     * Two-level cache: the outer ConcurrentHashMap maps a descriptor to an inner map keyed by
     * M8.l_2.a. A hit returns at once. On a miss, defaultValue runs before the maps are touched,
     * so an exception from it leaves the cache unchanged.
     */
    fun getOrPut(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, defaultValue: () -> Any): Any {
        val key = M8.l_2.a
        val cached = getCached(descriptor)
        if (cached != null) return cached

        val answer = defaultValue.invoke()
        val result = target as ConcurrentHashMap<Any, Any>

        var entries = result[descriptor]
        // The inner map for a descriptor is created on its first miss and reused afterwards.
        if (entries == null) {
            entries = ConcurrentHashMap<Any, Any>(1)
            result[descriptor] = entries
        }

        (entries as MutableMap<Any, Any>)[key] = answer
        return answer
    }

    /**
     * Returns null when the descriptor has no inner map or that map has no entry for M8.l_2.a;
     * target must be a ConcurrentHashMap, as the kind-15 constructor builds.
     */
    fun getCached(descriptor: kotlinx.serialization.descriptors.SerialDescriptor): Any? {
        val key = M8.l_2.a
        val result = target as ConcurrentHashMap<Any, Any>
        val entries = result[descriptor] as Map<Any, Any>?

        return if (entries != null) entries[key] else null
    }


    /**
     * Runs the action chosen by kind. Any kind without its own branch logs the A_N_P_CL event, so
     * target must then be a MainActivityDialogTask.
     */
    override fun invoke() {
        when (kind) {
            // Runs the wrapped callback if there is one, then calls AdLoader2.loadAd for the
            // current activity even when target is null.
            9 -> {
                (target as VoidCallback?)?.invoke()
                AdLoader2.loadAd(MgrLifecycle.currentActivity)
            }
            // Kinds 20 to 23 reach through a task's payload to a holder, then hide a label or
            // refresh a screen.
            20 -> {
                ((((target as TaskRunnable).payload as AppCallbacks).target as ChatController)
                    .popupTitle as TextView).visibility = View.INVISIBLE
            }
            21 -> {
                ((((target as ChatTask).target.payload as AppCallbacks).target as ChatController)
                    .context as ChatActivity).refreshCountText()
            }
            22 -> {
                (((target as TaskRunnable).payload as Dispatcher).target as SettingsHolder).subtitleView.visibility = View.INVISIBLE
            }
            23 -> {
                (((target as HolderTask).target.payload as Dispatcher).target as SettingsHolder).activity.refresh()
            }
            24 -> {
                // Schedules TaskRunnable(this, 11) on the settings activity one second later.
                AppHelper.runDelayed(
                    (target as SettingsHolder).activity,
                    TaskRunnable(this, 11),
                    1000L,
                    TimeUnit.MILLISECONDS
                )
            }
            else -> {
                Analytics.logEvent((target as MainActivityDialogTask).activity, "A_N_P_CL", null)
            }
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        // Divides micros by one million, so 2500 micros gives 0.0025 in the currency whose code is
        // sent alongside.
        val valueInUsd = adValue.valueMicros / 1000000.0f
        val interstitialAdHolder = target as InterstitialAdHolder
        val adUnitId = (interstitialAdHolder.ad2 as InterstitialAd).adUnitId
        // The holder's event handler must itself be a Dispatcher whose target is an AppOpenAdSlot;
        // that slot's tracker gets the report.
        val callback = interstitialAdHolder.eventHandler as Dispatcher
        val shortValueString = adValue.currencyCode
        val simpleName = adValue.precisionType.toString()
        val adNetworkName = interstitialAdHolder.networkName
        val mediationInfo = (interstitialAdHolder.ad2 as InterstitialAd).responseInfo
        val adSourceId = AdRequestHelper.getAdSourceId(mediationInfo)
        val adType = interstitialAdHolder.requestId
        val slot = callback.target as AppOpenAdSlot
        val adEventTracker = slot.reward as AdEventTracker?
        if (adEventTracker != null){
            adEventTracker.reportAdRevenue(
                valueInUsd,
                shortValueString,
                simpleName,
                adNetworkName,
                adUnitId,
                adSourceId,
                adType
            )
            // Later paid events for this slot skip the tracker report but still reach AdUnitConfig
            // below.
            slot.reward = null
        }

        // The second tracking call reads ad2 again and is skipped once the holder's ad is null.
        if (interstitialAdHolder.ad2 == null) return
        AdUnitConfig.trackAdRevenue(
            (interstitialAdHolder.ad2 as InterstitialAd).responseInfo,
            adValue
        )
    }

    /**
     * Revenue arrives as a Double; both branches narrow it to Float and send "USD" as the
     * currency.
     */
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        when (kind) {
            // Kind 7, banner: revenue goes to the pending holder of the BannerAdSlot held by the
            // slot's helper. Nothing is cleared here, so every paid event is logged while a
            // pending holder exists.
            7 -> {
                val bannerAdSlot = target as MaxBannerAdSlot
                val helper: BibleAppHelper = bannerAdSlot.holder
                val revenue = maxAd.revenue.toFloat()
                val revenuePrecision2 = maxAd.revenuePrecision
                val networkName2 = maxAd.networkName
                val adUnitId = bannerAdSlot.adView.adUnitId
                val placement2 = maxAd.networkPlacement
                // adType gets the slot's own ad unit id, while adUnitId comes from the ad view.
                val adType = bannerAdSlot.adUnitId
                val pendingHolder = (helper.value as BannerAdSlot).pendingHolder
                if (pendingHolder != null) {
                    pendingHolder.logBanEvent(
                        revenue,
                        "USD",
                        revenuePrecision2,
                        networkName2,
                        adUnitId,
                        placement2,
                        adType
                    )
                }
            }
            else -> {
                // Every other kind treats target as a MaxAppOpenAdSlot. As in onPaidEvent, the
                // tracker sits on the slot held by the loader holder and is cleared after one
                // report.
                val appOpenAdSlot: AppOpenAdSlot = target as MaxAppOpenAdSlot
                val loaderHolder = appOpenAdSlot.eventHandler as AdLoaderHolder
                val revenue = maxAd.revenue.toFloat()
                val revenuePrecision = maxAd.revenuePrecision
                // The network name comes from the slot, not from maxAd, unlike the banner branch.
                val networkName = appOpenAdSlot.networkName
                val adUnitId = maxAd.adUnitId
                val placement = maxAd.networkPlacement
                val adType = appOpenAdSlot.requestId
                val slot = loaderHolder.target as AppOpenAdSlot
                val adEventTracker = slot.reward as AdEventTracker?
                if (adEventTracker != null){
                    adEventTracker.reportAdRevenue(
                        revenue,
                        "USD",
                        revenuePrecision,
                        networkName,
                        adUnitId,
                        placement,
                        adType
                    )
                    slot.reward = null
                }
            }
        }
    }

    /**
     * Forwards the notice to c on the E7.g_2 in target; the reward item's type and amount are not
     * passed on.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as E7.g_2).c.onUserEarnedReward()
    }

    override fun onAdLoaded() {
        // Puts loader.f into b of loader.d, keyed by a of loader.c.
        val loader = target as D7.a_2
        (loader.d as D7.b_2).b.put(
            (loader.c as B7.c_2).a,
            loader.f as I7.d_2
        )
    }

    /**
     * Kind 26 submits a QueryTask built from this, false, the query and 14 to the background
     * executor, then switches to display mode 1004 without waiting for it. Returning false lets
     * the SearchView carry out its default action.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        when (kind) {
            26 -> {
                BackgroundExecutor.instance.submit(
                    QueryTask(
                        this,
                        false,
                        query,
                        14
                    )
                )
                (target as BibleSearchActivity).updateDisplayMode(1004)
            }
        }
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        when (kind) {
            26 -> {
                // Only a cleared query is handled. The history matching the stored search text is
                // shown as a plain list, or mode 1002 is shown when there is none, and both tabs
                // reset to the same background with black text.
                if (query.equals("")) {
                    val context = target as BibleSearchActivity
                    val listItems = context.historyDao.findHistory(
                        context.searchState.searchText
                    )

                    if (listItems.size > 0) {
                        context.updateDisplayMode(1001)
                        val data = ArrayList<String>()
                        // The DAO result is cast to ArrayList, so findHistory must return that
                        // type.
                        for (item in listItems as ArrayList<SearchHistoryEntity>) {
                            data.add(item.text)
                        }
                        val adapter = ArrayAdapter(
                            context,
                            android.R.layout.simple_list_item_1, data
                        )
                        // The click listener receives the same list the adapter shows, so a
                        // clicked position maps to the text displayed there.
                        context.resultList.setOnItemClickListener(
                            SearchItemClickListener(this, data, 1)
                        )
                        context.resultList.adapter = adapter
                    } else {
                        context.updateDisplayMode(1002)
                    }
                    context.queryButtonState = 2001
                    context.recentTab.background = context.getDrawable(
                        2131231032
                    )
                    context.recentTab.setTextColor(Color.BLACK)
                    context.allTab.background = context.getDrawable(
                        2131231032
                    )
                    context.allTab.setTextColor(Color.BLACK)
                    context.refreshList()
                }
            }
            else -> {
                // Any other kind filters notes. The full list is reloaded from the repository on
                // every change, and an empty query shows all notes and returns true.
                val note = target as NoteActivity
                note.notes = note.notesRepository.getAllNotes()
                val matches: ArrayList<NoteEntity> = ArrayList()
                if ("" == query) {
                    note.filterNotes(query, note.notes)
                    return true
                }
                // Matching is case-insensitive under Locale.ROOT and checks the trimmed note text
                // or the trimmed text of the verse the note points to; for example, the query
                // "love" matches a note whose verse contains "LOVE".
                for (noteEntity in note.notes as ArrayList<NoteEntity>) {
                    val locale = Locale.ROOT
                    val upperCase = noteEntity.text.trim().uppercase(locale)
                    val upperCase2 = query.uppercase(locale)
                    if (upperCase.contains(upperCase2) || ModelBible.getVerseValue(
                            noteEntity.book,
                            noteEntity.chapter,
                            noteEntity.verse
                        ).trim().uppercase(locale)
                            .contains(query.uppercase(locale))
                    ) {
                        matches.add(noteEntity)
                    }
                }
                // filterNotes runs in every case; the return value is true when something matched
                // and false when the filtered list is empty.
                if (matches.size > 0) {
                    note.filterNotes(query, matches)
                    return true
                }
                note.filterNotes(query, matches)
                return false
            }
        }

        // Reached only for kind 26.
        return false
    }

    companion object {
        /**
         * Wraps a table-cell CollectionItemInfo as kind 19, with the heading flag always false.
         */
        @JvmStatic
        fun obtainCollectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            selected: Boolean
        ): Dispatcher {
            return Dispatcher(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
                19
            )
        }
    }
}

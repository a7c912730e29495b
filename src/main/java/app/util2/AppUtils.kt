/*
 * Provides app-wide static helpers for Java and Kotlin callers: a shared app-open ad slot, daily
 * usage time, HTTP cache headers for Volley, popup compatibility calls, status bar styling,
 * serializer and Room builder shortcuts, and localized quiz file names. In the ad flow,
 * maybeShowInterstitial creates and loads a slot into interstitialAd. showSplashAd later shows
 * that slot only if it is ready, has state 3 and was loaded within the last four hours. The usage
 * methods all read and write one preference key per day, built by getTodayDate. The popup helpers
 * look up private members by reflection once below API 23 and cache the result in the fields
 * declared near them.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.OutcomeReceiver
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.PopupWindow
import androidx.core.os.asOutcomeReceiver
import androidx.room.RoomDatabase
import androidx.room.Room
import com.android.volley.Cache
import com.android.volley.NetworkResponse
import com.android.volley.VolleyLog
import com.code.bibleproject.activity.SplashActivity
import com.code.bibleproject.app.MainApplication
import com.code.bibleproject.app.MgrLifecycle
import com.facebook.appevents.h_2
import com.google.android.gms.ads.AdError
import com.google.firebase.analytics.FirebaseAnalytics
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange
import app.ads.AdEventTracker
import app.ads.AdUnitConfig
import app.ads.AppOpenAdHolder
import app.ads.AppOpenAdSlot
import app.ads.MaxAppOpenAdSlot
import app.ads.SplashAdCallback
import app.ads.VoidCallback
import app.ads.applovin.AppCallbacks
import app.ads2.AdUtils
import ads.setup.AdsInitializer
import utils.ActivityUtils
import config.AppConfig
import app.adformat.AdFormat
import insets.StatusBarInsetsListener
import language.LanguageCode
import prefs.PrefStore
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

object AppUtils {

    @JvmField
    var pendingAdId: String? = null

    /**
     * Single shared slot: maybeShowInterstitial replaces it with a new slot each time it starts a
     * load, and showSplashAd shows whatever it holds.
     */
    @JvmField
    var interstitialAd: AppOpenAdSlot? = null

    /**
     * True only when a slot exists, reports ready, has state 3 and was loaded less than 4 * 60 *
     * 60 * 1000 = 14,400,000 ms ago; a slot loaded five hours ago (18,000,000 ms) fails the last
     * test.
     */
    @JvmStatic
    fun isAdLoadedRecently(context: Context?): Boolean {
        val ad = interstitialAd

        return ad != null &&
                ad.isReady() &&
                ad.state == 3 &&
                System.currentTimeMillis() - interstitialAd!!.loadedTime < 4 * 60 * 60 * 1000
    }

    // ---------------- SHOW SPLASH AD ----------------
    @JvmStatic
    fun showSplashAd(
        activity: SplashActivity,
        placementId: String?,
        onComplete: VoidCallback,
        onSkip: VoidCallback
    ) {

        // Every early exit runs onSkip so the splash screen can move on; the checks run in this
        // order: h_2.y, then the background state, then ad freshness.
        if (h_2.y(activity)) {
            onSkip.invoke()
            return
        }

        if (MgrLifecycle.isInBackground) {
            onSkip.invoke()
            return
        }

        // With no fresh ad, the splash proceeds at once and a load is started on the lifecycle's
        // current activity, so a later call may find a ready slot.
        if (!isAdLoadedRecently(activity)) {
            onSkip.invoke()
            maybeShowInterstitial(MgrLifecycle.currentActivity)
            return
        }

        pendingPlacementId = placementId

        // The non-null assertion relies on isAdLoadedRecently having just seen a non-null slot;
        // the four callbacks and the network name are attached before showAd is called.
        val ad = interstitialAd!!
        val closeCallback = AppCallbacks(onComplete, 11)
        val completeCallback = SplashAdCallback(activity, 0)
        val showCallback = SplashAdCallback(activity, 1)
        val dismissCallback = SplashAdCallback(activity, 2)
        ad.failedCallback = closeCallback
        ad.adListener = completeCallback
        ad.loader = showCallback
        ad.reward = dismissCallback
        ad.networkName = placementId
        // After this assignment the slot no longer passes isAdLoadedRecently, which requires state
        // 3, so a repeated showSplashAd call skips straight to onSkip.
        ad.state = 4
        ad.showAd(activity)
    }

    /**
     * Starts loading a new app-open ad into interstitialAd. It does nothing when the SDK flag is
     * off, no valid activity is found, h_2.y returns true, or the current slot is loading, showing
     * or loaded recently.
     */
    @JvmStatic
    fun maybeShowInterstitial(activity: Activity?) {
        if (!AdsInitializer.applovinReady) return

        var targetActivity = activity

        // An invalid activity is replaced by the lifecycle's current activity; if that one is also
        // invalid, nothing is loaded.
        if (!ActivityUtils.isValid(targetActivity)) {
            targetActivity?.localClassName
            targetActivity = MgrLifecycle.currentActivity
        }

        if (!ActivityUtils.isValid(targetActivity)) {
            targetActivity?.localClassName
            return
        }

        if (h_2.y(targetActivity)) return


        interstitialAd?.let {
            // The raw state is mapped through AdFormat.ordinalOf before matching, so the numbers
            // in these branches are ordinals, not the state values assigned elsewhere in this
            // object.
            when (AdFormat.ordinalOf(it.state)) {
                1 -> return   // LOADING
                2 -> {        // LOADED
                    if (isAdLoadedRecently(targetActivity))
                        return
                    // A loaded but stale slot is reset here and then replaced by the new slot
                    // created below.
                    interstitialAd!!.reset()
                }
                3 -> return   // SHOWING
            }
        }

        // The index advances before a unit is picked, so successive loads rotate through
        // openAdUnits; if the increment lands on -1, it is set back to 0.
        AdUnitConfig.openIndex++
        val ad: AppOpenAdSlot =
            if (!AdUnitConfig.useAdMob) MaxAppOpenAdSlot(1) else AppOpenAdHolder(1)
        if (AdUnitConfig.openIndex == -1) {
            AdUnitConfig.openIndex = 0
        }
        val unitIds = AdUnitConfig.openAdUnits
        // The modulo keeps the index in range. With three units and openIndex taking the values 1,
        // 2, 3, 4, the chosen units are 1, 2, 0, 1. An empty openAdUnits makes the modulo throw
        // ArithmeticException.
        ad.adUnitId = unitIds[AdUnitConfig.openIndex % unitIds.size] as String

        // The new slot is stored before loadAd, and state 2 plus the request time are set just
        // before the load starts, so other checks see the slot as in progress.
        interstitialAd = ad
        val loadCallback = AdEventTracker(targetActivity, 7)
        val failCallback = AdEventTracker(targetActivity, 8)
        ad.state = 2
        ad.requestTime = System.currentTimeMillis()
        ad.loadedCallback = loadCallback
        ad.ad = failCallback
        ad.loadAd(targetActivity)
    }

    fun sendVolumeChange(channel: SendChannel<VolumeSettingsChange>, change: VolumeSettingsChange) {
        // Fall back to a blocking send when the channel cannot take the value right away
        if (channel.trySend(change).isFailure) {
            runBlocking(EmptyCoroutineContext) {
                // runCatching keeps any exception from send, such as one from a closed channel,
                // from reaching the caller; the calling thread stays blocked until the send
                // finishes or fails.
                runCatching { channel.send(change) }
            }
        }
    }

    /**
     * Treats every value in the "" preference store as milliseconds and truncates the sum to whole
     * minutes. For example, 90,000 and 45,000 ms give 135,000 ms, which is 135 s and returns 2. A
     * value that is not a Long throws ClassCastException.
     */
    @JvmStatic
    fun getTotalMinutes(context: Context): Int {
        var totalTimeMs: Long = 0L
        val allUsage = PrefStore.getAll(context, "")
        for (entry in allUsage.entries) {
            totalTimeMs += entry.value as Long
        }
        val totalSeconds: Long = totalTimeMs / 1000L
        return (totalSeconds / 60L).toInt()
    }

    // minutes the app was used today
    @JvmStatic
    fun getReadingMinutes(context: Context): Int {
        // Integer division truncates, so 119,999 ms stored for today returns 1.
        val todayMs = PrefStore.get(context, "", getTodayDate(), 0L) as Long
        return (todayMs / 60000L).toInt()
    }

    fun getTodayDate(): String {
        // Month and day carry no leading zeros, and the formatter uses the default locale and time
        // zone, so the day key changes at local midnight.
        return SimpleDateFormat("yyyy/M/d").format(System.currentTimeMillis())
    }

    /**
     * Adds a valid duration to today's total and clamps the result. For example, 86,000,000 ms
     * stored plus 1,000,000 ms gives 87,000,000, which is saved as 86,400,000.
     */
    fun addDailyUsage(application: MainApplication, duration: Long) {
        if (!isValidDuration(duration)) return

        val currentUsage = PrefStore.get(
            application,
            "",
            getTodayDate(),
            0L
        ) as Long

        val newTotal = currentUsage + duration

        // 24 hours
        val maxDurationMillis = 86400000L

        val finalUsage = minOf(newTotal, maxDurationMillis)

        PrefStore.put(
            application,
            "",
            getTodayDate(),
            finalUsage,
            0L
        )
    }

    /**
     * Both reads use the same key, so currentMs and newMs hold the same stored value S. The method
     * returns without writing when 2S reaches the limit. Otherwise it writes the limit when 2S
     * plus the duration exceeds it, and S plus the duration when it does not.
     */
    @JvmStatic
    fun addDailyUsageCapped(context: Context, duration: Long) {
        if (!isValidDuration(duration)) return

        val currentMs = PrefStore.get(
            context,
            "",
            getTodayDate(),
            0L
        ) as Long

        val newMs = PrefStore.get(
            context,
            "",
            getTodayDate(),
            0L
        ) as Long

        val dailyLimit = 86400000L // 24 hours

        if (currentMs + newMs >= dailyLimit) return

        val calculation = currentMs + duration

        // Example: S = 40,000,000 and duration 10,000,000 pass the first check (80,000,000 is
        // below the limit), but 90,000,000 exceeds it, so 86,400,000 is stored.
        if (newMs + calculation > dailyLimit) {
            PrefStore.put(
                context,
                "",
                getTodayDate(),
                dailyLimit,
                0L
            )
        } else {
            PrefStore.put(
                context,
                "",
                getTodayDate(),
                calculation,
                0L
            )
        }
    }

    /**
     * Looks up the exact key "Content-Type", skips the first token (the media type), and returns
     * the value of the first "charset=" parameter. "text/html; charset=UTF-8" yields "UTF-8". A
     * missing header or parameter returns defaultCharset.
     */
    fun parseCharset(defaultCharset: String?, headers: Map<String?, String?>?): String? {
        if (headers != null) {
            val contentType = headers.get("Content-Type")
            if (contentType != null) {
                val tokens: Array<String?> = contentType.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                for (i in 1..<tokens.size) {
                    val parts: Array<String?> = tokens[i]!!.trim { it <= ' ' }.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // A parameter that splits into other than two parts, such as "charset=a=b", is
                    // ignored rather than returned.
                    if (parts.size == 2) {
                        if (parts[0] == "charset") {
                            return parts[1]!!
                        }
                    }
                }
            }
        }

        return defaultCharset
    }

    /**
     * Returns null when the response has no headers or Cache-Control contains no-cache or
     * no-store; otherwise every header-derived field is filled, with 0 for any that are absent.
     */
    fun parseCacheEntry(response: NetworkResponse): Cache.Entry? {
        val now = System.currentTimeMillis()

        val headers: Map<String, String>? = response.headers

        if (headers == null) {
            return null
        }

        var serverDate: Long = 0
        var lastModified: Long = 0
        var serverExpires: Long = 0
        var softExpire: Long = 0
        var finalExpire: Long = 0
        var maxAge: Long = 0
        var staleWhileRevalidate: Long = 0
        var hasCacheControl = false
        var mustRevalidate = false

        var serverEtag: String? = null
        var headerValue: String?

        headerValue = headers["Date"]
        if (headerValue != null) {
            serverDate = parseHttpDate(headerValue)
        }

        headerValue = headers["Cache-Control"]
        if (headerValue != null) {
            hasCacheControl = true

            val tokens: Array<String?> = headerValue.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            for (i in tokens.indices) {
                val token = tokens[i]!!.trim { it <= ' ' }

                if (token == "no-cache" || token == "no-store") {
                    return null
                } else if (token.startsWith("max-age=")) {
                    try {
                        // substring(8) drops the "max-age=" prefix; a non-numeric value leaves
                        // maxAge at 0 instead of failing the parse.
                        maxAge = token.substring(8).toLong()
                    } catch (e: Exception) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        // 23 is the length of "stale-while-revalidate=".
                        staleWhileRevalidate = token.substring(23).toLong()
                    } catch (e: Exception) {
                    }
                } else if (token == "must-revalidate" || token == "proxy-revalidate") {
                    mustRevalidate = true
                }
            }
        }

        headerValue = headers["Expires"]
        if (headerValue != null) {
            serverExpires = parseHttpDate(headerValue)
        }

        headerValue = headers["Last-Modified"]
        if (headerValue != null) {
            lastModified = parseHttpDate(headerValue)
        }

        serverEtag = headers["ETag"]

        // Cache-Control wins over Expires. max-age=60 with stale-while-revalidate=30 gives softTtl
        // now+60,000 and ttl now+90,000; with must-revalidate, ttl is also now+60,000.
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000

            finalExpire = if (mustRevalidate) softExpire else softExpire + staleWhileRevalidate * 1000
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            softExpire = now + (serverExpires - serverDate)
            finalExpire = softExpire
        }

        val entry = Cache.Entry()
        entry.data = response.data
        entry.etag = serverEtag
        entry.softTtl = softExpire
        entry.ttl = finalExpire
        entry.serverDate = serverDate
        entry.lastModified = lastModified
        entry.responseHeaders = headers
        entry.allResponseHeaders = response.allHeaders
        return entry
    }

    /**
     * Any ParseException returns 0, which parseCacheEntry treats as an absent date. A new
     * formatter is built per call, so no SimpleDateFormat instance, which is not thread-safe, is
     * shared. "0" and "-1" are logged at debug level, other failures at error level.
     */
    fun parseHttpDate(dateStr: String): Long {
        try {
            val format: DateFormat = SimpleDateFormat("", Locale.US)
            format.setTimeZone(TimeZone.getTimeZone("GMT"))
            return format.parse(dateStr).time
        } catch (e: ParseException) {
            if ("0" == dateStr || "-1" == dateStr) {
                VolleyLog.d("Unable to parse dateStr: %s, falling back to 0", dateStr)
            } else {
                VolleyLog.e(e, "Unable to parse dateStr: %s, falling back to 0", dateStr)
            }
            return 0
        }
    }

    /**
     * Both bounds are exclusive: 0, negative values and exactly 86,400,000 ms are rejected, so
     * callers drop them without writing.
     */
    fun isValidDuration(duration: Long): Boolean {
        return duration > 0L && duration < 86_400_000L
    }

    /**
     * The 0.5 is added to dp before scaling, and the result is then truncated: 10 dp at density 2
     * becomes 10.5 * 2 = 21 px. Missing resources return 0.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val resources = context.resources ?: return 0

        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,   // dp to px
            dp + 0.5f,
            resources.displayMetrics       // device density
        ).toInt()
    }

    fun getToolbarHeight(context: Context): Int {
        val density = context.getResources().getDisplayMetrics().density
        // A 52 dp height rounded to the nearest pixel: density 2.625 gives 136.5 + 0.5 = 137 px.
        return (52f * density + 0.5f).toInt()
    }

    /**
     * When root insets are unavailable (below M, or the decor view is not attached yet), the top
     * padding comes from the system status_bar_height dimension. Otherwise the real insets are
     * dispatched and a listener handles later changes. Any exception, including a null activity,
     * is discarded and the view is left unchanged.
     */
    @JvmStatic
    fun applyStatusBarPadding(include: View, activity: Activity?) {
        try {
            val context = activity!!.applicationContext

            val decorView = activity.getWindow().getDecorView()
            var rootWindowInsets: WindowInsets? = null

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rootWindowInsets = decorView.getRootWindowInsets()
            }

            if (rootWindowInsets == null) {
                val resourceId = context.getResources()
                    .getIdentifier("status_bar_height", "dimen", "android")

                val topPadding = if (resourceId > 0)
                    context.getResources().getDimensionPixelSize(resourceId)
                else
                    0

                include.setPadding(0, topPadding, 0, 0)
                return
            }

            // Only the top system inset is kept; left, right and bottom are zeroed for this view.
            val systemInsets = rootWindowInsets.replaceSystemWindowInsets(
                0,
                rootWindowInsets.systemWindowInsetTop,
                0,
                0
            )
            include.dispatchApplyWindowInsets(systemInsets)

            include.setOnApplyWindowInsetsListener(StatusBarInsetsListener())
        } catch (e: Exception) {
        }
    }

    fun String.Companion.ensureKeySerializer() {
        String.serializer()
    }

    /**
     * A serializer that is already nullable is returned as-is through an unchecked cast, so it is
     * never wrapped twice.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> KSerializer<T>.makeNullable(): KSerializer<T?> =
        if (descriptor.isNullable) this as KSerializer<T?> else nullable

    fun <V> mapSerializerOf(
        valueSerializer: KSerializer<V>
    ): KSerializer<Map<String, V>> {
        return MapSerializer(
            String.serializer(),
            valueSerializer
        )
    }

    /**
     * Rejects null, empty and whitespace-only names such as "  " with IllegalArgumentException.
     * The builder is returned unbuilt, so the caller still adds options and calls build.
     */
    fun <T : RoomDatabase> buildRoomDatabase(
        context: Context,
        databaseClass: Class<T>,
        fileName: String?
    ): RoomDatabase.Builder<T> {

        require(!(fileName == null || fileName.trim { it <= ' ' }.isEmpty())) {
            "Cannot build a database with null or empty name. " +
                    "If you are trying to create an in memory database, " +
                    "use Room.inMemoryDatabaseBuilder"
        }

        return Room.databaseBuilder(
            context,
            databaseClass,
            fileName
        )
    }

    fun logEvent(
        bundle: Bundle?,
        eventName: String?
    ) {
        // Logging is skipped when analytics has not been assigned or the event name is null or
        // empty, and any exception from the logging call is discarded.
        if (analytics != null && !TextUtils.isEmpty(eventName)) {
            try {
                analytics!!.logEvent(eventName!!, bundle)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Every bit in flag must be set in the source: source 0x1002 matches flag 0x1002 but not
     * 0x1003, and flag 0 always matches.
     */
    fun hasSourceFlag(
        event: MotionEvent,
        flag: Int
    ): Boolean = (event.source and flag) == flag

    fun getLocalizedPrefix(includeTestament: Boolean): String {
        val name =
            when (AppConfig.language) {
                LanguageCode.ES -> ""
                LanguageCode.PT -> ""
                LanguageCode.FR -> ""
                else -> ""
            }

        return if (includeTestament) "" + name else name
    }

    /**
     * Languages other than ES, PT and FR fall back to "en"; PT with the folder flag gives
     * "quiz/quiz_data_pt.json".
     */
    @JvmStatic
    fun getQuizDataFileName(inQuizFolder: Boolean): String {
        val language =
            when (AppConfig.language) {
                LanguageCode.ES -> "es"
                LanguageCode.PT -> "pt"
                LanguageCode.FR -> "fr"
                else -> "en"
            }

        val filename = "quiz_data_" + language + ".json"

        return if (inQuizFolder) "quiz/$filename" else filename
    }

    @JvmStatic
    fun getTrueFalseQuizFileName(inQuizFolder: Boolean): String {
        val language =
            when (AppConfig.language) {
                LanguageCode.ES -> "es"
                LanguageCode.PT -> "pt"
                LanguageCode.FR -> "fr"
                else -> "en"
            }

        // ES without the folder flag gives "TFQuiz_data_es.json".
        val filename = "TFQuiz_data_" + language + ".json"

        return if (inQuizFolder) "quiz/$filename" else filename
    }

    /**
     * Written by showSplashAd just before the ad is shown.
     */
    @JvmField
    var pendingPlacementId: String? = null

    /**
     * The cached reflective field plus a flag ensure the lookup runs once, even when it fails.
     */
    var mOverlapAnchorField: Field? = null
    var overlapAnchorResolved = false

    /**
     * Same one-time caching as the overlap field, for the reflective layout-type setter.
     */
    var setWindowLayoutTypeMethod: Method? = null
    var setWindowLayoutTypeResolved = false


    /**
     * Checks the unit id first, then the placement id, and logs and returns the first failure as
     * an error with code 101. Null and empty both count as missing, and a null result means both
     * values are present.
     */
    fun validateAdMobIds(
        adUnitId: String?,
        adIdentifier: String?
    ): AdError? {
        if (TextUtils.isEmpty(adUnitId)) {
            val error =
                AdUtils.createMintegralError(
                    101,
                    "Missing or invalid ad Unit ID configured for this ad source instance in the "
                            + "AdMob or Ad Manager UI."
                )
            Log.e("", error.toString())
            return error
        }

        if (TextUtils.isEmpty(adIdentifier)) {
            val error =
                AdUtils.createMintegralError(
                    101,
                    "Missing or invalid Placement ID configured for this ad source instance in the "
                            + "AdMob or Ad Manager UI."
                )
            Log.e("", error.toString())
            return error
        }

        return null
    }

    fun validateBiddingIds(
        adUnitId: String?,
        adIdentifier: String?,
        biddingPayload: String?
    ): AdError? {
        // The base checks run first, so a code 101 error takes precedence over the code 103
        // bidding error.
        val baseError = validateAdMobIds(adUnitId, adIdentifier)
        if (baseError != null) {
            return baseError
        }

        if (TextUtils.isEmpty(biddingPayload)) {
            val error =
                AdUtils.createMintegralError(
                    103,
                    "Missing or invalid Mintegral bidding signal in this ad request."
                )
            Log.w("", error.toString())
            return error
        }

        return null
    }

    fun setOverlapAnchor(
        popupWindow: PopupWindow,
        overlapAnchor: Boolean
    ) {
        // API 23 and later use the public property; older versions write the private field by
        // reflection.
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow.overlapAnchor = overlapAnchor
        } else {
            if (!overlapAnchorResolved) {
                try {
                    mOverlapAnchorField =
                        PopupWindow::class.java.getDeclaredField("mOverlapAnchor")
                    mOverlapAnchorField!!.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    Log.i(
                        "PopupWindowCompatApi21",
                        "Could not fetch mOverlapAnchor field from PopupWindow",
                        e
                    )
                }
                // The flag is set even after a failed lookup, so the lookup is not retried and
                // later calls do nothing when the field was not found.
                overlapAnchorResolved = true
            }

            val field = mOverlapAnchorField

            if (field != null) {
                try {
                    field.set(popupWindow, overlapAnchor)
                } catch (e: IllegalAccessException) {
                    Log.i(
                        "PopupWindowCompatApi21",
                        "Could not set overlap anchor field in PopupWindow",
                        e
                    )
                }
            }
        }
    }

    fun setWindowLayoutType(
        popupWindow: PopupWindow,
        layoutType: Int
    ) {
        // Mirrors setOverlapAnchor with a private method. Every exception from the lookup or the
        // invoke is discarded, leaving the popup's layout type unchanged.
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow.windowLayoutType = layoutType
        } else {
            if (!setWindowLayoutTypeResolved) {
                try {
                    setWindowLayoutTypeMethod = PopupWindow::class.java
                        .getDeclaredMethod(
                            "setWindowLayoutType",
                            Int::class.javaPrimitiveType
                        )
                    setWindowLayoutTypeMethod!!.isAccessible = true
                } catch (_: Exception) {
                }

                setWindowLayoutTypeResolved = true
            }

            val method = setWindowLayoutTypeMethod
            if (method != null) {
                try {
                    method.invoke(popupWindow, layoutType)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Adapts the continuation so onResult resumes it with the value and onError resumes it with
     * the exception, letting platform callback APIs be awaited from a suspend function.
     */
    fun <R, E : Throwable> Continuation<R>.toOutcomeReceiver(): OutcomeReceiver<R, E> {
        return asOutcomeReceiver()
    }

    /**
     * Must be assigned before logEvent does anything.
     */
    var analytics: FirebaseAnalytics? = null

    @JvmStatic
    fun setStatusBarColor(
        activity: Activity,
        color: Int,
        isLightStatusBar: Boolean
    ) {
        val currentApiVersion = Build.VERSION.SDK_INT

        val window = activity.window

        // These flags replace any earlier systemUiVisibility value entirely and let content lay
        // out behind the status bar.
        var flags =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // Update dark icons
        if (currentApiVersion >= Build.VERSION_CODES.M &&
            isLightStatusBar
        ) {
            // The light status bar flag is added only on M and later, so older versions keep light
            // icons whatever isLightStatusBar says.
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        window.decorView.systemUiVisibility = flags

        // Set background color
        window.statusBarColor = color
    }

}

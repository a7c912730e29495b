/*
 * Runs one deferred call chosen by the integer type, casting the two untyped arguments to what
 * that branch expects and passing them to a static helper or listener. Most branches only forward
 * to a method in the ad, chat, text-view or Facebook code. Branches 3, 12, 13 and 15 do real work:
 * they post a chat reply, merge refreshed access tokens, queue an app event and flush or schedule
 * a flush, and log which kits are on the classpath. The arguments carry no type checks, so the
 * caller must pair each type with the matching argument classes.
 */
package task

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.MotionEvent
import android.webkit.WebView
import app.presenter.ChatPresenter
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.code.bibleproject.activity.ChatActivity
import com.code.bibleproject.bible.view.UnderLineOptions
import com.code.bibleproject.bible.view.UnderlineTextView
import com.code.bibleproject.chat.db.ChatMessage
import com.code.bibleproject.recommend_nad.ModelRecommendGameNAD
import com.code.bibleproject.recommend_nad.ModelRecommendNAD
import com.facebook.AccessToken
import com.facebook.d_2
import com.facebook.q_2
import com.facebook.u_2
import com.facebook.v_2
import com.facebook.appevents.i
import com.facebook.appevents.j_2
import com.facebook.appevents.k_2
import com.facebook.appevents.l_2
import com.facebook.appevents.o_2
import com.facebook.appevents.s_2
import com.ironsource.environment.thread.IronSourceThreadManager
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.C_2
import com.vungle.ads.D_2
import com.vungle.ads.E_2
import com.vungle.ads.a0_2
import com.vungle.ads.i0_2
import com.vungle.ads.m1_2
import com.vungle.ads.z_2
import com.vungle.ads.internal.m0_2
import com.vungle.ads.internal.s0_2
import com.vungle.ads.internal.x_2
import com.vungle.ads.internal.y_2
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import app.listeners.ChatMessageDispatcher
import metadata.AdMetadata
import notifier.ResultNotifier
import settings.SdkSettings
import app.shield.CrashShield
import tokens.TokenManagerHolder

/**
 * type chooses the branch in run; arg1 and arg2 are cast only when run executes, so a wrong
 * pairing fails then, not at construction.
 */
class TaskRunnable(
	@JvmField val type: Int,
	@JvmField val arg1: Any?,
	@JvmField val arg2: Any?,
) : Runnable {

	/**
	 * Every cast is unchecked until it runs, so a mismatched argument throws ClassCastException on
	 * the thread that runs this Runnable.
	 */
	override fun run() {

		when (type) {

			0 -> {
				ModelRecommendGameNAD.doGetRequest(
					arg1 as HttpURLConnection,
					arg2 as ModelRecommendGameNAD.Callback
				)
			}

			1 -> {
				ModelRecommendNAD.doGetRequest(
					arg1 as HttpURLConnection,
					arg2 as ModelRecommendNAD.Callback
				)
			}

			2 -> {
				val callbackAlt = arg1 as ResultNotifier
				ResultNotifier.completionHandler(callbackAlt, arg2 as String)
			}

			3 -> {
				val chatPresenter = arg1 as ChatPresenter
				val pair = arg2 as ChatMessage

				val replyMsg = ChatMessage(
					chatPresenter.sessionId,
					pair.content,
					pair.time,
					6,
					false
				)

				// The presenter's activity must be a ChatActivity, or this cast throws before
				// anything is shown.
				val act = chatPresenter.activity as ChatActivity

				// On the UI thread ChatMessageDispatcher runs immediately. From any other thread it is
				// queued, so onMessageSent may run before it.
				act.runOnUiThread(
					ChatMessageDispatcher(
						act,
						replyMsg,
						1
					)
				)

				(chatPresenter.activity as ChatActivity).onMessageSent(replyMsg)

				// State is set to 3 only after onMessageSent returns, so code that reads state
				// sees 3 only once the reply has been handed to the activity.
				chatPresenter.state = 3
			}

			4 -> {
				val ad = arg1 as AppLovinFullscreenActivity
				AppLovinFullscreenActivity.b(ad, arg2 as Long)
			}

			5 -> {
				val controller = arg1 as com.applovin.impl.adview.a_2
				com.applovin.impl.adview.a_2.o(controller, arg2 as AppLovinAd)
			}

			6 -> {
				val controller = arg1 as com.applovin.impl.adview.a_2
				com.applovin.impl.adview.a_2.a(controller, arg2 as MotionEvent)
			}

			7 -> {
				val controller = arg1 as com.applovin.impl.adview.a_2
				com.applovin.impl.adview.a_2.t(controller, arg2 as WebView)
			}

			8 -> {
				val controller = arg1 as com.applovin.impl.sdk.nativeAd.b_2
				com.applovin.impl.sdk.nativeAd.b_2.e(controller, arg2 as AppLovinNativeAdImpl)
			}

			9 -> {
				val listener = arg1 as AppLovinAdapterAdViewListener
				AppLovinAdapterAdViewListener.a(listener, arg2 as AppLovinAd)
			}

			10 -> {
				val view = arg1 as UnderlineTextView
				UnderlineTextView.applyUnderlines(view, arg2 as MutableList<UnderLineOptions>)
			}

			11 -> {
				val view = arg1 as UnderlineTextView
				UnderlineTextView.applyUnderlineOptions(view, arg2 as UnderLineOptions)
			}

			12 -> {

				val callbacks =
					arg1 as ArrayList<Pair<q_2, v_2>>

				val batch =
					arg2 as u_2

				// deliver callbacks
				for (pair in callbacks) {
					pair.first.a(pair.second)
				}

				// update tokens
				for (p in batch.f as ArrayList<com.facebook.b_2>) {

					// Each entry pairs the token being refreshed with its refresh result, the
					// permission lists and the object whose flag is cleared in the finally block.
					val accessToken = p.b
					val refreshResult = p.a
					val permissionsSucceeded = p.c
					val grantedPermissions = p.d as HashSet<String>
					val declinedPermissions = p.e as HashSet<String>
					val expiredPermissions = p.f as Set<String>
					val tokenRefresher = p.g

					val token = refreshResult.token as String?
					val errorCode = refreshResult.errorCode
					val expiresAt = refreshResult.expiresAt as Long?
					val dataAccessToken = refreshResult.dataAccessToken as String?

					try {

						val manager: TokenManagerHolder = d_2.f

						// Only update when the current token still belongs to the same user
						val cachedAccessToken = manager.getInstance().c
						// Compares k by value. If the user changed or no token is cached,
						// this refresh result is dropped.
						if (cachedAccessToken == null ||
							cachedAccessToken.k != accessToken.k
						) {
							continue
						}

						// With no permission update, no new token and errorCode 0 there is nothing
						// to change, so the cached token is left as it is.
						if (!permissionsSucceeded.get() &&
							token == null &&
							errorCode == 0
						) {
							continue
						}

						// Defaults to the old expiry; expiresIn of 3600 instead gives a date one
						// hour after the current time.
						var expires = accessToken.b

						if (refreshResult.errorCode != 0) {
							expires = Date(refreshResult.errorCode * 1000L)
						} else if (refreshResult.expiresIn != 0) {
							expires = Date(System.currentTimeMillis() + refreshResult.expiresIn * 1000L)
						}

						// Each field falls back to the old token when the refresh supplied
						// nothing: token to accessToken.g, dataAccessToken to accessToken.m, and
						// the three permission sets are replaced only when permissionsSucceeded is
						// true.
						val newAccessToken = AccessToken(
							token ?: accessToken.g,
							accessToken.j,
							accessToken.k,
							if (permissionsSucceeded.get()) grantedPermissions else accessToken.c,
							if (permissionsSucceeded.get()) declinedPermissions else accessToken.d,
							if (permissionsSucceeded.get()) expiredPermissions else accessToken.f,
							accessToken.h,
							expires,
							Date(),
							if (expiresAt != null) Date(expiresAt * 1000L) else accessToken.l,
							dataAccessToken ?: accessToken.m
						)

						// The new token is stored through the same instance whose cached token was
						// compared above.
						manager.getInstance().c(newAccessToken, true)

					} finally {
						// Runs on every path, including both continue statements and exceptions,
						// so the refresher's flag never stays true after this entry.
						tokenRefresher.d.set(false)
					}
				}
			}

			13 -> {

				val accessTokenAppId = arg1 as com.facebook.appevents.b_2
				val appEvent = arg2 as com.facebook.appevents.e_2


				// When shielded, the event is dropped without being stored or flushed.
				if (CrashShield.isShielded(i::class.java)) {
					return
				}

				try {

					val store = i.a

					// Adding to the collection is done while holding a lock on the shared store,
					// so other users of that lock don't touch it during the add.
					synchronized(store) {

						val eventCollection =
							store.d(accessTokenAppId)

						eventCollection?.a(appEvent)
					}

					val flushMode = SdkSettings.getFlushMode()

					// Under any mode other than EXPLICIT_ONLY, a value above 100 from i.a.c()
					// triggers an immediate i.d call with EVENT_THRESHOLD instead of waiting.
					if (
						flushMode != k_2.EXPLICIT_ONLY &&
						i.a.c() > 100
					) {
						i.d(
							o_2.EVENT_THRESHOLD
						)
					} else if (i.c == null) {
						// A delayed run is scheduled only when i.c is null, so repeated events
						// within 15 seconds share one pending task rather than stacking new ones.
						i.c =
							i.b.schedule(
								i.d,
								15L,
								TimeUnit.SECONDS
							)
					}

				} catch (t: Throwable) {
					CrashShield.handleException(i::class.java, t)
				}
			}

			14 -> {

				val accessTokenAppId = arg1 as com.facebook.appevents.b_2
				val appEvents = arg2 as s_2

				if (CrashShield.isShielded(i::class.java)) {
					return
				}

				// Errors from j_2.z are passed to CrashShield and never reach the caller of run.
				try {

					j_2.z(accessTokenAppId, appEvents)

				} catch (t: Throwable) {
					CrashShield.handleException(i::class.java, t)
				}

			}

			15 -> {

				val context = arg1 as Context
				val logger = arg2 as l_2

				val bundle = Bundle()

				// Entries line up by index with flagNames, so both arrays must keep the same order
				// and length.
				val classNames: Array<String> = arrayOf(
					"com.facebook.core.Core",
					"com.facebook.login.Login",
					"com.facebook.share.Share",
					"com.facebook.places.Places",
					"com.facebook.messenger.Messenger",
					"com.facebook.applinks.AppLinks",
					"com.facebook.marketing.Marketing",
					"com.facebook.gamingservices.GamingServices",
					"com.facebook.all.All",
					"com.android.billingclient.api.BillingClient",
					"com.android.vending.billing.IInAppBillingService"
				)

				val flagNames: Array<String> = arrayOf(
					"core_lib_included",
					"login_lib_included",
					"share_lib_included",
					"places_lib_included",
					"messenger_lib_included",
					"applinks_lib_included",
					"marketing_lib_included",
					"gamingservices_lib_included",
					"all_lib_included",
					"billing_client_lib_included",
					"billing_service_lib_included"
				)

				// Bitmask of the SDK kits present on the classpath
				var newKitBitmask = 0
				// This index doubles as the bit position; with only the first two classes present
				// the mask is 1 or 2, which is 3.
				var i = 0

				do {
					val cls = classNames[i]
					val flag = flagNames[i]

					try {
						// A class that is absent throws ClassNotFoundException, which leaves both
						// its flag and its bit unset.
						Class.forName(cls)

						bundle.putInt(flag, 1)
						newKitBitmask = newKitBitmask or (1 shl i)

					} catch (_: ClassNotFoundException) {
					}

					i++
				} while (i <= 10)

				// Mode 0 is the private mode for shared preferences.
				val sharedPrefs = context.getSharedPreferences(
					"com.facebook.sdk.appEventPreferences",
					0
				)

				val oldKitBitmask = sharedPrefs.getInt("kitsBitmask", 0)

				// The bundle is logged only when the set of kits differs from the last stored
				// mask, so an unchanged classpath logs nothing on later runs.
				if (oldKitBitmask != newKitBitmask) {

					// apply writes asynchronously, so the stored mask may reach disk after the log
					// call below.
					sharedPrefs.edit().putInt("kitsBitmask", newKitBitmask).apply()

					logger.g(bundle, "fb_sdk_initialize")

				}
			}

			16 -> {
				// The Runnable and the latch are handed on together; what is done with them is up
				// to IronSourceThreadManager.b.
				IronSourceThreadManager.b(arg1 as Runnable, arg2 as CountDownLatch)
			}

			17 -> {
				val controller = arg1 as com.ironsource.sdk.controller.v_2
				com.ironsource.sdk.controller.v_2.i(controller, arg2 as String)
			}

			18 -> {
				val bridge = arg1 as com.ironsource.sdk.controller.v_2.r_2
				com.ironsource.sdk.controller.v_2.r_2.a(bridge, arg2 as String)
			}

			19 -> {

				val manager = arg1 as BiddingBaseManager
				val signals = arg2 as BiddingSignals

				// The bidding manager receives the signals unchanged; this branch adds no handling
				// of its own.
				BiddingBaseManager.a(manager, signals)

			}

			20 -> {
				val manager = arg1 as BiddingBaseManager
				BiddingBaseManager.b(manager, arg2 as String)
			}

			21 -> {
				val state = arg1 as ShowOperationState
				ShowOperationState.b(state, arg2 as String)
			}

			22 -> {
				val state = arg1 as ShowOperationState
				ShowOperationState.d(state, arg2 as UnityAds.UnityAdsShowCompletionState)
			}

			// Branches 23 to 27 all pass an m1_2 value to a different target; only the receiver
			// type and static method change.
			23 -> {
				val rotation = arg1 as z_2
				val error = arg2 as m1_2

				z_2.a(rotation, error)
			}

			24 -> {
				val handler = arg1 as D_2
				C_2.b(handler, arg2 as m1_2)
			}

			25 -> {
				val dispatcher = arg1 as i0_2
				a0_2.c(dispatcher, arg2 as m1_2)
			}

			26 -> {
				val handler = arg1 as y_2
				val error = arg2 as m1_2

				x_2.e(handler, error)
			}

			27 -> {
				val adPlayer = arg1 as m0_2
				val error = arg2 as m1_2

				m0_2.a(adPlayer, error)
			}

			28 -> {
				val callbackAlt = arg1 as E_2
				val metadata = arg2 as AdMetadata

				s0_2.a(callbackAlt, metadata)
			}

			else -> {
				// Any type outside 0 to 28 lands here, so an unknown type still casts its
				// arguments to these two classes and fails if they differ.
				val loadRequest = arg1 as com.vungle.ads.internal.load.i
				val request = arg2 as com.vungle.ads.internal.downloader.n_2

				com.vungle.ads.internal.load.e_2.b(loadRequest, request)
			}
		}
	}
}

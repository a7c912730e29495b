/*
 * Defers one of 29 queued calls until a thread executes this object. The constructors fill three
 * untyped slots and a numeric kind, and run() uses that kind to pick a branch. Each branch casts
 * the slots back to the types that branch expects and passes them to a player, emoji font, chat,
 * login or ad-network routine. A slot holding the wrong type raises ClassCastException only when
 * run() executes, not at construction.
 */
package app.ads

import adload.AdPayload

import analytics.AnalyticsCollector

import callbacks.PlayerCallback

import chat.ChatReplier

import collect.ListBuilder
import collect.ReadOnlyList

import emoji.EmojiConfigs

import loading.LoadCallback

import player.PlayerBase
import player.PlayerController
import player.PlayerInternal

import source.LoadData
import source.PeriodId

import ui.ChatUiRunnable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFd1iSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFi1lSDK
import com.code.bibleproject.activity.ChatActivity
import com.code.bibleproject.chat.db.ChatMessage
import com.facebook.FacebookRequestError
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.ironsource.a5_2
import com.ironsource.bk
import com.ironsource.bm
import com.ironsource.ek
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.n4_2
import com.ironsource.oi
import com.ironsource.ri
import com.ironsource.rk
import com.ironsource.t6_2
import com.ironsource.u5_2
import com.ironsource.wf
import com.ironsource.z6_2
import com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView

import java.util.concurrent.ThreadPoolExecutor

/**
 * Runnable that forwards its three stored values to one of several deferred callbacks,
 * selected by [kind].
 */
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(); kinds 0 through 28 have their own branches, and any other value
     * falls through to the final else branch.
     */
    val kind: Int
    /**
     * Which constructor argument lands in which of the three slots differs per constructor, so
     * each branch reads the slots in the order its constructor stored them.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(adUnit: ek, activity: Activity, text: String) {
        // Fixed to 16, whose branch reads first as the ad unit, second as the activity and third
        // as the text, matching the assignments below.
        this.kind = 16
        this.first = adUnit
        this.second = activity
        this.third = text
    }

    /**
     * Because this overload's second parameter is View?, Kotlin picks it over the next one when
     * that argument is statically a View. The view then goes to third and argument to first,
     * whereas the next overload would store them the other way round.
     */
    constructor(target: Any?, view: View?, argument: Any?, kind: Int) {
        this.kind = kind
        this.second = target
        this.third = view
        this.first = argument
    }

    /**
     * Stores target in second, argument in first and extra in third.
     */
    constructor(target: Any?, argument: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.second = target
        this.first = argument
        this.third = extra
    }

    override fun run() {
        when (kind) {
            // Posts a PairDispatchRunnable to the activity's UI thread, carrying the animation
            // view from first and the view from third.
            0 -> {
                (second as Activity).runOnUiThread(PairDispatchRunnable(
                    0, first as LottieAnimationView, third as View
                ))
            }
            // Builds the list from first and refreshes the period tracker of the controller's
            // analytics collector.
            1 -> {
                val instance = second as PlayerController
                val result = (first as ListBuilder).build()
                val collector = instance.analytics
                val player = collector.player
                val tracker = collector.periodTracker
                // The tracker's queue is always replaced, even when the built list is empty.
                tracker.queue = ReadOnlyList.copyOf(result)
                // With an empty list, front and reading keep their previous values; otherwise the
                // first element becomes front and third becomes reading.
                if (result.isNotEmpty()) {
                    tracker.front = result[0]
                    tracker.reading = third as PeriodId
                }
                // current is resolved only when it is still null, from the player, the new queue,
                // front and period, so an existing value is kept.
                if (tracker.current == null) tracker.current = PeriodQueueTracker.resolveCurrent(
                    player, tracker.queue, tracker.front, tracker.period
                )
                // Runs last so the update sees the queue, front and current set above.
                tracker.update((player as PlayerBase).currentState())
            }
            2 -> {
                // first must be a Pair of an Int and a PeriodId; both parts go to notifyPeriod
                // together with the LoadData from third.
                val pair = first as Pair<*, *>
                (((second as PlayerCallback).owner as PlayerInternal).listener as AnalyticsCollector).notifyPeriod(
                    pair.first as Int,
                    pair.second as PeriodId,
                    third as LoadData
                )
            }
            3 -> {
                val instance = second as androidx.emoji2.text.i
                val result = first as LoadCallback
                val requestId = third as ThreadPoolExecutor
                // If create returns null, the thrown RuntimeException is caught by the catch
                // below, so it also reaches result.fail and shuts down the executor.
                try {
                    val fontRequest = EmojiConfigs.create(instance.a)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = fontRequest.a as androidx.emoji2.text.m_2
                    // The executor is assigned while holding the loader's d lock, and only then is
                    // the h_2 wrapper handed to fontRequest.a.
                    synchronized(loader.d) { loader.f = requestId }
                    fontRequest.a.a(androidx.emoji2.text.h_2(result, requestId))
                } catch (t: Throwable) {
                    // Any failure reports the throwable to the callback first, then shuts down the
                    // executor taken from third.
                    result.fail(t)
                    requestId.shutdown()
                }
            }
            4 -> {
                val instance = second as ChatReplier
                val result = first as ChatMessage
                // Builds a new message from the replier's sessionId plus the incoming message's
                // content and time, with 0 and false for the remaining fields.
                val options = ChatMessage(
                    instance.sessionId, result.content, result.time, 0, false
                )
                val activity = instance.activity as ChatActivity
                // The UI update is posted with runOnUiThread, so it may run after requestReply
                // below has started.
                activity.runOnUiThread(ChatUiRunnable(activity, options, 1))
                // The reply request receives the activity from third, not the replier's own
                // activity field.
                instance.requestReply(third as ChatActivity, options)
            }
            5 -> {
                com.applovin.impl.adview.a_2.n(
                    second as com.applovin.impl.adview.a_2, first as String, third as String
                )
            }
            6 -> {
                com.applovin.impl.sdk.network.b_2.f(
                    second as com.applovin.impl.sdk.network.b_2,
                    first as com.applovin.impl.sdk.network.d_2,
                    third as AppLovinPostbackListener
                )
            }
            7 -> {
                AFb1vSDK.a(second as AFb1vSDK, first as Context, third as Intent)
            }
            8 -> {
                AFd1iSDK.a(second as AFd1iSDK, first as Throwable, third as String)
            }
            9 -> {
                AFi1aSDK.d(second as AFi1aSDK, first as AFi1lSDK, third as Runnable)
            }
            10 -> {
                val instance = second as CustomTabLoginMethodHandler
                val result = first as LoginClient.Request
                val token = third as Bundle
                // On success j and then q run with the bundle and a null error. If either throws
                // h_2, q runs again with a null bundle and the exception.
                try {
                    instance.j(result, token)
                    instance.q(result, token, null)
                } catch (e: com.facebook.h_2) {
                    instance.q(result, null, e)
                }
            }
            11 -> {
                val instance = second as NativeAppLoginMethodHandler
                val result = first as LoginClient.Request
                val token = third as Bundle
                // The o_2 catch comes before the h_2 catch, so an o_2 is handled by the first
                // handler. It passes the request error's f, c() and c text to q.
                try {
                    instance.j(result, token)
                    instance.r(result, token)
                } catch (o: com.facebook.o_2) {
                    val error: FacebookRequestError = o.b
                    instance.q(
                        result, error.f, error.c(), error.c.toString()
                    )
                } catch (e: com.facebook.h_2) {
                    // For an h_2, only the exception message is forwarded, with null in the other
                    // two positions.
                    instance.q(result, null, e.message, null)
                }
            }
            12 -> {
                a5_2.b(
                    second as a5_2, first as ImpressionDataListener, third as ImpressionData
                )
            }
            13 -> {
                bk.k(second as bk, first as LevelPlayAdInfo, third as LevelPlayAdError)
            }
            14 -> {
                bm.P(second as bm, first as AdapterNativeAdData, third as AdapterNativeAdViewBinder)
            }
            15 -> {
                ek.j(second as ek, first as LevelPlayAdError, third as LevelPlayAdInfo)
            }
            16 -> {
                // This is the one branch that reads its instance from first, because the kind-16
                // constructor stores the ad unit there.
                ek.v(first as ek, second as Activity, third as String)
            }
            17 -> {
                n4_2.c.b(second as n4_2, first as String, third as n4_2.d_2)
            }
            18 -> {
                ri.c(second as InitRequest, first as Context, third as InitListener)
            }
            19 -> {
                rk.d(second as Context, first as LevelPlayInitRequest, third as LevelPlayInitListener)
            }
            20 -> {
                // Passes third before first. With the View overload, the View-typed constructor
                // argument arrives third.
                t6_2.a.h(second as t6_2, third as View, first as View)
            }
            21 -> {
                // Reads the view from third and the FrameLayout layout params from first, again in
                // the View overload's slot order.
                u5_2.I(second as u5_2, third as View, first as FrameLayout.LayoutParams)
            }
            22 -> {
                z6_2.b(second as z6_2, first as oi, third as wf)
            }
            23 -> {
                POBDsaHtmlContent.c(
                    second as String, first as POBDsaHtmlContent, third as POBDsaHtmlContent.OnContentListener
                )
            }
            24 -> {
                POBDsaHtmlContent.b(
                    second as Context, first as POBDsaHtmlContent, third as POBDsaHtmlContent.OnContentListener
                )
            }
            25 -> {
                LoadOperationState.b(
                    second as LoadOperationState, first as UnityAds.UnityAdsLoadError, third as String
                )
            }
            26 -> {
                SdkProperties.a(
                    second as IUnityAdsInitializationListener,
                    first as UnityAds.UnityAdsInitializationError,
                    third as String
                )
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                WebView.a(second as WebView, first as String, third as ValueCallback<String>)
            }
            28 -> {
                com.vungle.ads.internal.downloader.l_2.a(
                    second as com.vungle.ads.internal.downloader.l_2,
                    first as com.vungle.ads.internal.downloader.n_2,
                    third as com.vungle.ads.internal.downloader.i
                )
            }
            else -> {
                // Reached by every kind outside 0 to 28. If the slots hold other types, the casts
                // here throw ClassCastException.
                com.vungle.ads.internal.load.k_2.a(
                    second as com.vungle.ads.internal.load.l_2, first as Throwable, third as AdPayload
                )
            }
        }
    }
}

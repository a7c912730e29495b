/*
 * Sets up the app's analytics, attribution and ad SDKs once per process, and pushes the user's
 * data-sharing choice to each of them. initialize2 is the entry point. It reads the stored opt-out
 * flag and hands it to applyConsent before any SDK below is created, so the privacy settings are
 * in place first. It then starts attribution, fills the shared event tables in EventParams and
 * EventLists, and finally starts either a background task or the AppLovin SDK, depending on
 * AdUnitConfig.useAdMob. applyConsent can also run on its own when the choice changes, and start4
 * starts AppsFlyer reporting from the splash screen.
 */
package ads.setup

import app.ads.AdUnitConfig
import app.ads2.AdUtils
import app.callbacks.StartListener
import app.config.EventLists
import app.config.EventParams
import app.executor.BackgroundExecutor
import app.listeners.VersionKeyDao
import prefs.PrefStore
import app.shield.CrashShield
import app.tasks.DelayedTask
import app.util2.AppUtils
import app.versions.VersionStore
import android.app.Application
import android.content.ContextWrapper
import android.support.v4.media.session.a_2
import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.privacy.model.CCPA
import com.chartboost.sdk.privacy.model.COPPA
import com.chartboost.sdk.privacy.model.GDPR
import com.code.bibleproject.R
import com.code.bibleproject.activity.SplashActivity
import com.code.bibleproject.app.MainApplication
import com.code.bibleproject.remote.MgrRegister
import com.code.bibleproject.remote.PrefRemoteConfig
import com.facebook.B_2
import com.facebook.m_2
import com.facebook.applinks.b_2
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.n1_2
import video.codec.AttributionListener
import java.net.MalformedURLException
import java.net.URL

object AdsInitializer {

    /**
     * Set to true at the start of initialize2, before any SDK work, so a second call returns at
     * once even if the first one threw partway through.
     */
    @JvmField
    var initialized = false
    /**
     * Read by start4; when true, start4 returns without doing anything.
     */
    @JvmField
    var started = false
    /**
     * Written false here only when building or starting the AppLovin SDK throws in initialize2.
     */
    @JvmField
    var applovinReady = false

    /**
     * Runs the one-time setup; consent goes first, then Facebook and Audience Network, Adjust, the
     * event tables, AppsFlyer, ad revenue, and finally the mediation SDK.
     */
    @JvmStatic
    fun initialize2(context: ContextWrapper) {
        // Returns before initialized is set, so a later call made after ads become enabled still
        // runs the full setup.
        if (!AdUtils.isAdEnabled(context)) return
        if (initialized) return
        initialized = true

        // Reads the stored limit flag, defaulting to false (no opt-out); the cast throws if the
        // stored value is not a Boolean, and the value is passed on as isUserOptOut.
        val isLimit = PrefStore.getValue(context, "f_r_a_p_a_p", "k_req_lmt", false) as Boolean
        applyConsent(context, isLimit)

        // Creates the shared analytics instance only if nothing has set it yet; a failure is
        // swallowed and leaves it null, so later users of AppUtils.analytics must cope with null.
        if (AppUtils.analytics == null) {
            try {
                AppUtils.analytics = FirebaseAnalytics.getInstance(context.applicationContext)
            } catch (e: Exception) { /* ignored */
            }
        }

        // Turn the Facebook setting on, then save it or initialize the manager if it is not ready yet
        if (!CrashShield.isShielded(B_2::class.java)) {
            // Any failure goes to CrashShield instead of being thrown, so the rest of the setup
            // still runs.
            try {
                val setting = B_2.d
                setting.f = true
                setting.c = System.currentTimeMillis()
                if (B_2.b.get()) {
                    B_2.a.j(setting)
                } else {
                    B_2.a.d()
                }
            } catch (e: Throwable) {
                CrashShield.handleException(B_2::class.java, e)
            }
        }
        m_2.s = true
        m_2.s = true
        a_2.d = VersionKeyDao(context)

        // The isInitialized check keeps a repeat call from initializing Audience Network a second
        // time.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context)
        }

        // AdJust
        val adjustAppToken = context.getString(R.string.adjust_app_token)
        // Always reports to the production environment; this code has no sandbox switch.
        val environment: String = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(context, adjustAppToken, environment, true)

        // Suppresses all Adjust logging; attribution changes are delivered to an
        // AttributionListener built with this context and the value 1.
        config.setLogLevel(LogLevel.SUPRESS)
        config.setOnAttributionChangedListener(AttributionListener(context, 1))
        // Adjust starts here, after applyConsent, so for an opted-out user the forget-me request
        // is issued before this call.
        Adjust.onCreate(config)

        // Fills the shared map from event name to an opaque token, passed on unchanged; putting a
        // key again overwrites it, so repeated setup keeps one token per name. Names come in
        // families with count suffixes (RT_, MNP_, DL_DV_, QP_, PF_, BR_, PRO_C_, IAR_) plus a few
        // single events.
        val eventParams: MutableMap<String, String> = EventParams.params
        eventParams["FNS_MP"] = "jm4x1v"
        eventParams["FNS_NP"] = "b7z51s"
        eventParams["F_D_P"] = "qcup26"
        eventParams["BI_RD_CM"] = "2p3kdv"
        eventParams["RT_1"] = "kvpln0"
        eventParams["RT_2"] = "wfg4zh"
        eventParams["RT_3"] = "sc38md"
        eventParams["RT_4"] = "ulhp26"
        eventParams["RT_5"] = "tz17s9"
        eventParams["RT_6"] = "us5pc9"
        eventParams["RT_7"] = "wamfgt"
        eventParams["RT_10"] = "950aji"
        eventParams["RT_15"] = "8v8iw8"
        eventParams["RT_30"] = "nw5bkh"
        eventParams["MNP_1"] = "y5ps1j"
        eventParams["MNP_2"] = "9bpl4e"
        eventParams["MNP_3"] = "c557jk"
        eventParams["MNP_4"] = "49x5k9"
        eventParams["MNP_5"] = "svzzd0"
        eventParams["MNP_10"] = "bdk3ex"
        eventParams["MNP_14"] = "61qbc6"
        eventParams["MNP_30"] = "3k02nx"
        eventParams["MNP_50"] = "vypt7d"
        eventParams["MNP_100"] = "afwth3"
        eventParams["DL_DV_1"] = "8l066p"
        eventParams["DL_DV_2"] = "whbrsf"
        eventParams["DL_DV_3"] = "mpdubi"
        eventParams["DL_DV_4"] = "so0bh7"
        eventParams["DL_DV_5"] = "9yv9lb"
        eventParams["DL_DV_10"] = "r541qw"
        eventParams["DL_DV_14"] = "dn1anr"
        eventParams["DL_DV_30"] = "dgu9cl"
        eventParams["DL_DV_50"] = "urp3n0"
        eventParams["DL_DV_100"] = "ymcufp"
        eventParams["QP_1"] = "ka3lzm"
        eventParams["QP_2"] = "zgucjj"
        eventParams["QP_3"] = "rdz3go"
        eventParams["QP_4"] = "xbxta8"
        eventParams["QP_5"] = "e2cro9"
        eventParams["QP_10"] = "jfibxx"
        eventParams["QP_14"] = "lbn2yt"
        eventParams["QP_30"] = "qctz33"
        eventParams["QP_50"] = "210byt"
        eventParams["QP_100"] = "pv0ghv"
        eventParams["QP_200"] = "f2us2s"
        eventParams["QP_300"] = "ubt26f"
        eventParams["QP_400"] = "dh32rn"
        eventParams["QP_500"] = "j90svw"
        eventParams["QP_600"] = "lvlv9j"
        eventParams["QP_700"] = "vpfj1s"
        eventParams["QP_800"] = "2gw21z"
        eventParams["QP_900"] = "vn3asa"
        eventParams["QP_1000"] = "42k2l8"
        eventParams["PF_1"] = "qqqfdg"
        eventParams["PF_2"] = "1tin3l"
        eventParams["PF_3"] = "5sf3qz"
        eventParams["PF_4"] = "yu8gv9"
        eventParams["PF_5"] = "zh6pnx"
        eventParams["PF_10"] = "70ywkx"
        eventParams["PF_14"] = "rlrubq"
        eventParams["PF_30"] = "5h2rig"
        eventParams["PF_50"] = "1culkm"
        eventParams["PF_100"] = "ocuf99"
        eventParams["BR_1"] = "2xrl9o"
        eventParams["BR_2"] = "ddgv1h"
        eventParams["BR_3"] = "5wdosl"
        eventParams["BR_4"] = "ls839x"
        eventParams["BR_5"] = "q4dnxx"
        eventParams["BR_10"] = "k2d964"
        eventParams["BR_14"] = "cyeeiy"
        eventParams["BR_30"] = "yg98is"
        eventParams["BR_50"] = "cmu7d9"
        eventParams["BR_100"] = "bunz26"
        eventParams["WPG"] = "ngyr5n"
        eventParams["V_IAP_S"] = "6jq0xv"
        eventParams["PRO_Y"] = "4vn005"
        eventParams["PRO_M"] = "pdajwh"
        eventParams["PRO_W"] = "rwv3qi"
        eventParams["PRO_C_200"] = "hafr0p"
        eventParams["PRO_C_500"] = "v4b1ro"
        eventParams["PRO_C_1100"] = "oc1zed"
        eventParams["PRO_C_1800"] = "mc40ac"
        eventParams["PRO_C_4000"] = "mb988f"
        eventParams["PRO_C_7200"] = "lx6qyy"
        eventParams["IAR_INT_A"] = "tkyn9o"
        eventParams["IAR_INT_B"] = "wzk6xj"
        eventParams["IAR_INT_C"] = "19r6s1"
        eventParams["IAR_REW_A"] = "lxz4um"
        eventParams["IAR_REW_B"] = "m173jq"
        eventParams["IAR_REW_C"] = "dsckin"
        eventParams["IAR_IAR_A"] = "x18atw"
        eventParams["IAR_IAR_B"] = "xakcp0"
        eventParams["IAR_IAR_C"] = "m5qbxy"
        // Adds the same 13 names that go into iarEvents below; unlike the two lists that follow,
        // this collection is not cleared first.
        val paramGroups: MutableCollection<String> = EventParams.paramGroups
        paramGroups.add("FNS_MP")
        paramGroups.add("FNS_NP")
        paramGroups.add("F_D_P")
        paramGroups.add("BI_RD_CM")
        paramGroups.add("IAR_INT_A")
        paramGroups.add("IAR_INT_B")
        paramGroups.add("IAR_INT_C")
        paramGroups.add("IAR_REW_A")
        paramGroups.add("IAR_REW_B")
        paramGroups.add("IAR_REW_C")
        paramGroups.add("IAR_IAR_A")
        paramGroups.add("IAR_IAR_B")
        paramGroups.add("IAR_IAR_C")

        // Appsflyer
        val appsDevKey = context.getString(R.string.app_af_dev_key)
        // Initializes AppsFlyer with the dev key and a VersionKeyDao listener built with the value
        // 13; reporting itself begins later, in start4.
        AppsFlyerLib.getInstance().init(appsDevKey, VersionKeyDao(context, 13), context)
        val afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        // Only a non-empty id that differs from the stored one (default empty string) is saved,
        // followed by MgrRegister.checkLogin with true. On first launch the stored value is empty,
        // so any id triggers both; an unchanged id skips both.
        if (!TextUtils.isEmpty(afId) && afId != PrefStore.getValue(context, "aff_fl", "aff_uid", "") as String?) {
            PrefStore.setValue(context, "aff_fl", "aff_uid", afId, "")
            MgrRegister.checkLogin(context, true)
        }

        // Cleared first so the list ends up holding exactly the 93 names below, the same names, in
        // the same order, as the keys put into eventParams above.
        val eventNames: MutableCollection<String> = EventLists.eventNames
        eventNames.clear()
        eventNames.add("FNS_MP")
        eventNames.add("FNS_NP")
        eventNames.add("F_D_P")
        eventNames.add("BI_RD_CM")
        eventNames.add("RT_1")
        eventNames.add("RT_2")
        eventNames.add("RT_3")
        eventNames.add("RT_4")
        eventNames.add("RT_5")
        eventNames.add("RT_6")
        eventNames.add("RT_7")
        eventNames.add("RT_10")
        eventNames.add("RT_15")
        eventNames.add("RT_30")
        eventNames.add("MNP_1")
        eventNames.add("MNP_2")
        eventNames.add("MNP_3")
        eventNames.add("MNP_4")
        eventNames.add("MNP_5")
        eventNames.add("MNP_10")
        eventNames.add("MNP_14")
        eventNames.add("MNP_30")
        eventNames.add("MNP_50")
        eventNames.add("MNP_100")
        eventNames.add("DL_DV_1")
        eventNames.add("DL_DV_2")
        eventNames.add("DL_DV_3")
        eventNames.add("DL_DV_4")
        eventNames.add("DL_DV_5")
        eventNames.add("DL_DV_10")
        eventNames.add("DL_DV_14")
        eventNames.add("DL_DV_30")
        eventNames.add("DL_DV_50")
        eventNames.add("DL_DV_100")
        eventNames.add("QP_1")
        eventNames.add("QP_2")
        eventNames.add("QP_3")
        eventNames.add("QP_4")
        eventNames.add("QP_5")
        eventNames.add("QP_10")
        eventNames.add("QP_14")
        eventNames.add("QP_30")
        eventNames.add("QP_50")
        eventNames.add("QP_100")
        eventNames.add("QP_200")
        eventNames.add("QP_300")
        eventNames.add("QP_400")
        eventNames.add("QP_500")
        eventNames.add("QP_600")
        eventNames.add("QP_700")
        eventNames.add("QP_800")
        eventNames.add("QP_900")
        eventNames.add("QP_1000")
        eventNames.add("PF_1")
        eventNames.add("PF_2")
        eventNames.add("PF_3")
        eventNames.add("PF_4")
        eventNames.add("PF_5")
        eventNames.add("PF_10")
        eventNames.add("PF_14")
        eventNames.add("PF_30")
        eventNames.add("PF_50")
        eventNames.add("PF_100")
        eventNames.add("BR_1")
        eventNames.add("BR_2")
        eventNames.add("BR_3")
        eventNames.add("BR_4")
        eventNames.add("BR_5")
        eventNames.add("BR_10")
        eventNames.add("BR_14")
        eventNames.add("BR_30")
        eventNames.add("BR_50")
        eventNames.add("BR_100")
        eventNames.add("WPG")
        eventNames.add("V_IAP_S")
        eventNames.add("PRO_Y")
        eventNames.add("PRO_M")
        eventNames.add("PRO_W")
        eventNames.add("PRO_C_200")
        eventNames.add("PRO_C_500")
        eventNames.add("PRO_C_1100")
        eventNames.add("PRO_C_1800")
        eventNames.add("PRO_C_4000")
        eventNames.add("PRO_C_7200")
        eventNames.add("IAR_INT_A")
        eventNames.add("IAR_INT_B")
        eventNames.add("IAR_INT_C")
        eventNames.add("IAR_REW_A")
        eventNames.add("IAR_REW_B")
        eventNames.add("IAR_REW_C")
        eventNames.add("IAR_IAR_A")
        eventNames.add("IAR_IAR_B")
        eventNames.add("IAR_IAR_C")

        // Also cleared and refilled, with the same 13 names added to paramGroups above.
        val eventNamesForIar: MutableCollection<String> = EventLists.iarEvents
        eventNamesForIar.clear()
        eventNamesForIar.add("FNS_MP")
        eventNamesForIar.add("FNS_NP")
        eventNamesForIar.add("F_D_P")
        eventNamesForIar.add("BI_RD_CM")
        eventNamesForIar.add("IAR_INT_A")
        eventNamesForIar.add("IAR_INT_B")
        eventNamesForIar.add("IAR_INT_C")
        eventNamesForIar.add("IAR_REW_A")
        eventNamesForIar.add("IAR_REW_B")
        eventNamesForIar.add("IAR_REW_C")
        eventNamesForIar.add("IAR_IAR_A")
        eventNamesForIar.add("IAR_IAR_B")
        eventNamesForIar.add("IAR_IAR_C")

        // AF IA Revenue
        AppsFlyerAdRevenue.initialize(
            AppsFlyerAdRevenue.Builder(MainApplication.instance).build()
        )
        // With useAdMob set, mediation setup is deferred to a DelayedTask (value 12) on the
        // background executor; otherwise AppLovin MAX is initialized here directly with the SDK
        // key from resources.
        if (AdUnitConfig.useAdMob) {
            BackgroundExecutor.instance.execute(DelayedTask(context, 12))
        } else {
            try {
                val initConfig = AppLovinSdkInitializationConfiguration
                    .builder(context.getString(R.string.applovin_sdk_key), context)
                    .setMediationProvider(AppLovinMediationProvider.MAX)
                    .build()
                // Mutes AppLovin ads before initialize is called, so the setting is already in
                // place for the first ad.
                AppLovinSdk.getInstance(context).settings.isMuted = true
                AppLovinSdk.getInstance(context).initialize(
                    initConfig,
                    AppLovinInitListener()
                )
            } catch (e: Exception) {
                // Any exception while building the configuration or starting AppLovin is dropped
                // after clearing the flag; everything earlier in initialize2 has already run.
                applovinReady = false
            }
        }
    }

    /**
     * Applies the user's data-sharing choice to the analytics and ad SDKs.
     */
    @JvmStatic
    fun applyConsent(context: ContextWrapper, isUserOptOut: Boolean) {
        // consent is the inverse of the opt-out flag. SDK calls that take a consent value get
        // consent, and those that take an opt-out, do-not-sell or do-not-track value get
        // isUserOptOut directly.
        val consent = !isUserOptOut
        // Store the second Facebook setting, then save it or initialize the manager if it is not ready yet
        if (!CrashShield.isShielded(B_2::class.java)) {
            try {
                val setting = B_2.e
                setting.f = consent
                setting.c = System.currentTimeMillis()
                if (B_2.b.get()) {
                    B_2.a.j(setting)
                } else {
                    B_2.a.d()
                }
            } catch (e: Throwable) {
                CrashShield.handleException(B_2::class.java, e)
            }
        }
        // Runs VersionStore.activate with the application only on consent; an opt-out call does
        // nothing here to undo an earlier activation.
        if (consent) {
            val app = m_2.a() as Application
            VersionStore.activate(app, m_2.b())
        }
        // Same for the third Facebook setting
        if (!CrashShield.isShielded(B_2::class.java)) {
            try {
                val setting = B_2.f
                setting.f = consent
                setting.c = System.currentTimeMillis()
                if (B_2.b.get()) {
                    B_2.a.j(setting)
                } else {
                    B_2.a.d()
                }
            } catch (e: Throwable) {
                CrashShield.handleException(B_2::class.java, e)
            }
        }
        // Only LDU if OPT-OUT...
        if (isUserOptOut) {
            m_2.l(arrayOf("LDU"), 1, 1000)
        } else {
            // Only the clearing call is wrapped in CrashShield; an exception from the opt-out call
            // above reaches the caller of applyConsent.
            if (!CrashShield.isShielded(m_2::class.java)) {
                try {
                    m_2.l(arrayOf<String>(), 0, 0)
                } catch (e: Throwable) {
                    CrashShield.handleException(m_2::class.java, e)
                }
            }
        }
        // Facebook AUDIENCE - donot pass data for OPT OUT
        if (isUserOptOut) {
            // Audience Network gets the same choice: LDU with the same two arguments on opt-out,
            // and an empty options array otherwise.
            AdSettings.setDataProcessingOptions(arrayOf("LDU"), 1, 1000)
        } else {
            AdSettings.setDataProcessingOptions(arrayOf())
        }
        // Forget-me is sent only on opt-out; switching back to consent does not reverse it here.
        if (isUserOptOut) {
            Adjust.gdprForgetMe(context)
        }
        // Advertising identifiers are disabled only on opt-out; no branch here turns them back on.
        if (isUserOptOut) {
            AppsFlyerLib.getInstance().setDisableAdvertisingIdentifiers(isUserOptOut)
        }
        // With useAdMob set, the choice goes to every mediated network's SDK; otherwise only
        // AppLovin gets it. Each network sits in its own try block, so one failing SDK does not
        // stop the rest.
        if (AdUnitConfig.useAdMob) {
            //------- AppLovin ------- -------
            try {
                AppLovinPrivacySettings.setHasUserConsent(consent, context)
                AppLovinPrivacySettings.setDoNotSell(isUserOptOut, context)
            } catch (e: Exception) {
            }
            try {
                //------- Fyber ------- -------
                InneractiveAdManager.setGdprConsent(consent)
                if (isUserOptOut) {
                    // The fixed US privacy string is set only on opt-out; consent leaves any
                    // earlier value in place.
                    InneractiveAdManager.setUSPrivacyString("1YYN")
                }
            } catch (e: Exception) {
            }
            //------- IronSource ------- -------
            try {
                // Consent is set, and do_not_sell is written in both cases, as the text true or
                // false.
                IronSource.setConsent(consent)
                if (isUserOptOut) {
                    IronSource.setMetaData("do_not_sell", "true")
                } else {
                    IronSource.setMetaData("do_not_sell", "false")
                }
            } catch (e: Exception) {
            }

            //------- Vungle ------- -------
            try {
                val consentSource = "v1.0.0"
                n1_2.setCCPAStatus(consent)
                n1_2.setGDPRStatus(consent, consentSource)
            } catch (ex: Exception) {
            }

            //------- UnityAds ------- -------
            try {
                // Two separate MetaData objects, each committed on its own, set the GDPR and
                // privacy consent keys to the same value.
                val gdprConsentMetaData = MetaData(context)
                gdprConsentMetaData["gdpr.consent"] = consent
                gdprConsentMetaData.commit()

                val privacyConsentMetaData = MetaData(context)
                privacyConsentMetaData["privacy.consent"] = consent
                privacyConsentMetaData.commit()
            } catch (ex: Exception) {
            }

            //------- MIntegral ------- -------
            try {
                val sdk = MBridgeSDKFactory.getMBridgeSDK()
                // Consent is passed as 1 or 0, while do-not-track takes the opt-out flag.
                sdk.setConsentStatus(context, if (consent) 1 else 0)
                sdk.setDoNotTrackStatus(context, isUserOptOut)
            } catch (ex: Exception) {
            }
            // Chartboost
            try {
                // Opt-out maps to non-behavioral GDPR and opt-out-of-sale CCPA; consent maps to
                // behavioral and opt-in-sale. COPPA is always sent as false.
                Chartboost.addDataUseConsent(context, GDPR(if (isUserOptOut) GDPR.GDPR_CONSENT.NON_BEHAVIORAL else GDPR.GDPR_CONSENT.BEHAVIORAL))
                Chartboost.addDataUseConsent(context, CCPA(if (isUserOptOut) CCPA.CCPA_CONSENT.OPT_OUT_SALE else CCPA.CCPA_CONSENT.OPT_IN_SALE))
                Chartboost.addDataUseConsent(context, COPPA(false))
            } catch (ex: Exception) {
            }
        }
        //------- AppLovin ------- -------
        else {
            try {
                AppLovinPrivacySettings.setHasUserConsent(consent, context)
                AppLovinPrivacySettings.setDoNotSell(isUserOptOut, context)
            } catch (e: Exception) {
            }
        }
        // PubMatic is configured only when remote config marks it as initialized.
        if (PrefRemoteConfig.getPubMaticIsInit(context)) {
            try {
                val appInfo = POBApplicationInfo()
                try {
                    // Appends the package name as the id query value; a MalformedURLException is
                    // caught on its own, so the app info is still passed to OpenWrapSDK, just
                    // without a store URL.
                    appInfo.setStoreURL(URL("https://play.google.com/store/apps/details?id=" + context.packageName))
                } catch (e: MalformedURLException) {
                    b_2.b(context, "Error config PubMatic:" + e.message)
                }
                OpenWrapSDK.setApplicationInfo(appInfo)
            } catch (ex: Exception) {
                b_2.b(context, "Error configPubMatic:" + ex.message)
            }
        }
    }

    /**
     * Starts AppsFlyer reporting with the same dev key used in initialize2 and a StartListener
     * built with the value 24; exceptions are swallowed so the splash screen carries on.
     */
    @JvmStatic
    fun start4(activity: SplashActivity) {
        if (started) return
        try {
            val appsflyerKey = activity.getString(R.string.app_af_dev_key)
            AppsFlyerLib.getInstance().start(activity, appsflyerKey, StartListener(24))
        } catch (e: Exception) {
        }
    }
}

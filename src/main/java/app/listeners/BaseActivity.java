/*
 * Each time a subclass screen resumes after SplashActivity has navigated to it, decides whether to
 * show an interstitial and reports the outcome through adCallback. onResume takes a placement
 * string for splashSource from the screen's class name, and for two screens also from the
 * launching intent's "Key_Enter_From" extra. It then asks PrefRemoteConfig whether that screen
 * forces an ad. The listener is either told at once that the ad was skipped or left to the two
 * AdCloseCallback objects handed to AdLoader2.showInterstitial. Subclasses implement prepareBack,
 * which runs before each back press is handled.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.code.bibleproject.activity.SplashActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.remote.PrefRemoteConfig;

import app.ads2.AdLoader2;
import splashad.SplashAdListener;

public abstract class BaseActivity extends AppCompatActivity
{
    /**
     * Set true when an ad close is reported, or when the splash screen's ad was already showing;
     * the constructor starts it false.
     */
    public boolean adShown;
    public String splashSource;
    /**
     * Listener waiting for the splash ad outcome; it is set to null right after each report, so it
     * hears at most one onAdClosed or onAdSkipped.
     */
    public SplashAdListener adCallback;

    public BaseActivity() {
        adShown = false;
        splashSource = "I_SP_NO";
    }

    public abstract void prepareBack();

    @Override
    public void onBackPressed() {
        // prepareBack runs first so subclass work happens before the default back handling in
        // super.
        prepareBack();
        super.onBackPressed();
    }

    // On return from the splash screen, may show an interstitial depending on the entry screen
    @Override
    public void onResume() {
        super.onResume();
        String contextName = this.getLocalClassName();
        // MainActivity returns before navigated is read or cleared, so the flag stays set for the
        // next other screen that resumes.
        if (contextName.contains("MainActivity")) {
            return;
        }

        // Only a resume that follows navigation from SplashActivity is handled; clearing the flag
        // at once stops a later resume of the same screen from asking again.
        if (!SplashActivity.navigated) {
            return;
        }

        SplashActivity.navigated = false;
        boolean showAd = false;

        // Screens are matched by substring of getLocalClassName and the first matching branch
        // wins. An unmatched screen keeps its current splashSource and leaves showAd false.
        if (contextName.contains("QuizActivity")) {
            this.splashSource = "I_SP_QZ";
            showAd = PrefRemoteConfig.getForceQuizNotificationEnterSplash(MainApplication.instance);
        } else if (contextName.contains("FreePrayerActivity")) {
            Intent flag = getIntent();
            if (flag != null) {
                // Entry by toggle and entry by notification each get their own placement; a
                // missing intent or any other extra value, null included, falls back to I_SP_NOFP.
                String entry = flag.getStringExtra("Key_Enter_From");
                if ("Value_Enter_From_Toggle".equals(entry)) {
                    this.splashSource = "I_SP_FXFP";
                } else if ("Value_Enter_From_Notification".equals(entry)) {
                    this.splashSource = "I_SP_NTFP";
                } else {
                    this.splashSource = "I_SP_NOFP";
                }
            } else {
                this.splashSource = "I_SP_NOFP";
            }
            showAd = PrefRemoteConfig.getForceFreePrayerNotificationEnterSplash(MainApplication.instance);
        } else if (contextName.contains("MorningAndNightPrayerActivity")) {
            Intent mnFlag = getIntent();
            if (mnFlag != null) {
                // Same three-way choice as the FreePrayerActivity branch, using the MN placements.
                String mnEntry = mnFlag.getStringExtra("Key_Enter_From");
                if ("Value_Enter_From_Toggle".equals(mnEntry)) {
                    this.splashSource = "I_SP_FXMN";
                } else if ("Value_Enter_From_Notification".equals(mnEntry)) {
                    this.splashSource = "I_SP_NTMN";
                } else {
                    this.splashSource = "I_SP_NOMN";
                }
            } else {
                this.splashSource = "I_SP_NOMN";
            }
            showAd = PrefRemoteConfig.getForceMNNotificationEnterSplash(MainApplication.instance);
        } else if (contextName.contains("StartPlanActivity")) {
            this.splashSource = "I_SP_PL";
            showAd = PrefRemoteConfig.getForcePlanNotificationEnterSplash(MainApplication.instance);
        } else if (contextName.contains("VerseShareActivity")) {
            this.splashSource = "I_SP_VS";
            showAd = PrefRemoteConfig.getForceRecommendVerseNotificationEnterSplash(MainApplication.instance);
        } else if (contextName.contains("MyPrayersActivity")) {
            this.splashSource = "I_SP_MR";
            showAd = PrefRemoteConfig.getForceMoodRecordNotificationEnterSplash(MainApplication.instance);
        } else if (contextName.contains("DailyDevotionActivity")) {
            this.splashSource = "I_SP_DV";
            showAd = PrefRemoteConfig.getForceDevotionNotificationEnterSplash(MainApplication.instance);
        } else if (contextName.contains("ChatActivity")) {
            this.splashSource = "I_SP_CT";
            showAd = PrefRemoteConfig.getForceChatNotificationEnterSplash(MainApplication.instance);
        } else if (contextName.contains("PsychologicalQuestionActivity")) {
            this.splashSource = "I_SP_PT";
            showAd = PrefRemoteConfig.getForcePsychologicalTestNotificationEnterSplash(MainApplication.instance);
        }

        // With showAd true and mIsShowingAd set, the flag is consumed and adShown becomes true,
        // yet the listener is told the ad was skipped; otherwise AdLoader2 takes over with
        // callbacks for action 0 and action 1.
        if (showAd) {
            if (SplashActivity.mIsShowingAd) {
                SplashActivity.mIsShowingAd = false;
                this.adShown = true;
                SplashAdListener callback = this.adCallback;
                if (callback != null) {
                    callback.onAdSkipped();
                    this.adCallback = null;
                }
            } else {
                AdLoader2.showInterstitial(this, this.splashSource, new AdCloseCallback(this, 0), new AdCloseCallback(this, 1));
            }
        } else {
            // No forced ad for this screen, so the listener is told at once that the ad was
            // skipped.
            SplashAdListener callback = this.adCallback;
            if (callback != null) {
                callback.onAdSkipped();
                this.adCallback = null;
            }
        }
    }
}

package android.support.v4.media.session;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.InterstitialAdSlot;
import app.ads.VoidCallback;
import prefs.PrefStore;

/**
 * App state in one static holder: the rewarded ad (a, placement b, source c) with its load (t),
 * ready check (n) and show (z); the version-key dao (d); the Bible text sizes e..k set by
 * ModelBible; the index of the true/false quiz of the day (l, v); posting a notification (u).
 */
public class a_2 {
    public static InterstitialAdSlot a;
    public static String b = "";
    public static String c = "";
    public static Object d;
    public static float e;
    public static float f;
    public static float g;
    public static float h;
    public static float i;
    public static float j;
    public static float k;

    // Index of today's true/false quiz.
    public static int l(Context context) {
        return (int) PrefStore.get(context, "fn_qz", "kn_tf_qz_i", 0);
    }

    public static void v(int index, Context context) {
        PrefStore.put(context, "fn_qz", "kn_tf_qz_i", index, 0);
    }

    // True when a rewarded ad is loaded and can be shown now.
    public static boolean n(Context context) {
        return a != null && a.state == 3 && a.ad != null;
    }

    // Loads a rewarded ad unless one is loading or waiting to be shown.
    public static void t(Activity activity) {
        if (activity == null) {
            return;
        }
        if (a == null) {
            a = new InterstitialAdSlot();
        }
        final InterstitialAdSlot slot = a;
        if (slot.state == 2 || slot.state == 3) {
            return;
        }
        slot.reset();
        slot.state = 2;
        slot.requestTime = System.currentTimeMillis();
        RewardedAd.load(activity.getApplicationContext(), slot.adUnitId, new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        slot.ad = ad;
                        slot.loadedTime = System.currentTimeMillis();
                        slot.state = 3;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        slot.state = 1;
                    }
                });
    }

    /**
     * Shows the rewarded ad for placement: onReward runs when the reward is earned, onClose when
     * the ad is dismissed; with no ad ready onFail runs and a new load starts.
     */
    public static void z(Activity activity, String placement, VoidCallback onReward, VoidCallback onClose, VoidCallback onFail) {
        if (!n(activity)) {
            if (onFail != null) {
                onFail.invoke();
            }
            t(activity);
            return;
        }
        final InterstitialAdSlot slot = a;
        b = placement;
        slot.ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                slot.state = 4;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                slot.reset();
                if (onClose != null) {
                    onClose.invoke();
                }
                t(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                slot.reset();
                if (onFail != null) {
                    onFail.invoke();
                }
                t(activity);
            }
        });
        slot.ad.show(activity, rewardItem -> {
            if (onReward != null) {
                onReward.invoke();
            }
        });
    }

    // Posts the notification when the app may (POST_NOTIFICATIONS from Android 13).
    public static void u(Context context, int id, Notification notification) {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NotificationManagerCompat.from(context).notify(id, notification);
    }
}

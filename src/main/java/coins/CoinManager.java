package coins;

import android.app.Activity;
import android.content.Context;

import android.support.v4.media.session.a_2;

import prefs.PrefStore;

/**
 * Coin balance and the quiz props (eraser, add-time) kept in prefs. The props start at 2 each,
 * as ModelProp writes them back.
 */
public class CoinManager {
    public static int getCoins(Context context) {
        return (int) PrefStore.get(context, "fn_coin", "kn_coin", 0);
    }

    public static int getCoinCount(Context context) {
        return getCoins(context);
    }

    public static void setCoins(int coins, Context context) {
        PrefStore.put(context, "fn_coin", "kn_coin", coins, 0);
    }

    public static int getEraserCount(Context context) {
        return (int) PrefStore.get(context, "fn_prop", "kn_pp_es", 2);
    }

    public static int getAddTimeCount(Context context) {
        return (int) PrefStore.get(context, "fn_prop", "kn_pp_at", 2);
    }

    public static int getHints(Context context) {
        return getEraserCount(context);
    }

    public static int getHearts(Context context) {
        return getAddTimeCount(context);
    }

    public static int getEntries(Context context) {
        return getEraserCount(context);
    }

    public static int getAttempts(Context context) {
        return getAddTimeCount(context);
    }

    // Ad placements reached (splash, agree button, settings): noted for the ad events and the
    // rewarded ad that earns coins is loaded.
    public static void handlePlacement(Activity activity, Object placement) {
        a_2.c = String.valueOf(placement);
        a_2.t(activity);
    }

    public static void showAd(Activity activity, Object placement) {
        handlePlacement(activity, placement);
    }

    public static void recordPlacement(Context context, Object placement) {
        a_2.c = String.valueOf(placement);
    }
}

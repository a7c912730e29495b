/*
 * Holds coin prices and rewards for quiz props, with read-modify-write helpers on the stored coin
 * balance and prop counts. Each helper reads the current value through CoinManager and writes back
 * the adjusted value. useCoin applies no floor check, so callers decide whether the balance covers
 * the cost.
 */
package com.code.bibleproject.quiz;

import coins.CoinManager;

import android.content.Context;

import prefs.PrefStore;

public class ModelProp {
    public static final int Eraser_Consume_Coin = 120;
    public static final int Recovery_Consume_Coin = 100;
    public static final int AddTime_Consume_Coin = 100;
    public static final int Skip_Consume_Coin = 200;

    public static final int Quiz_Reward_Coin_Fresh = 2;

    public static final int Video_Reward_Coin = 50;
    public static final int Pass_Video_Coin = Video_Reward_Coin;
    public static final int Fail_Video_Coin = Video_Reward_Coin;

    public static void useCoin(Context context, int coin) {
        int curCoin = CoinManager.getCoins(context);
        CoinManager.setCoins(curCoin - coin, context);
    }

    public static void addCoin(Context context, int coin) {
        int curCoin = CoinManager.getCoins(context);
        CoinManager.setCoins(curCoin + coin, context);
    }

    /**
     * Reads the eraser count through CoinManager and stores count minus one under the
     * "fn_prop"/"kn_pp_es" preference key. No zero check is made here.
     */
    public static void useEraser(Context context) {
        int curCount = CoinManager.getEraserCount(context);
        PrefStore.put(context, "fn_prop", "kn_pp_es", curCount - 1, 2);
    }

    public static void useAddTime(Context context) {
        int curCount = CoinManager.getAddTimeCount(context);
        PrefStore.put(context, "fn_prop", "kn_pp_at", curCount - 1, 2);
    }
}

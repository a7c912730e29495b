/*
 * Spends coins on an eraser, uses one eraser and adds the fresh quiz reward, then checks the coin
 * balance and both prop counts kept by CoinManager.
 */
package com.code.bibleproject.quiz;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import coins.CoinManager;

@RunWith(RobolectricTestRunner.class)
public class ModelPropTest {

    @Test
    public void eraserCostsCoinsAndOneProp() {
        Context context = RuntimeEnvironment.getApplication();
        // Fixing the balance at 150 makes the expected 32 a worked sum: 150 minus
        // Eraser_Consume_Coin plus Quiz_Reward_Coin_Fresh equals 32, so the eraser cost exceeds
        // the reward by 118.
        CoinManager.setCoins(150, context);

        ModelProp.useCoin(context, ModelProp.Eraser_Consume_Coin);
        ModelProp.useEraser(context);
        ModelProp.addCoin(context, ModelProp.Quiz_Reward_Coin_Fresh);

        assertEquals(32, CoinManager.getCoins(context));
        assertEquals(1, CoinManager.getEraserCount(context));
        assertEquals(2, CoinManager.getAddTimeCount(context));
    }
}

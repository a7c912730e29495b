/*
 * Coin amounts and bonuses per day, indexed 0 to 6 by the stored claim count modulo 7, with index
 * 6 for day seven.
 */
package app.dailyreward;

public abstract class RewardConstants {
   public static final int[] rewardAmounts = new int[]{120, 120, 120, 120, 120, 120, 500};
   public static final int[] rewardBonuses = new int[]{0, 0, 0, 0, 0, 0, 5};
}

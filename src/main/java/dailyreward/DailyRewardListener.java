package dailyreward;

/**
 * Told when a reward step cannot go on; fail never returns normally.
 */
public interface DailyRewardListener {
    Object fail();
}

package stats;

/**
 * The month page of StudyTimeActivity: usage time of the last 30 days.
 */
public class MonthStatsFragment extends StatsPageFragment {
    @Override
    protected int days() {
        return 30;
    }
}

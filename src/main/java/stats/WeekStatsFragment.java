package stats;

/**
 * The week page of StudyTimeActivity: usage time of the last 7 days.
 */
public class WeekStatsFragment extends StatsPageFragment {
    @Override
    protected int days() {
        return 7;
    }
}

package stats;

/**
 * The day page of StudyTimeActivity: usage time of today.
 */
public class DayStatsFragment extends StatsPageFragment {
    @Override
    protected int days() {
        return 1;
    }
}

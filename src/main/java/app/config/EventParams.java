package app.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Attribution tokens of the app's milestone events (event name to token), filled by the ad setup,
 * and the names whose events carry revenue groups.
 */
public final class EventParams {
    public static final Map<String, String> params = new HashMap<>();
    public static final Collection<String> paramGroups = new ArrayList<>();

    private EventParams() {
    }
}

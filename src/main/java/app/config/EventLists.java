package app.config;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The milestone event names the ad setup registers: every tracked name, and the ones that also
 * count as in-app revenue events.
 */
public final class EventLists {
    public static final Collection<String> eventNames = new ArrayList<>();
    public static final Collection<String> iarEvents = new ArrayList<>();

    private EventLists() {
    }
}

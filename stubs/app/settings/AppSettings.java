/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (Crashlytics settings read from JSON). */
package app.settings;

import org.json.JSONObject;

import app.time.Clock;

public final class AppSettings {
    public final Clock clock;
    public final JSONObject json;

    public AppSettings(Clock clock, JSONObject json) {
        this.clock = clock;
        this.json = json;
    }
}

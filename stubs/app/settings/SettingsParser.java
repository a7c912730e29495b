/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (Crashlytics settings JSON transform). */
package app.settings;

import org.json.JSONObject;

import app.time.Clock;

public interface SettingsParser {
    AppSettings parse(Clock clock, JSONObject json);
}

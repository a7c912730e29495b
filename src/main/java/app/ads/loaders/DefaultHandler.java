package app.ads.loaders;

import org.json.JSONObject;

import app.settings.AppSettings;
import app.settings.SettingsParser;
import app.time.Clock;

/**
 * Kind 0: the billing client's second listener (nothing to do). Kind 4: the parser used for an
 * unknown settings version, which keeps the default values.
 */
public final class DefaultHandler implements SettingsParser {
    public final int kind;

    public DefaultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public AppSettings parse(Clock clock, JSONObject json) {
        return new AppSettings(clock, new JSONObject());
    }
}

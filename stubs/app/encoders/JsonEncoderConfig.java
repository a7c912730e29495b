/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (Firebase JSON data encoder settings). */
package app.encoders;

import java.util.HashMap;

public final class JsonEncoderConfig {
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}

package app.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ExoPlayer's cached content metadata (name to raw value map, e.g. "exo_len"). It
 * only lets the copied library helper StringUtils.readContentLength compile.
 */
public class CachedSpec implements DataSourceSpec {
    public final Map<String, Object> metadata = new HashMap<>();
}

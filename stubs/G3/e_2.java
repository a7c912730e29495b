// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package G3;

import java.util.concurrent.atomic.AtomicBoolean;

// a Facebook feature singleton with its enabled flag
public final class e_2 {
    public static final e_2 a = new e_2();
    public static final AtomicBoolean f = new AtomicBoolean(false);
}

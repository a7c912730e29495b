// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package M4;

import android.os.Bundle;

// Bundleable.Creator
public interface e_2 {
    f_2 d(Bundle bundle);
}

// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package N4;

import G5.x_2;

public class f_2 {
    public f_2(x_2 value) {
    }
}

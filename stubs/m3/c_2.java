// Stand-in: only lets the Google DataTransport runtime code that app/transport/TransportRuntime and
// app/transport/Dispatcher carry merged in compile (names.md B.0/B.7); the app never runs it.
package m3;

import android.content.Context;

// DaggerTransportRuntimeComponent builder
public class c_2 {
    public Context c;

    public c_2(int kind, boolean flag) {
    }

    public app.transport.j_2 b() {
        return new app.transport.j_2();
    }
}

// Stand-in: only lets the library code that app/ads/callbacks/Dispatcher.kt (and the other hub
// classes) carry merged in compile (names.md B.0/B.7); the app never runs it.
package A;

import android.content.ClipDescription;
import android.net.Uri;

// kind-merged library class: DataTransport TransportContext builder (c backend name, d extras,
// f priority, z(name), h() build), its TransportFactory (formats, context, runtime, kind 3), and
// InputContentInfoCompat's base impl (kind 22)
public class c_2 {
    public final int kind;
    public Object a, b, e;
    public Object c, d, f;

    public c_2(int kind) {
        this.kind = kind;
    }

    public c_2(Object a, Object b, Object e, int kind) {
        this.a = a;
        this.b = b;
        this.e = e;
        this.kind = kind;
    }

    public c_2 z(String backendName) {
        c = backendName;
        return this;
    }

    public app.transport.i h() {
        return new app.transport.i((String) c, (byte[]) d, f);
    }

    // TransportFactory.getTransport (kind 3); the stand-in gives no transport
    public Object getTransport(String name, Object encoding, Object transformer) {
        return null;
    }
}

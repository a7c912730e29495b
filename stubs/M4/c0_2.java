// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package M4;

import android.net.Uri;
import android.os.Bundle;

// MediaMetadata.Builder
public class c0_2 {
    public CharSequence a, b, c, d, e, f, g;
    public C0_2 h, i;
    public byte[] j;
    public Integer k;
    public Uri l;
    public Integer m, n, o;
    public Boolean p, q;
    public Integer r, s, t, u, v, w;
    public CharSequence x, y, z;
    public Integer A, B;
    public CharSequence C, D, E;
    public Integer F;
    public Bundle G;
}

// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package M4;

// Format.Builder
public class O_2 {
    public String a, b, c;
    public int d, e, f, g;
    public String h;
    public com.google.android.exoplayer2.metadata.Metadata i;
    public String j, k;
    public int l;
    public java.util.List m;
    public com.google.android.exoplayer2.drm.DrmInitData n;
    public long o;
    public int p, q;
    public float r;
    public int s;
    public float t;
    public byte[] u;
    public int v;
    public H5.b_2 w;
    public int x, y, z, A, B, C, D, E, F;
}

// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package M4;

// Format
public class P_2 implements f_2 {
    public static final P_2 K = new P_2(new O_2());
    public static final String L = "L";
    public static final String M = "M";
    public static final String N = "N";
    public static final String O = "O";
    public static final String P = "P";
    public static final String Q = "Q";
    public static final String R = "R";
    public static final String S = "S";
    public static final String T = "T";
    public static final String U = "U";
    public static final String V = "V";
    public static final String W = "W";
    public static final String X = "X";
    public static final String Y = "Y";
    public static final String Z = "Z";
    public static final String a0 = "a0";
    public static final String b0 = "b0";
    public static final String c0 = "c0";
    public static final String d0 = "d0";
    public static final String e0 = "e0";
    public static final String f0 = "f0";
    public static final String g0 = "g0";
    public static final String h0 = "h0";
    public static final String i0 = "i0";
    public static final String j0 = "j0";
    public static final String k0 = "k0";
    public static final String l0 = "l0";
    public static final String m0 = "m0";
    public static final String n0 = "n0";
    public static final String o0 = "o0";
    public static final String p0 = "p0";
    public static final String q0 = "q0";
    public String b, c, d;
    public int f, g, h, i;
    public String k;
    public com.google.android.exoplayer2.metadata.Metadata l;
    public String m, n;
    public int o;
    public long r;
    public int s, t;
    public float u;
    public int v;
    public float w;
    public int y, A, B, C, D, E, F, G, H, I;

    /**
     * The builder is ignored, so every instance, K included, keeps default field values.
     * ExoPlayer's Format, by contrast, copies the builder's values into its fields.
     */
    public P_2(O_2 builder) {
    }
}

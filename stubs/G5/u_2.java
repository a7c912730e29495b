// Stand-in: only lets the library code that app/ads/applovin/AppCallbacks carries merged in
// compile (names.md B.0/B.7); the app never runs it.
package G5;

// ExoPlayer ParsableByteArray: a byte buffer read from a position
public class u_2 {
    public final byte[] a;
    private int position;

    public u_2(int limit) {
        a = new byte[limit];
    }

    public void E(int position) {
        this.position = position;
    }

    public void F(int bytes) {
        position += bytes;
    }

    // unsigned 24-bit big-endian int
    public int v() {
        int value = (a[position] & 0xFF) << 16 | (a[position + 1] & 0xFF) << 8 | (a[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    // ID3 sync-safe int: four bytes of seven bits each
    public int s() {
        int value = (a[position] & 0x7F) << 21 | (a[position + 1] & 0x7F) << 14 | (a[position + 2] & 0x7F) << 7 | (a[position + 3] & 0x7F);
        position += 4;
        return value;
    }
}

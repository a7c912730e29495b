package imagekeys;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide signature built from a config version, so a newer config version gives a new cache key
 * for the same url.
 */
public final class GlideSignatureKey implements Key {
    private final int version;

    public GlideSignatureKey(int version) {
        this.version = version;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ByteBuffer.allocate(4).putInt(version).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideSignatureKey && ((GlideSignatureKey) o).version == version;
    }

    @Override
    public int hashCode() {
        return version;
    }
}

package image;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide signature of a config image: a new config version of the same path loads anew instead
 * of coming from the cache.
 */
public final class GlideSignatureKey implements Key {
    public final int version;

    public GlideSignatureKey(int version) {
        this.version = version;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("version:" + version).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof GlideSignatureKey && ((GlideSignatureKey) obj).version == version;
    }

    @Override
    public int hashCode() {
        return version;
    }
}

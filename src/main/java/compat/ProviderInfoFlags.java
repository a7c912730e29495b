package compat;

import android.content.pm.PackageManager;

import androidx.annotation.RequiresApi;

/**
 * Flags for PackageManager lookups on Android 13+, kept apart so older systems never load the
 * API 33 class.
 */
@RequiresApi(33)
public final class ProviderInfoFlags {
    private ProviderInfoFlags() {
    }

    /** No extra flags: the component's own info only. */
    public static PackageManager.ComponentInfoFlags componentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }
}

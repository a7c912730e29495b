/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Play Billing log record builder).
 */
package com.google.android.gms.internal.play_billing;

public final class zzli {
    public zzli zzo(zzku clientInfo) {
        return this;
    }

    public zzli zza(zzjz failure) {
        return this;
    }

    public zzli zzm(zzkd success) {
        return this;
    }

    public zzli zzp(zzlq entry) {
        return this;
    }

    public Object zzf() {
        return new zzlk();
    }
}

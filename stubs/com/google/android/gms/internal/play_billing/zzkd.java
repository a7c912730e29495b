/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Play Billing log record part).
 */
package com.google.android.gms.internal.play_billing;

public final class zzkd {
}

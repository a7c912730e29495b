/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (Glide UnitTranscoder). */
package app.transcode;

public final class IdentityTranscoder implements Transcoder {
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();
}

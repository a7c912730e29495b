/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (Glide transcoder registry entry). */
package app.transcode;

public final class TranscoderEntry {
    public final Class<?> fromClass;
    public final Class<?> toClass;
    public final Transcoder transcoder;

    public TranscoderEntry(Class<?> fromClass, Class<?> toClass, Transcoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }
}

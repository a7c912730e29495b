/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (Glide resource transcoder). */
package app.transcode;

public interface Transcoder {
}

/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (DataTransport clock provider). */
package app.clock;

public final class ClockFactory {
}

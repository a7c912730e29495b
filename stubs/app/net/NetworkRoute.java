/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (a network route kept in a set). */
package app.net;

public final class NetworkRoute {
}

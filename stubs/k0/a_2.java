// Stand-in: only lets the Google DataTransport runtime code that app/transport/TransportRuntime and
// app/transport/Dispatcher carry merged in compile (names.md B.0/B.7); the app never runs it.
package k0;

// R8 string-concatenation outline
public final class a_2 {
    public static String n(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}

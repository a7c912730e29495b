// Stand-in: only lets the library code that app/ads/callbacks/Dispatcher.kt (and the other hub
// classes) carry merged in compile (names.md B.0/B.7); the app never runs it.
package M8;

// kotlinx.serialization DescriptorSchemaCache key
public final class l_2 {
    public static final Object a = new Object();
}

// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package ml;

import java.util.HashMap;
import java.util.Map;

// Facebook Model
public class ModelRunner {
    public static final Map<String, String> keyAliases = new HashMap<>();

    public ModelRunner(Map<String, Tensor> weights) {
    }
}

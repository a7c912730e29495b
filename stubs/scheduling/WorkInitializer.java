// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package scheduling;

import runtime.TransportTarget;

public class WorkInitializer {
    public Object store;
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(TransportTarget target, int attempt, boolean force);
    }
}

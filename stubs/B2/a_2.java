// Stand-in: only lets the Google DataTransport runtime code that app/transport/TransportRuntime and
// app/transport/Dispatcher carry merged in compile (names.md B.0/B.7); the app never runs it.
package B2;

// WorkInitializer's ensure-context-scheduled task
public class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

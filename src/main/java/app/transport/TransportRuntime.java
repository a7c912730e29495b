/*
 * Keeps one process-wide transport component. initialize builds it once from a Context, and
 * getInstance obtains the runtime from it, so calling getInstance before initialize throws
 * IllegalStateException. The constructor stores two clocks, an event store and a scheduler, and
 * immediately queues a task on the work initializer's executor. c builds a per-destination object
 * that combines the supported formats, a "cct" context with packed extras, and this runtime.
 */
package app.transport;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public final class TransportRuntime {

    /**
     * volatile lets the double-checked locking in initialize publish a fully built component to
     * other threads.
     */
    public static volatile j_2 instance;

    public final K4.a_2 a;
    public final K4.a_2 b;
    public final G4.c_2 c;
    public final H4.j_2 d;

    public TransportRuntime(K4.a_2 wallClock, K4.a_2 uptimeClock, G4.c_2 eventStore, H4.j_2 scheduler, H4.k_2 workInitializer) {
        this.a = wallClock;
        this.b = uptimeClock;
        this.c = eventStore;
        this.d = scheduler;
        // getClass() fails fast with a NullPointerException on a null initializer, before the task
        // is built and run on its executor.
        workInitializer.getClass();
        B2.a_2 task = new B2.a_2(workInitializer, 3);
        workInitializer.a.execute(task);
    }

    public static TransportRuntime getInstance() {
        j_2 component = TransportRuntime.instance;
        if (component == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return (TransportRuntime) component.h.get();
    }

    public static void initialize(Context context) {
        if (TransportRuntime.instance == null) {
            synchronized (TransportRuntime.class) {
                if (TransportRuntime.instance == null) {
                    m3.c_2 builder = new m3.c_2(1, false);
                    context.getClass();
                    builder.c = context;
                    TransportRuntime.instance = builder.b();
                }
            }
        }
    }

    public final A.c_2 c(z4.a_2 destination) {
        Set formats;
        // Destinations of type k_2 advertise the set z4.a_2.d, wrapped read-only; every other
        // destination advertises only "proto".
        if (destination instanceof k_2) {
            destination.getClass();
            formats = Collections.unmodifiableSet(z4.a_2.d);
        } else {
            formats = Collections.singleton(new y4.b_2("proto"));
        }
        A.c_2 builder = i.a();
        destination.getClass();
        builder.c = "cct";
        String base = destination.a;
        String suffix = destination.b;
        // Both destination values are packed into the context extras.
        if (suffix != null || base != null) {
            // When both values are null the extras stay null; when only suffix is null, it becomes
            // "" before packing.
            if (suffix == null) {
                suffix = "";
            }
            base = k0.a_2.n("1$", base, "\\", suffix);
        }
        builder.d = base == null ? null : base.getBytes(Charset.forName("UTF-8"));
        i context = builder.h();
        return new A.c_2(formats, context, this, 3);
    }
}

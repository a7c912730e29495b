/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Crashlytics task callables).
 */
package core;

import java.util.concurrent.Callable;

public final class TaggedCallable implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaggedCallable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public Object call() {
        return null;
    }
}

/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Crashlytics breadcrumb receiver).
 */
package receivers;

import android.os.Bundle;

import events.BreadcrumbSink;

public final class NotesDaoHolder implements BreadcrumbSink {
    @Override
    public void logBreadcrumb(Bundle params, String name) {
    }
}

/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Crashlytics BreadcrumbHandler).
 */
package events;

import android.os.Bundle;

public interface BreadcrumbSink {
    void logBreadcrumb(Bundle params, String name);
}

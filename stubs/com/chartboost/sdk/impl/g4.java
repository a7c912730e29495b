package com.chartboost.sdk.impl;

import java.io.File;

/**
 * Stand-in for the Chartboost SDK's cache file comparator (older files first, nulls first). It only lets the library comparator kinds merged into app/comparators/MultiComparator.kt compile.
 */
public final class g4 {
    private g4() {
    }

    public static int a(File a, File b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return Long.compare(a.lastModified(), b.lastModified());
    }
}

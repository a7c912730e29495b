/* Stand-in for Play Billing's internal immutable list (zzk = copyOf, zzl = empty list). */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzco {
    public static List zzk(Collection items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }

    public static List zzl() {
        return Collections.emptyList();
    }
}

/*
 * While enabled, records objects whose code threw in a weak-keyed set that isShielded checks, so
 * entries vanish once an object is collected; when B_2.b() is true the exception also goes to
 * n_2.k and a CrashShield report.
 */
package app.shield

import com.facebook.B_2
import com.facebook.appevents.n_2
import reports.ReportType
import java.util.Collections
import java.util.WeakHashMap

// Remembers objects whose code threw and, while enabled, reports the exception.
object CrashShield {
    @JvmField
    val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmField
    var enabled = false

    @JvmStatic
    fun handleException(o: Any, e: Throwable) {
        if (!enabled) return
        shieldedObjects.add(o)

        if (B_2.b()) {
            n_2.k(e)
            com.facebook.applinks.b_2.e(e, ReportType.CrashShield).b()
        }
    }

    @JvmStatic
    fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }
}

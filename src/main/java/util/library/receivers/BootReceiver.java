/*
 * Runs the registered listeners when the boot broadcast arrives and ignores every other action.
 */
package util.library.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives BOOT_COMPLETED and runs the listeners the application registered (each a Runnable).
 */
public final class BootReceiver extends BroadcastReceiver {
    public static final List<Object> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        // Iterates over a copy, so a listener that changes the list while running cannot cause a
        // ConcurrentModificationException.
        for (Object listener : new ArrayList<>(listeners)) {
            // Entries that are not Runnable are skipped silently.
            if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }
}

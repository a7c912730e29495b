package app.notification2;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.service.WorkingService;

/**
 * Run after a reboot on Android 12+, where a foreground service may be started from the boot
 * broadcast only: brings the usage notification back when it is switched on.
 */
public final class BootAction implements Runnable {

    @Override
    public void run() {
        WorkingService.startUsageService(MainApplication.instance);
    }

    @Override
    public boolean equals(Object obj) {
        // one registration is enough (MainApplication checks contains before adding)
        return obj instanceof BootAction;
    }

    @Override
    public int hashCode() {
        return BootAction.class.hashCode();
    }
}

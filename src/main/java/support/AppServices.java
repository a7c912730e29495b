package support;

import android.app.Application;

import com.code.bibleproject.service.WorkingService;

// Background services the app keeps up from its start.
public final class AppServices {

    private AppServices() {
    }

    // the usage record notification service runs while its settings switch is on
    public static void init(Application application) {
        WorkingService.startUsageService(application);
    }
}

// Kind class: kind 1 is the usage-record service's timer task (it redraws the shortcut
// notification). The core field is read by the Crashlytics breadcrumb code that
// app/ads/callbacks/AdCallbackHub carries merged in.
package stats;

import android.app.Service;

import androidx.core.app.NotificationManagerCompat;

import com.code.bibleproject.service.UsageRecordNotificationService;

import java.util.TimerTask;

public class AdStats extends TimerTask {
    public final Object target;
    public final int kind;
    public StatsCore core;

    public AdStats(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Service service = (Service) target;
        NotificationManagerCompat.from(service).notify(10000, UsageRecordNotificationService.buildNotification(service, true));
    }
}

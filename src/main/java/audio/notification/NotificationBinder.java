package audio.notification;

import android.os.Binder;

import com.code.bibleproject.service.AudioPlayerNotificationService;

/**
 * Hands the bound audio notification service to its client.
 */
public class NotificationBinder extends Binder {
    public final AudioPlayerNotificationService service;

    public NotificationBinder(AudioPlayerNotificationService service) {
        this.service = service;
    }
}

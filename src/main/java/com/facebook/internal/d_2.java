package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.code.bibleproject.service.AudioPlayerNotificationService;

import media.PlaybackController;

/**
 * The app's receiver of the audio notification's buttons (kind 8; R8 placed it in this package):
 * "prev", "play" and "next" run the service's first, second and third playback controller.
 */
public final class d_2 extends BroadcastReceiver {
    final AudioPlayerNotificationService service;
    final int kind;

    public d_2(AudioPlayerNotificationService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        PlaybackController controller = "prev".equals(action) ? service.playbackController
                : "play".equals(action) ? service.playbackControllerSecondary
                : "next".equals(action) ? service.playbackControllerTertiary : null;
        if (controller != null) {
            controller.onControl();
        }
    }
}

/*
 * Countdown that rewrites the done button once per second with the label followed by the remaining
 * time as hh:mm:ss; finishing leaves the text unchanged.
 */
package app.listeners;

import android.os.CountDownTimer;

import text.StringFormatter;

import com.code.bibleproject.activity.MorningAndNightPrayerActivity;

public final class CountdownLabelTimer extends CountDownTimer {

    private final String label;
    private final MorningAndNightPrayerActivity activity;

    public CountdownLabelTimer(MorningAndNightPrayerActivity activity, long millisInFuture, String label) {
        super(millisInFuture, 1000);
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 3725000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, shown as
        // "label 01:02:05"; hours are not wrapped at 24.
        long seconds = millisUntilFinished / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;
        activity.doneButton.setText(String.format(StringFormatter.concat(new StringBuilder(), label, " %02d:%02d:%02d"), hours, minutes, seconds));
    }

    @Override
    public void onFinish() {

    }
}

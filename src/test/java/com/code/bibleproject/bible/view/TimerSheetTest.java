/*
 * Plays Genesis 1 in an AudioSheet bound to a live AudioPlayerNotificationService and picks
 * entries from the sleep timer list. It then advances the main looper's clock to check when the
 * AudioPlayer singleton pauses and what the sheet's status text says. tearDown releases the
 * singleton's player so the next test does not start with it.
 */
package com.code.bibleproject.bible.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.widget.ListView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.audio.AudioConst;
import com.code.bibleproject.audio.AudioPlayer;
import com.code.bibleproject.service.AudioPlayerNotificationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimerSheetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AudioPlayer.getInstance().release();
    }

    /** Plays Genesis 1 (minutes long) and picks entry of the sleep timer sheet. */
    private AudioSheet playAndPick(int minutes, int entry) {
        // The chapter length is minutes * 60000 ms: 20 gives 1200000 ms, and 1 gives 60000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AudioConst.EN_ASSETS_AUDIO_LOAD_TO_FILE_DIR + "1_1_Genesis.mp3"),
                new ShadowMediaPlayer.MediaInfo(minutes * 60000, 0));
        AudioPlayerNotificationService service = Robolectric.buildService(AudioPlayerNotificationService.class).create().get();
        // Fakes binding so the sheet reaches the service created on the previous line.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayerNotificationService.class), service.onBind(null));
        AudioSheet sheet = new AudioSheet(app, 1, 1);
        sheet.show();
        ShadowLooper.idleMainLooper();
        sheet.findViewById(R.id.audio_timer).performClick();
        // timerSheet exists only after the timer button is clicked, so it is read after that
        // click.
        ListView list = sheet.timerSheet.findViewById(R.id.listview);
        // The entry is clicked through a row view from the adapter, so the tests depend on list
        // order. As they show, 2 pauses after ten minutes and 1 stops at the chapter's end.
        list.getAdapter().getView(entry, null, list).performClick();
        return sheet;
    }

    @Test
    public void tenMinuteTimerPausesTheAudio() {
        AudioSheet sheet = playAndPick(20, 2);
        // After 9 minutes the 20-minute chapter still plays; one more minute reaches ten and the
        // pause.
        ShadowLooper.idleMainLooper(9, TimeUnit.MINUTES);
        assertEquals(AudioPlayer.STATE_PLAYING, AudioPlayer.getState());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertEquals(AudioPlayer.STATE_PAUSED, AudioPlayer.getState());
        assertEquals(app.getString(R.string.bible_audio_timer_stopped), ((TextView) sheet.statusView).getText().toString());
    }

    @Test
    public void endOfChapterTimerStopsInsteadOfPlayingTheNext() {
        AudioSheet sheet = playAndPick(1, 1);
        // 61 s is one second past the 60000 ms chapter. The chapter staying at 1 shows the next
        // one was not started.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.bible_audio_timer_stopped), ((TextView) sheet.statusView).getText().toString());
        assertEquals(1, sheet.chapter);
    }
}

/*
 * Shows a bottom sheet that plays one book's stored chapter audio through the shared AudioPlayer
 * and moves through chapters by hand, on completion, or from notification buttons. onCreate starts
 * and binds AudioPlayerNotificationService, and the connection points the service's three
 * controller callbacks back at playChapter and togglePlay. Every path that changes the chapter
 * goes through playChapter, which bounds-checks, looks up the stored file and refreshes the title,
 * status and play label. A sleep timer either posts stopTask on the main-thread handler or sets
 * stopAtChapterEnd, and both end in onTimerEnd. dismiss undoes the binding made in onCreate.
 */
package com.code.bibleproject.bible.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import audio.notification.NotificationBinder;

import com.code.bibleproject.R;
import com.code.bibleproject.audio.AudioDownloader;
import com.code.bibleproject.audio.AudioPlayer;
import com.code.bibleproject.audio.ModelAudio;
import com.code.bibleproject.audio.db.AudioStoreRepository;
import com.code.bibleproject.audio.db.AudioTypeEntity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.service.AudioPlayerNotificationService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

/**
 * The audio player of the reader: plays the stored audio of a chapter of the book, downloads the
 * book's audio, and stops after a sleep timer (TimerSheet). Playback is also controlled from the
 * notification of AudioPlayerNotificationService.
 */
public class AudioSheet extends BottomSheetDialog implements View.OnClickListener {
    final int book;
    int chapter;
    /**
     * Starts at type 1 and is replaced by the constructor when a default audio type exists.
     */
    int audioType = 1;
    final AudioPlayer player = AudioPlayer.getInstance();
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so that cancelTimerTask can remove exactly the runnable
     * startTimerClose posted.
     */
    final Runnable stopTask = this::onTimerEnd;
    /**
     * Set by the end-of-chapter timer choice; onChapterEnd checks it before advancing to the next
     * chapter.
     */
    boolean stopAtChapterEnd;
    TimerSheet timerSheet;
    AudioDownloader downloader;
    TextView titleView;
    TextView statusView;
    TextView playView;
    AudioPlayerNotificationService service;
    boolean bound;
    final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((NotificationBinder) binder).service;
            // These lambdas read chapter when the button is pressed, so previous and next follow
            // whatever chapter is showing at that moment.
            service.playbackController = () -> playChapter(chapter - 1);
            service.playbackControllerSecondary = () -> togglePlay();
            service.playbackControllerTertiary = () -> playChapter(chapter + 1);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public AudioSheet(@NonNull Context context, int book, int chapter) {
        super(context);
        this.book = book;
        this.chapter = chapter;
        // If several types have isDefault 1, the last one met in the map's iteration order wins;
        // with none, audioType stays 1.
        if (ModelAudio.audioTypeMap != null) {
            for (AudioTypeEntity type : ModelAudio.audioTypeMap.values()) {
                if (type.getIsDefault() == 1) {
                    audioType = type.getType();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sheet_audio, null);
        setContentView(view);
        titleView = view.findViewById(R.id.audio_title);
        statusView = view.findViewById(R.id.audio_status);
        playView = view.findViewById(R.id.audio_play);
        playView.setOnClickListener(this);
        view.findViewById(R.id.audio_prev).setOnClickListener(this);
        view.findViewById(R.id.audio_next).setOnClickListener(this);
        view.findViewById(R.id.audio_timer).setOnClickListener(this);
        view.findViewById(R.id.audio_download).setOnClickListener(this);
        // Registered before the first play, so the end of each chapter reaches onChapterEnd for
        // auto-advance and the sleep timer.
        player.setOnCompletionListener(this::onChapterEnd);
        // The application context is used both to start and to bind, so the unbind in dismiss must
        // use the application context too. The service was started as well as bound, so it can
        // outlive the binding.
        Context context = getContext().getApplicationContext();
        Intent intent = new Intent(context, AudioPlayerNotificationService.class);
        context.startService(intent);
        // Records whether binding succeeded, so that dismiss only unbinds a connection that
        // exists.
        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // Must come after the views are found, because playChapter writes titleView, statusView
        // and playView.
        playChapter(chapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.audio_play) {
            togglePlay();
        } else if (id == R.id.audio_prev) {
            playChapter(chapter - 1);
        } else if (id == R.id.audio_next) {
            playChapter(chapter + 1);
        } else if (id == R.id.audio_timer) {
            if (timerSheet == null) {
                timerSheet = new TimerSheet(getContext(), this);
            }
            timerSheet.show();
        } else if (id == R.id.audio_download) {
            startDownload();
        }
    }

    /**
     * Plays the stored audio of newChapter (1 to the book's chapter count); a chapter without
     * stored audio shows that it has to be downloaded.
     */
    public void playChapter(int newChapter) {
        // Out-of-range requests are ignored with no state change. For example, previous on chapter
        // 1 asks for 0, and next on the last chapter asks for count + 1; both return here.
        if (newChapter < 1 || newChapter > ModelBible.getChapterCount(book)) {
            return;
        }
        // The chapter is updated even when it has no audio, so a later download or retry targets
        // the chapter now shown.
        chapter = newChapter;
        titleView.setText(ModelBible.getBookName(book) + " " + chapter);
        String path = new AudioStoreRepository(getContext()).getAudioFilePath(audioType, book, chapter);
        // Playback is tried only for a non-empty path to an existing file. A false result from
        // play also lands in the not-downloaded branch.
        if (!TextUtils.isEmpty(path) && new File(path).exists() && player.play(path)) {
            statusView.setText(R.string.bible_audio_playing);
        } else {
            // Stops the previous chapter's audio so it does not keep sounding under the new title.
            player.release();
            statusView.setText(R.string.bible_audio_not_downloaded);
        }
        updatePlayButton();
    }

    public void togglePlay() {
        player.togglePlay();
        updatePlayButton();
    }

    void updatePlayButton() {
        // Reads the player's global state rather than local state, so the label also reflects
        // changes made from the notification.
        playView.setText(AudioPlayer.getState() == AudioPlayer.STATE_PLAYING ? R.string.bible_audio_pause : R.string.bible_audio_play);
    }

    void onChapterEnd() {
        // The end-of-chapter sleep timer takes priority over auto-advance. On the book's last
        // chapter, only the button label is refreshed.
        if (stopAtChapterEnd) {
            onTimerEnd();
        } else if (chapter < ModelBible.getChapterCount(book)) {
            playChapter(chapter + 1);
        } else {
            updatePlayButton();
        }
    }

    /**
     * Downloads the book's audio; the shown chapter plays as soon as its file is there.
     */
    void startDownload() {
        statusView.setText(R.string.bible_audio_downloading);
        // Both onComplete and onProgress retry playChapter while nothing is playing, so the shown
        // chapter starts once its file lands. An ongoing playback is never interrupted by them.
        downloader = new AudioDownloader(getContext(), audioType, book, new AudioDownloader.OnDownload() {
            @Override
            public void onComplete() {
                statusView.setText(R.string.bible_audio_downloaded);
                if (AudioPlayer.getState() != AudioPlayer.STATE_PLAYING) {
                    playChapter(chapter);
                }
            }

            @Override
            public void onFail() {
                statusView.setText(R.string.bible_audio_download_failed);
            }

            @Override
            public void onProgress() {
                if (AudioPlayer.getState() != AudioPlayer.STATE_PLAYING) {
                    playChapter(chapter);
                }
            }
        });
        downloader.continueDownload();
    }

    /** Sleep timer: stop when the chapter ends. */
    public void addEndTimer() {
        stopAtChapterEnd = true;
    }

    /** Sleep timer: stop after millis. */
    public void startTimerClose(int millis) {
        // Runs on the main looper. If this is called more than once before firing, several posts
        // of the same stopTask are queued; removeCallbacks in cancelTimerTask drops all of them.
        handler.postDelayed(stopTask, millis);
    }

    /**
     * Clears both timer kinds at once, so a later chapter end advances again.
     */
    public void cancelTimerTask() {
        handler.removeCallbacks(stopTask);
        stopAtChapterEnd = false;
    }

    void onTimerEnd() {
        // Pauses rather than releases, so the chapter can be resumed with the play button.
        player.pause();
        updatePlayButton();
        statusView.setText(R.string.bible_audio_timer_stopped);
        // When a timer sheet exists, the reset is handed to its complete method. Without one, the
        // sheet cancels its own timers here.
        if (timerSheet != null) {
            timerSheet.complete();
        } else {
            cancelTimerTask();
        }
    }

    @Override
    public void dismiss() {
        // Unbinds only once; bound is cleared so a second dismiss does not unbind again.
        if (bound) {
            getContext().getApplicationContext().unbindService(connection);
            bound = false;
            service = null;
        }
        super.dismiss();
    }
}

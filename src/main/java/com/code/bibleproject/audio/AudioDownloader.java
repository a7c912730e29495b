/*
 * Downloads the audio chapters of one book, one chapter at a time, and records each finished file
 * in AudioStoreRepository. The book, audio type, chapter total, counter and state are static, so
 * every instance shares them with the newest constructor call. continueDownload sets DOWNLOADING
 * and starts the chain. Each successful download then calls startBookDownloadTask again for the
 * next missing chapter. pauseDownload and resetDownload only change the state, which the chain
 * checks before it starts each new chapter. Results are reported through OnDownload.
 */
package com.code.bibleproject.audio;

import util.DownloadListener;
import util.Downloader;

import locator.BibleLocator;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.audio.db.AudioStoreEntity;
import com.code.bibleproject.audio.db.AudioStoreRepository;
import com.code.bibleproject.audio.db.AudioUrlEntity;
import com.code.bibleproject.bible.ModelBible;

import analytics.Analytics;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class AudioDownloader {
    Context context;
    OnDownload onDownload;
    /**
     * Starts at the number of chapters already stored for the book and is incremented in both the
     * success and failure callbacks.
     */
    static AtomicInteger count;
    /**
     * Number of chapters in the current book, taken from ModelBible.
     */
    static int totalBookCount;
    /**
     * Static, so checkCurrentBook and every instance's chain refer to the book of the most
     * recently constructed downloader.
     */
    static int book;
    static int audio_type;
    String currentFilePath;
    private int currentAudioType;
    private int currentBook;
    private int currentChapter;
    // Static like state: AudioSheet builds a new downloader on every tap of the download button.
    private static volatile boolean downloadInFlight;
    AudioStoreRepository audioStoreRepository;
    public static final int STATE_IDLE = 1001;
    public static final int STATE_DOWNLOADING = 1002;
    public static final int STATE_PAUSE = 1003;
    public static final int STATE_STOP = 1004;

    /**
     * Shared by all instances; the UI reads it through getState.
     */
    static int state = STATE_IDLE;


    /**
     * True when the shared downloader state refers to this audio type and book.
     */
    public static boolean checkCurrentBook(int type, int b) {
        return audio_type == type && book == b;
    }

    public static int getState() {
        return state;
    }

    /**
     * Replaces the shared book and type and resets state to IDLE. A chain already running reads
     * these statics on its next step. The BibleLocator load runs before the chapter count is read.
     */
    public AudioDownloader(Context context, int audio_type, int book, OnDownload downloadListener) {
        AudioDownloader.audio_type = audio_type;
        AudioDownloader.book = book;
        this.context = context;
        audioStoreRepository = new AudioStoreRepository(context);
        new BibleLocator(context).load();
        totalBookCount = ModelBible.getChapterCount(book);
        this.onDownload = downloadListener;

        count = new AtomicInteger(audioStoreRepository.getAudioCountByBook(audio_type, book));
        state = STATE_IDLE;


    }


    public void continueDownload() {
        state = STATE_DOWNLOADING;
        // While a download callback is still pending, nothing new starts; that callback continues
        // the chain itself because the state is now DOWNLOADING.
        if (!downloadInFlight) {
            startBookDownloadTask();
        }
    }

    /**
     * The current transfer is not cancelled here; the pause only stops the next chapter from
     * starting.
     */
    public void pauseDownload() {
        state = STATE_PAUSE;
    }

    public void resetDownload() {
        state = STATE_STOP;
    }

    /**
     * True only when chapters 1 through totalBookCount all have a stored row; with a count of 0 it
     * returns true at once.
     */
    private boolean checkDownloadComplete() {
        for (int i = 1; i <= totalBookCount; i++) {
            if (audioStoreRepository.getAudioStoreExists(audio_type, book, i) > 0) {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }

    // Downloads the first missing chapter; each success starts the next one.
    public void startBookDownloadTask() {
        // The network check runs before the completion check, so when offline even a finished book
        // shows the toast instead of calling onComplete.
        if (!isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.please_check_network_setting, Toast.LENGTH_SHORT).show();
            return;
        }
        if (checkDownloadComplete()) {
            onDownload.onComplete();
            state = STATE_IDLE;
            return;
        }
        // Pause or stop ends the chain here, after the completion check.
        if (state == STATE_PAUSE || state == STATE_STOP) {
            return;
        }

        // Finds the first chapter without a stored row; for example, with chapters 1–3 stored,
        // chapter 4 is downloaded.
        for (int i = 1; i <= totalBookCount; i++) {
            //check cursor database
            if (audioStoreRepository.getAudioStoreExists(audio_type, book, i) > 0) {
                continue;
            } else {
                state = STATE_DOWNLOADING;
                // If this chapter is missing from the URL map or its URL is empty, the download
                // pauses and reports failure.
                if (ModelAudio.checkDataExists(audio_type, book, i)) {
                    AudioUrlEntity audioEntity = ModelAudio.audioUrlMap.get(audio_type).get(book).get(i);
                    String url = audioEntity.getUrl();
                    final int version = audioEntity.getVersion();
                    final int language = audioEntity.getLanguage();

                    if (TextUtils.isEmpty(url)) {
                        state = STATE_PAUSE;
                        onDownload.onFail();
                        return;
                    }
                    // Copies are taken because the callback runs later, after the shared statics
                    // may have changed.
                    final int finalAudioType = audio_type;
                    final int finalBook = book;
                    final int finalChapter = i;
                    if (Downloader.instance == null) {
                        Downloader.instance = new Downloader();
                    }
                    // Set before the request starts and cleared in both callbacks, which stops
                    // continueDownload from starting a second chain in parallel.
                    downloadInFlight = true;
                    Downloader.instance.download(url, ModelAudio.getAudioStoreDir(audio_type, language), new DownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            downloadInFlight = false;
                            count.getAndIncrement();
                            AudioStoreEntity audioStoreEntity = new AudioStoreEntity();
                            audioStoreEntity.setBook(finalBook);
                            audioStoreEntity.setType(finalAudioType);
                            audioStoreEntity.setChapter(finalChapter);
                            audioStoreEntity.setFilePath(file.getPath());
                            audioStoreEntity.setVersion(version);
                            audioStoreEntity.setLanguage(language);
                            // Accepts the file only if its name contains the book and chapter
                            // numbers as substrings; for example, for book 1 chapter 12, a name
                            // "1_12_x.mp3" passes.
                            if (file.getName().contains(String.valueOf(finalBook)) && file.getName().contains(String.valueOf(finalChapter))) {
                                // A chapter that is already stored is not inserted twice, but the
                                // chain still moves on.
                                if (audioStoreRepository.getAudioStoreExists(finalAudioType, finalBook, finalChapter) <= 0) {
                                    audioStoreRepository.insertAudioStoreEntity(audioStoreEntity);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("B", finalBook);
                                    bundle.putInt("C", finalChapter);
                                    bundle.putInt("AT", finalAudioType);
                                    Analytics.logEvent(MainApplication.instance, "AU_DL_SU", bundle);
                                    onDownload.onProgress();
                                    // Continues with the next missing chapter; the chain ends at
                                    // completion, pause, stop or failure.
                                    startBookDownloadTask();
                                } else  {

                                    startBookDownloadTask();

                                }
                            } else {
                                state = STATE_PAUSE;
                                onDownload.onFail();
                            }

                        }

                        @Override
                        public void onDownloading(int progress) {

                        }

                        @Override
                        public void onDownloadFailed() {
                            downloadInFlight = false;
                            Bundle bundle = new Bundle();
                            bundle.putInt("B", finalBook);
                            bundle.putInt("C", finalChapter);
                            bundle.putInt("AT", finalAudioType);
                            Analytics.logEvent(MainApplication.instance, "AU_DL_FA", bundle);
                            count.getAndIncrement();
                            // A failed chapter pauses the chain; continueDownload retries from the
                            // first missing chapter.
                            state = STATE_PAUSE;
                            onDownload.onFail();
                        }
                    }, false);

                } else {
                    state = STATE_PAUSE;
                    onDownload.onFail();
                    return;
                }


                // Only one chapter is started per call; the loop does not go on to the next
                // missing chapter.
                break;

            }
        }

    }

    /**
     * Returns the text after the last "/", or the whole string if there is none; for example,
     * "a/b/c.mp3" gives "c.mp3".
     */
    private static String getNameFromUrl(String type) {
        return type.substring(type.lastIndexOf("/") + 1);
    }

    /**
     * Adds up the listed sizes of the chapters that are not stored yet and have URL data. A lookup
     * that throws is printed and that chapter is skipped.
     */
    public long getAllFileSize() {
        long size = 0;
        for (int i = 1; i <= totalBookCount; i++) {
            //check cursor database
            if (audioStoreRepository.getAudioStoreExists(audio_type, book, i) <= 0) {
                try {
                    if (ModelAudio.checkDataExists(audio_type, book, i)) {
                        size += ModelAudio.audioUrlMap.get(audio_type).get(book).get(i).getSize();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return size;
    }

    /**
     * True if any reported network is CONNECTED; false when the service or its list is null.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manger = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manger != null) {
            NetworkInfo[] infos = manger.getAllNetworkInfo();
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * onFail covers a missing or empty URL, a file name mismatch and a failed transfer; onProgress
     * fires after each newly stored chapter.
     */
    public interface OnDownload {
        void onComplete();

        void onFail();

        void onProgress();
    }
}

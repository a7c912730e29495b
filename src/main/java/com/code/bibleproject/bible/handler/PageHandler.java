/*
 * A Handler on the main looper. It compares msg.obj with the two constants and calls nextPage or
 * previousPage on the host; any other message is ignored.
 */
package com.code.bibleproject.bible.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.home.daily.ChapterPagerHost;

/**
 * Turns the reader's pages on messages whose obj is "PAGE_NEXT" or "PAGE_PREV".
 */
public class PageHandler extends Handler {
    public static final String PAGE_NEXT = "PAGE_NEXT";
    public static final String PAGE_PREV = "PAGE_PREV";

    private final ChapterPagerHost host;

    public PageHandler(ChapterPagerHost host) {
        // The main looper makes host calls run on the UI thread, whichever thread sends the
        // message.
        super(Looper.getMainLooper());
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        // Calling equals on the constant tolerates a null obj.
        if (PAGE_NEXT.equals(msg.obj)) {
            host.nextPage();
        } else if (PAGE_PREV.equals(msg.obj)) {
            host.previousPage();
        }
    }
}

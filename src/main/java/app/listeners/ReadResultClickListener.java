/*
 * Routes clicks for three kinds of owner through one class. Action 0 moves a ReadResultActivity to
 * the next chapter or book, action 1 hands a note tap to BibleContentFragmentAdapter, and other
 * codes hand a text tap to BibleContentPopUpWindow. The five-argument constructor always sets
 * action 0 with a BibleLocator payload and an AppConfig extra. The six-argument one takes a String
 * payload and any owner, so the runtime types of the fields depend on which constructor built the
 * instance.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.ReadResultActivity;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.bible.view.BibleContentPopUpWindow;

import notes.NoteEntity;
import readstatus.AppConfig;
import locator.BibleLocator;

public final class ReadResultClickListener implements View.OnClickListener {
    public final Object owner;
    /**
     * For action 0 this is compared with the current chapter number as the book's last chapter;
     * actions 1 and 2 pass it on unchanged.
     */
    public final int limit;
    public final Object payload;
    /**
     * For action 0 this is compared with bookNumber to detect the final book; actions 1 and 2 pass
     * it on unchanged.
     */
    public final int position;
    public final Object extra;

    public final int action;

    public ReadResultClickListener(ReadResultActivity owner, int limit, BibleLocator payload, int position, AppConfig extra) {
        this.owner = owner;
        this.limit = limit;
        this.payload = payload;
        this.position = position;
        this.extra = extra;
        this.action = 0;
    }

    public ReadResultClickListener(Object owner, String payload, int limit, int position, Object extra, int action) {
        this.owner = owner;
        this.payload = payload;
        this.limit = limit;
        this.position = position;
        this.extra = extra;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                ReadResultActivity activity = (ReadResultActivity) this.owner;
                int i = activity.chapterNumber;
                int i2 = this.limit;
                // Example with limit 50: chapter 12 opens chapter 13, verse 1 of the same book;
                // chapter 50 moves to the next book or stops at the last one; a chapter above 50
                // does nothing.
                if (i < i2) {
                    BibleLocator trackLocator = (BibleLocator) this.payload;
                    AppConfig bibleT = trackLocator.getLocation();
                    // The stored location is updated before the new reader launches, so the saved
                    // position already points at the next chapter.
                    bibleT.chapter = activity.chapterNumber + 1;
                    bibleT.verse = 1;
                    trackLocator.saveLocation(bibleT);
                    MainActivity.launchBibleRead(activity, activity.bookNumber, activity.chapterNumber + 1, 1);
                    // no_anim on both sides makes the swap from this screen to the new reader look
                    // instant.
                    activity.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
                    activity.finish();
                } else if (i == i2) {
                    // At the last chapter of the final book, a toast is shown and the screen backs
                    // out instead of advancing.
                    if (activity.bookNumber == this.position) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.the_last_chapter), Toast.LENGTH_SHORT).show();
                        activity.onBackPressed();
                    } else {
                        BibleLocator trackLocator2 = (BibleLocator) this.payload;
                        AppConfig bibleT2 = (AppConfig) this.extra;
                        // This uses the AppConfig passed as extra, not a fresh getLocation()
                        // result: its book is incremented and its chapter and verse are reset to
                        // 1.
                        bibleT2.book++;
                        bibleT2.chapter = 1;
                        bibleT2.verse = 1;
                        trackLocator2.saveLocation(bibleT2);
                        MainActivity.launchBibleRead(activity, activity.bookNumber + 1, 1, 1);
                        activity.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
                        activity.finish();
                    }
                }
                // Every branch returns, so no code runs after the switch.
                return;
            case 1:
                BibleContentFragmentAdapter adapter = (BibleContentFragmentAdapter) this.owner;
                BibleContentFragmentAdapter.dispatchNotePopup(adapter, (String) this.payload, this.limit, this.position, (NoteEntity) this.extra, v);
                return;
            default:
                BibleContentPopUpWindow.handleTextClick((BibleContentPopUpWindow) this.owner, (String) this.payload, this.limit, this.position, (String) this.extra, v);
                return;
        }
    }
}

/*
 * Builds the popup of actions on one verse and carries each action out against local repositories
 * and the reader's adapter. The verse is read once, in the constructor, from BibleLocator's saved
 * state, and every listener acts on that snapshot. Highlight and bookmark changes refresh the
 * adapter's data and then redraw only the verse's row, at verse.position. Copy, share and chat go
 * through handleTextClick, and the note action stores the verse in the locator's preferences
 * before opening NoteBottomSheet. Every action dismisses the popup afterwards.
 */
package com.code.bibleproject.bible.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ui.NoteBottomSheet;

import bookmark.BookmarkItem;
import bookmark.BookmarkRepository;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BibleShareActivity;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;

import highlight.HighlightRepository;

import locator.BibleLocator;

import readstatus.AppConfig;

import java.util.Date;

/**
 * Actions on the tapped verse: highlight colours, bookmark, note, copy, share and asking the
 * guide. The verse is the reading status the adapter saved just before showing this popup.
 */
public class BibleContentPopUpWindow extends PopupWindow {
    /** Highlight colours offered, as stored with a highlight. */
    public static final String[] HIGHLIGHT_COLORS = {"#FFF59D", "#C5E1A5", "#90CAF9", "#F8BBD0", "#FFCC80"};
    /**
     * Parallel to HIGHLIGHT_COLORS index by index. The loop below indexes HIGHLIGHT_COLORS by this
     * array's length, so both arrays must have the same length.
     */
    static final int[] COLOR_VIEW_IDS = {R.id.popup_color_1, R.id.popup_color_2, R.id.popup_color_3, R.id.popup_color_4, R.id.popup_color_5};

    final FragmentActivity activity;
    final BibleContentFragmentAdapter adapter;
    final BibleLocator bibleLocator;
    /**
     * Snapshot of the saved reading status taken at construction; a later save does not change
     * what this popup acts on.
     */
    final AppConfig verse;
    NoteBottomSheet sheet;

    public BibleContentPopUpWindow(FragmentActivity activity, View contentView, View anchor, BibleContentFragmentAdapter adapter) {
        // -2 is WRAP_CONTENT for width and height, and true makes the popup focusable.
        super(contentView, -2, -2, true);
        this.activity = activity;
        this.adapter = adapter;
        this.bibleLocator = new BibleLocator(activity);
        this.verse = bibleLocator.load();
        setOutsideTouchable(true);
        for (int i = 0; i < COLOR_VIEW_IDS.length; i++) {
            String color = HIGHLIGHT_COLORS[i];
            View colorView = contentView.findViewById(COLOR_VIEW_IDS[i]);
            colorView.setBackgroundColor(Color.parseColor(color));
            // Each lambda captures its own colour string, so view i highlights with
            // HIGHLIGHT_COLORS[i].
            colorView.setOnClickListener(v -> onItemClick(this, color, v));
        }
        // A null colour takes onItemClick's delete-only path and clears the highlight.
        contentView.findViewById(R.id.popup_clear).setOnClickListener(v -> onItemClick(this, null, v));
        contentView.findViewById(R.id.popup_bookmark).setOnClickListener(v -> addBookmark());
        contentView.findViewById(R.id.popup_note).setOnClickListener(v -> showForVerse(this, verse, verse.position, v));
        contentView.findViewById(R.id.popup_copy).setOnClickListener(
                v -> handleTextClick(this, verse.text, verse.verse, verse.position, "copy", v));
        contentView.findViewById(R.id.popup_share).setOnClickListener(
                v -> handleTextClick(this, verse.text, verse.verse, verse.position, "share", v));
        contentView.findViewById(R.id.popup_chat).setOnClickListener(
                v -> handleTextClick(this, verse.text, verse.verse, verse.position, "chat", v));
    }

    /**
     * Highlights the verse with color ("#RRGGBB"); null removes its highlight.
     */
    public static void onItemClick(BibleContentPopUpWindow popup, String color, View view) {
        // Any existing highlight is deleted before inserting, so one verse keeps at most one
        // highlight through this path. For example, "#90CAF9" is stored as the opaque int that
        // Color.parseColor returns.
        HighlightRepository repository = new HighlightRepository(popup.activity);
        AppConfig verse = popup.verse;
        repository.delete(verse.book, verse.chapter, verse.verse);
        if (color != null) {
            repository.insert(verse, Color.parseColor(color));
        }
        // The data is reloaded before notifyItemChanged so that the redrawn row sees the new
        // highlight.
        popup.adapter.refreshData();
        popup.adapter.notifyItemChanged(verse.position);
        popup.dismiss();
    }

    /**
     * extra names the action on the verse text: "copy", "share" or "chat".
     */
    public static void handleTextClick(BibleContentPopUpWindow popup, String text, int verseNum, int position, String extra, View view) {
        FragmentActivity activity = popup.activity;
        AppConfig verse = popup.verse;
        // Built as book name, chapter, colon, then verseNum, for example "John 3:16". The callers
        // pass verse.verse here.
        String reference = verse.bookName + " " + verse.chapter + ":" + verseNum;
        if ("copy".equals(extra)) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip's label is the reference, and its text is the verse text followed by the
            // reference.
            clipboard.setPrimaryClip(ClipData.newPlainText(reference, text + " " + reference));
            Toast.makeText(activity, R.string.bible_copied, Toast.LENGTH_SHORT).show();
        } else if ("share".equals(extra)) {
            activity.startActivity(new Intent(activity, BibleShareActivity.class));
        } else if ("chat".equals(extra)) {
            Intent intent = new Intent();
            // The chat screen is named by a class-name string rather than a class literal. The
            // extras carry the entry source and the reference followed by the verse text.
            intent.setClassName(activity, "com.code.bibleproject.activity.ChatActivity");
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Bible");
            intent.putExtra("SEND_CONTENT_FROM_BIBLE", reference + " " + text);
            activity.startActivity(intent);
        }
        popup.dismiss();
    }

    /**
     * Opens the note sheet of the verse in config; position is the row refreshed after saving.
     */
    public static void showForVerse(BibleContentPopUpWindow popup, AppConfig config, int position, View view) {
        BibleLocator locator = popup.bibleLocator;
        // Stores the verse under the NOTE* keys and POSITION before the sheet is created. apply
        // updates the in-memory preferences at once and writes to disk later.
        locator.editor = locator.prefs.edit();
        locator.editor.putInt("NOTEVERSION", config.version);
        locator.editor.putInt("NOTEBOOK", config.book);
        locator.editor.putInt("NOTECHAPTER", config.chapter);
        locator.editor.putInt("NOTEVERSE", config.verse);
        locator.editor.putString("NOTEBOOKNAME", config.bookName);
        locator.editor.putString("NOTEREF", config.bookName + " " + config.chapter + ":" + config.verse);
        locator.editor.putInt("POSITION", position);
        locator.editor.apply();
        // Picks a different dialog style from API 30 (Android R) on.
        int style = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? R.style.NotifyDialogStyle_30 : R.style.NotifyDialogStyle;
        // The sheet is kept in a field so that hideSheet can close it after this popup has been
        // dismissed.
        popup.sheet = new NoteBottomSheet(popup.activity, popup.adapter, style);
        popup.sheet.show();
        popup.dismiss();
    }

    private void addBookmark() {
        BookmarkRepository repository = new BookmarkRepository(activity);
        // Adds a bookmark only when none exists for this verse number in the same book and
        // chapter; version is not compared. The rows are refreshed either way.
        if (repository.getBookmarks(verse.book, verse.chapter).stream().noneMatch(b -> b.verse == verse.verse)) {
            BookmarkItem item = new BookmarkItem();
            // The date is stored as Date.toString text, not as a timestamp.
            item.date = new Date().toString();
            item.version = verse.version;
            item.book = verse.book;
            item.bookName = verse.bookName;
            item.chapter = verse.chapter;
            item.verse = verse.verse;
            item.text = verse.text;
            repository.insert(item);
        }
        adapter.refreshData();
        adapter.notifyItemChanged(verse.position);
        dismiss();
    }

    /**
     * Closes the note sheet this popup opened, if it is showing.
     */
    public void hideSheet() {
        if (sheet != null && sheet.isShowing()) {
            sheet.dismiss();
        }
    }
}

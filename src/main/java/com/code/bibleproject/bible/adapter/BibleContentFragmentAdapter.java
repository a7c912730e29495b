/*
 * Shows one chapter's verses as RecyclerView rows, followed by one footer row for marking the
 * chapter as read and for holding a native ad. Each bind of a verse row reloads the reading
 * settings and builds a spannable text. The text gets a click span that opens the verse popup,
 * colours for the number and body, an optional highlight, and note and bookmark tags found by
 * matching verse numbers. The field value is shared state: onBindViewHolder sets it before addNote
 * and addBookmark read it. Every popup shown is appended to popupWindows, so that
 * closeAllPopWindow can dismiss them all. refreshData reloads the mark lists for readStatus' book
 * and chapter.
 */
package com.code.bibleproject.bible.adapter;

import app.db.callbacks.HighlightItem;

import highlight.HighlightRepository;

import app.ads.NativeAdSlot;

import font.PeerFactory;

import storage.NotesDaoHolder;

import app.ads2.AdUtils;

import readstatus.AppConfig;

import locator.BibleLocator;

import progress.ReadingRecord;

import reading.ProgressDao;

import notes.NoteEntity;

import notes.NotesRepository;

import bookmark.BookmarkItem;

import bookmark.BookmarkRepository;

import common.TaskType;

import settings.FontSettings;

import prefs.PrefStore;

import analytics.Analytics;

import stats.ActionCounter;

import task.TaskManager;

import app.versions.VersionKeyRepository;

import app.ui.NotePopupWindow;

import app.ui.TouchActionListener;

import app.ui.DialogActionListener;

import app.ui.ChatActionListener;

import app.ui.NoteBottomSheet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ReadResultActivity;
import com.code.bibleproject.bible.DB.BibleEntity;
import com.code.bibleproject.bible.handler.PageHandler;
import com.code.bibleproject.bible.view.BibleContentPopUpWindow;
import com.code.bibleproject.bible.view.CustomBackgroundColorSpan;
import com.code.bibleproject.bible.view.CustomDialog;
import com.code.bibleproject.bible.view.NoLineClickSpan;
import com.code.bibleproject.notes.DB.NotesDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class BibleContentFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    FragmentActivity activity;
    /**
     * Verse rows in adapter order. Rows 0 to size()-1 are verses and row size() is the footer.
     * refreshData relies on the row for verse n being n-1.
     */
    public List<BibleEntity> values;
    /**
     * The highlights, bookmarks and notes lists are matched to a row by verse number alone.
     * refreshData replaces all three with fresh reads.
     */
    public List<HighlightItem> highlights;
    public List<BookmarkItem> bookmarks;
    public List<NoteEntity> notes;
    /**
     * Replaced by preferenceProvider.load() on every bind of a non-empty list, so the
     * constructor's value only holds until the first bind. Both popups copy their settings from
     * it.
     */
    AppConfig readStatus;
    BibleLocator preferenceProvider;
    ProgressDao readCompleteRepository;
    PageHandler pageHandler;
    CustomDialog dialog;
    /**
     * Only ever grows. closeAllPopWindow walks the whole list each time, and dismissed windows
     * stay in it.
     */
    List<PopupWindow> popupWindows = new ArrayList<>();

    /**
     * The verse being bound. It is set in onBindViewHolder and read by addNote and addBookmark, so
     * those two must only run after the assignment.
     */
    private BibleEntity value;
    /**
     * Taken from the footer holder when the footer binds. It stays null until then, so
     * showFootViewAd returns false and replaceRecommendAd has no layout to fill.
     */
    FrameLayout ad_layout;

    /**
     * Keeps the passed lists by reference and creates its own settings store and reading-record
     * DAO from the activity.
     */
    public BibleContentFragmentAdapter(FragmentActivity activity, List<BibleEntity> values, List<HighlightItem> highlights, List<NoteEntity> notes, List<BookmarkItem> bookmarks, AppConfig readStatus,PageHandler pageHandler) {
        this.activity = activity;
        this.values = values;
        this.highlights = highlights;
        this.bookmarks = bookmarks;
        this.notes = notes;
        this.readStatus = readStatus;
        //初始化sharepreferences
        preferenceProvider = new BibleLocator((activity));
        readCompleteRepository = new ProgressDao(activity.getApplicationContext());
        this.pageHandler = pageHandler;
    }

    /**
     * Swaps only the verse list. Highlights, notes and bookmarks stay as they were until
     * refreshData runs.
     */
    public void setValues(List<BibleEntity> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    private static final int ITEM_CONTENT = 1;
    private static final int ITEM_FOOT = 2;
    /**
     * Number of footer rows added to the item count. At 1 the footer sits at position
     * values.size(); at 0 getItemViewType only reports content rows.
     */
    int mFoot = 1;
    public NativeAdSlot nad;

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout;
        public TextView content;
        public View bookMarkTag;
        public View noteTag;
        public View noteTagLayout;

        @SuppressLint("WrongViewCast")
        public ContentViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            content = itemView.findViewById(R.id.content);
            bookMarkTag = itemView.findViewById(R.id.tag);
            noteTag = itemView.findViewById(R.id.commentTag);
            noteTagLayout = itemView.findViewById(R.id.commentTagLayout);

        }
    }

    /**
     * Linear scan that returns the first note whose verse equals the verse of value, or null for
     * an empty list or no match. For example, notes for verses 3 and 7 with value on verse 7
     * return the second note.
     */
    private NoteEntity addNote() {
        if (notes.size() > 0) {
            //判断当前note 的位置
            NoteEntity note;
            //本次链接是否有note
            for (int i = 0; i < notes.size(); i++) {
                note = notes.get(i);
                if (value.getVerse() == note.verse) {
                    return note;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as addNote over bookmarks: the first bookmark with value's verse, else null.
     */
    private BookmarkItem addBookmark() {
        if (bookmarks.size() > 0) {
            BookmarkItem bookmark;
            //本次链接是否有bookmark
            for (int i = 0; i < bookmarks.size(); i++) {
                bookmark = bookmarks.get(i);
                if (value.getVerse() == bookmark.verse) {
                    return bookmark;
                }
            }
        }
        return null;
    }

    /**
     * Runs when the chapter is not yet finished. It swaps the footer to its finished state and
     * stores a ReadingRecord for readStatus' version, book and chapter. It then opens
     * ReadResultActivity with the book and chapter, and bumps the counters and tasks.
     */
    private void markChapterFinished(FootViewHolder footViewHolder, View view) {
        footViewHolder.unfinishbtn.setVisibility(View.GONE);
        footViewHolder.unfinishText.setVisibility(View.GONE);
        footViewHolder.finishbtn.setVisibility(View.VISIBLE);
        ReadingRecord record = new ReadingRecord();
        record.version = readStatus.version;
        record.book = readStatus.book;
        record.chapter = readStatus.chapter;
        // The date is stored as the text form of Date.toString(), not as a timestamp.
        record.date = new Date().toString();
        readCompleteRepository.insert(record);
        Intent intent = new Intent(activity, ReadResultActivity.class);
        intent.putExtra("CURRENTBOOK", readStatus.book);
        intent.putExtra("CURRENTCHAPTER", readStatus.chapter);
        activity.startActivity(intent);
        ActionCounter.add(5, activity);
        // Read, add one, write back. With no stored value the default 0 is read, so the first
        // finish stores 1.
        PrefStore.put(activity, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_BIBLE_FINISHED_PRAYER_COUNT",
                ((Integer) PrefStore.get(activity, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_BIBLE_FINISHED_PRAYER_COUNT", 0))
                        .intValue() + 1, 0);
        Analytics.logEvent(activity, "BI_RD_CM", null);
        TaskManager.complete(activity, TaskType.READ);
        if (activity != null) {
            // A second finish counter whose value also becomes the event name suffix, e.g. the
            // third finish logs "BR_3".
            int finishedCount = ((Integer) PrefStore.get(activity, "fn_aj", "kn_br_tmr", 0)).intValue() + 1;
            PrefStore.put(activity, "fn_aj", "kn_br_tmr", finishedCount, 0);
            Analytics.logSimpleEvent(activity, "BR_" + finishedCount);
        }
    }

    /**
     * Used by the finish button, which shows when a record already exists. It inserts no
     * ReadingRecord and only asks pageHandler to turn to the next page. The Message is handed
     * straight to handleMessage, so it is processed at once on this thread and not queued. The
     * same counters and read task are updated as in markChapterFinished.
     */
    private void dispatchFinishReading(View view) {
        Message message = new Message();
        message.obj = "PAGE_NEXT";
        if (pageHandler != null) {
            pageHandler.handleMessage(message);
        }
        ActionCounter.add(5, activity);
        PrefStore.put(activity, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_BIBLE_FINISHED_PRAYER_COUNT",
                ((Integer) PrefStore.get(activity, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_BIBLE_FINISHED_PRAYER_COUNT", 0))
                        .intValue() + 1, 0);
        Analytics.logEvent(activity, "BI_RD_CM", null);
        TaskManager.complete(activity, TaskType.READ);
    }

    /**
     * Saves the tapped verse with a copy of the current settings, underlines the whole row text
     * and shows the verse popup below the row. The underline goes onto the same builder the row
     * shows, so it stays until the row is bound again.
     */
    private void showVersePopup(String sentence, int verse, int position, SpannableStringBuilder spannableString,
            ContentViewHolder contentViewHolder, View view) {
        String date = new Date().toString();
        AppConfig status = new AppConfig();
        status.date = date;
        status.versionName = readStatus.versionName;
        status.text = sentence;
        status.bookName = readStatus.bookName;
        status.chapterName = readStatus.chapterName;
        status.version = readStatus.version;
        status.book = readStatus.book;
        status.chapter = readStatus.chapter;
        status.verse = verse;
        status.position = position;
        status.textSize = readStatus.textSize;
        status.backgroundColor = readStatus.backgroundColor;
        status.lineSpacing = readStatus.lineSpacing;
        status.fontIndex = readStatus.fontIndex;
        status.paragraphSpacing = readStatus.paragraphSpacing;
        // Stored through BibleLocator before the popup is built. Settings saved this way are what
        // later load() calls return, as showNotePopup relies on for savedPosition.
        preferenceProvider.save(status);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentViewHolder.content.setText(spannableString);
        View popupView = LayoutInflater.from(view.getContext()).inflate(2131558506, null);
        BibleContentPopUpWindow window = new BibleContentPopUpWindow(activity, popupView, view, this);
        window.showAsDropDown(view);
        popupWindows.add(window);
    }

    /**
     * Saves the selection like showVersePopup and builds a focusable wrap-content NotePopupWindow.
     * It re-reads the note from the notes table by id, synchronously on the calling thread, so the
     * popup shows the stored text even if the list entry is stale.
     */
    private void showNotePopup(String sentence, int verse, int position, NoteEntity note, View view) {
        String date = new Date().toString();
        AppConfig status = new AppConfig();
        status.date = date;
        status.versionName = readStatus.versionName;
        status.text = sentence;
        status.bookName = readStatus.bookName;
        status.chapterName = readStatus.chapterName;
        status.version = readStatus.version;
        status.book = readStatus.book;
        status.chapter = readStatus.chapter;
        status.verse = verse;
        status.position = position;
        status.textSize = readStatus.textSize;
        status.backgroundColor = readStatus.backgroundColor;
        status.lineSpacing = readStatus.lineSpacing;
        status.fontIndex = readStatus.fontIndex;
        status.paragraphSpacing = readStatus.paragraphSpacing;
        preferenceProvider.save(status);
        View popupView = LayoutInflater.from(activity).inflate(2131558764, null);
        NotePopupWindow notePopupWindow = new NotePopupWindow(popupView, -2, -2, true);
        notePopupWindow.adapter = this;
        notePopupWindow.activity = activity;
        notePopupWindow.note = note;
        new VersionKeyRepository(activity);
        new BookmarkRepository(activity);
        notePopupWindow.preferences = new BibleLocator(activity);
        notePopupWindow.notesRepository = new NotesRepository(activity);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        //从数据库重新读取当前笔记
        NotesDaoHolder notesDao = notePopupWindow.notesRepository.notesDao;
        // One bound argument, the note id; the second argument of acquire is the argument count.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notes where id=?", 1);
        query.bindLong(1, note.id);
        RoomDatabase database = (NotesDatabase_Impl) notesDao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        NoteEntity latestNote;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int refIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ref");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int bookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int verseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
            // No row means the note no longer exists under that id. latestNote is then null and
            // the passed note is shown unchanged.
            if (cursor.moveToFirst()) {
                latestNote = new NoteEntity();
                latestNote.id = cursor.getInt(idIndex);
                latestNote.ref = cursor.getString(refIndex);
                latestNote.date = cursor.getString(dateIndex);
                latestNote.text = cursor.getString(textIndex);
                latestNote.version = cursor.getInt(versionIndex);
                latestNote.book = cursor.getInt(bookIndex);
                latestNote.chapter = cursor.getInt(chapterIndex);
                latestNote.verse = cursor.getInt(verseIndex);
            } else {
                latestNote = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Only a change in text causes the swap. The old entry is removed and the fresh one
        // appended, so the list order changes but addNote still finds it by verse.
        if (latestNote != null && !latestNote.text.equals(note.text)) {
            notes.remove(note);
            notes.add(latestNote);
            note = latestNote;
            notePopupWindow.note = latestNote;
        }
        // True when the anchor's top is in the upper half of the screen. On a 2000 px tall
        // display, y=900 gives true and y=1200 gives false.
        notePopupWindow.rightAligned = location[1] <= Resources.getSystem().getDisplayMetrics().heightPixels / 2;
        notePopupWindow.setTouchable(true);
        notePopupWindow.setTouchInterceptor(new TouchActionListener(0));
        if (Build.VERSION.SDK_INT < 23) {
            notePopupWindow.setBackgroundDrawable(new ColorDrawable(100268537));
        }
        // Loaded back from the settings saved above, so savedPosition is the position passed to
        // this method.
        AppConfig savedStatus = notePopupWindow.preferences.load();
        int savedPosition = savedStatus.position;
        View contentView = notePopupWindow.getContentView();
        ((TextView) contentView.findViewById(2131363144)).setText(note.text);
        contentView.findViewById(2131363141).setOnClickListener(new DialogActionListener(notePopupWindow, savedPosition, contentView, 0));
        contentView.findViewById(2131363143).setOnClickListener(new ChatActionListener(notePopupWindow, savedStatus, contentView, 0));
        notePopupWindow.showAsDropDown(view);
        popupWindows.add(notePopupWindow);
    }

    private void removeBookmark(int bookmarkId, ContentViewHolder contentViewHolder, int position, View view) {
        // The delete runs first, and the local list and tag change only when at least one row was
        // deleted. With an empty list the delete is skipped through short-circuit evaluation. The
        // dialog is dismissed in every case.
        if (bookmarks.size() > 0 && new BookmarkRepository(activity).delete(bookmarkId) > 0) {
            contentViewHolder.bookMarkTag.setVisibility(View.GONE);
            // Removing through the iterator avoids a ConcurrentModificationException. The loop
            // stops at the first matching id.
            Iterator<BookmarkItem> iterator = bookmarks.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().id == bookmarkId) {
                    iterator.remove();
                    break;
                }
            }
            notifyItemChanged(position);
        }
        dialog.dismiss();
    }

    private void showRemoveBookmarkDialog(int bookmarkId, ContentViewHolder contentViewHolder, int position, View view) {
        // Kept in a field so closeAllPopWindow can dismiss it. Each call replaces the previous
        // reference.
        dialog = new CustomDialog(activity);
        dialog.setMessageTv(activity.getString(2131887080));
        dialog.setTitleIcon(2131231208);
        dialog.setPositiveButton(activity.getString(2131886108), v -> removeBookmark(bookmarkId, contentViewHolder, position, v));
        dialog.setNegativeButton(activity.getString(2131886094), v -> dialog.dismiss());
        dialog.show();
    }

    public void closeAllPopWindow() {
        // Besides the popup itself, any bottom sheet opened from a note popup and any sheet of a
        // verse popup are closed too.
        for (PopupWindow window : popupWindows) {
            if (window.isShowing()) {
                window.dismiss();
            }
            if (window instanceof NotePopupWindow) {
                NoteBottomSheet noteDialog = ((NotePopupWindow) window).sheet;
                if (noteDialog != null) {
                    noteDialog.dismiss();
                }
            }
            if (window instanceof BibleContentPopUpWindow) {
                ((BibleContentPopUpWindow) window).hideSheet();
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    @SuppressLint("SuspiciousIndentation")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no verses only the footer row exists (getItemCount is 0 + mFoot); it is hidden and
        // nothing else is bound.
        if (values.size() == 0) {
            if (holder instanceof FootViewHolder) {
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                footViewHolder.root.setVisibility(View.GONE);
            }
            return;
        }
        // Reloaded on every bind, so style changes saved elsewhere show on the next rebind.
        readStatus = preferenceProvider.load();
        if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            this.ad_layout = footViewHolder.ad_layout;
            // Three footer button styles, chosen by exact match on the background colour value;
            // any other value gets the default style.
            if (readStatus.backgroundColor == -4266536) {
                footViewHolder.finishbtn.setBackground(activity.getResources().getDrawable(R.drawable.finish_btn_background_night));
                footViewHolder.finishbtn.setTextColor(0xFF1A4737);
            } else if (readStatus.backgroundColor == -1120050) {
                footViewHolder.finishbtn.setBackground(activity.getResources().getDrawable(R.drawable.finish_btn_background_gray));
                footViewHolder.finishbtn.setTextColor(0xFF4F3916);
            } else {
                footViewHolder.finishbtn.setBackground(activity.getResources().getDrawable(R.drawable.finish_btn_background));
                footViewHolder.finishbtn.setTextColor(activity.getResources().getColor(R.color.white));
            }

            footViewHolder.root.setVisibility(View.VISIBLE);
            // The chapter counts as finished when at least one reading record exists for this
            // version, book and chapter.
            if (readCompleteRepository.count(readStatus.version, readStatus.book, readStatus.chapter) > 0) {
                footViewHolder.unfinishbtn.setVisibility(View.GONE);
                footViewHolder.finishbtn.setVisibility(View.VISIBLE);
                footViewHolder.unfinishText.setVisibility(View.GONE);
            } else {
                footViewHolder.unfinishbtn.setVisibility(View.VISIBLE);
                footViewHolder.unfinishText.setVisibility(View.VISIBLE);
                footViewHolder.finishbtn.setVisibility(View.GONE);
            }
            // Listeners are set again on each bind because holders are recycled.
            footViewHolder.unfinishbtn.setOnClickListener(v -> markChapterFinished(footViewHolder, v));
            footViewHolder.finishbtn.setOnClickListener(this::dispatchFinishReading);
        } else {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // Must come before addNote and addBookmark below, which read this field.
            value = values.get(position);
            contentViewHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, readStatus.textSize);
            contentViewHolder.content.setLineSpacing(0, readStatus.lineSpacing);

            // Number prefix, e.g. "12." for verse 12. Its length (3 here) splits the spans: [0, 3)
            // is the number and the rest is the verse text.
            String content = Integer.toString(value.getVerse()) + ".";
            final String textContent = content + value.getText().trim();
            final int verse = value.getVerse();
            final String sentence = value.getText();
            // Captured at bind time and used both as the saved position in the popups and as the
            // row index for notifyItemChanged after a bookmark removal.
            final int paragraphCount = holder.getAdapterPosition();
            contentViewHolder.content.setTextColor(Color.BLACK);

            SpannableStringBuilder spannableString = new SpannableStringBuilder(textContent);

            // LinkMovementMethod is needed for taps on the ClickableSpan-based span below to reach
            // it.
            contentViewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());

            NoLineClickSpan noLineClickSpan = new NoLineClickSpan(
                    v -> showVersePopup(sentence, verse, paragraphCount, spannableString, contentViewHolder, v));

            spannableString.setSpan(noLineClickSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Number colour picked by exact background colour value; unknown values fall back to
            // the same grey as the first branch.
            if (readStatus.backgroundColor == -15132391) {
                spannableString.setSpan(new ForegroundColorSpan(0xFFA3A3A3), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (readStatus.backgroundColor == -4266536) {
                spannableString.setSpan(new ForegroundColorSpan(0xFF5F9784), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (readStatus.backgroundColor == -1120050) {
                spannableString.setSpan(new ForegroundColorSpan(0xFFAEA26E), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(0xFFA3A3A3), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            boolean highlighted = false;
            // Only the first highlight with this verse counts; the loop breaks there even when the
            // text is empty and nothing is applied. The background span skips the number prefix.
            if (highlights.size() > 0) {
                HighlightItem highlight;
                //判断本次阅读章节是否有行书
                for (int i = 0; i < highlights.size(); i++) {
                    highlight = highlights.get(i);
                    if (value.getVerse() == highlight.verse) {
                        if (value.getText().length() > 0) {
                            int type = highlight.color;
                            spannableString.setSpan(new CustomBackgroundColorSpan(type), content.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            contentViewHolder.content.setText(spannableString);
                            highlighted = true;
                        }
                        break;
                    }
                }
            }
            if (!highlighted) {
                contentViewHolder.content.setText(spannableString);
            }

            NoteEntity currentnote;

            // Looks up the note for value's verse; the result is captured by the listener below,
            // so the tap opens the note found at bind time.
            currentnote = addNote();

            if (currentnote != null) {
                contentViewHolder.noteTagLayout.setVisibility(View.VISIBLE);
                contentViewHolder.noteTagLayout.setOnClickListener(v -> showNotePopup(sentence, verse, paragraphCount, currentnote, v));
            } else {
                contentViewHolder.noteTagLayout.setVisibility(View.GONE);
            }

            BookmarkItem currentbookmark;
            // Looks up the bookmark for value's verse; its id is captured so the removal dialog
            // deletes that exact bookmark.
            currentbookmark = addBookmark();
            if (currentbookmark != null) {
                contentViewHolder.layout.setBackgroundColor(activity.getResources().getColor(R.color.highlight));
                contentViewHolder.bookMarkTag.setVisibility(View.VISIBLE);
                final int bookmarkId = currentbookmark.id;
                contentViewHolder.bookMarkTag.setOnClickListener(v -> showRemoveBookmarkDialog(bookmarkId, contentViewHolder, paragraphCount, v));
            } else {
                contentViewHolder.layout.setBackgroundColor(activity.getResources().getColor(R.color.highlight));
                contentViewHolder.bookMarkTag.setVisibility(View.GONE);
            }
            contentViewHolder.content.setBackgroundColor(readStatus.backgroundColor);
            // If building the typeface throws, font settings are reset and the typeface is built
            // once more before the error is reported.
            try {
                contentViewHolder.content.setTypeface(PeerFactory.createTypeface(FontSettings.getFont(readStatus.fontIndex), this.activity));
            } catch (Exception e) {
                FontSettings.reset(this.activity);
                contentViewHolder.content.setTypeface(PeerFactory.createTypeface(FontSettings.getFont(readStatus.fontIndex), this.activity));
                com.facebook.applinks.b_2.b(this.activity, "Error Use Font ==>" + e.getMessage());
            }
            contentViewHolder.bookMarkTag.setBackgroundColor(readStatus.backgroundColor);
            contentViewHolder.layout.setBackgroundColor(readStatus.backgroundColor);
            // Only 40, 60, 80 and 100 set the top margin; any other value leaves whatever margin
            // the recycled view already had.
            if (readStatus.paragraphSpacing == 40) {
                ((RecyclerView.LayoutParams) contentViewHolder.layout.getLayoutParams()).topMargin = 40;
            }
            if (readStatus.paragraphSpacing == 60) {
                ((RecyclerView.LayoutParams) contentViewHolder.layout.getLayoutParams()).topMargin = 60;
            }
            if (readStatus.paragraphSpacing == 80) {
                ((RecyclerView.LayoutParams) contentViewHolder.layout.getLayoutParams()).topMargin = 80;
            }
            if (readStatus.paragraphSpacing == 100) {
                ((RecyclerView.LayoutParams) contentViewHolder.layout.getLayoutParams()).topMargin = 100;
            }
            // Body text colour after the number, picked by the same background values as the
            // number colour, with a fallback for others.
            if (readStatus.backgroundColor == -15132391) {
                spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), content.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentViewHolder.content.setText(spannableString);
            } else if (readStatus.backgroundColor == -4266536) {
                spannableString.setSpan(new ForegroundColorSpan(0xFF1A4737), content.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentViewHolder.content.setText(spannableString);
            } else if (readStatus.backgroundColor == -1120050) {
                spannableString.setSpan(new ForegroundColorSpan(0xFF4F3916), content.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentViewHolder.content.setText(spannableString);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(0xFF3B404D), content.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentViewHolder.content.setText(spannableString);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With mFoot at 1 and 25 verses, positions 0 to 24 are content and 25 is the footer.
        if (mFoot == 0) {
            return ITEM_CONTENT;
        }
        if (position >= values.size()) {
            return ITEM_FOOT;
        }
        return ITEM_CONTENT;
    }

    //创建View，如果是foot布局则加载foot布局
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer layout is inflated only for ITEM_FOOT; every other type gets a verse row.
        if (viewType == ITEM_FOOT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.foot_if_you_finish_reading, parent, false);
            return new FootViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bible_content_item, parent, false);
        return new ContentViewHolder(view);
    }

    /**
     * Reloads highlights, notes and bookmarks for the current book and chapter. It then rebinds
     * the rows that carry a mark before or after the reload.
     */
    public void refreshData() {
        //记录刷新前后有标记的经节
        HashSet<TempData> set = new HashSet<>();
        if (highlights != null && highlights.size() != 0) {
            for (HighlightItem highlight : highlights) {
                set.add(new TempData(highlight.book, highlight.chapter, highlight.verse));
            }
        }
        if (notes != null && notes.size() > 0) {
            for (NoteEntity note : notes) {
                set.add(new TempData(note.book, note.chapter, note.verse));
            }
        }
        if (bookmarks != null && bookmarks.size() > 0) {
            for (BookmarkItem bookmark : bookmarks) {
                set.add(new TempData(bookmark.book, bookmark.chapter, bookmark.verse));
            }
        }
        // Fresh repositories on each call. The reads use readStatus' book and chapter, so
        // readStatus must hold the chapter being shown; it is refreshed on each bind.
        HighlightRepository highlightRepository = new HighlightRepository(activity.getApplicationContext());
        NotesRepository notesRepository = new NotesRepository(activity.getApplicationContext());
        BookmarkRepository bookmarkRepository = new BookmarkRepository(activity.getApplicationContext());
        this.highlights = highlightRepository.getHighlights(readStatus.book, readStatus.chapter);
        this.notes = notesRepository.getNotes(readStatus.book, readStatus.chapter);
        this.bookmarks = bookmarkRepository.getBookmarks(readStatus.book, readStatus.chapter);
        // The new lists may be null and are checked here; the set already holds the marks from
        // before the reload.
        if (highlights != null) {
            for (HighlightItem highlight : highlights) {
                set.add(new TempData(highlight.book, highlight.chapter, highlight.verse));
            }
        }
        if (notes != null) {
            for (NoteEntity note : notes) {
                set.add(new TempData(note.book, note.chapter, note.verse));
            }
        }
        if (bookmarks != null) {
            for (BookmarkItem bookmark : bookmarks) {
                set.add(new TempData(bookmark.book, bookmark.chapter, bookmark.verse));
            }
        }
        for (TempData data : set) {
            // The row position is taken as verse minus one, so verse 1 is row 0 and verse 12 is
            // row 11. This holds only while values lists the chapter's verses in order from 1. The
            // set is built from the lists held before and after the reload. A verse marked by more than one
            // of highlights, notes and bookmarks collapses into one notify.
            notifyItemChanged(data.getVerse() - 1);
        }
    }

    /**
     * Destroys any current ad before loading a new one into the footer's layout.
     */
    public void replaceRecommendAd() {
        if (nad != null) {
            nad.destroy();
        }
        this.nad = AdUtils.loadNativeAd(ad_layout, "N_BPE_E", activity);
    }

    /**
     * Loads an ad only when none exists yet. Returns true only when the footer layout is known and
     * an ad object is held.
     */
    public boolean showFootViewAd() {
        boolean shown = false;
        if (ad_layout != null) {
            if (nad == null) {
                nad = AdUtils.loadNativeAd(ad_layout, "N_BPE_E", activity);
            }
            if (nad != null) {
                shown = true;
            }
        }
        return shown;
    }

    /**
     * Footer row views. root is hidden when there are no verses, and ad_layout is handed to the
     * adapter on bind.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {
        Button unfinishbtn, finishbtn;
        View root, unfinishText;
        FrameLayout ad_layout;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.if_not_finish_reading_layout);
            unfinishbtn = itemView.findViewById(R.id.if_you_finish_btn);
            finishbtn = itemView.findViewById(R.id.if_you_finish_btn_finish);
            unfinishText = itemView.findViewById(R.id.if_not_finish_reading_textview);
            ad_layout = itemView.findViewById(R.id.ad_layout_if_you_finish);
        }
    }

    /**
     * Key for refreshData's set. equals and hashCode both use book, chapter and verse, so the same
     * verse marked several times collapses to one entry. Its fields must not be changed through
     * the setters while it is in a HashSet, or lookups miss it.
     */
    public class TempData {
        int book;
        int chapter;
        int verse;

        public TempData(int book, int chapter, int verse) {
            this.book = book;
            this.chapter = chapter;
            this.verse = verse;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TempData data = (TempData) o;
            return book == data.book && chapter == data.chapter && verse == data.verse;
        }

        public int getBook() {
            return book;
        }

        public int getChapter() {
            return chapter;
        }

        public int getVerse() {
            return verse;
        }

        @Override
        public int hashCode() {
            return Objects.hash(book, chapter, verse);
        }

        public void setBook(int book) {
            this.book = book;
        }

        public void setChapter(int chapter) {
            this.chapter = chapter;
        }

        public void setVerse(int verse) {
            this.verse = verse;
        }
    }

    /**
     * Never below mFoot, so an empty chapter still has one row, which onBindViewHolder hides.
     */
    @Override
    public int getItemCount() {
        //内容数加foot数
        return values.size() + mFoot;
    }


    /**
     * Forwarders for the shared click listeners (ItemClickListener kind 10, ReadResultClickListener
     * kind 1).
     */
    public static void dispatchFinishReading(BibleContentFragmentAdapter adapter, FootViewHolder footViewHolder, View view) {
        adapter.dispatchFinishReading(view);
    }

    /**
     * Static entry to the private showNotePopup for callers holding only the adapter.
     */
    public static void dispatchNotePopup(BibleContentFragmentAdapter adapter, String sentence, int verse, int position, NoteEntity note, View view) {
        adapter.showNotePopup(sentence, verse, position, note, view);
    }
}

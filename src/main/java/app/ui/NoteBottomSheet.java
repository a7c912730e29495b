/*
 * Bottom sheet dialog for adding or editing the note on one verse. onCreate reads the verse from
 * the NOTE keys in shared preferences, which must be written before the sheet is created. It shows
 * the book, chapter and verse, loads every stored note for that verse and prefills the edit box
 * with the first one. The add button gets a kind 0 NoteActionListener holding that list, so saving
 * updates the first note if any or inserts a new one. The sheet opens expanded, and a state
 * callback pushes it back to expanded whenever it is dragged.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.core.view.ViewCompat;

import readstatus.AppConfig;
import locator.BibleLocator;
import bibledata.VerseRef;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.notes.DB.NotesDatabase_Impl;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import insets.ChannelHolder;

import notes.NoteEntity;
import notes.NotesRepository;

import storage.NotesDaoHolder;


import java.util.ArrayList;
import java.util.WeakHashMap;

public final class NoteBottomSheet extends BottomSheetDialog {
    public BibleLocator preferences;
    public NotesRepository notesRepository;
    public View addButton;
    public EditText noteEdit;
    /**
     * The verse list adapter whose note cache and row are updated after a save.
     */
    public final BibleContentFragmentAdapter adapter;

    public NoteBottomSheet(Context context, BibleContentFragmentAdapter adapter, int theme) {
        super(context, theme);
        this.adapter = adapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository and preferences are created here, so they are null until onCreate has
        // run.
        this.notesRepository = new NotesRepository(this.getContext());
        this.preferences = new BibleLocator(this.getContext());
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_add_notes, null);
        super.setContentView(view);
        WindowManager windowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        // -1 is MATCH_PARENT for the width. The height uses the display height, falling back to
        // MATCH_PARENT when it reads as 0.
        this.getWindow().setLayout(-1, screenHeight != 0 ? screenHeight : -1);
        // Read the verse the note belongs to from the saved preferences
        VerseRef mNoteKinds = new VerseRef(0);
        SharedPreferences prefs = preferences.prefs;
        prefs.getString("NOTEID", "");
        prefs.getString("NOTEBOOKNAME", "");
        // Missing keys default to 1 for book, chapter, verse and version and to an empty ref.
        mNoteKinds.chapter = prefs.getInt("NOTECHAPTER", 1);
        mNoteKinds.verse = prefs.getInt("NOTEVERSE", 1);
        mNoteKinds.version = prefs.getInt("NOTEVERSION", 1);
        mNoteKinds.ref = prefs.getString("NOTEREF", "");
        mNoteKinds.book = prefs.getInt("NOTEBOOK", 1);
        AppConfig config = new AppConfig();
        // The adapter row to redraw after saving, defaulting to 0.
        config.position = preferences.prefs.getInt("POSITION", 0);
        this.noteEdit = view.findViewById(R.id.add_note_edittext);
        View refButton = view.findViewById(R.id.note_ref_open);
        TextView book = view.findViewById(R.id.txt_note_book);
        TextView chapter = view.findViewById(R.id.txt_note_chapter);
        TextView verse = view.findViewById(R.id.txt_note_verse);
        this.addButton = view.findViewById(R.id.note_add);
        book.setText(ModelBible.getBookName(mNoteKinds.book));
        chapter.setText(String.valueOf(mNoteKinds.chapter));
        verse.setText(String.valueOf(mNoteKinds.verse));
        NotesRepository repo = this.notesRepository;
        int bookNumber = mNoteKinds.book;
        int chapterNumber = mNoteKinds.chapter;
        int verseNumber = mNoteKinds.verse;
        NotesDaoHolder dao = repo.daoHolder;
        // The query is pooled by Room, so it is released in the finally block together with
        // closing the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notes WHERE book=? AND chapter=? AND verse=?", 3);
        query.bindLong(1, bookNumber);
        query.bindLong(2, chapterNumber);
        query.bindLong(3, verseNumber);
        RoomDatabase database = (NotesDatabase_Impl) dao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList<NoteEntity> allList;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int refIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ref");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int bookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int verseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
            // The cursor's row count sizes the list; with no matching rows the list stays empty
            // and the sheet opens blank in insert mode.
            allList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                NoteEntity note = new NoteEntity();
                note.id = cursor.getInt(idIndex);
                note.ref = cursor.getString(refIndex);
                note.date = cursor.getString(dateIndex);
                note.text = cursor.getString(textIndex);
                note.version = cursor.getInt(versionIndex);
                note.book = cursor.getInt(bookIndex);
                note.chapter = cursor.getInt(chapterIndex);
                note.verse = cursor.getInt(verseIndex);
                allList.add(note);
            }
        } finally {
            cursor.close();
            query.release();
        }

        if (allList.size() > 0) {
            // Only the first note is shown and later edited, even if several rows match the verse.
            this.noteEdit.setText(allList.get(0).text);
        }

        this.addButton.setOnClickListener(new NoteActionListener(0, this, allList, mNoteKinds, config));
        int sdk = Build.VERSION.SDK_INT;
        // On Android 11 and later the window draws behind the system bars and the reference button
        // gets an insets animation callback.
        if (sdk >= 30) {
            WindowInsetsHelper.allowDecorOverlap(this.getWindow());
            View insetsView;
            ChannelHolder channelHolder = new ChannelHolder(insetsView = refButton);
            ViewCompat.setWindowInsetsAnimationCallback(insetsView, channelHolder);
        }

        BottomSheetBehavior behavior = getBehavior();
        // Kind 0 makes the callback set this behavior back to expanded on every drag.
        SheetStateCallback callback = new SheetStateCallback(behavior, 0);
        // Replace every registered callback with this one
        Log.w("BottomSheetBehavior", "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        // Passing null clears every callback, including any the library registered, before this
        // one is added.
        behavior.setBottomSheetCallback(null);
        behavior.addBottomSheetCallback(callback);
    }

    @Override
    public final void show() {
        super.show();
        // Setting the state after super.show() makes the sheet open fully expanded rather than
        // peeking.
        this.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}

/*
 * Click handler with two modes chosen by kind. Kind 0 saves the note text typed in
 * NoteBottomSheet. It updates the first note found for the verse, or inserts a new one when none
 * was found, each in a Room transaction. It then mirrors the change into the adapter's note cache
 * and redraws the verse row. Any other kind toggles a chat session's selection flag and swaps its
 * icon.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import readstatus.AppConfig;
import bibledata.VerseRef;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatHistoryActivity;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.chat.pojo.Session;
import com.code.bibleproject.notes.DB.NotesDatabase_Impl;

import app.chat.PeerFactory;
import history.SessionHolder;

import notes.NoteEntity;
import notes.NotesRepository;

import statements.NoteInsertionAdapter;
import statements.NoteUpdateStatement;

import storage.NotesDaoHolder;

import java.util.ArrayList;
import java.util.Date;

public final class NoteActionListener implements View.OnClickListener {
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * Kind 0 expects the sheet, the note list loaded for the verse, the verse reference and the
     * config holding the row position; other kinds expect factory, session, holder and activity.
     */
    public NoteActionListener(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                onClickNote((NoteBottomSheet) first, (ArrayList<NoteEntity>) second, (VerseRef) third, (AppConfig) fourth);
                break;
            default:
                onClickHistory((PeerFactory) first, (Session) second, (SessionHolder) third, (ChatHistoryActivity) fourth);
                break;
        }

    }

    private final void onClickNote(NoteBottomSheet sheet, ArrayList<NoteEntity> allList, VerseRef verseRef, AppConfig config) {
        // Only an exactly empty text is refused; text of only spaces passes and is saved.
        if ("".equals(sheet.noteEdit.getText().toString())) {
            Toast.makeText(sheet.getContext(), sheet.getContext().getString(R.string.addnote_empty), Toast.LENGTH_SHORT).show();
        } else {
            BibleContentFragmentAdapter adapter = sheet.adapter;
            if (allList.size() > 0) {
                // A note already exists for this verse: update its text
                String noteIdText = String.valueOf(allList.get(0).id);
                String ref = verseRef.ref;
                String text = sheet.noteEdit.getText().toString();
                NotesRepository repository = sheet.notesRepository;
                String date = new Date().toString();
                int noteId = Integer.parseInt(noteIdText);
                NotesDaoHolder dao = repository.daoHolder;
                RoomDatabase database = (NotesDatabase_Impl) dao.database;
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement updateStatement = dao.updateStatement;
                SupportSQLiteStatement statement = updateStatement.acquire();
                // Parameters 1 to 4 are date, ref, text and id, in the order the update
                // statement's placeholders expect; null strings are bound as SQL NULL.
                if (date == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, date);
                }
                if (ref == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ref);
                }
                if (text == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, text);
                }
                statement.bindLong(4, (long) noteId);
                // The statement is released in finally, so the pooled statement returns to Room
                // even when the update throws.
                database.beginTransaction();
                int updatedRows;
                try {
                    updatedRows = statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    updateStatement.release(statement);
                }
                if (updatedRows != -1) {
                    sheet.dismiss();
                    // Every cached note with the edited id takes the new text, so the redrawn row
                    // shows it without reloading.
                    for (NoteEntity noteEntity : adapter.notes) {
                        if (noteEntity.id == allList.get(0).id) {
                            noteEntity.text = text;
                        }
                    }
                    // config.position comes from the POSITION preference read when the sheet was
                    // created.
                    adapter.notifyItemChanged(config.position);
                }
            } else {
                NoteEntity newNote = new NoteEntity();
                // The date is stored as the text of Date.toString(), not as a number.
                newNote.date = new Date().toString();
                newNote.ref = verseRef.ref;
                newNote.text = sheet.noteEdit.getText().toString();
                newNote.version = verseRef.version;
                newNote.book = verseRef.book;
                newNote.chapter = verseRef.chapter;
                newNote.verse = verseRef.verse;
                NotesDaoHolder dao = sheet.notesRepository.daoHolder;
                RoomDatabase database = (NotesDatabase_Impl) dao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                long insertedId;
                try {
                    // The insertion adapter returns the new row id, or -1 when the insert fails.
                    insertedId = dao.insertionAdapter.insertAndReturnId(newNote);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                if (insertedId != -1L) {
                    // Keeping the row id on the cached note lets a later update find it by id in
                    // adapter.notes.
                    newNote.id = (int) insertedId;
                    sheet.dismiss();
                    adapter.notes.add(newNote);
                    adapter.notifyItemChanged(config.position);
                }
            }
        }
    }

    private final void onClickHistory(PeerFactory factory, Session session, SessionHolder holder, ChatHistoryActivity activity) {
        // Selection flips on each tap and the icon follows: factory.selectedIcon when now
        // selected, unselectedIcon when cleared.
        if (session.isSelect()) {
            session.setSelect(false);
            holder.icon.setImageDrawable(activity.getDrawable(factory.unselectedIcon));
        } else {
            session.setSelect(true);
            holder.icon.setImageDrawable(activity.getDrawable(factory.selectedIcon));
        }
    }
}

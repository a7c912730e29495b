/*
 * RecyclerView adapter over one mixed list. Each row is bound from a MyPrayer, NoteEntity,
 * HighlightItem or BookmarkItem and gets a title (a date or a book chapter:verse reference), a
 * body (the prayer, the note text, or verse text looked up in ModelBible) and a click kind for
 * ItemClickListener. The first case-insensitive match of query in the body is coloured orange.
 */
package app.plan.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ItemClickListener;
import app.ads.applovin.MyPrayer;
import app.db.callbacks.HighlightItem;

import bookmark.BookmarkItem;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;

import notes.NoteEntity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The rows of the bookmark, highlight, note and my-prayer lists; owner (also host) is the list's
 * activity. A row opens its verse (ItemClickListener kinds 3, 4, 6) or its prayer (kind 5), and
 * query is marked in the row's text.
 */
public class BookmarkHolder extends RecyclerView.Adapter<BookmarkHolder.RowHolder> {
    public final Activity owner;
    public final Activity host;
    /**
     * Raw list; each element must be one of the four row types, because anything else reaches the
     * BookmarkItem cast.
     */
    public final ArrayList items;
    public final String query;

    public BookmarkHolder(Activity activity, ArrayList items, String query) {
        this.owner = activity;
        this.host = activity;
        this.items = items;
        // Null becomes empty so marked can call isEmpty and toLowerCase on it without a check.
        this.query = query == null ? "" : query;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_verse_mark, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        Object item = items.get(position);
        String title;
        String text;
        int kind;
        if (item instanceof MyPrayer) {
            MyPrayer prayer = (MyPrayer) item;
            // The title is built from the prayer's numeric fields without zero padding, so
            // single-digit months and days stay one digit.
            title = prayer.year + "/" + prayer.month + "/" + prayer.day;
            text = prayer.prayer;
            kind = 5;
        } else if (item instanceof NoteEntity) {
            NoteEntity note = (NoteEntity) item;
            title = reference(note.book, note.chapter, note.verse);
            text = note.text;
            kind = 6;
        } else if (item instanceof HighlightItem) {
            HighlightItem highlight = (HighlightItem) item;
            title = reference(highlight.book, highlight.chapter, highlight.verse);
            // Highlights and bookmarks store only a reference, so the verse text is fetched from
            // ModelBible at bind time.
            text = ModelBible.getVerseValue(highlight.book, highlight.chapter, highlight.verse);
            kind = 4;
        } else {
            BookmarkItem bookmark = (BookmarkItem) item;
            title = reference(bookmark.book, bookmark.chapter, bookmark.verse);
            text = ModelBible.getVerseValue(bookmark.book, bookmark.chapter, bookmark.verse);
            kind = 3;
        }
        holder.title.setText(title);
        // A null body is shown as empty text and is never passed to marked.
        holder.text.setText(marked(text == null ? "" : text));
        // A new listener is made on each bind, so a recycled row's click always goes to the item
        // it currently shows.
        holder.itemView.setOnClickListener(new ItemClickListener(kind, this, item));
    }

    /**
     * For example, chapter 3 and verse 16 give the book's name followed by " 3:16".
     */
    static String reference(int book, int chapter, int verse) {
        return ModelBible.getBookName(book) + " " + chapter + ":" + verse;
    }

    SpannableString marked(String text) {
        SpannableString span = new SpannableString(text);
        // Both sides are lowercased with Locale.ROOT, so the search ignores case independently of
        // the device locale, and only the first match is found; an empty query gives -1 and so no
        // span.
        int start = query.isEmpty() ? -1 : text.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
        if (start >= 0) {
            // The span covers query.length() characters from start; for example, text "Love one
            // another" with query "one" gives start 5 and colours characters 5 to 7.
            span.setSpan(new ForegroundColorSpan(Color.rgb(0xFF, 0x8A, 0x00)), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the two text views once per inflated row so later binds reuse them.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;

        RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.mark_title);
            text = itemView.findViewById(R.id.mark_text);
        }
    }
}

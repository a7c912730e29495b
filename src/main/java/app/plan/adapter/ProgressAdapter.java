package app.plan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ItemClickListener;
import app.chat.ChatRows;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.ProgressActivity;
import com.code.bibleproject.chat.db.ChatMessage;

import java.util.List;

import stats.ProgressItem;

/**
 * Two lists: the chat messages of ChatActivity, and the books being read or finished of
 * ProgressActivity (a tap opens the first unread chapter).
 */
public final class ProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int KIND_CHAT = 0;
    private static final int KIND_PROGRESS = 1;

    public final int kind;
    public final Object activity;
    /** Chat: the messages, the same list the activity holds. */
    public List messages;
    /** Chat: set to show the next group of suggested questions at the next bind. */
    public boolean guideVisible;
    /** Progress: the books shown, and whether they are the unfinished ones. */
    public List items;
    public boolean inProgress;
    /** Progress: the reading config and the record store used to find the first unread chapter. */
    public Object config;
    public Object dao;

    public ProgressAdapter(ChatActivity activity, List<ChatMessage> messages) {
        this.kind = KIND_CHAT;
        this.activity = activity;
        this.messages = messages;
    }

    public ProgressAdapter(ProgressActivity activity, List items, boolean inProgress) {
        this.kind = KIND_PROGRESS;
        this.activity = activity;
        this.items = items;
        this.inProgress = inProgress;
        this.config = activity.appConfig;
        this.dao = activity.progressRepository;
    }

    @Override
    public int getItemCount() {
        List list = kind == KIND_CHAT ? messages : items;
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (kind == KIND_CHAT) {
            return ChatRows.create(parent);
        }
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reading_progress, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (kind == KIND_CHAT) {
            ChatRows.bind(this, (ChatActivity) activity, holder, (ChatMessage) messages.get(position), guideVisible);
            if (((ChatMessage) messages.get(position)).getType() == com.code.bibleproject.chat.db.ChatData.TYPE_GUIDE) {
                guideVisible = false;
            }
            return;
        }
        ProgressItem item = (ProgressItem) items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_progress_book)).setText(item.bookName);
        ((TextView) row.findViewById(R.id.tv_progress_count)).setText(item.readCount + "/" + item.chapterCount);
        ProgressBar bar = row.findViewById(R.id.pb_progress_book);
        bar.setMax(Math.max(1, item.chapterCount));
        bar.setProgress(item.readCount);
        // only the unfinished books open the reader
        row.setOnClickListener(inProgress ? new ItemClickListener(7, this, item) : null);
    }
}

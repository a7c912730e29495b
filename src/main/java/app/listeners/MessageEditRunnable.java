/*
 * Applies an edited chat message. It copies the edited content into the original message, saves it
 * with ChatData.updateMsg, shows the text in the given view, and updates the owning ChatActivity.
 * The holder's owner must be a ChatActivity, and position must be the adapter index of that
 * message's row.
 */
package app.listeners;

import android.widget.TextView;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.db.ChatMessage;

import common.ChatAdapterHolder;

public final class MessageEditRunnable implements Runnable {

    public final ChatAdapterHolder holder;
    public final ChatMessage original;
    public final ChatMessage edited;
    public final TextView textView;
    public final int position;

    public MessageEditRunnable(ChatAdapterHolder holder, ChatMessage original, ChatMessage edited, TextView textView, int position) {
        this.holder = holder;
        this.original = original;
        this.edited = edited;
        this.textView = textView;
        this.position = position;
    }

    @Override
    public void run() {
        ChatAdapterHolder chatAdapterHolder = holder;
        ChatMessage chatMessage = edited;
        String newContent = chatMessage.getContent();
        ChatMessage chatMessage2 = original;
        // The original object is changed in place rather than replaced, so any other holder of it
        // sees the new text, and the saved record is that same object.
        chatMessage2.setContent(newContent);
        ChatData.updateMsg(chatMessage2);
        String editedContent = chatMessage.getContent();
        textView.setText(editedContent);
        ChatActivity chatActivity = (ChatActivity) chatAdapterHolder.owner;
        // notifyItemChanged(position) rebinds only that row.
        chatActivity.adapter.notifyItemChanged(position);
        // After the edit, the presenter state is set to 3 and the VIP entry is hidden.
        chatActivity.presenter.state = 3;
        chatActivity.setVipEntryVisible(false);

    }
}

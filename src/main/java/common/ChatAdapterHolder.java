package common;

import android.app.Activity;

import app.presenter.ChatPresenter;
import app.listeners.ChatMessageDispatcher;

import analytics.Analytics;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.db.ChatMessage;

/**
 * Receives the answer to one sent message: the reply is stored and takes the place of the waiting
 * row; on failure the sent message turns into a failed one that can be resent.
 */
public final class ChatAdapterHolder {
    public final Activity owner;
    public final ChatPresenter presenter;
    public final ChatMessage sent;

    public ChatAdapterHolder(Activity owner, ChatPresenter presenter, ChatMessage sent) {
        this.owner = owner;
        this.presenter = presenter;
        this.sent = sent;
    }

    public void addMessage(ChatMessage reply) {
        ChatData.saveMsg(reply);
        // One chat is used per answered message; VIP users have no limit.
        if (!com.facebook.appevents.h_2.y(owner)) {
            Analytics.addChatCount(-1, owner);
        }
        presenter.state = 3;
        ChatActivity activity = activity();
        if (activity != null) {
            activity.runOnUiThread(new ChatMessageDispatcher(activity, reply, 0));
        }
    }

    public void showError() {
        // The failed text is not kept: a resend stores it again.
        ChatData.deleteMsg(sent);
        ChatMessage failed = new ChatMessage(sent.getSessionId(), sent.getContent(), sent.getTime(), 8, false);
        presenter.state = 3;
        ChatActivity activity = activity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                activity.messages.remove(sent);
                // Event 1002 turns the waiting row, now last, into the failed message.
                activity.handleListEvent(1002, failed);
                activity.adapter.notifyDataSetChanged();
            });
        }
    }

    /** The chat screen while it still shows this presenter's session, else null. */
    private ChatActivity activity() {
        Activity activity = presenter.activity;
        if (activity instanceof ChatActivity && !activity.isFinishing()
                && ((ChatActivity) activity).presenter == presenter) {
            return (ChatActivity) activity;
        }
        return null;
    }
}

/*
 * Runs one of two deferred chat actions. Action 0 scrolls the message list to its newest item. Any
 * other action opens reward popup 2 with a ChatNotifier whose action 3 refreshes the count text
 * when it fires.
 */
package app.listeners;

import com.code.bibleproject.activity.ChatActivity;

public final class ChatScrollRunnable implements Runnable {
    public final int action;
    public final ChatActivity parent;

    public ChatScrollRunnable(ChatActivity chatActivity, int action) {
        this.action = action;
        this.parent = chatActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ChatActivity chatActivity = this.parent;
                // size() - 1 is the index of the last message, so with 5 messages the list scrolls
                // to position 4.
                chatActivity.messageList.scrollToPosition(chatActivity.messages.size() - 1);
                return;
            default:
                ChatActivity activity = this.parent;
                activity.showRewardPopup(2, new ChatNotifier(activity, 3));
                return;
        }
    }
}

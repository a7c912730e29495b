package app.task;

import app.listeners.ChatMessageDispatcher;
import app.presenter.ChatPresenter;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.chat.db.ChatMessage;

/**
 * Repeating timer tasks; kind 4 is the resend of a failed chat message after the chats ran out:
 * the row shows "sending" for a few ticks, then the message is shown as sent without an answer.
 */
public final class RepeatingTask implements Runnable {
    /** Ticks of 500 ms before the message is shown as unanswered. */
    private static final int SENDING_TICKS = 3;

    public final int kind;
    public final ChatPresenter presenter;
    public final int[] counter;
    public final ChatActivity activity;
    public final ChatMessage message;

    public RepeatingTask(int kind, ChatPresenter presenter, int[] counter, ChatActivity activity, ChatMessage message) {
        this.kind = kind;
        this.presenter = presenter;
        this.counter = counter;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                if (++counter[0] < SENDING_TICKS) {
                    return;
                }
                if (presenter.timer != null) {
                    presenter.timer.cancel(false);
                }
                ChatMessage unanswered = new ChatMessage(presenter.sessionId, message.getContent(), message.getTime(), 6, false);
                activity.runOnUiThread(() -> {
                    // Drops the failed row (event 1006), then appends the unanswered message.
                    new ChatMessageDispatcher(activity, unanswered, 1).run();
                    activity.onMessageSent(unanswered);
                    presenter.state = 3;
                });
                break;
            }
        }
    }
}

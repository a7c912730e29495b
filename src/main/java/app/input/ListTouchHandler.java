package app.input;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.code.bibleproject.activity.ChatActivity;

/**
 * Touch listener kinds; kind 2 is the chat input: a tap on it (the keyboard comes up) keeps the
 * newest message in sight. The touch is never consumed.
 */
public final class ListTouchHandler implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public ListTouchHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            default: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ChatActivity activity = (ChatActivity) owner;
                    activity.messageList.postDelayed(
                            () -> activity.messageList.scrollToPosition(activity.messages.size() - 1), 300);
                }
                return false;
            }
        }
    }
}

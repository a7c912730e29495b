/*
 * Forwards one chat message to ChatActivity.handleListEvent with an event code picked by the
 * action and, for non-zero actions, by the message type. Action 0 always posts 1002. Other actions
 * map type 8 to 1004, type 0 to 1005 and type 6 to 1006, and any other type is dropped without an
 * event.
 */
package app.listeners;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.chat.db.ChatMessage;

public final class ChatMessageDispatcher implements Runnable {

    public final int action;
    public final ChatActivity activity;
    public final ChatMessage message;

    public ChatMessageDispatcher(ChatActivity activity, ChatMessage message,int action) {
        this.action = action;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ChatMessage localMessage = message;
        ChatActivity chatActivity = activity;

        switch(action){

            case 0:
                chatActivity.handleListEvent(1002, localMessage);
                break;

            default:
                // For example, a type-6 message fails the first two tests and is posted as 1006,
                // while a type-3 message matches nothing and is ignored.
                if(localMessage.getType() == 8){
                    chatActivity.handleListEvent(1004, localMessage);
                }

                else if(localMessage.getType() == 0){
                    chatActivity.handleListEvent(1005, localMessage);
                }

                else if(localMessage.getType() == 6){
                    chatActivity.handleListEvent(1006, localMessage);
                }
        }

    }
}

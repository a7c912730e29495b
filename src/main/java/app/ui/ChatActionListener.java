/*
 * Routes a click to one of four chat and note actions, chosen by kind, using three objects given
 * at construction whose expected types depend on that kind. Kind 0 saves the tapped verse into
 * shared preferences and opens the note sheet that reads them back. Kind 1 opens the share screen
 * for a message, and kind 2 clears a favorite message's selection and closes its dialog. Any other
 * kind returns from the chat history screen.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.DelayedRunnable;

import app.plan.adapter.ChatActionClickListener;
import app.plan.adapter.ContentAdapter;
import app.plan.adapter.ProgressAdapter;

import analytics.Analytics;

import readstatus.AppConfig;
import locator.BibleLocator;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.ChatHistoryActivity;
import com.code.bibleproject.activity.ChatShareActivity;
import com.code.bibleproject.activity.FavoriteChatActivity;
import com.code.bibleproject.bible.adapter.BibleContentFragmentAdapter;
import com.code.bibleproject.bible.view.CustomDialog;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.chat.pojo.Session;

import app.chat.PeerFactory;

public final class ChatActionListener implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The caller must pass first, second and third in the types the chosen kind casts them to; a
     * mismatch fails with ClassCastException on click.
     */
    public ChatActionListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                onClickNotePopup((NotePopupWindow) first, (AppConfig) second, (View) third);
                break;
            case 1:
                onClickChatMessage((ProgressAdapter) first, (ChatActivity) second, (RecyclerView.ViewHolder) third);
                break;
            case 2:
                onClickSession((ChatActionClickListener) first, (FavoriteChatActivity) second, (ChatMessage) third);
                break;
            // Any kind other than 0, 1 or 2 lands here, so 3 and above all mean the history
            // action.
            default:
                onClickChatHistory((PeerFactory) first, (Session) second, (ChatHistoryActivity) third);
                break;
        }
    }

    private final void onClickNotePopup(NotePopupWindow popup, AppConfig config, View anchor) {
        // The preferences must be written before the sheet is built, because NoteBottomSheet reads
        // these same NOTE keys back in onCreate to pick the verse and query its notes.
        BibleLocator preferences = popup.preferences;
        (preferences.editor = preferences.prefs.edit()).putInt("NOTEVERSION", config.version);
        preferences.editor.putInt("NOTEBOOK", config.book);
        preferences.editor.putInt("NOTECHAPTER", config.chapter);
        preferences.editor.putInt("NOTEVERSE", config.verse);
        preferences.editor.putString("NOTEBOOKNAME", config.bookName);
        preferences.editor.putString("NOTEREF", config.ref);
        preferences.editor.apply();
        int sdk = Build.VERSION.SDK_INT;
        BibleContentFragmentAdapter adapter = popup.adapter;
        // Android 11 and later get a separate dialog style.
        if (sdk >= Build.VERSION_CODES.R) {
            popup.sheet = new NoteBottomSheet(anchor.getContext(), adapter, R.style.NotifyDialogStyle_30);
        } else {
            popup.sheet = new NoteBottomSheet(anchor.getContext(), adapter, R.style.NotifyDialogStyle);
        }

        popup.sheet.show();
        popup.dismiss();
    }

    private final void onClickChatMessage(ProgressAdapter adapter, ChatActivity activity, RecyclerView.ViewHolder holder) {
        // The holder's current adapter position indexes the adapter's message list, and that
        // message's content is sent as the CHAT_SHARE extra.
        String content = ((ChatMessage) adapter.messages.get(holder.getAdapterPosition())).getContent();
        String[] chatSharePermissionArray = ChatShareActivity.storagePermissions;
        Intent intent = new Intent(activity, ChatShareActivity.class);
        intent.putExtra("CHAT_SHARE", content);
        activity.startActivity(intent);
        Analytics.logEvent(activity, "ET_CT_SH", null);
    }

    private final void onClickSession(ChatActionClickListener listener, FavoriteChatActivity activity, ChatMessage message) {
        ChatData.unSelectItem(message);
        activity.runOnUiThread(new DelayedRunnable(25, activity, message));
        // -1 is RESULT_OK for the activity that started this one.
        activity.setResult(-1);
        ((CustomDialog) ((ContentAdapter) listener.owner).chatRef).dismiss();
    }

    private final void onClickChatHistory(PeerFactory factory, Session session, ChatHistoryActivity activity) {
        long sessionId = session.getSessionId();
        long activeId = factory.currentSessionId;
        // Picking a different session returns RESULT_OK with its id under RESULT_SESSION_ID_STR
        // and logs an event; picking the active one just goes back with no result set here.
        if (sessionId != activeId) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("RESULT_SESSION_ID_STR", session.getSessionId());
            activity.setResult(-1, intent);
            activity.onBackPressed();
            Analytics.logEvent(activity, "ET_CT_F_CH", null);
        } else {
            activity.onBackPressed();
        }
    }
}

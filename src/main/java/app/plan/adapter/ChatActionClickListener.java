/*
 * Handles two kinds of click: opening a plan verse in the Bible reader, or asking for confirmation
 * before acting on a saved chat message. In the dialog branch, the new CustomDialog is stored in
 * the adapter's chatRef before it is configured. Its positive and negative buttons get listeners
 * built with this object.
 */
package app.plan.adapter;

import android.view.View;

import app.ui.ButtonClickListener;
import app.ui.ChatActionListener;

import com.code.bibleproject.activity.DailyPlanActivity;
import com.code.bibleproject.activity.FavoriteChatActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.bible.view.CustomDialog;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.plan.entry.PlanItemContent;
import com.code.bibleproject.plan.entry.VerseContent;

public final class ChatActionClickListener implements View.OnClickListener {
    /**
     * The adapter that built the listener: a VerseExpandableAdapter for kind 0, a ContentAdapter
     * otherwise.
     */
    public final Object owner;

    /**
     * A PlanItemContent that supplies book and chapter for kind 0; the FavoriteChatActivity in the
     * dialog branch.
     */
    public final Object content;

    /**
     * A VerseContent for kind 0; the ChatMessage handed to the positive button otherwise.
     */
    public final Object extra;

    // Kinds: 0 = open the verse in the Bible reader (VerseExpandableAdapter); default = confirm deleting a saved chat (ContentAdapter).
    public final int kind;

    public ChatActionClickListener(Object owner, Object content, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.content = content;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                DailyPlanActivity activity = ((VerseExpandableAdapter) owner).activity;
                PlanItemContent itemContent = (PlanItemContent) content;
                MainActivity.launchBibleReadFrom(activity, itemContent.getBook(), itemContent.getChapter(),
                        ((VerseContent) extra).getVerse(), "Value_Enter_From_Plan");
                break;
            }
            default: {
                FavoriteChatActivity context = (FavoriteChatActivity) content;
                CustomDialog dialog = new CustomDialog(context);
                ContentAdapter adapter = (ContentAdapter) owner;
                // The dialog is stored on the adapter first, and every later call reaches it
                // through chatRef.
                adapter.chatRef = dialog;
                ((CustomDialog)adapter.chatRef).setMessageTv(context.getString(2131886464));
                ((CustomDialog)adapter.chatRef).setTitleIcon(2131231208);
                ((CustomDialog)adapter.chatRef).setPositiveButton(context.getString(2131886108),
                        new ChatActionListener(this, context, (ChatMessage) extra, 2));
                ((CustomDialog)adapter.chatRef).setNegativeButton(context.getString(2131886094),
                        new ButtonClickListener(this, 17));
                ((CustomDialog)adapter.chatRef).show();
                break;
            }
        }
    }
}

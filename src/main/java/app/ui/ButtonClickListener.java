package app.ui;

import android.app.Activity;
import android.view.View;

import app.plan.adapter.ChatActionClickListener;
import app.plan.adapter.ContentAdapter;

import com.code.bibleproject.bible.view.CustomDialog;
import com.code.bibleproject.quiz.CtrQuizItemBtn;

import dialog.StringCallbackAlt;

/**
 * Click listener of simple buttons; owner depends on kind: 0 a CustomDialog to dismiss (its
 * negative button), 1 the exchange shop's success overlay to close, 5 to 11 an Activity whose back
 * button or "previous" button goes back, 17 the chat favourite delete dialog's negative button, 19
 * a quiz answer button.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((CustomDialog) owner).dismiss();
                break;
            case 1: {
                StringCallbackAlt holder = (StringCallbackAlt) owner;
                holder.rootView.setVisibility(View.GONE);
                if (holder.closeAction != null) {
                    holder.closeAction.invoke();
                }
                break;
            }
            case 17:
                ((CustomDialog) ((ContentAdapter) ((ChatActionClickListener) owner).owner).chatRef).dismiss();
                break;
            case 19:
                CtrQuizItemBtn.onBgClick((CtrQuizItemBtn) owner, view);
                break;
            default:
                ((Activity) owner).onBackPressed();
                break;
        }
    }
}

/*
 * Handles taps on chat screen buttons, each instance bound to one ChatActivity and one action
 * code. The codes send the typed text as a message, refresh a guide title, open the VIP or coin
 * shop screen for a result, show a memory-loss tip, or spend 100 coins on a reward. The default
 * code pauses the count refresh and passes three callbacks, two sharing a one-element flag, to an
 * outside call. Arrow-form cases never fall through, so each click runs exactly one branch.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.CoinShopActivity;
import com.code.bibleproject.activity.VIPActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.quiz.ModelProp;

import analytics.Analytics;
import app.callbacks.ActionCallback;
import coins.CoinManager;
import dialog.DialogHelper;

public final class ChatActionClickListener implements View.OnClickListener {

    public final int action;
    public final ChatActivity activity;
    public ChatActionClickListener(ChatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                ChatActivity chatActivity = activity;
                String content = chatActivity.inputEdit.getText().toString();
                // Whitespace-only input is dropped. The trimmed text is stored with the current
                // wall-clock time and the session id, and 0 and false are passed as the last two
                // constructor arguments.
                if (!TextUtils.isEmpty(content.trim())){
                    ChatMessage chatMessage = new ChatMessage(chatActivity.sessionId,content.trim(),System.currentTimeMillis(),0,false);
                    chatActivity.sendMessage(chatMessage);
                }
            }
            case 1 -> {
                ChatActivity chatActivity = activity;
                // findViewById searches the clicked view and its descendants, so the clicked view
                // must contain R.id.titleTv, or null is passed on.
                chatActivity.refreshGuideMsg(v.findViewById(R.id.titleTv));
            }
            case 2 -> {
                ChatActivity chatActivity = activity;
                Intent intent = new Intent(chatActivity,VIPActivity.class);
                intent.putExtra("Key_Enter_From","Value_Enter_From_Chat");
                // Request codes 10003 here and 10005 below let ChatActivity's result handling tell
                // which screen returned.
                chatActivity.startActivityForResult(intent,10003);
            }
            case 3 -> {
                ChatActivity chatActivity = activity;
                DialogHelper.showTip(chatActivity,
                        String.format(chatActivity.getResources().getString(R.string.chat_memory_loss_tip_title),activity.getResources().getString(R.string.store)));
                Analytics.logEvent(MainApplication.instance,"CC_CM_SB",null);
            }
            case 4 -> {
                ChatActivity chatActivity = activity;
                // With 99 coins or fewer the user is sent to the coin shop. With 100 or more,
                // exactly 100 are spent and reward popup type 2 is shown; for example, 100 coins
                // leave 0.
                if (CoinManager.getCoinCount(chatActivity) < 100) {
                    Intent intent = new Intent(chatActivity, CoinShopActivity.class);
                    intent.putExtra("Key_Enter_From", "Value_Enter_From_Chat_Coin_Btn");
                    chatActivity.startActivityForResult(intent, 10005);
                } else {
                    ModelProp.useCoin(chatActivity, 100);
                    chatActivity.showRewardPopup(2, null);
                    Analytics.logEvent(MainApplication.instance, "CU_CE_MS", null);
                }
            }
            default -> {
                ChatActivity chatActivity = activity;
                // A one-element array lets the callbacks share one mutable flag; FlagSetCallback
                // sets isShow[0] to true when invoked.
                final boolean[] isShow = {false};
                chatActivity.countRefreshPaused = true;
                // The call is keyed "R_C_BT" and receives FlagSetCallback code 5 and
                // ActionCallback code 17, both sharing isShow, plus ChatActivityCallback code 2.
                android.support.v4.media.session.a_2.z(
                        chatActivity,
                        "R_C_BT",
                        new FlagSetCallback(isShow, 5),
                        new ActionCallback(17, isShow, chatActivity),
                        new ChatActivityCallback(chatActivity, 2)
                );
                Analytics.logEvent(chatActivity,"CC_RV_BT",null);
            }
        }
    }
}

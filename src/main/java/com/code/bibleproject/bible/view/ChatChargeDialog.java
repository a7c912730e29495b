/*
 * Shows a choice of ways to get more chat messages: watch a rewarded ad, spend coins, share once,
 * or open the premium screen. onCreate inflates the layout and dims the window, then calls
 * initView to bind the views and start the pop-in animation, and only then initData to fill the
 * button labels. Each button works on the owning ChatActivity through its countRefreshPaused flag,
 * refreshCountText and showRewardPopup, or starts another activity for a result. Every button then
 * dismisses the dialog, except a share tap after the share reward is already used.
 */
package com.code.bibleproject.bible.view;

import anim.EaseInterpolator;
import analytics.Analytics;
import coins.CoinManager;
import dialog.DialogHelper;
import eligibility.AdEligibility;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.CoinShopActivity;
import com.code.bibleproject.activity.VIPActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.quiz.ModelProp;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.code.bibleproject.R;

public class ChatChargeDialog extends Dialog implements View.OnClickListener {

    /**
     * Coins one purchase costs; checked against the CoinManager balance and deducted through
     * ModelProp.useCoin.
     */
    private static final Integer COST_COIN_NUM = 100;
    private static final Integer AD_ACQUIRE_MESSAGE = 2;
    /**
     * A coin purchase grants the same message count as an ad view, so the coin and ad labels
     * always show the same number.
     */
    private static final Integer COIN_ACQUIRE_MESSAGE = AD_ACQUIRE_MESSAGE;

    /**
     * Owning activity; serves as the context for intents, toasts and analytics, and receives the
     * reward callbacks.
     */
    ChatActivity chatActivity;

    View coinBtn;
    TextView coinBtnCoinText;
    TextView coinBtnMsgText;

    View adBtn;
    TextView adBtnText;

    View shareBtn;
    TextView shareBtnText;
    ImageView shareIcon;

    View goPremiumBtn;

    View pop;

    /**
     * The same style resource serves here as the dialog theme and again in onCreate as the window
     * animation style.
     */
    public ChatChargeDialog(@NonNull ChatActivity activty) {
        super(activty, 2131952773);
        this.chatActivity = activty;
    }

    /**
     * Writes into text fields that initView looks up, so it must run after initView.
     */
    private void initData() {

        // The coin message and the ad button use the same format string with the same count.
        coinBtnMsgText.setText(getContext().getString(2131886815, COIN_ACQUIRE_MESSAGE));

        coinBtnCoinText.setText(getContext().getString(2131886854, COST_COIN_NUM));

        adBtnText.setText(getContext().getString(2131886815, AD_ACQUIRE_MESSAGE));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initView() {
        findViewById(2131361994).setOnClickListener(this);

        adBtn = findViewById(2131362131);
        adBtnText = findViewById(2131362132);

        coinBtn = findViewById(2131362133);
        coinBtnMsgText = findViewById(2131362135);
        coinBtnCoinText = findViewById(2131362134);

        shareBtn = findViewById(2131362137);
        shareBtnText = findViewById(2131362138);
        goPremiumBtn = findViewById(2131362136);
        shareIcon = findViewById(2131362139);

        pop = findViewById(2131362324);

        adBtn.setOnClickListener(this);
        coinBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        goPremiumBtn.setOnClickListener(this);

        // A used share reward shows a fixed label and the other icon; otherwise the label is
        // formatted with the remotely configured chat count.
        if (AdEligibility.isShareRewardUsed(MainApplication.instance)) {
            shareBtnText.setText(2131886886);
            shareIcon.setImageDrawable(getContext().getResources()
                    .getDrawable(2131231079));
        } else {
            shareBtnText.setText(getContext().getString(
                    2131886882,
                    PrefRemoteConfig.getShareGiveChatCount(MainApplication.instance)));
            shareIcon.setImageDrawable(getContext().getResources()
                    .getDrawable(2131231078));
        }

        Animation bl = AnimationUtils.loadAnimation(getContext(), R.anim.pop_in);
        bl.setInterpolator(new EaseInterpolator(0));
        pop.startAnimation(bl);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Cases match the view ids that initView registers with this listener; other ids are
        // ignored.
        switch (v.getId()) {
            case 2131361994:
                dismiss();
                break;
            case 2131362131:

                // One-element array, because a lambda cannot assign a captured local but can
                // change an array element.
                final boolean[] getRewardFlag = {false};
                // This method clears the pause again only in the second callback, and only after
                // the first callback has set the flag.
                chatActivity.countRefreshPaused = true;
                android.support.v4.media.session.a_2.z(chatActivity, "R_C_BT",
                        () -> {
                            getRewardFlag[0] = true;
                        },
                        () -> {
                            if (getRewardFlag[0]) {
                                chatActivity.runOnUiThread(() -> {
                                    chatActivity.refreshCountText();
                                    chatActivity.countRefreshPaused = false;
                                });
                            }
                        },
                        () -> {
                            // Third callback shows the reward popup for the ad message count and
                            // passes it a toast action.
                            chatActivity.showRewardPopup(AD_ACQUIRE_MESSAGE,
                                    () -> Toast.makeText(chatActivity, 2131886155, Toast.LENGTH_SHORT).show());
                        }
                );
                // Logged, and the dialog closed, right after the call returns, not in any of the
                // callbacks.
                Analytics.logEvent(chatActivity, "CC_RV_BT", null);
                dismiss();
                break;
            case 2131362133:
                // A balance below the cost opens the coin shop instead: 80 coins goes to the shop,
                // while 100 or more spends 100 and shows the popup for 2 messages.
                if (CoinManager.getCoinCount(chatActivity) < COST_COIN_NUM) {
                    Intent coinIntent = new Intent(chatActivity, CoinShopActivity.class);
                    coinIntent.putExtra("Key_Enter_From", "Value_Enter_From_Chat_Coin_Btn");
                    chatActivity.startActivityForResult(coinIntent, 10005);
                } else {
                    ModelProp.useCoin(chatActivity, COST_COIN_NUM);
                    chatActivity.showRewardPopup(COIN_ACQUIRE_MESSAGE, null);
                    Analytics.logEvent(MainApplication.instance, "CU_CE_MS", null);
                }
                dismiss();

                break;
            case 2131362137:
                // Share works only while the reward is unused; otherwise the tap does nothing and
                // the dialog stays open.
                if (!AdEligibility.isShareRewardUsed(MainApplication.instance)) {
                    DialogHelper.shareText(
                            chatActivity,
                            String.format(
                                    chatActivity.getResources().getString(2131886881),
                                    chatActivity.getResources().getString(2131886309)));

                    Analytics.logEvent(MainApplication.instance, "CC_CM_SB", null);
                    dismiss();
                }
                break;
            case 2131362136:
                // Premium screen uses its own request code, 10003, apart from the coin shop's
                // 10005.
                Intent intent1 = new Intent(chatActivity, VIPActivity.class);
                intent1.putExtra("Key_Enter_From", "Value_Enter_From_Chat");
                chatActivity.startActivityForResult(intent1, 10003);
                dismiss();
                break;
            default:
                return;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558539);
        // Unlike CustomDialog, this dialog closes on a tap outside its panel.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.5f;
        wlp.copyFrom(getWindow().getAttributes());
        window.setAttributes(wlp);
        getWindow().setWindowAnimations(2131952773);
        initView();
        initData();
    }
}

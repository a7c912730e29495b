/*
 * Trades coins for chat count in five bundles and shows a success overlay afterwards. The three
 * parallel arrays describe bundle i at position i for purchase_layout i (1 to 5); position 0 is
 * not a bundle, and onResume shows purchaseAmounts[0] in balanceText. A bundle click calls
 * spendCoins, which either sends the user to CoinShopActivity when the balance is too low or
 * deducts the price; on success the bundle's amount is added to the chat count and
 * showExchangeSuccess fills and animates the overlay. prepareBack returns coinsGained to the
 * caller as RESULT_GOT_CHAT_COUNT with RESULT_OK.
 */
package com.code.bibleproject.activity;

import dialog.StringCallbackAlt;

import callback.ActionCallback;

import coins.CoinManager;

import anim.CardAnimationListener;
import task.ActivityRunnable;
import app.listeners.BaseActivity;
import app.listeners.ExchangeShopAction;
import app.listeners.FlagSetCallback;
import app.ui.ButtonClickListener;
import app.util.AppHelper;
import app.util2.AppUtils;

import analytics.Analytics;

import anim.EaseInterpolator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.customView.RotateTextView;
import com.code.bibleproject.quiz.ModelProp;
import com.facebook.appevents.h_2;

import java.util.Objects;

public class ExchangeShopActivity extends BaseActivity implements View.OnClickListener{

    public LinearLayout backLayout;
    public LinearLayout listLayout;
    public TextView titleText;
    public RelativeLayout cardLayout1, cardLayout2, cardLayout3, cardLayout4, cardLayout5, restoreButton,
            purchaseLayout1, purchaseLayout2, purchaseLayout3, purchaseLayout4, purchaseLayout5;
    public TextView priceText1, priceText2, priceText3, priceText4, priceText5;
    public TextView costLabel1, costLabel2, costLabel3, costLabel4, costLabel5;
    public RotateTextView discountLabel2, discountLabel3, discountLabel4, discountLabel5;
    public View overlayView;
    public TextView coinCountText;
    public TextView balanceText;

    /**
     * Position i gives the amount received for bundle i. For example, bundle 3 yields 5 for a
     * price of 200 coins and is shown with a discount of 50.
     */
    public final int[] purchaseAmounts = {2,1,2, 5, 10, 30};
    public final int[] coinPrices = {0, 60,100, 200, 360, 1_000};
    public final int[] discountPercents = {0,0, 20, 50, 66, 80};
    /**
     * Set to true by any successful spend and never reset here; prepareBack reports it.
     */
    public boolean coinsGained = false;
    public static final int initialValue;

    static {
        int initialValue1 = 0;
        initialValue = initialValue1;
    }

    @Override public final void prepareBack(){
        Intent resultIntent = new Intent();
        resultIntent.putExtra("RESULT_GOT_CHAT_COUNT", coinsGained);
        setResult(RESULT_OK, resultIntent);
    }


    /**
     * Compares the coin balance with the bundle's price. When the balance is short, it opens the
     * coin shop tagged with this entry source and returns false without deducting. Otherwise it
     * deducts through ModelProp.useCoin, refreshes the displayed count and returns true. For
     * example, with 150 coins, bundle 3 (200) opens the shop, and bundle 2 (100) leaves 50.
     */
    public final boolean spendCoins(int index){
        if (CoinManager.getCoinCount(this) < coinPrices[index]){
            Intent intent = new Intent(this, CoinShopActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Exchange_Shop");
            startActivity(intent);
            return false;
        }else {
            ModelProp.useCoin(this,coinPrices[index]);

            if (coinCountText != null) {coinCountText.setText(String.valueOf(CoinManager.getCoinCount(this)));}
            coinsGained = true;
            return true;
        }
    }

    @Override
    public final void finish(){
        super.finish();
        overridePendingTransition(0, R.anim.fade_out_chat);
    }

    /**
     * Fills a StringCallbackAlt holder with the overlay's child views, writes coinCount into the
     * prize text and the result string, and builds the invite message. It then reveals the views,
     * starts their animations and binds the OK button to the holder.
     */
    public final void showExchangeSuccess(int coinCount) {
        // Darkens the status bar to the same mask colour used for the overlay background below.
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.mask_black_dark), true);
        View target = overlayView;
        StringCallbackAlt holder = new StringCallbackAlt();
        holder.rootView = target;
        ExchangeShopActivity activity = (ExchangeShopActivity) target.getContext();
        holder.activity = activity;

        holder.titleView = target.findViewById(R.id.coin_exchange_layout);
        holder.resultView = target.findViewById(R.id.coin_exchange_result);
        holder.failureImage = target.findViewById(R.id.exchange_failure);
        View content = target.findViewById(R.id.coin_exchange_content);
        holder.contentView = content;
        TextView prizeText = content.findViewById(R.id.text_prize_count);
        prizeText.setText(String.valueOf(coinCount));

        holder.cardView = target.findViewById(R.id.thanks_card);
        ((TextView)holder.resultView).setText(activity.getString(R.string.bag_dialog_change_result, coinCount));

        holder.inviteTextView = target.findViewById(R.id.generated_text);
        holder.inviteLinkView = target.findViewById(R.id.coins_to_generate);
        holder.okButton = target.findViewById(R.id.ok_button_gen);

        TextView coinsToGenerate = (TextView) holder.inviteLinkView;
        // Underlines the text by adding the underline bit to the existing paint flags, so the
        // other flags are kept.
        coinsToGenerate.setPaintFlags(coinsToGenerate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ((TextView)holder.inviteLinkView).setVisibility(View.VISIBLE);

        String message = activity.getString(R.string.token_invite_desc);
        SpannableStringBuilder ssInvite = new SpannableStringBuilder(message);
        // The leading space separates the invite code from the message. The gold colour and bold
        // spans cover only this appended part.
        SpannableStringBuilder ssCoins = new SpannableStringBuilder(" " + Analytics.getInviteCode(activity));
        int color = activity.getResources().getColor(R.color.gold);
        ssCoins.setSpan(new ForegroundColorSpan(color), 0, ssCoins.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssCoins.setSpan(new StyleSpan(Typeface.BOLD), 0, ssCoins.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssInvite.append(ssCoins);
        ((TextView)holder.inviteTextView).setText(ssInvite);

        ((TextView)holder.titleView).setVisibility(View.VISIBLE);
        ((TextView)holder.resultView).setVisibility(View.VISIBLE);
        ((ImageView)holder.failureImage).setVisibility(View.VISIBLE);
        ((LinearLayout) holder.contentView).setVisibility(View.VISIBLE);
        target.setBackgroundColor(activity.getResources().getColor(R.color.mask_black_dark));

        // The close action is stored on the holder before the overlay becomes visible.
        holder.closeAction = new ExchangeShopAction(this , 1);
        target.setVisibility(View.VISIBLE);

        AppHelper.startViewAnimation(activity, (TextView) holder.titleView, R.anim.scale_default);
        AppHelper.startViewAnimation(activity, (TextView) holder.resultView, R.anim.scale_default);
        AppHelper.startAnimationWithListener(activity, holder.cardView, R.anim.scale_enlarge,new CardAnimationListener(holder),null);

        holder.okButton.setOnClickListener(new ButtonClickListener(holder , 1));
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // The restore branch always returns, so the bundle ids below are checked only for other
        // views. acked is a one-element array so that both callbacks share one mutable flag.
        if (v.getId() == R.id.back_layout) {
            onBackPressed();
        } else if (v.getId() == R.id.restore_button) {
            Analytics.logEvent(this,"C_F_G_M_B_A",null);
            if (!android.support.v4.media.session.a_2.n(this)){
                android.support.v4.media.session.a_2.t(this);
                Toast.makeText(this, R.string.ctn_available, Toast.LENGTH_SHORT).show();
            }else {
                boolean[] acked = new boolean[]{false};
                android.support.v4.media.session.a_2.z(
                        this , "R_ES_RE" ,
                        new FlagSetCallback(acked , 1),
                        new ActionCallback(15 , this , acked),
                        new ExchangeShopAction(this , 0));
            }
            return;
        }
        int[] coins = purchaseAmounts;
        if (v.getId() == R.id.purchase_layout1) {
            // Each bundle logs its event whether or not the spend succeeded; bundle 1 logs before
            // checking the result and the others log after.
            boolean success = spendCoins(1);
            Analytics.logEvent(this,"C_G_M_B_M_1",null);
            if (success) {
                // The chat count grows by the bundle's amount, not by its coin price.
                Analytics.addChatCount(coins[1] , this);
                showExchangeSuccess(coins[1]);
                return;
            }
            return;
        }
        if (v.getId() == R.id.purchase_layout2) {
            boolean success = spendCoins(2);
            if (success) {
                Analytics.addChatCount(coins[2], this);
                showExchangeSuccess(coins[2]);
            }
            Analytics.logEvent(this,"C_G_M_B_M_2",null);
            return;
        }
        if (v.getId() == R.id.purchase_layout3) {
            boolean success = spendCoins(3);
            if (success) {
                Analytics.addChatCount(coins[3], this);
                showExchangeSuccess(coins[3]);
            }
            Analytics.logEvent(this,"C_G_M_B_M_3",null);

            return;
        }
        if (v.getId() == R.id.purchase_layout4) {
            boolean success = spendCoins(4);
            if (success) {
                Analytics.addChatCount(coins[4], this);
                showExchangeSuccess(coins[4]);
            }
            Analytics.logEvent(this,"C_G_M_B_M_4",null);
            return;
        }
        if (v.getId() == R.id.purchase_layout5) {
            boolean success = spendCoins(5);
            if (success) {
                Analytics.addChatCount(coins[5], this);
                showExchangeSuccess(coins[5]);
            }
            Analytics.logEvent(this,"C_G_M_B_M_5",null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activiy_bag);
        android.support.v4.media.session.a_2.t(this);

        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.black), true);

        coinCountText = findViewById(R.id.coin_count);
        titleText = findViewById(R.id.bag_title);
        backLayout = findViewById(R.id.back_layout);
        cardLayout1 = findViewById(R.id.card_layout1);
        cardLayout2 = findViewById(R.id.card_layout2);
        cardLayout3 = findViewById(R.id.card_layout3);
        cardLayout4 = findViewById(R.id.card_layout4);
        cardLayout5 = findViewById(R.id.card_layout5);
        restoreButton = findViewById(R.id.restore_button);
        purchaseLayout1 = findViewById(R.id.purchase_layout1);
        purchaseLayout2 = findViewById(R.id.purchase_layout2);
        purchaseLayout3 = findViewById(R.id.purchase_layout3);
        purchaseLayout4 = findViewById(R.id.purchase_layout4);
        purchaseLayout5 = findViewById(R.id.purchase_layout5);
        priceText1 = findViewById(R.id.price_text1);
        priceText2 = findViewById(R.id.price_text2);
        priceText3 = findViewById(R.id.price_text3);
        priceText4 = findViewById(R.id.price_text4);
        priceText5 = findViewById(R.id.price_text5);
        balanceText = findViewById(R.id.balance_text);
        costLabel1 = findViewById(R.id.cost_label1);
        costLabel2 = findViewById(R.id.cost_label2);
        costLabel3 = findViewById(R.id.cost_label3);
        costLabel4 = findViewById(R.id.cost_label4);
        costLabel5 = findViewById(R.id.cost_label5);
        discountLabel2 = findViewById(R.id.discount_label2);
        discountLabel3 = findViewById(R.id.discount_label3);
        discountLabel4 = findViewById(R.id.discount_label4);
        discountLabel5 = findViewById(R.id.discount_label5);
        overlayView = findViewById(R.id.invite_layout);
        overlayView.setVisibility(View.GONE);
        listLayout = findViewById(R.id.coins_layout);

        cardLayout1.setClipToOutline(true);
        cardLayout2.setClipToOutline(true);
        cardLayout3.setClipToOutline(true);
        cardLayout4.setClipToOutline(true);
        cardLayout5.setClipToOutline(true);

        View card2 = findViewById(2131362465);
        card2.setClipToOutline(true);

        titleText.setText(R.string.exchange_coin);
        if (coinCountText != null){coinCountText.setText(String.valueOf(CoinManager.getCoinCount(this)));}
        // priceText views show each bundle's coin price and costLabel views show the amount
        // received, both for positions 1 to 5.
        priceText1.setText(String.valueOf(coinPrices[1]));
        priceText2.setText(String.valueOf(coinPrices[2]));
        priceText3.setText(String.valueOf(coinPrices[3]));
        priceText4.setText(String.valueOf(coinPrices[4]));
        priceText5.setText(String.valueOf(coinPrices[5]));

        costLabel1.setText(String.valueOf(purchaseAmounts[1]));
        costLabel2.setText(String.valueOf(purchaseAmounts[2]));
        costLabel3.setText(String.valueOf(purchaseAmounts[3]));
        costLabel4.setText(String.valueOf(purchaseAmounts[4]));
        costLabel5.setText(String.valueOf(purchaseAmounts[5]));

        purchaseLayout1.setOnClickListener(this);
        purchaseLayout2.setOnClickListener(this);
        purchaseLayout3.setOnClickListener(this);
        purchaseLayout4.setOnClickListener(this);
        purchaseLayout5.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        // Only bundles 2 to 5 get a discount label, which matches discountPercents[1] being 0.
        discountLabel2.setText(String.format(getResources().getString(R.string.vip_discount_rate), discountPercents[2]));
        discountLabel3.setText(String.format(getResources().getString(R.string.vip_discount_rate), discountPercents[3]));
        discountLabel4.setText(String.format(getResources().getString(R.string.vip_discount_rate), discountPercents[4]));
        discountLabel5.setText(String.format(getResources().getString(R.string.vip_discount_rate), discountPercents[5]));

        View view = listLayout;
        // The runnable is posted to the list layout, so it runs on the UI thread after the current
        // layout pass.
        view.post(new ActivityRunnable(this, 16));

        Intent newIntent = getIntent();
        if (newIntent != null) {
            String key = newIntent.getStringExtra("Key_Enter_From");
            if (Objects.equals(key, "Value_Enter_From_Chat_Title_Shop")) {
                Analytics.logEvent(this,"E_E_S_C_T",null);
            }
        }

        // The bulge-and-rebound entrance animation uses EaseInterpolator in mode 0.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bulge_and_rebound);
        animation.setInterpolator(new EaseInterpolator(0));
        listLayout.startAnimation(animation);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (h_2.y(this)){
            onBackPressed();
        }
        // balanceText shows purchaseAmounts[0] rather than the coin balance. The coin count is
        // refreshed on every resume, so returning from CoinShopActivity shows the new balance.
        balanceText.setText(String.valueOf(purchaseAmounts[0]));
        if (coinCountText != null){coinCountText.setText(String.valueOf(CoinManager.getCoinCount(this)));}
    }

}

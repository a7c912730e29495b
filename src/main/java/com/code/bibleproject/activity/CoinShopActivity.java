/*
 * Coin store screen that shows the coin balance, each pack's coin amount and price, and bonus
 * labels, and starts purchases on tap. onCreate fills every label from BillingManager's static
 * tables and posts CoinShopRunnable work. It also plays an entry animation and logs where the user
 * came from. Depending on BillingManager's query states, it then starts the billing client or
 * requests in-app product details. purchase hands off to BillingManager only once both query
 * states are 3, and otherwise shows a toast. The balance is kept current through refreshCoinCount,
 * which onResume calls unless isCoinChanged is set.
 */
package com.code.bibleproject.activity;

import app.ads.loaders.BibleAppHelper;

import app.ads.loaders.BillingManager;

import app.callbacks.ActionCallback;

import coins.CoinManager;

import app.listeners.BaseActivity;
import app.listeners.CoinShopRunnable;
import app.listeners.FlagSetCallback;
import app.listeners.CoinShopCallback;

import app.billing.ProductId;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.code.bibleproject.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.executor.BackgroundExecutor;

import analytics.Analytics;

import anim.EaseInterpolator;

public class CoinShopActivity extends BaseActivity implements View.OnClickListener {

    public static final int TEST_BUTTON_VISIBILITY = 0;
    /**
     * Read only at indexes 2 to 6 for the five bonus labels, so bonusText1 shows 25 and bonusText5
     * shows 80; indexes 0 and 1 are not read here.
     */
    public final int[] bonusWeight = {0,
            0, 25, 37, 50, 66, 80};

    public TextView coinCountTv, pageTitleTv, coinDesc5Tv,
            quiz200CoinTv, quiz500CoinTv, quiz1100CoinTv, quiz1800CoinTv, quiz4000CoinTv, quiz7200CoinTv,
            price200Tv, price500Tv, price1100Tv, price1800Tv, price4000Tv, price7200Tv,
            bonusText1, bonusText2, bonusText3, bonusText4, bonusText5;
    public LinearLayout buyLayout;
    public View testJigsawButton;
    public View flydot1, flydot2, flydot3;
    public RelativeLayout googleClickLayout, iapClick200Container, iapClick500Container,
            iapClick1100Container, iapClick1800Container, iapClick4000Container, iapClick7200Container;
    public LinearLayout bodyLayout;

    /**
     * Cleared by every refreshCoinCount call; while it is true, onResume leaves the shown balance
     * alone. Nothing in this class sets it to true.
     */
    public boolean isCoinChanged = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_shop);
        android.support.v4.media.session.a_2.t(this);
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.main_color1), true);
        coinCountTv = findViewById(R.id.coinCountTv);
        pageTitleTv = findViewById(R.id.collectionTitle);
        buyLayout = findViewById(R.id.buyLayout);
        testJigsawButton = findViewById(R.id.testJigsawButton);
        flydot1 = findViewById(R.id.flydot1);
        flydot2 = findViewById(R.id.flydot2);
        flydot3 = findViewById(R.id.flydot3);
        quiz200CoinTv = findViewById(R.id.quiz200CoinTv);
        quiz500CoinTv = findViewById(R.id.quiz500CoinTv);
        quiz1100CoinTv = findViewById(R.id.quiz1100CoinTv);
        quiz1800CoinTv = findViewById(R.id.quiz1800CoinTv);
        quiz4000CoinTv = findViewById(R.id.quiz4000CoinTv);
        quiz7200CoinTv = findViewById(R.id.quiz7200CoinTv);
        coinDesc5Tv = findViewById(R.id.coinDesc5Tv);
        googleClickLayout = findViewById(R.id.iapClickGoogleContainer);
        iapClick200Container = findViewById(R.id.iapClick200Container);
        iapClick500Container = findViewById(R.id.iapClick500Container);
        iapClick1100Container = findViewById(R.id.iapClick1100Container);
        iapClick1800Container = findViewById(R.id.iapClick1800Container);
        iapClick4000Container = findViewById(R.id.iapClick4000Container);
        iapClick7200Container = findViewById(R.id.iapClick7200Container);
        price200Tv = findViewById(R.id.iapCoin200PriceTv);
        price500Tv = findViewById(R.id.iapCoin500PriceTv);
        price1100Tv = findViewById(R.id.iapCoin1100PriceTv);
        price1800Tv = findViewById(R.id.iapCoin1800PriceTv);
        price4000Tv = findViewById(R.id.iapCoin4000PriceTv);
        price7200Tv = findViewById(R.id.iapCoin7200PriceTv);
        bonusText1 = findViewById(R.id.bonusText1);
        bonusText2 = findViewById(R.id.bonusText2);
        bonusText3 = findViewById(R.id.bonusText3);
        bonusText4 = findViewById(R.id.bonusText4);
        bonusText5 = findViewById(R.id.bonusText5);
        bodyLayout = findViewById(R.id.coin_shop_body_ll);

        pageTitleTv.setText(R.string.coin_shop);
        // coinCountTv is bound by this point, so the current balance shows at once rather than
        // waiting for onResume.
        refreshCoinCount();


        // coinAmounts needs at least seven entries: indexes 0 to 5 fill the six pack labels and
        // index 6 fills coinDesc5Tv.
        quiz200CoinTv.setText(String.valueOf(BillingManager.coinAmounts[0]));
        quiz500CoinTv.setText(String.valueOf(BillingManager.coinAmounts[1]));
        quiz1100CoinTv.setText(String.valueOf(BillingManager.coinAmounts[2]));
        quiz1800CoinTv.setText(String.valueOf(BillingManager.coinAmounts[3]));
        quiz4000CoinTv.setText(String.valueOf(BillingManager.coinAmounts[4]));
        quiz7200CoinTv.setText(String.valueOf(BillingManager.coinAmounts[5]));
        coinDesc5Tv.setText(String.valueOf(BillingManager.coinAmounts[6]));

        // Each price label falls back to a formatted placeholder while the store price is unknown;
        // see formatPrice.
        price200Tv.setText(formatPrice(BillingManager.coin200Product));
        price500Tv.setText(formatPrice(BillingManager.coin500Product));
        price1100Tv.setText(formatPrice(BillingManager.coin1100Product));
        price1800Tv.setText(formatPrice(BillingManager.coin1800Product));
        price4000Tv.setText(formatPrice(BillingManager.coin4000Product));
        price7200Tv.setText(formatPrice(BillingManager.coin7200Product));

        // The bonus format string gets one int argument; with bonusWeight[2] = 25, the first label
        // receives 25.
        bonusText1.setText(String.format(getResources().getString(R.string.purchase_bonus_sign), bonusWeight[2]));
        bonusText2.setText(String.format(getResources().getString(R.string.purchase_bonus_sign), bonusWeight[3]));
        bonusText3.setText(String.format(getResources().getString(R.string.purchase_bonus_sign), bonusWeight[4]));
        bonusText4.setText(String.format(getResources().getString(R.string.purchase_bonus_sign), bonusWeight[5]));
        bonusText5.setText(String.format(getResources().getString(R.string.purchase_bonus_sign), bonusWeight[6]));

        buyLayout.setOnClickListener(this);
        googleClickLayout.setOnClickListener(this);
        iapClick200Container.setOnClickListener(this);
        iapClick500Container.setOnClickListener(this);
        iapClick1100Container.setOnClickListener(this);
        iapClick1800Container.setOnClickListener(this);
        iapClick4000Container.setOnClickListener(this);
        iapClick7200Container.setOnClickListener(this);

        // Posted so it runs once bodyLayout is attached, after onCreate returns.
        bodyLayout.post(new CoinShopRunnable(this, 0));

        Intent intent = getIntent();
        if (intent != null) {
            String source = intent.getStringExtra("Key_Enter_From");
            // Objects.equals accepts a missing extra: a null source matches no branch and nothing
            // is logged.
            if (Objects.equals(source, "Value_Enter_From_Exchange_Shop")) {
                Analytics.track(this, "E_C_S_F_E_S", null);
            } else if (Objects.equals(source, "Value_Enter_From_Quiz_Fragment")) {
                Analytics.track(this, "E_C_S_F_Q_F", null);
            } else if (Objects.equals(source, "Value_Enter_From_Chat_Coin_Btn")) {
                Analytics.track(this, "E_C_S_F_C_B", null);
            } else if (Objects.equals(source, "Value_Enter_From_PSYCHO_RESULT")) {
                Analytics.track(this, "E_C_S_F_P_R", null);
            }
        }

        Animation animCoin = AnimationUtils.loadAnimation(this, R.anim.coin_shop_anim);
        animCoin.setInterpolator(new EaseInterpolator(0));
        // The body animates with coin_shop_anim on each creation, eased by EaseInterpolator(0).
        bodyLayout.startAnimation(animCoin);

        // Only two state combinations start work here. queryState 1 initialises the billing
        // client. queryState 3 with inappQueryState 1 requests details for the six coin products.
        // Any other combination does nothing, and the prices keep their placeholders.
        if (BillingManager.queryState == 1) {
            BibleAppHelper.getInstance().initBillingClient(this);
        } else if (BillingManager.queryState == 3 && BillingManager.inappQueryState == 1) {
            BillingManager.queryProductDetails("inapp", new String[]{
                    BillingManager.coin200Product.productId,
                    BillingManager.coin500Product.productId,
                    BillingManager.coin1100Product.productId,
                    BillingManager.coin1800Product.productId,
                    BillingManager.coin4000Product.productId,
                    BillingManager.coin7200Product.productId
            });
        }
    }


    /**
     * Returns BillingManager's price text when it is non-empty. For null or empty text it formats
     * iap_price_double_placeholder with the product's count field instead.
     */
    public final String formatPrice(ProductId productId) {
        String price = BillingManager.getPrice(productId);
        if (price == null || price.isEmpty()) {
            return String.format(getResources().getString(R.string.iap_price_double_placeholder), productId.count);
        } else {
            return price;
        }
    }


    /**
     * Sends flydot1 along a curve, through QuizActivity.flyAlongCurve, using testJigsawButton and
     * flydot3 over 600 ms, with two CoinShopRunnable callbacks. A third runnable is scheduled 100
     * ms later on BackgroundExecutor rather than through a view post.
     */
    public final void startAnimations() {
        int duration = 600;
        QuizActivity.flyAlongCurve(flydot1, testJigsawButton, flydot3, duration,
                new CoinShopRunnable(this, 3),
                new CoinShopRunnable(this, 4));
        BackgroundExecutor.executor.schedule(new CoinShopRunnable(this, 5), 100, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void finish() {
        super.finish();
        // The transition is overridden right after finish, so the screen leaves with
        // alpha_item_exit and no enter animation (0) for the screen below.
        overridePendingTransition(0, R.anim.alpha_item_exit);
    }

    @Override
    public final void prepareBack() {

    }

    public final void refreshCoinCount() {
        // Guards calls made before onCreate binds coinCountTv; the flag below is cleared even when
        // the label is not updated.
        if (coinCountTv != null) {
            String amount = String.valueOf(CoinManager.getCoinCount(this));
            coinCountTv.setText(amount);
        }
        isCoinChanged = false;
    }

    public final void purchase(String productId) {
        // Both query states must be 3. Otherwise a toast says billing queries are not finished and
        // no purchase flow starts.
        if (BillingManager.queryState == 3 && BillingManager.inappQueryState == 3) {
            BillingManager.startPurchase(this, productId, true);
            // The callback is stored in BillingManager's static field after startPurchase returns,
            // replacing any earlier one.
            BillingManager.coinShopCallback = new CoinShopCallback(this, 1);
        } else {
            Toast.makeText(this, getResources().getString(R.string.toast_query_billing_not_completed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.buyLayout) {
            // buyLayout acts as a close control and leaves the shop through the normal back path.
            onBackPressed();

        } else if (id == R.id.iapClickGoogleContainer) {
            Analytics.track(this, "C_F_G_C_B_A", null);
            // When a_2.n returns false, a_2.t is called and a network error toast is shown instead
            // of going on.
            if (!android.support.v4.media.session.a_2.n(this)) {
                android.support.v4.media.session.a_2.t(this);
                Toast.makeText(this, R.string.networkError, Toast.LENGTH_SHORT).show();
            } else {
                // A one-element array gives the callbacks below one shared, changeable boolean,
                // which a plain local variable could not provide to other objects.
                final boolean[] refreshFlag = {false};

                // a_2.z receives an event key, two callbacks sharing refreshFlag, and a
                // CoinShopCallback bound to this activity.
                android.support.v4.media.session.a_2.z(this, "R_C_S_RE",
                        new FlagSetCallback(refreshFlag, 0),
                        new ActionCallback(14, this, refreshFlag),
                        new CoinShopCallback(this, 0));
            }

        } else if (id == R.id.iapClick200Container) {
            // Every pack container logs its own event and then goes through purchase, which checks
            // the billing states first.
            Analytics.track(this, "C_G_C_B_M_1", null);
            purchase(BillingManager.coin200Product.productId);

        } else if (id == R.id.iapClick500Container) {
            Analytics.track(this, "C_G_C_B_M_2", null);
            purchase(BillingManager.coin500Product.productId);

        } else if (id == R.id.iapClick1100Container) {
            Analytics.track(this, "C_G_C_B_M_3", null);
            purchase(BillingManager.coin1100Product.productId);

        } else if (id == R.id.iapClick1800Container) {
            Analytics.track(this, "C_G_C_B_M_4", null);
            purchase(BillingManager.coin1800Product.productId);

        } else if (id == R.id.iapClick4000Container) {
            Analytics.track(this, "C_G_C_B_M_5", null);
            purchase(BillingManager.coin4000Product.productId);

        } else if (id == R.id.iapClick7200Container) {
            Analytics.track(this, "C_G_C_B_M_6", null);
            purchase(BillingManager.coin7200Product.productId);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The balance is re-read on each resume unless isCoinChanged is true; in that case the
        // flag also stays set, because only refreshCoinCount clears it.
        if (!isCoinChanged) refreshCoinCount();
    }
}

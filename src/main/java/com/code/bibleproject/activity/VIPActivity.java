/*
 * Shows the VIP subscription screen with three plan rows (year, month, week). Each price label
 * comes from BillingManager.getPrice; when that returns null or empty, the product's defaultPrice
 * is formatted into a string resource instead. onCreate binds the views, fills the texts, and logs
 * one analytics event naming where the user came from. It then starts or resumes billing according
 * to BillingManager.queryState. A tap on a plan row goes through onClick to startPurchase, which
 * only starts a purchase once the billing states are ready and otherwise shows a loading toast.
 */
package com.code.bibleproject.activity;

import app.listeners.BaseActivity;

import app.billing.ProductId;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import analytics.Analytics;

import java.util.Objects;

import app.ads.loaders.BibleAppHelper;
import app.ads.loaders.BillingManager;

import app.adformat.AdFormat;

import app.util2.AppUtils;

import com.code.bibleproject.R;

public class VIPActivity extends BaseActivity implements View.OnClickListener {

    public LinearLayout yearOption;
    public LinearLayout monthOption;
    public LinearLayout weekOption;
    public TextView yearPriceText;
    public TextView trialDaysText;
    public TextView monthPriceText;
    public TextView discountText;
    public TextView weekPriceText;
    public TextView headerText;
    public TextView priceSummaryText;
    public View containerView;

    public View backButton;
    public TextView vipTitleText;
    public TextView subtitleText;
    public TextView benefitsText;
    public TextView priceBenefitText;
    public TextView countText;
    public TextView termsLink;
    public TextView policyLink;

    public static final int DEFAULT_FLAG = 0;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Every branch compares against a raw integer view id, so each number must equal the id
        // generated for the matching layout view; a click whose id matches no branch does nothing.
        int id = view.getId();
        if (id == 2131362062) {
            super.onBackPressed();
        } else if (id == 2131363882) {
            // The purchase attempt comes before the event, and the event is logged either way,
            // even when startPurchase only shows the toast.
            startPurchase(BillingManager.yearProduct.productId);
            // 统计点击
            Analytics.logEvent(VIPActivity.this, "C_VIP_Y_B", null);
        } else if (id == 2131363873) {
            startPurchase(BillingManager.monthProduct.productId);
            // 统计点击
            Analytics.logEvent(VIPActivity.this, "C_VIP_M_B", null);
        } else if (id == 2131363879) {
            startPurchase(BillingManager.weekProduct.productId);
            // 统计点击
            Analytics.logEvent(VIPActivity.this, "C_VIP_W_B", null);
        } else if (id == 2131363877) {
            // 跳转Terms
            startActivity(new Intent(this, TermsServiceActivity.class));
        } else if (id == 2131363876) {
            // 跳转Policy
            startActivity(new Intent(this, PolicyActivity.class));
        }
    }


    /**
     * Left empty, so nothing is released when this screen goes back.
     */
    @Override
    public final void prepareBack() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_vip);

        TextView termsTitleTextView = findViewById(2131363878);
        termsTitleTextView.setOnClickListener(this);

        // 修改状态栏颜色
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_popup), true);

        backButton = findViewById(R.id.back_button_layout_root);
        backButton.setOnClickListener(this);

        vipTitleText = findViewById(R.id.vip_title);
        subtitleText = findViewById(R.id.vip_subtitle);
        benefitsText = findViewById(R.id.benefit_title);
        priceBenefitText = findViewById(R.id.bible_vip_price_offers);
        countText = findViewById(R.id.vip_offer_desc_four);


        vipTitleText.setText(R.string.BibleUnlimited);
        subtitleText.setText(R.string.BibleUnmatched);
        // These offer texts get fixed numbers (1 and 1, 1000, 4) put into their format strings;
        // none of them comes from billing data.
        benefitsText.setText(String.format(getResources().getString(R.string.VIP_offer_description1),
                1, 1));
        priceBenefitText.setText(String.format(getResources().getString(R.string.VIP_offer_description2),
                1000));
        countText.setText(String.format(getResources().getString(R.string.VIP_offer_description_four),
                4));

        // 连续包年
        yearOption = findViewById(R.id.option_layout_superior);
        monthOption = findViewById(R.id.option_layout_continuous_monthly);
        weekOption = findViewById(R.id.option_layout_continuous_weekly);
        {
            // Clipping to the outline keeps each row's children inside the shape of its
            // background; the rows then become click targets routed to onClick.
            yearOption.setClipToOutline(true);
            monthOption.setClipToOutline(true);
            weekOption.setClipToOutline(true);
            yearOption.setOnClickListener(this);
            monthOption.setOnClickListener(this);
            weekOption.setOnClickListener(this);
        }
        yearPriceText = findViewById(R.id.bible_vip_yearly_price);
        trialDaysText = findViewById(R.id.bible_vip_trial_days);
        monthPriceText = findViewById(R.id.bible_vip_monthly_price);
        discountText = findViewById(R.id.bible_vip_discount);
        weekPriceText = findViewById(R.id.bible_vip_weekly_price);
        headerText = findViewById(R.id.header);
        priceSummaryText = findViewById(R.id.subscription_desc_line1);

        ProductId year = BillingManager.yearProduct;
        // When getPrice returns a value such as "$9.99", the label is that price followed by a
        // per-period suffix string. When it returns null or empty, the label is resource
        // 2131886208 formatted with the product's defaultPrice. The month and week labels below
        // follow the same pattern with their own resources.
        String yearString = BillingManager.getPrice(year);
        String yearStringFinal = (yearString == null || yearString.isEmpty()) ?
                String.format(getResources().getString(2131886208), year.defaultPrice)
                : AdFormat.builderOf(yearString).append(getString(R.string.Bible_VIP_permission_xi_week)).toString();
        yearPriceText.setText(yearStringFinal);

        ProductId month = BillingManager.monthProduct;
        String monthString = BillingManager.getPrice(month);
        String monthStringFinal = (monthString == null || monthString.isEmpty()) ?
                String.format(getResources().getString(2131886204), month.defaultPrice)
                : AdFormat.builderOf(monthString).append(getString(R.string.Bible_VIP_permission_jiu)).toString();
        monthPriceText.setText(monthStringFinal);

        ProductId week = BillingManager.weekProduct;
        String weekString = BillingManager.getPrice(week);
        String weekStringFinal = (weekString == null || weekString.isEmpty()) ?
                String.format(getResources().getString(2131886207), week.defaultPrice)
                : AdFormat.builderOf(weekString).append(getString(R.string.Bible_VIP_permission_ba_week)).toString();
        weekPriceText.setText(weekStringFinal);
        // 摘要文本
        String weekSummaryPrice = BillingManager.getPrice(week);
        weekSummaryPrice = (weekSummaryPrice == null || weekSummaryPrice.isEmpty()) ?
                String.format(getResources().getString(R.string.Bible_price_summary_no_ispay), week.defaultPrice)
                : weekSummaryPrice;
        String monthSummaryPrice = BillingManager.getPrice(month);
        monthSummaryPrice = (monthSummaryPrice == null || monthSummaryPrice.isEmpty()) ?
                String.format(getResources().getString(R.string.Bible_price_summary_no_ispay), month.defaultPrice)
                : monthSummaryPrice;
        String yearSummaryPrice2 = BillingManager.getPrice(year);
        yearSummaryPrice2 = (yearSummaryPrice2 == null || yearSummaryPrice2.isEmpty()) ?
                String.format(getResources().getString(R.string.Bible_price_summary_no_ispay), year.defaultPrice)
                : yearSummaryPrice2;
        // Prices are passed in week, month, year order, so the Vip_Subscribe_Then format must take
        // three string arguments in that order.
        priceSummaryText.setText(String.format(getResources().getString(R.string.Vip_Subscribe_Then),
                weekSummaryPrice,
                monthSummaryPrice,
                yearSummaryPrice2));

        // The 3-day trial and the 40 percent saving are constants, not values read from billing.
        trialDaysText.setText(String.format(getResources().getString(
                R.string.Free_xi_Days), 3));
        discountText.setText(String.format(getResources().getString(
                R.string.save_percent), 40));


        termsLink = findViewById(R.id.term_link);
        policyLink = findViewById(R.id.privacy_policy);
        // 添加下划线
        termsLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        termsLink.getPaint().setAntiAlias(true);
        policyLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        policyLink.getPaint().setAntiAlias(true);
        // 点击跳转
        termsLink.setOnClickListener(this);
        policyLink.setOnClickListener(this);

        // The header is the Vip_Daily_Savings format filled with 70; part of it is then enlarged
        // with a span.
        String baifenString = String.format(getResources().getString(R.string.Vip_Daily_Savings), 70);

        SpannableStringBuilder spannableString1 = new SpannableStringBuilder(baifenString);
        // The span positions come from the unformatted template, not from the formatted text. For
        // a 12-character template whose first newline is at index 5, the span covers characters 5
        // through 10 of the formatted string. If the template has no newline, indexOf gives -1 and
        // setSpan rejects the negative start.
        int startIndex = getString(R.string.Vip_Daily_Savings).length();
        // getDimension returns pixels, and AbsoluteSizeSpan with a plain int takes pixels, so no
        // unit conversion is needed.
        int newFontSize = (int) this.getResources().getDimension(R.dimen.Font48);

        spannableString1.setSpan(new AbsoluteSizeSpan(newFontSize), getString(R.string.Vip_Daily_Savings).indexOf("\n"), (startIndex - 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        headerText.setText(spannableString1);
        containerView = findViewById(R.id.container);
        Intent intent = getIntent();
        if (intent != null) {
            // VIP入口来源
            String get = intent.getStringExtra("Key_Enter_From");
            if (Objects.equals(get, "Value_Enter_From_Chat")) {
                Analytics.logEvent(VIPActivity.this, "E_VIP_F_C", null);
            } else if (Objects.equals(get, "Value_Enter_From_Chat_Bottom_Text")) {
                Analytics.logEvent(VIPActivity.this, "E_VIP_F_C_BT", null);
            } else if (Objects.equals(get, "Value_Enter_From_Chat_Send_Msg")) {
                Analytics.logEvent(VIPActivity.this, "E_VIP_F_C_SM", null);
            } else if (Objects.equals(get, "Value_Enter_From_Splash")) {
                Analytics.logEvent(VIPActivity.this, "E_VIP_F_S", null);
            } else if (Objects.equals(get, "Value_Enter_From_Me")) {
                Analytics.logEvent(VIPActivity.this, "E_VIP_F_M", null);
            } else if (Objects.equals(get, "Value_Enter_From_Coin_Shop")) {
                Analytics.logEvent(VIPActivity.this, "E_VIP_F_C_S", null);
            } else if (Objects.equals(get, "Value_Enter_From_Exchange_Shop")) {
                Analytics.logEvent(VIPActivity.this, "E_VIP_F_E_S", null);
            } else if (Objects.equals(get, "Value_Enter_From_Today")) {
                Analytics.logEvent(VIPActivity.this, "E_VIP_F_E_T", null);
            } else if (Objects.equals(get, "Value_Enter_From_Today_Title")) {
                Analytics.logEvent(VIPActivity.this, "E_VIP_F_E_T_T", null);
            } else if (Objects.equals(get, "Value_Enter_From_Quiz_Pass_Pop")) {
                // 3种入口
                Bundle bundle = new Bundle();
                // The three quiz popups share one event name and are told apart only by q_t: 0 for
                // pass, 1 for fail, 2 for pause.
                bundle.putInt("q_t", 0);
                Analytics.logEvent(VIPActivity.this, "E_VIP_F_Q", bundle);
            } else if (Objects.equals(get, "Value_Enter_From_Quiz_Fail_Pop")) {
                Bundle bundle = new Bundle();
                bundle.putInt("q_t", 1);
                Analytics.logEvent(VIPActivity.this, "E_VIP_F_Q", bundle);
            } else if (Objects.equals(get, "Value_Enter_From_Quiz_Pause_Pop")) {
                Bundle bundle = new Bundle();
                bundle.putInt("q_t", 2);
                Analytics.logEvent(VIPActivity.this, "E_VIP_F_Q", bundle);
            }
        }

        // 开始initBillingClient
        int queryState = BillingManager.queryState;
        // A queryState of 1 starts the billing client. A queryState of 3 re-queries the three
        // subscription products, but only while inappQueryState is 1. Any other state does nothing
        // here.
        if (queryState == 1) {
            BibleAppHelper.getInstance().initBillingClient(this);
        } else if (queryState == 3) {
            if (BillingManager.inappQueryState == 1) {
                BillingManager.queryProductDetails(
                        "subs",
                        year.productId,
                        month.productId,
                        week.productId);
            }
        }
    }


    /**
     * Purchase needs both queryState and subsQueryState to equal 3; in any other combination the
     * user only sees the loading toast and no purchase flow opens.
     */
    public final void startPurchase(String plan) {
        int queryState = BillingManager.queryState;
        int subsQueryState = BillingManager.subsQueryState;
        if (queryState == 3 && subsQueryState == 3) {
            BillingManager.startPurchase(this, plan, false);
            // 重置一下
            BillingManager.billingConnection = new BibleAppHelper(this, 12);
        } else {
            Toast.makeText(
                    this,
                    getResources().getString(R.string.loading1),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }


}

/*
 * Shows the outcome of a finished psychological test. onCreate takes the test type and score from
 * the Intent and returns to MainActivity if either is missing. It logs an analytics event and
 * picks the configured result whose score range contains the score. It then fills the level texts,
 * the score ring, a verse or verse range looked up through ModelBible, and two lists. The first
 * list holds the reflections after the first one and starts hidden; the second comes from
 * MgrPsychoTestData for the test type. onClick handles the unlock button, a 100-coin purchase that
 * reveals the full reflections, and a chat link. prepareBack releases the native ad before back
 * navigation reopens the test list.
 */
package com.code.bibleproject.activity;

import app.jigsaw.TaskRunnable;

import app.ads.NativeAdSlot;

import coins.CoinManager;

import app.callback.ActionCallback;

import app.listeners.PsychResultCallback;
import app.listeners.BaseActivity;

import app.ads2.AdUtils;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.psychologic.adapter.PsychoTestResultRvAdapter;
import com.code.bibleproject.psychologic.adapter.PsychologicalResultMaskAdapter;
import com.code.bibleproject.psychologic.custom.PsychoCircleProgressBar;
import com.code.bibleproject.psychologic.data.MgrPsychoTestData;
import com.code.bibleproject.psychologic.data.ModelPsychologicalTest;
import com.code.bibleproject.psychologic.pojo.ResultPojo;
import com.code.bibleproject.quiz.ModelProp;
import com.facebook.applinks.b_2;

import app.ui.ButtonClickListener;

import app.util2.AppUtils;

import analytics.Analytics;

/**
 * 心理测试-测试结果
 */
public class PsychologicalResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Marker for a missing int extra; onCreate leaves early when the type id or the score equals
     * it.
     */
    public static final int DEFAULT_ID = -1;

    public int resultTypeId;
    public int resultScore;
    /**
     * Set by the range search in onCreate. Every later text and verse lookup reads it, so the
     * score has to fall inside some result's range.
     */
    public ResultPojo result;

    public View unlockButton;
    public View coinButton;
    public View resultContent;
    public RecyclerView maskRecycler;
    public RecyclerView resultRecycler;
    public TextView typeTitle;
    public TextView levelTitle;
    public TextView levelDetail;
    public TextView verseText;
    public TextView primaryReflection;
    public TextView secondaryReflection;
    public NestedScrollView scrollView;
    public final Rect scrollRect = new Rect();
    public PsychoCircleProgressBar scoreProgress;
    public TextView scoreText;
    public View chatButton;
    public FrameLayout adContainer;
    public NativeAdSlot nativeAd;
    public boolean unlocked;
    public LinearLayoutManager maskLayoutManager;
    public LinearLayoutManager resultLayoutManager;

    @Override
    public final void prepareBack() {
        if (nativeAd != null) {
            nativeAd.reset();
            nativeAd = null;
        }
    }

    @Override
    public final void onBackPressed() {
        prepareBack();
        finish();
        startActivity(new Intent(this, PsychologicalTestActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psychoresult);
        Intent intent = getIntent();
        resultTypeId = intent.getIntExtra("TYPE_ID_RESULT", DEFAULT_ID);
        resultScore = intent.getIntExtra("TYPE_SCORE_RESULT", DEFAULT_ID);
        // Used only for analytics; a null or unlisted value is logged as 0.
        String enterFrom = intent.getStringExtra("Key_Enter_From");
        if (resultTypeId == DEFAULT_ID || resultScore == DEFAULT_ID) {
            b_2.b(this, "Error Enter PsychologicalResultActivity:" + "typeId:" + resultTypeId + "\n" + "curScore:" + resultScore);
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        Bundle infoBundle = new Bundle();
        infoBundle.putInt("nt", resultTypeId);
        infoBundle.putInt("ns", resultScore);
        // 将进入来源映射为统计用的编号
        int enterFromInt = 0;
        if (!TextUtils.isEmpty(enterFrom)) {
            switch (enterFrom) {
                case "Value_Enter_From_PSYCHO_TEST_PAGE" -> enterFromInt = 1;
                case "Value_Enter_From_PSYCHO_NOTIFICATION_WINDOW" -> enterFromInt = 2;
                case "Value_Enter_From_PSYCHO_NOTIFICATION_COMMON" -> enterFromInt = 3;
                case "Value_Enter_From_PSYCHO_NOTIFICATION_ACTIVITY" -> enterFromInt = 4;
                case "Value_Enter_From_Today" -> enterFromInt = 5;
                case "Value_Enter_From_PSYCHO_Statistic" -> enterFromInt = 6;
            }
        }
        infoBundle.putInt("kf", enterFromInt);
        Analytics.logEvent(this, "ET_PSR_P", infoBundle);
        // Each result covers levelStartNum to levelEndNum inclusive, so with ranges 0-40 and
        // 41-100 a score of 41 picks the second. The loop never stops early, so if ranges overlap
        // the last match wins.
        for (ResultPojo p : ModelPsychologicalTest.confPsychologicalData.data.get(resultTypeId).results) {
            if (p.levelStartNum <= resultScore && p.levelEndNum >= resultScore) {
                result = p;
            }
        }

        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.color_background), true);
        scoreProgress = findViewById(R.id.progress);
        levelTitle = findViewById(R.id.tv_level_title);
        levelDetail = findViewById(R.id.tv_level_detail);
        verseText = findViewById(R.id.tv_verse_text);
        primaryReflection = findViewById(R.id.tv_reflection_primary);
        secondaryReflection = findViewById(R.id.tv_reflection_secondary);
        maskRecycler = findViewById(R.id.recycler_mask);
        resultRecycler = findViewById(R.id.recycler_result);
        typeTitle = findViewById(R.id.tv_result_type);
        resultContent = findViewById(R.id.group_result);
        unlockButton = findViewById(R.id.btn_unlock);
        coinButton = findViewById(R.id.coin_icon);
        scoreText = findViewById(R.id.tv_score);
        chatButton = findViewById(R.id.btn_chat);
        adContainer = findViewById(R.id.ad_container);
        scrollView = findViewById(R.id.scrollView);

        unlockButton.setOnClickListener(this);
        unlockButton.setClipToOutline(true);

        coinButton.setOnClickListener(this);
        coinButton.setClipToOutline(true);

        chatButton.setOnClickListener(this);

        scoreText.setText(getString(R.string.test_score, Integer.valueOf(100)));
        typeTitle.setText(ModelPsychologicalTest.confPsychologicalData.data.get(resultTypeId).type);
        levelTitle.setText(result.levelDes);
        levelDetail.setText(result.levelDesDetail);

        String bookName = ModelBible.getBookName(result.book);
        int chapterNo = result.chapter;
        Object verseNo;
        // A single verse is kept as its number, and a range becomes a "start-end" string, so
        // verses 3 and 5 give "3-5".
        if (result.verseStart == result.verseEnd) {
            verseNo = result.verseStart;
        } else {
            verseNo = result.verseStart + "-" + result.verseEnd;
        }
        primaryReflection.setText(result.divineReflections.get(0));
        secondaryReflection.setText(result.divineReflections.get(0));

        // The list starts from the second reflection, so divineReflections needs at least one
        // entry. With exactly one entry the list is empty; with none, subList throws.
        PsychologicalResultMaskAdapter maskAdapter = new PsychologicalResultMaskAdapter(this, result.divineReflections.subList(1, result.divineReflections.size()));
        PsychoTestResultRvAdapter resultAdapter = new PsychoTestResultRvAdapter(this, MgrPsychoTestData.getResultItemList(resultTypeId));

        maskLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        resultLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        maskRecycler.setLayoutManager(maskLayoutManager);
        resultRecycler.setLayoutManager(resultLayoutManager);
        maskRecycler.setAdapter(maskAdapter);
        resultRecycler.setAdapter(resultAdapter);

        // Initial state: the summary group is shown and the full reflection list is hidden. The
        // coin branch of onClick reverses both.
        resultContent.setVisibility(View.VISIBLE);
        maskRecycler.setVisibility(View.GONE);

        findViewById(R.id.backBtn).setOnClickListener(new ButtonClickListener(this, 8));

        if (result.verseStart != result.verseEnd) {
            StringBuffer stringBuffer = new StringBuffer();
            // For a range, the text of each verse from verseStart to verseEnd inclusive is
            // appended with no separator, so 3 to 5 fetches verses 3, 4 and 5.
            for (int i = result.verseStart; i <= result.verseEnd; i++) {
                stringBuffer.append(ModelBible.getVerseValue(result.book, result.chapter, i));
            }
            verseText.setText(stringBuffer);
        } else {
            verseText.setText(ModelBible.getVerseValue(result.book, result.chapter, result.verseStart));
        }

        scoreProgress.setProgress(resultScore);

        scrollView.post(new TaskRunnable(this, 23));

        AdUtils.preloadAd(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_unlock) {
            // The unlock call into a_2 is made only when a_2.n(this) returns true; otherwise a
            // short toast shows the network error string.
            if (a_2.n(this)) {
                a_2.z(this, "R_PS_R", new ActionCallback(24), new PsychResultCallback(this, 0), new PsychResultCallback(this, 1));
            } else {
                Toast.makeText(this, getString(R.string.network_error_to_reward_ad), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.coin_icon) {
            // 金币足够时扣除100金币并展示完整结果
            if (CoinManager.getCoinCount(this) >= 100) {
                ModelProp.useCoin(this, 100);

                // Unlocking swaps views: the summary group and the first reflection text hide,
                // while the full reflection list and the second reflection text appear.
                resultContent.setVisibility(View.GONE);
                maskRecycler.setVisibility(View.VISIBLE);
                primaryReflection.setVisibility(View.GONE);
                secondaryReflection.setVisibility(View.VISIBLE);
                Toast.makeText(this, getString(R.string.compound_successful), Toast.LENGTH_SHORT).show();
            } else {
                // With fewer than 100 coins nothing is spent, and the coin shop opens with this
                // page named as the entry source.
                Intent intent = new Intent(this, CoinShopActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_PSYCHO_RESULT");
                startActivity(intent);
            }
        } else if (id == R.id.btn_chat) {
            // The chat page is opened with this result page named as its entry source.
            ChatActivity.startChat(this, "Value_Enter_From_PSYCHO_RESULT");
        }
    }
}

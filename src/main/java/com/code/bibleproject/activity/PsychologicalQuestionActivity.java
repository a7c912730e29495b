/*
 * Shows one page of four questions from a psychological test chosen by type id. The page index and
 * running score arrive as Intent extras written by launch. onCreate reads those extras and logs an
 * analytics event with the entry source mapped to a number. If any of the three ints is missing,
 * it sends the user to MainActivity instead. Otherwise it looks up the test data, fills the
 * header, page counter and progress bar, and gives the four questions of the current page to
 * PsychoQuestionRvAdapter. prepareBack releases the native ad slot, and back navigation calls it
 * before reopening the test list.
 */
package com.code.bibleproject.activity;

import app.jigsaw.ClickActionListener;

import app.ads.NativeAdSlot;

import app.ui.ButtonClickListener;

import app.listeners.BaseActivity;

import app.ads2.AdUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.psychologic.adapter.PsychoQuestionRvAdapter;
import com.code.bibleproject.psychologic.data.ModelPsychologicalTest;
import com.code.bibleproject.psychologic.pojo.PsychologicalTestPojo;
import com.code.bibleproject.psychologic.pojo.QuestionDetailPojo;
import com.facebook.applinks.b_2;

import app.util2.AppUtils;

import analytics.Analytics;

import java.util.List;

/**
 * 心理测试-测试问题
 */
public class PsychologicalQuestionActivity extends BaseActivity {

    /**
     * Marker for a missing int extra. A type id, level or score equal to -1 sends onCreate into
     * its error path.
     */
    private static final int DEFAULT_TYPE = -1;

    public int typeId;
    /**
     * Zero-based page index: page n shows questions 4n through 4n+3.
     */
    public int curLevel;
    public int curScore;
    public String enterFrom = "";

    public int currentIndex = 0;
    /**
     * One flag per question on the current page, sized to the four questions each page shows; this
     * class only allocates it.
     */
    public final boolean[] answered = new boolean[4];
    public TextView promptText;
    public Button nextButton;
    public TextView typeText;
    public TextView questionTitleText;
    public TextView levelText;
    public TextView totalLevelsText;
    public FrameLayout adContainer;
    public PsychologicalTestPojo testPojo;
    public ProgressBar progressBar;
    public RecyclerView questionRecycler;
    public NativeAdSlot nativeAd;

    /**
     * The extra keys written here must match the ones onCreate reads, or the defaults of -1 send
     * the new page to MainActivity.
     */
    public static void launch(Activity from, int typeId, int curLevel, int curScore, String enterFrom) {
        Intent intent = new Intent(from, PsychologicalQuestionActivity.class);
        intent.putExtra("TYPE_ID", typeId);
        intent.putExtra("CUR_LEVEL", curLevel);
        intent.putExtra("CUR_SCORE", curScore);
        intent.putExtra("Key_Enter_From", enterFrom);
        from.startActivity(intent);
        // Applied right after startActivity so the new page slides in from the right.
        from.overridePendingTransition(R.anim.pull_in_from_right, R.anim.invalid_anim);
    }

    @Override
    public final void prepareBack() {
        if (nativeAd != null) {
            nativeAd.reset();
            nativeAd = null;
        }
    }

    @Override
    public final void onBackPressed() {
        // The ad is released before finishing, and the test list is then started as a new
        // activity.
        prepareBack();
        finish();
        startActivity(new Intent(this, PsychologicalTestActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psychoquestion);
        Intent intent = getIntent();
        typeId = intent.getIntExtra("TYPE_ID", DEFAULT_TYPE);
        curLevel = intent.getIntExtra("CUR_LEVEL", DEFAULT_TYPE);
        curScore = intent.getIntExtra("CUR_SCORE", DEFAULT_TYPE);
        // This can be null when the extra is absent. The isEmpty check below covers that, because
        // a switch on a null String throws.
        enterFrom = getIntent().getStringExtra("Key_Enter_From");
        Bundle infoBundle = new Bundle();
        infoBundle.putInt("nt", typeId);
        infoBundle.putInt("nl", curLevel);
        infoBundle.putInt("ns", curScore);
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
        // Unknown, empty and null sources are all logged as 0.
        infoBundle.putInt("kf", enterFromInt);
        Analytics.logEvent(this, "ET_PQ_P", infoBundle);
        // The analytics event is already logged at this point, so invalid entries are still
        // recorded with their -1 values.
        if (typeId == DEFAULT_TYPE || curLevel == DEFAULT_TYPE || curScore == DEFAULT_TYPE) {
            b_2.b(this, "Error Enter PsychologicalQuestionActivity:" + enterFrom + "\n" + "typeId:" + typeId + "\n" + "culLevel:" + curLevel + "\n" + "curScore:" + curScore);
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        testPojo = ModelPsychologicalTest.confPsychologicalData.data.get(typeId);
        List<QuestionDetailPojo> questions = testPojo.question.questionDetails;

        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.color_background), true);
        typeText = findViewById(R.id.tv_type);
        questionTitleText = findViewById(R.id.tv_question_title);
        levelText = findViewById(R.id.tv_level);
        totalLevelsText = findViewById(R.id.tv_total_levels);
        promptText = findViewById(R.id.tv_prompt);
        nextButton = findViewById(R.id.btn_next);
        progressBar = findViewById(R.id.progress_bar);
        adContainer = findViewById(R.id.ad_container);
        NestedScrollView scrollView = findViewById(R.id.scrollView);

        levelText.setText(String.valueOf(curLevel + 1));
        // The page total is the question count divided by four and truncated, so 20 questions give
        // 5 and 22 also give 5.
        totalLevelsText.setText(String.valueOf(Double.valueOf((1.0 * testPojo.question.questionDetails.size() / 4)).intValue()));
        progressBar.setMax(100);
        // Progress is the share of questions on earlier pages. With 20 questions and curLevel 2,
        // 1.0F*2*4/20*100 gives 40.
        progressBar.setProgress((int) (1.0F * curLevel * 4 / questions.size() * 100.0F));

        typeText.setText(testPojo.type);
        questionTitleText.setText(testPojo.question.titleQuestion);
        promptText.setText(testPojo.question.titlePrompt);

        questionRecycler = findViewById(R.id.recycler_view);
        // (curLevel+1)*4 must not exceed the question count, or subList throws
        // IndexOutOfBoundsException; with 20 questions the highest valid curLevel is 4.
        PsychoQuestionRvAdapter questionAdapter = new PsychoQuestionRvAdapter(this, testPojo.question, questions.subList(curLevel * 4, (curLevel + 1) * 4), testPojo.question.pointType);
        questionRecycler.setAdapter(questionAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        questionRecycler.setLayoutManager(manager);

        // The label changes only when curLevel is exactly 4, the fifth page.
        if (curLevel == 4) {
            nextButton.setText(R.string.finish);
        }

        findViewById(R.id.backBtn).setOnClickListener(new ButtonClickListener(this, 7));
        findViewById(R.id.btn_next).setOnClickListener(new ClickActionListener(this, 4));

        AdUtils.preloadAd(this);
    }


}

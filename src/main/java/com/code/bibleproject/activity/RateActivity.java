/*
 * Shows a five-star rating popup whose rating starts at five. Tapping a star fills that many stars
 * and stores the count. Submit with five stars starts the in-app review flow when ReviewHelper
 * holds a ReviewInfo. A lower rating opens FeedbackActivity, tagged as coming from the rating
 * popup, and closes this one. Each submit logs the star count it used.
 */
package com.code.bibleproject.activity;

import app.ads.SwitchCallback;
import app.ads.util.CallbackDispatcher;

import analytics.Analytics;
import anim.EaseInterpolator;
import review.ReviewHelper;
import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.code.bibleproject.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

public class RateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Index i holds the image for star i+1; it is filled from starIds in onCreate, while taps go
     * to the separate views in starClickIds.
     */
    public ImageView[] starViews;
    /**
     * setRating is not called in onCreate, so a submit without any tap counts as five stars.
     */
    public int rating = 5;
    public int[] starIds;
    public int[] starClickIds;
    public View backButton;
    public View submitButton;
    public View contentView;
    public long lastRateTime;

    /**
     * Walks down from the last index, drawing outlines for indices at or above rating and filled
     * stars below. For rating 3 with five stars, indices 4 and 3 become outlines and indices 2, 1
     * and 0 become filled.
     */
    public final void setRating(int rating) {
        int i = starViews.length - 1;
        while (i > rating - 1) {
            starViews[i].setImageResource(R.drawable.star_outline);
            i--;
        }
        while (i >= 0) {
            starViews[i].setImageResource(R.drawable.star_filled);
            i--;
        }
        this.rating = rating;
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.popup_disappear);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeLayout) {
            onBackPressed();
            Analytics.logEvent(this, "CA_RT", null);
        } else if (id == R.id.star1) {
            setRating(1);
        } else if (id == R.id.star2) {
            setRating(2);
        } else if (id == R.id.star3) {
            setRating(3);
        } else if (id == R.id.star4) {
            setRating(4);
        } else if (id == R.id.star5) {
            setRating(5);
        } else if (id == R.id.submitLayout) {
            if (rating == 5) {
                // Holds the time, in milliseconds, of the latest five-star submit.
                lastRateTime = System.currentTimeMillis();
                ReviewHelper manager = ReviewHelper.getInstance();
                CallbackDispatcher dispatcher = new CallbackDispatcher(this, 10);
                ReviewInfo reviewInfo = (ReviewInfo) manager.reviewInfo;
                // The same dispatcher goes to the review flow's completion listener, or is invoked
                // at once when no ReviewInfo is cached.
                if (reviewInfo != null) {
                    ((Task) ((ReviewManager) manager.reviewManager).launchReviewFlow(this, reviewInfo)).addOnCompleteListener(new SwitchCallback(dispatcher, 23));
                } else {
                    dispatcher.invoke();
                }
            } else {
                Intent intent = new Intent(this, FeedbackActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Rate");
                startActivity(intent);
                // The feedback screen replaces the popup instead of opening on top of it.
                finish();
            }
            // Runs after either branch and logs the rating that decided the branch.
            Bundle bundle = new Bundle();
            bundle.putInt("rate_star_count", rating);
            Analytics.logEvent(this, "OK_RT", bundle);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_rate);
        // Both arrays must keep the same star order, since index i pairs star i+1's image with its
        // tap target.
        starIds = new int[]{R.id.star1_2, R.id.star2_2, R.id.star3_2, R.id.star4_2, R.id.star5_2};
        starClickIds = new int[]{R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.screen_bg), false);

        starViews = new ImageView[starIds.length];
        for (int i = 0; i < starIds.length; i++) {
            starViews[i] = findViewById(starIds[i]);
            findViewById(starClickIds[i]).setOnClickListener(this);
        }

        backButton = findViewById(R.id.closeLayout);
        submitButton = findViewById(R.id.submitLayout);
        contentView = findViewById(R.id.cl);
        ((TextView) findViewById(R.id.starTitle)).setText(String.format(getResources().getString(R.string.p5), getResources().getString(R.string.app_name)));
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        Analytics.logEvent(this, "ET_RT", null);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up_sub);
        animation.setInterpolator(new EaseInterpolator());
        contentView.startAnimation(animation);
    }

}

/*
 * Offers a menu with two entries, one opening PolicyActivity and one opening UserRightsActivity,
 * plus a back control.
 */
package com.code.bibleproject.activity;

import app.listeners.BaseActivity;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.code.bibleproject.R;

public class PolicyAndRightActivity extends BaseActivity implements View.OnClickListener {
    public View backButton;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each entry starts its screen on top of this one without finishing, so Back from either
        // returns here; ids other than the three wired ones do nothing.
        if (id == R.id.tv_policy) {
            startActivity(new Intent(this, PolicyActivity.class));
        } else if (id == R.id.tv_user_right) {
            startActivity(new Intent(this, UserRightsActivity.class));
        } else if (id == R.id.back) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_privacy);

        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.orange), true);
        TextView titleText = findViewById(R.id.title);
        titleText.setText(R.string.title_policy_and_right);
        findViewById(R.id.tv_policy).setOnClickListener(this);
        findViewById(R.id.tv_user_right).setOnClickListener(this);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
    }

    @Override
    public final void prepareBack() {

    }
}

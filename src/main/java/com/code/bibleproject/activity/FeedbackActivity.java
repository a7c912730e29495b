/*
 * Collects an email address and a message and sends them as a feedback request. onCreate logs
 * which screen opened it and wires the clear, back and submit controls to onClick. On submit,
 * onClick checks the email against a pattern and then checks that the message is not empty. It
 * then adds both to the request parameters from AdUtils and sends them through AdLoader2 with
 * FeedbackCallback handlers. The canSubmit flag blocks repeat submits once a request is sent, and
 * both exit paths play the same slide transition.
 */
package com.code.bibleproject.activity;

import app.listeners.BaseActivity;
import app.listeners.FeedbackCallback;

import app.ads2.AdLoader2;
import app.ads2.AdUtils;

import analytics.Analytics;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.google.gson.JsonObject;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackActivity
        extends BaseActivity
        implements View.OnClickListener {

    public EditText emailInput;

    public View backButton;

    public EditText contentInput;

    /**
     * Starts true and is cleared just before a request is sent; while it is false, each tap on
     * submit only shows a wait message.
     */
    public boolean canSubmit = true;


    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);

        Intent intent = getIntent();

        if (intent != null) {

            String key = intent.getStringExtra(
                    "Key_Enter_From");

            // Objects.equals treats a missing extra as null without throwing, and any other entry
            // value logs nothing.
            if (Objects.equals(
                    key,
                    "Value_Enter_From_Me")) {
                Analytics.logEvent(
                        this,
                        "E_F_B_F_M",
                        null);
            } else if (Objects.equals(
                    key,
                    "Value_Enter_From_Rate")) {
                Analytics.logEvent(
                        this,
                        "E_F_B_F_R",
                        null);
            }
        }

        AppUtils.setStatusBarColor(
                this,
                getResources().getColor(
                        R.color.jigsaw_24),
                false);

        emailInput = findViewById(
                R.id.et_email);
        contentInput = findViewById(
                R.id.et_content);

        findViewById(R.id.iv_clean).setOnClickListener(
                this);

        contentInput = findViewById(
                R.id.et_content);

        backButton = findViewById(
                R.id.iv_back);

        backButton.setOnClickListener(
                this);

        Button button = findViewById(
                R.id.btn_submit);

        button.setOnClickListener(
                this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(
            View view) {

        View view1 = view;

        int id = view1.getId();

        if (id == R.id.iv_back) {

            onBackPressed();

        } else if (id ==
                R.id.iv_clean) {

            // Only the email field is cleared; the message text is kept.
            emailInput.setText("");

        } else if (id ==
                R.id.btn_submit) {

            if (canSubmit) {

                String emailInputString = emailInput.getText().toString();
                String contentString = contentInput.getText().toString();

                Pattern pattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", 2);

                Matcher matcher = pattern.matcher(emailInputString);

                // The email check runs first, so an invalid address with an empty message reports
                // only the email problem.
                if (!matcher.find()) { // invalid email!

                    Toast.makeText(
                            this,
                            getResources().getString(
                                    R.string.email_invalid),
                            0).show();

                } else if (contentString.isEmpty()) { // body is empty!

                    Toast.makeText(
                            this,
                            getResources().getString(
                                    R.string.content_need),
                            0).show();

                } else { // all is ok

                    JsonObject requestParams = AdUtils.getRequestParams(this);

                    requestParams.addProperty(
                            "dlt",
                            0);
                    requestParams.addProperty(
                            "k_e",
                            emailInputString);
                    requestParams.addProperty(
                            "k_c",
                            contentString);

                    // Cleared before sending, so a second tap while the request is in flight
                    // cannot send it twice.
                    canSubmit = false;

                    AdLoader2.sendRequest(
                            requestParams,
                            new FeedbackCallback(this),
                            new FeedbackCallback(this));
                }

            } else {

                Toast.makeText(
                        this,
                        getResources().getString(
                                R.string.submitting_please_wait),
                        0).show();
            }
        }

    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
        // Runs after super.onBackPressed so the slide animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
    }

    @Override
    public final void finish() {

        super.finish();
        // finish is overridden as well, so exits that call finish directly get the same animation
        // as the back key.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
    }

    @Override
    public final void prepareBack() {

    }
}

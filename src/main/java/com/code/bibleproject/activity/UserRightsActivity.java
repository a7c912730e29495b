/*
 * Lets the user submit a key from a text field as a request, once per screen instance. A tap on
 * submit checks the one-time canSubmit flag and rejects empty input. It then adds the key and a
 * dlt value to the shared request parameters, posts them with UserRightsCallback instances,
 * applies consent through AdsInitializer and writes a preference value.
 */
package com.code.bibleproject.activity;

import app.listeners.BaseActivity;
import app.listeners.UserRightsCallback;

import app.ads2.AdLoader2;
import app.ads2.AdUtils;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;

import ads.setup.AdsInitializer;

import prefs.PrefStore;
import com.code.bibleproject.R;

public class UserRightsActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    public EditText keyInput;
    /**
     * Starts true and is cleared just before the request is posted, so later taps show a toast
     * instead of sending again; nothing in this class sets it back to true.
     */
    public boolean canSubmit = true;
    public View backButton;

    @Override
    public final void prepareBack() {

    }

    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish so the slide animation replaces the default close transition, as
        // in onBackPressed.
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131363504) {
            onBackPressed();
        } else if (id == 2131363506) {
            // Checked before the input, so a second tap shows this toast even if the field is
            // empty.
            if (!canSubmit) {
                Toast.makeText(this, getResources().getString(2131886530), Toast.LENGTH_SHORT).show();
                return;
            }
            String keyRight = keyInput.getText().toString();
            // Only an empty string is rejected; input made only of spaces is still sent.
            if (keyRight.isEmpty()) {
                Toast.makeText(this, getResources().getString(2131886526), Toast.LENGTH_SHORT).show();
                return;
            }
            JsonObject obj = AdUtils.getRequestParams(this);
            obj.addProperty("dlt", 1);
            obj.addProperty("k_c", keyRight);
            // Cleared before posting, so a tap while the request is in flight cannot send it
            // twice.
            canSubmit = false;
            AdLoader2.postRequest(obj, new UserRightsCallback(this), new UserRightsCallback(this));
            AdsInitializer.applyConsent(this, true);
            // Consent and the preference are applied right after posting, without waiting for the
            // request's result.
            PrefStore.putValue(this, "f_r_a_p_a_p", "k_req_lmt", Boolean.TRUE, Boolean.FALSE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(2131558481);
        AppUtils.setStatusBarColor(this, getResources().getColor(2131100952), false);
        backButton = findViewById(2131363504);
        backButton.setOnClickListener(this);
        findViewById(2131363506).setOnClickListener(this);
        keyInput = findViewById(2131363505);
    }
}

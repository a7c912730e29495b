/*
 * Wires click listeners on the settings rows and starts the matching screen for each one: the
 * policy, terms, permission, notification settings and foreground service activities, or a Play
 * Store subscriptions link. The permission row is shown or hidden by API level on every resume,
 * and a long click on the version text goes to SettingLongClickListener.
 */
package com.code.bibleproject.activity;

import app.listeners.BaseActivity;
import app.listeners.SettingLongClickListener;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.code.bibleproject.R;

import prefs.PrefStore;

/**
 * The "Settings" screen: links to the policy, terms, subscription management,
 * permission, notification and foreground service screens. A long click on
 * the version text is handled by {@link SettingLongClickListener}.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

  public static final int DEFAULT_STATE = 0;

  public TextView            versionText;
  public View                backButton;

  /** Permission row, shown only on API 29+. */
  public LinearLayout        permissionItem;

  @Override
  public final void prepareBack() {}

  @Override
  @SuppressLint("NonConstantResourceId")
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_back) {
      super.onBackPressed();
    } else if (id == R.id.item_policy) {
      startActivity(new Intent(SettingActivity.this, PolicyAndRightActivity.class));
    } else if (id == R.id.item_term_of_service) {
      startActivity(new Intent(SettingActivity.this, TermsServiceActivity.class));
    } else if (id == R.id.btn_manage_subs) {
      try {
        // An empty or missing stored product id opens the general subscriptions page; otherwise
        // the product id and this package name are appended as query parameters.
        String key = (String) PrefStore.get(SettingActivity.this, "r_g_b_f", "k_l_p_i", null);
        String url;
        if (TextUtils.isEmpty(key)) {
          url = "https://play.google.com/store/account/subscriptions";
        } else {
          url = "https://play.google.com/store/account/subscriptions?product=" + (String) PrefStore.get(SettingActivity.this, "r_g_b_f", "k_l_p_i", null) + "&package=" + getPackageName();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK lets the view intent open in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
      } catch (Exception ignored) {
      }
    } else if (id == R.id.item_permission) {
      startActivity(new Intent(SettingActivity.this, PermissionActivity.class));
    } else if (id == R.id.item_permission_notify) {
      startActivity(new Intent(SettingActivity.this, NotificationSettingsActivity.class));
    } else if (id == R.id.item_permission_background_service) {
      startActivity(new Intent(SettingActivity.this, CoreForegroundServiceActivity.class));
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    Boolean s_basic_mode_flag = (Boolean) PrefStore.get(this, "r_n_s_f", "k_r_m_s_f", Boolean.TRUE);
    Boolean s_notify_mode_flag = (Boolean) PrefStore.get(this, "r_n_s_f", "k_r_nt_s_f", Boolean.TRUE);
    AppUtils.setStatusBarColor(SettingActivity.this, getResources().getColor(R.color.ac2_light_primary), true);
    versionText = findViewById(R.id.btn_version);
    versionText.setText(R.string.app_version);
    versionText.setOnLongClickListener(new SettingLongClickListener(SettingActivity.this));
    backButton = findViewById(R.id.btn_back);
    backButton.setOnClickListener(this);
    LinearLayout privacyPolicy = findViewById(R.id.item_policy);
    privacyPolicy.setOnClickListener(this);
    LinearLayout termsOfService = findViewById(R.id.item_term_of_service);
    termsOfService.setOnClickListener(this);
    permissionItem = findViewById(R.id.item_permission);
    findViewById(R.id.btn_manage_subs).setOnClickListener(this);
    permissionItem.setOnClickListener(this);
    LinearLayout notifyItem = findViewById(R.id.item_permission_notify);
    notifyItem.setOnClickListener(this);
    LinearLayout foregroundServiceItem = findViewById(R.id.item_permission_background_service);
    foregroundServiceItem.setOnClickListener(this);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // This is checked again on each resume; Q is API 29.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      permissionItem.setVisibility(View.VISIBLE);
    } else {
      permissionItem.setVisibility(View.GONE);
    }
  }
}

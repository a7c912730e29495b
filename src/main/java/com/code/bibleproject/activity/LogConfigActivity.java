package com.code.bibleproject.activity;

import config.BibleConfigStore;

import app.listeners.BaseActivity;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.remote.PrefRemote;

/**
 * A screen that shows the shared log buffer followed by the config text, with buttons to refresh
 * it and to request the remote config.
 */
public class LogConfigActivity extends BaseActivity implements  View.OnClickListener{
    public TextView logTextView;
    public Button refreshLogButton;
    public Button fetchConfigButton;
    public LogConfigActivity() {
    }
    @Override
    public final void prepareBack(){

    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The shared builder is emptied on back press and also when the screen is created, so a
        // new visit never shows the logs of an earlier one.
        BibleConfigStore.logBuilder.setLength(0);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_log_show_refresh:
                BibleConfigStore.appendLogs(this);
                BibleConfigStore.buildConfigText();
                // The separator and the config text are appended to a copy, so the shared logBuilder
                // keeps only the logs and each refresh shows the config text once.
                this.logTextView.setText(new StringBuilder(BibleConfigStore.logBuilder).append("\r\n\r\n").append(BibleConfigStore.configText));
                break;
            case R.id.tv_log_show_fetch_config:
                // The text view is not updated after the request; the fetched values show only
                // after Refresh.
                Toast.makeText(this, R.string.tips_remote_config_fetching, Toast.LENGTH_SHORT).show();
                PrefRemote.requestRemoteConfig(this);
                break;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bible_log_show);
        AppUtils.setStatusBarColor(this,getResources().getColor(R.color.color_1A1D48),true);
        logTextView = findViewById(R.id.tv_log_show_log);
        refreshLogButton = findViewById(R.id.tv_log_show_refresh);
        fetchConfigButton = findViewById(R.id.tv_log_show_fetch_config);
        refreshLogButton.setOnClickListener(this);
        fetchConfigButton.setOnClickListener(this);
        BibleConfigStore.logBuilder.setLength(0);
        BibleConfigStore.appendLogs(this);
        BibleConfigStore.buildConfigText();
        this.logTextView.setText(new StringBuilder(BibleConfigStore.logBuilder).append("\r\n\r\n").append(BibleConfigStore.configText));
    }
}

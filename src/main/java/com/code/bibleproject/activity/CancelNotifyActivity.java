package com.code.bibleproject.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import analytics.Analytics;

/**
 * Target of the close button of a daily notification: removes the notification named by
 * Key_Cancel_Src (10002 to 10010) and closes at once, showing nothing.
 */
public class CancelNotifyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int notifyId = getIntent().getIntExtra("Key_Cancel_Src", 0);
        if (notifyId != 0) {
            NotificationManagerCompat.from(this).cancel(null, notifyId);
            Bundle bundle = new Bundle();
            bundle.putInt("nt_id", notifyId);
            Analytics.logEvent(this, "CL_NT", bundle);
        }
        finish();
    }
}

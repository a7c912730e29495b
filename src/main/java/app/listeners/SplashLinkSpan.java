/*
 * Clickable text span for the splash screen's legal links: mode 0 starts the policy activity and
 * any other mode starts the terms of service activity, each from the splash activity.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.PolicyActivity;
import com.code.bibleproject.activity.SplashActivity;
import com.code.bibleproject.activity.TermsServiceActivity;

/**
 * Common Span for SplashActivity
 */
public final class SplashLinkSpan extends ClickableSpan {
    public final int mode;
    public final SplashActivity activity;

    public SplashLinkSpan(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: // Policy
            {
                Intent intent = new Intent(activity, PolicyActivity.class);
                activity.startActivity(intent);
            }
            break;

            default: // Terms
            {
                Intent intent2 = new Intent(activity, TermsServiceActivity.class);
                activity.startActivity(intent2);
            }
            break;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Both modes draw the link in the darkerBlack color. Because the superclass
        // updateDrawState is not called, ClickableSpan's default link color and underline are not
        // applied.
        switch (this.mode) {
            case 0: // Policy
                ds.setColor(activity.getResources().getColor(R.color.darkerBlack));
                break;
            default: // Terms
                ds.setColor(activity.getResources().getColor(R.color.darkerBlack));
                break;
        }
    }
}

/*
 * Clickable text span that opens AdditionalInformationActivity from its hosting BaseActivity; the
 * action number only changes the link colour.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.AdditionalInformationActivity;

public final class LinkSpan extends ClickableSpan
{
    public final int action;
    public final BaseActivity activity;

    public LinkSpan(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Opens the additional information screen
    @Override
    public final void onClick(View view)
    {
        // Action plays no part here: every value, including 0, starts the same screen.
        switch (action) {
            case 0:
            default: {
                BaseActivity ctx = activity;
                Intent intent = new Intent(ctx, AdditionalInformationActivity.class);
                ctx.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds)
    {
        switch (action) {
            case 0: {
                // super applies ClickableSpan's link styling, including the underline, before the
                // colour is replaced; action 0 gets a fixed colour literal and every other action
                // gets the theme_accent resource.
                super.updateDrawState(ds);
                ds.setColor(-1);
                return;
            }
            default: {
                super.updateDrawState(ds);
                ds.setColor(this.activity.getResources().getColor(R.color.theme_accent));
                return;
            }
        }
    }
}

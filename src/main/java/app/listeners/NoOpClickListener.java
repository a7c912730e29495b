/*
 * Click listener that does nothing with any click it receives.
 */
package app.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {//NO-OP
    }
}

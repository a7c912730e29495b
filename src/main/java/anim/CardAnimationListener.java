package anim;

import android.view.View;

import dialog.StringCallbackAlt;
import ui.AnimationCallback;

/**
 * Start of the exchange success card's animation: the card and its OK button show.
 */
public final class CardAnimationListener implements AnimationCallback {
    public final StringCallbackAlt holder;

    public CardAnimationListener(StringCallbackAlt holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.cardView.setVisibility(View.VISIBLE);
        holder.okButton.setVisibility(View.VISIBLE);
    }
}

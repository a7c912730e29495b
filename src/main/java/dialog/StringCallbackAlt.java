package dialog;

import android.app.Activity;
import android.view.View;

import app.listeners.ExchangeShopAction;

/**
 * Views of the exchange shop's success overlay, filled by ExchangeShopActivity.showExchangeSuccess;
 * closeAction runs when the overlay is closed.
 */
public final class StringCallbackAlt {
    public Activity activity;
    public View rootView;
    public View titleView;
    public View resultView;
    public View failureImage;
    public View contentView;
    public View cardView;
    public View inviteTextView;
    public View inviteLinkView;
    public View okButton;
    public ExchangeShopAction closeAction;
}

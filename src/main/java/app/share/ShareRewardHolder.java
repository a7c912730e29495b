package app.share;

import app.ads.VoidCallback;

/**
 * The views of the chat reward popup while it shows a granted number of chats.
 */
public final class ShareRewardHolder {
    public Object rootView;
    public Object countView;
    public Object context;
    public Object popupTitle;
    public Object popupDescription;
    public Object popupTsRoundImg;
    public Object popupTsRoundNext;
    public Object popupTsFire;
    /** Run once the popup has closed; may be null. */
    public VoidCallback callback;
}

/*
 * Holds a banner placement's host activity, unit ID and the callbacks BannerAdListener fires on
 * load, failure, display and click; subclasses build and destroy the ad view.
 */
package app.ads;

import android.view.ViewGroup;

import app.ads.loaders.BibleAppHelper;
import app.ads.loaders.BillingCallback;
import app.ads.loaders.DisplayedListener;
import app.listeners.AdLoadedListener;
import com.code.bibleproject.activity.QuizActivity;

public abstract class BannerAdSlot {
    public QuizActivity activity;
    public String adUnitId = "";
    public QuizAdCallback loadFailedListener;
    public AdLoadedListener loadedCallback;
    public DisplayedListener displayedCallback;
    public BillingCallback clickedCallback;
    public abstract BannerAdSlot createView(QuizActivity quizActivity, ViewGroup adContainer);
    public abstract void destroy();
    /**
     * BannerAdListener reads this holder's value as the slot whose callbacks it fires.
     */
    public BibleAppHelper holder;
    public BibleAppHelper pendingHolder;
}

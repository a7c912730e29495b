/*
 * Click listener for the prayers screen: mode 0 applies the chosen mood's icon, hides the mood
 * panel and resets the native ad slot if one exists, while any other mode shows the mood panel.
 */
package app.listeners;

import android.view.View;

import app.util.AppHelper;
import app.ads.NativeAdSlot;

import com.code.bibleproject.activity.MyPrayersActivity;

public final class MyPrayersClickListener implements View.OnClickListener {

    private final int mode;
    private final MyPrayersActivity activity;

    public MyPrayersClickListener(MyPrayersActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override

    public final void onClick(View v) {

        switch (mode) {

            case 0:

                MyPrayersActivity _this = activity;
                // moodId indexes AppHelper.iconResIds, so it must stay within that array's bounds.
                _this.moodImage.setImageResource(AppHelper.iconResIds[_this.moodId]);
                // INVISIBLE keeps the panel's space in the layout, unlike GONE.
                _this.moodPanel.setVisibility(View.INVISIBLE);
                NativeAdSlot adLoader = _this.adLoader;
                if(adLoader != null) {
                    adLoader.reset();
                }
                break;

            default:
                activity.moodPanel.setVisibility(View.VISIBLE);
                break;
        }
    }
}

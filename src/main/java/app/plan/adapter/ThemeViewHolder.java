/*
 * Caches a theme row's views for ThemeAdapter: the clickable row, the theme title, and for each of
 * three cards its container, rounded picture, title, detail and button.
 */
package app.plan.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.code.bibleproject.customView.RadiusImageView;

final public class ThemeViewHolder {
    /**
     * Receives the row-wide click listener, separate from the three card listeners.
     */
    public LinearLayout itemRow;
    public TextView titleText;
    public LinearLayout firstCard;
    public RadiusImageView firstPicture;
    public TextView firstTitle;
    public TextView firstDetail;
    public Button firstButton;
    public LinearLayout secondCard;
    public RadiusImageView secondPicture;
    public TextView secondTitle;
    public TextView secondDetail;
    public Button secondButton;
    public LinearLayout thirdCard;
    public RadiusImageView thirdPicture;
    public TextView thirdTitle;
    public TextView thirdDetail;
    public Button thirdButton;
}

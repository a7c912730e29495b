/*
 * Dispatches one click to one of several behaviours chosen by kind. owner and payload hold
 * whatever objects that behaviour casts them to. Adapters build one instance per bound view, so
 * the objects they pass must match the kind; a wrong pairing throws ClassCastException only when
 * the view is tapped. Depending on kind, a branch fills the jigsaw preview panel, dismisses a
 * dialog and logs the click, marks one option in a selectable list, launches a dated devotion or
 * prayer screen from a favorites tab, or flips a stored favorite flag and its icon.
 */
package app.plan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import app.favorite.DevotionFavoriteHolder;
import app.favorites.ThirdTabFragment;
import app.favorite.FavoriteAdapter;
import app.favorite.MorningFavoriteHolder;
import app.favorites.FirstTabFragment;
import app.favorite.NightFavoriteHolder;
import app.favorites.SecondTabFragment;
import app.jigsaw.JigsawPreview;
import app.select.SelectableAdapter;
import app.select.model.SelectableItem;

import chat.dialog.ResendDialog;
import chat.request.RequestIndex;

import com.code.bibleproject.activity.CollectionActivity;
import com.code.bibleproject.activity.DailyDevotionActivity;
import com.code.bibleproject.activity.MorningAndNightPrayerActivity;
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.quiz.jigsaw.JigsawBg;

import java.util.Iterator;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value other than 0 to 9 falls to the default branch,
     * which reads payload as a NightFavoriteHolder.
     */
    public final int kind;
    /**
     * Object whose fields the branch reads: an adapter, the request owner or a favorite item,
     * depending on kind.
     */
    public final Object owner;
    /**
     * The tapped item, dialog or holder; the holder-first constructor stores its ViewHolder here.
     */
    public final Object payload;

    // Kinds:
    // 0 = show the picked jigsaw background in the collection panel (CollectionPlanAdapter)
    // 1 = dismiss the dialog and log the click
    // 2, 3, 4 = select one option and refresh the list
    // 5 = open a favorite daily devotion
    // 6 = toggle a daily devotion favorite
    // 7, 9 = open a favorite prayer
    // 8, default = toggle a prayer favorite
    public ActionClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // The adapter's host must be the collection screen, because the preview panel is
                // read from it.
                CollectionPlanAdapter adapter = (CollectionPlanAdapter) owner;
                JigsawPreview panel = ((CollectionActivity) adapter.host).jigsawPreview;
                ImageView imageView = panel.previewImage;
                JigsawBg bg = (JigsawBg) payload;
                // The background loads its own image into the preview view, and its title and
                // description are copied before the panel is made visible.
                bg.setImageView(imageView);
                panel.nameText.setText(bg.title);
                panel.descText.setText(bg.description);
                ((View) panel.panel).setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                ResendDialog dialog = (ResendDialog) payload;
                dialog.dismiss();
                // The dialog is dismissed before the click event is logged with the request
                // owner's context.
                Analytics.logEvent(((RequestIndex) owner).context, "CR_B_Cl", null);
                break;
            }
            case 2: {
                SelectableAdapter dialogAdapter = (SelectableAdapter) owner;
                // Every option's flag is cleared before the tapped one is set, so exactly one
                // option stays selected. notifyDataSetChanged rebinds all rows, so the old
                // selection is redrawn too.
                Iterator optionIterator = dialogAdapter.options.iterator();

                while(optionIterator.hasNext()) {
                    ((SelectableItem)optionIterator.next()).selected = false;
                }

                ((SelectableItem)payload).selected = true;
                dialogAdapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                SelectableAdapter themeAdapter = (SelectableAdapter) owner;
                // Applies the same single-selection rule as kind 2 to this adapter's options.
                Iterator optionIterator = themeAdapter.options.iterator();

                while(optionIterator.hasNext()) {
                    ((SelectableItem)optionIterator.next()).selected = false;
                }

                ((SelectableItem)payload).selected = true;
                themeAdapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                SelectableAdapter fontAdapter = (SelectableAdapter) owner;
                // Applies the same single-selection rule again to this adapter's options.
                Iterator optionIterator = fontAdapter.options.iterator();

                while(optionIterator.hasNext()) {
                    ((SelectableItem)optionIterator.next()).selected = false;
                }

                ((SelectableItem)payload).selected = true;
                fontAdapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                // The date parts become extras so the devotion screen opens on that day; the
                // entry-source extra marks the favorites list as the origin.
                ConfDevotionItem devotionItem = (ConfDevotionItem)payload;
                int year = devotionItem.getYear();
                int month = devotionItem.getMonth();
                int day = devotionItem.getDay();
                // The favorites adapter's page must be the third-tab fragment for this cast to
                // succeed.
                Context context = ((ThirdTabFragment)((FavoriteAdapter)owner).page).context;
                Intent intent = new Intent(context, (Class)DailyDevotionActivity.class);
                intent.putExtra("DATE_YEAR", year);
                intent.putExtra("DATE_MONTH", month);
                intent.putExtra("DATE_DAY", day);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Favorite");
                context.startActivity(intent);
                break;
            }
            case 6: {
                DevotionFavoriteHolder devotionHolder = (DevotionFavoriteHolder) payload;
                ConfDevotionItem devotionItem = (ConfDevotionItem) owner;
                // Icon and stored flag are switched to the opposite state, and only then is the
                // holder's flag flipped, so the next tap reverses it. For example, a holder at
                // true gets the first icon, false is stored, and the holder ends at false.
                if (devotionHolder.isFavorite) {
                    devotionHolder.favoriteIcon.setImageResource(2131231606);
                    DevotionHelper.setDailyDevotionItem_IsFavorite(devotionItem, false);
                } else {
                    devotionHolder.favoriteIcon.setImageResource(2131231876);
                    DevotionHelper.setDailyDevotionItem_IsFavorite(devotionItem, true);
                }

                devotionHolder.isFavorite = !devotionHolder.isFavorite;
                break;
            }
            case 7: {
                // Opens the prayer screen for the item's date with true as the fourth argument;
                // kind 9 passes false from the second-tab fragment.
                Context morningContext = ((FirstTabFragment)((FavoriteAdapter)owner).page).context;
                ConfPrayerItem morningItem = (ConfPrayerItem)payload;
                MorningAndNightPrayerActivity.start2(morningContext, morningItem.year, morningItem.month, morningItem.day, true, "Value_Enter_From_Favorite");
                break;
            }
            case 8: {
                MorningFavoriteHolder prayerHolder8 = (MorningFavoriteHolder) payload;
                ConfPrayerItem prayerItem = (ConfPrayerItem) owner;
                // Same toggle as kind 6, but the prayer is keyed by year, month and day, with true
                // as the last argument; the default branch passes false.
                if (prayerHolder8.isFavorite) {
                    prayerHolder8.favoriteIcon.setImageResource(2131231606);
                    MNPrayerHelper.setConfPrayerItem_IsFavorite(prayerItem.year, prayerItem.month, prayerItem.day, false, true);
                } else {
                    prayerHolder8.favoriteIcon.setImageResource(2131231876);
                    MNPrayerHelper.setConfPrayerItem_IsFavorite(prayerItem.year, prayerItem.month, prayerItem.day, true, true);
                }

                prayerHolder8.isFavorite = !prayerHolder8.isFavorite;
                break;
            }
            case 9: {
                Context nightContext = ((SecondTabFragment)((FavoriteAdapter)owner).page).context;
                ConfPrayerItem nightItem = (ConfPrayerItem)payload;
                MorningAndNightPrayerActivity.start2(nightContext, nightItem.year, nightItem.month, nightItem.day, false, "Value_Enter_From_Favorite");
                break;
            }
            default: {
                // Every kind not matched above lands here, so payload must be a
                // NightFavoriteHolder and owner a ConfPrayerItem.
                NightFavoriteHolder prayerHolder = (NightFavoriteHolder) payload;
                ConfPrayerItem prayerItem = (ConfPrayerItem) owner;
                if (prayerHolder.isFavorite) {
                    prayerHolder.favoriteIcon.setImageResource(2131231606);
                    MNPrayerHelper.setConfPrayerItem_IsFavorite(prayerItem.year, prayerItem.month, prayerItem.day, false, false);
                } else {
                    prayerHolder.favoriteIcon.setImageResource(2131231876);
                    MNPrayerHelper.setConfPrayerItem_IsFavorite(prayerItem.year, prayerItem.month, prayerItem.day, true, false);
                }

                prayerHolder.isFavorite = !prayerHolder.isFavorite;
            }
        }

    }

    /**
     * Alternate constructor with the holder first and kind last. It stores the holder as payload,
     * which fits the toggle kinds that read payload as a holder.
     */
    public ActionClickListener(RecyclerView.ViewHolder holder, Object owner, int kind) {
        this.kind = kind;
        this.payload = holder;
        this.owner = owner;
    }
}

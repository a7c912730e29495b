/*
 * Supplies list rows in one of two modes chosen by the constructor. In mode 0, each row shows a
 * ThemeEntity's name and up to three plan cards resolved through PlanRepository.findPlan, and
 * cards without a plan are hidden. Tapping a card opens the plan through ThemePlanClickListener,
 * while tapping the row goes to ItemClickListener. In mode 1, the same themes list holds PlanEntry
 * objects, context must be a ShowAllPlansActivity, and each row binds one plan with
 * AllPlansClickListener. Both modes load pictures with Glide scaled by pictureRatio and choose
 * detail text by PlanProgress state.
 */
package app.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ads.ItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.ShowAllPlansActivity;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.ThemeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import image.ImageOptions;
import progress.PlanProgress;
import repository.PlanRepository;

// type 0 lists themes with up to three plans each, type 1 lists plans for ShowAllPlansActivity.
final public class ThemeAdapter extends BaseAdapter {
    /**
     * Set only by whichever constructor runs: 0 for the theme rows, 1 for the plain plan rows.
     */
    public final int type;
    /**
     * Holds ThemeEntity elements in mode 0 and PlanEntry elements in mode 1; the no-argument
     * constructor leaves it null, so it must be assigned before the list reads the count.
     */
    public ArrayList themes;
    /**
     * Passed to Glide's sizeMultiplier, which scales the loaded image against its target size;
     * with 0.5, a 400 by 200 slot loads at 200 by 100. The no-argument constructor leaves it at
     * the float default 0.0f.
     */
    public float pictureRatio;
    /**
     * Used for inflation, Glide and starting activities; mode 1 casts it to ShowAllPlansActivity,
     * and ThemePlanClickListener reads it to launch the plan screen.
     */
    public Context context;

    /**
     * Mode 1 constructor: themes, context and pictureRatio are not set here, so the caller fills
     * them in before the list is shown.
     */
    public ThemeAdapter() {
        type = 1;
    }

    /**
     * Mode 0 constructor fixes the picture scale at 0.5 and keeps a reference to the given list,
     * so later changes to that list appear once the adapter is notified.
     */
    public ThemeAdapter(Context context, ArrayList themes) {
        type = 0;
        pictureRatio = 0.5f;
        this.context = context;
        this.themes = themes;
    }


    @Override
    public int getCount() {
        // Both modes count the shared themes list, so rows equal the number of themes in mode 0 or
        // plans in mode 1.
        switch (type) {
            case 0:
                return themes.size();
            default:
                return themes.size();
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the raw element: a ThemeEntity in mode 0, a PlanEntry in mode 1.
        switch (type) {
            case 0:
                return themes.get(i);
            default:
                return themes.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        switch (type) {
            case 0:
                return i;
            default:
                return i;
        }
    }

    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {
        switch (type) {
            case 0:
                View view = v;
                ThemeViewHolder viewHolder;
                PlanEntry firstPlan;
                PlanEntry secondPlan;
                PlanEntry thirdPlan;
                Context context = this.context;
                // Each of the three cards is a sub-layout that reuses the same child ids, so the
                // picture, title, detail and button lookups go through the card view rather than
                // the row.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.theme_plan_row, viewGroup, false);
                    viewHolder = new ThemeViewHolder();
                    viewHolder.itemRow = view.findViewById(R.id.item_row);
                    viewHolder.titleText = view.findViewById(R.id.theme_title);
                    viewHolder.firstCard = view.findViewById(R.id.item_first);
                    viewHolder.firstPicture = viewHolder.firstCard.findViewById(R.id.plan_picture);
                    viewHolder.firstTitle = viewHolder.firstCard.findViewById(R.id.plan_title);
                    viewHolder.firstDetail = viewHolder.firstCard.findViewById(R.id.plan_detail);
                    viewHolder.firstButton = viewHolder.firstCard.findViewById(R.id.item_click_button);
                    viewHolder.secondCard = view.findViewById(R.id.item_second);
                    viewHolder.secondPicture = viewHolder.secondCard.findViewById(R.id.plan_picture);
                    viewHolder.secondTitle = viewHolder.secondCard.findViewById(R.id.plan_title);
                    viewHolder.secondDetail = viewHolder.secondCard.findViewById(R.id.plan_detail);
                    viewHolder.secondButton = viewHolder.secondCard.findViewById(R.id.item_click_button);
                    viewHolder.thirdCard = view.findViewById(R.id.item_third);
                    viewHolder.thirdPicture = viewHolder.thirdCard.findViewById(R.id.plan_picture);
                    viewHolder.thirdTitle = viewHolder.thirdCard.findViewById(R.id.plan_title);
                    viewHolder.thirdDetail = viewHolder.thirdCard.findViewById(R.id.plan_detail);
                    viewHolder.thirdButton = viewHolder.thirdCard.findViewById(R.id.item_click_button);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ThemeViewHolder) view.getTag();
                }
                ThemeEntity item = (ThemeEntity) themes.get(position);
                List<Integer> themePlans = item.getThemePlans();
                // Only the first three plan ids are used: a theme with ids [7, 9, 12, 15] shows
                // plans 7, 9 and 12, one with [7] shows a single card, and an empty list shows
                // none. A null result from findPlan hides that card in the same way as a missing
                // id.
                if (themePlans.size() > 2) {
                    firstPlan = PlanRepository.findPlan(themePlans.get(0));
                    secondPlan = PlanRepository.findPlan(themePlans.get(1));
                    thirdPlan = PlanRepository.findPlan(themePlans.get(2));
                } else if (themePlans.size() == 2) {
                    firstPlan = PlanRepository.findPlan(themePlans.get(0));
                    secondPlan = PlanRepository.findPlan(themePlans.get(1));
                    thirdPlan = null;
                } else if (themePlans.size() == 1) {
                    firstPlan = PlanRepository.findPlan(themePlans.get(0));
                    secondPlan = null;
                    thirdPlan = null;
                } else {
                    firstPlan = null;
                    secondPlan = null;
                    thirdPlan = null;
                }
                viewHolder.titleText.setText(item.getThemeName());
                // One scale factor is read once and shared by all three card requests.
                float f = this.pictureRatio;
                // The card is set back to VISIBLE because a recycled row may have hidden it for an
                // earlier theme that had fewer plans.
                if (firstPlan != null) {
                    viewHolder.firstCard.setVisibility(View.VISIBLE);
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                            .load("decode:" + firstPlan.getPicture())
                            .sizeMultiplier(f)
                            .placeholder(R.drawable.bible2))
                            .error(R.drawable.bible2);
                    ImageOptions transition = new ImageOptions();
                    transition.applyDefaults();
                    request.apply(transition).into(viewHolder.firstPicture);
                    viewHolder.firstTitle.setText(firstPlan.getTitle());
                    HashMap planMap = PlanRepository.planMap;
                    // Started plans show getStartedDetail text built with the context; all others
                    // show the plain getDetail text.
                    if (PlanProgress.isStarted(firstPlan.getId()))
                        viewHolder.firstDetail.setText(PlanRepository.getStartedDetail(firstPlan.getId(), context));
                    else
                        viewHolder.firstDetail.setText(PlanRepository.getDetail(firstPlan.getId()));
                    // The card tap uses an even mode and the button an odd mode;
                    // ThemePlanClickListener adds the i_u_t_m_p extra only for the odd ones.
                    viewHolder.firstCard.setOnClickListener(new ThemePlanClickListener(this, firstPlan, 0));
                    viewHolder.firstButton.setOnClickListener(new ThemePlanClickListener(this, firstPlan, 1));
                } else viewHolder.firstCard.setVisibility(View.GONE);

                // Bound the same way as the first card, with listener modes 2 and 3.
                if (secondPlan != null) {
                    viewHolder.secondCard.setVisibility(View.VISIBLE);
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                            .load("decode:" + secondPlan.getPicture())
                            .sizeMultiplier(f)
                            .placeholder(R.drawable.bible2))
                            .error(R.drawable.bible2);
                    ImageOptions transition = new ImageOptions();
                    transition.applyDefaults();
                    request.apply(transition).into(viewHolder.secondPicture);
                    viewHolder.secondTitle.setText(secondPlan.getTitle());
                    HashMap planMap = PlanRepository.planMap;
                    if (PlanProgress.isStarted(secondPlan.getId()))
                        viewHolder.secondDetail.setText(PlanRepository.getStartedDetail(secondPlan.getId(), context));
                    else
                        viewHolder.secondDetail.setText(PlanRepository.getDetail(secondPlan.getId()));
                    viewHolder.secondCard.setOnClickListener(new ThemePlanClickListener(this, secondPlan, 2));
                    viewHolder.secondButton.setOnClickListener(new ThemePlanClickListener(this, secondPlan, 3));
                } else viewHolder.secondCard.setVisibility(View.GONE);

                // Bound the same way again, with modes 4 and 5; mode 5 lands in the listener's
                // default branch.
                if (thirdPlan != null) {
                    viewHolder.thirdCard.setVisibility(View.VISIBLE);
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                            .load("decode:" + thirdPlan.getPicture())
                            .sizeMultiplier(f)
                            .placeholder(R.drawable.bible2))
                            .error(R.drawable.bible2);
                    ImageOptions transition = new ImageOptions();
                    transition.applyDefaults();
                    request.apply(transition).into(viewHolder.thirdPicture);
                    viewHolder.thirdTitle.setText(thirdPlan.getTitle());
                    HashMap planMap = PlanRepository.planMap;
                    if (PlanProgress.isStarted(thirdPlan.getId()))
                        viewHolder.thirdDetail.setText(PlanRepository.getStartedDetail(thirdPlan.getId(), context));
                    else
                        viewHolder.thirdDetail.setText(PlanRepository.getDetail(thirdPlan.getId()));
                    viewHolder.thirdCard.setOnClickListener(new ThemePlanClickListener(this, thirdPlan, 4));
                    viewHolder.thirdButton.setOnClickListener(new ThemePlanClickListener(this, thirdPlan, 5));
                } else viewHolder.thirdCard.setVisibility(View.GONE);
                // The whole row gets its own ItemClickListener with code 2 and the ThemeEntity,
                // separate from the card listeners.
                viewHolder.itemRow.setOnClickListener(new ItemClickListener(2, this, item));
                return view;
            default:
                View view3 = v;
                ItemHolder itemHolder;
                // Any context other than ShowAllPlansActivity throws ClassCastException here,
                // before the row is built.
                ShowAllPlansActivity act = (ShowAllPlansActivity) this.context;
                if (view3 == null) {
                    view3 = LayoutInflater.from(act).inflate(R.layout.plan_row_layout_theme, viewGroup, false);
                    itemHolder = new ItemHolder();
                    itemHolder.image = view3.findViewById(R.id.plan_picture);
                    itemHolder.title = view3.findViewById(R.id.plan_title);
                    itemHolder.subtitle = view3.findViewById(R.id.plan_detail);
                    itemHolder.button = view3.findViewById(R.id.item_click_button);
                    view3.setTag(itemHolder);
                } else {
                    itemHolder = (ItemHolder) view3.getTag();
                }
                // In this mode the themes list is read as PlanEntry objects, so it must not hold
                // ThemeEntity items.
                PlanEntry plan = (PlanEntry) themes.get(position);
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(act)
                        .load("decode:" + plan.getPicture())
                        .sizeMultiplier(this.pictureRatio)
                        .placeholder(R.drawable.bible2))
                        .error(R.drawable.bible2);
                ImageOptions transition = new ImageOptions();
                transition.applyDefaults();
                // Uses the same placeholder, error drawable and default options as the theme
                // cards, scaled by pictureRatio.
                request.apply(transition).into(itemHolder.image);
                itemHolder.title.setText(plan.getTitle());
                HashMap planMap = PlanRepository.planMap;
                if (PlanProgress.isStarted(plan.getId()))
                    itemHolder.subtitle.setText(PlanRepository.getStartedDetail(plan.getId(), act));
                else
                    itemHolder.subtitle.setText(PlanRepository.getDetail(plan.getId()));
                // The row uses AllPlansClickListener mode 0 and the button mode 1; both are
                // recreated on each bind so a recycled row points at the current plan.
                view3.setOnClickListener(new AllPlansClickListener(this, plan, 0));
                itemHolder.button.setOnClickListener(new AllPlansClickListener(this, plan, 1));
                return view3;
        }
    }
}

/*
 * Feeds a list widget with rows in one of two modes fixed at construction. Mode 0 draws each item
 * as a BibleEntity text row inside DailyPlanActivity. Any other mode draws each item as a
 * PlanEntry card inside FindMorePlanActivity. The caller must assign host and items before the
 * list asks for counts or views, and host must match the mode because getView casts it to that
 * activity. Plan cards load their picture through Glide, pick a detail line by PlanProgress state,
 * and attach PlanItemClickListener instances that open the plan screen.
 */
package app.plan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.DailyPlanActivity;
import com.code.bibleproject.activity.FindMorePlanActivity;
import com.code.bibleproject.bible.DB.BibleEntity;
import com.code.bibleproject.plan.entry.PlanEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import image.ImageOptions;
import progress.PlanProgress;
import repository.PlanRepository;

// type 0 lists verse rows for DailyPlanActivity, any other type lists plans for FindMorePlanActivity.
final public class PlanAdapter extends BaseAdapter {
    /**
     * Set once in the constructor with no setter, so one adapter instance serves one screen kind;
     * every override branches on it.
     */
    public final int type;
    /**
     * Cast in getView to DailyPlanActivity or FindMorePlanActivity depending on type, and read by
     * PlanItemClickListener when it starts activities.
     */
    public BaseActivity host;
    /**
     * Raw list holding BibleEntity elements in mode 0 and PlanEntry elements otherwise; it is null
     * until assigned, so getCount throws NullPointerException if the list renders first.
     */
    public List items;

    public PlanAdapter(int type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        // Both branches return the same size, but the non-zero branch casts to ArrayList and
        // throws ClassCastException for any other List implementation.
        switch (type) {
            case 0:
                return items.size();
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the raw element, a BibleEntity in mode 0 or a PlanEntry otherwise, with index
        // checks left to the list itself.
        switch (type) {
            case 0:
                return items.get(i);
            default:
                return ((ArrayList) items).get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions in every mode, and BaseAdapter's default hasStableIds of false
        // means the list does not tie them to an item.
        switch (type) {
            case 0:
                return i;
            default:
                return i;
        }
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        switch (type) {
            case 0:
                View view = v;
                FooterRowHolder footerRowHolder;
                String data = ((BibleEntity) items.get(i)).getText();
                // Only a fresh row is inflated and searched; a recycled view already carries its
                // holder as its tag, which avoids repeated findViewById calls while scrolling.
                if (view == null) {
                    view = LayoutInflater.from((DailyPlanActivity) host).inflate(R.layout.plan_row_footer, viewGroup, false);
                    footerRowHolder = new FooterRowHolder();
                    footerRowHolder.title = (TextView) view.findViewById(R.id.item_title);
                    footerRowHolder.container = (LinearLayout) view.findViewById(R.id.item_container);
                    view.setTag(footerRowHolder);
                } else {
                    footerRowHolder = (FooterRowHolder) view.getTag();
                }
                // trim drops surrounding whitespace from the stored text; a null from getText
                // would throw here.
                footerRowHolder.title.setText(data.trim());
                // The footer container stays hidden in this mode, so the row shows only the title
                // text.
                footerRowHolder.container.setVisibility(View.GONE);
                return view;
            default:
                View view2 = v;
                PlanViewHolder holder;
                FindMorePlanActivity fmp = ((FindMorePlanActivity) host);
                if (view2 == null) {
                    view2 = LayoutInflater.from(fmp).inflate(R.layout.plan_row_layout, viewGroup, false);
                    holder = new PlanViewHolder();
                    holder.picture = view2.findViewById(R.id.plan_picture);
                    holder.title = view2.findViewById(R.id.plan_title);
                    holder.detail = view2.findViewById(R.id.plan_detail);
                    holder.startArea = view2.findViewById(R.id.plan_container);
                    holder.joinButton = view2.findViewById(R.id.plan_button);
                    view2.setTag(holder);
                } else {
                    holder = (PlanViewHolder) view2.getTag();
                }
                PlanEntry entry = (PlanEntry) ((ArrayList) items).get(i);
                // While loading, the placeholder shows bible2, and the error drawable falls back
                // to the same image; the casts restore the RequestBuilder type lost by the raw
                // chained calls.
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(fmp)
                        .load("decode:" + entry.getPicture())
                        .placeholder(R.drawable.bible2))
                        .error(R.drawable.bible2);
                // Default image options are applied before the request is bound to the row's
                // picture view.
                ImageOptions transition = new ImageOptions();
                transition.applyDefaults();
                request.apply(transition).into(holder.picture);
                HashMap planMap = PlanRepository.planMap;
                // Started plans get a detail string from getStartedDetail, which also needs the
                // activity; other plans get the plain getDetail text.
                if (PlanProgress.isStarted(entry.getId()))
                    holder.detail.setText(PlanRepository.getStartedDetail(entry.getId(), fmp));
                else
                    holder.detail.setText(PlanRepository.getDetail(entry.getId()));
                holder.title.setText(entry.getTitle());
                // Listeners are rebuilt on every bind so a recycled row never keeps the previous
                // entry: mode 0 for the start area, mode 1 for the join button.
                holder.startArea.setOnClickListener(new PlanItemClickListener(this, entry, 0));
                holder.joinButton.setOnClickListener(new PlanItemClickListener(this, entry, 1));
                return view2;
        }
    }

}

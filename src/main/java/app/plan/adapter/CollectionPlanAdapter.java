/*
 * Feeds a RecyclerView in one of two modes fixed at construction: a grid of jigsaw backgrounds, or
 * the day-by-day rows of a reading plan. host and data must be set before the list binds, and
 * their types must match the mode: a CollectionActivity with a List of JigsawBg, or a
 * StartPlanActivity with a PlanEntry. Plan rows compare each position with the plan's current day
 * from PlanRepository. That comparison decides the row's icon, highlight, action button and
 * whether the row opens the day's reading.
 */
package app.plan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ItemClickListener;

import app.listeners.BaseActivity;

import repository.PlanRepository;

import app.adformat.AdFormat;

import com.code.bibleproject.activity.CollectionActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.customView.RadiusImageView;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.PlanItem;
import com.code.bibleproject.plan.entry.PlanItemContent;
import com.code.bibleproject.plan.entry.VerseContent;
import com.code.bibleproject.quiz.jigsaw.JigsawBg;

import java.util.List;

//Kinds: 0 = collection grid, default = daily plan rows.
public final class CollectionPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The screen the adapter works in; each mode casts it to its own concrete activity.
     */
    public BaseActivity host;
    /**
     * A List of JigsawBg for kind 0, a PlanEntry for every other kind.
     */
    public Object data;
    public final int kind;

    public CollectionPlanAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        switch (kind) {
            case 0:
                return ((List) data).size();
            default:
                return ((PlanEntry) data).getPlanData().size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0: {
                CollectionHolder collectionHolder = (CollectionHolder) holder;
                JigsawBg bg = (JigsawBg) ((List) data).get(position);
                bg.setImageView(collectionHolder.image);
                collectionHolder.title.setText(bg.title);
                collectionHolder.itemView.setClipToOutline(true);
                // Tapping a cell shows that background in the activity's preview panel through
                // ActionClickListener kind 0.
                collectionHolder.itemView.setOnClickListener(new ActionClickListener(0, this, bg));
                return;
            }
            default: {
                PlanItemHolder planHolder = (PlanItemHolder) holder;
                PlanEntry planEntry = (PlanEntry) data;
                PlanItem item = planEntry.getPlanData().get(position);
                int chapterCategory = item.getChapterCategory();
                List<PlanItemContent> planItemContentList = item.getPlanItemContentList();
                // A day whose content list is empty gets no updates here, so its recycled views
                // keep whatever an earlier bind set.
                if (planItemContentList.size() > 0) {
                    // startIcon is hidden on the first row and endIcon on the last; a plan with a
                    // single day hides both.
                    if (position == 0) {
                        planHolder.startIcon.setVisibility(View.GONE);
                    } else {
                        planHolder.startIcon.setVisibility(View.VISIBLE);
                    }
                    int size = planEntry.getPlanData().size();
                    if (position == size - 1) {
                        planHolder.endIcon.setVisibility(View.GONE);
                    } else {
                        planHolder.endIcon.setVisibility(View.VISIBLE);
                    }
                    TextView titleText = planHolder.titleText;
                    StartPlanActivity activity = (StartPlanActivity) host;
                    // The title is a string resource followed by the day number, e.g. the resource
                    // text then 3 for day 3.
                    titleText.setText(activity.getResources().getString(2131886452) + item.getDay());
                    TextView detailText = planHolder.detailText;
                    // chapterCategory picks the detail line: 2 hides it, 1 shows the first
                    // content's book name and chapter, and 0 adds its first verse. For example,
                    // chapter 3 and verse 16 give "Book 3:16". Other values leave the detail line
                    // as it was.
                    if (chapterCategory == 2) {
                        detailText.setVisibility(View.GONE);
                    } else if (chapterCategory == 1) {
                        detailText.setVisibility(View.VISIBLE);
                        PlanItemContent content = planItemContentList.get(0);
                        detailText.setText(AdFormat.builderOf(ModelBible.getBookName(content.getBook()), " ")
                                .append(content.getChapter()).toString());
                    } else if (chapterCategory == 0) {
                        detailText.setVisibility(View.VISIBLE);
                        PlanItemContent content = planItemContentList.get(0);
                        String bookName = ModelBible.getBookName(content.getBook());
                        List<VerseContent> verseContentList = content.getVerseContentList();
                        detailText.setText(AdFormat.builderOf(bookName, " ").append(content.getChapter()).append(":")
                                .append(verseContentList.get(0).getVerse()).toString());
                    }
                    // Positions before the current day get the done icon, the current day is
                    // highlighted and shows the action button, and later days are plain. For
                    // example, with current day 2, rows 0 and 1 are done, row 2 is active, and row
                    // 3 onward is plain.
                    int currentDay = PlanRepository.getCurrentDay(planEntry.getId(), activity);
                    ImageView dayIcon = planHolder.dayIcon;
                    View actionButton = planHolder.actionButton;
                    if (position < currentDay) {
                        dayIcon.setImageResource(2131231329);
                        actionButton.setVisibility(View.GONE);
                        planHolder.itemView.setBackground(null);
                    } else if (position == PlanRepository.getCurrentDay(planEntry.getId(), activity)) {
                        dayIcon.setImageResource(2131231328);
                        planHolder.itemView.setBackground(activity.getDrawable(2131231316));
                        actionButton.setVisibility(View.VISIBLE);
                    } else {
                        dayIcon.setImageResource(2131231227);
                        actionButton.setVisibility(View.GONE);
                        planHolder.itemView.setBackground(null);
                    }
                    planHolder.itemView.setClipToOutline(true);
                    // Only days up to the current one can be opened
                    if (position <= PlanRepository.getCurrentDay(planEntry.getId(), activity)) {
                        // finished is true only for earlier days, which selects the finished or
                        // unfinished entry source that DailyPlanClickListener sends.
                        boolean finished = position < PlanRepository.getCurrentDay(planEntry.getId(), activity);
                        planHolder.itemView.setOnClickListener(new DailyPlanClickListener(this, item, finished));
                    } else {
                        // Cleared explicitly because a recycled row may still carry a listener
                        // from an earlier position.
                        planHolder.itemView.setOnClickListener(null);
                    }
                    // The action button gets a listener on every bind, even though it is visible
                    // only on the current day.
                    actionButton.setOnClickListener(new ItemClickListener(8, this, item));
                }
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0: {
                // Kind 0 inflates from the host activity, so host must already be a
                // CollectionActivity; other kinds inflate from the parent's context.
                View view = LayoutInflater.from((CollectionActivity) host).inflate(2131558593, parent, false);
                CollectionHolder collectionHolder = new CollectionHolder(view);
                // Views are looked up once here and cached in the holder, so binding needs no
                // findViewById.
                collectionHolder.image = (RadiusImageView) view.findViewById(2131362230);
                collectionHolder.title = (TextView) view.findViewById(2131362231);
                return collectionHolder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558600, parent, false);
                PlanItemHolder planHolder = new PlanItemHolder(view);
                planHolder.startIcon = (ImageView) view.findViewById(2131362340);
                planHolder.endIcon = (ImageView) view.findViewById(2131362339);
                planHolder.dayIcon = (ImageView) view.findViewById(2131362611);
                planHolder.titleText = (TextView) view.findViewById(2131362612);
                planHolder.detailText = (TextView) view.findViewById(2131362610);
                planHolder.actionButton = (Button) view.findViewById(2131362609);
                return planHolder;
            }
        }
    }
}

/*
 * Backs an ExpandableListView in DailyPlanActivity whose groups are PlanItemContent entries and
 * whose children are their VerseContent entries. Group headers are empty placeholder views, so
 * only child rows carry content. Mode 0 shows each child's stored verse text. Any other mode looks
 * the verse up through ModelBible by book, chapter and verse, adds a chapter:verse reference, and
 * attaches a ChatActionClickListener. In both modes a missing or empty verse collapses its group
 * through dailyActivity, so groups, activity and dailyActivity must be set before the list
 * renders.
 */
package app.plan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.DailyPlanActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.plan.entry.PlanItemContent;
import com.code.bibleproject.plan.entry.VerseContent;

import java.util.List;

import app.adformat.AdFormat;

public final class VerseExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Fixed at construction; every override branches on it, though only getChildView differs
     * between the branches.
     */
    public final int kind;
    /**
     * Its expandableList is collapsed whenever a child has no verse text.
     */
    public DailyPlanActivity dailyActivity;
    /**
     * Used only as the inflater context and as the context for the blank group views.
     */
    public DailyPlanActivity activity;
    /**
     * Raw list whose elements are cast to PlanItemContent by every override.
     */
    public List groups;


    public VerseExpandableAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getChild(int i, int i2) {
        switch (kind) {
            case 0:
                return ((PlanItemContent) groups.get(i)).getVerseContentList().get(i2);
            default:
                return ((PlanItemContent) groups.get(i)).getVerseContentList().get(i2);
        }
    }

    /**
     * Child ids are the child's position within its group, so the same id repeats across groups;
     * with hasStableIds false the list does not rely on them.
     */
    @Override
    public long getChildId(int i, int i2) {
        switch (kind) {
            case 0:
                return i2;
            default:
                return i2;
        }
    }

    @Override
    public View getChildView(int i, int i2, boolean b, View v, ViewGroup viewGroup) {
        switch (kind) {
            case 0:
                View view = v;
                VerseViewHolder holder;
                // Reads the child through getChild, so a bad group or child index fails there.
                String verseText = ((VerseContent) getChild(i, i2)).getVerseText();
                if (view == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.plan_row_footer, viewGroup, false);
                    holder = new VerseViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.item_title);
                    holder.container = (LinearLayout) view.findViewById(R.id.item_container);
                    view.setTag(holder);
                } else {
                    holder = (VerseViewHolder) view.getTag();
                }
                // An empty verse collapses the whole group rather than hiding one row; the
                // returned view's text is not updated in that case.
                if (verseText == null || verseText.isEmpty()) {
                    dailyActivity.expandableList.collapseGroup(i);
                } else {
                    holder.text.setText(verseText);
                    holder.container.setVisibility(View.GONE);
                }
                return view;
            default:
                View view4 = v;
                TitleRowHolder titleRowHolder;
                PlanItemContent planItem = (PlanItemContent) groups.get(i);
                VerseContent content = planItem.getVerseContentList().get(i2);
                if (view4 == null) {
                    view4 = LayoutInflater.from(activity).inflate(R.layout.plan_row_footer, viewGroup, false);
                    titleRowHolder = new TitleRowHolder();
                    titleRowHolder.title = (TextView) view4.findViewById(R.id.item_title);
                    titleRowHolder.subtitle = (TextView) view4.findViewById(R.id.item_text_detail);
                    titleRowHolder.container = (LinearLayout) view4.findViewById(R.id.item_container);
                    view4.setTag(titleRowHolder);
                } else {
                    titleRowHolder = (TitleRowHolder) view4.getTag();
                }
                // The shown text comes from ModelBible for the group's book and chapter and the
                // child's verse number, not from the VerseContent text.
                String value = ModelBible.getVerseValue(planItem.getBook(), planItem.getChapter(), content.getVerse());
                if (value == null || value.isEmpty()) {
                    dailyActivity.expandableList.collapseGroup(i);
                } else {
                    titleRowHolder.title.setText(value.trim());
                    // Builds the book name, a space, then chapter:verse, so chapter 3 verse 16
                    // gives the book name followed by 3:16.
                    titleRowHolder.subtitle.setText(AdFormat.concat(ModelBible.getBookName(planItem.getBook()), " ")
                            .append(planItem.getChapter()).append(":").append(content.getVerse()).toString());
                    // Mode 0 of the listener receives the group and child entries; only rows with
                    // text get it.
                    titleRowHolder.container.setOnClickListener(new ChatActionClickListener(this, planItem, content, 0));
                }
                return view4;
        }
    }

    @Override
    public int getChildrenCount(int i) {
        // Each group's child count is the size of its verse list, so an empty list yields a group
        // with no rows.
        switch (kind) {
            case 0:
                return ((PlanItemContent) groups.get(i)).getVerseContentList().size();
            default:
                return ((PlanItemContent) groups.get(i)).getVerseContentList().size();
        }
    }

    @Override
    public Object getGroup(int i) {
        switch (kind) {
            case 0:
                return groups.get(i);
            default:
                return groups.get(i);
        }
    }

    @Override
    public int getGroupCount() {
        switch (kind) {
            case 0:
                return groups.size();
            default:
                return groups.size();
        }
    }

    @Override
    public long getGroupId(int i) {
        switch (kind) {
            case 0:
                return i;
            default:
                return i;
        }
    }

    @Override
    public View getGroupView(final int i, boolean b, View view, ViewGroup viewGroup) {
        switch (kind) {
            case 0:
                // A new empty View is made on every call and the recycled view is ignored, so
                // headers never show content.
                return new View(activity);
            default:
                return new View(activity);
        }
    }

    @Override
    public boolean hasStableIds() {
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        // Children are never selectable, so in the lookup mode taps reach only the listener set on
        // each row's container.
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

}

package app.select;

import androidx.recyclerview.widget.RecyclerView;

import app.select.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of options of which one is selected; a tap (ActionClickListener kinds 2 to 4) clears
 * every option, selects the tapped one and redraws the list.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<SelectableItem> options = new ArrayList<>();
}

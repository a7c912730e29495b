/*
 * Scroll listener that keeps the image chooser's page counter and selected index in step with the
 * list. After each scroll it uses the first fully visible item and falls back to the first partly
 * visible one.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.activity.ImageChooseActivity;

public final class PageIndicatorScrollListener extends RecyclerView.OnScrollListener {

    private final ImageChooseActivity activity;
    private final LinearLayoutManager layoutManager;

    public PageIndicatorScrollListener(ImageChooseActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);
        
        LinearLayoutManager layoutManager = this.layoutManager;
        
        int firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        
        ImageChooseActivity activity = this.activity;
        
        // Example: with totalCount 10 and item 2 fully shown, the text becomes "3/10" and
        // selectedIndex becomes 2, so the counter is one-based while the index stays zero-based.
        if (firstCompletelyVisiblePosition != RecyclerView.NO_POSITION) {
            activity.countText.setText((firstCompletelyVisiblePosition + 1) + "/" + activity.totalCount);
            activity.selectedIndex = firstCompletelyVisiblePosition;
        }
        else if (firstVisiblePosition != RecyclerView.NO_POSITION){
            // If neither lookup finds an item, as with an empty list, the counter and selection
            // stay unchanged.
            activity.countText.setText((firstVisiblePosition + 1) + "/" + activity.totalCount);
            activity.selectedIndex = firstVisiblePosition;
        }
    }

}

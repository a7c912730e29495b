/*
 * Fills the Bible search box with the clicked string and submits it. items must hold Strings at
 * the adapter's positions. For action 0 the target is the BibleSearchActivity itself; for any
 * other action it is a Dispatcher whose target field holds the activity.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.ads.callbacks.Dispatcher;
import com.code.bibleproject.activity.BibleSearchActivity;

import java.util.ArrayList;

public final class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final ArrayList items;
    public final Object target;
    public final int action;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int action = this.action;
        Object target = this.target;
        ArrayList items = this.items;
        switch (action) {
            case 0:
                int searchType = BibleSearchActivity.searchType;
                BibleSearchActivity bibleSearchActivity = (BibleSearchActivity) target;
                // Passing true to setQuery submits the query right away, so the search runs
                // without the user pressing enter.
                bibleSearchActivity.searchView.setQuery((String) items.get(position), true);
                return;
            default:
                Dispatcher dispatcher = (Dispatcher) target;
                ((BibleSearchActivity) dispatcher.target).searchView.setQuery((String) items.get(position), true);
                return;
        }
    }

    public SearchItemClickListener(Object obj, ArrayList arrayList, int action) {
        this.action = action;
        this.target = obj;
        this.items = arrayList;
    }
}

/*
 * Shows the user's saved prayers in a RecyclerView with a search box, and swaps to an empty view
 * when there are none. Prayers come from AppCallbacks.getAllPrayers in onCreate and again on every
 * restart. Each load builds a fresh BookmarkHolder instead of updating the old adapter.
 * setEmptyState keeps the list, the search view and the empty view in step. The add-prayer control
 * hands off to MyPrayersActivity and closes this screen.
 */
package com.code.bibleproject.activity;

import font.PeerFactory;

import app.ads.applovin.AppCallbacks;

import app.listeners.BaseActivity;

import app.plan.adapter.BookmarkHolder;

import app.util2.AppUtils;

import app.ads.loaders.BibleAppHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.code.bibleproject.R;

import java.util.ArrayList;

public class MyPrayersCollectionActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView recyclerView;

    public SearchView searchView;
    public EditText searchInput;

    public View emptyView;
    public View backButton;
    /**
     * Raw list from the last load; it is replaced wholesale, never edited in place, and its size
     * decides the empty state.
     */
    public ArrayList prayers = new ArrayList<>();
    public BookmarkHolder adapter;
    /**
     * Kept from onCreate so onRestart can reload prayers without building a new AppCallbacks.
     */
    public AppCallbacks appCallbacks;

    /**
     * Builds a new adapter over the given list with the query handed to it, and drops the previous
     * adapter. onRestart passes an empty string, which shows the list with no search query.
     */
    public final void refreshList(String query, ArrayList filteredList) {
        adapter = new BookmarkHolder(this, filteredList, query);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The search view is hidden along with the list, so an empty collection shows only the empty
     * view and offers nothing to filter.
     */
    public final void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            super.onBackPressed();
        } else if (id == R.id.add_prayer_layout) {
            // MainActivity.viewPager is read as a static field and checked for null; when present,
            // it is moved to page 0 without a scroll animation.
            ViewPager2 pager = MainActivity.viewPager;
            if (pager != null) {
                pager.setCurrentItem(0, false);
            }
            Intent intent = new Intent(MyPrayersCollectionActivity.this, MyPrayersActivity.class);
            intent.putExtra("Key_Enter_From", "Value_Enter_From_My_Prayer_Collection");
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back from MyPrayersActivity
            // does not land here.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prayers_collection);
        appCallbacks = new AppCallbacks(this);
        prayers = appCallbacks.getAllPrayers();
        // The adapter is built from the loaded prayers before any views are looked up, and it is
        // attached only once recyclerView has been found.
        adapter = new BookmarkHolder(this, prayers, "");
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.orange), true);
        recyclerView = findViewById(R.id.prayers_recycler_view);
        backButton = findViewById(R.id.back);
        emptyView = findViewById(R.id.prayers_list_empty);
        searchView = findViewById(R.id.prayers_search_view);
        searchInput = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchInput.setTextColor(getResources().getColor(R.color.color_212121));
        searchInput.setTypeface(PeerFactory.getTypeface(R.font.roboto, getApplicationContext()));
        searchInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13ssp));
        // Dropping the search plate's background removes SearchView's default plate drawing behind
        // the query field.
        searchView.findViewById(androidx.appcompat.R.id.search_plate).setBackground(null);
        searchInput.setHintTextColor(getResources().getColor(R.color.color_BDBDBD));
        TextView titleText = findViewById(R.id.title);
        titleText.setText(R.string.my_prayers_text);
        backButton.setOnClickListener(this);
        findViewById(R.id.add_prayer_layout).setOnClickListener(this);
        recyclerView.setAdapter(adapter);

        boolean isEmpty = prayers.size() == 0;
        setEmptyState(isEmpty);

        searchView.setOnQueryTextListener(new BibleAppHelper(this, 11));
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Reloads on return from another activity, because prayers may have been added meanwhile.
        // The list is rebuilt with an empty query, and the search field is cleared to match.
        searchView.setQuery("", false);
        prayers = appCallbacks.getAllPrayers();
        boolean isEmpty = prayers.isEmpty();
        setEmptyState(isEmpty);
        refreshList("", prayers);
    }

    @Override
    public final void prepareBack() {

    }
}

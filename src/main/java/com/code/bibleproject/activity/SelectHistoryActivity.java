/*
 * Loads the select_history rows whose version matches the current Bible location setting, reverses
 * them and hands them to a SelectHistoryAdapter for the list. Clicks switch between normal and
 * delete modes through setEditMode: edit enters delete mode only when the adapter has data, and
 * delete returns to normal mode and then removes all entries through the adapter.
 */
package com.code.bibleproject.activity;

import locator.BibleLocator;
import locator.BibleLocation;

import app.listeners.BaseActivity;

import audio.AudioPrefs;
import app.util2.AppUtils;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.B_2;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.adapter.SelectHistoryAdapter;
import com.code.bibleproject.select_history_db.SelectHistoryDatabase_Impl;

import app.history.HistoryDbProvider;
import app.history.HistoryItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * "Selection History" screen: lists the saved selections of the current
 * Bible version, newest first.
 */
public class SelectHistoryActivity extends BaseActivity
      implements View.OnClickListener {

  public ListView historyList;
  public View backButton;
  public View editButton;
  public View deleteButton;
  /**
   * Refers to the same list the adapter is built with, in reversed query order.
   */
  public ArrayList historyItems;
  public SelectHistoryAdapter adapter;

  @Override
  public final void prepareBack() {}

  /**
   * 1001 shows normal icons and hides the delete button; 1002 shows delete icons and shows the
   * button; any other value does nothing.
   */
  public final void setEditMode(int type) {
    switch (type) {
      case 1001:
        adapter.setNormalIcon();
        deleteButton.setVisibility(View.GONE);
        break;
      case 1002:
        adapter.setDeleteIcon();
        deleteButton.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.id_btn_back) {
      onBackPressed();
    } else if (id == R.id.id_btn_delete) {
      // Leaves delete mode before the adapter removes every entry.
      setEditMode(1001);
      adapter.deleteAllSelectData();
    } else if (id == R.id.id_btn_edit) {
      if (!adapter.isDataEmpty()) {
        setEditMode(1002);
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_history);
    AppUtils.setStatusBarColor(this, getResources().getColor(R.color.ac2_light_primary), true);

    historyList = findViewById(R.id.id_history_list);
    backButton = findViewById(R.id.id_btn_back);
    editButton = findViewById(R.id.id_btn_edit);
    deleteButton = findViewById(R.id.id_btn_delete);

    editButton.setOnClickListener(this);
    deleteButton.setOnClickListener(this);
    // Stays hidden until the edit button switches to delete mode.
    deleteButton.setVisibility(View.GONE);

    backButton.setOnClickListener(this);

    Context context = getApplicationContext();
    BibleLocation setting = new BibleLocator(context).getSetting();
    HistoryDbProvider selectHistoryProvider = new HistoryDbProvider(context);

    // Load the history entries of the current version.
    int version = setting.version;
    B_2 dao = selectHistoryProvider.dao;
    // The query has one bound argument, the current version, bound as a long.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM select_history WHERE version=?", 1);
    query.bindLong(1, version);
    RoomDatabase database = (SelectHistoryDatabase_Impl) dao.c;
    // Throws if a suspending transaction is active, since the query below runs synchronously
    // inside onCreate.
    database.assertNotSuspendingTransaction();
    Cursor cursor = database.query(query, null);
    ArrayList list;
    try {
      // Each column index is looked up by name once; columns b, c, v and t fill the book, chapter,
      // verse and text of each item.
      int idIndex = AudioPrefs.getColumnIndex(cursor, "id");
      int versionIndex = AudioPrefs.getColumnIndex(cursor, "version");
      int bookNameIndex = AudioPrefs.getColumnIndex(cursor, "book_name");
      int bookIndex = AudioPrefs.getColumnIndex(cursor, "b");
      int chapterIndex = AudioPrefs.getColumnIndex(cursor, "c");
      int verseIndex = AudioPrefs.getColumnIndex(cursor, "v");
      int textIndex = AudioPrefs.getColumnIndex(cursor, "t");
      // Sized to the row count; an empty result leaves the list empty.
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        HistoryItem item = new HistoryItem();
        item.id = cursor.getInt(idIndex);
        item.version = cursor.getInt(versionIndex);
        item.bookName = cursor.getString(bookNameIndex);
        item.book = cursor.getInt(bookIndex);
        item.chapter = cursor.getInt(chapterIndex);
        item.verse = cursor.getInt(verseIndex);
        item.text = cursor.getString(textIndex);
        list.add(item);
      }
    } finally {
      // finally closes the cursor and releases the pooled query even if reading a row throws.
      cursor.close();
      query.release();
    }
    this.historyItems = list;
    // The list is reversed in place after the field is set, so historyItems and the adapter both
    // get the reversed order; the query itself has no ORDER BY.
    Collections.reverse(list);
    this.adapter = new SelectHistoryAdapter(this, this.historyItems);
    this.historyList.setAdapter(this.adapter);
  }

}

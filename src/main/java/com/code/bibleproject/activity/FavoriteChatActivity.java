/*
 * Shows the chat messages marked as favorite in a list. onCreate reads the session id passed by
 * the caller and loads every favorite message from ChatData. It reverses that list in place and
 * hands the same list object to a ContentAdapter bound to the ListView, so the favorites field and
 * the adapter share one list.
 */
package com.code.bibleproject.activity;

import app.ui.ButtonClickListener;

import app.listeners.BaseActivity;

import app.plan.adapter.ContentAdapter;

import app.util2.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.code.bibleproject.R;
import com.code.bibleproject.chat.db.ChatData;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class FavoriteChatActivity extends BaseActivity {

    public List favorites;

    public ListView listView;

    public ContentAdapter adapter;

    public long sessionId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_favorite_chat);
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_blue2), true);
        listView = findViewById(R.id.lv_list);
        findViewById(R.id.iv_back).setOnClickListener(new ButtonClickListener(this, 5));
        Intent intent = getIntent();
        // sessionId becomes -1 when the intent has no CUR_SESSION_ID extra.
        sessionId = intent.getLongExtra("CUR_SESSION_ID", -1L);
        List allFavoriteMsg = ChatData.getAllFavoriteMsg();
        favorites = allFavoriteMsg;
        Collections.reverse(allFavoriteMsg);
        ContentAdapter contentAdapter = new ContentAdapter(1);
        // The adapter holds the activity through a WeakReference, so it does not keep the activity
        // reachable after it is destroyed.
        contentAdapter.context = new WeakReference<>(this);
        contentAdapter.items = favorites;
        adapter = contentAdapter;
        listView.setAdapter(contentAdapter);
    }

    @Override
    public final void prepareBack() {

    }
}

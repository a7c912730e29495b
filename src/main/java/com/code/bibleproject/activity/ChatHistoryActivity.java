/*
 * Lists saved chat sessions in the reverse of the order ChatData returns them, and lets the user
 * select and delete them. onCreate binds the views and sets up a PeerFactory as the ListView
 * adapter. The adapter shares the session list, the current session id and a mode value with this
 * activity. setEditMode switches that mode between 1001 and 1002 and shows or hides the delete
 * button to match. In onClick, select enters selection mode, delete removes every selected session
 * from storage and from the list, and back leaves. onResume reloads the list so the rows match
 * stored data whenever the screen comes back.
 */
package com.code.bibleproject.activity;

import app.listeners.BaseActivity;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import app.chat.PeerFactory;

import com.code.bibleproject.R;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.pojo.Session;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ChatHistoryActivity extends BaseActivity implements View.OnClickListener {

    public PeerFactory adapter;
    public List sessionList;
    public long currentSessionId;
    public ListView listView;
    public View deleteButton, selectButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history);
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.main_color3), true);
        listView = findViewById(R.id.lv_history);

        deleteButton = findViewById(R.id.delete_button);
        selectButton = findViewById(R.id.select_button);
        findViewById(R.id.iv_back).setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);

        deleteButton.setVisibility(View.GONE);
        // Defaults to -1 when the caller passes no session id; the value is only handed on to the
        // adapter.
        currentSessionId = getIntent().getLongExtra("CUR_SESSION_ID", -1);
        // The list is reversed in place and then shared by reference with the adapter, so removals
        // made in onClick change what the adapter draws.
        sessionList = ChatData.getSessionList();
        Collections.reverse(sessionList);
        adapter = new PeerFactory();
        // A weak reference lets the adapter reach this activity without keeping it alive after it
        // is destroyed.
        adapter.activityRef = new WeakReference<>(this);
        adapter.sessions = sessionList;
        adapter.selectedIcon = R.drawable.ic_history_selected;
        adapter.unselectedIcon = R.drawable.ic_history_unselected;
        adapter.mode = 1001;
        adapter.currentSessionId = currentSessionId;
        listView.setAdapter(adapter);
    }

    @Override
    public final void prepareBack() {

    }

    public final void setEditMode(int mode) {
        switch (mode) {
            // selection mode: sessions can be picked for deletion
            case 1002:
                adapter.mode = 1002;
                adapter.notifyDataSetChanged();
                deleteButton.setVisibility(View.VISIBLE);
                break;
            // normal mode
            case 1001:
                adapter.mode = 1001;
                adapter.notifyDataSetChanged();
                deleteButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    @SuppressWarnings("ConstantConditions")
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();

        } else if (id == R.id.delete_button) {
            // Leaving selection mode first hides the delete button and redraws the rows in normal
            // mode before the removals below.
            setEditMode(1001);
            boolean deleteCurrentChat = false;
            List<Session> sessions = adapter.sessions;
            Iterator<Session> iterator = sessions.iterator();
            while (iterator.hasNext()) {
                Session session = iterator.next();
                if (session.isSelect()) {
                    long sessionId = session.getSessionId();
                    // Storage is cleared before the row leaves the list, so a session is never
                    // dropped from view while still stored.
                    ChatData.deleteSession(sessionId);
                    // Removing through the iterator keeps the loop valid; removing from the list
                    // directly while iterating would throw ConcurrentModificationException.
                    iterator.remove();
                    // Set for every deleted session whatever its id, so the result below is sent
                    // once when at least one session was removed.
                    deleteCurrentChat = true;
                }
            }

            adapter.notifyDataSetChanged();
            // Report to the caller that sessions were deleted
            if (deleteCurrentChat) {
                setResult(RESULT_OK, new Intent(this, ChatActivity.class));
            }

        } else if (id == R.id.select_button) {
            // With no sessions there is nothing to pick, so selection mode is never entered on an
            // empty list.
            if (adapter.sessions.size() == 0) return;
            setEditMode(1002);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Also runs right after onCreate, so on first display the list is read and reversed a
        // second time; the new list replaces the adapter's reference.
        sessionList = ChatData.getSessionList();
        Collections.reverse(sessionList);
        adapter.sessions = sessionList;
        adapter.notifyDataSetChanged();
    }
}

/*
 * Covers the screens the chat opens for past sessions, favourites and sharing. Before each test an
 * older session is rebuilt in ChatData with one question and one answer, then a fresh ChatActivity
 * is built. Screens opened for a result are built from the recorded request intent, and their
 * result intent is handed back to the chat through receiveResult. Since ChatData can hold sessions
 * saved by other tests, history rows are found by session id rather than by position.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.db.ChatMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The chat's history, favourites and share screens, reached from the chat screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp") // a screen tall enough for the chat list to show its rows
public class ChatScreensTest {
    /**
     * A fixed id whose messages are deleted before each save, so the two messages below are all
     * that is saved under it.
     */
    private final long oldSession = 1_000L;
    private ChatActivity chat;

    @Before
    public void openChatWithAnOlderSession() {
        ChatData.deleteSession(oldSession);
        // Timestamps 2000 and 3000 keep the question ahead of the answer.
        ChatData.saveMsg(new ChatMessage(oldSession, "Why pray?", 2_000L, 0, false));
        ChatData.saveMsg(new ChatMessage(oldSession, "To speak with God.", 3_000L, 1, false));
        chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
    }

    private static View listRow(ListView list, int position) {
        // getView with no recycled view makes a fresh row from the adapter.
        return list.getAdapter().getView(position, null, list);
    }

    /** The history row of the older session (the list may hold sessions of other tests). */
    private View oldSessionRow(ChatHistoryActivity history) {
        int position = 0;
        // Steps through positions until the item id equals oldSession, which the setup has just
        // saved.
        while (history.listView.getAdapter().getItemId(position) != oldSession) {
            position++;
        }
        return listRow(history.listView, position);
    }

    private static View chatRow(ChatActivity chat, int position, int id) {
        // Idling first lets the RecyclerView lay out, so a holder exists; the tall screen from
        // Config leaves room for position 2.
        ShadowLooper.idleMainLooper();
        return chat.messageList.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void aSessionPickedInTheHistoryOpensInTheChat() {
        chat.historyButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, request.intent).setup().get();
        View row = oldSessionRow(history);
        assertEquals("Why pray?", ((TextView) row.findViewById(R.id.tv_history_title)).getText().toString());
        row.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        assertEquals(oldSession, chat.sessionId);
        // Position 0 is the guide card, 1 the question and 2 the answer.
        assertEquals("To speak with God.", chat.messages.get(2).getContent());
    }

    @Test
    public void sessionsSelectedInTheHistoryAreDeleted() {
        // CUR_SESSION_ID names the open session, passed by hand instead of through the history
        // button.
        Intent intent = new Intent().putExtra("CUR_SESSION_ID", chat.sessionId);
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, intent).setup().get();
        // Select mode must be on for a row click to mark the row instead of opening it.
        history.selectButton.performClick();
        oldSessionRow(history).performClick();
        history.deleteButton.performClick();
        assertEquals(1, ChatData.getAllMsg(oldSession).size()); // the guide card only
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
    }

    @Test
    public void aSessionDeletedWhileTheHistoryIsAwayIsGoneOnReturn() {
        ActivityController<ChatHistoryActivity> screen = Robolectric.buildActivity(ChatHistoryActivity.class).setup();
        ChatHistoryActivity history = screen.get();
        // Pausing and resuming checks that the list is reloaded on resume, not only on create.
        screen.pause();
        ChatData.deleteSession(oldSession);
        screen.resume();
        for (int position = 0; position < history.listView.getAdapter().getCount(); position++) {
            assertNotEquals(oldSession, history.listView.getAdapter().getItemId(position));
        }
    }

    @Test
    public void aFavouriteAnswerIsListedAndLeadsBackToItsSession() {
        ChatActivity old = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("SESSION_ID", oldSession)).setup().get();
        // Marks the answer at position 2 of the older session as a favourite.
        View favourite = chatRow(old, 2, R.id.chat_favorite);
        favourite.performClick();
        chat.favoriteButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        FavoriteChatActivity favorites = Robolectric.buildActivity(FavoriteChatActivity.class, request.intent).setup().get();
        View row = listRow(favorites.listView, 0);
        assertEquals("To speak with God.", ((TextView) row.findViewById(R.id.content_view_1)).getText().toString());
        row.findViewById(R.id.content_card_view).performClick();
        // The favourites screen's result intent carries the session, which the chat then opens.
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(favorites).getResultIntent());
        assertEquals(oldSession, chat.sessionId);
    }

    @Test
    public void theFavouritesListStillGivesRowsWhileClosing() {
        ChatActivity old = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("SESSION_ID", oldSession)).setup().get();
        chatRow(old, 2, R.id.chat_favorite).performClick();
        FavoriteChatActivity favorites = Robolectric.buildActivity(FavoriteChatActivity.class).setup().get();
        // The adapter must still give rows after finish, while the list can still ask for them.
        favorites.finish();
        assertNotNull(listRow(favorites.listView, 0));
    }

    @Test
    public void anAnswerIsSharedAsAPicture() {
        ChatActivity old = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("SESSION_ID", oldSession)).setup().get();
        // Share starts ChatShareActivity from the older chat, and that intent builds the share
        // screen.
        chatRow(old, 2, R.id.chat_share).performClick();
        ChatShareActivity screen = Robolectric.buildActivity(ChatShareActivity.class,
                shadowOf(old).getNextStartedActivity()).setup().get();
        assertEquals("To speak with God.", screen.shareText.getText().toString());
        screen.findViewById(R.id.shareButton).performClick();
        // The share button wraps its intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
    }
}

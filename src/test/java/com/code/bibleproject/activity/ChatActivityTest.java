/*
 * Exercises the chat screen against a local server that answers from stubs/server/files, started
 * fresh before each test and stopped after it. Tests enter as the notification or the today screen
 * would, send text through the input and the send view, poll the main looper until the reply or
 * failure message lands, then check the request body the server recorded, the message list, stored
 * ChatData and the chat count kept by Analytics. The row helper makes and binds rows through the
 * adapter itself, so no layout pass is needed.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.view.ChatChargeDialog;
import com.code.bibleproject.chat.db.ChatData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import analytics.Analytics;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void startServer() throws Exception {
        // A server per test means a test that swaps in one with an empty folder does not affect
        // the others.
        server = StandInServer.start(new File("stubs/server/files"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds ChatActivity from the intent startChat actually starts, so its extras match the today
     * entry.
     */
    private ChatActivity openFromToday() {
        Activity today = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.startChat(today, "Value_Enter_From_Today_Title");
        Intent intent = shadowOf(today).getNextStartedActivity();
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** The row the list shows at position, made and bound by the screen's adapter. */
    private static <T extends View> T row(ChatActivity activity, int position, int id) {
        // createViewHolder and bindViewHolder produce the row directly, even if the RecyclerView
        // has not laid it out.
        RecyclerView.ViewHolder holder = activity.adapter.createViewHolder(activity.messageList,
                activity.adapter.getItemViewType(position));
        activity.adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(id);
    }

    @Test
    public void notificationGreetingIsShownOnTheGuideCard() {
        Intent intent = new Intent(app, ChatActivity.class)
                .putExtra("Key_Enter_From", "Value_Enter_From_Notification")
                .putExtra("Key_Greeting_String_Index", 1);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Greeting index 1 selects the second entry of chat_greetings.
        assertEquals(app.getResources().getStringArray(R.array.chat_greetings)[1],
                ((TextView) row(activity, 0, R.id.chat_guide_greeting)).getText().toString());
        assertTrue(((ViewGroup) row(activity, 0, R.id.chat_guide_questions)).getChildCount() > 0);
    }

    @Test
    public void aSentMessageIsAnsweredAndUsesOneChat() throws Exception {
        ChatActivity activity = openFromToday();
        int before = Analytics.getChatCount(app);
        // The count must start above zero, or the message would be refused as in the no-chat test.
        assertTrue(before > 0);
        int n = activity.messages.size();
        // Leading and trailing spaces check that the message is trimmed before it is shown and
        // sent.
        activity.inputEdit.setText(" Who is the good shepherd? ");
        activity.vipTipView.performClick();
        // Waits up to 250 polls of 20 ms, about 5 seconds, until the user message at n and a reply
        // of type 1 at n + 1 are both present.
        for (int i = 0; i < 250 && (activity.messages.size() < n + 2 || activity.messages.get(n + 1).getType() != 1); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(server.bodies("/req/chat").get(0).contains("\"content\":\"Who is the good shepherd?\""));
        assertEquals("Who is the good shepherd?", activity.messages.get(n).getContent());
        assertTrue(((TextView) row(activity, n + 1, R.id.chat_guide_text)).getText().toString().startsWith("Peace be with you."));
        // Both the question and its answer are stored for the session, hence n + 2.
        assertEquals(n + 2, ChatData.getAllMsg(activity.sessionId).size());
        assertEquals(before - 1, Analytics.getChatCount(app));
        assertEquals(String.valueOf(before - 1), activity.countText.getText().toString());
    }

    @Test
    public void withNoChatLeftNothingIsSentAndMoreAreOffered() throws Exception {
        ChatActivity activity = openFromToday();
        // Adding the negative of the current count brings it to zero.
        Analytics.addChatCount(-Analytics.getChatCount(app), app);
        activity.inputEdit.setText("Hello");
        activity.vipTipView.performClick();
        // A fixed wait, since nothing should arrive to poll for; an empty request list shows no
        // send happened.
        Thread.sleep(200);
        assertTrue(server.bodies("/req/chat").isEmpty());
        int last = activity.messages.size() - 1;
        // Type 6 is the message offering more chats, whose get-more button is clicked below.
        assertEquals(6, activity.messages.get(last).getType());
        // the title bar's "Get more messages" is as wide as its words, not a fixed 48dp
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, activity.findViewById(R.id.chat_shop_button).getLayoutParams().width);
        row(activity, last, R.id.chat_get_more).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChatChargeDialog);
    }

    @Test
    public void aFailedAnswerUsesNoChatAndCanBeResent() throws Exception {
        // A server on an empty temporary folder has no answers to serve, so the request fails.
        server.stop();
        server = StandInServer.start(tmp.newFolder());
        ChatActivity activity = openFromToday();
        int before = Analytics.getChatCount(app);
        int last = activity.messages.size();
        activity.inputEdit.setText("Are you there?");
        activity.vipTipView.performClick();
        // Type 8 marks the failed user message; polling ends once it is last.
        for (int i = 0; i < 250 && activity.messages.get(activity.messages.size() - 1).getType() != 8; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Only the user message is added, with no reply, and the count stays as it was.
        assertEquals(last + 1, activity.messages.size());
        assertEquals("Are you there?", activity.messages.get(last).getContent());
        assertEquals(8, activity.messages.get(last).getType());
        assertEquals(before, Analytics.getChatCount(app));

        server.stop();
        server = StandInServer.start(new File("stubs/server/files"));
        // Clicking the failed user row resends it once the server can answer again.
        row(activity, last, R.id.chat_user_row).performClick();
        for (int i = 0; i < 250 && activity.messages.get(activity.messages.size() - 1).getType() != 1; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The resent message keeps its position instead of being appended a second time.
        assertEquals("Are you there?", activity.messages.get(last).getContent());
        assertEquals(1, activity.messages.get(last + 1).getType());
        assertEquals(before - 1, Analytics.getChatCount(app));
    }
}

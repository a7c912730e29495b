package app.presenter;

import android.app.Activity;

import app.chat.ChatClients;
import app.chat.TaggedHolder;

import analytics.Analytics;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.db.ChatMessage;
import com.facebook.appevents.h_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import config.AppConfig;

import eligibility.AdEligibility;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the messages of one chat session to the chat server and hands the answer to the screen.
 * state: 1 while a message is on its way, 3 when the session is idle again.
 */
public final class ChatPresenter {
    public static final String CHAT_URL = "https://api.service.example/req/chat";
    /** Set to another server's address (scheme, host and port) to send the chat requests there. */
    public static final String SERVER_PROPERTY = "bible.server.url";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public Activity activity;
    public final long sessionId;
    public int state = 3;
    public ScheduledFuture<?> timer;

    public ChatPresenter(Activity activity, long sessionId) {
        this.activity = activity;
        this.sessionId = sessionId;
    }

    /** A message can be answered when the network is up and a chat is left (VIP: always). */
    public static boolean hasChatQuota(Activity activity) {
        // renews today's free messages when the day changed
        AdEligibility.getChatLimitConfig(activity);
        return Analytics.isNetworkReady(activity) && (h_2.y(activity) || Analytics.getChatCount(activity) > 0);
    }

    /** Stores and shows the user's message with a waiting row, then asks the server for the reply. */
    public void dispatch(Activity from, ChatMessage message) {
        state = 1;
        ChatData.saveMsg(message);
        ChatActivity chatActivity = (ChatActivity) from;
        chatActivity.runOnUiThread(() -> chatActivity.onMessageSent(message));
        Map<String, Object> body = new HashMap<>();
        body.put("sessionId", message.getSessionId());
        body.put("content", message.getContent());
        body.put("lang", AppConfig.currentLang);
        Request request = new Request.Builder()
                .url(chatUrl())
                .post(RequestBody.create(JSON, ChatClients.gson.toJson(body)))
                .build();
        ChatClients.client.newCall(request)
                .enqueue(new TaggedHolder(0, new common.ChatAdapterHolder(from, this, message), message));
    }

    static String chatUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null || server.isEmpty() ? CHAT_URL : server + "/req/chat";
    }
}

/*
 * Runs a chat screen for one stored session at a time. Its messages are loaded from ChatData into
 * a RecyclerView through a ProgressAdapter, and outgoing messages go through a ChatPresenter,
 * whose dispatch path is chosen by chat quota and the message type. The messages list is the
 * shared state: the adapter renders that same list, and handleListEvent, clearTipMessages,
 * reloadMessages and switchSession change it and then notify the adapter. switchSession replaces
 * the presenter, layout manager and adapter together, and clears the old presenter's activity
 * reference first. Results from the history, favorite, VIP and shop screens arrive in
 * onActivityResult, which switches or reloads the session, or strips type-2 rows and refreshes the
 * quota text.
 */
package com.code.bibleproject.activity;

import app.share.ShareRewardHolder;

import app.actions.HolderAction;
import app.ads.DelayedRunnable;
import app.ads.LayoutChangeListener;
import app.ads.VoidCallback;
import app.ads2.AdLoader2;
import app.chat.TaggedHolder;
import app.chat.ViewState;
import app.listeners.BaseActivity;
import app.listeners.ChatActionClickListener;
import app.listeners.ChatMessageDispatcher;
import app.listeners.ChatNotifier;
import app.listeners.ChatScrollRunnable;
import app.notification.DailyNotificationBuilder;
import app.plan.adapter.ProgressAdapter;
import app.util.AppHelper;
import app.util2.AppUtils;

import progress.PlanProgress;

import app.task.RepeatingTask;

import app.input.ListTouchHandler;

import app.presenter.ChatPresenter;

import text.StringFormatter;

import analytics.Analytics;

import greeting.GreetingHelper;

import eligibility.AdEligibility;

import entry.EntryPoint;

import prefs.PrefStore;

import app.executor.BackgroundExecutor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.chat.pojo.Session;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.h_2;
import com.google.gson.Gson;

import app.chat.ChatTimeFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.reward.HolderTask;
import com.code.bibleproject.R;

public class ChatActivity extends BaseActivity implements View.OnClickListener {
    public static final int INITIAL_OFFSET = 0;
    /**
     * Intent extra key for the entry source. startChat and onClick write it, and onCreate reads it
     * into enterFrom and uses it to pick an analytics event.
     */
    private static final String KEY_ENTER_FROM = "Key_Enter_From";
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     * RESULT_TO_GET_COUNT is matched there without checking the result code.
     */
    public static final int RESULT_FAVORITE = 10002;
    public static final int RESULT_HISTORY = 10001;
    public static final int RESULT_TO_GET_COUNT = 10004;
    public static final int RESULT_TO_GOT_COUNT = 10005;
    private static final int RESULT_TO_VIP = 10003;
    /**
     * Intent extra key for the session to open. When it is absent, onCreate reads -1 and allocates
     * a new session id.
     */
    private static final String SESSION_ID_STR = "SESSION_ID";

    /**
     * The adapter is built on this same list instance, so every add or remove here must be
     * followed by a notify call on the adapter.
     */
    public final ArrayList<ChatMessage> messages = new ArrayList<>();
    /**
     * When true, onResume skips refreshCountText. This class only reads it.
     */
    public boolean countRefreshPaused = false;
    /**
     * One-shot gate for refreshGuideMsg. That method clears it, so later taps are ignored until
     * something sets it back to true.
     */
    public boolean guideRefreshEnabled = true;
    public String enterFrom = null;
    /**
     * Set once the share reward popup is shown. From then on onResume skips the count refresh, and
     * regaining window focus hides the soft keyboard.
     */
    public boolean shareRewardShown = false;
    public LinearLayoutManager layoutManager;
    public ProgressAdapter adapter;
    /**
     * Replaced in switchSession. sendMessage reaches back into this activity through its activity
     * field.
     */
    public ChatPresenter presenter;
    public int guideRefreshCount = 0;
    /**
     * Id of the session whose messages fill the list. It is passed to the presenter, the favorite
     * and history screens, and to placeholder messages.
     */
    public long sessionId;
    public RecyclerView messageList;
    public EditText inputEdit;
    public View backButton;
    public View historyButton;
    public View favoriteButton;
    public View newSessionButton;
    public View vipEntry;
    public TextView countText;
    public TextView countLabel;
    public TextView hintText;
    public View vipHint;
    public View vipTipView;
    public View tipView;
    public ImageView vipIcon;
    public View shopButton;
    public View popupView;

    // Reopens the most recently used session if it was active within the last 30 minutes.
    public static void startChat(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(KEY_ENTER_FROM, str);
        List<Session> sessionList = ChatData.getSessionList();
        // With no stored sessions, the intent carries no session id and onCreate starts a new
        // session.
        if (sessionList.size() > 0) {
            long latestTime = 0;
            long latestSessionId = 0;
            // Keeps the session with the largest last time, because a smaller gap to now means a
            // later time. Any positive last time beats the starting value of 0. Example: now =
            // 10,000,000, sessions at 9,000,000 and 9,500,000; the gaps are 1,000,000 and 500,000,
            // so the second session is kept.
            for (Session chatSession : sessionList) {
                if (currentTimeMillis - chatSession.getLastTime() < currentTimeMillis - latestTime) {
                    latestTime = chatSession.getLastTime();
                    latestSessionId = chatSession.getSessionId();
                }
            }
            // Example: a gap of 500,000 ms is below 1,800,000, so the id is attached. A gap of
            // 2,000,000 leaves the extra off.
            if (currentTimeMillis - latestTime < 1800000) {
                intent.putExtra(SESSION_ID_STR, latestSessionId);
            }
        }
        context.startActivity(intent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Views where a touch must not close the keyboard. Only vipTipView is listed, and only
        // when it exists.
        ArrayList arrayList = new ArrayList();
        if (this.vipTipView != null) {
            arrayList.add(this.vipTipView);
        }
        // Action 0 is ACTION_DOWN, so the keyboard check runs once per gesture.
        if (motionEvent.getAction() == 0) {
            if (!arrayList.isEmpty()) {
                for (int i = 0; i < arrayList.size(); i++) {
                    // A touch that starts inside vipTipView goes straight to normal dispatch and
                    // leaves the keyboard open.
                    if (PlanProgress.isTouchInside((View) arrayList.get(i), motionEvent)) {
                        return super.dispatchTouchEvent(motionEvent);
                    }
                }
            }
            View currentFocus = getCurrentFocus();
            // Hides the keyboard only when an EditText has focus and the touch lands outside it.
            if (currentFocus != null && (currentFocus instanceof EditText) && !PlanProgress.isTouchInside(currentFocus, motionEvent)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        }
        // Every event still reaches normal dispatch; the hide step only adds to it.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void prepareBack() {
        // Drops the presenter's link to this activity. It runs before finish() on back and on the
        // new-session button, and switchSession does the same before replacing the presenter.
        this.presenter.activity = null;
    }

    /**
     * Builds a ShareRewardHolder over popupView and countText and writes count into the fire
     * label, the next-round label and the formatted description. It shows title, description,
     * round image and next-round row, and starts the fire row invisible. It then shows the popup
     * and starts the enter animations. The last animation gets a HolderTask and a HolderAction
     * bound to the holder, which also keeps the callback.
     */
    public final void showRewardPopup(int count, VoidCallback callback) {
        Analytics.logRewardShown(count, this);
        View popup = this.popupView;
        TextView countView = this.countText;
        ShareRewardHolder holder = new ShareRewardHolder();
        holder.rootView = popup;
        holder.countView = countView;
        // The popup's context is cast to ChatActivity, so popupView must be inflated in this
        // activity.
        ChatActivity context = (ChatActivity) popup.getContext();
        holder.context = context;
        holder.popupTitle = (TextView) popup.findViewById(2131363820);
        holder.popupDescription = (TextView) popup.findViewById(2131363819);
        holder.popupTsRoundImg = (ImageView) popup.findViewById(2131362675);
        holder.popupTsRoundNext = (LinearLayout) popup.findViewById(2131362719);
        View fire = (LinearLayout) popup.findViewById(2131362720);
        holder.popupTsFire = fire;
        ((TextView) fire.findViewById(2131363818)).setText(String.valueOf(count));
        ((TextView) ((LinearLayout) holder.popupTsRoundNext).findViewById(2131363817)).setText(String.valueOf(count));
        ((TextView) holder.popupDescription).setText(context.getString(2131886540, Integer.valueOf(count)));
        ((TextView) holder.popupTitle).setVisibility(View.VISIBLE);
        ((TextView) holder.popupDescription).setVisibility(View.VISIBLE);
        ((ImageView) holder.popupTsRoundImg).setVisibility(View.VISIBLE);
        ((LinearLayout) holder.popupTsRoundNext).setVisibility(View.VISIBLE);
        ((LinearLayout) holder.popupTsFire).setVisibility(View.INVISIBLE);
        popup.setBackgroundColor(context.getResources().getColor(2131100026));
        holder.callback = callback;
        popup.setVisibility(View.VISIBLE);
        TextView title = (TextView) holder.popupTitle;
        ChatActivity holderContext = (ChatActivity) holder.context;
        AppHelper.startViewAnimation(holderContext, title, R.anim.popup_text_in);
        AppHelper.startViewAnimation(holderContext, (TextView) holder.popupDescription, R.anim.popup_text_in);
        AppHelper.startViewAnimation(holderContext, (ImageView) holder.popupTsRoundImg, R.anim.popup_scale_in);
        AppHelper.startAnimationWithListener(holderContext, (LinearLayout) holder.popupTsRoundNext, R.anim.popup_scale_in, new HolderTask(holder), new HolderAction(holder, 21));
    }

    /**
     * Recomputes stacking from the rows on screen, then routes by type. Type 0 is appended through
     * event 1001 and followed by a new empty type-3 message through event 1003. Type 6 is appended
     * alone. Every other type only gets the stacking update.
     */
    public final void onMessageSent(ChatMessage chatMessage) {
        updateStackFromEnd();
        if (chatMessage.getType() != 0) {
            if (chatMessage.getType() == 6) {
                handleListEvent(1001, chatMessage);
            }
            return;
        }
        handleListEvent(1001, chatMessage);
        // Event 1003 appends this placeholder without clearing the input, and also swaps the VIP
        // icon and removes its click listener.
        handleListEvent(1003, new ChatMessage(this.sessionId, "", System.currentTimeMillis(), 3, false));
    }

    public final void switchSession(long j) {
        // The old presenter is detached before the new one replaces it.
        this.presenter.activity = null;
        this.sessionId = j;
        this.presenter = new ChatPresenter(this, j);
        this.messages.clear();
        // Messages are reloaded from ChatData for the new id. Unlike onCreate, no greeting is
        // passed here.
        this.messages.addAll(ChatData.getAllMsg(this.sessionId));
        this.layoutManager = new LinearLayoutManager(this);
        this.messageList.setLayoutManager(this.layoutManager);
        // A new layout manager and adapter are attached for the new list, and the new adapter is
        // bound to the same messages instance.
        this.adapter = new ProgressAdapter(this, this.messages);
        this.messageList.setAdapter(this.adapter);
        // Stack from end for more than five messages. For example, 6 gives true and 5 gives false.
        this.layoutManager.setStackFromEnd(this.messages.size() > 5);
        this.messageList.scrollToPosition(this.messages.size() - 1);
        updateVipTip();
        refreshCountText();
    }

    /**
     * Re-reads the current session from ChatData and redraws the whole list. onActivityResult
     * calls it when history or favorites return no target message.
     */
    public final void reloadMessages() {
        this.messages.clear();
        this.messages.addAll(ChatData.getAllMsg(this.sessionId));
        this.adapter.notifyDataSetChanged();
        updateStackFromEnd();
    }

    public final void clearTipMessages() {
        // Removes every type-2 row. The same removal is repeated inline in onActivityResult and
        // onResume.
        Iterator<ChatMessage> it = this.messages.iterator();
        while (it.hasNext()) {
            ChatMessage chatMessage = it.next();
            if (chatMessage.getType() == 2) {
                it.remove();
            }
        }
        // If the input is empty and the last row is type 0, that message's text goes back into the
        // input and the row is removed. This reads the last element, so the list is expected to be
        // non-empty.
        if (TextUtils.isEmpty(this.inputEdit.getText()) && ((ChatMessage) StringFormatter.getFromEnd(1, this.messages)).getType() == 0) {
            ChatMessage chatMessage2 = (ChatMessage) StringFormatter.getFromEnd(1, this.messages);
            this.inputEdit.setText(chatMessage2.getContent());
            this.messages.remove(chatMessage2);
        }
        this.adapter.notifyDataSetChanged();
        updateVipTip();
        refreshCountText();
        // The shop button is hidden here, unlike the inline copy in onActivityResult.
        this.shopButton.setVisibility(View.GONE);
    }

    public final void sendMessage(ChatMessage chatMessage) {
        SimpleDateFormat simpleDateFormat = ChatTimeFormat.dateTimeFormat;
        // Rebuild the time formats once a day has passed since the cached day start.
        if (System.currentTimeMillis() - ChatTimeFormat.dayStartMillis >= 86400000) {
            // Fields 11 to 14 are Calendar's HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this
            // is midnight at the start of today.
            Calendar instance = Calendar.getInstance();
            instance.set(11, 0);
            instance.set(12, 0);
            instance.set(13, 0);
            instance.set(14, 0);
            ChatTimeFormat.dayStartMillis = instance.getTimeInMillis();
            ChatTimeFormat.dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            ChatTimeFormat.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            // Redraws every row so visible timestamps use the new formats.
            this.adapter.notifyDataSetChanged();
        }
        ChatPresenter chatPresenter = this.presenter;
        // State 1 is set before any branch. Only the two no-quota branches that show a message or
        // toast set it to 3.
        chatPresenter.state = 1;
        // With quota, a type-8 message becomes a type-0 copy with the same content and time. That
        // copy is posted to the UI thread through ChatMessageDispatcher and then dispatched. Any
        // other type is dispatched unchanged.
        if (ChatPresenter.hasChatQuota(this)) {
            if (chatMessage.getType() == 8) {
                ChatMessage chatMessage2 = new ChatMessage(chatPresenter.sessionId, chatMessage.getContent(), chatMessage.getTime(), 0, false);
                ChatActivity chatActivity = (ChatActivity) chatPresenter.activity;
                chatActivity.runOnUiThread(new ChatMessageDispatcher(chatActivity, chatMessage2, 1));
                chatPresenter.dispatch(this, chatMessage2);
                return;
            }
            chatPresenter.dispatch(this, chatMessage);
        } else if (h_2.y(this) || Analytics.isNetworkReady(this)) {
            if (chatMessage.getType() == 0) {
                // The text comes back as a type-6 copy, which onMessageSent appends on its own
                // with no type-3 placeholder.
                ChatMessage chatMessage3 = new ChatMessage(chatPresenter.sessionId, chatMessage.getContent(), chatMessage.getTime(), 6, false);
                ((ChatActivity) chatPresenter.activity).onMessageSent(chatMessage3);
                chatPresenter.state = 3;
            } else if (chatMessage.getType() == 8) {
                // One-element int array starting at 0, handed to the RepeatingTask so the task can
                // change it across runs.
                int[] iArr = {0};
                ChatActivity chatActivity2 = (ChatActivity) chatPresenter.activity;
                chatActivity2.runOnUiThread(new ChatMessageDispatcher(chatActivity2, chatMessage, 1));
                TaggedHolder holder = new TaggedHolder(0, BackgroundExecutor.INSTANCE, BackgroundExecutor.INSTANCE);
                RepeatingTask repeatingTask = new RepeatingTask(4, chatPresenter, iArr, this, chatMessage);
                // The task runs at once and then every 500 ms on the executor held as
                // holder.secondary. The ScheduledFuture is stored in presenter.timer so it can be
                // cancelled from there.
                chatPresenter.timer = ((ScheduledExecutorService) holder.secondary).scheduleAtFixedRate(repeatingTask, 0, 500, TimeUnit.MILLISECONDS);
            }
        } else {
            // If neither check passes, only a toast is shown and the message never enters the
            // list.
            Toast.makeText(MainApplication.instance, 2131886158, Toast.LENGTH_SHORT).show();
            chatPresenter.state = 3;
        }
    }

    public final void updateStackFromEnd() {
        // findViewByPosition returns null for rows that are not laid out, so only visible rows add
        // their height.
        int i = 0;
        for (int i2 = 0; i2 < this.messages.size(); i2++) {
            if (this.layoutManager.findViewByPosition(i2) != null) {
                View findViewByPosition = this.layoutManager.findViewByPosition(i2);
                Objects.requireNonNull(findViewByPosition);
                i += findViewByPosition.getHeight();
            }
        }
        // Example: with a 1000 px list, rows of 300, 300 and 250 sum to 850, above 800, so
        // stacking from end is turned on. A sum of 700 turns it off.
        this.layoutManager.setStackFromEnd(((float) i) > ((float) this.messageList.getHeight()) * 0.8f);
    }

    /**
     * Restores the VIP tip's normal drawable and click handler, undoing the swap that events 1003
     * and 1004 make in handleListEvent. It does nothing when either view is missing.
     */
    public final void updateVipTip() {
        ImageView imageView = this.vipIcon;
        if (imageView != null && this.vipTipView != null) {
            imageView.setImageDrawable(getResources().getDrawable(2131231109));
            this.vipTipView.setOnClickListener(new ChatActionClickListener(this, 0));
        }
    }

    /**
     * Toggles tipView, not vipEntry. onCreate hides it, and nothing else in this class shows it.
     */
    public final void setVipEntryVisible(boolean z) {
        View view = this.tipView;
        if (view != null) {
            view.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Result code -1 is RESULT_OK. A returned session id other than -1 switches to that
        // session; otherwise the current one is reloaded.
        if (i == RESULT_HISTORY && i2 == -1 && intent != null) {
            long longExtra = intent.getLongExtra("RESULT_SESSION_ID_STR", -1);
            if (longExtra != -1) {
                switchSession(longExtra);
            } else {
                reloadMessages();
            }
        }

        if (RESULT_FAVORITE == i && i2 == -1) {
            if (intent != null) {
                Gson gson = new Gson();
                String messageJson = intent.getStringExtra("RESULT_MESSAGE_STR");
                // The message JSON is read from RESULT_MESSAGE_STR, falling back to
                // RESULT_POS_OF_CHAT when that extra is absent. If the parse yields null, the list
                // is reloaded instead.
                ChatMessage chatMessage = gson.fromJson(messageJson == null ? intent.getStringExtra("RESULT_POS_OF_CHAT") : messageJson, ChatMessage.class);
                if (chatMessage != null) {
                    // The session is switched first so that the id search below runs over the
                    // favorite's own session.
                    if (this.sessionId != chatMessage.getSessionId()) {
                        switchSession(chatMessage.getSessionId());
                    }
                    // Every row with a matching id triggers a scroll, so if ids repeat, the last
                    // match decides the final position.
                    for (int i3 = 0; i3 < this.messages.size(); i3++) {
                        if (this.messages.get(i3).getId() == chatMessage.getId()) {
                            this.messageList.scrollToPosition(i3);
                        }
                    }
                } else {
                    reloadMessages();
                }
            } else {
                reloadMessages();
            }
        }
        // Tip rows are cleared only when the VIP screen returns OK with RESULT_OPEN_VIP set to
        // true.
        if (RESULT_TO_VIP == i && i2 == -1 && intent != null && intent.getBooleanExtra("RESULT_OPEN_VIP", false)) {
            clearTipMessages();
        }

        // Runs for any result code, but only while the share reward is unclaimed. The claimed flag
        // is stored before the popup shows, so the popup appears at most once per claim state. The
        // popup count comes from remote config.
        if (RESULT_TO_GET_COUNT == i && !AdEligibility.isShareRewardClaimed(MainApplication.instance)) {
            this.shareRewardShown = true;
            Boolean claimed = Boolean.TRUE;
            PrefStore.put(MainApplication.instance, "fn_sc_f", AdEligibility.getShareTag(), claimed, claimed);
            showRewardPopup(PrefRemoteConfig.getShareGiveChatCount(MainApplication.instance), new ChatNotifier(this, 1));
        }

        if (RESULT_TO_GOT_COUNT == i && i2 == -1) {
            // When h_2.y returns true, the full clearTipMessages runs, which also hides the shop
            // button.
            if (h_2.y(this)) {
                clearTipMessages();
                return;
            }
            // Otherwise rows are stripped only when the shop reports RESULT_GOT_CHAT_COUNT as
            // true. The inline copy here leaves the shop button visible.
            if (intent != null && intent.getBooleanExtra("RESULT_GOT_CHAT_COUNT", false)) {
                Iterator<ChatMessage> it = this.messages.iterator();
                while (it.hasNext()) {
                    ChatMessage chatMessage = it.next();
                    if (chatMessage.getType() == 2) {
                        it.remove();
                    }
                }
                if (TextUtils.isEmpty(this.inputEdit.getText()) && ((ChatMessage) StringFormatter.getFromEnd(1, this.messages)).getType() == 0) {
                    ChatMessage chatMessage2 = (ChatMessage) StringFormatter.getFromEnd(1, this.messages);
                    this.inputEdit.setText(chatMessage2.getContent());
                    this.messages.remove(chatMessage2);
                }
                this.adapter.notifyDataSetChanged();
                updateVipTip();
                refreshCountText();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Only an entry from PSYCHO_RESULT uses the default back behavior. Every other source,
        // including a null one, detaches the presenter, finishes and opens MainActivity.
        if (TextUtils.isEmpty(this.enterFrom) || !this.enterFrom.equals("Value_Enter_From_PSYCHO_RESULT")) {
            prepareBack();
            finish();
            startActivity(new Intent(this, MainActivity.class));
            return;
        }
        super.onBackPressed();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        int id = view.getId();
        // These ids match the views wired in onCreate, in this order: back, favorite, history, new
        // session, VIP entry and shop.
        if (id == 2131362127) {
            onBackPressed();
        } else if (id == 2131362184) {
            Intent intent3 = new Intent(this, FavoriteChatActivity.class);
            intent3.putExtra("CUR_SESSION_ID", this.sessionId);
            startActivityForResult(intent3, RESULT_FAVORITE);
            Analytics.logEvent(this, "CC_CT_FV_B", null);
        } else if (id == 2131362185) {
            Intent intent2 = new Intent(this, ChatHistoryActivity.class);
            intent2.putExtra("CUR_SESSION_ID", this.sessionId);
            startActivityForResult(intent2, RESULT_HISTORY);
            Analytics.logEvent(this, "CC_CT_HI_B", null);
        } else if (id == 2131362182) {
            // Opens a new ChatActivity on a fresh session id, then detaches and finishes this one,
            // so only one chat screen remains.
            long newSessionId = ChatData.getNewSessionId();
            Intent intent4 = new Intent(this, ChatActivity.class);
            intent4.putExtra(SESSION_ID_STR, newSessionId);
            intent4.putExtra(KEY_ENTER_FROM, "Value_Enter_From_Chat_Title_Add_New_Session");
            startActivity(intent4);
            prepareBack();
            finish();
        } else if (id == 2131362129) {
            Intent intent = new Intent(this, VIPActivity.class);
            intent.putExtra(KEY_ENTER_FROM, "Value_Enter_From_Chat_Bottom_Text");
            startActivityForResult(intent, RESULT_TO_VIP);
        } else if (id == 2131362183) {
            Intent intent5 = new Intent(this, ExchangeShopActivity.class);
            intent5.putExtra(KEY_ENTER_FROM, "Value_Enter_From_Chat_Title_Shop");
            // The shop is opened with RESULT_TO_GOT_COUNT, so its result goes through the
            // quota-refresh branch of onActivityResult.
            startActivityForResult(intent5, RESULT_TO_GOT_COUNT);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558436);
        DailyNotificationBuilder.cancelNotification(this, EntryPoint.CHAT);
        AdLoader2.preload(this);
        AppUtils.setStatusBarColor(this, getResources().getColor(2131100952), true);
        View findViewById = findViewById(2131362181);
        View findViewById2 = findViewById(2131362156);
        // ViewState holds findViewById2 and its FrameLayout params, and its layout listener is
        // registered on that view. The params are read after the view is stored, which the cast to
        // FrameLayout.LayoutParams depends on.
        ViewState viewState = new ViewState();
        viewState.visible = true;
        FrameLayout frameLayout = (FrameLayout) findViewById(android.R.id.content);
        viewState.view = findViewById2;
        findViewById2.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(viewState, 1));
        viewState.layoutParams = (FrameLayout.LayoutParams) viewState.view.getLayoutParams();
        this.messageList = findViewById(2131363510);
        this.backButton = findViewById(2131362127);
        this.inputEdit = findViewById(2131362141);
        this.vipTipView = findViewById(2131362094);
        this.vipIcon = findViewById(2131362095);
        this.historyButton = findViewById(2131362185);
        this.favoriteButton = findViewById(2131362184);
        this.newSessionButton = findViewById(2131362182);
        this.shopButton = findViewById(2131362183);
        this.countText = findViewById(2131362159);
        this.countLabel = findViewById(2131362161);
        this.hintText = findViewById(2131362160);
        TextView textView = findViewById(2131362146);
        // Flag 8 is Paint.UNDERLINE_TEXT_FLAG; OR-ing it in keeps the existing flags.
        textView.setPaintFlags(textView.getPaintFlags() | 8);
        this.vipEntry = findViewById(2131362129);
        this.vipHint = findViewById(2131362130);
        this.popupView = findViewById(2131362158);
        this.tipView = findViewById(2131362186);
        // -16777216 is opaque black and -7829368 is opaque gray (0xFF888888) in ARGB.
        this.inputEdit.setTextColor(-16777216);
        this.inputEdit.setHintTextColor(-7829368);
        // Caps typed input at 500 characters.
        this.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        this.shopButton.setOnClickListener(this);
        this.favoriteButton.setOnClickListener(this);
        this.historyButton.setOnClickListener(this);
        this.newSessionButton.setOnClickListener(this);
        this.vipEntry.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.inputEdit.setOnTouchListener(new ListTouchHandler(this, 2));
        RecyclerView.ItemAnimator itemAnimator = this.messageList.getItemAnimator();
        // requireNonNull throws if the list has no item animator. Turning off change animations
        // stops rows updated by notifyItemChanged from cross-fading.
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        findViewById.post(new DelayedRunnable(22, this, findViewById));
        setVipEntryVisible(false);
        Intent intent = getIntent();
        // The greeting comes from the index extra. If that yields empty text, the string extra
        // keyed Value_Enter_From_Bible is used instead.
        int intExtra = intent.getIntExtra("Key_Greeting_String_Index", -1);
        String greeting = GreetingHelper.getGreeting(intExtra);
        if (TextUtils.isEmpty(greeting)) {
            greeting = intent.getStringExtra("Value_Enter_From_Bible");
        }
        this.sessionId = intent.getLongExtra(SESSION_ID_STR, -1);
        if (this.sessionId == -1) {
            this.sessionId = ChatData.getNewSessionId();
        }
        String stringExtra = intent.getStringExtra(KEY_ENTER_FROM);
        this.enterFrom = intent.getStringExtra(KEY_ENTER_FROM);
        // Logs one analytics event per known entry source. Unknown or missing sources log nothing.
        if (!TextUtils.isEmpty(stringExtra)) {
            if (stringExtra.equals("Value_Enter_From_Today_List")) {
                Analytics.logEvent(this, "ET_CT_F_TL", null);
            } else if (stringExtra.equals("Value_Enter_From_Today_Title")) {
                Analytics.logEvent(this, "ET_CT_F_TT", null);
            } else if (stringExtra.equals("Value_Enter_From_MN_Result_Page")) {
                Analytics.logEvent(this, "ET_CT_F_RP", null);
            } else if (stringExtra.equals("Value_Enter_From_Notification")) {
                // The notification event carries the greeting index, the nt_t extra (default 0)
                // and the remote splash flag as 1 or 0.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("c_g_i", intExtra);
                bundle2.putInt("nt_t", intent.getIntExtra("nt_t", 0));
                bundle2.putInt("nps", PrefRemoteConfig.getForceChatNotificationEnterSplash(this) ? 1 : 0);
                Analytics.logEvent(this, "ET_CT_F_C_N", bundle2);
            } else if (stringExtra.equals("Value_Enter_From_Bible")) {
                Analytics.logEvent(this, "ET_CT_F_BI", null);
            } else if (stringExtra.equals("Value_Enter_From_Quit")) {
                Analytics.logEvent(this, "ET_CT_F_QT", null);
            } else if (stringExtra.equals("Value_Enter_From_Bible_Guide_Icon")) {
                Analytics.logEvent(this, "ET_CT_FB_GI", null);
            } else if (stringExtra.equals("Value_Enter_From_Bible_Guide_Go_Chat")) {
                Analytics.logEvent(this, "ET_CT_FB_GCB", null);
            } else if (stringExtra.equals("Value_Enter_From_Chat_Title_Add_New_Session")) {
                Analytics.logEvent(this, "ET_CT_FC_BA", null);
            } else if (stringExtra.equals("Value_Enter_From_PSYCHO_RESULT")) {
                Analytics.logEvent(this, "ET_CT_F_PR", null);
            }
        }
        String stringExtra2 = intent.getStringExtra("SEND_CONTENT_FROM_BIBLE");
        if (!TextUtils.isEmpty(stringExtra2)) {
            // Text sent from the Bible screen is put in the input after a prefix string, ready to
            // send.
            this.inputEdit.setText(getString(2131886559) + stringExtra2);
        }
        this.presenter = new ChatPresenter(this, this.sessionId);
        // Unlike switchSession and reloadMessages, this load passes the greeting along with the
        // session id.
        this.messages.addAll(ChatData.getAllMsg(this.sessionId, greeting));
        this.layoutManager = new LinearLayoutManager(this);
        this.messageList.setLayoutManager(this.layoutManager);
        this.adapter = new ProgressAdapter(this, this.messages);
        this.messageList.setAdapter(this.adapter);
        // The scroll is posted so it runs after the list has been attached and laid out.
        this.messageList.post(new ChatScrollRunnable(this, 0));
        // Stacking from end is set only on API 24 and above. On older versions the layout manager
        // keeps its default.
        if (Build.VERSION.SDK_INT > 23) {
            this.layoutManager.setStackFromEnd(this.messages.size() > 5);
        }
        updateVipTip();
        refreshCountText();
        // Records the time this screen opened under the r_t_r_d / k_e_c_t preference key.
        PrefStore.put(this, "r_t_r_d", "k_e_c_t", System.currentTimeMillis(), 0L);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When h_2.y returns true, type-2 rows are removed, with a full notify and VIP tip reset
        // after each removal, and the shop button is hidden.
        if (h_2.y(this)) {
            Iterator<ChatMessage> it = this.messages.iterator();
            while (it.hasNext()) {
                ChatMessage message = it.next();
                if (message.getType() == 2) {
                    it.remove();
                    this.adapter.notifyDataSetChanged();
                    updateVipTip();
                }
            }
            this.shopButton.setVisibility(View.GONE);
        }
        // The count is refreshed on resume unless paused or the share reward popup has been shown.
        if (!this.countRefreshPaused && !this.shareRewardShown) {
            refreshCountText();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // After the share reward popup has shown, each focus gain hides the soft keyboard using
        // the decor view's window token.
        if (z && this.shareRewardShown) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public final void refreshCountText() {
        // With no vipEntry view nothing changes. When h_2.y returns true, the entry is hidden and
        // vipHint shown instead.
        if (this.vipEntry == null || h_2.y(this)) {
            View view = this.vipEntry;
            if (view != null) {
                view.setVisibility(View.GONE);
                this.vipHint.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        this.vipEntry.setVisibility(View.VISIBLE);
        this.vipHint.setVisibility(View.GONE);
        // Reads the third underscore-separated field of the chat limit config as an integer. For
        // example, with "a_b_3" the first hint is used. With a field of 0 the first hint is still
        // used when the chat count is 0, and the second hint otherwise. The count text is the same
        // in both branches.
        if (Integer.parseInt(AdEligibility.getChatLimitConfig(this).split("_")[2]) > 0 || Analytics.getChatCount(this) == 0) {
            this.countText.setText(String.valueOf(Analytics.getChatCount(this)));
            TextView textView = this.countLabel;
            textView.setText(getString(2131887093) + " ");
            TextView textView2 = this.hintText;
            textView2.setText(" " + getString(2131886663) + " ");
            return;
        }
        this.countText.setText(String.valueOf(Analytics.getChatCount(this)));
        TextView textView3 = this.countLabel;
        textView3.setText(getString(2131887093) + " ");
        TextView textView4 = this.hintText;
        textView4.setText(" " + getString(2131886536) + " ");
    }

    /**
     * Applies one list event to messages and the adapter. Codes other than 1001 to 1006 are
     * ignored.
     */
    public final void handleListEvent(int i, ChatMessage chatMessage) {
        switch (i) {
            // Appends and scrolls to the new row, clears the input and restores the VIP tip.
            case 1001:
                this.messages.add(chatMessage);
                this.adapter.notifyItemInserted(this.messages.size() - 1);
                this.messageList.scrollToPosition(this.messages.size() - 1);
                this.inputEdit.setText("");
                updateVipTip();
                return;
            // Overwrites the last row in place, copying its id, type, content and time, rather
            // than adding a row. The list must therefore be non-empty. The count is refreshed
            // afterward.
            case 1002:
                ChatMessage chatMessage2 = (ChatMessage) StringFormatter.getFromEnd(1, this.messages);
                chatMessage2.setId(chatMessage.getId());
                chatMessage2.setType(chatMessage.getType());
                chatMessage2.setContent(chatMessage.getContent());
                chatMessage2.setTime(chatMessage.getTime());
                this.adapter.notifyItemChanged(this.messages.size() - 1);
                this.messageList.scrollToPosition(this.messages.size() - 1);
                updateVipTip();
                refreshCountText();
                return;
            // Appends like 1001 but keeps the input text, then swaps the VIP icon and removes its
            // click handler until updateVipTip restores them.
            case 1003:
                this.messages.add(chatMessage);
                this.adapter.notifyItemInserted(this.messages.size() - 1);
                this.messageList.scrollToPosition(this.messages.size() - 1);
                ImageView imageView = this.vipIcon;
                if (imageView != null && this.vipTipView != null) {
                    imageView.setImageDrawable(getResources().getDrawable(2131231113));
                    this.vipTipView.setOnClickListener(null);
                    return;
                }
                return;
            // Only redraws the last row and makes the same VIP icon swap.
            case 1004:
                this.adapter.notifyItemChanged(this.messages.size() - 1);
                ImageView imageView2 = this.vipIcon;
                if (imageView2 != null && this.vipTipView != null) {
                    imageView2.setImageDrawable(getResources().getDrawable(2131231113));
                    this.vipTipView.setOnClickListener(null);
                    return;
                }
                return;
            // Removes the last row only when it is type 8; otherwise the list is left as it is.
            case 1005:
            case 1006:
                if (((ChatMessage) StringFormatter.getFromEnd(1, this.messages)).getType() == 8) {
                    ArrayList<ChatMessage> arrayList = this.messages;
                    arrayList.remove(arrayList.size() - 1);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshGuideMsg(View view) {
        if (this.adapter != null && this.guideRefreshEnabled) {
            this.guideRefreshEnabled = false;
            Analytics.logEvent(this, "CC_GS_BT", null);
            this.guideRefreshCount++;
            this.adapter.guideVisible = true;
            AppHelper.startAnimationWithListener(this, view, R.anim.chat_tip_fade_out, null, new ChatNotifier(this, 0));
        }
    }
}

package app.chat;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ChatActionClickListener;
import app.ui.ChatActionListener;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.bible.view.ChatChargeDialog;
import com.code.bibleproject.chat.db.ChatData;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.chat.guide_msg.ModelGuideMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the chat list (ProgressAdapter for ChatActivity): one layout whose sections show by
 * message type. The guide card offers a group of suggested questions; a tap on one sends it.
 */
public final class ChatRows {
    /** The questions the guide card shows until "other questions" is tapped. */
    private static List<String> guideQuestions;

    private ChatRows() {
    }

    public static RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    /**
     * Shows message in the row. Pass nextGroup true to show the next group of questions on the
     * guide card; the caller then clears its guideVisible flag.
     */
    public static void bind(Object adapter, ChatActivity activity, RecyclerView.ViewHolder holder,
                            ChatMessage message, boolean nextGroup) {
        View row = holder.itemView;
        int type = message.getType();
        View guideCard = row.findViewById(R.id.chat_guide_card);
        View userRow = row.findViewById(R.id.chat_user_row);
        View guideRow = row.findViewById(R.id.chat_guide_row);
        View tipRow = row.findViewById(R.id.chat_tip_row);
        guideCard.setVisibility(type == ChatData.TYPE_GUIDE ? View.VISIBLE : View.GONE);
        userRow.setVisibility(type == 0 || type == 6 || type == 8 ? View.VISIBLE : View.GONE);
        guideRow.setVisibility(type == 1 || type == 3 ? View.VISIBLE : View.GONE);
        tipRow.setVisibility(type == 2 || type == 6 ? View.VISIBLE : View.GONE);
        switch (type) {
            case ChatData.TYPE_GUIDE:
                bindGuideCard(activity, row, message, nextGroup);
                break;
            case 0:
            case 6:
            case 8: {
                ((TextView) row.findViewById(R.id.chat_user_text)).setText(message.getContent());
                TextView note = row.findViewById(R.id.chat_user_note);
                if (type == 8) {
                    note.setVisibility(View.VISIBLE);
                    note.setText(R.string.chat_failed_resend);
                    userRow.setOnClickListener(v -> activity.sendMessage(message));
                } else {
                    note.setVisibility(View.GONE);
                    userRow.setOnClickListener(null);
                }
                break;
            }
            case 1:
            case 3: {
                TextView text = row.findViewById(R.id.chat_guide_text);
                View actions = row.findViewById(R.id.chat_guide_actions);
                if (type == 3) {
                    text.setText(R.string.chat_waiting);
                    actions.setVisibility(View.GONE);
                    text.setOnClickListener(null);
                    break;
                }
                text.setText(message.getContent());
                actions.setVisibility(View.VISIBLE);
                ((TextView) row.findViewById(R.id.chat_time)).setText(ChatTimeFormat.formatTimestamp(message.getTime()));
                TextView favorite = row.findViewById(R.id.chat_favorite);
                favorite.setText(message.isFavorite() ? R.string.chat_unfavorite : R.string.chat_favorite);
                favorite.setOnClickListener(v -> {
                    if (message.isFavorite()) {
                        ChatData.unSelectItem(message);
                    } else {
                        ChatData.selectItem(message);
                    }
                    favorite.setText(message.isFavorite() ? R.string.chat_unfavorite : R.string.chat_favorite);
                });
                ChatActionListener share = new ChatActionListener(adapter, activity, holder, 1);
                row.findViewById(R.id.chat_share).setOnClickListener(share);
                break;
            }
            default:
                break;
        }
        if (tipRow.getVisibility() == View.VISIBLE) {
            row.findViewById(R.id.chat_get_more).setOnClickListener(v -> new ChatChargeDialog(activity).show());
        }
    }

    private static void bindGuideCard(ChatActivity activity, View row, ChatMessage message, boolean nextGroup) {
        TextView greeting = row.findViewById(R.id.chat_guide_greeting);
        if (TextUtils.isEmpty(message.getContent())) {
            greeting.setText(R.string.chat_guide_greeting);
        } else {
            greeting.setText(message.getContent());
        }
        if (guideQuestions == null || nextGroup) {
            guideQuestions = new ArrayList<>(ModelGuideMsg.getNextGroupMsgList());
        }
        LinearLayout questions = row.findViewById(R.id.chat_guide_questions);
        questions.removeAllViews();
        for (String question : guideQuestions) {
            TextView item = new TextView(activity);
            item.setText(question);
            item.setTextColor(0xFF2E6BD6);
            item.setTextSize(15);
            int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
            item.setPadding(0, pad, 0, pad);
            item.setOnClickListener(v -> {
                activity.inputEdit.setText(question);
                new ChatActionClickListener(activity, 0).onClick(v);
            });
            questions.addView(item);
        }
        row.findViewById(R.id.chat_guide_refresh).setOnClickListener(new ChatActionClickListener(activity, 1));
    }
}

/*
 * Feeds a ListView in one of two modes: rows of six quiz level slots per QuizPath, or saved chat
 * messages with a date and a delete icon. items and context must be set first. context is a
 * Context for quiz rows but a WeakReference to the FavoriteChatActivity for chat rows, so chat
 * rows stop inflating once that activity is gone or finishing. Each quiz slot reports taps through
 * a QuizLevelClickListener that carries its level id. Each chat card and delete icon get listeners
 * that hold the message.
 */
package app.plan.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.ItemClickListener;

import com.code.bibleproject.activity.FavoriteChatActivity;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.QuizLevel;
import com.code.bibleproject.quiz.QuizPath;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// Kinds: 0 = quiz path levels, default = saved chat messages.
public final class ContentAdapter extends BaseAdapter {

    /**
     * 0 selects quiz rows; any other value selects chat rows.
     */
    public final int kind;
    /**
     * An ArrayList of QuizPath for kind 0, a list of ChatMessage otherwise.
     */
    public List items;
    /**
     * A Context for kind 0, a WeakReference to the activity otherwise.
     */
    public Object context;
    /**
     * Holds the confirmation dialog that ChatActionClickListener creates for a chat row.
     */
    public Object chatRef;
    /**
     * For kind 0, told which level slot was tapped.
     */
    public callback.ItemClickListener listener;

    public ContentAdapter(int kind) { this.kind = kind; }

    @Override
    public int getCount() {
        switch (kind) {
            case 0: return ((ArrayList) items).size();
            default: return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        switch (kind) {
            case 0: return ((ArrayList) items).get(position);
            default: return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        switch (kind) {
            // Positions serve as ids in both modes, so an id follows the row position, not the
            // item.
            case 0: return position;
            default: return position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (kind) {
            case 0: {
                // A recycled row is reused when one is given; a new row is inflated only when
                // convertView is null.
                View myView = convertView;
                QuizPath quizPath = (QuizPath) ((ArrayList) items).get(position);
                if (myView == null) {
                    LayoutInflater inflater = LayoutInflater.from((Context)context);
                    myView = inflater.inflate(2131558621, parent, false);
                }

                // The six slot views are collected in order, so slot i shows the path's level at
                // index i. quizLevelList therefore needs at least six entries, and any of them may
                // be null.
                List<View> btnList = new ArrayList<>();
                btnList.add(myView.findViewById(2131363191));
                btnList.add(myView.findViewById(2131363192));
                btnList.add(myView.findViewById(2131363193));
                btnList.add(myView.findViewById(2131363194));
                btnList.add(myView.findViewById(2131363195));
                btnList.add(myView.findViewById(2131363196));
                for (int index = 0; index < 6; index++) {
                    View levelView = btnList.get(index);
                    TextView levelText = (TextView) levelView.findViewById(2131363718);
                    ImageView lockIcon = (ImageView) levelView.findViewById(2131363712);
                    FrameLayout levelBg = (FrameLayout) levelView.findViewById(2131363711);
                    ImageView boxIcon = (ImageView) levelView.findViewById(2131363710);
                    QuizLevel level = quizPath.quizLevelList.get(index);
                    // -1 marks a slot without a level
                    int levelId = level == null ? -1 : level.level_id;
                    if (level != null) {
                        // Finished shows the number with no box. Working shows the number, plus
                        // the box icon only for a box level. Locked hides the number and uses a
                        // separate background for box levels.
                        switch (level.quizLevelStatus) {
                            case Finished:
                                boxIcon.setVisibility(View.GONE);
                                lockIcon.setVisibility(View.INVISIBLE);
                                levelText.setVisibility(View.VISIBLE);
                                levelText.setText(String.valueOf(level.level_id));
                                levelBg.setBackgroundResource(2131231816);
                                break;
                            case Working:
                                boxIcon.setVisibility(ModelQuiz.isBoxLevel(levelId) ? View.VISIBLE : View.GONE);
                                lockIcon.setVisibility(View.INVISIBLE);
                                levelText.setVisibility(View.VISIBLE);
                                levelText.setText(String.valueOf(level.level_id));
                                levelBg.setBackgroundResource(2131231818);
                                break;
                            case Locked:
                                lockIcon.setVisibility(View.VISIBLE);
                                lockIcon.setImageResource(2131231843);
                                if (ModelQuiz.isBoxLevel(levelId)) {
                                    boxIcon.setVisibility(View.VISIBLE);
                                    levelBg.setBackgroundResource(2131231853);
                                } else {
                                    boxIcon.setVisibility(View.GONE);
                                    levelBg.setBackgroundResource(2131231817);
                                }
                                levelText.setVisibility(View.INVISIBLE);
                                break;
                            // Other statuses leave the slot's views as a previous bind set them.
                            default:
                                break;
                        }
                    } else {
                        // An empty slot is drawn like a locked level without a box.
                        lockIcon.setVisibility(View.VISIBLE);
                        lockIcon.setImageResource(2131231843);
                        levelText.setVisibility(View.INVISIBLE);
                        levelBg.setBackgroundResource(2131231817);
                        boxIcon.setVisibility(View.GONE);
                    }
                    // The listener is set for empty slots too, with -1 as the level id, so taps on
                    // them still report.
                    levelView.setOnClickListener(new QuizLevelClickListener(levelId, 0, this));
                }
                return myView;
            }
            default: {
                FavoriteChatActivity activity = (FavoriteChatActivity) ((WeakReference<Activity>) context).get();
                // When the activity is gone or closing, nothing is inflated and an empty view is returned.
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    convertView = new View(parent.getContext());
                } else {
                    ChatMessage item = (ChatMessage) items.get(position);
                    if (convertView == null) {
                        LayoutInflater inflater = LayoutInflater.from(activity);
                        convertView = inflater.inflate(2131558597, parent, false);
                    }
                    TextView textView = (TextView) convertView.findViewById(2131362388);
                    textView.setText(item.getContent());
                    View cardView = convertView.findViewById(2131363543);
                    cardView.setClipToOutline(true);
                    // Tapping the card passes the message to ItemClickListener kind 9.
                    cardView.setOnClickListener(new ItemClickListener(9, activity, item));
                    TextView timeText = (TextView) convertView.findViewById(2131362389);
                    long l = item.getTime();
                    // The time in milliseconds is formatted in the default time zone as a
                    // four-digit year, two-digit month and two-digit day separated by slashes.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                    timeText.setText(simpleDateFormat.format(Long.valueOf(l)));

                    View addSaveIv = convertView.findViewById(2131362386);
                    // The delete icon opens the confirmation dialog through
                    // ChatActionClickListener's non-zero kind.
                    addSaveIv.setOnClickListener(new ChatActionClickListener(this, activity, item, 1));
                }
                return convertView;
            }
        }
    }


}

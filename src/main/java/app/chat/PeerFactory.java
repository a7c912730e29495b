package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.ChatActionListener;
import app.ui.NoteActionListener;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatHistoryActivity;
import com.code.bibleproject.chat.pojo.Session;

import history.SessionHolder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The chat history list. Mode 1001 opens a tapped session; mode 1002 marks sessions for deletion
 * and shows each one's selection icon.
 */
public final class PeerFactory extends BaseAdapter {
    public WeakReference<ChatHistoryActivity> activityRef;
    public List<Session> sessions;
    public int selectedIcon;
    public int unselectedIcon;
    public int mode = 1001;
    public long currentSessionId = -1;

    @Override
    public int getCount() {
        return sessions == null ? 0 : sessions.size();
    }

    @Override
    public Object getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return sessions.get(position).getSessionId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatHistoryActivity activity = activityRef == null ? null : activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return convertView != null ? convertView : new View(parent.getContext());
        }
        View row = convertView;
        SessionHolder holder;
        if (row == null || !(row.getTag() instanceof SessionHolder)) {
            row = LayoutInflater.from(activity).inflate(R.layout.item_chat_history, parent, false);
            holder = new SessionHolder(row);
            row.setTag(holder);
        } else {
            holder = (SessionHolder) row.getTag();
        }
        Session session = sessions.get(position);
        holder.title.setText(session.getTitle());
        holder.time.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(session.getLastTime()));
        row.setSelected(session.getSessionId() == currentSessionId);
        if (mode == 1002) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(activity.getDrawable(session.isSelect() ? selectedIcon : unselectedIcon));
            row.setOnClickListener(new NoteActionListener(1, this, session, holder, activity));
        } else {
            holder.icon.setVisibility(View.GONE);
            row.setOnClickListener(new ChatActionListener(this, session, activity, 3));
        }
        return row;
    }
}

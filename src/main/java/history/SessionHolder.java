/*
 * Finds the icon, title and time views of one chat history row once, when the holder is made; an
 * id the row lacks leaves that field null.
 */
package history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;

/**
 * Views of one row of the chat history list.
 */
public final class SessionHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView time;

    public SessionHolder(View row) {
        icon = row.findViewById(R.id.iv_history_select);
        title = row.findViewById(R.id.tv_history_title);
        time = row.findViewById(R.id.tv_history_time);
    }
}

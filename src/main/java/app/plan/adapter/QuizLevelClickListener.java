package app.plan.adapter;

import android.view.View;

/**
 * Click on a level slot of the quiz level path (kind 0); slots without a level (-1) do nothing.
 */
public final class QuizLevelClickListener implements View.OnClickListener {
    public final int levelId;
    public final int kind;
    public final ContentAdapter adapter;

    public QuizLevelClickListener(int levelId, int kind, ContentAdapter adapter) {
        this.levelId = levelId;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (levelId != -1 && adapter.listener != null) {
            adapter.listener.onItemClick(levelId);
        }
    }
}

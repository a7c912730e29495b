/*
 * Click listener bound to one mood id: a click highlights that mood on the prayers screen and then
 * records it as the activity's current mood id.
 */
package app.listeners;

import android.view.View;

import com.code.bibleproject.activity.MyPrayersActivity;

public final class MoodSelectClickListener implements View.OnClickListener {

    private final MyPrayersActivity activity;
    private final int moodId;

    public MoodSelectClickListener(MyPrayersActivity activity, int moodId) {
        this.activity = activity;
        this.moodId = moodId;
    }

    @Override
    public final void onClick(View v) {

        int[] moodButtonIds = MyPrayersActivity.moodButtonIds;

        final int clickedMoodId = moodId;
        MyPrayersActivity activity = this.activity;

        // Highlighting runs before the field is set, so during highlightMood the activity's moodId
        // still holds the previous value.
        activity.highlightMood(clickedMoodId);
        activity.moodId = clickedMoodId;
    }

}

/*
 * Click listener for the jigsaw screen with three modes: mode 0 opens the collection screen, mode
 * 1 opens the quiz at the current quiz level, and any other mode first records that the collection
 * was clicked and then opens the collection screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import prefs.PrefStore;

import com.code.bibleproject.activity.CollectionActivity;
import com.code.bibleproject.activity.JigsawActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.ModelQuiz;

public final class JigsawClickListener implements View.OnClickListener {

    private final int mode;
    private final JigsawActivity activity;

    public JigsawClickListener(JigsawActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {

            case 0:

                Context context = activity;
                Intent intent = new Intent(context, CollectionActivity.class);
                // This extra tells the collection screen it was entered from the jigsaw screen;
                // the default mode sets the same key and value.
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Jigsaw");
                context.startActivity(intent);
                break;

            case 1:

                // The level id is read from the model's current quiz level at click time, not from
                // any state held by this listener.
                int level_id = ModelQuiz.getCurQuizLevel().level_id;
                QuizActivity.start(activity, level_id, "Value_Enter_From_Jigsaw");
                break;

            default:

                // Writes true under the collection-clicked key in the progress preferences before
                // navigating.
                PrefStore.put(activity, "FILE_NAME_CUR_PROGRESS", "KEY_Clicked_Jigsaw_Collection",
                        (Boolean) true, (Boolean) false);
                context = activity;
                intent = new Intent(context, CollectionActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Jigsaw");
                context.startActivity(intent);
                break;
        }
    }
}

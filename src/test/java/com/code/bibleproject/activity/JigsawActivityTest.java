/*
 * Gives three jigsaw pieces through JigsawState and opens JigsawActivity as from the quiz page. It
 * checks that those pieces are placed over a loaded puzzle image. The skip button must start
 * QuizActivity for the current quiz level, and the next button must start CollectionActivity
 * tagged as entered from the jigsaw.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.code.bibleproject.R;
import com.code.bibleproject.quiz.ModelQuiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.jigsaw.JigsawState;

@RunWith(RobolectricTestRunner.class)
public class JigsawActivityTest {

    @Test
    public void wonPiecesArePlacedAndTheButtonsLeadToTheQuizAndTheCollection() {
        Context app = RuntimeEnvironment.getApplication();
        // three pieces won from quiz gift boxes
        JigsawState.advanceProgress(3, app);
        Intent fromQuizPage = new Intent(app, JigsawActivity.class)
                .putExtra("Key_Enter_From", "Value_Enter_From_Quiz_Fragment");
        JigsawActivity jigsaw = Robolectric.buildActivity(JigsawActivity.class, fromQuizPage).setup().get();
        // The placed count equals the progress advanced above.
        assertEquals(3, jigsaw.placedPieces.size());
        // A puzzle image must be set even with only some pieces won.
        assertNotNull(jigsaw.puzzleImageView.getDrawable());

        jigsaw.findViewById(R.id.btn_jigsaw_skip).performClick();
        Intent quiz = shadowOf(jigsaw).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        // The level id is compared with ModelQuiz's current level; the default of -1 makes a
        // missing extra fail.
        assertEquals(ModelQuiz.getCurQuizLevel().level_id, quiz.getIntExtra("Key_Quiz_Level_ID", -1));

        jigsaw.findViewById(R.id.btn_jigsaw_next).performClick();
        Intent collection = shadowOf(jigsaw).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), collection.getComponent().getClassName());
        // CollectionActivity learns it was opened from the jigsaw through Key_Enter_From.
        assertEquals("Value_Enter_From_Jigsaw", collection.getStringExtra("Key_Enter_From"));
    }
}

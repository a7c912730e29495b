/*
 * Checks the finished-picture collection opened from the Me page: once JigsawState records enough
 * progress to finish one board, the grid lists one picture that opens a preview panel titled with
 * the first background, and back closes it. With no progress, an empty view offers a button that
 * starts JigsawActivity.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.quiz.jigsaw.ModelJigsawBg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.jigsaw.JigsawState;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    private static CollectionActivity openFromMe(Context app) {
        Intent intent = new Intent(app, CollectionActivity.class).putExtra("Key_Enter_From", "Value_Enter_From_Me");
        return Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
    }

    @Test
    public void aFinishedPictureIsListedAndOpensInThePreview() {
        Context app = RuntimeEnvironment.getApplication();
        // the 20th piece finishes the first board
        JigsawState.advanceProgress(20, app);
        CollectionActivity collection = openFromMe(app);
        // The grid is read right after setup, so its count reflects the progress saved before
        // opening.
        RecyclerView grid = collection.finishedRecyclerView;
        assertEquals(1, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, collection.resultPanel.getVisibility());
        // getJigsawBg(1) is the first board's background, the one the 20 pieces finished.
        assertEquals(ModelJigsawBg.getJigsawBg(1).title,
                ((TextView) collection.findViewById(R.id.tv_jigsaw_name)).getText().toString());
        collection.resultPanel.findViewById(R.id.back_button).performClick();
        // Back hides the panel with GONE, not INVISIBLE.
        assertEquals(View.GONE, collection.resultPanel.getVisibility());
    }

    @Test
    public void anEmptyCollectionSendsTheUserToTheJigsaw() {
        CollectionActivity collection = openFromMe(RuntimeEnvironment.getApplication());
        // With no progress recorded in this test, the empty layout is shown instead of the grid.
        assertEquals(View.VISIBLE, collection.contentLayoutEmpty.getVisibility());
        collection.findViewById(R.id.startCollectJigsaw).performClick();
        assertEquals(JigsawActivity.class.getName(),
                shadowOf(collection).getNextStartedActivity().getComponent().getClassName());
    }
}

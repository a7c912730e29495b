/*
 * Holds process-wide jigsaw state in static fields. advanceProgress adds pieces to
 * currentProgress, rolls over to the next board and saves the pair, while getProgressBitmap and
 * hasUnlockedBonus read the board image and the bonus flag. currentProgress must be set before
 * advanceProgress runs.
 */
package app.jigsaw;

import analytics.Analytics;
import prefs.PrefStore;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.code.bibleproject.quiz.jigsaw.ModelJigsawBg;

import java.util.ArrayList;

public abstract class JigsawState {

    public final static ArrayList<JigsawPieceSmall> smallPieces = new ArrayList<>();
    public final static ArrayList<JigsawPieceLarge> largePieces = new ArrayList<>();

    public static boolean jigsawCompleted = false;

    public static Bitmap currentBitmap;

    public static JigsawProgress currentProgress;

    /**
     * Example: on board 1 with the bonus unlocked, max is 4; piece 3 plus 2 gives 5, which
     * completes board 1, moves to board 2 and keeps 5 % 4 = 1. A call advances at most one board.
     */
    public static void advanceProgress(int value, Context context) {
        int max = 20;

        int currentProgress = JigsawState.currentProgress.currentPiece;
        int nextProgress = currentProgress + value;

        int workingIndex = JigsawState.currentProgress.workingIndex;

        // The first board needs only 4 pieces once the bonus is unlocked
        if (workingIndex == 1 && hasUnlockedBonus(context)) max = 4;

        // Reset on every call, so it is true only right after the call that finishes board 1.
        jigsawCompleted = false;

        if (nextProgress >= max) {
            if (workingIndex == 1) jigsawCompleted = true;
            workingIndex++;

            Bundle bundle = new Bundle();
            bundle.putInt("Key_Jigsaw_Working_Index", workingIndex);

            Analytics.logEvent(context, "JW_WK_ID", bundle);
        }

        nextProgress %= max;

        JigsawState.currentProgress.workingIndex = workingIndex;
        JigsawState.currentProgress.currentPiece = nextProgress;

        // Saved as workingIndex and piece joined by an underscore, such as "2_1".
        PrefStore.put(context, "FILE_NAME_CUR_PROGRESS", "KEY_NAME_CUR_PROGRESS", workingIndex + "_" + nextProgress, "1_0");
    }
	
    public static Bitmap getProgressBitmap(JigsawProgress progress) {
        return ModelJigsawBg.getJigsawBg(progress.workingIndex).getBitmap();
    }

    public static boolean hasUnlockedBonus(Context context) {
        return (int) PrefStore.get(context, "fn_glb", "k_r_f_l_v", 0) >= 32;
    }
	
}

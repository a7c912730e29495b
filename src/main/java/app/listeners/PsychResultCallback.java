/*
 * Callback for the psychological result screen. Mode 0 swaps the result content for the mask list
 * and the primary reflection for the secondary one, then shows a short toast; any other mode only
 * shows the fail_to_load_ad toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.ads.VoidCallback;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.PsychologicalResultActivity;

public final class PsychResultCallback implements VoidCallback {

    private final int mode;
    private final PsychologicalResultActivity activity;

    public PsychResultCallback(PsychologicalResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void invoke() {

        switch (mode) {
            case 0:

                // Both swaps run together, so each pair ends with one view visible and the other
                // gone.
                activity.resultContent.setVisibility(View.GONE);
                activity.maskRecycler.setVisibility(View.VISIBLE);

                activity.primaryReflection.setVisibility(View.GONE);
                activity.secondaryReflection.setVisibility(View.VISIBLE);

                Toast.makeText(activity, activity.getString(R.string.pr_r_h_t), Toast.LENGTH_SHORT).show();
                break;

            default:

                final int DEFAULT_ID = PsychologicalResultActivity.DEFAULT_ID;
                Toast.makeText(activity, activity.getString(R.string.fail_to_load_ad), Toast.LENGTH_SHORT).show();
                break;
        }

    }
}

/*
 * On each frame of the keyboard animation the view is shifted by the keyboard height minus the
 * bottom system bar, so it rises only as far as the keyboard covers it.
 */
package insets;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Keeps view above the soft keyboard while the keyboard animates in and out.
 */
public class ChannelHolder extends WindowInsetsAnimationCompat.Callback {
    final View view;

    public ChannelHolder(View view) {
        // DISPATCH_MODE_STOP keeps the animation callbacks from also being sent to this view's
        // children.
        super(DISPATCH_MODE_STOP);
        this.view = view;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // A negative translation moves the view up. For example, ime bottom 900 and bars bottom 48
        // lift it by 852 px. When the keyboard is hidden, the max with 0 returns it to rest.
        view.setTranslationY(-Math.max(ime.bottom - bars.bottom, 0));
        return insets;
    }
}

/*
 * Fades a loaded drawable in over whatever the image view currently shows. It also serves as its
 * own provider, so every error code maps to this same cross-fade.
 */
package app.image.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import image.ImageTarget;

public final class CrossFadeTransition implements Transition, TransitionProvider {
    @Override
    public boolean apply(Object image, ImageTarget target) {
        Drawable result = (Drawable) image;
        ImageView imageView = target.view;
        Drawable existing = imageView.getDrawable();
        if (existing == null) {
            existing = new ColorDrawable(0); // TRANSPARENT
        }
        TransitionDrawable td = new TransitionDrawable(new Drawable[]{existing, result});
        // With cross-fade off, the old layer stays fully drawn while the new one fades in over it
        // during the 400 ms transition.
        td.setCrossFadeEnabled(false);
        td.startTransition(400);
        imageView.setImageDrawable(td);
        return true;
    }

    @Override
    public Transition getTransition(int errorCode) {
        // Every error code, whatever its value, gets the cross-fade.
        return this;
    }
}

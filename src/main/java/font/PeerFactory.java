/*
 * Turns a font resource id into a Typeface through ResourcesCompat, falling back to
 * Typeface.DEFAULT for id 0 and for a null result; getTypeface and loadTypeface only delegate to
 * createTypeface.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a typeface from a font resource; 0 gives the default typeface.
 */
public class PeerFactory {

    public static Typeface createTypeface(int fontRes, Context context) {
        if (fontRes == 0) {
            return Typeface.DEFAULT;
        }
        // ResourcesCompat.getFont throws Resources.NotFoundException for an id it cannot find;
        // only a null return reaches the fallback below.
        Typeface typeface = ResourcesCompat.getFont(context, fontRes);
        return typeface == null ? Typeface.DEFAULT : typeface;
    }

    public static Typeface getTypeface(int fontRes, Context context) {
        return createTypeface(fontRes, context);
    }

    public static Typeface loadTypeface(int fontRes, Context context) {
        return createTypeface(fontRes, context);
    }
}

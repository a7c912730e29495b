package styleable;

import com.code.bibleproject.R;

/**
 * Attribute sets of the psychological test views, read by index in each view.
 */
public final class StyleableAttributes {
    public static final int[] customRadioRing = R.styleable.CustomRadioRing;
    public static final int[] psychoCircleProgressBar = R.styleable.PsychoCircleProgressBar;
}

package styleable;

import com.code.bibleproject.R;

/**
 * Attribute set of BarChartScrollView, read through the R.styleable.BarChartScrollView_ indexes.
 */
public final class StyleableAttrs {
    public static final int[] attrs = R.styleable.BarChartScrollView;
}

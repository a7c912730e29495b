/*
 * Draws a colored line under each range of the text on top of the normal text drawing. It works
 * from the text layout, following a range across wrapped lines. Ranges are replaced or added
 * through the two static methods, and each change calls invalidate so onDraw runs again.
 */
package com.code.bibleproject.bible.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that draws a line under each range of its text given by an UnderLineOptions,
 * following the range over line breaks.
 */
public class UnderlineTextView extends TextView {
    /**
     * Kept in order; later ranges are drawn over earlier ones where they overlap.
     */
    private final List<UnderLineOptions> underlines = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One density-independent pixel in pixels; for example, at density 3.0 the line is 3 px
        // thick.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /** Replaces the drawn lines with the given ones. */
    public static void applyUnderlines(UnderlineTextView view, List<UnderLineOptions> options) {
        view.underlines.clear();
        view.underlines.addAll(options);
        view.invalidate();
    }

    /** Adds one line to those already drawn. */
    public static void applyUnderlineOptions(UnderlineTextView view, UnderLineOptions options) {
        view.underlines.add(options);
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        // Ranges are clamped to the current text length, so a range left over from longer text is
        // cut short or skipped rather than overrunning.
        int length = getText().length();
        float dx = getTotalPaddingLeft();
        // Places each line two stroke widths below the baseline, offset by the top padding. For
        // example, at density 2 the stroke is 2 px, so dy is paddingTop + 4.
        float dy = getTotalPaddingTop() + linePaint.getStrokeWidth() * 2;
        for (UnderLineOptions options : underlines) {
            int start = Math.max(0, options.start);
            int end = Math.min(length, options.end);
            if (start >= end) {
                continue;
            }
            linePaint.setColor(options.color);
            int firstLine = layout.getLineForOffset(start);
            // The end offset is exclusive, so its line is where the range's last segment ends.
            int lastLine = layout.getLineForOffset(end);
            for (int line = firstLine; line <= lastLine; line++) {
                float left = line == firstLine ? layout.getPrimaryHorizontal(start) : layout.getLineLeft(line);
                float right = line == lastLine ? layout.getPrimaryHorizontal(end) : layout.getLineRight(line);
                float y = layout.getLineBaseline(line) + dy;
                canvas.drawLine(dx + left, y, dx + right, y, linePaint);
            }
        }
    }
}

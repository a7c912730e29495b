/*
 * Draws a full faint track circle with the progress arc on top of it, both using a stroke 4 dp
 * wide.
 */
package util.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top by progress (0 to 100), used for the quiz's continue timer.
 */
public class ViewProgressCircle extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public ViewProgressCircle(Context context) {
        this(context, null);
    }

    public ViewProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 4 dp into pixels, e.g. 12 px at a density of 3.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFC83D"));
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Clamps the value to 0–100, e.g. 150 becomes 100, then invalidate schedules onDraw.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half a stroke, because a stroke is centred on its path and would
        // otherwise be clipped at the view edges.
        float inset = progressPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // An angle of -90° is the top of the circle, and the sweep is proportional, e.g. progress
        // 25 sweeps 90°, clockwise.
        canvas.drawArc(bounds, -90, 360 * progress / 100f, false, progressPaint);
    }
}

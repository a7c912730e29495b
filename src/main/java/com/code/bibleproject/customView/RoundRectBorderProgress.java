/*
 * ProgressBar that shows progress as a stroke tracing a rounded-rectangle border. The border path
 * starts at the top centre and runs left, down, right, up and back. It is drawn whole as the
 * track, then the first progress/max of its length is drawn as progress. onLayout supplies the
 * size, and super.onDraw still draws the ProgressBar's own content afterwards.
 */
package com.code.bibleproject.customView;

import com.code.bibleproject.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

// 根据 canvas.drawPath 实现
public class RoundRectBorderProgress extends ProgressBar {

    public int cornerRadius;
    public int trackColor;
    public int progressColor;
    public int strokeWidth;
    public int viewWidth;
    public int viewHeight;
    public Paint trackPaint;    // 轨道画笔
    public Paint progressPaint; // 进度画笔
    public Paint clearPaint;
    public Path roundRectPath;
    /**
     * Applied to the canvas so the paths draw with anti-aliasing and bitmap filtering.
     */
    public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public RoundRectBorderProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(context, attrs);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundRectBorderProgress);
        cornerRadius = ta.getDimensionPixelOffset(3, 0);
        trackColor = ta.getColor(0, Color.GRAY);
        progressColor = ta.getColor(1, Color.BLUE);
        strokeWidth = ta.getDimensionPixelOffset(2, 10);
        ta.recycle();

        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);

        clearPaint = new Paint();
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeWidth(strokeWidth * 2);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // Width may equal two radii but height must exceed them; otherwise no border is drawn.
        if (viewWidth >= cornerRadius * 2 && viewHeight > cornerRadius * 2) {

            // 为了减少代码使用了 quadTo 弧线
            roundRectPath = new Path();
            // Every coordinate is inset by half the stroke, so the centred stroke stays inside the
            // view.
            roundRectPath.moveTo(viewWidth / 2f, strokeWidth / 2f);
            roundRectPath.lineTo(cornerRadius + strokeWidth / 2f, strokeWidth / 2f);
            roundRectPath.quadTo(strokeWidth / 2f, strokeWidth / 2f, strokeWidth / 2f, cornerRadius + strokeWidth / 2f);
            roundRectPath.lineTo(strokeWidth / 2f, viewHeight - cornerRadius - strokeWidth / 2f);
            roundRectPath.quadTo(strokeWidth / 2f, viewHeight - strokeWidth / 2f, cornerRadius + strokeWidth / 2f, viewHeight - strokeWidth / 2f);
            roundRectPath.lineTo(viewWidth - strokeWidth / 2f - cornerRadius, viewHeight - strokeWidth / 2f);
            roundRectPath.quadTo(viewWidth - strokeWidth / 2f, viewHeight - strokeWidth / 2f, viewWidth - strokeWidth / 2f, viewHeight - strokeWidth / 2f - cornerRadius);
            roundRectPath.lineTo(viewWidth - strokeWidth / 2f, strokeWidth / 2f + cornerRadius);
            roundRectPath.quadTo(viewWidth - strokeWidth / 2f, strokeWidth / 2f, viewWidth - strokeWidth / 2f - cornerRadius, strokeWidth / 2f);
            roundRectPath.lineTo(viewWidth / 2f, strokeWidth / 2f);

            PathMeasure pathMeasure = new PathMeasure(roundRectPath, false);
            float lineLength = pathMeasure.getLength();
            // Example: a 800 px border with progress 25 of max 100 gives 200 px, measured
            // counter-clockwise from the top centre. The int progress is multiplied by a float, so
            // there is no integer truncation.
            float distance = (getProgress() * lineLength) / getMax();

            Path dest = new Path();
            // startWithMoveTo true makes the segment its own subpath beginning at distance 0.
            pathMeasure.getSegment(0, distance, dest, true);

            canvas.setDrawFilter(drawFilter);
            canvas.drawPath(roundRectPath, trackPaint);
            canvas.drawPath(dest, progressPaint);
        }

        // Called after the border, so the ProgressBar's own drawing appears on top of it.
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The border reads these in onDraw; before the first layout they are 0, and the size check
        // then fails unless cornerRadius is negative.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

}

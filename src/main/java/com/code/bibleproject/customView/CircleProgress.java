/*
 * Ring progress view: draws a full background circle, then an arc of progress × 3.6 degrees from a
 * chosen start angle, and optional centred text. All attributes are read once in the constructor;
 * setProgress and setCircleText call invalidate to redraw. onMeasure makes the view square, which
 * the circle and arc rely on.
 */
package com.code.bibleproject.customView;

import com.code.bibleproject.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleProgress extends View {

    public final int backgroundColor;
    public final int progressColor;
    public final int textColor;
    public final int textSize;
    public final float strokeWidth;
    public final boolean showText;           // 是否显示文字
    public final int startPosition;          // 圆环和进度的 起始点
    public final Paint backgroundPaint;
    public final Paint progressPaint;
    public final Paint textPaint;
    /**
     * Android measures angles clockwise from 3 o'clock, so -90 is 12 o'clock; this value stays
     * when startPosition is outside 1–4.
     */
    public float startAngle = -90;
    public int progress = 0;
    public String circleText;

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // 配置属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        strokeWidth = typedArray.getDimensionPixelOffset(3, 2);
        backgroundColor = typedArray.getColor(1, Color.GRAY);
        progressColor = typedArray.getColor(2, Color.RED);
        progress = typedArray.getInteger(0, 0);
        textColor = typedArray.getColor(4, Color.RED);
        textSize = typedArray.getDimensionPixelOffset(5, 30);
        showText = typedArray.getBoolean(6, false);
        startPosition = typedArray.getInt(7, 2);
        typedArray.recycle();

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE); // 使用 STROKE(边框), 可使 progressPaint 在边上(中间也可以 FILL)
        backgroundPaint.setStrokeWidth(strokeWidth);  // backgroundPaint 前后景同宽, 这样才能在边上
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE); // 使用 STROKE(边框), 可使 progressPaint 在边上(中间也可以 FILL)
        progressPaint.setStrokeWidth(strokeWidth);  // backgroundPaint 前后景同宽, 这样才能在边上
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // 1 starts at 9 o'clock, 2 at 12, 3 at 3 and 4 at 6; the default of 2 means the top.
        switch (startPosition) {
            case 1:
                startAngle = -180;
                break;
            case 2:
                startAngle = -90;
                break;
            case 3:
                startAngle = 0;
                break;
            case 4:
                startAngle = 90;
                break;
        }

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER); // 文字对齐方式: 居中
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Not clamped: 100 gives a full 360-degree sweep, and larger values wrap over it.
        this.progress = progress;
        invalidate();
    }

    public void setCircleText(String circleText) {
        this.circleText = circleText;
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: specs of 300×200 give a 200×200 view. The smaller size is used whatever the
        // spec mode.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    /**
     * The circle radius is width/2 − strokeWidth/2 because the stroke is centred on the path.
     * Example: width 200 and stroke 20 give radius 90, so the outer edge is exactly at 100.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // 绘制圆环背景
        canvas.drawCircle(
                getWidth() / 2f,
                getHeight() / 2f,
                getWidth() / 2 - strokeWidth / 2,
                backgroundPaint);

        // 绘制进度圆弧
        float sweepAngle = progress * 3.6f;
        // The oval is inset by half the stroke on every side, so the arc follows the background
        // circle. Example: progress 25 sweeps 90 degrees, a quarter ring.
        canvas.drawArc(new RectF(
                strokeWidth / 2,
                strokeWidth / 2,
                getWidth() - strokeWidth / 2,
                getHeight() - strokeWidth / 2),
                startAngle,
                sweepAngle,
                false,
                progressPaint);

        // 获取画笔的度量对象, 文字垂直居中
        if (showText && circleText != null) {
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent + descent lowers the baseline.
            // Example: ascent −28 and descent 8 put the baseline 10 px below centre, which centres
            // the glyphs vertically.
            canvas.drawText(
                    circleText,
                    getWidth() / 2,
                    getHeight() / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2f,
                    textPaint);
        }
    }
}

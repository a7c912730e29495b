/*
 * Circular percentage indicator sized from a radius attribute. It draws a grey circle, a green arc
 * clockwise from the top in proportion to progress out of 100, the number in the centre and a
 * smaller "%" to its upper right. onMeasure sets viewWidth, viewHeight, centerX and centerY, and
 * onDraw reads them, so drawing depends on a measure pass. setProgress stores the value and
 * triggers a redraw.
 */
package com.code.bibleproject.customView;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.code.bibleproject.R;

public class CircleProgressBar extends View {
    public RectF progressRect;         // 进度条的矩形区域
    public final Paint bgPaint;        // 进度条背景色和宽度
    public final Paint percentPaint;   // 进度百分号字号大小和颜色
    public final Paint progressPaint;  // 进度条进度的颜色和宽度
    public final Paint textPaint;      // 百分比值字号大小和颜色
    /**
     * Denominator for the arc sweep; progress is not clamped against it.
     */
    public final int maxProgress = 100;// 最大进度
    public int progress;               // 当前进度
    public int viewWidth;              // 绘制组件的宽
    public int viewHeight;             // 绘制组件的高
    public int centerX;                // 圆心横坐标
    public int centerY;                // 圆心纵坐标
    public final float percentTextSize;// 中间百分比值字体大小
    /**
     * Not final because it is assigned after halfStrokeWidth has already been computed from it.
     */
    public float strokeWidth;          // 圆圈的圈线宽度
    public final float halfStrokeWidth;// 圆圈的圈线宽度二分之一
    public final float symbolTextSize; // 右上百分号字体大小
    public final int textOffset;       // 圆圈中百分号的偏移量
    public final float radius;         // 圆的半径

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // strokeWidth 此时尚未赋值, halfStrokeWidth 为 0
        halfStrokeWidth = strokeWidth / 2;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);

        // 配置属性
        strokeWidth = ta.getDimensionPixelOffset(2, 5);
        textOffset = ta.getDimensionPixelOffset(3, 10);
        radius = ta.getDimensionPixelOffset(1, 32);
        // Defaults to 10 when the attribute is absent, so the bar shows 10% before any setProgress
        // call.
        progress = ta.getInteger(0, 10);
        percentTextSize = ta.getDimensionPixelOffset(5, 26);
        symbolTextSize = ta.getDimensionPixelOffset(4, 9);
        ta.recycle();

        // 进度条
        bgPaint = new Paint();
        bgPaint.setColor(getResources().getColor(R.color.color_f1f1f1));
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);

        // 进度显示
        progressPaint = new Paint();
        progressPaint.setColor(getResources().getColor(R.color.color_07c07a));
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);  // 指定了圆角或者方形

        // 进度值画笔设置
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.color_07c07a));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(percentTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 百分比画笔设置
        percentPaint = new Paint();
        percentPaint.setColor(getResources().getColor(R.color.color_07c07a));
        percentPaint.setAntiAlias(true);
        percentPaint.setTextSize(symbolTextSize);
        percentPaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // 设置圆圈的外切正方形位置
        if (progressRect == null) {
            progressRect = new RectF();
        }
        // Centres a 2×radius square in the view. Example: viewWidth 74 and radius 32 give left 5
        // and right 69.
        int leftX = (viewWidth - (int) (radius * 2)) / 2;
        int topY = (viewHeight - (int) (radius * 2)) / 2;
        progressRect.set(leftX, topY, leftX + (int) (radius * 2), topY + (int) (radius * 2));

        // 进度百分比计算, 设置起始角度和完成程度
        float end = (float) progress / maxProgress * 360;
        float start = -90;

        // 画圆背景线(一个圆)
        canvas.drawCircle(centerX, centerY, radius, bgPaint);

        // 画弧（圆环）
        canvas.drawArc(progressRect, start, end, false, progressPaint);

        // 获得数值宽度一半和高度一半, 文字居中显示
        Rect rect = new Rect();
        String likeNumYasuo = String.valueOf(progress);

        textPaint.getTextBounds(likeNumYasuo, 0, likeNumYasuo.length(), rect);
        // Half the bounds height is added to centerY as the baseline, so the digits sit roughly
        // centred vertically.
        int textHeight = rect.height() / 2;
        rect = new Rect();
        textPaint.getTextBounds(likeNumYasuo, 0, likeNumYasuo.length(), rect);
        int textWidth = rect.width() / 2;

        // 绘制进度值
        if (progress < 100) {
            canvas.drawText(
                    String.valueOf(progress),
                    centerX,
                    centerY + textHeight,
                    textPaint);
        } else {
            canvas.drawText(
                    String.valueOf(progress),
                    centerX - textOffset / 2,
                    centerY + textHeight,
                    textPaint);
        }

        // 绘制百分比
        if (progress < 100) {
            // percentPaint is right-aligned, so x is where "%" ends: past the number's right half
            // plus textOffset. Raising y by half the symbol size lifts it like a superscript.
            canvas.drawText(
                    "%",
                    centerX + textWidth + halfStrokeWidth + textOffset,
                    centerY - symbolTextSize / 2,
                    percentPaint);
        } else {
            // The gap shrinks at 100; textOffset/4 is integer division, so textOffset 10 gives 2 +
            // 2f = 4 px.
            canvas.drawText(
                    "%",
                    centerX + textWidth + halfStrokeWidth + textOffset / 4 + 2f,
                    centerY - symbolTextSize / 2,
                    percentPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // For wrap_content or an unspecified size, the view is the diameter plus one stroke.
        // Example: radius 32 and stroke 5 give 69 px. An exact spec keeps its given size.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = (int) (radius * 2 + strokeWidth);
        }
        viewWidth = widthSize;
        // Integer division, so an odd width puts the centre half a pixel to the left.
        centerX = viewWidth / 2;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = (int) (radius * 2 + strokeWidth);
        }
        viewHeight = heightSize;
        centerY = viewHeight / 2;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}

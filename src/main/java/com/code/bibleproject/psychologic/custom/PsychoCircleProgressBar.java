package com.code.bibleproject.psychologic.custom;

import androidx.core.content.res.ResourcesCompat;

import styleable.StyleableAttributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.code.bibleproject.R;

/**
 * Custom circular progress bar view.
 *
 */
public class PsychoCircleProgressBar extends View {

    private float mStrokeWidth; // Width of the circle stroke
    private float mHalfStrokeWidth = mStrokeWidth / 2; // Computed before mStrokeWidth is set, so it stays 0
    private float mRadius; // Radius of the circle
    private RectF mRect; // Rectangular area for drawing the circle
    private int mMax = 100; // Maximum value of the progress
    private int mProgress; // Current progress value
    private Paint mBackPaint; // Paint for the background circle
    private Paint mFrontPaint; // Paint for the progress circle
    private Paint mTextPaint; // Paint for the progress text
    private Paint mTextPaint1; // Paint for the percentage symbol text
    private float textSize; // Text size for the progress text
    private float textPercentSize; // Text size for the percentage symbol
    private int mWidth; // Width of the view
    private int mHeight; // Height of the view
    private int mHalfWidth; // Half of the view width
    private int mHalfHeight; // Half of the view height

    private int interval; // Interval between the progress text and percentage symbol

    public PsychoCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PsychoCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Initializes the custom circular progress bar view
     *
     * @param context The context
     * @param attrs   The attribute set
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttributes.psychoCircleProgressBar);
        // Indices are positions in the psychoCircleProgressBar attribute array. The fallbacks are
        // raw pixels, not dp, because getDimensionPixelOffset returns a default unconverted.
        mStrokeWidth = ta.getDimensionPixelOffset(2, 5);
        interval = ta.getDimensionPixelOffset(3, 10);
        mRadius = ta.getDimensionPixelOffset(1, 32);
        // Default progress is 10 out of mMax 100.
        mProgress = ta.getInteger(0, 10);
        textSize = ta.getDimensionPixelOffset(5, 26);
        textPercentSize = ta.getDimensionPixelOffset(4, 9);
        ta.recycle();
        mBackPaint = new Paint();
        mBackPaint.setColor(getResources().getColor(R.color.psycho_cir_pro_bar_background));
        mBackPaint.setAntiAlias(true);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(mStrokeWidth);
        mFrontPaint = new Paint();
        mFrontPaint.setColor(getResources().getColor(R.color.psycho_cir_pro_bar_tuo_in));
        mFrontPaint.setAntiAlias(true);
        mFrontPaint.setStyle(Paint.Style.STROKE);
        mFrontPaint.setStrokeWidth(mStrokeWidth);
        mFrontPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint = new Paint();
        mTextPaint.setColor(getResources().getColor(R.color.psycho_cir_pro_bar_tuo_in));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // One typeface is loaded and shared by both text paints.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.impact);
        mTextPaint.setTypeface(typeface);
        mTextPaint1 = new Paint();
        mTextPaint1.setColor(getResources().getColor(R.color.psycho_cir_pro_bar_tuo_in));
        mTextPaint1.setAntiAlias(true);
        mTextPaint1.setTextSize(textPercentSize);
        mTextPaint1.setTextAlign(Paint.Align.RIGHT);
        mTextPaint1.setTypeface(typeface);
    }

    /**
     * Initializes the rectangular area for drawing the circle
     */
    private void initRect() {
        // Allocated once, on the first draw, and set from the measured size on every draw, so the
        // arc follows the background circle at mHalfWidth and mHalfHeight. Example: radius 32
        // in a 69 px square gives r 64, x1 = y1 = 2, and a rect from 2 to 66.
        if (mRect == null) {
            mRect = new RectF();
        }
        int r = (int) (2 * mRadius);
        int x1 = (mWidth - r) / 2;
        int y1 = (mHeight - r) / 2;
        mRect.set(x1, y1, x1 + r, y1 + r);
    }

    /**
     * Calculates the real size of the view based on the measure specification
     *
     * @param measureSpec The measure specification
     * @return The real size
     */
    public int getRealSize(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // Wrap-content and unspecified sizes get the diameter plus one stroke width, e.g. 2 * 32 +
        // 5 = 69; the AT_MOST limit itself is not applied. EXACTLY uses the given size.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            result = (int) ((2 * mRadius) + mStrokeWidth);
        } else {
            result = size;
        }
        return result;
    }

    /**
     * Calculates the height of the text based on the given paint and text
     *
     * @param textPaint The paint for the text
     * @param text      The text
     * @return The text height
     */
    public int getTextHeight(Paint textPaint, String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * Calculates the width of the text based on the given paint and text
     *
     * @param textPaint The paint for the text
     * @param text      The text
     * @return The text width
     */
    public int getTextWidth(Paint textPaint, String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    @Override
    public void onDraw(Canvas canvas) {
        initRect();
        // Casting mMax makes this float division; in plain int math, 10 / 100 would be 0. The
        // minus sign sweeps counterclockwise from the top (-90), so 25 of 100 gives -90 degrees.
        float sweepAngle = -mProgress / (float) mMax * 360;

        // Draw the background circle
        canvas.drawCircle(mHalfWidth, mHalfHeight, mRadius, mBackPaint);

        // Draw the progress arc
        canvas.drawArc(mRect, -90, sweepAngle, false, mFrontPaint);

        // Calculate the text dimensions
        int textH = getTextHeight(mTextPaint, mProgress + "") / 2;
        int textW = getTextWidth(mTextPaint, mProgress + "") / 2;
        int textW1 = getTextWidth(mTextPaint1, "%") / 2;

        // Draw the progress text
        if (mProgress < 100) {
            canvas.drawText(mProgress + "", mHalfWidth - textW1, mHalfHeight + textH, mTextPaint);
        } else {
            canvas.drawText(mProgress + "", mHalfWidth - interval / 2, mHalfHeight + textH, mTextPaint);
        }

        // Draw the percentage symbol
        if (mProgress < 100) {
            // % is right-aligned, so this x is its right edge: half the number's width past
            // center, plus interval, minus half the symbol's width.
            canvas.drawText("%", mHalfWidth + textW + mHalfStrokeWidth + interval - textW1, mHalfHeight + textH, mTextPaint1);
        } else {
            canvas.drawText("%", mHalfWidth + textW + mHalfStrokeWidth + interval / 4 + 2, mHalfHeight + textH, mTextPaint1);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super records a measured size first; setMeasuredDimension below replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getRealSize(widthMeasureSpec);
        mHalfWidth = mWidth / 2;
        mHeight = getRealSize(heightMeasureSpec);
        mHalfHeight = mHeight / 2;
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * Doesn't redraw; call invalidate() afterwards for the new value to show. Values of 100 and up
     * use the three-digit text layout.
     */
    public void setProgress(int mProgress) {
        this.mProgress = mProgress;
    }

}

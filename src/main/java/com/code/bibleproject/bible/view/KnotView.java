/*
 * Draws a horizontal rope with evenly spaced knots and lets the user pick one by touch. onDraw
 * divides the width into cicleNum - 1 gaps inside the outer big radii. It paints the rope and the
 * knots up to selectNum in the selected color and the rest in the other color, and records the hit
 * box of the first knot. onTouchEvent tests touches against that box and splitWidth as set by the
 * last draw. A hit sets selectNum (zero-based, default 1), redraws and calls the listener.
 */
package com.code.bibleproject.bible.view;

import com.code.bibleproject.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class KnotView extends View {


    //callback
    NumClickListener numClickListener;

    //记录当前选择
    int selectNum = 1;

    //点击范围
    float clickLeft = 0.0F;
    /**
     * Together with clickLeft these bound the hit box of knot 0, set in onDraw; knot i uses the
     * same box moved right by splitWidth * i.
     */
    float clickRight = 0.0F;
    float clickTop = 0.0F;
    float clickBottom = 0.0F;
    Paint mPaint;
    /**
     * Replaced for each rope segment on every draw.
     */
    RectF rectf;

    //每个部分的宽度
    float splitWidth = 0.0F;

    //小圆的半径
    float smallCircleRadius = 10;
    //大圆的半径
    float bigCircleRadius = 20;
    //环的高度
    float robeHeight = 6;
    //结的数量
    float cicleNum = 4;
    //记录矩形的圆角
    float robeRadius = 6;
    //记录已经选中的环色彩
    int selectPartColor = Color.BLUE;
    //未选中的环色彩
    int unSelectPartColor = Color.GRAY;

    /**
     * A view built in code keeps the field defaults, which are raw pixels.
     */
    public KnotView(Context context) {
        super(context);
        init();
    }

    public KnotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KnotView);
        // Indexes are positions in R.styleable.KnotView. The defaults match the field
        // initializers and are raw pixels.
        smallCircleRadius = typedArray.getDimension(5, 10);
        bigCircleRadius = typedArray.getDimension(0, 20);
        robeHeight = typedArray
                .getDimension(2, 6);
        robeRadius = typedArray.getDimension(3, 6);
        // Read as an integer but kept in a float field, which onDraw uses as the divisor for the
        // spacing.
        cicleNum = typedArray.getInteger(1, 4);

        selectPartColor = typedArray
                .getColor(4, Color.BLUE);
        unSelectPartColor = typedArray
                .getColor(6, Color.GRAY);


        //回收
        typedArray.recycle();

        init();
    }

    /**
     * This and the four-argument constructor do not read the styled attributes, so they keep the
     * field defaults.
     */
    public KnotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KnotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        mPaint = new Paint();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //得到高和宽
        float height = this.getHeight();
        float width = this.getWidth();
        // Knot centers run from bigCircleRadius to width - bigCircleRadius: with width 300, radius
        // 20 and 4 knots, centers are (300 - 40) / 3 ≈ 86.7 px apart.
        splitWidth = (width - bigCircleRadius * 2) / (cicleNum - 1);
        //画第一部分
        mPaint.setAntiAlias(true);
        // The selected rope segment ends at the center of the selected knot.
        rectf = new RectF(bigCircleRadius, (height / 2) - (robeHeight / 2),
                bigCircleRadius + splitWidth * (selectNum), (height / 2) + (robeHeight / 2));
        mPaint.setColor(selectPartColor);
        canvas.drawRoundRect(rectf, robeRadius, robeRadius, mPaint);
        //画第二部的
        rectf = new RectF(bigCircleRadius + splitWidth * selectNum,
                (height / 2) - (robeHeight / 2), width - bigCircleRadius,
                (height / 2) + (robeHeight / 2));
        mPaint.setColor(unSelectPartColor);
        canvas.drawRoundRect(rectf, robeRadius, robeRadius, mPaint);
        //画圆
        mPaint.setColor(selectPartColor);
        float x = bigCircleRadius;
        // The box reaches twice the big radius on each side of the first knot's center, so it is 4
        // * bigCircleRadius square.
        clickLeft = x - bigCircleRadius - bigCircleRadius;
        clickRight = x + bigCircleRadius + bigCircleRadius;
        clickTop = height / 2 - bigCircleRadius - bigCircleRadius;
        clickBottom = height / 2 + bigCircleRadius + bigCircleRadius;
        // Knots 0 to selectNum use the selected color, with the selected knot large and earlier
        // ones small; x carries on into the next loop.
        for (int i = 0; i <= selectNum; i++) {
            if (selectNum == i) {
                canvas.drawCircle(x, height / 2, bigCircleRadius, mPaint);
            } else {
                canvas.drawCircle(x, height / 2, smallCircleRadius, mPaint);
            }
            x += splitWidth;
        }
        //第二部分的圆
        mPaint.setColor(unSelectPartColor);
        for (int i = selectNum + 1; i < cicleNum; i++) {
            canvas.drawCircle(x, height / 2, smallCircleRadius, mPaint);
            x += splitWidth;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            // Lifting the finger only redraws and consumes the event; selection happens on down
            // and move.
            case MotionEvent.ACTION_UP:
                this.invalidate();
                return true;

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:

                float eventX = event.getX();
                float eventY = event.getY();
                //判断位置
                for (int i = 0; i < cicleNum; i++) {
                    if (eventX >= clickLeft + (splitWidth * i) && eventX <= clickRight + (splitWidth
                            * i) && eventY >= clickTop && eventY <= clickBottom) {
                        selectNum = i;
                        invalidate();
                        if (numClickListener != null) {
                            numClickListener.onClick(selectNum);
                        }
                        break;
                    }
                }
                break;

        }

        // Down and move events end here and return the base View's result.
        return super.onTouchEvent(event);
    }

    //接口
    public interface NumClickListener {

        void onClick(int selectNum);
    }

    /**
     * The listener gets the zero-based index on every hit, including repeated hits on the same
     * knot while dragging.
     */
    public void setNumClickListener(NumClickListener numClickListener) {
        this.numClickListener = numClickListener;
    }

    /**
     * Does not call invalidate, so the new selection appears on the next draw.
     */
    public void setSelectNum(int num) {
        this.selectNum = num;
    }
}

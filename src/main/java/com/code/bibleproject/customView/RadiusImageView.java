/*
 * ImageView that clips its drawing to a rounded rectangle with a separate radius for each corner.
 * Any corner left at 0 takes cornerRadius. onLayout records the size, and onDraw builds the
 * outline path and clips the canvas before the image is drawn.
 */
package com.code.bibleproject.customView;

import com.code.bibleproject.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RadiusImageView extends AppCompatImageView {

    public int cornerRadius; // 圆角的半径

    // 圆角的半径 左上，右上，右下，左下
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomRightRadius;
    public int bottomLeftRadius;

    public float viewWidth;
    public float viewHeight;

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(context, attrs);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
        cornerRadius = ta.getDimensionPixelOffset(2, 0);
        topLeftRadius = ta.getDimensionPixelOffset(1, 0);
        topRightRadius = ta.getDimensionPixelOffset(4, 0);
        bottomRightRadius = ta.getDimensionPixelOffset(3, 0);
        bottomLeftRadius = ta.getDimensionPixelOffset(0, 0);

        // 0 counts as unset, so a single corner cannot be made square while cornerRadius is
        // non-zero.
        if (topLeftRadius == 0) {
            topLeftRadius = cornerRadius;
        }
        if (topRightRadius == 0) {
            topRightRadius = cornerRadius;
        }
        if (bottomRightRadius == 0) {
            bottomRightRadius = cornerRadius;
        }
        if (bottomLeftRadius == 0) {
            bottomLeftRadius = cornerRadius;
        }

        ta.recycle();
    }

    // 通过路径裁剪画布实现圆角
    @Override
    public final void onDraw(Canvas canvas) {
        //构建出一个形状
        int maxLeftRadiusVertical = Math.max(topLeftRadius, bottomLeftRadius);
        int maxRightRadiusVertical = Math.max(topRightRadius, bottomRightRadius);
        int maxTopRadiusHorizen = Math.max(topLeftRadius, topRightRadius);
        int maxBottomRadiusHorizen = Math.max(bottomLeftRadius, bottomRightRadius);


        int radisuVertical = maxLeftRadiusVertical + maxRightRadiusVertical;
        int radisuHorizen = maxTopRadiusHorizen + maxBottomRadiusHorizen;

        // Width is checked against the larger left radius plus the larger right one, and height
        // against top plus bottom. Example: left 20 and right 30 need width ≥ 50. If a check
        // fails, the image draws unclipped.
        if (viewWidth >= radisuVertical && viewHeight >= radisuHorizen) {

            Path path = new Path(); //1.创建一个形状，也就是一条无限长的线，在后面我们通过控制这条线的长度和结束来实现圆角
            //2.构建出左上、上、右上、右、右下、下、左下、左这八条线，此处为了减少代码使用了quadTo，而且是一步完成每个部分（否则需要一条line加上一条弧线来绘制），根据坐标和半径来决定每一段的大小，当我们的半径为0时，四个弧线位置会变成直线，从而达到修改圆角大小的效果，
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            // Each corner is a quadratic curve with its control point at the corner, an
            // approximation of a quarter circle; radius 0 collapses it to a sharp corner.
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);

            //3.通过路径裁剪画布
            canvas.clipPath(path);

        }
        // Runs after clipPath, so the image is drawn only inside the rounded outline.
        super.onDraw(canvas);//调用父类的onDraw方法，绘制其他内容

    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Refreshed on every layout so the clip follows size changes; before the first layout both
        // are 0.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}

/*
 * TextView that fills the triangle above its top-left to bottom-right diagonal with triangleColor,
 * then rotates the canvas 45 degrees about its centre so the inherited text draws along that
 * diagonal. The size used for the triangle is stored in onLayout.
 */
package com.code.bibleproject.customView;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.code.bibleproject.R;

public class RotateTextView extends AppCompatTextView {
    public final int triangleColor;
    public float viewWidth;
    public float viewHeight;

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RotateTextView);
        triangleColor = typedArray.getColor(0, getResources().getColor(R.color.color_ff1313));
        typedArray.recycle();
    }


    @Override
    public final void onDraw(Canvas canvas) {

        // 1、创建三角形形状路径
        Path path = new Path();
        // The vertices (0,0), (w,0) and (w,h) cover the upper-right half of the view.
        path.moveTo(0, 0);
        path.lineTo(viewWidth, 0);
        path.lineTo(viewWidth, viewHeight);
        path.close();

        // 2、创建画笔并设置颜色，然后绘制三角形
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(triangleColor);
        // Drawn before super.onDraw, so the triangle sits behind the text.
        canvas.drawPath(path, paint);

        //3、再调用super.onDraw之前绘制背景图，这样就可以实现右侧为背景颜色
        // 4、设置旋转角度，实现自定义文字，旋转45度
        canvas.rotate(45, getMeasuredWidth() / 2, getMeasuredHeight() / 2);

        //5、再调用super.onDraw绘制文字，这样就可以实现右侧为文字并在展开背景的上方
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Until the first layout these are 0, and the triangle has no area.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}

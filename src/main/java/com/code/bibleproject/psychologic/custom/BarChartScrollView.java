/*
 * Draws a horizontally scrollable bar chart of psychological test scores: one gradient-filled bar
 * per score, four labelled level bands on the right, a date line at the top and a popup box over
 * the selected bar. setStateNum pairs each score with the config entry at its index to fill the
 * description and colour lists, and the drawing code reads those lists by the same index. Each
 * onDraw recomputes the layout from the current view size, rebuilds the bar rectangles in screen
 * coordinates from offsetX, paints everything, and then steps any running fling. The gesture
 * listener moves offsetX on drag and fling and picks the selected bar on tap, so touch handling
 * only changes state and asks for a redraw.
 */
package com.code.bibleproject.psychologic.custom;

import font.PeerFactory;

import styleable.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.psychologic.data.ModelPsychologicalTest;
import com.code.bibleproject.psychologic.pojo.PsychologicalTestPojo;
import com.code.bibleproject.psychologic.pojo.ResultPojo;

import java.util.ArrayList;
import java.util.Calendar;

public class BarChartScrollView extends View {
    /**
     * Holds one bar's rectangle in view pixel coordinates, already shifted by the scroll offset,
     * plus its two gradient colours; the list of these is rebuilt on every draw, so the values
     * never outlive one frame.
     */
    public static class Bar {
        private float left;
        private float top;
        private float right;
        private float bootom;
        private int startColor;
        private int endColor;

        public Bar(float left, float top, float right, float bootom, int startColor, int endColor){
            this.left = left;
            this.top = top;
            this.right = right;
            this.bootom = bootom;
            this.startColor = startColor;
            this.endColor = endColor;
        }
    }

    /**
     * Paints for the level labels, the date, the bottom text and the popup's type and score lines;
     * initPaint builds them once from the sizes, colours and fonts that initData resolves.
     */
    private Paint levelTextPaint, dateTextPaint, bottomTextPaint, typeTextPaint, scoreTextPaint;
    /**
     * The four level labels drawn on the right; their count also sets how many horizontal bands
     * calculateData splits the chart height into.
     */
    private String[] unitHeightStr = {
            MainApplication.instance.getString(R.string.psychologic_level_1),
            MainApplication.instance.getString(R.string.psychologic_level_2),
            MainApplication.instance.getString(R.string.psychologic_level_3),
            MainApplication.instance.getString(R.string.psychologic_level_4),
    };
    /**
     * Offset added to every score before scaling, so a score of 0 still draws a bar of 8/108 of
     * the full scale height instead of nothing.
     */
    private int ZERO_NUM = 8;// 0分显示的刻度数值
    /**
     * Value that maps to the full scale height: a score of 100 gives (100 + 8) / 108 = 1, filling
     * all four bands.
     */
    private int MAX_NUM = 108;// 刻度最大值

    /**
     * Shown until setDateStr replaces it; the default is the current time in Date.toString form.
     */
    private String dateStr = Calendar.getInstance().getTime().toString();
    private ArrayList<Integer> stageNum = new ArrayList<>();
    private ArrayList<String> resultStr = new ArrayList();
    private ArrayList<String> resultStr2 = new ArrayList();
    private ArrayList<Integer> gradientColorsStart = new ArrayList<>();// 渐变色，开始色
    private ArrayList<Integer> gradientColorsEnd = new ArrayList<>();// 渐变色，结束色


    private float bottomTextHeight = 80; // 底部文字展示高度, px
    private float lineLeftPadding = 50;  // 左侧展示文字距离左边的距离，同时作为的表格边框的左padding  UNIT_PX
    private float lineRightPadding = 30; // 文字展示位置到表格边框的padding  UNIT_PX
    private float chartRightPadding = 20;// 右侧文字到视图右边的距离 UNIT_PX

    private float topBoxHeight = 200;   // 文字展示框体高度.
    private float topBoxTopPadding = 20; // 展示文本框top padding
    private float topBoxBottomPadding = 20; // 展示文本框的bottom padding
    private float boxTextPaddingLeft = 20;// 文字到矩形内容左边的距离
    private float boxTextPaddingRight = 20;// 文字到矩形内容右边的距离
    private float boxTextPadding = 5;// 底部两个文字上下间距
    private float boxRadius = 5;// 圆角矩形的圆角半径

    private float rectRadius = 12; // 渐变色矩形的左上角，右上角的圆角半径
    private float rectPadding = 25;// 矩形的左右padding

    private ArrayList<Bar> bars = new ArrayList<>();// 画条形图对应的位置
    /**
     * Index of the bar whose popup is shown; it starts at the config size minus two, and only a
     * tap on a bar changes it.
     */
    private int showValuePos = ModelPsychologicalTest.confPsychologicalData.data.size() - 2;// 点击之后要显示的内容所在的位置

    private Paint rectPaint;        // 画渐变色矩形的画笔
    private Paint linePaint;        // 画线的画笔
    private Paint clickLinePaint;   // 点击了某个项提示的线
    private Paint boxRectPaint;     // 点击之后显示上方的矩形框内容等的画笔数据

    /**
     * Width of all columns together; it also bounds a fling to plus or minus this distance.
     */
    float totalWidth;       // 当前表格总占用长度
    private GestureDetector gestureDetector;        // 滚动事件监听

    private float rightMaxTextWidth;// 侧边文字的最大宽度
    private float unitHeight;       // 侧边刻度每一格的长度
    private float unitWidth;        // x坐标每一格的长度
    float chartWidth;       // 表格整个表格的宽度
    /**
     * Y where the plot area begins, below the popup box band; initData computes it again because
     * this initializer only sees the default paddings.
     */
    private float chartTopPadding = topBoxTopPadding + topBoxHeight + topBoxBottomPadding; // 图表的最上方的高度
    /**
     * Each instance of this view keeps its own fling state.
     */
    Scroller scroller = new Scroller(MainApplication.instance, new DecelerateInterpolator());// 滚动效果
    /**
     * Largest offsetX, reached when the last column's right edge meets the chart's right border.
     */
    float offsetMaxValue; // 最大偏移量
    float offsetMinValue; // 最小偏移量

    private int dateTextSize = 40;
    private int bottomTextSize = 40;
    private int typeTextSize = 40;
    private int scoreTextSize = 40;
    private int levelTextSize = 40;

    /**
     * Default colours come from resources and may be overridden by attributes in initData.
     */
    private int bottomTextColor = getResources().getColor(R.color.textHint);
    private int dateTextColor = getResources().getColor(R.color.backgroundBlack);
    private int typeTextColor = getResources().getColor(R.color.backgroundBlack);
    private int scoreTextColor = getResources().getColor(R.color.backgroundBlack);
    private int levelTextColor = getResources().getColor(R.color.textDarkPrimary);

    /**
     * Only the level and bottom fonts can be overridden from attributes; the others stay fixed.
     */
    private int bottomTextFont = R.font.poppins_regular;
    private int dateTextFont = R.font.poppins_regular;
    private int typeTextFont = R.font.poppins_regular;
    private int scoreTextFont = R.font.poppins_bold;
    private int levelTextFont = R.font.poppins_regular;

    /**
     * Pixels the content is shifted left; 0 shows the first column at the left border, and both
     * drag and fling keep it within offsetMinValue..offsetMaxValue.
     */
    private float offsetX = 0;      // 当前横向偏移量
    /**
     * Floor for a column width; when there are too many scores to fit, columns stop shrinking here
     * and the rest is reached by scrolling.
     */
    private int minWidth = 30;      // 每一个竖条宽形成不接受的最小的宽度

    /**
     * All three constructors read attributes before building paints, because initPaint uses the
     * sizes, colours and fonts that initData sets.
     */
    public BarChartScrollView(Context context) {
        super(context);
        initData(context, null);
        initPaint();
    }

    public BarChartScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData(context, attrs);
        initPaint();
    }

    public BarChartScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context, attrs);
        initPaint();
    }


    /**
     * Reads layout dimensions, text sizes, colours and two fonts from the attribute set, keeping
     * each field's current value as the fallback, then sets up gesture handling;
     * getDimensionPixelOffset truncates each dimension to whole pixels.
     */
    private void initData(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.attrs);
        bottomTextHeight = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_bottomTextHeight, (int) bottomTextHeight);
        lineLeftPadding = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_lineLeftPadding, (int) lineLeftPadding);
        lineRightPadding = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_lineRightPadding, (int) lineRightPadding);
        chartRightPadding = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_chartRightPadding, (int) chartRightPadding);
        topBoxHeight = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_topBoxHeight, (int) topBoxHeight);
        topBoxTopPadding = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_topBoxTopPadding, (int) topBoxTopPadding);
        topBoxBottomPadding = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_topBoxBottomPadding, (int) topBoxBottomPadding);
        boxTextPaddingLeft = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_boxTextPaddingLeft, (int) boxTextPaddingLeft);
        boxTextPaddingRight = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_boxTextPaddingRight, (int) boxTextPaddingRight);
        boxTextPadding = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_boxTextPadding, (int) boxTextPadding);
        boxRadius = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_boxRadius, (int) boxRadius);
        rectRadius = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_rectRadius, (int) rectRadius);
        rectPadding = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_rectPadding, (int) rectPadding);
        minWidth = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_minWidth, minWidth);

        dateTextSize = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_dateTextSize, dateTextSize);
        bottomTextSize = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_bottomTextSize, bottomTextSize);
        typeTextSize = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_typeTextSize, typeTextSize);
        scoreTextSize = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_scoreTextSize, scoreTextSize);
        levelTextSize = typedArray.getDimensionPixelOffset(R.styleable.BarChartScrollView_levelTextSize, levelTextSize);
        bottomTextColor = typedArray.getColor(R.styleable.BarChartScrollView_bottomTextColor, bottomTextColor);
        dateTextColor = typedArray.getColor(R.styleable.BarChartScrollView_dateTextColor, dateTextColor);
        typeTextColor = typedArray.getColor(R.styleable.BarChartScrollView_typeTextColor, typeTextColor);
        scoreTextColor = typedArray.getColor(R.styleable.BarChartScrollView_scoreTextColor, scoreTextColor);
        levelTextColor = typedArray.getColor(R.styleable.BarChartScrollView_levelTextColor, levelTextColor);
        levelTextFont = typedArray.getResourceId(R.styleable.BarChartScrollView_levelTextFont, levelTextFont);
        bottomTextFont = typedArray.getResourceId(R.styleable.BarChartScrollView_bottomTextFont, bottomTextFont);
        // Recycling releases the typed array, so no attribute can be read after this point.
        typedArray.recycle();

        // Must follow the reads above so the plot top reflects any padding or box height set in
        // XML.
        chartTopPadding = topBoxTopPadding + topBoxHeight + topBoxBottomPadding;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                // Restarting from 0 each time lets onDraw follow the fling by the change in
                // getCurrX rather than by absolute position, and oldOffset is reset to match.
                scroller.forceFinished(true);
                // Only the x range matters and y is pinned to 0; the plus or minus totalWidth
                // bound is then narrowed by the clamping in onDraw.
                scroller.fling(0, 0, (int) velocityX, (int) velocityY, (int) -totalWidth, (int) totalWidth, 0, 0);
                oldOffset = 0;
                invalidate();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Marks scrolling so drawBars hides the popup until the next tap on a bar.
                beginScroll = true;
                // distanceX is the previous x minus the current x, so dragging left gives a
                // positive value and moves content left; the factor 1.5 makes the chart move
                // faster than the finger, e.g. a 20 px drag left adds 30 to offsetX.
                double dis = distanceX * 1.5;
                offsetX += dis;
                // Clamp so the chart never scrolls past its first or last column.
                if (offsetX <= offsetMinValue) {
                    offsetX = offsetMinValue;
                }
                if (offsetX >= offsetMaxValue) {
                    offsetX = offsetMaxValue;
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                // Tests the bars at their current screen positions; a tap in the padding between
                // two bars matches none and leaves the selection unchanged.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    // 判断这个点处在哪个矩形中
                    for (int i = 0; i < bars.size(); i++) {
                        // Strict comparisons exclude taps exactly on a bar edge; the bars never
                        // overlap, so at most one matches.
                        if (e.getX() > bars.get(i).left && e.getX() < bars.get(i).right) {
                            // Clearing the flag lets the popup show again after a drag.
                            beginScroll = false;
                            showValuePos = i;
                            invalidate();
                        }
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * Creates the text paints from the resolved attributes and the fixed paints for grid lines,
     * the selection line, the bars and the popup box.
     */
    private void initPaint() {
        bottomTextPaint = new Paint();
        bottomTextPaint.setColor(bottomTextColor);
        bottomTextPaint.setTextSize(bottomTextSize);
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setTypeface(PeerFactory.loadTypeface(bottomTextFont, getContext()));

        dateTextPaint = new Paint();
        dateTextPaint.setColor(dateTextColor);
        dateTextPaint.setTextSize(dateTextSize);
        dateTextPaint.setAntiAlias(true);
        dateTextPaint.setTypeface(PeerFactory.loadTypeface(dateTextFont, getContext()));

        typeTextPaint = new Paint();
        typeTextPaint.setColor(typeTextColor);
        typeTextPaint.setTextSize(typeTextSize);
        typeTextPaint.setAntiAlias(true);
        typeTextPaint.setTypeface(PeerFactory.loadTypeface(typeTextFont, getContext()));

        scoreTextPaint = new Paint();
        scoreTextPaint.setColor(scoreTextColor);
        scoreTextPaint.setTextSize(scoreTextSize);
        scoreTextPaint.setAntiAlias(true);
        scoreTextPaint.setTypeface(PeerFactory.loadTypeface(scoreTextFont, getContext()));

        levelTextPaint = new Paint();
        levelTextPaint.setColor(levelTextColor);
        levelTextPaint.setTextSize(levelTextSize);
        levelTextPaint.setAntiAlias(true);
        levelTextPaint.setTypeface(PeerFactory.loadTypeface(levelTextFont, getContext()));

        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.backgroundBorder));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        // Stroke width is what counts here, since drawLine ignores the paint's style.
        linePaint.setStrokeWidth(2f);

        clickLinePaint = new Paint();
        clickLinePaint.setColor(getResources().getColor(R.color.backgroundBorder));
        clickLinePaint.setAntiAlias(true);
        clickLinePaint.setStyle(Paint.Style.FILL);
        // At 6 px the selection line is three times as thick as the grid lines.
        clickLinePaint.setStrokeWidth(6f);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        // The shader is replaced per bar in drawBars, so no colour is set here.
        rectPaint.setStyle(Paint.Style.FILL);


        boxRectPaint = new Paint();
        boxRectPaint.setAntiAlias(true);
        boxRectPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layout is recomputed on every frame, so size changes and new data are picked up without
        // a separate layout pass.
        calculateData();
        drawDate(canvas);
        drawYText(canvas);
        // This step draws nothing, but it must come before drawBars because it rebuilds the bar
        // list from the offset that drawBars reads.
        drawXText(canvas);
        drawBars(canvas);
        // Drawn after the bars so the dashed column lines appear on top of them.
        drawVerticalDashedLines(canvas);
        // computeScrollOffset advances the fling; while it returns true, the new x is turned into
        // an offset change and another frame is requested.
        if (scroller.computeScrollOffset()) {
            // The fling x grows with rightward velocity, so subtracting its change moves the
            // content the same way as the finger; e.g. oldOffset 100 and currX 140 lower offsetX
            // by 40, which shows on the next frame.
            offsetX += oldOffset - scroller.getCurrX();
            oldOffset = scroller.getCurrX();
            // Clamped like a drag; a fling that hits a bound keeps running until the scroller
            // ends, but it no longer moves the chart.
            if (offsetX <= offsetMinValue) {
                offsetX = offsetMinValue;
            }
            if (offsetX >= offsetMaxValue) {
                offsetX = offsetMaxValue;
            }
            postInvalidate();
        }
    }

    // 计算数据需要的数据
    private void calculateData() {
        // 计算最长侧边文字的宽度
        float textMaxWidth = 0;
        float textMaxHeight = 0;
        for (String tmpTxt : unitHeightStr) {
            Rect textRect = new Rect();
            levelTextPaint.getTextBounds(tmpTxt, 0, tmpTxt.length(), textRect);
            textMaxWidth = Math.max(textRect.width(), textMaxWidth);
            textMaxHeight = Math.max(textRect.height(), textMaxHeight);
        }
        rightMaxTextWidth = textMaxWidth;
        // Plot width is what remains after the left padding, the label column and its two
        // paddings; e.g. width 1080, paddings 50, 30 and 20 and a 180 px label give 800.
        chartWidth = getWidth() - lineLeftPadding - chartRightPadding - lineRightPadding - rightMaxTextWidth;
        // Columns share the plot width evenly, so a few scores fill it exactly: 10 scores in 800
        // px give 80 px columns.
        unitWidth = chartWidth / stageNum.size();
        if (unitWidth < minWidth) {
            unitWidth = minWidth;
        }
        // With a non-empty list, columns never drop below minWidth, so totalWidth is at least
        // chartWidth; e.g. with 40 scores, 800/40 = 20 is raised to 30, giving totalWidth 1200 and
        // offsetMaxValue 400.
        totalWidth = unitWidth * stageNum.size();
        offsetMaxValue = totalWidth - chartWidth;
        offsetMinValue = 0;// 表格被左边便宜的数据
        // Overrides any rectPadding attribute and leaves each bar two thirds of its column: 80 px
        // columns get 13.3 px of padding on each side.
        rectPadding = unitWidth / 6;
        // Height between the top box band and the bottom text area, split into one band per level
        // label.
        unitHeight = (getHeight() - bottomTextHeight - chartTopPadding) / unitHeightStr.length; // 刻度高度
    }

    // 画渐变色矩形
    private void drawBars(Canvas canvas) {
        for(int i = 0; i < bars.size(); i++) {
            Bar bar = bars.get(i);
            // Bars entirely left of the left border or right of the right border are skipped; bars
            // partly inside are clipped by getPath.
            if (bar.right <= this.lineLeftPadding || bar.left >= chartWidth + this.lineLeftPadding) {
                // 如果完全是不显示的
                continue;
            }
            float start = Math.max(bar.left, this.lineLeftPadding);
            float end = Math.min(bar.right, chartWidth + this.lineLeftPadding);
            // The gradient runs from the top-left to the bottom-right of the visible part, so a
            // partly hidden bar still shows both colours.
            LinearGradient linearGradient = new LinearGradient(start, bar.top, end, bar.bootom, new int[]{bar.startColor, bar.endColor}, null, Shader.TileMode.CLAMP);
            rectPaint.setShader(linearGradient);
            Path path = getPath(bar);
            canvas.drawPath(path, rectPaint);
            // The popup is drawn only for the selected bar, only when not scrolling, and only when
            // the bar's centre is inside the plot, so it never floats over a hidden bar.
            if(showValuePos == i) {
                // 选中 展示点击的
                if(!beginScroll) {
                    float barCenter = (bar.left + bar.right) / 2;
                    // 如果这个中点已经不展示的话，也不绘制啊
                    if(!(barCenter <= this.lineLeftPadding) && !(barCenter > this.lineLeftPadding + chartWidth)) {
                        // Connects the bottom of the popup box to the top of the bar.
                        canvas.drawLine(barCenter, chartTopPadding - topBoxBottomPadding, barCenter, bar.top, clickLinePaint);
                    // String 某某焦虑/某某抑郁
                        String str = resultStr.get(i);
                        Rect tmpTxt = new Rect();
                        typeTextPaint.getTextBounds(str, 0, str.length(), tmpTxt);
                        // Each text line is centred on its bar: x is the bar's left edge plus half
                        // the space the text leaves free.
                        float typeStartX = bar.left + (bar.right - bar.left - tmpTxt.width()) / 2;
                    // 分数显示
                        String str2 = resultStr2.get(i);
                        Rect tmpTxt2 = new Rect();
                        scoreTextPaint.getTextBounds(str2, 0, str2.length(), tmpTxt2);
                        float scoreStartX = bar.left + (bar.right - bar.left - tmpTxt2.width()) / 2;
                    // 圆角矩形
                        float startH = tmpTxt.height() + tmpTxt2.height() + boxTextPadding;

                        // Baseline of the lower, score line; the type line sits one score height
                        // plus the gap above it. E.g. box 200, texts 30 and 40 and gap 5 give
                        // startH 75 and a baseline at 137.5 + 20 = 157.5.
                        float textStartY = (topBoxHeight + startH) / 2 + topBoxTopPadding;
                        float boxRectCenter = (bar.left + bar.right) / 2;
                        float tmpRectWidth = Math.max(tmpTxt.width(), tmpTxt2.width());

                        // Outer edges of the wider text line, used to detect a box that would run
                        // off the view.
                        float rectLeftStart = Math.min(typeStartX, scoreStartX);
                        float rectRightStart = Math.max(typeStartX + tmpTxt.width(), scoreStartX + tmpTxt2.width());
                        float offsetStartLeft = 0;
                        float offsetStartRight = 0;
                        // If the text would start left of the view, box and text shift right to
                        // begin one box padding inside the left border; e.g. rectLeftStart -30
                        // with paddings 50 and 20 gives a shift of 100.
                        if(rectLeftStart < 0) {
                            // 如果向左滚了，
                            offsetStartLeft = -rectLeftStart + lineLeftPadding + boxTextPaddingLeft;
                        }
                        // If the text would end past the view width, box and text shift left by
                        // the overflow plus the right and box paddings; e.g. width 1080 and an
                        // edge at 1100 give 20 + 20 + 20 = 60.
                        if(getWidth() < rectRightStart) {
                            // 如果本身就已经超过了可展示的范围了，向右偏移一下
                            float offsetRight = rectRightStart - getWidth() + chartRightPadding;
                            offsetStartRight = offsetRight + boxTextPaddingRight;
                        }

                        // Both shifts combine into one signed offset, applied alike to the box and
                        // both text lines.
                        float offsetStart = offsetStartLeft - offsetStartRight;

                        // The box is as wide as the wider text plus both box paddings, centred on
                        // the bar and then shifted.
                        float rectLeft = boxRectCenter - tmpRectWidth/2 - this.boxTextPaddingLeft + offsetStart;
                        float rectTop = topBoxTopPadding;
                        float rectRight = boxRectCenter + tmpRectWidth/2 + this.boxTextPaddingRight + offsetStart;
                        // The box fills the top band between its top and bottom paddings and ends
                        // where the selection line starts.
                        float rectBottom = chartTopPadding - topBoxBottomPadding;
                        boxRectPaint.setColor(getResources().getColor(R.color.white));
                        canvas.drawRoundRect(rectLeft, rectTop, rectRight, rectBottom, this.boxRadius, this.boxRadius, boxRectPaint);

                        canvas.drawText(str, typeStartX + offsetStart, textStartY - tmpTxt2.height() - boxTextPadding, typeTextPaint);
                        canvas.drawText(str2, scoreStartX + offsetStart, textStartY, scoreTextPaint);
                    }
                }
            }
        }
    }

    /**
     * Builds one bar's outline, rounding only the top corners with quadratic curves whose control
     * point is the corner itself. Exactly one of three cases applies: fully inside the plot, cut
     * at the left border, or cut at the right border. A bar cut on both sides takes the left case
     * because that test comes first, and clipped edges stay square.
     */
    @NonNull
    private Path getPath(Bar bar) {
        Path path = new Path();
        if (bar.left >= this.lineLeftPadding && bar.right <= this.chartWidth + this.lineLeftPadding) {
            // 如果是完全在绘制的过程中，就正常绘制
            float width = bar.right - bar.left;// 绘制的宽度
            // Starts rectRadius below the top-left corner so the final curve can close the rounded
            // corner.
            path.moveTo(bar.left, bar.top + rectRadius); // 画cuv 的左侧边线
            path.lineTo(bar.left, bar.bootom);           // 直接画到底部
            path.lineTo(bar.left + width, bar.bootom);   // 直接画底部横线
            path.lineTo(bar.left + width, bar.top + rectRadius);              // 画右侧线到顶部
            path.quadTo(bar.left + width, bar.top, bar.left + width - rectRadius, bar.top);// 画右上固定的指固定角度的弧线
            path.lineTo(bar.left + rectRadius, bar.top);          // 画顶部线
            path.quadTo(bar.left, bar.top, bar.left, bar.top + rectRadius); // 左上角花弧线
            path.close();// 形成闭环，填充内部位置
        } else if(bar.left < this.lineLeftPadding) {
            // 如果是大左侧drop 了，用舍弃掉的宽度计算
            float width = bar.right - this.lineLeftPadding;
            path.moveTo(this.lineLeftPadding, bar.top); // 画cuv 的左侧边线
            path.lineTo(this.lineLeftPadding, bar.bootom);           // 直接画到底部
            path.lineTo(this.lineLeftPadding + width, bar.bootom);   // 直接画底部横线
            path.lineTo(this.lineLeftPadding + width, bar.top + rectRadius);              // 画右侧线到顶部
            // 画右上固定的指固定角度的弧线, 如果width > rectRadius 按照rectRadius的长度，否则按照width的长度
            if(width < rectRadius) {
                path.quadTo(this.lineLeftPadding + width, bar.top, this.lineLeftPadding , bar.top);// 画右上固定的指固定角度的弧线
            } else {
                path.quadTo(this.lineLeftPadding + width, bar.top, this.lineLeftPadding + width - rectRadius, bar.top);// 画右上固定的指固定角度的弧线
            }
            path.lineTo(this.lineLeftPadding, bar.top);          // 画顶部线
            path.close();// 形成闭环，填充内部位置
        } else if(bar.right > (this.lineLeftPadding + this.chartWidth)){
            // 完全drop了右侧
            float right = this.lineLeftPadding + this.chartWidth;
            path.moveTo(bar.left, bar.top + rectRadius); // 画cuv 的左侧边线
            path.lineTo(bar.left, bar.bootom);           // 直接画到底部
            path.lineTo(right, bar.bootom);              // 直接画底部横线
            path.lineTo(right, bar.top);                 // 画右侧线到顶部
            // Capped at the border so the top edge never runs right of it when the visible part is
            // narrower than the radius.
            path.lineTo(Math.min(bar.left + rectRadius, this.lineLeftPadding + this.chartWidth), bar.top);// 画顶部线, 这个要主要和左侧cuv结束之后的短点
            path.quadTo(bar.left, bar.top, bar.left, bar.top + rectRadius); // 左上角花弧线
            path.close();// 形成闭环，填充内部位置
        }
        return path;
    }

    // 画垂直虚线
    private void drawVerticalDashedLines(Canvas canvas) {
        // Screen x of the first column's left edge after scrolling.
        float start = this.lineLeftPadding - offsetX;// 表格整个表格显示所在的位置
        float xStart = this.lineLeftPadding;         // 表格的左侧偏移量
        // Same right border that chartWidth is based on, recomputed from the view width.
        float end = getWidth() - chartRightPadding - lineRightPadding - rightMaxTextWidth;// 表格的右侧偏移量
        float top = getHeight() - bottomTextHeight;  // 最底部的位置
        float textAreaEndY = chartTopPadding;        // 图表的最上方的高度

        // Solid paint for the two outer borders; the second paint adds a dash of 10 px on and 10
        // px off for the inner lines.
        Paint linePaint2 = new Paint();
        linePaint2.setColor(getResources().getColor(R.color.backgroundBorder));
        linePaint2.setStyle(Paint.Style.STROKE); // 设置绘制模式为描边
        linePaint2.setStrokeWidth(2); // 设置描边宽度

        Paint linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.backgroundBorder));
        linePaint.setStyle(Paint.Style.STROKE); // 设置绘制模式为描边
        linePaint.setStrokeWidth(2); // 设置描边宽度
        linePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));// 设置虚线效果
        // 画最大的边框, 包含在执行的表格内容
        canvas.drawLine(xStart, top, xStart, textAreaEndY, linePaint2);
        canvas.drawLine(end, top, end, textAreaEndY, linePaint2);
        // 画虚线
        float xItem = start + unitWidth;
        for (int i = 0; i < stageNum.size() - 1; i++) {
            if (xItem > xStart && xItem < end) {
                canvas.drawLine(xItem, top, xItem, textAreaEndY, linePaint);
            }
            xItem += unitWidth;
        }

    }

    /**
     * Last scroller x already applied to offsetX; onFling resets it to the fling's start.
     */
    int oldOffset = 0;
    /**
     * True from a drag until the next tap on a bar; while it is true no popup is drawn.
     */
    boolean beginScroll = false;// 是否正在滚动

    // 计算条形图的位置
    private void drawXText(Canvas canvas) {
        // Builds the bars for the current offset without drawing them; each column of width
        // unitWidth holds one bar, inset by rectPadding on both sides.
        float start = this.lineLeftPadding - offsetX; // 表格左侧偏移量
        // A new list each frame keeps the bars matched to the current offset and size.
        bars = new ArrayList<>();
        for(int i = 0; i < stageNum.size(); i++) {
            // Bar height is (score + ZERO_NUM) / MAX_NUM of the full scale, with the float cast
            // avoiding integer division; e.g. score 46 with unitHeight 100 gives 54/108 * 400 =
            // 200, so the top sits 200 px above the bottom line.
            float top = getHeight() - bottomTextHeight - ((float) (stageNum.get(i) + ZERO_NUM) / MAX_NUM) * unitHeight * unitHeightStr.length;// 正数，根据高度
            float left = start + rectPadding;
            float right = start + unitWidth - rectPadding;
            float bottam = getHeight() - bottomTextHeight;
            // The colour lists are read by the same index, so setStateNum must have filled them
            // for every score.
            Bar bar = new Bar(left, top, right, bottam, gradientColorsStart.get(i), gradientColorsEnd.get(i));
            bars.add(bar);
            start += unitWidth;
        }
    }

    // 画纵向刻度
    private void drawYText(Canvas canvas) {
        // Starts at the bottom line and climbs one band per label.
        float y = getHeight() - bottomTextHeight;
        for (String tmpTxt : unitHeightStr) {
            Rect textRect = new Rect();
            // Each label is vertically centred on the top boundary of its band, y - unitHeight,
            // starting with the lowest band.
            levelTextPaint.getTextBounds(tmpTxt, 0, tmpTxt.length(), textRect);
            // 横向刻度线
            canvas.drawText(tmpTxt, getWidth() - rightMaxTextWidth - chartRightPadding, y - unitHeight + textRect.height() / 2, levelTextPaint);
                // Each band's bottom line spans the plot and stops lineRightPadding short of the
                // labels; with the final line this gives one more line than there are labels.
                canvas.drawLine(lineLeftPadding,
                        y,
                        getWidth() - rightMaxTextWidth - chartRightPadding - lineRightPadding,
                        y,
                        linePaint);
            y -= unitHeight;
        }
        // 最上面的那一条线
        canvas.drawLine(lineLeftPadding,
                y,
                getWidth() - rightMaxTextWidth - chartRightPadding - lineRightPadding,
                y,
                linePaint);
    }

    // 画日期文本
    private void drawDate(Canvas canvas) {
        // Left-aligned with the plot border and vertically centred in the band above the plot,
        // using the height of the text bounds.
        float start = this.lineLeftPadding;
        Rect textRect = new Rect();
        dateTextPaint.getTextBounds(dateStr, 0, dateStr.length(), textRect);
        // Baseline is half the header height plus half the text height; e.g. a 240 px header and
        // 30 px text give 135.
        float y = chartTopPadding / 2 + textRect.height() / 2f;
        canvas.drawText(dateStr, start, y, dateTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the view receiving the rest of each gesture, which
        // the detector needs in order to see scrolls, flings and taps.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Replaces the header text and redraws; no layout change is needed because the text is drawn
     * at a fixed position.
     */
    public void setDateStr(String str) {
        this.dateStr = str;
		invalidate();
    }

    /**
     * Keeps a reference to the caller's list. Each score is paired with the config entry at the
     * same index, so the config needs at least as many entries. Results and colours replace those
     * from any earlier call.
     */
    public void setStateNum(ArrayList<Integer> stateNum) {
        this.stageNum = stateNum;
        // Clearing first keeps all four lists aligned with the new scores by index.
        resultStr.clear();
        resultStr2.clear();
        gradientColorsStart.clear();
        gradientColorsEnd.clear();
        // 根据当前的分数，分配颜色，获取描述信息
        for (int i = 0; i < stateNum.size(); i++) {
            PsychologicalTestPojo confPsychologicalMainPojo = ModelPsychologicalTest.confPsychologicalData.data.get(i);
            int num = stateNum.get(i);
            resultStr.add(confPsychologicalMainPojo.type);
            boolean findResult = false;
            for (ResultPojo confPsychologicalPojo : confPsychologicalMainPojo.results) {
                // Ranges are inclusive at both ends, so a score equal to levelStartNum or
                // levelEndNum matches.
                if (confPsychologicalPojo.levelStartNum <= num && confPsychologicalPojo.levelEndNum >= num) {
                    resultStr2.add(confPsychologicalPojo.levelDes);
                    findResult = true;
                }
            }
            // A score outside every range still gets a description, which keeps resultStr2 long
            // enough for the popup.
            if (!findResult) {
                // 本地服务本，没找到匹配项，用默认提示问答描述
                String resultDefault = getContext().getString(R.string.psychologic_result);
                resultStr2.add(resultDefault);
            }

            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // for text it cannot parse.
            int startColor = Color.parseColor(confPsychologicalMainPojo.chartStartColor);
            int endColor = Color.parseColor(confPsychologicalMainPojo.chartEndColor);
            gradientColorsStart.add(startColor);
            gradientColorsEnd.add(endColor);
        }
        invalidate();
    }

}

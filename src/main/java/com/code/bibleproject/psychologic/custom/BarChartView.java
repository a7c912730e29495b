/*
 * Draws a bar chart of per-stage scores: vertically graded bars with rounded tops, four labelled
 * level lines on the right, a date string at the top left, vertical column separators, and a white
 * value box above one selected bar. Callers pass scores to setStateNum, which fills parallel
 * label, level-text and colour lists from ModelPsychologicalTest.confPsychologicalData by the same
 * index and then requests a redraw. Each onDraw recomputes column and band sizes, draws the date
 * and the level lines, rebuilds the bar list, and then draws the bars and the separators. A touch
 * down selects the bar whose horizontal span holds the touch and redraws, so the box moves to that
 * bar.
 */
package com.code.bibleproject.psychologic.custom;

import font.PeerFactory;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.psychologic.data.ModelPsychologicalTest;
import com.code.bibleproject.psychologic.pojo.PsychologicalTestPojo;
import com.code.bibleproject.psychologic.pojo.ResultPojo;

import java.util.ArrayList;
import java.util.Calendar;

//自定义圆角的渐变矩形柱状图
public class BarChartView extends View {
    /**
     * Right-axis labels, one per horizontal band from bottom to top; their count sets how many
     * bands the chart height is split into, and the widest one sets the width of the right label
     * column.
     */
    private String[] unitHeightStr = new String[]{MainApplication.instance.getString(R.string.unit_height_str_1), MainApplication.instance.getString(R.string.unit_height_str_2), MainApplication.instance.getString(R.string.unit_height_str_3), MainApplication.instance.getString(R.string.unit_height_str_4)};      //右边纵坐标各级文本
    /**
     * Added to each score before scaling, so a score of 0 still gets a bar 8/108 of the chart
     * height tall.
     */
    private int ZERO_NUM=8;//最小值为0,实际需要加的数
    /**
     * Divisor for bar heights: a score s fills (s + 8) / 108 of the chart height, so a score of
     * 100 reaches the top line.
     */
    private int MAX_NUM = 108;//纵坐标实际最大总的大刻值
    /**
     * Width of one column per score and height of one band per label, recomputed in calculateData
     * on every draw.
     */
    private float unitWidth,unitHeight;
    private float rightMaxTextWidth;//右边文本最大宽度

    /**
     * Shown at the top left; holds the current time's toString from construction until setDateStr
     * replaces it.
     */
    private String dateStr = Calendar.getInstance().getTime().toString();
    /**
     * Per-stage scores; setStateNum fills resultStr, resultStr2 and the two colour lists in step
     * with it, and the drawing code reads them all by the same index.
     */
    private ArrayList<Integer> stageNum = new ArrayList<>();
    private ArrayList<String> resultStr = new ArrayList<>();
    private ArrayList<String> resultStr2 = new ArrayList<>();
    private ArrayList<Integer> gradientColorsStart = new ArrayList<>();
    private ArrayList<Integer> gradientColorsEnd = new ArrayList<>();

    //整体参数
    private float bottomTextHeight = 80;                      //下边文本的高度
    private float lineLeftPadding = 50;                    //Y轴左padding
    private float lineRightPadding = 30;                   //Y轴右padding
    private float chartRightPadding = 20;                  //图表右padding

    //顶部框
    private float topBoxHeight = 200;                    //顶部区域的高度
    private float topBoxTopPadding = 20;               //顶部区域上方的高度
    private float topBoxBottomPadding = 20;            //顶部区域下方的高度

    private float boxTextPaddingLeft = 20;            //文本框左padding
    private float boxTextPaddingRight = 20;           //文本框右padding
    private float boxTextPadding = 5;                 //文本框text间VerticalPadding
    private float boxRadius = 5;

    //矩形
    private float rectRadius = 12;                     //矩形圆角半径
    private float rectPadding = 25;                    //矩形边距

    /**
     * Bars from the latest draw, rebuilt by drawXText; onTouchEvent hit-tests against this list,
     * so a touch before the first draw selects nothing.
     */
    private ArrayList<Bar> bars = new ArrayList<>();

    //显示数值的柱子位置
    private int showValuePos = ModelPsychologicalTest.confPsychologicalData.data.size() - 2;  //显示的数据

    /**
     * Height of the area above the chart, which holds the date and the value box; initData
     * recomputes it after reading the paddings from attributes, because this initializer only sees
     * the defaults.
     */
    private float chartTopPadding = topBoxTopPadding + topBoxHeight + topBoxBottomPadding;

    //画笔
    private Paint bottomTextPaint;          //底部的文本画笔
    private Paint dateTextPaint;            //日期文本
    private Paint typeTextPaint;            //类型文本
    private Paint scoreTextPaint;            //score
    private Paint levelTextPaint;            //右边的总分区域
    private Paint linePaint;                //横线画笔
    private Paint clickLinePaint;           //点击的指示线
    private Paint rectPaint;                //柱状矩形画笔
    private Paint boxRectPaint;             //数值框矩形画笔



    //可通过xml属性配置的参数
    private int dateTextSize=40;
    private int bottomTextSize=40;
    private int typeTextSize=40;
    private int scoreTextSize=40;
    private int levelTextSize=40;
    /**
     * Colour defaults are read from resources; these initializers run after the View superclass
     * constructor, so getResources is available here.
     */
    private int bottomTextColor=getResources().getColor(R.color.colorGreyNormal9);
    private int dateTextColor=getResources().getColor(R.color.colorgrey63);
    private int typeTextColor=getResources().getColor(R.color.colorgrey63);
    private int scoreTextColor=getResources().getColor(R.color.colorgrey63);
    private int levelTextColor=getResources().getColor(R.color.colorGreyNormal2);
    /**
     * Font resource ids, turned into Typefaces through PeerFactory in initPaint.
     */
    private int bottomTextFont =R.font.icon;
    private int dateTextFont=R.font.icon;
    private int typeTextFont=R.font.icon;
    private int scoreTextFont=R.font.icon_blod;
    private int levelTextFont=R.font.icon;

    /**
     * Measures the widest right label to reserve its column, then splits the remaining width
     * evenly into one column per score and the chart height into one band per label. For example,
     * a 1080 px wide view with the default paddings 50, 20 and 30 and a 100 px label gives (1080 -
     * 200) / 4 = 220 px per column for four scores.
     */
    private void calculateData(){

        //右边区域宽度的计算
        Rect rect ;
        int maxWidth = 0;
        int maxHeight = 0;
        for (String s: unitHeightStr) {
            rect = new Rect();
            levelTextPaint.getTextBounds(s,0,s.length(),rect);
            maxWidth = Math.max(rect.width(), maxWidth);
            maxHeight = Math.max(rect.height(), maxHeight);
        }
        rightMaxTextWidth = maxWidth;

        //计算宽高
        unitWidth = (getWidth() - lineLeftPadding - chartRightPadding - lineRightPadding - rightMaxTextWidth)/ stageNum.size();
        // The bar inset is derived from the column width here, for example 220 / 6 ≈ 36.7 px, and
        // this replaces any rectPadding value read from attributes.
        rectPadding = unitWidth / 6;
        // With the default 240 px top area and 80 px bottom strip, a view 1000 px tall gives (1000
        // - 80 - 240) / 4 = 170 px per band.
        unitHeight = (getHeight() - bottomTextHeight - chartTopPadding) / unitHeightStr.length;

    }

    /**
     * 绘制柱状区域
     * @param canvas
     */
    private void drawBars(Canvas canvas){
        // For each bar, fills a vertical gradient that runs from startColor at the top to endColor
        // at the bottom, then draws the indicator and value box if that bar is the selected one.
        for (int i = 0; i < bars.size(); i++) {

            //设置绘制的矩形区域
            Bar bar = bars.get(i);

            //渐变绘制，绘制矩形
            LinearGradient linearGradient = new LinearGradient(bar.left,bar.top,bar.left,bar.bootom,new int[]{bar.startColor,bar.endColor},null,Shader.TileMode.CLAMP);

            // A new gradient is built for each bar because its coordinates depend on that bar; the
            // shared rectPaint keeps the last shader set.
            rectPaint.setShader(linearGradient);
            canvas.drawRoundRect(bar.left,bar.top,bars.get(i).right,bar.bootom,rectRadius,rectRadius,rectPaint);

            //绘制path
            float currentBottom = bar.bootom;
            float currentTop = bar.top;
            float currentWidth = bar.right - bar.left;

            // Draws the same bar again with square bottom corners and quadratic top corners of
            // radius rectRadius over the rounded rectangle, so only the top of the bar ends up
            // rounded.
            Path path = new Path();
            path.moveTo(bar.left,bar.top+rectRadius);
            path.lineTo(bar.left,bar.bootom);
            path.lineTo(bar.left+currentWidth,bar.bootom);
            path.lineTo(bar.left+currentWidth,bar.top+rectRadius);
            path.quadTo(bar.left+currentWidth,bar.top,bar.left+currentWidth-rectRadius,bar.top);
            path.lineTo(bar.left+rectRadius,bar.top);
            path.quadTo(bar.left,bar.top,bar.left,bar.top+rectRadius);
            path.close();//闭合路径

            canvas.drawPath(path,rectPaint);

            //绘制选中项的指示线、数值框及文本
            if (showValuePos == i){
                float startX = (bar.left + bar.right)/2;
                float startY = bar.top;
                // Equals topBoxTopPadding + topBoxHeight, the bottom edge of the value box.
                float pathStartY = chartTopPadding - topBoxBottomPadding;

                //绘制指示线
                canvas.drawLine(startX,pathStartY,startX,startY,clickLinePaint);

                //绘制文本
                String whichEvent = resultStr.get(i);
                Rect rectWhichEvent = new Rect();    //文本
                typeTextPaint.getTextBounds(whichEvent,0,whichEvent.length(),rectWhichEvent);
                // Both texts are centred horizontally on the bar using their measured widths.
                float typeTextX = bar.left + (bar.right - bar.left - rectWhichEvent.width()) / 2;
                String score2 = resultStr2.get(i);
                Rect rectScore2Text = new Rect(); //score文本
                scoreTextPaint.getTextBounds(score2,0, score2.length(), rectScore2Text);
                float scoreX = bars.get(i).left + (bar.right - bar.left - rectScore2Text.width()) / 2;
                float textHeight = rectWhichEvent.height() + rectScore2Text.height() + boxTextPadding;
                // Baseline of the lower, score text: topBoxTopPadding + topBoxHeight / 2 +
                // textHeight / 2, which centres the two-line block vertically in the box area; the
                // label baseline sits one score height plus boxTextPadding above it.
                float textY = (topBoxHeight + textHeight)/2 + topBoxTopPadding;


                float centerX = (bar.left + bar.right) / 2;    //绘制的中心点X
                float leftDistance = 0;
                float rightDistance = 0;

                float boxRectWidth = Math.max(rectWhichEvent.width(), rectScore2Text.width());              //矩形的宽度
                float boxRectLeft = centerX - boxRectWidth / 2 - boxTextPaddingLeft;                        //矩形的左
                float boxRectRight = centerX + boxRectWidth / 2 + boxTextPaddingRight;                      //矩形的右
                float minTextX = Math.min(typeTextX,scoreX);                                                //文本框最左边
                float maxTextX = Math.max(typeTextX + rectWhichEvent.width(), (scoreX + rectScore2Text.width()));   //文本框最右边

                // If the text would start left of the view, everything shifts right by the
                // overflow plus lineLeftPadding and boxTextPaddingLeft; for example, minTextX =
                // -10 with the defaults 50 and 20 shifts it by 80 px.
                if (minTextX < 0){
                    leftDistance = -minTextX + this.lineLeftPadding + boxTextPaddingLeft;
                }
                // Likewise, text that runs past the right edge shifts left by its overflow plus
                // chartRightPadding and boxTextPaddingRight.
                if (this.getWidth() < maxTextX){
                    rightDistance = (maxTextX - this.getWidth() + this.chartRightPadding + boxTextPaddingRight);   //超出的距离
                }

                // The box and both texts move by the same net offset, so the text stays inside the
                // box.
                boxRectLeft += (leftDistance - rightDistance);     //矩形的左
                boxRectRight += (leftDistance - rightDistance);    //矩形的右
                typeTextX += (leftDistance - rightDistance);
                scoreX += (leftDistance - rightDistance);

                //绘制数值区域的矩形
                boxRectPaint.setColor(getResources().getColor(R.color.colorWhite));
                // The box spans from topBoxTopPadding down to pathStartY, where the indicator line
                // starts.
                canvas.drawRoundRect(boxRectLeft,this.topBoxTopPadding,boxRectRight,pathStartY,this.boxRadius,this.boxRadius,boxRectPaint);

                //绘制文本
                canvas.drawText(whichEvent,typeTextX,textY - rectScore2Text.height() - this.boxTextPadding,typeTextPaint);
                canvas.drawText(score2,scoreX,textY,scoreTextPaint);

            }
        }
    }

    //绘制日期
    private void drawDate(Canvas canvas){
        float tempX = lineLeftPadding;
        Rect rect = new Rect();
        dateTextPaint.getTextBounds(dateStr,0,dateStr.length(),rect);
        // The baseline is half the top area plus half the text height, which centres the date
        // vertically in the area above the chart.
        float tempY = chartTopPadding / 2 + rect.height() / 2;
        canvas.drawText(dateStr,tempX,tempY,dateTextPaint);
    }

    //绘制垂直分隔线，两端为实线，中间为虚线
    private void drawVerticalDashedLines(Canvas canvas){
        // Lines run from the bottom of the chart up to chartTopPadding; both paints are rebuilt on
        // every call.
        float startX = lineLeftPadding;
        float startY = getHeight() - bottomTextHeight;
        float endY = chartTopPadding;

        Paint dashLinePaint = new Paint();
        dashLinePaint.setColor(getResources().getColor(R.color.colorGreenDeep));
        dashLinePaint.setStyle(Paint.Style.STROKE);
        dashLinePaint.setStrokeWidth(2);

        //虚线
        Paint dashPaintLine = new Paint();
        dashPaintLine.setColor(getResources().getColor(R.color.colorGreenDeep));
        dashPaintLine.setStyle(Paint.Style.STROKE);
        dashPaintLine.setStrokeWidth(2);
        // Dashes are 10 px on and 10 px off.
        PathEffect effects = new DashPathEffect(new float[]{10, 10}, 0);
        dashPaintLine.setPathEffect(effects);

        // A solid line at the left edge, dashed lines at the n - 1 inner column boundaries, then a
        // solid line at lineLeftPadding + n * unitWidth.
        canvas.drawLine(startX,startY,startX,endY,dashLinePaint);

        startX += unitWidth;
        for (int i = 0; i < stageNum.size() - 1; i++) {
            canvas.drawLine(startX,startY,startX,endY,dashPaintLine);
            startX += unitWidth;
        }
        canvas.drawLine(startX,startY,startX,endY,dashLinePaint);
    }

    //计算每一项的柱状矩形
    private void drawXText(Canvas canvas){

        // Draws nothing, but must run before drawBars on every frame: it replaces bars with one
        // Bar per score, each inset by rectPadding on both sides of its column and rising from the
        // top of the bottom text strip.
        float startX = lineLeftPadding;

        bars = new ArrayList<>();
        for (int i = 0; i < stageNum.size(); i++) {

            float bootom = getHeight() - bottomTextHeight;
            // The chart height is unitHeight * 4; with 680 px, a score of 46 gives (46 + 8) / 108
            // = 0.5, so the top sits 340 px above the bottom.
            float top = bootom - (float)(this.stageNum.get(i) + this.ZERO_NUM) / this.MAX_NUM * unitHeight * unitHeightStr.length;


            // gradientColorsStart and gradientColorsEnd need an entry at every score index, which
            // setStateNum provides.
            Bar bar = new Bar(startX + rectPadding,top, unitWidth + startX - rectPadding, getHeight() - bottomTextHeight,gradientColorsStart.get(i),gradientColorsEnd.get(i));
            bars.add(bar);

            startX += unitWidth;

        }

    }

    //绘制右边纵坐标文本及横线
    private void drawYText(Canvas canvas){
        // Walks upward from the chart bottom one band at a time: each step draws a line at the
        // current y and a label vertically centred on the line one band above, so the bottom line
        // has no label and each of the upper four lines has one.
        float tempY = getHeight() - bottomTextHeight;

        //右边文本
        for (String s: unitHeightStr) {
            Rect rect = new Rect();
            levelTextPaint.getTextBounds(s,0,s.length(),rect);

            // Labels start at one fixed x inside the column reserved by calculateData.
            canvas.drawText(s,getWidth() - rightMaxTextWidth - this.chartRightPadding,tempY - unitHeight + rect.height() / 2,levelTextPaint);

            //文本右线
            canvas.drawLine(this.lineLeftPadding,tempY,getWidth() - rightMaxTextWidth - this.chartRightPadding - this.lineRightPadding, tempY, linePaint);
            tempY -= unitHeight;
        }

        //最上面一根线
        canvas.drawLine(this.lineLeftPadding,tempY,getWidth() - rightMaxTextWidth - this.chartRightPadding - this.lineRightPadding, tempY, linePaint);
    }


    /**
     * Each constructor reads attributes before it builds the paints, because initPaint uses the
     * sizes, colours and fonts that initData sets.
     */
    public BarChartView(Context context){
        super(context);
        initData( context,null);
        initPaint();
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData( context,attrs);
        initPaint();
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData( context,attrs);
        initPaint();
    }

    private void initData(Context context, AttributeSet attrs) {

        // Each value falls back to the field's current default when its attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarChartStyleable);

        //整体参数
        bottomTextHeight = typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_bottomTextHeight,(int)bottomTextHeight);                   //底部文本高度
        lineLeftPadding = typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_lineLeftPadding,(int)lineLeftPadding);                 //Y轴左padding
        lineRightPadding = typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_lineRightPadding,(int)lineRightPadding);                //Y轴右padding
        chartRightPadding = typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_chartRightPadding,(int)chartRightPadding);              //图表右padding

        //顶部框
        topBoxHeight =  typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_topBoxHeight,(int)topBoxHeight);// 顶部区域高度
        topBoxTopPadding =  typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_topBoxTopPadding,(int)topBoxTopPadding);// 顶部区域top距离
        topBoxBottomPadding =  typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_topBoxBottomPadding,(int)topBoxBottomPadding);// 顶部区域bottom距离
        boxTextPaddingLeft =  typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_boxTextPaddingLeft,(int)boxTextPaddingLeft);//数值框文本左padding
        boxTextPaddingRight =  typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_boxTextPaddingRight,(int)boxTextPaddingRight);//数值框文本右padding
        boxTextPadding =  typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_boxTextPadding,(int)boxTextPadding);//数值框text间padding
        boxRadius =  typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_boxRadius,(int)boxRadius);//数值框的圆角

        //矩形
        rectRadius =  typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_rectRadius,(int)rectRadius);//矩形的圆角
        rectPadding =  typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_rectPadding,(int)rectPadding);// 矩形边距


        //文字大小
        dateTextSize =typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_dateTextSize,dateTextSize);
        bottomTextSize =typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_bottomTextSize,bottomTextSize);
        typeTextSize =typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_typeTextSize,typeTextSize);
        scoreTextSize =typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_scoreTextSize,scoreTextSize);
        levelTextSize =typedArray.getDimensionPixelOffset(R.styleable.BarChartStyleable_BarChart_levelTextSize,levelTextSize);

        bottomTextColor = typedArray.getColor(R.styleable.BarChartStyleable_BarChart_bottomTextColor,bottomTextColor);
        dateTextColor = typedArray.getColor(R.styleable.BarChartStyleable_BarChart_dateTextColor,dateTextColor);
        typeTextColor = typedArray.getColor(R.styleable.BarChartStyleable_BarChart_typeTextColor,typeTextColor);
        scoreTextColor = typedArray.getColor(R.styleable.BarChartStyleable_BarChart_scoreTextColor,scoreTextColor);
        levelTextColor = typedArray.getColor(R.styleable.BarChartStyleable_BarChart_levelTextColor,levelTextColor);
        levelTextFont =typedArray.getResourceId(R.styleable.BarChartStyleable_BarChart_levelTextFont, levelTextFont);           //小标话题字体
        //日期字体默认与底部文本字体一致
        bottomTextFont =typedArray.getResourceId(R.styleable.BarChartStyleable_BarChart_bottomTextFont,bottomTextFont);
        // The date font falls back to the bottom font already resolved above, not to
        // dateTextFont's own default.
        dateTextFont =typedArray.getResourceId(R.styleable.BarChartStyleable_BarChart_dateTextFont,bottomTextFont);

        // Must come after the three top-area reads above so the layout uses the configured values.
        this.chartTopPadding = topBoxTopPadding + topBoxHeight + topBoxBottomPadding;
        // Recycled once every read is done; the array must not be used after this.
        typedArray.recycle();
    }
    private void initPaint() {
        //底部文本
        bottomTextPaint = new Paint();
        bottomTextPaint.setColor(bottomTextColor);
        bottomTextPaint.setTextSize(bottomTextSize);
        bottomTextPaint.setAntiAlias(true);//去锯齿
        Typeface typefaceUp = PeerFactory.getTypeface(bottomTextFont, getContext());
        bottomTextPaint.setTypeface(typefaceUp);

        //日期文本
        dateTextPaint = new Paint();
        dateTextPaint.setColor(dateTextColor);
        dateTextPaint.setTextSize(dateTextSize);
        dateTextPaint.setAntiAlias(true);
        Typeface typefaceDate = PeerFactory.getTypeface(dateTextFont, getContext());
        dateTextPaint.setTypeface(typefaceDate);


        //类型
        typeTextPaint = new Paint();
        typeTextPaint.setColor(typeTextColor);
        typeTextPaint.setTextSize(typeTextSize);
        typeTextPaint.setAntiAlias(true);
        Typeface typefaceType = PeerFactory.getTypeface(typeTextFont, getContext());
        typeTextPaint.setTypeface(typefaceType);


        //score
        scoreTextPaint = new Paint();
        scoreTextPaint.setColor(scoreTextColor);
        scoreTextPaint.setTextSize(scoreTextSize);
        scoreTextPaint.setAntiAlias(true);
        Typeface scoreType = PeerFactory.getTypeface(scoreTextFont, getContext());
        scoreTextPaint.setTypeface(scoreType);




        //右边的总分区域
        levelTextPaint = new Paint();
        levelTextPaint.setColor(levelTextColor);
        levelTextPaint.setTextSize(levelTextSize);
        levelTextPaint.setAntiAlias(true);//去锯齿
        Typeface typeface = PeerFactory.getTypeface(levelTextFont, getContext());
        levelTextPaint.setTypeface(typeface);


        //横线画笔
        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.colorGreenDeep));
        linePaint.setAntiAlias(true);//去锯齿
        linePaint.setStyle(Paint.Style.FILL);//填充颜色
        linePaint.setStrokeWidth(2);
        //点击指示线画笔
        clickLinePaint = new Paint();
        clickLinePaint.setColor(getResources().getColor(R.color.colorGreenDeep));
        clickLinePaint.setAntiAlias(true);//去锯齿
        clickLinePaint.setStyle(Paint.Style.FILL);//填充颜色
        clickLinePaint.setStrokeWidth(6);



        //矩形画笔
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);

        boxRectPaint = new Paint();
        boxRectPaint.setAntiAlias(true);
        boxRectPaint.setStyle(Paint.Style.FILL);

    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layout is recomputed on every frame, so size changes take effect here; bars are rebuilt
        // before drawBars, and the separators are drawn last.
        calculateData();

        //绘制日期
        drawDate(canvas);
        //绘制右边总分的Y坐标
        drawYText(canvas);
        //计算柱状矩形
        drawXText(canvas);
        //绘制柱状矩形
        drawBars(canvas);
        //绘制垂直分隔线
        drawVerticalDashedLines(canvas);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN is handled. The x test is strict and ignores y, so a tap anywhere in a
        // bar's horizontal span selects it, while a tap in a gap between bars changes nothing.
        // Returning true for every event keeps the rest of the gesture coming to this view.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:

                //判断点击的坐标
                for (int i = 0; i < bars.size(); i++) {
                    if (event.getX() > bars.get(i).left && event.getX() < bars.get(i).right){
                        showValuePos = i;
                        invalidate();
                    }
                }

                break;
        }

        return true;
    }

    //外部数据API
    public void setDateStr(String dateStr) {
        // Stores the text and redraws; drawDate measures it again on each frame.
        this.dateStr = dateStr;
        invalidate();
    }

    //stateNum 是计算的阶段分数
    public void setStateNum(ArrayList<Integer> stateNum) {
        // Keeps the caller's list and rebuilds the parallel lists from config entry i for score i,
        // so the list must be no longer than confPsychologicalData.data.
        this.stageNum = stateNum;
        resultStr.clear();
        resultStr2.clear();
        gradientColorsStart.clear();
        gradientColorsEnd.clear();

        for (int i = 0; i < stateNum.size(); i++) {
            PsychologicalTestPojo confPsychologicalTestData = ModelPsychologicalTest.confPsychologicalData.data.get(i);

            int stateNumTmp = stateNum.get(i);

            resultStr.add(confPsychologicalTestData.type);
            boolean hasLevel=false;
            // Every result whose inclusive range holds the score adds its levelDes; for example,
            // score 12 checked against a range of 10 to 19 adds that range's text. If nothing
            // matches, level_des_no is added instead.
            for (ResultPojo pojo : confPsychologicalTestData.results) {
                if (pojo.levelStartNum <= stateNumTmp && pojo.levelEndNum >= stateNumTmp){
                    resultStr2.add(pojo.levelDes);
                    hasLevel =true;
                }
            }
            if(!hasLevel) resultStr2.add(getContext().getString(R.string.level_des_no));
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            int chartStartColor = Color.parseColor(confPsychologicalTestData.chartStartColor);
            int chartEndColor = Color.parseColor(confPsychologicalTestData.chartEndColor);
            gradientColorsStart.add(chartStartColor);
            gradientColorsEnd.add(chartEndColor);
        }

        invalidate();
    }


    /**
     * Geometry of one bar in view pixels plus its gradient colours; drawXText creates it, and
     * drawBars and onTouchEvent read it.
     */
    public  static class Bar{
        private float left;
        private float top;
        private float right;
        private float bootom;

        private int startColor;
        private int endColor;

        public Bar(float left, float top, float right, float bootom, int startColor, int endColor) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bootom = bootom;
            this.startColor = startColor;
            this.endColor = endColor;
        }
    }


}

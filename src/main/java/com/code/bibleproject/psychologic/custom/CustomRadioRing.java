package com.code.bibleproject.psychologic.custom;

import styleable.StyleableAttributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.code.bibleproject.psychologic.psychological_const.PsychologicalConst;

/**
 * Custom view for radio ring
 *
 */
public class CustomRadioRing extends View {
    /**
     * stroke_width is never read from XML, so it stays 3 px. It is also the gap between the view's
     * left edge and the first circle.
     */
    private int circle_count = 5; // Number of circles
    private int stroke_width = 3; // Width of the circle stroke
    private int distance = 55; // Distance between circles
    private int step_size = 5; // Step size for decreasing radius
    /**
     * Recomputed from the height on every draw and every touch. It holds the outer circle's
     * radius.
     */
    int max_radius;
    private Paint paint;
    private Paint whitePaint;

    private int select_dis_step_size = 1; // Step size for the selection inset

    private int select_dis = 14; // Inset of the filled selection circle

    private int startColor = 0xFF0069F6; // Starting color for circles

    private int midColor = 0xFF94979C; // Middle color for circles

    private int endColor = 0xFFFF894F; // End color for circles

    private int pointType = PsychologicalConst.POINT_TYPE_ORDER; // Type of point (order or reverse)

    /**
     * -1 means nothing is chosen yet, so the first tap scores its full point value.
     */
    private int selectedCircleIndex = -1; // Index of the selected circle

    private int score = 0; // Score value

    private ClickCallback callback; // Callback for click events

    /**
     * Constructor for programmatically creating the view
     *
     * @param context The context
     */
    public CustomRadioRing(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Constructor for inflating the view from XML
     *
     * @param context The context
     * @param attrs   The attributes
     */
    public CustomRadioRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Constructor for inflating the view from XML with a default style
     *
     * @param context  The context
     * @param attrs    The attributes
     * @param defStyle The default style
     */
    public CustomRadioRing(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Initializes the view
     *
     * @param context The context
     * @param attrs   The attributes
     */
    private void init(Context context, AttributeSet attrs) {
        // The integer indices are positions in the customRadioRing attribute array, so that
        // array's order decides which attribute feeds which field. Attributes that are absent keep
        // the field defaults above.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.customRadioRing);

        circle_count = typedArray.getInteger(0, circle_count);
        distance = typedArray.getDimensionPixelOffset(1, distance);
        select_dis = typedArray.getDimensionPixelOffset(4, select_dis);
        step_size = typedArray.getDimensionPixelOffset(7, step_size);
        select_dis_step_size = typedArray.getDimensionPixelOffset(5, select_dis_step_size);
        startColor = typedArray.getColor(6, startColor);
        midColor = typedArray.getColor(3, midColor);
        endColor = typedArray.getColor(2, endColor);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // The largest circle fits the height with a stroke on both sides. For example, height 100
        // and stroke 3 give (100 - 6) / 2 = 47, with the first center at x 50.
        int max_radius = (height - stroke_width * 2) / 2;
        this.max_radius = max_radius;

        int center_x = stroke_width + max_radius;
        int center_y = getHeight() / 2;

        // Initialize the radius
        int start_radius = max_radius;

        // paint
        paint.setColor(startColor);
        whitePaint.setColor(Color.WHITE);

        // Iterate through each circle
        for (int i = 0, pre_radius = 0; i < circle_count; i++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke_width);

            // Radius offset for this circle
            int x = i;

            // Offset and color depend on whether the circle count is even or odd
            if (circle_count % 2 == 0) {
                if (i >= circle_count / 2) {
                    x = circle_count / 2 - i;
                }
                if (i == circle_count / 2 - 1 || i == circle_count / 2) {
                    paint.setColor(midColor);
                }
                if (i > circle_count / 2) {
                    paint.setColor(endColor);
                }
            } else {
                if (i > circle_count / 2) {
                    x = circle_count / 2 - i;
                }
                if (i == circle_count / 2) {
                    paint.setColor(midColor);
                }
                if (i > circle_count / 2) {
                    paint.setColor(endColor);
                }
            }

            // Offsets accumulate: with radius 47 and step 5, five circles get 47, 42, 32, 37, 47.
            // select_dis is a field changed in place, so leaving this loop early would carry the
            // shift into the next draw.
            start_radius -= step_size * x;
            select_dis -= select_dis_step_size * x;

            if (i != 0) {
                // Moves by the previous radius, plus distance, plus the current radius, so
                // distance is the gap between neighbouring circles' edges.
                center_x += pre_radius + distance + start_radius;
            }

            canvas.drawCircle(center_x, center_y, start_radius, paint);

            // white
            whitePaint.setStyle(Paint.Style.FILL);

            // Fills the inside just short of the stroke, so each circle shows as a ring.
            canvas.drawCircle(center_x, center_y, start_radius - stroke_width, whitePaint);

            // selected circle
            if (i == selectedCircleIndex) {
                paint.setStyle(Paint.Style.FILL);

                // The selected circle gets a solid dot, inset by select_dis from its ring.
                canvas.drawCircle(center_x, center_y, start_radius - select_dis, paint);
            }

            pre_radius = start_radius;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        // Handle touch event
        if (action == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();

            int height = getHeight();

            int radius = (height - stroke_width * 2) / 2;
            max_radius = radius;

            int center_x = stroke_width + radius;
            int pre_radius = 0;

            // Check which circle is clicked
            for (int i = 0; i < circle_count; i++) {
                int x_ = i;

                // Offset depends on whether the circle count is even or odd
                if (circle_count % 2 == 0) {
                    if (i < circle_count / 2) {
                        x_ = i;
                    } else {
                        x_ = circle_count / 2 - i;
                    }
                } else {
                    if (i <= circle_count / 2) {
                        x_ = i;
                    } else {
                        x_ = circle_count / 2 - i;
                    }
                }

                radius -= step_size * x_;

                if (i != 0) {
                    center_x += pre_radius + distance + radius;
                }

                // Only the horizontal span is tested; y is not compared.
                if (x >= center_x - radius && x <= center_x + radius) {

                    // selected is the point value of the previous choice. It is index + 1 for
                    // order and 5 - index for reverse.
                    int selected = 0;

                    if (selectedCircleIndex != -1) {
                        if (pointType == PsychologicalConst.POINT_TYPE_ORDER) {
                            selected = selectedCircleIndex + 1;
                        } else if (pointType == PsychologicalConst.POINT_TYPE_REVERSE) {
                            selected = 5 - selectedCircleIndex;
                        }
                    }

                    // The callback gets the change in points, not the total. Moving from index 1
                    // to index 3 gives 4 - 2 = 2 in order mode and 2 - 4 = -2 in reverse mode.
                    // Tapping the same circle again gives 0.
                    if (pointType == PsychologicalConst.POINT_TYPE_ORDER) {
                        score = i + 1 - selected;
                    } else if (pointType == PsychologicalConst.POINT_TYPE_REVERSE) {
                        score = 5 - i - selected;
                    }

                    // A callback must be set before any tap lands on a circle, because it is
                    // called without a null check.
                    callback.click(score);

                    selectedCircleIndex = i;
                    invalidate();
                    break;
                }

                pre_radius = radius;
            }
        }

        return super.onTouchEvent(event);
    }


    public interface ClickCallback {
        void click(int score);
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.callback = clickCallback;
    }

    /**
     * Affects only how later taps are scored; no redraw is triggered.
     */
    public void setPointType(int pointType) {
        this.pointType = pointType;

    }
}

package com.code.bibleproject.psychologic.custom;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomRadioRingTest {

    private static void tap(CustomRadioRing ring, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0);
        ring.onTouchEvent(down);
        down.recycle();
    }

    @Test
    public void answerReportsPointChangeOfEachTap() {
        CustomRadioRing ring = new CustomRadioRing(RuntimeEnvironment.getApplication());
        ring.layout(0, 0, 1000, 100);
        List<Integer> points = new ArrayList<>();
        ring.setClickCallback(points::add);

        // circles 1, 3 and 2 of five (centres at x 50, 323 and 194 on a 100 px high ring)
        tap(ring, 50);
        tap(ring, 323);
        tap(ring, 194);

        // each tap reports the change from the previous choice, so the sum is the last choice
        assertEquals(List.of(1, 2, -1), points);
    }
}

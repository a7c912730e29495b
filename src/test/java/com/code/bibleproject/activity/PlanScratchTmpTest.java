package com.code.bibleproject.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlanScratchTmpTest {
    @Test
    public void comm() {
        DailyCommActivity a = Robolectric.buildActivity(DailyCommActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        int[] ids = {R.id.ly_morning, R.id.ly_night, R.id.ly_read_day, R.id.ly_quiz_day, R.id.tv_book, R.id.iv_arrow_left, R.id.iv_arrow_right, R.id.ly_daily_reminder};
        for (int id : ids) {
            View v = a.findViewById(id);
            System.out.println("SCRATCH click " + a.getResources().getResourceEntryName(id) + " shown=" + v.isShown());
            v.performClick();
            ShadowLooper.idleMainLooper();
            Intent n = shadowOf(a).getNextStartedActivity();
            System.out.println("SCRATCH -> " + (n == null ? null : n.getComponent() + " " + n.getExtras()) + " toast=" + ShadowToast.getTextOfLatestToast() + " title=" + a.titleView.getText());
        }
    }

    @Test
    public void favs() {
        com.code.bibleproject.morning_night_prayer.MNPrayerHelper.setConfPrayerItem_IsFavorite(2026, 1, 3, true, false);
        FavoritesActivity f = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        for (int p = 0; p < 3; p++) {
            ((ViewPager2) f.findViewById(R.id.viewpager)).setCurrentItem(p, false);
            ShadowLooper.idleMainLooper();
            com.google.android.material.tabs.TabLayout t = f.findViewById(R.id.jigsawTabLayout);
            System.out.println("SCRATCH tab " + p + " " + t.getTabAt(p).getText());
        }
        app.favorites.SecondTabFragment night = (app.favorites.SecondTabFragment) f.fragments.get(1);
        System.out.println("SCRATCH night items " + night.list.getAdapter().getItemCount());
    }
}

/*
 * Checks that numeric resource ids written as literals still resolve, under Robolectric, to
 * resources of the expected name or type, so a change to the pinned ids fails here. Strings, a
 * layout, drawable, color, dimension, font, style and raw resource are looked up through the app's
 * Resources, and one layout is inflated under the app theme to check the view classes found at its
 * ids.
 */
package com.code.bibleproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The code names many resources by their numeric ids; public.xml pins them. These are literals
 * as the code writes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsResolveToResourcesOfTheirType() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        assertEquals(res.getString(R.string.app_name), res.getString(2131886309));
        // A format argument is applied, so the literal id must name a string with one integer
        // placeholder.
        assertEquals("Level 7", res.getString(2131886128, 7));
        assertEquals("activity_chat", res.getResourceEntryName(2131558436));
        assertEquals("drawable", res.getResourceTypeName(2131231606));
        assertEquals("color", res.getResourceTypeName(2131100952));
        assertTrue(res.getDimension(2131166629) > 0);
        assertEquals("font", res.getResourceTypeName(2131296256));
        assertEquals("style", res.getResourceTypeName(2131952770));
        // Opening and closing the stream is enough, because openRawResource throws
        // Resources.NotFoundException for an unknown id.
        res.openRawResource(2131820549).close();

        // StudyTimeActivity sets layout 2131558488 and casts these two ids
        View root = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme))
                .inflate(2131558488, null);
        // The view classes are checked, not just presence, since a cast in the activity would
        // throw ClassCastException if these ids named other views.
        assertTrue(root.findViewById(2131363685) instanceof TabLayout);
        assertTrue(root.findViewById(2131363686) instanceof ViewPager2);
        assertNotNull(root.findViewById(2131361994));
    }
}

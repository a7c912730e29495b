/*
 * Checks, under Robolectric's application context, that launchFrom turns off the feature it
 * launches and leaves another feature on.
 */
package utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import entry.EntryPoint;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilsTest {

    // the result page offers only features not done today
    @Test
    public void aFeatureDoneTodayIsNoLongerOffered() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(ActivityUtils.isEnabledFor(context, EntryPoint.QUIZ));
        ActivityUtils.launchFrom(context, EntryPoint.QUIZ);
        // This needs launchFrom to leave a lasting record that isEnabledFor reads. READ staying
        // true shows the record is kept per feature.
        assertFalse(ActivityUtils.isEnabledFor(context, EntryPoint.QUIZ));
        assertTrue(ActivityUtils.isEnabledFor(context, EntryPoint.READ));
    }
}

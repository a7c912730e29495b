/*
 * Checks that FileUtils.readFile prefers a copy written to app storage over the bundled asset of
 * the same name, and falls back to the asset once that copy is deleted.
 */
package storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    // a downloaded config replaces the bundled one of the same name until it is deleted
    @Test
    public void downloadedCopyWinsOverTheBundledAsset() {
        Context context = RuntimeEnvironment.getApplication();
        String bundled = FileUtils.readAsset(context, "quiz_bg.json");
        // With no written copy, readFile returns the asset text.
        assertEquals(bundled, FileUtils.readFile(context, "quiz_bg.json"));
        FileUtils.writeFile(context, "quiz_bg.json", "{\"vc\":2}");
        assertEquals("{\"vc\":2}", FileUtils.readFile(context, "quiz_bg.json"));
        FileUtils.deleteFile(context, "quiz_bg.json");
        assertEquals(bundled, FileUtils.readFile(context, "quiz_bg.json"));
        // After deletion no backup is left either, so readBackup gives an empty string.
        assertEquals("", FileUtils.readBackup(context, "quiz_bg.json"));
    }
}

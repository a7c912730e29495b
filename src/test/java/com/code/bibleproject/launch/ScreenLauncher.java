package com.code.bibleproject.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test (no *Test name, surefire skips it): Launch.main runs it with JUnitCore so that
 * Robolectric hosts the app: Application from the manifest, then the launcher Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String cls = System.getProperty("launch.activity", launch.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(cls);
        try (ActivityController<? extends Activity> c =
                Robolectric.buildActivity(activityClass, new Intent(launch).setClassName(app, cls)).setup()) {
            ShadowLooper.idleMainLooper();
            Activity a = c.get();
            View root = a.getWindow().getDecorView();
            System.out.println("activity: " + cls + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
            System.out.println("visible texts:");
            printTexts(root, "  ");
            String out = System.getProperty("launch.png", "target/screens/" + a.getClass().getSimpleName() + ".png");
            // a picture needs Robolectric's native graphics (Launch sets robolectric.graphicsMode)
            if (!out.isEmpty() && "NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bmp));
                File f = new File(out).getAbsoluteFile();
                f.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(f)) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
                System.out.println("screenshot: " + f);
            }
        }
    }

    private static void printTexts(View v, String indent) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                System.out.println(indent + v.getClass().getSimpleName() + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i), indent);
        }
    }
}

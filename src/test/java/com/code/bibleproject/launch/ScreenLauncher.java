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
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test (no *Test name, surefire skips it): Launch.main runs it with JUnitCore so that
 * Robolectric hosts the app: Application from the manifest, then the launcher Activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone-sized screen
public class ScreenLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String cls = System.getProperty("launch.activity", launch.getComponent().getClassName());
        Intent intent = new Intent(launch).setClassName(app, cls);
        // -Dlaunch.extras=name=text;name:int=5;name:bool=true
        for (String e : System.getProperty("launch.extras", "").split(";")) {
            if (e.isEmpty()) continue;
            String k = e.substring(0, e.indexOf('=')), v = e.substring(e.indexOf('=') + 1);
            if (k.endsWith(":int")) intent.putExtra(k.substring(0, k.length() - 4), Integer.parseInt(v));
            else if (k.endsWith(":bool")) intent.putExtra(k.substring(0, k.length() - 5), Boolean.parseBoolean(v));
            else intent.putExtra(k, v);
        }
        // Each screen is shown, then the view named by -Dlaunch.click (default: the splash agreement
        // button) is clicked if it is visible, and the screen that the app starts next is followed.
        String click = System.getProperty("launch.click", "splashAgreementBtn");
        int screens = Integer.getInteger("launch.screens", 3);
        for (int n = 0; n < screens && intent != null; n++) {
            intent = show(app, intent, click);
        }
    }

    private static Intent show(Application app, Intent intent, String click) throws Exception {
        String cls = intent.getComponent().getClassName();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(cls);
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass, intent).setup()) {
            ShadowLooper.idleMainLooper();
            Activity a = c.get();
            View root = a.getWindow().getDecorView();
            System.out.println("activity: " + cls + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
            System.out.println("visible texts:");
            printTexts(root, "  ");
            String out = System.getProperty("launch.png", "target/screens");
            // a picture needs Robolectric's native graphics (Launch sets robolectric.graphicsMode)
            if (!out.isEmpty() && "NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bmp));
                File f = new File(out, a.getClass().getSimpleName() + ".png").getAbsoluteFile();
                f.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(f)) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
                System.out.println("screenshot: " + f);
            }
            int id = click.isEmpty() ? 0 : app.getResources().getIdentifier(click, "id", app.getPackageName());
            View v = id == 0 ? null : a.findViewById(id);
            if (v != null && v.isShown()) {
                System.out.println("click: " + click);
                v.performClick();
            }
            // the splash moves on after its timers: let time pass on the main looper and the executors
            for (int i = 0; i < 100; i++) {
                Intent next = shadowOf(a).getNextStartedActivity();
                if (next != null && next.getComponent() != null) return next;
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            return null;
        }
    }

    private static void printTexts(View v, String indent) {
        // only what lies on the screen (the pager keeps its other pages laid out beside it)
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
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

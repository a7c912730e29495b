/*
 * Shows a verse card built from intent extras and lets the user share it, or save it to the
 * gallery as a JPEG. launch packs the date, reference, verse text and image URL into extras.
 * onCreate reads them back, fills the date, verse and reference views, and loads the image. A
 * click on share or save captures the card view as a bitmap. Before Android R, saving first needs
 * the storage permissions; onRequestPermissionsResult then captures and saves again once each
 * requested permission is granted.
 */
package com.code.bibleproject.activity;

import androidx.core.app.ActivityCompat;

import tasks.SwitchRunnable;

import app.util.AppHelper;

import app.listeners.BaseActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util2.AppUtils;

import analytics.Analytics;

import java.util.Locale;
import com.code.bibleproject.R;

public class ShareCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both permissions are requested together on versions before R; the result check rejects the
     * save if any one of them is denied.
     */
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public LinearLayout shareLayout;
    public LinearLayout saveLayout;
    public LinearLayout cardLayout;
    public TextView dateText;
    public TextView verseText;
    public TextView referenceText;
    public LinearLayout contentLayout;

    public int year;
    public int month;
    public int day;
    public String bookChapterVerse;
    public String verseContent;
    public String imageUrl;

    /**
     * The extra keys written here must match the ones onCreate reads back, or those fields fall
     * back to their defaults.
     */
    public static void launch(Context context, int year, int month, int day, String bookChapterVerse, String verseContent, String imageUrl, int imgVersion) {
        Intent intent = new Intent(context, ShareCardActivity.class);
        intent.putExtra("YEAR", year);
        intent.putExtra("MONTH", month);
        intent.putExtra("DAY", day);
        intent.putExtra("BOOK_CHAPTER_VERSE", bookChapterVerse);
        intent.putExtra("VERSE_CONTENT", verseContent);
        intent.putExtra("IMG_URL", imageUrl);
        intent.putExtra("IMG_C_VERSION", imgVersion);
        context.startActivity(intent);
    }

    @Override
    public final void prepareBack() {
    }

    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish so that closing uses this slide animation instead of the default
        // one; onBackPressed does the same.
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Share row: the card layout itself is rendered and shared as an image, so whatever the
        // card shows is what gets shared.
        if (id == 2131363547) {
            Analytics.logEvent(this, "S_C_S_C", null);
            AppHelper.shareViewAsImage(this, cardLayout);
        } else if (id == 2131362341) {
            Analytics.logEvent(this, "S_C_I_C", null);
            Bitmap bitmap = AppHelper.captureView(cardLayout);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AppHelper.saveBitmapToGallery(this, bitmap, Bitmap.CompressFormat.JPEG);
            } else {
                if (AppHelper.hasStoragePermission(this)) {
                    AppHelper.saveBitmapToGallery(this, bitmap, Bitmap.CompressFormat.JPEG);
                } else {
                    // The request code 12345 is the one onRequestPermissionsResult matches before
                    // it saves.
                    ActivityCompat.requestPermissions(this, storagePermissions, 12345);
                }
            }
        } else if (id == 2131361994) {
            finish();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558484);
        Analytics.logEvent(this, "S_C_C", null);
        Intent intent = getIntent();
        // Missing date extras default to -1, and the date format prints them as they are: month,
        // day and year of -1 give "-1/-1/-1".
        year = intent.getIntExtra("YEAR", -1);
        month = intent.getIntExtra("MONTH", -1);
        day = intent.getIntExtra("DAY", -1);
        day = intent.getIntExtra("DAY", -1);
        bookChapterVerse = intent.getStringExtra("BOOK_CHAPTER_VERSE");
        verseContent = intent.getStringExtra("VERSE_CONTENT");
        imageUrl = intent.getStringExtra("IMG_URL");
        AppUtils.setStatusBarColor(this, getResources().getColor(2131100952), false);
        shareLayout = findViewById(2131363547);
        saveLayout = findViewById(2131362341);
        cardLayout = findViewById(2131362631);
        LinearLayout cardContainer = findViewById(2131363288);
        dateText = findViewById(2131362111);
        verseText = findViewById(2131362114);
        referenceText = findViewById(2131362108);

        shareLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        findViewById(2131361994).setOnClickListener(this);

        AppHelper.loadImageWithSize(this, imageUrl, (ImageView) findViewById(2131363289), 2131231902, 0);
        // Month and day are padded to two digits and the year is not; month 3 and day 7 become
        // "03/07/" followed by the year.
        dateText.setText(String.format(Locale.getDefault(), "%02d/%02d/%d", month, day, year));
        verseText.setText(verseContent);
        referenceText.setText(bookChapterVerse);

        contentLayout = findViewById(2131363507);
        // Posting to the view's queue runs the work on the main thread after the current message,
        // once the layout has been set up.
        contentLayout.post(new SwitchRunnable(this, 21));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 12345) {
            // A single denied permission stops the save and shows a toast. An empty result array
            // means the request was cancelled, and nothing is saved.
            if (grantResults.length == 0) {
                return;
            }
            for (int grantResult :grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Please grant permission", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The card is captured again here because onClick did not keep its bitmap, so the
            // saved image shows the card as it looks now.
            Bitmap bitmap = AppHelper.captureView(cardLayout);
            AppHelper.saveBitmapToGallery(this, bitmap, Bitmap.CompressFormat.JPEG);
        }
    }
}

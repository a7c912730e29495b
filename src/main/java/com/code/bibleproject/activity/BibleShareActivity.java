/*
 * Shows the saved reading verse from BibleLocator on a card over a background picture, lets the
 * user change the background, and shares the card as an image. onCreate fills the verse and
 * reference texts and shows bundled picture 0. The change-background button opens ImageChooseSheet
 * with today's date. A picked background comes back through onActivityResult and goes through
 * showBackground, which also records selectedNum. The share button passes shareView to
 * AppHelper.shareViewAsImage.
 */
package com.code.bibleproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.listeners.BaseActivity;
import app.util.AppHelper;

import com.bumptech.glide.Glide;
import com.code.bibleproject.R;
import com.code.bibleproject.bible.view.ImageChooseSheet;

import locator.BibleLocator;

import readstatus.AppConfig;

import java.util.Calendar;

/**
 * A share card of the verse picked in the reader on a chosen background picture. The background
 * is picked in ImageChooseSheet / ImageChooseActivity (request 2003); the card is shared as a
 * picture.
 */
public class BibleShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The request code onActivityResult checks before it reads a picked background; results under
     * any other code are ignored.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 2003;

    /**
     * The whole card view, which is captured as the shared picture, so everything inside it
     * appears in the shared image.
     */
    public View shareView;
    public ImageView backgroundView;
    public TextView verseText;
    public TextView referenceText;
    /**
     * Number of the background last shown; it is 0 after onCreate.
     */
    public int selectedNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_share);
        shareView = findViewById(R.id.share_card);
        backgroundView = findViewById(R.id.share_background);
        verseText = findViewById(R.id.share_verse_text);
        referenceText = findViewById(R.id.share_reference);
        findViewById(R.id.share_back).setOnClickListener(this);
        findViewById(R.id.share_change_background).setOnClickListener(this);
        findViewById(R.id.share_button).setOnClickListener(this);
        AppConfig verse = new BibleLocator(this).load();
        verseText.setText(verse.text);
        // The reference is the book name, a space, then chapter:verse, so chapter 3 verse 16 gives
        // "<book> 3:16".
        referenceText.setText(verse.bookName + " " + verse.chapter + ":" + verse.verse);
        // Starts on bundled picture 0 so the card has a background before the user picks one.
        showBackground(0, null);
    }

    /**
     * num 0 to 3 are the bundled pictures img_choose_img_0..3; any other num shows url.
     */
    public void showBackground(int num, String url) {
        selectedNum = num;
        if (num < 4) {
            // The drawable is looked up by name at run time, so num 2 resolves img_choose_img_2.
            backgroundView.setImageResource(getResources().getIdentifier("img_choose_img_" + num, "drawable", getPackageName()));
        } else {
            // Glide loads the URL asynchronously into the same view, so the previous picture stays
            // until loading finishes.
            Glide.with(this).load(url).into(backgroundView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data keeps the current background; a missing num
        // extra defaults to 0, the first bundled picture.
        if (requestCode == REQUEST_CODE_SELECT_IMAGE && resultCode == RESULT_OK && data != null) {
            showBackground(data.getIntExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_NUM", 0), data.getStringExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_URL"));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share_back) {
            onBackPressed();
        } else if (id == R.id.share_change_background) {
            Calendar today = Calendar.getInstance();
            // Calendar.MONTH counts from zero, so 1 is added to pass a month from 1 to 12.
            new ImageChooseSheet(this, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.share_button) {
            AppHelper.shareViewAsImage(this, shareView);
        }
    }

    @Override
    public void prepareBack() {
    }
}

/*
 * Lets the user pick one image from a horizontally paged list and return it to the caller.
 * onCreate builds imageList from four bundled drawables followed by the remote URLs from
 * ModelDailyImage. It gives that list, the date extras and the located Bible position to
 * ImageChooseAdapter, then scrolls to the starting index given by the caller. When the finish
 * button is tapped, onClick packs the selected index and that entry's URL into the result Intent
 * and closes the screen.
 */
package com.code.bibleproject.activity;

import locator.BibleLocator;

import app.listeners.BaseActivity;
import app.listeners.PageIndicatorScrollListener;

import app.plan.adapter.ImageChooseAdapter;

import jigsaw.PostedRunnable;

import app.util2.AppUtils;

import text.StringFormatter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.pojo.ChooseImagePojo;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageChooseActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_SELECT_NUM = 0;
    /**
     * Raw list of ChooseImagePojo entries: indices 0 to 3 are local drawables and later indices
     * are remote URLs, so a position maps straight to an adapter item.
     */
    public ArrayList imageList;
    public RecyclerView recyclerView;
    public int totalCount;
    /**
     * In this class it is set only in onCreate, from the SELECTNUM extra; onClick reads it as the
     * chosen position.
     */
    public int selectedIndex;
    public TextView countText;
    public LinearLayout rootLayout;

    public ImageChooseActivity() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_choose_image_finish) {
            Intent intent = new Intent(this, BibleShareActivity.class);
            intent.putExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_NUM", this.selectedIndex);
            // The cast is needed because imageList is raw; selectedIndex must be below
            // imageList.size() or get throws.
            ChooseImagePojo imaged = (ChooseImagePojo) this.imageList.get(this.selectedIndex);
            // The first four entries never get setUrl in onCreate, so for them this is whatever
            // the pojo returns for an unset URL.
            String imageUrl = imaged.getUrl();
            intent.putExtra("REQUEST_CODE_BIBLE_SHARE_SELECT_URL", imageUrl);
            // The result is set before onBackPressed finishes the activity, so the caller receives
            // RESULT_OK together with both extras.
            this.setResult(RESULT_OK, intent);
            this.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
            this.onBackPressed();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bible_readtheme_choose);
        AppUtils.setStatusBarColor(this,getResources().getColor(R.color.color_1A1D48),false);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView_choose_image);
        rootLayout = findViewById(R.id.merge_choose_image);
        this.countText = (TextView) this.findViewById(R.id.tv_choose_image);
        Button button = (Button) this.findViewById(R.id.btn_choose_image_finish);
        button.setOnClickListener(this);
        Intent intent = this.getIntent();
        // A missing extra starts on the first item, index 0.
        int selectNum = intent.getIntExtra("SELECTNUM", DEFAULT_SELECT_NUM);
        int year = intent.getIntExtra("YEAR", 0);
        int month = intent.getIntExtra("MONTH", 0);
        int day = intent.getIntExtra("DAY", 0);

        File file = getApplicationContext().getFilesDir();
        String absolutePath = file.getAbsolutePath();
        List<String> imgUrlsList = ModelDailyImage.getShareImgUrls();
        ChooseImagePojo imgBean;
        this.imageList = new ArrayList();

        // The first four images are bundled drawables, the rest are remote URLs
        int i;
        String identifier;
        for (i = 0; i < 4; ++i) {
            imgBean = new ChooseImagePojo();
            // The name is built from the loop index and resolved to a drawable id at runtime;
            // getIdentifier returns 0 when no drawable of that name exists.
            identifier = StringFormatter.format(i, "img_choose_img_");
            int imgId = this.getResources().getIdentifier(identifier, "drawable", this.getPackageName());
            imgBean.setImgId(imgId);
            imgBean.setLocal(true);
            this.imageList.add(imgBean);
        }

        for (i = 0; i < imgUrlsList.size(); ++i) {
            imgBean = new ChooseImagePojo();
            imgBean.setLocal(false);
            imgBean.setUrl(imgUrlsList.get(i));
            this.imageList.add(imgBean);
        }

        this.totalCount = this.imageList.size();
        ImageChooseAdapter imgChooseAdp = new ImageChooseAdapter();
        imgChooseAdp.images = this.imageList;
        imgChooseAdp.activity = this;
        imgChooseAdp.year = year;
        imgChooseAdp.month = month;
        imgChooseAdp.day = day;
        BibleLocator bibleLocator = new BibleLocator(this);
        imgChooseAdp.bibleLocation = bibleLocator.locate();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 0 is LinearLayoutManager.HORIZONTAL, so items scroll sideways.
        linearLayoutManager.setOrientation(0);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The snap helper settles each fling on a single item, which makes the list behave like
        // pages.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(imgChooseAdp);
        recyclerView.addOnScrollListener(new PageIndicatorScrollListener(this, linearLayoutManager));
        selectedIndex = selectNum;
        // The int addition runs before string concatenation, so selectNum 0 with six images shows
        // "1/6".
        countText.setText(selectNum + 1 + "/" + imageList.size());
        linearLayoutManager.scrollToPositionWithOffset(selectNum
                , getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.xxlarge_size));
        // Posting to the root view defers this runnable until after the current layout pass on the
        // UI thread.
        rootLayout.post(new PostedRunnable(ImageChooseActivity.this, 17));
    }

    @Override
    public final void prepareBack() {
    }
}

/*
 * Bottom sheet grid for picking a share background: four bundled drawables first, then one entry
 * for each remote share image URL. The sheet cannot be dragged and is sized to the display height.
 * The confirm button and the static onImagesClick both call openChooseActivity. It finds the
 * selected entry, dismisses the sheet and starts the image chooser for a result, passing the
 * zero-based index and the stored date.
 */
package com.code.bibleproject.bible.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.activity.BibleShareActivity;
import com.code.bibleproject.activity.ImageChooseActivity;
import com.code.bibleproject.bible.adapter.ImageChooseSheetAdapter;
import com.code.bibleproject.bible.pojo.ChooseImagePojo;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class ImageChooseSheet extends BottomSheetDialog {

    BibleShareActivity activity;

    ImageChooseSheetAdapter imageChooseSheetAdapter;
    RecyclerView recyclerView;
    /**
     * Date passed unchanged as extras to the chooser activity.
     */
    int year;
    int month;
    int day;


    public ImageChooseSheet(BibleShareActivity activity, int year, int month, int day) {
        super(activity);
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * 获取当前屏幕的高度
     * @param context
     * @return
     */
    @SuppressWarnings("deprecation")
	public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = wm.getDefaultDisplay().getHeight(); // 屏幕高（像素，如：800px）
        return screenHeight;
    }

    /**
     * Raw ArrayList; every element must be a ChooseImagePojo, or the loop in openChooseActivity
     * throws ClassCastException.
     */
    public static void onImagesClick(ImageChooseSheet sheet, ArrayList data, View view) {
        sheet.openChooseActivity(data, view);
    }

    /**
     * Only the first selected entry counts; with none selected nothing happens and the sheet stays
     * open. Numbers start at 1, so the first remote image (num 5) is sent as SELECTNUM 4.
     */
    private void openChooseActivity(List<ChooseImagePojo> data, View view) {
        for (ChooseImagePojo chooseImagePojo : data) {
            if (chooseImagePojo.isSelect()) {
                dismiss();
                int num = chooseImagePojo.getNum() - 1;
                Intent intent = new Intent(activity.getApplicationContext(), ImageChooseActivity.class);
                intent.putExtra("SELECTNUM", num);
                intent.putExtra("YEAR", year);
                intent.putExtra("MONTH", month);
                intent.putExtra("DAY", day);
                activity.startActivityForResult(intent, 2003);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
    }

    public void setContentView() {
        // 将自定义的布局文件设置给dialog
        View contentView = LayoutInflater.from(getContext()).inflate(2131558844, null);  //设置 内容
        super.setContentView(contentView);
        // Dragging is off, so the sheet does not respond to drag gestures.
        getBehavior().setDraggable(false);

        // 设置宽度为屏宽
        int screenHeight = getScreenHeight(getContext());
        int productionHeight = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_PARENT;
        if (screenHeight != 0) {
            //优先以屏幕高度为基准
            productionHeight = screenHeight;
        }

        final Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, productionHeight);

        recyclerView = (RecyclerView) contentView.findViewById(2131362562);
        recyclerView.setHasFixedSize(true);

        // Four columns, so the four bundled images fill the first row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        List<String> imgUrl = ModelDailyImage.getShareImgUrls();

        ArrayList<ChooseImagePojo> chooseImagePojoList = new ArrayList<>();
        // Local drawables are looked up by name, and a missing name gives id 0. The first one
        // starts selected, so confirming without a tap picks index 0.
        for (int i = 0; i < 4; i++) {
            ChooseImagePojo pojo = new ChooseImagePojo();
            int imgId = getContext().getResources()
                    .getIdentifier("img_choose_img_" + i, "drawable", getContext().getPackageName());
            pojo.setImgId(imgId);
            pojo.setLocal(true);
            if (i == 0) {
                pojo.setSelect(true);
            } else {
                pojo.setSelect(false);
            }
            pojo.setNum(i + 1);
            chooseImagePojoList.add(pojo);
        }

        // Remote entries continue numbering after the four local ones: the URL at j = 2 gets num
        // 7.
        for (int j = 0; j < imgUrl.size(); j++) {
            ChooseImagePojo pojo = new ChooseImagePojo();
            pojo.setLocal(false);
            pojo.setUrl(imgUrl.get(j));
            pojo.setSelect(false);
            pojo.setNum(j + 5);
            chooseImagePojoList.add(pojo);
        }

        // The adapter and the button listener below are given the same list object.
        imageChooseSheetAdapter = new ImageChooseSheetAdapter(activity, this, chooseImagePojoList);
        recyclerView.setAdapter(imageChooseSheetAdapter);
        Button btn = contentView.findViewById(2131362561);
        btn.setOnClickListener((v) -> {
            openChooseActivity(chooseImagePojoList, v);
        });
    }

}

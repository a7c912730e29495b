/*
 * Bottom sheet that lists a fixed set of font names and passes them, with the textFont value from
 * the constructor, to an adapter tied to the chapter host. The sheet spans the full width and the
 * display height. Closing goes through the overridden dismiss, which first tells the reading
 * preferences sheet to refresh its font name.
 */
package com.code.bibleproject.bible.view;

import app.home.daily.ChapterPagerHost;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.code.bibleproject.bible.adapter.SheetFontSelectAdpter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import settings.FontSettings;

import java.util.ArrayList;

public class FontSelectSheet extends BottomSheetDialog {

    ChapterPagerHost fragment;
    ReadPreferencesSheet readPreferencesSheet;
    int textFont;

    public FontSelectSheet(ChapterPagerHost fragment, ReadPreferencesSheet readPreferencesSheet, int textFont) {
        super(fragment.getContext(), 2131952770);
        this.fragment = fragment;
        this.readPreferencesSheet = readPreferencesSheet;
        this.textFont = textFont;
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

    private void dismissOnClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Null when no preferences sheet was passed; then the sheet just closes.
        if (readPreferencesSheet != null) {
            //刷新当前的显示
            readPreferencesSheet.refreshFontName();
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
    }

    public void setContentView() {
        // 将自定义的布局文件设置给dialog
        View contentView = LayoutInflater.from(getContext()).inflate(2131558843, null);  //设置 内容
        super.setContentView(contentView);
        // 设置宽度为屏宽
        int screenHeight = getScreenHeight(getContext());
        // MATCH_PARENT (-1) is the fallback, used only when the display height reads as 0.
        int productionHeight = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_PARENT;
        if (screenHeight != 0) {
            //优先以屏幕高度为基准
            productionHeight = screenHeight;
        }

        final Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, productionHeight);

        ListView fontlvl = (ListView) contentView.findViewById(2131363587);

        // Tapping this container closes the sheet through the overridden dismiss.
        View clist = contentView.findViewById(2131363585);

        //关闭监听
        clist.setOnClickListener(FontSelectSheet.this::dismissOnClick);
        clist.setClipToOutline(true);
        int selectedFont = FontSettings.selectedFont;
        // Font names in display order, as built here for the adapter.
        ArrayList<String> fonts = new ArrayList<>();
        fonts.add("Karma Regular");
        fonts.add("Inria Serif");
        fonts.add("Gentium");
        fonts.add("Honor Sans");
        fonts.add("Ember Regular");
        fonts.add("Segoe UI");
        fonts.add("Times");

        SheetFontSelectAdpter sheetFontSelectAdpter = new SheetFontSelectAdpter(fragment, fonts, textFont);
        fontlvl.setAdapter(sheetFontSelectAdpter);
    }

}

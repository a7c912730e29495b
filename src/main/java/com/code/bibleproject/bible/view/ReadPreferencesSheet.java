/*
 * Builds a bottom sheet of reading preferences for a ChapterPagerHost: text size, background
 * color, font and line spacing, each showing its stored choice. The constructor loads one
 * AppConfig through a BibleLocator, and setContentView reads it to mark the current knot,
 * background indicator, font name and spacing icons, then attaches listeners. Each listener
 * reaches a handler that updates the indicators, writes the new value into that same AppConfig,
 * saves it through the locator and calls refreshData on the fragment so the reading view redraws.
 * The public static methods at the end forward to the private handlers so listener classes can
 * reach them.
 */
package com.code.bibleproject.bible.view;

import readstatus.AppConfig;
import locator.BibleLocator;
import settings.FontSettings;
import app.home.daily.ChapterPagerHost;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.impl.C0_2;
import com.code.bibleproject.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ReadPreferencesSheet extends BottomSheetDialog {
    /**
     * Host that supplies the context for the dialog and the locator, and that every handler asks
     * to redraw through refreshData.
     */
    ChapterPagerHost fragment;
    View sheetView;
    /**
     * In-memory settings that all handlers edit in place before saving; refreshFontName replaces
     * this object with a fresh load.
     */
    AppConfig readStatus;
    /**
     * Loads and saves readStatus; refreshFontName replaces it together with readStatus.
     */
    BibleLocator preferenceProvider;

    public ReadPreferencesSheet(ChapterPagerHost fragment) {
        super(fragment.getContext(), 2131952770);
        this.fragment = fragment;
        // Settings are read once here, so the sheet reflects what was saved when it was
        // constructed, not when it is shown.
        preferenceProvider = new BibleLocator(fragment.requireContext());
        readStatus = preferenceProvider.load();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
    }

    public void setContentView() {
        View sheetView  = LayoutInflater.from(getContext()).inflate(2131558845, null);
        super.setContentView(sheetView);
        // A zero height falls back to MATCH_PARENT, so the window is never given a zero-height
        // layout.
        int height = getScreenHeight(getContext());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        // Each setup call reads readStatus, marks the current choice for its group of controls and
        // attaches that group's listeners.
        setTextSize(sheetView);
        setReadBackground(sheetView);
        setTextFont(sheetView);
        setLineSpaing(sheetView);
        // sheetView is stored only after setup, and refreshFontName does nothing while it is still
        // null.
        this.sheetView = sheetView;
    }

    /**
     * Returns the default display's height in pixels, read through the WindowManager service, for
     * use as the sheet window's height; TimerSheet has its own copy of this method.
     */
    public static int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    /**
     * Maps the stored size back to a knot index by exact float equality, then hands the knot a
     * TextSizeListener built on this sheet.
     */
    private void setTextSize(View view) {
        KnotView knotView = view.findViewById(R.id.knot);
        float txtSize = readStatus.textSize;
        // the middle knot is selected when the stored size matches none of the steps
        int selectNum = 2;
        // Indexes 0 to 6 must stay in step with cases 0 to 6 of onTextSizeSelected, which store
        // the same a_2 fields in the same order. The checks are not exclusive, so if two fields
        // held equal values the later index would win.
        if (txtSize == a_2.e) {
            selectNum = 0;
        }
        if (txtSize == a_2.f) {
            selectNum = 1;
        }
        if (txtSize == a_2.g) {
            selectNum = 2;
        }
        if (txtSize == a_2.h) {
            selectNum = 3;
        }
        if (txtSize == a_2.i) {
            selectNum = 4;
        }
        if (txtSize == a_2.j) {
            selectNum = 5;
        }
        if (txtSize == a_2.k) {
            selectNum = 6;
        }
        // For example, a stored size equal to a_2.h gives index 3, while a size that matches none
        // of the fields keeps the default index 2.
        knotView.setSelectNum(selectNum);
        knotView.setNumClickListener(new TextSizeListener(this));
    }

    /**
     * Shows the display name of the stored font and sets a JsReplyProxy with code 1 as the font
     * row's click listener; refreshFontName re-sets it with code 0.
     */
    private void setTextFont(View view) {
        ((TextView) view.findViewById(R.id.fontName)).setText(FontSettings.getDisplayName(readStatus.fontName));
        view.findViewById(R.id.fontContainer).setOnClickListener(new JsReplyProxy(this, 1));
    }

    /**
     * Stores the a_2 field for the chosen index, saves it and asks the fragment to redraw. An
     * index outside 0 to 6 matches no case, so nothing is stored or saved.
     */
    private void onTextSizeSelected(int num) {
        switch (num) {
            case 0:
                readStatus.textSize = (a_2.e);
                preferenceProvider.save(readStatus);
                fragment.refreshData();
                break;
            case 1:
                readStatus.textSize = (a_2.f);
                preferenceProvider.save(readStatus);
                fragment.refreshData();
                break;
            case 2:
                readStatus.textSize = a_2.g;
                preferenceProvider.save(readStatus);
                fragment.refreshData();
                break;
            case 3:
                readStatus.textSize = a_2.h;
                preferenceProvider.save(readStatus);
                fragment.refreshData();
                break;
            case 4:
                readStatus.textSize = a_2.i;
                preferenceProvider.save(readStatus);
                fragment.refreshData();
                break;
            case 5:
                readStatus.textSize = a_2.j;
                preferenceProvider.save(readStatus);
                fragment.refreshData();
                break;
            case 6:
                readStatus.textSize = a_2.k;
                preferenceProvider.save(readStatus);
                fragment.refreshData();
                break;
        }
    }

    /**
     * This handler and the three below differ only in which indicators they show and in the color
     * value. Each value must equal the one setReadBackground checks for the same state, or a
     * reopened sheet will not mark it.
     */
    private void onSepiaBackgroundClick(View view, View view1) {
        C0_2.s(view, R.id.whiteBgIcon, View.GONE, R.id.whiteBgTxt, View.GONE);
        C0_2.s(view,R.id.sepiaBgIcon, View.VISIBLE,R.id.sepiaBgTxt,View.GONE);
        view.findViewById(R.id.borderDark).setVisibility(View.VISIBLE);
        // The fragment gets the color directly as well as through refreshData, and the same
        // constant is stored so that setReadBackground can match it next time.
        fragment.setReadBackgroundColor(-1120050);
        readStatus.backgroundColor = (-1120050);
        preferenceProvider.save(readStatus);
        fragment.refreshData();
    }

    /**
     * Only this background hides borderDark; the other three handlers show it.
     */
    private void onDarkBackgroundClick(View view, View view1) {
        C0_2.s(view,R.id.whiteBgIcon, View.GONE,R.id.whiteBgTxt,View.GONE);
        C0_2.s(view, R.id.sepiaBgIcon, View.GONE,R.id.sepiaBgTxt,View.VISIBLE);
        view.findViewById(R.id.borderDark).setVisibility(View.GONE);
        fragment.setReadBackgroundColor(-15132391);
        readStatus.backgroundColor = (-15132391);
        preferenceProvider.save(readStatus);
        fragment.refreshData();
    }

    /**
     * The indicator states match the -1 branch of setReadBackground.
     */
    private void onWhiteBackgroundClick(View view, View view1) {
        C0_2.s(view,R.id.whiteBgIcon, View.VISIBLE,R.id.whiteBgTxt,View.GONE);
        C0_2.s(view,R.id.sepiaBgIcon, View.GONE,R.id.sepiaBgTxt,View.GONE);
        view.findViewById(R.id.borderDark).setVisibility(View.VISIBLE);
        fragment.setReadBackgroundColor(-1);
        readStatus.backgroundColor = (-1);
        preferenceProvider.save(readStatus);
        fragment.refreshData();
    }

    /**
     * Shows whiteBgTxt instead of whiteBgIcon, matching the -4266536 branch of setReadBackground.
     */
    private void onGrayBackgroundClick(View view, View view1) {
        C0_2.s(view, R.id.whiteBgIcon, View.GONE, R.id.whiteBgTxt, View.VISIBLE);
        C0_2.s(view, R.id.sepiaBgIcon, View.GONE, R.id.sepiaBgTxt, View.GONE);
        view.findViewById(R.id.borderDark).setVisibility(View.VISIBLE);
        fragment.setReadBackgroundColor(-4266536);
        readStatus.backgroundColor = (-4266536);
        preferenceProvider.save(readStatus);
        fragment.refreshData();
    }


    /**
     * Opens a FontSelectSheet with the current font name and this sheet; nothing is saved here.
     */
    private void onTextFontClick(View view) {
        new FontSelectSheet(fragment, this, readStatus.fontName).show();
    }

    /**
     * Does the same as onTextFontClick.
     */
    private void onFontNameClick(View v) {
        new FontSelectSheet(fragment, this, readStatus.fontName).show();
    }

    /**
     * Java evaluates the nested ViewHelper calls innermost first, and each result is passed
     * outward until the outermost ImageView gets the final drawable. This chain is identical to
     * the 1.4f branch of setLineSpaing, so a click and a reopen show the same state.
     */
    private void onLineSpacingSmallClick(View view, View view1) {
        ((ImageView) ViewHelper.setSelectedIcon(this, 2131231943,
                (ImageView) ViewHelper.setSelectedIcon(this, 2131231941,
                (ImageView) ViewHelper.setSelectedIcon(this, 2131231940,
                (ImageView) ViewHelper.setIconState(this, 2131231938,
                ViewHelper.setIconState(this, 2131231938,
                ViewHelper.setIconState(this, 2131231938,
                ViewHelper.setIconState(this, 2131231937, view.findViewById(R.id.linespacemall), view, R.id.linespacemedlim),
                view, R.id.linespacebig), view, R.id.linespacerverybig), view, 2131363601), view, 2131363602), view, 2131363603), view,
                2131363604)).setImageDrawable(getContext().getDrawable(2131231945));
        // The multiplier and the extra grow together by 0.1 and 20 per step: 1.4/40, 1.5/60,
        // 1.6/80 and 1.7/100. setLineSpaing recognises only these four multipliers.
        readStatus.lineSpacing = 1.4f;
        readStatus.lineSpacingExtra = 40;
        preferenceProvider.save(readStatus);
        fragment.refreshData();
    }

    private void onLineSpacingMediumClick(View view, View view1) {
        ((ImageView) ViewHelper.setSelectedIcon(this, 2131231943,
                (ImageView) ViewHelper.setSelectedIcon(this, 2131231942,
                (ImageView) ViewHelper.setSelectedIcon(this, 2131231939,
                (ImageView) ViewHelper.setIconState(this, 2131231938,
                ViewHelper.setIconState(this, 2131231938,
                ViewHelper.setIconState(this, 2131231937,
                ViewHelper.setIconState(this, 2131231938, view.findViewById(R.id.linespacemall), view, R.id.linespacemedlim),
                view, R.id.linespacebig), view, R.id.linespacerverybig), view, 2131363601), view, 2131363602), view, 2131363603), view,
                2131363604)).setImageDrawable(getContext().getDrawable(2131231945));
        // This must equal the 1.5f literal that setLineSpaing compares against, or the medium
        // icons will not be marked on reopen; the chain above matches that branch.
        readStatus.lineSpacing = 1.5f;
        readStatus.lineSpacingExtra = 60;
        preferenceProvider.save(readStatus);
        fragment.refreshData();
    }

    private void onLineSpacingLargeClick(View view, View view1) {
        ((ImageView) ViewHelper.setSelectedIcon(this, 2131231944,
                (ImageView) ViewHelper.setSelectedIcon(this, 2131231941,
                (ImageView) ViewHelper.setSelectedIcon(this, 2131231939,
                (ImageView) ViewHelper.setIconState(this, 2131231938,
                ViewHelper.setIconState(this, 2131231937,
                ViewHelper.setIconState(this, 2131231938,
                ViewHelper.setIconState(this, 2131231938, view.findViewById(R.id.linespacemall), view, R.id.linespacemedlim),
                view, R.id.linespacebig), view, R.id.linespacerverybig), view, 2131363601), view, 2131363602), view, 2131363603), view,
                2131363604)).setImageDrawable(getContext().getDrawable(2131231945));
        // The third step, 1.6f with extra 80; the chain above matches the 1.6f branch of
        // setLineSpaing.
        readStatus.lineSpacing = 1.6f;
        readStatus.lineSpacingExtra = 80;
        preferenceProvider.save(readStatus);
        fragment.refreshData();
    }

    private void onLineSpacingXLargeClick(View view, View view1) {
        ((ImageView) ViewHelper.setSelectedIcon(this, 2131231943,
                (ImageView) ViewHelper.setSelectedIcon(this, 2131231941,
                (ImageView) ViewHelper.setSelectedIcon(this, 2131231939,
                (ImageView) ViewHelper.setIconState(this, 2131231937,
                ViewHelper.setIconState(this, 2131231938,
                ViewHelper.setIconState(this, 2131231938,
                ViewHelper.setIconState(this, 2131231938, view.findViewById(R.id.linespacemall), view, R.id.linespacemedlim),
                view, R.id.linespacebig), view, R.id.linespacerverybig), view, 2131363601), view, 2131363602), view, 2131363603), view,
                2131363604)).setImageDrawable(getContext().getDrawable(2131231946));
        // The last step, 1.7f with extra 100; unlike the other three, its chain ends with a
        // different final drawable.
        readStatus.lineSpacing = 1.7f;
        readStatus.lineSpacingExtra = 100;
        preferenceProvider.save(readStatus);
        fragment.refreshData();
    }
    
    
    /**
     * Marks the spacing icons by exact float equality with the four multipliers the click handlers
     * store. Any other value leaves the layout's own icons, and the four listeners are attached in
     * every case.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setLineSpaing(View v) {
        float g = readStatus.lineSpacing;
        // each chain sets the drawables of the four spacing buttons and their icons, marking the current one
        if(g == 1.4f) {
            ((ImageView) ViewHelper.setSelectedIcon(this, 2131231943,
                    (ImageView) ViewHelper.setSelectedIcon(this, 2131231941,
                    (ImageView) ViewHelper.setSelectedIcon(this, 2131231940,
                    (ImageView) ViewHelper.setIconState(this, 2131231938,
                    ViewHelper.setIconState(this, 2131231938,
                    ViewHelper.setIconState(this, 2131231938,
                    ViewHelper.setIconState(this, 2131231937, v.findViewById(R.id.linespacemall), v, R.id.linespacemedlim),
                    v, R.id.linespacebig), v, R.id.linespacerverybig), v, 2131363601), v, 2131363602), v, 2131363603), v,
                    2131363604)).setImageDrawable(getContext().getDrawable(2131231945));
        }
        if(g == 1.5f) {
            ((ImageView) ViewHelper.setSelectedIcon(this, 2131231943,
                    (ImageView) ViewHelper.setSelectedIcon(this, 2131231942,
                    (ImageView) ViewHelper.setSelectedIcon(this, 2131231939,
                    (ImageView) ViewHelper.setIconState(this, 2131231938,
                    ViewHelper.setIconState(this, 2131231938,
                    ViewHelper.setIconState(this, 2131231937,
                    ViewHelper.setIconState(this, 2131231938, v.findViewById(R.id.linespacemall), v, R.id.linespacemedlim),
                    v, R.id.linespacebig), v, R.id.linespacerverybig), v, 2131363601), v, 2131363602), v, 2131363603), v,
                    2131363604)).setImageDrawable(getContext().getDrawable(2131231945));
        }
        if(g == 1.6f){
            ((ImageView) ViewHelper.setSelectedIcon(this, 2131231944,
                    (ImageView) ViewHelper.setSelectedIcon(this, 2131231941,
                    (ImageView) ViewHelper.setSelectedIcon(this, 2131231939,
                    (ImageView) ViewHelper.setIconState(this, 2131231938,
                    ViewHelper.setIconState(this, 2131231937,
                    ViewHelper.setIconState(this, 2131231938,
                    ViewHelper.setIconState(this, 2131231938, v.findViewById(R.id.linespacemall), v, R.id.linespacemedlim),
                    v, R.id.linespacebig), v, R.id.linespacerverybig), v, 2131363601), v, 2131363602), v, 2131363603), v,
                    2131363604)).setImageDrawable(getContext().getDrawable(2131231945));
        }
        if(g == 1.7f) {
            ((ImageView) ViewHelper.setSelectedIcon(this, 2131231943,
                    (ImageView) ViewHelper.setSelectedIcon(this, 2131231941,
                    (ImageView) ViewHelper.setSelectedIcon(this, 2131231939,
                    (ImageView) ViewHelper.setIconState(this, 2131231937,
                    ViewHelper.setIconState(this, 2131231938,
                    ViewHelper.setIconState(this, 2131231938,
                    ViewHelper.setIconState(this, 2131231938, v.findViewById(R.id.linespacemall), v, R.id.linespacemedlim),
                    v, R.id.linespacebig), v, R.id.linespacerverybig), v, 2131363601), v, 2131363602), v, 2131363603), v,
                    2131363604)).setImageDrawable(getContext().getDrawable(2131231946));
        }
            // The spacing controls use PeerFactory codes 2 to 5; setReadBackground uses codes 0,
            // 1, 6 and 7 with the same class.
            v.findViewById(R.id.linespacemall).setOnClickListener(new PeerFactory(this,v,2 ));
            v.findViewById(R.id.linespacemedlim).setOnClickListener(new PeerFactory(this,v,3));
            v.findViewById(R.id.linespacebig).setOnClickListener(new PeerFactory(this,v,4 ));
            v.findViewById(R.id.linespacerverybig).setOnClickListener(new PeerFactory(this,v,5));


    }



    /**
     * Picks the indicator state by exact color match, and each branch mirrors the visibility set
     * by the matching click handler. A stored color other than these four leaves the layout
     * defaults untouched.
     */
    private void setReadBackground(View v) {
        if (readStatus.backgroundColor == -1) {
            C0_2.s( v,R.id.whiteBgIcon, View.VISIBLE, R.id.whiteBgTxt, View.GONE);
            C0_2.s(v, R.id.sepiaBgIcon, View.GONE, R.id.sepiaBgTxt, View.GONE);
            v.findViewById(R.id.borderDark).setVisibility(View.VISIBLE);
        }
        if (readStatus.backgroundColor == -4266536) {
            C0_2.s(v,  R.id.whiteBgIcon, View.GONE, R.id.whiteBgTxt, View.VISIBLE);
            C0_2.s(v,R.id.sepiaBgIcon, View.GONE,R.id.sepiaBgTxt, View.GONE);
            v.findViewById(R.id.borderDark).setVisibility(View.VISIBLE);
        }
        if (readStatus.backgroundColor == -1120050) {
            C0_2.s(v,R.id.whiteBgIcon, View.GONE, R.id.whiteBgTxt, View.GONE);
            C0_2.s(v,R.id.sepiaBgIcon, View.VISIBLE,R.id.sepiaBgTxt, View.GONE);
            v.findViewById(R.id.borderDark).setVisibility(View.VISIBLE);
        }
        if (readStatus.backgroundColor == -15132391) {
            C0_2.s(v, R.id.whiteBgIcon, View.GONE, R.id.whiteBgTxt, View.GONE);
            C0_2.s(v, R.id.sepiaBgIcon, View.GONE,R.id.sepiaBgTxt, View.VISIBLE);
            v.findViewById(R.id.borderDark).setVisibility(View.GONE);
        }
        // Listeners are attached whatever the stored color is.
        v.findViewById(R.id.whiteBg).setOnClickListener(new PeerFactory(this,v, 6));
        v.findViewById(R.id.grayBg).setOnClickListener(new PeerFactory(this,v,7));
        v.findViewById(R.id.sepiaBg).setOnClickListener(new PeerFactory(this,v,0));
        v.findViewById(R.id.DarkBg).setOnClickListener(new PeerFactory(this, v,1));

    }

    /**
     * Reloads settings through a new BibleLocator, so a font saved after this sheet was built is
     * shown, and later edits start from the saved state instead of the old in-memory copy.
     */
    public void refreshFontName() {
        // Does nothing before setContentView has stored sheetView.
        if (fragment != null && sheetView != null) {
            preferenceProvider = new BibleLocator(fragment.requireContext());
            readStatus = preferenceProvider.load();
            ((TextView) sheetView.findViewById(R.id.fontName)).setText(FontSettings.getDisplayName(readStatus.fontName));
            // Re-sets the font row listener, with code 0 where setTextFont used 1.
            sheetView.findViewById(R.id.fontContainer).setOnClickListener(new JsReplyProxy(this, 0));
        }
    }



    /**
     * These static forwarders let listener classes call the private handlers; each passes its
     * arguments straight through.
     */
    public static void onWhiteBackgroundClick(  ReadPreferencesSheet readPreferencesSheet,View sheetView, View v) {

        readPreferencesSheet.onWhiteBackgroundClick(sheetView, v);

    }

    public static void onFontNameClick(ReadPreferencesSheet readPreferencesSheet, View v) {
        readPreferencesSheet.onFontNameClick(v);
    }

    public static void onSepiaBackgroundClick(ReadPreferencesSheet readPreferencesSheet, View sheetView, View v) {
        readPreferencesSheet.onSepiaBackgroundClick(sheetView, v);
    }

    public static void onTextSizeSelected(ReadPreferencesSheet readPreferencesSheet, int num) {
        readPreferencesSheet.onTextSizeSelected(num);
    }

    public static void onLineSpacingMediumClick(ReadPreferencesSheet readPreferencesSheet, View sheetView, View v) {
        readPreferencesSheet.onLineSpacingMediumClick(sheetView, v);
    }

    public static void onGrayBackgroundClick(ReadPreferencesSheet readPreferencesSheet, View sheetView, View v) {
        readPreferencesSheet.onGrayBackgroundClick(sheetView, v);
    }

    public static void onDarkBackgroundClick(ReadPreferencesSheet readPreferencesSheet, View sheetView, View v) {
        readPreferencesSheet.onDarkBackgroundClick(sheetView, v);
    }

    public static void onLineSpacingLargeClick(ReadPreferencesSheet readPreferencesSheet, View sheetView, View v) {
        readPreferencesSheet.onLineSpacingLargeClick(sheetView, v);
    }

    public static void onTextFontClick(ReadPreferencesSheet readPreferencesSheet, View v) {
        readPreferencesSheet.onTextFontClick(v);
    }

    public static void onLineSpacingSmallClick(ReadPreferencesSheet readPreferencesSheet, View sheetView, View v) {
        readPreferencesSheet.onLineSpacingSmallClick(sheetView, v);
    }

    public static void onLineSpacingXLargeClick(ReadPreferencesSheet readPreferencesSheet, View sheetView, View v) {
        readPreferencesSheet.onLineSpacingXLargeClick(sheetView, v);
    }

}

/*
 * Builds a confirm dialog with a title icon, a message and two buttons, set up through chained
 * setters before it is shown. The setters only store values. onCreate inflates the layout and then
 * initData copies those values into the views, so this code applies setter calls only if they come
 * before the dialog is created. onClick routes button taps to the stored listeners and never
 * dismisses the dialog itself.
 */
package com.code.bibleproject.bible.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomDialog extends Dialog implements View.OnClickListener {

    private ImageView titleIcon;
    /**
     * Drawable for the title icon; it stays 0 when setTitleIcon is never called.
     */
    private int title_icon_res;
    private TextView messageTv;
    private String msg;
    private TextView yes, no;
    private String positiveStr, negativeStr;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private TextView titleTv;

    /**
     * This constructor applies a fixed theme; the others take a caller's theme or the platform's
     * cancelable form.
     */
    public CustomDialog(@NonNull Context context) {
        super(context, 2131952772);
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558521);
        // Outside taps and normal cancel are both turned off; the key listener below closes the
        // dialog on back instead.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.3f;
        window.setAttributes(wlp);
        // Dismisses on the back key and returns false, so the key is not consumed.
        setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                dialogInterface.dismiss();
            }
            return false;
        });
        initView();
        initData();
    }

    private void initView() {
        titleIcon = findViewById(2131362270);
        messageTv = findViewById(2131362268);
        yes = findViewById(2131362269);
        no = findViewById(2131362267);
        // Clips this container to its outline, so its rounded background shape also clips the
        // child views.
        findViewById(2131362325).setClipToOutline(true);
    }

    /**
     * Only non-null values replace text, so any message or label left unset keeps the layout's own
     * text.
     */
    private void initData() {
        if (msg != null) {
            messageTv.setText(msg);
        }

        if (positiveStr != null) {
            yes.setText(positiveStr);
        }

        if (negativeStr != null) {
            no.setText(negativeStr);
        }

        // Set even when no icon was given; with 0 this clears the background.
        titleIcon.setBackgroundResource(title_icon_res);

        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing.
        switch (v.getId()) {
            case 2131362269:
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                break;
            case 2131362267:
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                break;
            default:
                return;
        }
    }

    @Override
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    /**
     * Each setter returns this for chaining; the value reaches the views only in onCreate.
     */
    public CustomDialog setMessageTv(String msg) {
        this.msg = msg;
        return this;
    }

    public CustomDialog setPositiveButton(String positiveStr, View.OnClickListener listener) {
        this.positiveStr = positiveStr;
        confirmListener = listener;
        return this;
    }

    /**
     * The parameter value is stored as the negative button's text.
     */
    public CustomDialog setNegativeButton(String positiveStr, View.OnClickListener listener) {
        this.negativeStr = positiveStr;
        cancelListener = listener;
        return this;
    }

    public CustomDialog setTitleIcon(int title_icon_res) {
        this.title_icon_res = title_icon_res;
        return this;
    }
}

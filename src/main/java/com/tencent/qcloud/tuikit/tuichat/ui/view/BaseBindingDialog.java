/*
 * Base for full-window dialogs built on data binding. onCreate inflates the subclass layout from
 * getLayoutId, makes its root the content view, optionally closes on root clicks, sizes the window
 * to the screen, and only then calls initView, so subclasses may use binding there and not
 * earlier. Subclasses change dimming and click-to-close by overriding isShowBackground and
 * isClickBackgroundClose.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

public abstract class BaseBindingDialog<T extends ViewDataBinding> extends Dialog {

    public Context context;
    /**
     * Null until onCreate runs, so subclass code must not touch it before the dialog is created.
     */
    protected T binding;

    public BaseBindingDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; setContentView then gives the root the window's layout params.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        setContentView(binding.getRoot());

        if (isClickBackgroundClose()) {
            // The root fills the window, so a tap that no clickable child consumes reaches this
            // listener and closes the dialog.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//点击外部消失
                    dismiss();
                }
            });
        }

        setWidth();
        initView();

    }

    /**
     * Reads the display size in pixels and applies it to the window; for a 1080 by 2340 display,
     * lp becomes 1080 by 2340, so the layout itself decides where the visible panel sits.
     */
    protected void setWidth() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (!isShowBackground()) {//背景色为透明
            // With zero dim, whatever lies behind the window stays undimmed.
            lp.dimAmount = 0;
        }
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        lp.width = d.widthPixels; // 宽度为屏幕宽度
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
    }


    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * 是否显示背景色
     */
    public boolean isShowBackground() {
        return false;
    }

    /**
     * 是否点击外部消失
     */
    public boolean isClickBackgroundClose() {
        return true;
    }
}

/*
 * Base for data-binding dialogs pinned to a screen edge, the bottom by default. onCreate inflates
 * the layout, sets it as content, stretches the window to the screen width, and applies the
 * getGravity position and getAnimations style before calling initView. Unlike the full-screen
 * base, it adds no root tap-to-dismiss and leaves the window height as it was.
 */
package com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvera.lawyeruser.R;
import com.blankj.utilcode.util.ScreenUtils;

public abstract class BaseCommonBottomDialog<T extends ViewDataBinding> extends Dialog {


    public Context context;
    protected T binding;

    public BaseCommonBottomDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.inflate(LayoutInflater.from(getContext()),getLayoutId(),null,false);
        setContentView(binding.getRoot());
        setWidth();
        getWindow().setGravity(getGravity());
        getWindow().setWindowAnimations(getAnimations());
        initView();
    }

    /**
     * 设置宽度全屏
     */
    public void setWidth() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Gives no dim unless a subclass returns true from isShowBackground, in which case the dim
        // is 60%.
        if (!isShowBackground()){
            layoutParams.dimAmount = 0f;
        } else {
            layoutParams.dimAmount = 0.6f;
        }
        // Only the width is forced, so the window's existing height setting decides the height.
        layoutParams.width = ScreenUtils.getScreenWidth();
        window.setAttributes(layoutParams);
    }


    protected abstract int getLayoutId();

    protected abstract void initView();

    public boolean isShowBackground(){
        return false;
    }

    /**
     * This hook can be overridden to use a different enter/exit animation style.
     */
    protected int getAnimations(){
        return R.style.BottomDialog_Animation;
    }

    /**
     * This hook can be overridden to anchor the dialog elsewhere, for example Gravity.TOP.
     */
    protected int getGravity(){
        return Gravity.BOTTOM;
    }
}

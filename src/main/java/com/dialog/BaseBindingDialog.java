/*
 * Base for full-screen dialogs whose content comes from a data-binding layout. onCreate inflates
 * the subclass's getLayoutId layout into binding and sets its root as the content. It then makes
 * an unconsumed tap on that root dismiss the dialog, sizes the window to the display and finally
 * calls initView. Subclasses can therefore rely on binding only from initView onward.
 * isShowBackground decides whether the area behind the dialog is dimmed.
 */
package com.dialog;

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

import com.ixvera.lawyeruser.R;

public abstract class BaseBindingDialog<T extends ViewDataBinding> extends Dialog {


    /**
     * Kept from the constructor and used by setWidth to reach the window service.
     */
    public Context context;
    protected T binding;

    public BaseBindingDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.inflate(LayoutInflater.from(getContext()),getLayoutId(),null,false);
        setContentView(binding.getRoot());
        // Any tap that reaches the root without being consumed by a child view closes the dialog,
        // which gives tap-outside behaviour even though the window fills the screen.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Runs before initView, so subclasses see the final window size and dim.
        setWidth();
        initView();
    }

    /**
     * 设置宽度全屏
     */
    private void setWidth() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Gives no dim by default, or a 60% dim when a subclass returns true from
        // isShowBackground.
        if (!isShowBackground()){
            layoutParams.dimAmount = 0f;
        } else {
            layoutParams.dimAmount = 0.6f;
        }
        // Width and height both come from the default display's metrics, so the window covers the
        // whole display.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height = displayMetrics.heightPixels;
        window.setAttributes(layoutParams);
    }


    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Subclasses override this to return true when the content behind should be dimmed.
     */
    public boolean isShowBackground(){
        return false;
    }
}

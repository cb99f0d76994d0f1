/*
 * Full-screen dialog base without data binding. onCreate sets the content from the layout resource
 * id, lets touches outside cancel the dialog and sizes the window to the display. It then calls
 * initView, where subclasses look up their views. The background is never dimmed.
 */
package com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ixvera.lawyeruser.R;

public abstract class BaseDialog extends Dialog {
    public Context context;
    public BaseDialog(@NonNull Context context) {
        super(context,R.style.Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Set before initView, so a subclass can still turn it off there.
        setCanceledOnTouchOutside(true);
        setWidth();
        initView();
    }

    /**
     * 设置宽度全屏
     */
    private void setWidth() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Set unconditionally, so this base has no dimmed variant.
        layoutParams.dimAmount = 0f;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Copies the display's pixel size into the window attributes, making the dialog cover the
        // full display.
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height = displayMetrics.heightPixels;
        window.setAttributes(layoutParams);
    }


    protected abstract int getLayoutId();

    protected abstract void initView();
}

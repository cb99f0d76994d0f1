package com.ixvera.base.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {
    /**
     * Colours the status bar; dark asks for dark icons on it, for a light colour.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean dark) {
        activity.getWindow().setStatusBarColor(color);
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}

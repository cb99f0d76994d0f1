/*
 * Mutable option set read by CommonDialog.initView; fill in the fields before the dialog is first
 * shown. By default both buttons and the title are shown, the message is plain text rather than an
 * input field, colour fields at 0 keep the layout's colours and inputLength 0 means no limit.
 */
package com.dialog;

import android.text.SpannableString;

public class OperatingHintsDialogConfig {

    /**
     * title 默认为-温馨提示
     */
    public SpannableString title;
    /**
     * 左边文字
     */
    public String textLeft;
    /**
     * 右边边文字
     */
    public String textRight;
    /**
     * 是否显示左边按钮
     */
    public boolean isLeftButtonShow = true;
    /**
     * 是否显示右边按钮
     */
    public boolean isRightButtonShow = true;
    /**
     * 提示 文字
     */
    public SpannableString content;

    /**
     * 是否展示输入框
     */
    public boolean isInput = false;
    /**
     * 输入框的提示语
     */
    public String hintContentInput;
    /**
     * 左边按钮的颜色
     */
    public int leftButtonColor;
    /**
     * 右边按钮的颜色
     */
    public int rightButtonColor;
    /**
     * 左边按钮上的文字颜色
     */
    public int leftTextColor;
    /**
     * 右边按钮上的文字颜色
     */
    public int rightTextColor;
    /**
     * 是否显示头标题
     */
    public boolean isShowTitle = true;

    /**
     * Defaults to false, which hides the right icon.
     */
    public boolean isShowRightIcon;

    public int rightIconRes;

    /**
     * A value above zero caps the input at that many characters through an
     * InputFilter.LengthFilter.
     */
    public int inputLength;

}

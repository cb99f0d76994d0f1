/*
 * Confirm or prompt dialog driven by an OperatingHintsDialogConfig. On top of BaseBindingDialog,
 * initView reads the config once, when the dialog is created. It uses it to set visibility, text
 * and colours for the title, message, input field, the two buttons and the right icon, then
 * attaches click handlers. Each handler dismisses first and then notifies its listener; the right
 * button hands the input text over before calling rightOnClick. Listeners are read at tap time,
 * but config changes made after creation are not applied.
 */
package com.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvera.base.R;
import com.ixvera.lawyeruser.databinding.DialogCommonBinding;

public class CommonDialog extends BaseBindingDialog<DialogCommonBinding> {
    /**
     * config must be non-null, because initView dereferences it.
     */
    public CommonDialog(@NonNull Context context, OperatingHintsDialogConfig config) {
        super(context);
        this.config = config;
    }

    private OnClickListener onClickListener;
    private IRightIconClickListener rightIconClickListener;
    private InputContentListener inputContentListener;

    private OperatingHintsDialogConfig config;

    public void setInputContentListener(InputContentListener inputContentListener) {
        this.inputContentListener = inputContentListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setRightIconClickListener(IRightIconClickListener rightIconClickListener) {
        this.rightIconClickListener = rightIconClickListener;
    }


    @Override
    protected void initView() {
        binding.ivRightIcon.setVisibility(config.isShowRightIcon ? View.VISIBLE : View.GONE);
        binding.cancel.setVisibility(config.isLeftButtonShow ? View.VISIBLE : View.GONE);
        // A null or empty textLeft falls back to the shared cancel string; textRight works the
        // same way with the sure string.
        binding.cancel.setText(TextUtils.isEmpty(config.textLeft) ? context.getResources().getString(R.string.cancel) : config.textLeft);
        binding.sure.setVisibility(config.isRightButtonShow ? View.VISIBLE : View.GONE);
        binding.sure.setText(TextUtils.isEmpty(config.textRight) ? context.getResources().getString(com.ixvera.demo_base.R.string.sure) : config.textRight);

        // A value of 0 means "not set", so the layout's colour is kept. A colour whose int value
        // is 0 (fully transparent) therefore cannot be applied through the config.
        if (config.leftButtonColor != 0) {
            binding.cancel.setBackgroundColor(config.leftButtonColor);
        }
        if (config.rightButtonColor != 0) {
            binding.sure.setBackgroundColor(config.rightButtonColor);
        }
        if (config.leftTextColor != 0) {
            binding.cancel.setTextColor(config.leftTextColor);
        }
        if (config.rightTextColor != 0) {
            binding.sure.setTextColor(config.rightTextColor);
        }
        // An empty title falls back to the default text, but whether any title is shown still
        // depends on isShowTitle.
        if (TextUtils.isEmpty(config.title)) {
            binding.title.setText("温馨提示");
        } else {
            binding.title.setText(config.title);

        }
        binding.title.setVisibility(config.isShowTitle ? View.VISIBLE : View.GONE);
        // A null content leaves whatever text the layout defines.
        if (config.content != null) {
            binding.tvInput.setText(config.content);
        }
        // Makes ClickableSpans inside a SpannableString content respond to taps.
        binding.tvInput.setMovementMethod(LinkMovementMethod.getInstance());
        if (!TextUtils.isEmpty(config.hintContentInput)) {
            binding.edInput.setHint(config.hintContentInput);
        }
        // Exactly one of the input field and the message text is visible.
        if (config.isInput) {
            binding.edInput.setVisibility(View.VISIBLE);
            binding.tvInput.setVisibility(View.GONE);
        } else {
            binding.edInput.setVisibility(View.GONE);
            binding.tvInput.setVisibility(View.VISIBLE);
        }
        // binding.view is hidden when either button is hidden. It is never made visible here, so
        // the layout's own visibility applies when both buttons show.
        if (!config.isLeftButtonShow || !config.isRightButtonShow) {
            binding.view.setVisibility(View.GONE);
        }
        // With inputLength at 0 or below, no length filter is installed.
        if (config.inputLength > 0) {
            binding.edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(config.inputLength)});
        }

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.leftOnClick();
                }
            }
        });
        // Reading edInput after dismiss still works, because the views stay in the binding.
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (inputContentListener != null) {
                    // The text is trimmed, so "  ab " arrives as "ab" and an all-blank entry
                    // arrives as "". Both the trimmed and the empty branch yield the same trimmed
                    // string.
                    inputContentListener.inputContent(
                            TextUtils.isEmpty(binding.edInput.getText().toString().trim()) ?
                                    "" : binding.edInput.getText().toString().trim());
                }
                if (onClickListener != null) {
                    onClickListener.rightOnClick();
                }
            }
        });
        binding.ivRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (rightIconClickListener != null) {
                    rightIconClickListener.onClick();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return com.ixvera.lawyeruser.R.layout.dialog_common;
    }

    /**
     * Both callbacks run after the dialog has already been dismissed.
     */
    public interface OnClickListener {
        /**
         * 左边按钮的点击事件
         */
        void leftOnClick();

        /**
         * 右边按钮的点击事件
         */
        void rightOnClick();

    }

    /**
     * Called only by the right button, before OnClickListener.rightOnClick.
     */
    public interface InputContentListener {
        void inputContent(String content);

    }

    public interface IRightIconClickListener {
        void onClick();

    }


}

/*
 * Asks the user for an amount for a given document type. setFileName must be called before the
 * dialog is first shown, because initView runs from onCreate and reads fileName once, while the
 * listener is read only at click time. Confirming with a non-empty amount passes the raw text to
 * the listener and dismisses; cancel only dismisses.
 */
package com.tencent.qcloud.tuikit.tuichat.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.databinding.DialogPayBinding;
import com.tencent.qcloud.tuikit.tuichat.ui.view.BaseBindingDialog;

public class PayDialog extends BaseBindingDialog<DialogPayBinding> {

    public void setFileName(String fileName) {
        this.fileName = fileName==null?"":fileName;
    }

    String fileName;
    ResultListener resultListener;

    public PayDialog(@NonNull Context context) {
        super(context);
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected void initView() {
        // This blocks back-key and outside-touch dismissal, but the base class's root click
        // listener still dismisses, since this class keeps isClickBackgroundClose true.
        setCancelable(false);

        // With a null or empty name, the label keeps the text from the layout.
        if (!TextUtils.isEmpty(fileName)) {
            binding.tvName.setText("文书类型：" + fileName);
        }
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvSure.setOnClickListener(v -> {
            // Only emptiness is checked here; the text is not parsed as a number before it is
            // handed on.
            if (TextUtils.isEmpty(binding.money.getText().toString())) {
                ToastUtils.showShort("请输入金额");
                return;
            }
            // Without a listener the amount is dropped, but the dialog still closes.
            if (resultListener != null)
                resultListener.result(binding.money.getText().toString());
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay;
    }

    public interface ResultListener {
        void result(String money);
    }
}

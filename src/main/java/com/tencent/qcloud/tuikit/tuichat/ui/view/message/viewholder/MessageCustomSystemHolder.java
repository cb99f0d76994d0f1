/*
 * Renders a custom system message row: after the base layout pass it hides the right-side group,
 * shows tvSystem and, for a CustomSystemMessageBean, fills it from the bean's text content.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSystemMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * 系统消息holder
 */
public class MessageCustomSystemHolder extends MessageBaseHolder {

    public MessageCustomSystemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.holder_system;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // The base pass runs first, so the visibility changes below override whatever it set.
        super.layoutViews(msg, position);
        rightGroupLayout.setVisibility(View.GONE);
        tvSystem.setVisibility(View.VISIBLE);
        // Other bean types leave tvSystem visible with whatever text it held before.
        if (msg instanceof CustomSystemMessageBean) {
            CustomSystemMessageBean messageBean = (CustomSystemMessageBean) msg;
            tvSystem.setText(messageBean.getText().getContent());
        }

    }
}

/*
 * Builds the quoted-reply preview for a pay message: when the quoted bean is a
 * CustomPayMessageBean, its extra string becomes the preview text, and the preview is drawn by the
 * plain text quote view.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomPayMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

/**
 * 文书
 */
public class CustomPayReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // Other bean types leave the text untouched, so the preview keeps whatever text the parent
        // bean already holds.
        if (messageBean instanceof CustomPayMessageBean) {
            setText(messageBean.getExtra());
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }
}

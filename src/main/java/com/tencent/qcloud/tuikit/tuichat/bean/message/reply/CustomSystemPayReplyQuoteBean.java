/*
 * Builds the quoted-reply preview for a system message: when the quoted bean is a
 * CustomSystemMessageBean, its extra string becomes the preview text, shown through the plain text
 * quote view.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSystemMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

/**
 * 系统消息
 */
public class CustomSystemPayReplyQuoteBean extends TextReplyQuoteBean {
    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // Any other bean type skips setText, so the preview keeps whatever text the parent bean
        // already holds.
        if (messageBean instanceof CustomSystemMessageBean) {
            setText(messageBean.getExtra());
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }
}

/*
 * Parses a custom IM message's payload as JSON into a Systems object, then sets the display text
 * to a system-message label, or to the unsupported-message string when parsing yields nothing.
 * onProcessMessage must run before onGetDisplayString or getText reflect the payload. Replies
 * quoting this message use CustomSystemPayReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomSystemPayReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.Systems;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/**
 * Custom message
 * 内容解析为 {@link Systems}
 */
public class CustomSystemMessageBean extends TUIMessageBean {

    private Systems systemMessage;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Decodes the bytes with the default charset. An empty payload skips parsing, so
        // systemMessage stays null.
        String jsonStr = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                Gson gson = new Gson();
                systemMessage = gson.fromJson(jsonStr, Systems.class);
            } catch (Exception e) {
                // The exception is only logged, and the null check below then picks the
                // unsupported-message text.
                TUIChatLog.e("CustomSystemMessageBean", "exception e = " + e);
            }
        }
        if (systemMessage != null) {
            setExtra("系统消息");
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    /**
     * Never returns null: a fresh Systems is returned when nothing was parsed.
     */
    public Systems getText() {
        if (systemMessage != null) {
            return systemMessage;
        }
        return new Systems();
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomSystemPayReplyQuoteBean.class;
    }
}

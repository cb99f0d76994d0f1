/*
 * Parses a custom IM message's payload as JSON into a PayBean and sets the display text from the
 * result. onProcessMessage fills payBean and the extra text, and onGetDisplayString and getText
 * then read what it stored. Replies quoting this message use CustomPayReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomPayReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/**
 * Custom message
 * 内容解析为 {@link PayBean}
 */
public class CustomPayMessageBean extends TUIMessageBean {

    private PayBean payBean;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset.
        String jsonStr = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                Gson gson = new Gson();
                payBean = gson.fromJson(jsonStr, PayBean.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomPayMessageBean", "exception e = " + e);
            }
        }
        if (payBean != null) {
            setExtra("法律文书");
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    /**
     * Never returns null: without a parsed payload it returns a fresh PayBean whose getters give
     * empty strings.
     */
    public PayBean getText() {
        if (payBean != null) {
            return payBean;
        }
        return new PayBean();
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomPayReplyQuoteBean.class;
    }
}

// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat), which no registry serves.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

/** A text message; a custom message that no bean is registered for shows the unsupported text. */
public class TextMessageBean extends TUIMessageBean {
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        setExtra(v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? v2TIMMessage.getText()
                : TUIChatService.getAppContext().getString(R.string.no_support_msg));
    }

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }
}

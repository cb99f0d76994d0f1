// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat), which no registry serves.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

/** Makes messages, and the bean that shows each: a custom one's bean is the one registered for its business id. */
public class ChatMessageBuilder {
    public static TUIMessageBean buildTextMessage(String text) {
        return buildMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        return buildMessage(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), description, extension));
    }

    public static TUIMessageBean buildMessage(V2TIMMessage message) {
        Class<? extends TUIMessageBean> beanClass = null;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            try {
                String businessId = new JSONObject(new String(message.getCustomElem().getData())).optString("businessID");
                beanClass = TUIChatService.getMessageBeanClass(businessId);
            } catch (JSONException e) {
                TUIChatLog.e("ChatMessageBuilder", "custom message is no JSON: " + e);
            }
        }
        try {
            // In this stub, every message that is not custom, or is custom with no registered
            // bean, becomes a TextMessageBean; the chat kit gives images, sounds, videos, files
            // and other kinds their own beans.
            TUIMessageBean bean = beanClass == null ? new TextMessageBean() : beanClass.newInstance();
            bean.setV2TIMMessage(message);
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

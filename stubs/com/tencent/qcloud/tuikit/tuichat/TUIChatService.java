// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat), which no registry serves.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageTextHolder;

import java.util.HashMap;
import java.util.Map;

/** The kit's set-up: its app context and the app's custom messages by business id. */
public class TUIChatService {
    private static Context appContext;
    private static final Map<String, Class<? extends TUIMessageBean>> beanClasses = new HashMap<>();
    private static final Map<Class<?>, Class<? extends MessageBaseHolder>> holderClasses = new HashMap<>();

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void addCustomMessage(String businessId, Class<? extends TUIMessageBean> beanClass,
                                        Class<? extends MessageBaseHolder> holderClass) {
        beanClasses.put(businessId, beanClass);
        holderClasses.put(beanClass, holderClass);
    }

    public static Class<? extends TUIMessageBean> getMessageBeanClass(String businessId) {
        return beanClasses.get(businessId);
    }

    public static Class<? extends MessageBaseHolder> getMessageHolderClass(Class<?> beanClass) {
        Class<? extends MessageBaseHolder> holderClass = holderClasses.get(beanClass);
        return holderClass == null ? MessageTextHolder.class : holderClass;
    }
}

/*
 * Prepares the chat kit and offline push. initSome gives the chat service its context and maps two
 * business IDs to their message bean and view holder. registerPushManually starts push
 * registration with a callback that only logs the token.
 */
package com.tecent.tui_im_combine_lib;

import android.content.Context;

import com.tencent.qcloud.tim.tuiofflinepush.OEMPush.OEMPushSetting;
import com.tencent.qcloud.tim.tuiofflinepush.PushSettingInterface;
import com.tencent.qcloud.tim.tuiofflinepush.utils.TUIOfflinePushLog;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomPayMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSystemMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageCustomSystemHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessagePayHolder;

import com.ixvera.demo_base.app.BaseApplication;

/**
 * Sets the chat kit up for the app: its context and the app's two custom messages.
 */
public class TencentIMApplication {
    private static final String TAG = TencentIMApplication.class.getSimpleName();

    /**
     * The two IDs match the businessID field of the JSON payloads that the chat tests send, and
     * that is how each payload reaches its bean and holder.
     */
    public void initSome(Context context) {
        TUIChatService.init(context);
        TUIChatService.addCustomMessage("LeeGoodCell", CustomPayMessageBean.class, MessagePayHolder.class);
        TUIChatService.addCustomMessage("LeeSystemCell", CustomSystemMessageBean.class, MessageCustomSystemHolder.class);
    }

    /**
     * Registers the device for offline push through the phone maker's channel.
     */
    public static void registerPushManually() {
        PushSettingInterface pushSetting = new OEMPushSetting();
        // The callback only writes the token to the push log; nothing here stores or sends it.
        pushSetting.setPushCallback(token -> TUIOfflinePushLog.i(TAG, "push token: " + token));
        pushSetting.initPush(BaseApplication.mContext);
    }
}

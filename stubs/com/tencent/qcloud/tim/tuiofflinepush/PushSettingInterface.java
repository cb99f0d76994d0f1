// Stand-in for the chat kit's offline-push module (com.tencent.qcloud.tim.tuiofflinepush), which no registry serves.
package com.tencent.qcloud.tim.tuiofflinepush;

import android.content.Context;

/** A phone maker's push channel: registers the device and reports its push token. */
public interface PushSettingInterface {
    void initPush(Context context);

    void setPushCallback(TUIOfflinePushManager.PushCallback pushCallback);
}

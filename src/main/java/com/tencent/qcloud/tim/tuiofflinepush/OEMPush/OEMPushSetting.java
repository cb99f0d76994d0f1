/*
 * Implements the push setting interface with empty bodies, so starting push and registering a push
 * callback both do nothing here.
 */
package com.tencent.qcloud.tim.tuiofflinepush.OEMPush;

import android.content.Context;

import com.tencent.qcloud.tim.tuiofflinepush.PushSettingInterface;
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushManager;

public class OEMPushSetting implements PushSettingInterface {
    @Override
    public void initPush(Context context) {
    }

    @Override
    public void setPushCallback(TUIOfflinePushManager.PushCallback pushCallback) {
    }
}

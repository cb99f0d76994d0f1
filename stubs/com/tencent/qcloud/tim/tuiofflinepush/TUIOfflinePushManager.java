// Stand-in for the chat kit's offline-push module (com.tencent.qcloud.tim.tuiofflinepush), which no registry serves.
package com.tencent.qcloud.tim.tuiofflinepush;

public class TUIOfflinePushManager {
    /** Told of the device's push token once a channel has one. */
    public interface PushCallback {
        void onTokenCallback(String token);
    }
}

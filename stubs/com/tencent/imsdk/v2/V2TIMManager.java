// Stand-in for the IM SDK (com.tencent.imsdk.v2); the IM service cannot be had here.
package com.tencent.imsdk.v2;

/** Entry to the SDK's managers. */
public class V2TIMManager {
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }
}

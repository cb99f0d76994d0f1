// Stand-in for the IM SDK (com.tencent.imsdk.v2); the IM service cannot be had here.
package com.tencent.imsdk.v2;

/** Told of each new message that the IM service delivers. */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}

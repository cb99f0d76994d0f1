// Stand-in for the chat UI kit's core (com.tencent.qcloud.tuicore), which no registry serves.
package com.tencent.qcloud.tuicore.interfaces;

/** The IM service's connection and session events. */
public abstract class TUILoginListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}

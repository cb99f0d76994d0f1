// Stand-in for the chat UI kit's core (com.tencent.qcloud.tuicore), which no registry serves.
package com.tencent.qcloud.tuicore.interfaces;

/** Result of a call to the IM service. */
public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}

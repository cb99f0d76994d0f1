// Stand-in for the chat UI kit's login to the IM service (a sign-in service that cannot be had
// here): a user id with a userSig logs in, one without fails; the service's session events are
// raised through kickedOffline and userSigExpired.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILogin {
    public static final int ERR_INVALID_USER_SIG = -1;

    private static final List<TUILoginListener> listeners = new CopyOnWriteArrayList<>();
    private static String loginUser;

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            callback.onError(ERR_INVALID_USER_SIG, "userID or userSig is empty");
            return;
        }
        loginUser = userId;
        callback.onSuccess();
    }

    public static void logout(TUICallback callback) {
        if (loginUser == null) {
            callback.onError(ERR_INVALID_USER_SIG, "not logged in");
            return;
        }
        loginUser = null;
        callback.onSuccess();
    }

    public static String getLoginUser() {
        return loginUser;
    }

    public static void addLoginListener(TUILoginListener listener) {
        listeners.add(listener);
    }

    /** The service ends this session because the account logged in elsewhere. */
    public static void kickedOffline() {
        loginUser = null;
        for (TUILoginListener listener : listeners) {
            listener.onKickedOffline();
        }
    }

    /** The service ends this session because its userSig expired. */
    public static void userSigExpired() {
        loginUser = null;
        for (TUILoginListener listener : listeners) {
            listener.onUserSigExpired();
        }
    }
}

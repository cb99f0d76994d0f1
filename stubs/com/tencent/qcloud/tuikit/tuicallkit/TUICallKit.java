// Stand-in for the call kit (com.tencent.qcloud.tuikit.tuicallkit), an audio and video call
// service that cannot be had here: it keeps the last call it was asked for and logs it.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;
import android.util.Log;

public class TUICallKit {
    public enum MediaType { Audio, Video }

    private static final TUICallKit INSTANCE = new TUICallKit();

    /** The last call asked for: the callee's user id and the media type, e.g. "u2:Video". */
    public static String lastCall;

    public static TUICallKit createInstance(Context context) {
        return INSTANCE;
    }

    public void call(String userId, MediaType mediaType) {
        lastCall = userId + ":" + mediaType;
        Log.i("TUICallKit", "call " + lastCall);
    }
}

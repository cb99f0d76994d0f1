/*
 * Receives Firebase Cloud Messaging token refreshes, keeps the parent service's handling by
 * calling super first, then logs each new token under the class's simple name.
 */
package com.tencent.qcloud.tim.tuiofflinepush.OEMPush;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.tencent.qcloud.tim.tuiofflinepush.utils.TUIOfflinePushLog;

public class GoogleFCMMsgService extends FirebaseMessagingService {
    private final String TAG = GoogleFCMMsgService.class.getSimpleName();

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        TUIOfflinePushLog.i(TAG, "google fcm onNewToken : " + s);
    }
}

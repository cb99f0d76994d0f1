/*
 * Holds only a log tag, with no receiving logic or methods.
 */
package com.tencent.qcloud.tim.tuiofflinepush.OEMPush;

public class MEIZUPushReceiver {
    private static final String TAG = MEIZUPushReceiver.class.getSimpleName();
}

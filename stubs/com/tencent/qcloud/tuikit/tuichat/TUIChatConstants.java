// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat), which no registry serves.
package com.tencent.qcloud.tuikit.tuichat;

public class TUIChatConstants {
    /** Version written into the app's custom messages. */
    public static final int version = 1;
}

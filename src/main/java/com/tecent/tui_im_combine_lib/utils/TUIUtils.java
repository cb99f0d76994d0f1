/*
 * Opens the chat screen for a peer by packing id, name and chat type into a ChatInfo, which
 * travels as the "chatInfo" intent extra.
 */
package com.tecent.tui_im_combine_lib.utils;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.ixvera.lawyeruser.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class TUIUtils {
    /**
     * Opens the chat with a peer; type 1 is a one-to-one chat.
     */
    public static void startChat(String id, String name, int type) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(type);
        chatInfo.setId(id);
        chatInfo.setChatName(name);
        // The intent is built on the application context, so callers pass no Context of their own.
        Intent intent = new Intent(Utils.getApp(), TUIC2CChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        ActivityUtils.startActivity(intent);
    }
}

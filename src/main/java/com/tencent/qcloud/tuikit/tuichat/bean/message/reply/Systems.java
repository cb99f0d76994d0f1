/*
 * Holds a system-message payload with a fixed business ID, a version, a type, and content and
 * end-time strings whose getters and setters both turn null into an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public class Systems {
    public String businessID = "LeeSystemCell";
    public int version = 0;
    public int type;
    /**
     * Package-private, so same-package code can still store null here; the getter then returns an
     * empty string.
     */
    String content;

    public String getTw_end_time() {
        return tw_end_time == null ? "" : tw_end_time;
    }

    public void setTw_end_time(String tw_end_time) {
        this.tw_end_time = tw_end_time == null ? "" : tw_end_time;
    }

    String tw_end_time;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }
}

package com.ixvera.demo_base.bean;

/**
 * The open chat's order, as setAlias gets it from the page (kept as JSON under "chatInfo"):
 * desc is the order number, tag the service time left and extra the time until the service
 * starts (both in seconds, as text), type the user type (2 a lawyer).
 */
public class ChatInfo2 {
    private String id;
    private String icon;
    private String name;
    private String desc;
    private String tag;
    private String extra;
    private int type;
    private int otherType;
    private int orderType;
    private String fileName;
    private int orderStatus;
    private int showVoice;
    private int isShowBottom;

    public ChatInfo2(String id, String icon, String name, String desc, String tag, String extra, int type) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.desc = desc;
        this.tag = tag;
        this.extra = extra;
        this.type = type;
    }

    public String getOrder() {
        return desc;
    }

    public String getSurplusTime() {
        return tag;
    }

    public void setSurplusTime(String surplusTime) {
        this.tag = surplusTime;
    }

    public String getStartTime() {
        return extra;
    }

    public void setStartTime(String startTime) {
        this.extra = startTime;
    }

    public int getUserType() {
        return type;
    }

    public void setOtherType(int otherType) {
        this.otherType = otherType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getShowVoice() {
        return showVoice;
    }

    public void setShowVoice(int showVoice) {
        this.showVoice = showVoice;
    }

    public int getIsShowBottom() {
        return isShowBottom;
    }

    public void setIsShowBottom(int isShowBottom) {
        this.isShowBottom = isShowBottom;
    }
}

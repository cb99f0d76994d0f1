/*
 * Holds the fields Gson fills from a pay message's JSON, whose keys match the field names.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

/**
 * 法律文书  自定义消息
 */
public class PayBean {


    /**
     * 文字
     */
    String content;
    String price;
    String order_sn;
    /**
     * An int, so a missing JSON value reads as 0.
     */
    int statue;

    public String getPrice() {
        // Null and empty both read as "", so callers never get null. The other string getters and
        // setters follow the same rule.
        return TextUtils.isEmpty(price) ? "" : price;
    }

    public void setPrice(String price) {
        this.price = TextUtils.isEmpty(price) ? "" : price;
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public void setContent(String content) {
        this.content = TextUtils.isEmpty(content) ? "" : content;
    }

    public String getOrder_sn() {
        return TextUtils.isEmpty(order_sn) ? "" : order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = TextUtils.isEmpty(order_sn) ? "" : order_sn;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }


    /**
     * 用来标准自己的业务，用于区分业务
     */
    public String businessID = "LeeGoodCell";

    /**
     * 用来区分版本
     */
    public int version = 0;
}

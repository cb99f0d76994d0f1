/*
 * Stores the user as one JSON string and the phone number as text in the default SPUtils store, so
 * both outlive the process; the single shared instance holds no state of its own.
 */
package com.ixvera.demo_base.manager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ixvera.demo_base.bean.UserInfo;

/**
 * Keeps the signed-in user and phone number in SPUtils.
 */
public class AccountManger {
    private static final String KEY_USER = "userInfo";
    private static final String KEY_PHONE = "phone";
    private static final AccountManger INSTANCE = new AccountManger();

    public static AccountManger getInstance() {
        return INSTANCE;
    }

    public void setUserInfo(UserInfo userInfo) {
        SPUtils.getInstance().put(KEY_USER, GsonUtils.toJson(userInfo));
    }

    /** The signed-in user, or null. */
    public UserInfo getUserInfo() {
        String json = SPUtils.getInstance().getString(KEY_USER);
        // A missing key reads back as the empty string, which is taken to mean no one is signed
        // in.
        return json.isEmpty() ? null : GsonUtils.fromJson(json, UserInfo.class);
    }

    public void setPhone(String phone) {
        SPUtils.getInstance().put(KEY_PHONE, phone);
    }

    public void clearUserInfo() {
        // With both keys gone, getUserInfo answers null and CommonConfig stops sending a token.
        SPUtils.getInstance().remove(KEY_USER);
        SPUtils.getInstance().remove(KEY_PHONE);
    }

    public void logout() {
        clearUserInfo();
    }
}

/*
 * Builds request headers from the stored user and pushes them into NetSetting, whose copy each
 * ProRequest.RequestBuilder reads when it is created.
 */
package com.ixvera.demo_base.utils;

import com.ixvera.demo_base.bean.UserInfo;
import com.ixvera.demo_base.manager.AccountManger;
import com.ixvera.network.noHttp.core.NetSetting;

import java.util.HashMap;
import java.util.Map;

public class CommonConfig {
    /**
     * The headers every request carries: the signed-in user's token under "token".
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getUser_token() != null) {
            headers.put("token", userInfo.getUser_token());
        }
        return headers;
    }

    public static void setHeaders() {
        // Replaces all of NetSetting's headers, so after sign-out the old token is dropped;
        // builders made before this call keep their own copy.
        NetSetting.getInstance().setHeaders(getHeaders());
    }
}

/*
 * Holds the signed-in user as a plain bean that AccountManger turns into JSON with GsonUtils and
 * back, so its field names are the stored JSON keys.
 */
package com.ixvera.demo_base.bean;

/**
 * The signed-in user, as the page hands it to startApp.
 */
public class UserInfo {
    private String id;
    private String user_name;
    private String avatar;
    private String userSig;
    /**
     * CommonConfig.getHeaders sends this as the "token" header whenever it is not null.
     */
    private String user_token;
    public String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}

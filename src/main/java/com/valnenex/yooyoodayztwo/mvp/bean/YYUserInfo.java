/*
 * Mutable, serializable record of the signed-in user. Account, password, name and phone stay null
 * until set, while both avatar paths start empty, so they can be tested with isEmpty directly.
 */
package com.valnenex.yooyoodayztwo.mvp.bean;

import java.io.Serializable;

/**
 * 当前用户: 云端 id, 账号, 密码, 昵称, 手机, 本地头像和第三方头像地址.
 */
public class YYUserInfo implements Serializable {
    /**
     * Cloud user id; it is 0 until set.
     */
    private long userId;
    private String userAccount;
    /**
     * Holds the password text exactly as set; nothing in this class transforms it.
     */
    private String userPsd;
    private String userName;
    private String userPhone;
    private String avatarPath = "";
    private String thirdPath = "";

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserPsd() {
        return userPsd;
    }

    public void setUserPsd(String userPsd) {
        this.userPsd = userPsd;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getThirdPath() {
        return thirdPath;
    }

    public void setThirdPath(String thirdPath) {
        this.thirdPath = thirdPath;
    }
}

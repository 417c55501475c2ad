/*
 * Read-only WeChat profile whose package-private fields JsonManager fills directly.
 */
package com.valnenex.yooyoodayztwo.mvp.bean;

/**
 * 微信用户资料: 昵称和头像地址.
 */
public class WXuserInfo {
    String nickname;
    String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}

/*
 * Read-only QQ token result; JsonManager fills its package-private fields directly, and it
 * supports Java serialization.
 */
package com.valnenex.yooyoodayztwo.mvp.bean;

import java.io.Serializable;

/**
 * QQ 授权登录结果: access_token, openid 和有效期 (秒).
 */
public class QQInfo implements Serializable {
    String access_token;
    String openid;
    long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public long getExpires_in() {
        return expires_in;
    }
}

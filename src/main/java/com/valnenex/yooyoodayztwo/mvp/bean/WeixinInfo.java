/*
 * Read-only WeChat token pair; JsonManager fills its package-private fields, and it supports Java
 * serialization.
 */
package com.valnenex.yooyoodayztwo.mvp.bean;

import java.io.Serializable;

/**
 * 微信授权换取的 access_token 和 openid.
 */
public class WeixinInfo implements Serializable {
    String access_token;
    String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}

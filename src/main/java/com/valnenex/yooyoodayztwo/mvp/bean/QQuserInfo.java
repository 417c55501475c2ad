/*
 * Read-only QQ profile whose package-private fields JsonManager fills directly.
 */
package com.valnenex.yooyoodayztwo.mvp.bean;

/**
 * QQ 用户资料: 昵称和 40x40 头像地址.
 */
public class QQuserInfo {
    String nickname;
    String figureurl_qq_1;

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }
}

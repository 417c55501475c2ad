/*
 * Failure arrives either as an integer code or as a message text.
 */
package com.valnenex.yooyoodayztwo.mvp.callback;

/**
 * 登录/账号类操作的回调.
 */
public interface LoginCallBack<T> {
    void onSuccess(T o);

    void onFailure(int code);

    void onFailure(String msg);
}

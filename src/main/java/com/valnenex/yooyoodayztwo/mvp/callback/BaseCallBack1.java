/*
 * Single-method interface, so a lambda can implement it.
 */
package com.valnenex.yooyoodayztwo.mvp.callback;

/**
 * 定时刷新的回调, 每次到点调用一次.
 */
public interface BaseCallBack1 {
    void onSuccess();
}

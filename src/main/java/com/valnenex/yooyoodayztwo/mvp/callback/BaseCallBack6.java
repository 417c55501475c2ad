/*
 * Single-method interface, so a lambda can implement it.
 */
package com.valnenex.yooyoodayztwo.mvp.callback;

/**
 * 一轮查询全部结束时的回调.
 */
public interface BaseCallBack6 {
    void onFinish();
}

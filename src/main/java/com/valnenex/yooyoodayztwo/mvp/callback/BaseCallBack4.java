/*
 * Single-method interface, so a lambda can implement it.
 */
package com.valnenex.yooyoodayztwo.mvp.callback;

/**
 * 结果回调: 结果码和说明.
 */
public interface BaseCallBack4 {
    void back(int code, String msg);
}

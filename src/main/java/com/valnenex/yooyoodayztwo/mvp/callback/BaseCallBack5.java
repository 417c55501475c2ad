/*
 * Success carries the typed value; failure carries only an integer code.
 */
package com.valnenex.yooyoodayztwo.mvp.callback;

/**
 * 带数据的结果回调.
 */
public interface BaseCallBack5<T> {
    void onSuccess(T o);

    void onFailure(int code);
}

package com.valnenex.yooyoodayztwo.mvp.callback;

/**
 * 通用回调: 数据和结果码 (0 为成功).
 */
public interface CallBack1<T> {
    void listener(T back, int code);
}

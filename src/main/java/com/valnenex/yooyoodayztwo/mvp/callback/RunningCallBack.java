package com.valnenex.yooyoodayztwo.mvp.callback;

/**
 * 运行参数查询的回调, position 为结果位置 (-1 表示失败).
 */
public interface RunningCallBack<T> {
    void onSuccess(T o, int position);
}

package com.valnenex.yooyoodayztwo.mvp.callback;

/**
 * 轮询多台主机时的回调: 数据, 当前序号, 下一个序号, 总数.
 */
public interface RunningCallBack1<T> {
    void onSuccess(T o, int i, int next, int size);
}

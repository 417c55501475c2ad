package com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls;

/**
 * 主机命令的结果回调; onError 的参数为云端错误码 (如 3802 未知设备, 3812 未绑定).
 */
public interface CommandCallBack<T> {
    void onSucceed(T result);

    void onError(int code);
}

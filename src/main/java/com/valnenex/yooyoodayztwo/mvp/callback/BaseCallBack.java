package com.valnenex.yooyoodayztwo.mvp.callback;

/**
 * 无数据的结果回调: 成功, 按错误码失败, 按错误信息失败.
 */
public interface BaseCallBack {
    void onSuccess();

    void onFailure(int code);

    void onFailure(String msg);
}

/*
 * Declares HTTP calls that write or read a user's control and settings permission on a host, and
 * one that fetches a 4G-card platform token. None of them returns a value: each result comes back
 * asynchronously through the listener or DrhyCallback passed in.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper;

import android.content.Context;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.UtilHttp;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.DrhyCallback;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

/**
 * 普通HTTP接口: 主机控制/设置权限的读写和4G卡令牌.
 */
public interface HttpApiHelpers {
    //写入用户对主机的权限
    void writeHostControlANSet(Context context, String deviceName, String phone, String type, UtilHttp.OKHttpGetListener listener);

    //读取用户对主机的权限
    void readHostControlANSet(Context context, String deviceName, String phone, DrhyCallback<String> listener);

    /**
     * Overload that takes a BoxDevice and an index, and whose callback answers with a BoxDevice
     * instead of a raw string.
     */
    void readHostControlANSet(Context context, BoxDevice boxDevice, String phone, int index, DrhyCallback<BoxDevice> listener);

    //获取4G卡平台令牌
    void get4gToken(Context context, String user, String pwd, DrhyCallback<String> listener);
}

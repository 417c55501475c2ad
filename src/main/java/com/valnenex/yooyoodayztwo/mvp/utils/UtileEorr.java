/*
 * Maps a cloud login error code to user-facing text through UdsErrorUtils' table.
 */
package com.valnenex.yooyoodayztwo.mvp.utils;

import com.valnenex.yooyoodayztwo.drhy.drhyUtils.UdsErrorUtils;

/**
 * 云端登录错误码转提示文字.
 */
public class UtileEorr {

    /**
     * 用 UdsErrorUtils 的云端错误表; 表里没有的码显示为 "登录失败(码)".
     */
    public static String GetErrorMsg(int errorCode) {
        String msg = UdsErrorUtils.ablecloudError(String.valueOf(errorCode));
        // A code the table lacks, such as 42, yields 登录失败(42).
        return msg.equals("") ? "登录失败(" + errorCode + ")" : msg;
    }
}

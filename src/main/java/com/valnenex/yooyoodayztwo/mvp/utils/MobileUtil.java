package com.valnenex.yooyoodayztwo.mvp.utils;

/**
 * 手机号校验.
 */
public class MobileUtil {

    /**
     * 是否为 11 位大陆手机号 (1 开头, 第二位 3-9).
     */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}

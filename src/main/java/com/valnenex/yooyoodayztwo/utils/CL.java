package com.valnenex.yooyoodayztwo.utils;

/**
 * 云端/局域网模式开关, 启动时从配置 "cloudorlocal" 读入 (0 云端, 1 局域网).
 */
public class CL {
    private static int lan = 0;

    public static void setLan(int lan) {
        CL.lan = lan;
    }

    public static boolean isLan() {
        return lan == 1;
    }
}

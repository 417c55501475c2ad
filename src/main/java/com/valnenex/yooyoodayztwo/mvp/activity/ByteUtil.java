package com.valnenex.yooyoodayztwo.mvp.activity;

import java.nio.charset.StandardCharsets;

/**
 * 配网用的字节转换.
 */
public class ByteUtil {

    /**
     * 字符串 (如 SSID) 的 UTF-8 字节.
     */
    public static byte[] getBytesByString(String string) {
        return string.getBytes(StandardCharsets.UTF_8);
    }
}

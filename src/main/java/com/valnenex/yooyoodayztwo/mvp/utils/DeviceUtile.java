/*
 * Picks the host list's network icon from connection type and signal level.
 */
package com.valnenex.yooyoodayztwo.mvp.utils;

import com.valnenex.yooyoodayztwo.R;

/**
 * 主机列表用的图标选择.
 */
public class DeviceUtile {

    /**
     * 联网方式图标: type 1 以太网, 2 Wi-Fi, 3 4G; status 为信号强度, 0 表示离线.
     */
    public static int judgeResources(int type, int status) {
        if (status == 0) {
            return R.drawable.drhy_offline;
        }
        switch (type) {
            case 1:
                return R.drawable.drhy_online_ethernet;
            case 3:
                return R.drawable.drhy_online_4g;
            // Type 2 and every unknown type fall through to the Wi-Fi icon.
            default:
                return R.drawable.drhy_online_wifi;
        }
    }
}

package com.valnenex.yooyoodayztwo.mvp;

/**
 * 全局常量: 偏好设置的键, 请求码和第三方 app id.
 */
public class Constants {
    /**
     * 微信开放平台的 AppID, 发布前填入.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    /**
     * 微信开放平台的 AppSecret, 发布前填入.
     */
    public static final String APP_SECRET = "YOUR_WX_APP_SECRET";
    /**
     * 微信 OAuth 接口的地址: 用授权码换取 access_token, 读取用户信息.
     */
    public static String WX_API_HOST = "https://api.weixin.qq.com";
    /**
     * 上一次的登录方式 (int): 1 账号, 2 QQ, 3 微信, 4 游客, 0 已退出.
     */
    public static final String LOGIN_TYPE_LAST = "login_type_last";
    /**
     * 打开安全锁界面的请求码.
     */
    public static final int LOCKED = 100;
    /**
     * 云端登记的最新 app 版本名 (String).
     */
    public static final String mCurrentCloudVersion_1 = "current_cloud_version";
}

/*
 * Constants for the cloud backend: the major domain, the two subdomains that CommandSet picks
 * between by subdomain id (6971 gives SUBDOMAIN, 6973 gives SUBDOMAIN_MCCB), SMS template ids and
 * suffixes for host names.
 */
package com.valnenex.yooyoodayztwo.utils;

/**
 * 云端配置常量.
 */
public class Config {
    //主域
    public static final String MajorDomain = "YOUR_AC_MAJOR_DOMAIN";
    //普通主机的子域 (6971) 和云端服务名
    public static final String SUBDOMAIN = "short";
    public static final String SERVICENAME = "HandleService";
    //塑壳主机的子域 (6973)
    public static final String SUBDOMAIN_MCCB = "mccb";
    //短信模板: 注册/绑定手机, 找回密码
    public static final int SMSTemplate = 1;
    public static final int SMSTemplate2 = 2;
    //主机名称后缀
    public static final String DEVICE_NAME_TYPE_SK = "(塑壳)";
    public static final String DEVICE_NAME_TYPE_CT = "(微断)";
}

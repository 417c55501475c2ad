/*
 * Mutable holder for one app version record, filled field by field through setters. The version
 * exists both as the int versionId and as the text versionStr, and appName has a setter but no
 * getter here.
 */
package com.valnenex.yooyoodayztwo.mvp.bean;

/**
 * 服务器上登记的最新 app 版本: 名称, 版本号, 版本名和更新说明 (逗号分隔).
 */
public class AppVersionBean {
    private String appName;
    private String versionStr;
    private int versionId;
    private String message;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersionStr() {
        return versionStr;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

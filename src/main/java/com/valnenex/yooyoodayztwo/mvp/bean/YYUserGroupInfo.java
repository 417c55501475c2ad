/*
 * Mutable, serializable feedback draft. Every text field starts as an empty string and userId
 * starts at 0, so a fresh instance has no null fields.
 */
package com.valnenex.yooyoodayztwo.mvp.bean;

import java.io.Serializable;

/**
 * 意见反馈: 用户, 反馈内容, 联系电话和截图路径.
 */
public class YYUserGroupInfo implements Serializable {
    private long userId;
    private String userName = "";
    private String groupContext = "";
    private String contactPhone = "";
    /**
     * Local file path of the screenshot; UserGroupModel attaches the picture only when this is
     * non-empty.
     */
    private String path = "";

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGroupContext() {
        return groupContext;
    }

    public void setGroupContext(String groupContext) {
        this.groupContext = groupContext;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

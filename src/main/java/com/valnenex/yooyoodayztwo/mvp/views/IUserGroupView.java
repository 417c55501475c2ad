package com.valnenex.yooyoodayztwo.mvp.views;

/**
 * View of the feedback form.
 */
public interface IUserGroupView {
    /**
     * 1 sent, 2 failed, 3 text too short, 4 no phone, 6 malformed phone.
     */
    void show(int coder);

    void setContactPhone(String phone);

    String getContactPhone();

    void setGroupContext(String context);

    String getGroupContext();

    void setPath(String path);
}

/*
 * Profile screen contract: read and show the user's name and phone, and show the avatar from a
 * path.
 */
package com.valnenex.yooyoodayztwo.mvp.views;

/**
 * View of the profile screen.
 */
public interface IUserInfoView {
    String getUserName();

    void setUserName(String name);

    String getPhoneNumber();

    void setPhoneNumber(String number);

    void setUserIcon(String path);
}

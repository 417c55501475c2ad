package com.valnenex.yooyoodayztwo.mvp.model.iml;

import com.valnenex.yooyoodayztwo.mvp.model.UserInfoModel;

/**
 * Profile data of the logged-in user and the dialogs that change it.
 */
public interface IUserInfoModel {
    /**
     * Re-reads the cached user after a change.
     */
    void setYyUserInfo();

    String getUserName();

    String getUserPhone();

    String getUserIcon();

    void saveIcon(String fromFile);

    void settingName(UserInfoModel.UserInfoCallBack callback);

    void settingPhone(UserInfoModel.UserInfoCallBack callback);

    void settingPsd(UserInfoModel.UserInfoCallBack callback);
}

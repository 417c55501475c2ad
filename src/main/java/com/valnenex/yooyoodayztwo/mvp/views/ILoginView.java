package com.valnenex.yooyoodayztwo.mvp.views;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;

/**
 * View of the legacy login screen.
 */
public interface ILoginView {
    /**
     * Login result code: 2 the account is in use on another phone, others are failures.
     */
    void show(int code);

    void show(String message);

    void setUserInfo(YYUserInfo yyUserInfo);

    String getAccount();

    String getPsd();

    AppCompatCheckBox getChechBox();
}

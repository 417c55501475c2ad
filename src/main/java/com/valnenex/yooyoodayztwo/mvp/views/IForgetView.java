package com.valnenex.yooyoodayztwo.mvp.views;

import android.widget.Button;

/**
 * View of the legacy reset-password / register screen.
 */
public interface IForgetView {
    String getAccount();

    String getPsd();

    String getCode();

    /**
     * The send-code button, counted down after a code is sent.
     */
    Button getCodeButton();

    void showToast(String text);

    /**
     * 1: password reset, the screen can close.
     */
    void showToast(int code);
}

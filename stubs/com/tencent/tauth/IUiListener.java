// Stand-in for the QQ SDK's IUiListener, written for this project.
package com.tencent.tauth;

/** Result callback of the QQ sign-in calls. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int code);
}

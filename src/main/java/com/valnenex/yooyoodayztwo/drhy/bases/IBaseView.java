package com.valnenex.yooyoodayztwo.drhy.bases;

import android.app.Activity;
import android.content.Context;

/**
 * Calls a presenter may make on its view: context, loading indicator and toast.
 */
public interface IBaseView {
    /**
     * Return the Context of this view.
     *
     * @return Context.
     */
    Context getMContext();

    Activity getMActivity();

    void showLoading(String content);

    void dismissLoading();

    void showToast(String content);
}

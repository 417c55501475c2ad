/*
 * Contract for presenters that send a verification code, submit, and open another BaseActivity
 * subclass.
 */
package com.valnenex.yooyoodayztwo.mvp.presenter.impl;

import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;

public interface BasePresenter {
	public void sendVerifyCode();
	public void submit();
	public void toActivity(Class<? extends BaseActivity> aClass);
	public void toActivityF(Class<? extends BaseActivity> aClass);
}

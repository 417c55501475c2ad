/*
 * Base presenter for an MVP setup. attachView stores the view and then builds the model through
 * createModule. detachView drops the view and clears pending work on both main-thread handlers.
 * After detach, getView and getContext return null, so late async callbacks must check
 * isViewAttached first. Cloud calls go through the per-presenter ApiManagers instance, as
 * boxDevOnline shows.
 */
package com.valnenex.yooyoodayztwo.drhy.bases;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.accloud.cloudservice.PayloadCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.ApiManagers;
import com.valnenex.yooyoodayztwo.utils.Config;

/**
 * drhy MVP 的 presenter 基类: 持有 view 和 model, 以及云端接口和主线程 Handler.
 */
public abstract class BasePresenter<M extends IBaseModel, V extends IBaseView> implements IBasepresenter<V> {
    public ApiManagers mApiManager = new ApiManagers();
    /**
     * Both handlers post to the main looper, and detachView empties both, so runnables queued here
     * never run after detach.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public Handler mHandler1 = new Handler(Looper.getMainLooper());
    private V mView;
    private M mModule;

    /**
     * 子类创建自己的 model; 调用时 view 已连接.
     */
    protected abstract M createModule();

    @Override
    public void attachView(V view) {
        mView = view;
        // createModule runs on every attach, so a re-attached presenter gets a fresh model rather
        // than the previous one.
        mModule = createModule();
    }

    /**
     * 断开 view 并清掉两个 Handler 上未执行的任务.
     */
    @Override
    public void detachView() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler1.removeCallbacksAndMessages(null);
        mView = null;
    }

    @Override
    public boolean isViewAttached() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }

    public Context getContext() {
        // The null check keeps this from throwing once the view is detached; callers still receive
        // null in that case.
        return mView == null ? null : mView.getMContext();
    }

    public M getModule() {
        return mModule;
    }

    /**
     * 操作主机前查询它是否在线.
     */
    public void boxDevOnline(long deviceId, String physicalDeviceId, PayloadCallback<Boolean> callback) {
        mApiManager.DevOnline(Config.SUBDOMAIN, deviceId, physicalDeviceId, callback);
    }
}

/*
 * Contract for a presenter bound to one IBaseView subtype: attach, detach and query attachment.
 */
package com.valnenex.yooyoodayztwo.drhy.bases;

public interface IBasepresenter<V extends IBaseView> {
    /**
     * 与View建立连接，一般是指与fragment建立连接
     */
    void attachView(V view);

    /**
     * 与view断开连接
     */
    void detachView();

    /**
     * 是否连接中
     */
    boolean isViewAttached();

}

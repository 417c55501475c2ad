/*
 * Abstract callback class delivering a typed result or an error message.
 */
package com.valnenex.yooyoodayztwo.utils.widget;

public abstract class UICallBack<E> {
    public abstract void onSucceed(E result);

    public abstract void onFailure(String errMsg);

}

/*
 * Generic callback delivering a typed result on success or an error message.
 */
package com.valnenex.yooyoodayztwo.utils.widget;

public interface InvokeParameter<E>{
    void onSucceed(E result);

    void onFailure(String errMsg);
}

/*
 * Back-press hook that returns a boolean to its caller.
 */
package com.valnenex.yooyoodayztwo.drhy.bases;

/**
 * 返回键拦截
 */
public interface HandleBackInterface {
    boolean onBackPressed();
}

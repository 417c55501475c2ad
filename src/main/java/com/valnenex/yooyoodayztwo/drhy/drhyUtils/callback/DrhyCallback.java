/*
 * Single-method generic callback that carries a result plus two integers, so it can also be
 * written as a lambda.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback;

/**
 * 通用回调: 数据加两个整型参数 (一般为结果码和列表位置).
 */
public interface DrhyCallback<T> {
    void listener(T data, int code, int position);
}

package com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback;

/**
 * 云端UDS接口的结果回调: T 为解析后的结果, E 为错误信息; 第二个参数是原始回复文本.
 */
public interface UDSCallback<T, E> {
    void success(T data, String dataStr);

    void error(E e, String eStr);
}

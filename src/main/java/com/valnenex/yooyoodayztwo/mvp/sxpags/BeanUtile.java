package com.valnenex.yooyoodayztwo.mvp.sxpags;

/**
 * 参数设置页用的 BeanUtile, 同 mvp.utils.BeanUtile.
 */
public class BeanUtile extends com.valnenex.yooyoodayztwo.mvp.utils.BeanUtile {
}

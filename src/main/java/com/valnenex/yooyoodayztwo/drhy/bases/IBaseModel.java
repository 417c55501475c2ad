package com.valnenex.yooyoodayztwo.drhy.bases;

/**
 * model层的通用接口
 */
public interface IBaseModel {
}

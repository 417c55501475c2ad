/*
 * Three int constants for the in-progress, success and failed states of locating.
 */
package com.valnenex.yooyoodayztwo.drhy.address.model;

/**
 * 定位状态常量
 */
public class LocateState {
    public static final int LOCATING = 0X6F;   // 定位中
    public static final int SUCCESS = 0X378;    // 定位成功
    public static final int FAILED = 0X29A;     // 定位失败
}

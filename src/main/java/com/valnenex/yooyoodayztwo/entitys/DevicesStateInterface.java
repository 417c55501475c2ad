package com.valnenex.yooyoodayztwo.entitys;

/**
 * 设备状态列表的一行: 名称, 数值, 单位.
 */
public interface DevicesStateInterface {
    String getName();

    String getValue();

    String getUnits();
}

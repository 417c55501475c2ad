/*
 * Holds one settings row whose name and unit are fixed at construction while the value can be
 * replaced; serializing it also needs the value type T to be serializable.
 */
package com.valnenex.yooyoodayztwo.mvp.bean;

import java.io.Serializable;

/**
 * 参数设置列表的一项: 名称, 数值, 单位.
 */
public class DeviceSetParaBean<T> implements Serializable {
    private String name;
    private T value;
    private String units;

    public DeviceSetParaBean(String name, T value, String units) {
        this.name = name;
        this.value = value;
        this.units = units;
    }

    public String getName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getUnits() {
        return units;
    }
}

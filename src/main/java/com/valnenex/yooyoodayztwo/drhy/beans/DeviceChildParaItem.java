/*
 * One row of a run-parameter list. Name and unit are fixed at construction, only the value can be
 * replaced later, and isInstr tells the display whether a unit exists.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

/**
 * 运行参数列表的一行: 名称, 数值, 单位.
 */
public class DeviceChildParaItem {
    private String name;
    private String value;
    private String unit;

    public DeviceChildParaItem(String name, String value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * 无单位的项 (如功率因数) 只显示数值本身.
     */
    public boolean isInstr() {
        // Null, empty and whitespace-only units all count as "no unit": " kWh" has a unit, "  "
        // does not.
        return unit == null || unit.trim().isEmpty();
    }
}

/*
 * Describes one editable device parameter: its display name and unit, the value as text, a label
 * for the value's type, allowed bounds, and flags for a warning parameter, negative values and a
 * place count. Several constructors fill different subsets of these fields. Any field a
 * constructor skips keeps its default, such as paraType 0, isWarning 0, place 0, isNegative false
 * and valueType "Long". The three getValue conversions each parse the text as a float and truncate
 * it to int before returning it in their own type. The class is Serializable, so the whole item
 * can be passed wherever Java serialization is used.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

import java.io.Serializable;

/**
 * 设备的设置参数的实体Item类
 */
public class DevChildSetParaItem implements Serializable {
    /**
     * The no-argument form leaves every field at its default, so max and min start at 0.
     */
    public DevChildSetParaItem(){

    }
    public DevChildSetParaItem(int isWarning,int paraType,String valueType,String value,String name,String unit,int max,int min){
        this.paraType=paraType;
        this.valueType=valueType;
        this.value=value;
        this.name=name;
        this.unit=unit;
        this.max=max;
        this.min=min;
        this.isWarning=isWarning;
    }
    public DevChildSetParaItem(int isWarning,int paraType,String valueType,String value,String name,String unit,int max,int min,boolean isNegative){
        this.paraType=paraType;
        this.valueType=valueType;
        this.value=value;
        this.name=name;
        this.unit=unit;
        this.isNegative=isNegative;
        this.max=max;
        this.min=min;
        this.isWarning=isWarning;
    }
    /**
     * Only this constructor sets place; the others leave it at 0, and there is no setter for it.
     */
    public DevChildSetParaItem(int isWarning,int paraType,String valueType,String value,int place,String name,String unit,int max,int min){
        this.paraType=paraType;
        this.valueType=valueType;
        this.value=value;
        this.name=name;
        this.unit=unit;
        this.max=max;
        this.min=min;
        this.isWarning=isWarning;
        this.place=place;
    }
    /**
     * Leaves paraType, isWarning, place and isNegative at their defaults.
     */
    public DevChildSetParaItem(String valueType,String value,String name,String unit,int max,int min){
        this.valueType=valueType;
        this.value=value;
        this.name=name;
        this.unit=unit;
        this.max=max;
        this.min=min;
    }
    public DevChildSetParaItem(int paraType,String valueType,String value,String name,String unit,int max,int min){
        this.paraType=paraType;
        this.valueType=valueType;
        this.value=value;
        this.name=name;
        this.unit=unit;
        this.max=max;
        this.min=min;
    }
    public DevChildSetParaItem(int paraType,String valueType,String value,String name,String unit,int max,int min,boolean isNegative){
        this.paraType=paraType;
        this.valueType=valueType;
        this.value=value;
        this.name=name;
        this.unit=unit;
        this.isNegative=isNegative;
        this.max=max;
        this.min=min;
    }
    public int getPlace() {
        return place;
    }

    private int place=0;
    /**
     * 是否为预警参数
     */
    public int isWarning() {
        return isWarning;
    }

    public void setWarning(int warning) {
        isWarning = warning;
    }

    private int isWarning=0;

    public boolean isNegative() {
        return isNegative;
    }

    public void setNegative(boolean negative) {
        isNegative = negative;
    }

    /**
     * 是否为负
     */
    private boolean isNegative=false;
    /**
     * 参数类型
     */
    private int paraType=0;

    /**
     * 值类型
     */
    private String valueType="Long";

    /**
     * 值
     */
    private String value="";

    /**
     * 名称
     */
    private String name="";

    /**
     * 单位
     */
    private String unit="";
    private int max;  //最大值
    private int min;  //最小值

    public int getParaType() {
        return paraType;
    }

    public void setParaType(int paraType) {
        this.paraType = paraType;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    /**
     * Parses as a float and then truncates toward zero, so "12.7" gives "12" and "-3.9" gives
     * "-3". The value must hold a number, or Float.valueOf throws NumberFormatException.
     */
    public String getValueStr() {
        int vInt= (int) (Float.valueOf(value).floatValue());
        return String.valueOf(vInt);
    }
    /**
     * The result goes through int, so it never leaves the int range because the float cast
     * saturates. Integers above 16777216 also lose precision in the float step, so "16777217"
     * gives 16777216.
     */
    public long getValueLong() {
        int vInt= (int) (Float.valueOf(value).floatValue());
        long vReLong=Long.valueOf(vInt);
        return vReLong;
    }
    /**
     * Uses the same truncation as getValueStr; Integer.valueOf only boxes the already truncated
     * int.
     */
    public int getValueInt() {
        int vInt= (int) (Float.valueOf(value).floatValue());
        int vReLong=Integer.valueOf(vInt);
        return vReLong;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    /**
     * Bounds are stored as given; nothing in this class checks value against max or min.
     */
    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}

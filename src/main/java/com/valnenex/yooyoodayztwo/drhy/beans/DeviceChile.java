/*
 * Holds the state of one line of a device as mostly string fields, read and written through
 * getters and setters and serializable as a whole with Java serialization. Readings such as
 * energy, power and temperature are kept as strings that start at "0", and status fields start as
 * empty strings. The deviceType string is parsed as an integer to choose a display label.
 * getLineNameAdorn keeps a custom name when one is set, and stores a type-based default when the
 * name is empty. getLineNameAdorn1 always builds that default and never touches the stored name.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

import java.io.Serializable;

public class DeviceChile implements Serializable{
    public long subDomainId;

    public boolean isResetName=false;

    /**
     * Starts as "----", which counts as a custom name, so getLineNameAdorn only generates a
     * type-based default after this is set to null or an empty string.
     */
    private String LineName="----";
    private String physicalDeviceId = "";
    private String deviceId = "";
    private String lineId = "";
    private String deviceType = "";
    private String switchStatus = "";
    /**
     * Numeric readings are carried as strings, so a caller that parses them gets "0" until a
     * setter supplies a real value.
     */
    private String totalEle = "0";
    private String activePower = "0";
    private String switchMode = "";
    private String faultStatus = "";
    private String warningStatus = "";
    private boolean isSelectTotalModel=false;
    private String temperaturesk="0";
    private int index;
    public DeviceChile() {
    }
    /**
     * Sets only these six fields. The name, the two device ids, the fault and warning statuses,
     * the temperature and the current and voltage fields all keep their defaults.
     */
    public DeviceChile(String lineId, String deviceType, String switchStatus, String totalEle, String activePower, String switchMode) {
        this.lineId = lineId;
        this.deviceType = deviceType;
        this.switchStatus = switchStatus;
        this.totalEle = totalEle;
        this.activePower = activePower;
        this.switchMode = switchMode;
    }

    public long getSubDomainId() {
        return subDomainId;
    }

    public void setSubDomainId(long subDomainId) {
        this.subDomainId = subDomainId;
    }

    public String getTemperaturesk() {
        return temperaturesk;
    }

    public void setTemperaturesk(String temperaturesk) {
        this.temperaturesk = temperaturesk;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelectOneKey() {
        return isSelectOneKey;
    }

    public void setSelectOneKey(boolean selectOneKey) {
        isSelectOneKey = selectOneKey;
    }

    private boolean isSelectOneKey=false;

    //主设备类型
    public static final int DEVICE_TYPE_0=0;
    /**
     * These are the codes matched against the parsed deviceType in both label switches. Codes 12
     * and 200 are matched there as literals, and 6 and 7 have no case, so they fall to the
     * new-device default.
     */
    public static final int DEVICE_TYPE_1=1;
    public static final int DEVICE_TYPE_2=2;
    public static final int DEVICE_TYPE_3=3;
    public static final int DEVICE_TYPE_4=4;
    public static final int DEVICE_TYPE_5=5;
    public static final int DEVICE_TYPE_6=6;
    public static final int DEVICE_TYPE_7=7;
    public static final int DEVICE_TYPE_8=8;
    public static final int DEVICE_TYPE_9=9;
    public static final int DEVICE_TYPE_10=10;
    public static final int DEVICE_TYPE_11=11;

    public String getAfterCurrent() {
        return afterCurrent;
    }

    public void setAfterCurrent(String afterCurrent) {
        this.afterCurrent = afterCurrent;
    }

    public String getDeviceTypeABCD() {
        return deviceTypeABCD;
    }

    public void setDeviceTypeABCD(String deviceTypeABCD) {
        this.deviceTypeABCD = deviceTypeABCD;
    }

    public String getEffectiveCurrent() {
        return effectiveCurrent;
    }

    public void setEffectiveCurrent(String effectiveCurrent) {
        this.effectiveCurrent = effectiveCurrent;
    }

    public String getEffectiveVoltage() {
        return effectiveVoltage;
    }

    public void setEffectiveVoltage(String effectiveVoltage) {
        this.effectiveVoltage = effectiveVoltage;
    }

    public String getRatedCurrent() {
        return ratedCurrent;
    }

    public void setRatedCurrent(String ratedCurrent) {
        this.ratedCurrent = ratedCurrent;
    }

    private String afterCurrent="";
    private String deviceTypeABCD="";
    private String effectiveCurrent="";
    private String effectiveVoltage="";
    private String ratedCurrent="";

    public boolean isSelectTotalModel() {
        return isSelectTotalModel;
    }

    public void setSelectTotalModel(boolean selectTotalModel) {
        isSelectTotalModel = selectTotalModel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPhysicalDeviceId() {
        return physicalDeviceId;
    }

    public void setPhysicalDeviceId(String physicalDeviceId) {
        this.physicalDeviceId = physicalDeviceId;
    }

    public String getFaultStatus() {
        return faultStatus;
    }

    public void setFaultStatus(String faultStatus) {
        this.faultStatus = faultStatus;
    }

    public String getWarningStatus() {
        return warningStatus;
    }

    public void setWarningStatus(String warningStatus) {
        this.warningStatus = warningStatus;
    }

    public String getLineName() {
        return LineName;
    }
    /**
     * Returns the name shown for this line. Integer.valueOf throws NumberFormatException when
     * deviceType is not a decimal integer, and that includes its empty default, so deviceType must
     * be set before this is called.
     */
    public String getLineNameAdorn() {
        // A stored name that is not empty is returned unchanged for every known type code. Only
        // unknown codes such as 6 or 7 get a suffix, and it is added to the return value without
        // changing the field. For example, name "Kitchen", lineId "4" and type "7" return
        // "Kitchen(新设备4)7".
        if(LineName!=null&&!LineName.equals("")) {
            switch (Integer.valueOf(deviceType)) {
                case DeviceChile.DEVICE_TYPE_0:
                case DeviceChile.DEVICE_TYPE_1:
                case DeviceChile.DEVICE_TYPE_2:
                case DeviceChile.DEVICE_TYPE_3:
                case DeviceChile.DEVICE_TYPE_4:
                case DeviceChile.DEVICE_TYPE_5:
                    break;
                case DeviceChile.DEVICE_TYPE_8:
                case DeviceChile.DEVICE_TYPE_9:
                case DeviceChile.DEVICE_TYPE_10:
                case DeviceChile.DEVICE_TYPE_11:
                case 12:
                    break;
                case 200:
                    break;
                default:
                    return LineName+"(新设备"+lineId+")"+deviceType;
            }
        }else {
            // With a null or empty name, the default label is written back into LineName. Later
            // calls then see a non-empty name, take the first branch and return that label as it
            // is.
            LineName="";
            switch (Integer.valueOf(deviceType)) {
                // Each case appends lineId to a fixed label for the type, so type "3" with lineId
                // "2" stores and returns "分路2".
                case DeviceChile.DEVICE_TYPE_0:
                    LineName="漏保" + lineId;
                    break;
                case DeviceChile.DEVICE_TYPE_1:
                    LineName="漏电流监测" + lineId;
                    break;
                case DeviceChile.DEVICE_TYPE_2:
                    LineName=LineName+"小1PN" + lineId;
                    break;
                case DeviceChile.DEVICE_TYPE_3:
                    LineName="分路" + lineId;
                    break;
                case DeviceChile.DEVICE_TYPE_4:
                    LineName=LineName+"9mm分路" + lineId;
                    break;
                case DeviceChile.DEVICE_TYPE_5:
                    LineName=LineName+"2P总开" + lineId;
                    break;
                case DeviceChile.DEVICE_TYPE_8:
                    // Type 8 also appends the raw type code after the bracketed lineId, so lineId
                    // "1" gives "地线监测(1)8".
                    LineName=LineName+"地线监测(" + lineId + ")"+deviceType;
                    break;
                case DeviceChile.DEVICE_TYPE_9:
                    LineName=LineName+"直流电" + lineId;
                    break;

                case DeviceChile.DEVICE_TYPE_10:
                    LineName=LineName+"三相3线" + lineId;
                    break;
                case DeviceChile.DEVICE_TYPE_11:
                    LineName=LineName+"三相4线（不带漏电）" + lineId;
                    break;
                case 12:
                    LineName=LineName+"三相4线（带漏电）" + lineId;
                    break;
                case 200:
                    LineName="塑壳" +lineId;
                    break;
                default:
                    // Unknown codes get a label that carries both lineId and the raw type string,
                    // so lineId "2" with type "6" gives "新设备(2)6".
                    LineName="新设备(" + lineId + ")"+deviceType;
                    break;
            }
        }
        return LineName;
    }
    /**
     * Builds the default label in a local variable and never reads or writes LineName. For every
     * type code it yields the same text that the empty-name branch of getLineNameAdorn would
     * store. Like that method, it throws NumberFormatException when deviceType is not an integer.
     */
    public String getLineNameAdorn1() {
       String LineName1 = "";
            switch (Integer.valueOf(deviceType)) {
                case DeviceChile.DEVICE_TYPE_0:
                    LineName1="漏保" + lineId;
                    break;
                case DeviceChile.DEVICE_TYPE_1:
                    LineName1="漏电流监测" + lineId;
                    break;
                case DeviceChile.DEVICE_TYPE_2:
                    LineName1=LineName1+"小1PN" + lineId;
                    break;
                case DeviceChile.DEVICE_TYPE_3:
                    LineName1="分路" + lineId;
                    break;
                case DeviceChile.DEVICE_TYPE_4:
                    LineName1=LineName1+"9mm分路" + lineId;
                    break;
                case DeviceChile.DEVICE_TYPE_5:
                    LineName1=LineName1+"2P总开" + lineId;
                    break;
                case DeviceChile.DEVICE_TYPE_8:
                    LineName1=LineName1+"地线监测(" + lineId + ")"+deviceType;
                    break;
                case DeviceChile.DEVICE_TYPE_9:
                    LineName1=LineName1+"直流电" + lineId;
                    break;

                case DeviceChile.DEVICE_TYPE_10:
                    LineName1=LineName1+"三相3线" + lineId;
                    break;
                case DeviceChile.DEVICE_TYPE_11:
                    LineName1=LineName1+"三相4线（不带漏电）" + lineId;
                    break;
                case 12:
                    LineName1=LineName1+"三相4线（带漏电）" + lineId;
                    break;
                case 200:
                    LineName1=LineName1+"塑壳" +lineId;
                    break;
                default:
                    LineName1="新设备(" + lineId + ")"+deviceType;
                    break;
            }

        return LineName1;
    }
    /**
     * Passing null or "" makes the next getLineNameAdorn call regenerate the type default and
     * store it.
     */
    public void setLineName(String lineName) {
        LineName = lineName;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    /**
     * True only when switchStatus is "1", "3", "5" or "6". The empty default and any other code
     * give false, and a null status set through setSwitchStatus throws NullPointerException.
     */
    public boolean isSwitchStatus() {
        return (switchStatus.equals("1")||switchStatus.equals("3")||switchStatus.equals("5")||switchStatus.equals("6"))?true:false;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    public String getTotalEle() {
        return totalEle;
    }

    public void setTotalEle(String totalEle) {
        this.totalEle = totalEle;
    }

    public String getActivePower() {
        return activePower;
    }

    public void setActivePower(String activePower) {
        this.activePower = activePower;
    }

    public String getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(String switchMode) {
        this.switchMode = switchMode;
    }
}

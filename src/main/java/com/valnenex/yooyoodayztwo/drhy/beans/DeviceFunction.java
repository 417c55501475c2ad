/*
 * Holds one device's protection and warning settings, mostly as numeric text, and turns them into
 * lists of editable parameter items and on/off switch items. getSetParaItem picks a builder by the
 * BoxDevice sub-domain (the SK layout) or by the device-type text. Each builder reads current
 * values through the getters and derives each warning item's numbers from its limit. Edited items
 * come back through setValues, which writes each value into the field chosen by its PARA_TYPE
 * code. On/off settings live in character strings that getCanMakeSelect* read from the right and
 * getFaultOrWarn* rewrite, and remaining-energy values are kept in raw units of 3200 per displayed
 * kW·h, converted both ways by the getShowEle helpers.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

import android.util.Log;

import androidx.annotation.NonNull;

import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置项（参数）
 */

public class DeviceFunction implements Serializable {
    /**
     * Numeric codes naming each settable parameter. setValues switches on them, and the item
     * builders pass them as each item's type, so the two places must stay in step. The codes must
     * also stay distinct, because a duplicate case label in setValues would not compile.
     * PARA_TYPE_A, code 0, is declared further down next to the label strings.
     */
    public static final int PARA_TYPE_V_big = 1;//电压
    public static final int PARA_TYPE_V_small = 2;
    public static final int PARA_TYPE_W = 3;//功率
    public static final int PARA_TYPE_KWH = 4;//电量
    public static final int PARA_TYPE_T_big = 5;//温度
    public static final int PARA_TYPE_T_small = 6;
    public static final int PARA_TYPE_s_action = 7;//时间
    public static final int PARA_TYPE_s_restore = 8;
    /**
     * Codes 9 to 11 belong to header and switch items, and setValues has no case for them, so an
     * item carrying one of these codes changes nothing when passed back.
     */
    public static final int PARA_TYPE_warning = 9;//警报
    public static final int PARA_TYPE_protect = 10;//保护
    public static final int PARA_TYPE_loadtype = 11;//负荷形式
    /**
     * Codes 12 to 24 address the warning values and the auto-reclose text. Codes 21 and 22, like
     * code 4, are converted into raw energy units (×3200) by setValues rather than copied.
     */
    public static final int PARA_TYPE_warn_undervoltage_recovery = 12;
    public static final int PARA_TYPE_warn_current = 13;
    public static final int PARA_TYPE_warn_overVoltage = 14;
    public static final int PARA_TYPE_warn_underVoltage = 15;
    public static final int PARA_TYPE_warn_lossVoltage = 16;
    public static final int PARA_TYPE_lim_lossVoltage = 17;
    public static final int PARA_TYPE_warn_leakageEle = 18;
    public static final int PARA_TYPE_lim_leakageEle = 19;
    public static final int PARA_TYPE_warn_limitedPower = 20;
    public static final int PARA_TYPE_warn_remainEle = 21;
    public static final int PARA_TYPE_lim_remainEle = 22;
    public static final int PARA_TYPE_warn_overTem = 23;
    public static final int PARA_TYPE_warn_underTem = 24;
    /**
     * Codes 25 to 42 address the string-valued SK thresholds and delays, plus the whole isFunction
     * switch string at 42. setValues fills all of them from getValueStr without conversion.
     */
    public static final int PARA_TYPE_SK_overVoltage = 25;//过压保护值
    public static final int PARA_TYPE_SK_overVoltageTime = 26;//过压延时
    public static final int PARA_TYPE_SK_underVoltage = 27;//缺压保护值
    public static final int PARA_TYPE_SK_underVoltageTime = 28;//缺压延时
    public static final int PARA_TYPE_SK_overLoad = 29;//过载
    public static final int PARA_TYPE_SK_overLoadTime = 30;//过载延时
    public static final int PARA_TYPE_SK_shortCircuit = 31;//短路短延
    public static final int PARA_TYPE_SK_shortCircuitTime = 32;//短路延时
    public static final int PARA_TYPE_SK_instantTime = 33;//短路瞬时
    public static final int PARA_TYPE_SK_reClosingTime = 34;//重合闸
    public static final int PARA_TYPE_SK_leakageELe = 35;//漏电漏电保护值
    public static final int PARA_TYPE_SK_leakageTime = 36;//漏电延时
    public static final int PARA_TYPE_SK_phaseVoltage = 37;//缺相保护值
    public static final int PARA_TYPE_SK_phaseTime = 38;//缺相延时
    public static final int PARA_TYPE_SK_lossVoltage = 39;//失压保护值
    public static final int PARA_TYPE_SK_lossVoltageTime = 40;//失压延时
    public static final int PARA_TYPE_SK_leakageLockTimes = 41;//漏电自动锁定时间
    public static final int PARA_TYPE_SK_isFunction = 42;//控制位
    /**
     * Codes 43 to 60 address the long-valued SK switches. setValues reads these through
     * getValueLong, and setValues(String,int) reaches the same fields by display name instead.
     */
    public static final int PARA_TYPE_SK_overVol = 43;
    public static final int PARA_TYPE_SK_underVol = 44;
    public static final int PARA_TYPE_SK_lossPhase = 45;
    public static final int PARA_TYPE_SK_powerFail = 46;
    public static final int PARA_TYPE_SK_lossZreo = 47;
    public static final int PARA_TYPE_SK_eleLeakage = 48;
    public static final int PARA_TYPE_SK_leakageMutation = 49;
    public static final int PARA_TYPE_SK_overPower = 50;
    public static final int PARA_TYPE_SK_shortCircuitPro = 51;
    public static final int PARA_TYPE_SK_instantTimePro = 52;
    public static final int PARA_TYPE_SK_volUnbalance = 53;
    public static final int PARA_TYPE_SK_iUnbalance = 54;
    public static final int PARA_TYPE_SK_isControl = 55;
    public static final int PARA_TYPE_SK_workMode = 56;
    public static final int PARA_TYPE_SK_gearReturn = 57;
    public static final int PARA_TYPE_SK_alarmIsControl = 58;
    public static final int PARA_TYPE_SK_autoIsControl = 59;
    public static final int PARA_TYPE_SK_autoLeakage = 60;

    /**
     * Public as well as wrapped by accessors, and copied by clone. The SK layout decision in
     * getSetParaItem looks at the BoxDevice's sub-domain, not at this field.
     */
    public long subDomainId;


    /**
     * Identity fields default to empty text. The numeric strings below default to "0", so the
     * truncating getters and the Integer.valueOf calls in the builders can parse a freshly created
     * object without throwing.
     */
    private String userId = "";//用户ID
    private String deviceId = "";//设备ID
    private String gateWayMacAddr = "";//网关的MAC地址
    private String deviceType = "";//设备类型
    private String lineId = "";//loop/ctrl_line id
    /**
     * currentLim, underVoltage, powerLim, eleLim and overVoltage are read back through getters
     * that drop any fraction, so these five may hold decimal text such as "220.5". Every other
     * string here is returned exactly as stored.
     */
    private String currentLim = "0";//限定电流值
    private String underVoltage = "0";//欠压保护值
    private String powerLim = "0";//限定功率保护值
    /**
     * Stored in raw units of 3200 per kW·h. setValues multiplies the entered figure by 3200, and
     * the builders divide by 3200 again for display.
     */
    private String eleLim = "0";//剩余电量保护值
    private String overVoltage = "0";//过压保护值
    private String overTem = "0";//超温保护值
    private String underTem = "0";//低温保护值
    private String voltageRecTime = "0";//欠压恢复时间
    /**
     * Character switch strings read from the rightmost character. Position i of warnFun pairs with
     * nameWarn[i], and position i of faultFun pairs with nameFault[i].
     */
    private String warnFun = "0";//警告功能
    private String faultFun = "0";//故障功能
    /**
     * One character per nameLoad entry. getLoad creates an item for each character, so this text
     * may hold at most two characters.
     */
    private String loadFun = "0";//负荷形式
    private String voltageActTime = "0";//欠压动作时间
    /**
     * The fault-lock switch reads as on only when this equals the exact text "65535". Any other
     * text, "65535.0" included, reads as off.
     */
    private String faultsLock = "0";//故障锁定
    /**
     * Builders 0 to 5 pass this straight to Integer.valueOf for the current-limit item, so it must
     * be whole-number text. For example, "16.0" would throw NumberFormatException.
     */
    private String ratedCurrent = "0";//额定电流范围
    /**
     * SK-layout thresholds and delays. getSetParaItem_SK copies them into items with
     * String.valueOf, and setValues writes them back under codes 25 to 41.
     */
    private String lossVoltageSK = "0";
    private String lossVoltageTime = "0";
    private String overVoltageSK = "0";
    private String overVoltageTime = "0";
    private String underVoltageSK = "0";
    private String underVoltageTime = "0";
    private String phaseVoltage = "0";
    private String phaseTime = "0";
    private String reClosingTime = "0";
    private String leakageEleSK = "0";
    private String leakageTime = "0";
    private String leakageLockTimes = "0";
    private String overLoad = "0";
    private String overLoadTime = "0";
    private String shortCircuit = "0";
    private String shortCircuitTime = "0";
    private String instantTime = "0";
    /**
     * A 32-character switch string for the SK layout, read from the right by getCanMakeSelectSk.
     * In this all-zero default, every SK switch reads as off except position 16, which that method
     * inverts and so reads as on.
     */
    private String isFunction = "00000000000000000000000000000000";

    /**
     * Auto-reclose switch text. setValues writes it under code 12, and setVoltage sets it
     * directly.
     */
    private String isVoltage = "0";//是否过欠压自动合闸
    private String currentWarn = "0";//限定电流预警值
    private String overVoltageWarn = "0";//过压预警值
    private String underVoltageWarn = "0";//欠压预警值
    private String lossVoltageWarn = "0";//失压预警值
    private String lossVoltage = "0";//失压保护值
    private String leakageEleWarn = "0";//漏电流预警值
    private String leakageEle = "0";//漏电流保护值
    private String limitedPowerWarn = "0";//限定功率预警值
    private String remainEleWarn = "0";//剩余电量预警值
    private String remainEle = "0";//剩余电量保护值
    private String overTemWarn = "0";//超温预警值
    private String underTemWarnInt = "0";//低温预警值
    /**
     * Long-valued SK switches, one per nameFaultSK entry and in the same order. Either setValues
     * overload writes them, and toString leaves them out.
     */
    private long overVol;
    private long underVol;
    private long lossPhase;
    private long powerFail;
    private long lossZreo;
    private long eleLeakage;
    private long leakageMutation;
    private long overPower;
    private long shortCircuitPro;
    private long instantTimePro;
    private long volUnbalance;
    private long iUnbalance;
    private long isControl;
    private long workMode;
    private long gearReturn;
    private long alarmIsControl;
    private long autoIsControl;
    private long autoLeakage;



    public long getSubDomainId() {
        return subDomainId;
    }

    public void setSubDomainId(long subDomainId) {
        this.subDomainId = subDomainId;
    }

    public String getLeakageEleSK() {
        return leakageEleSK;
    }

    public void setLeakageEleSK(String leakageEleSK) {
        this.leakageEleSK = leakageEleSK;
    }

    public String getLossVoltageSK() {
        return lossVoltageSK;
    }

    public void setLossVoltageSK(String lossVoltageSK) {
        this.lossVoltageSK = lossVoltageSK;
    }

    public String getLossVoltageTime() {
        return lossVoltageTime;
    }

    public void setLossVoltageTime(String lossVoltageTime) {
        this.lossVoltageTime = lossVoltageTime;
    }

    public String getOverVoltageSK() {
        return overVoltageSK;
    }

    public void setOverVoltageSK(String overVoltageSK) {
        this.overVoltageSK = overVoltageSK;
    }

    public String getOverVoltageTime() {
        return overVoltageTime;
    }

    public void setOverVoltageTime(String overVoltageTime) {
        this.overVoltageTime = overVoltageTime;
    }

    public String getUnderVoltageSK() {
        return underVoltageSK;
    }

    public void setUnderVoltageSK(String underVoltageSK) {
        this.underVoltageSK = underVoltageSK;
    }

    public String getUnderVoltageTime() {
        return underVoltageTime;
    }

    public void setUnderVoltageTime(String underVoltageTime) {
        this.underVoltageTime = underVoltageTime;
    }

    public String getPhaseVoltage() {
        return phaseVoltage;
    }

    public void setPhaseVoltage(String phaseVoltage) {
        this.phaseVoltage = phaseVoltage;
    }

    public String getPhaseTime() {
        return phaseTime;
    }

    public void setPhaseTime(String phaseTime) {
        this.phaseTime = phaseTime;
    }

    public String getReClosingTime() {
        return reClosingTime;
    }

    public void setReClosingTime(String reClosingTime) {
        this.reClosingTime = reClosingTime;
    }

    public String getLeakageTime() {
        return leakageTime;
    }

    public void setLeakageTime(String leakageTime) {
        this.leakageTime = leakageTime;
    }

    public String getLeakageLockTimes() {
        return leakageLockTimes;
    }

    public void setLeakageLockTimes(String leakageLockTimes) {
        this.leakageLockTimes = leakageLockTimes;
    }

    public String getOverLoad() {
        return overLoad;
    }

    public void setOverLoad(String overLoad) {
        this.overLoad = overLoad;
    }

    public String getOverLoadTime() {
        return overLoadTime;
    }

    public void setOverLoadTime(String overLoadTime) {
        this.overLoadTime = overLoadTime;
    }

    public String getShortCircuit() {
        return shortCircuit;
    }

    public void setShortCircuit(String shortCircuit) {
        this.shortCircuit = shortCircuit;
    }


    public String getShortCircuitTime() {
        return shortCircuitTime;
    }

    public void setShortCircuitTime(String shortCircuitTime) {
        this.shortCircuitTime = shortCircuitTime;
    }

    public String getInstantTime() {
        return instantTime;
    }

    public void setInstantTime(String instantTime) {
        this.instantTime = instantTime;
    }

    /**
     * Returned as stored. The SK builder hands it to one string item, and getCanMakesFaultSK reads
     * its positions from the right.
     */
    public String getIsFunction() {
        return isFunction;
    }

    public void setIsFunction(String isFunction) {
        this.isFunction = isFunction;
    }

    /**
     * Joins the identity fields and the non-SK threshold strings, each in braces, for logging. The
     * SK strings, isFunction, ratedCurrent, loadFun, faultsLock and the long switches do not
     * appear. Raw fields are used rather than getters, so decimals are kept and eleLim shows raw
     * units.
     */
    @NonNull
    @Override
    public String toString() {
        return "DeviceFunction=" +
                "{userId:" + userId + "}" +
                ",{deviceId:" + deviceId + "}" +
                ",{gateWayMacAddr:" + gateWayMacAddr + "}" +
                ",{deviceType:" + deviceType + "}" +
                ",{lineId:" + lineId + "}" +
                ",{currentLim:" + currentLim + "}" +
                ",{underVoltage:" + underVoltage + "}" +
                ",{powerLim:" + powerLim + "}" +
                ",{eleLim:" + eleLim + "}" +
                ",{overVoltage:" + overVoltage + "}" +
                ",{overTem:" + overTem + "}" +
                ",{underTem:" + underTem + "}" +
                ",{voltageRecTime:" + voltageRecTime + "}" +
                ",{warnFun:" + warnFun + "}" +
                ",{faultFun:" + faultFun + "}" +
                ",{voltageActTime:" + voltageActTime + "}" +
                ",{isVoltage:" + isVoltage + "}" +
                ",{currentWarn:" + currentWarn + "}" +
                ",{overVoltageWarn:" + overVoltageWarn + "}" +
                ",{underVoltageWarn:" + underVoltageWarn + "}" +
                ",{lossVoltageWarn:" + lossVoltageWarn + "}" +
                ",{lossVoltage:" + lossVoltage + "}" +
                ",{leakageEleWarn:" + leakageEleWarn + "}" +
                ",{leakageEle:" + leakageEle + "}" +
                ",{limitedPowerWarn:" + limitedPowerWarn + "}" +
                ",{remainEleWarn:" + remainEleWarn + "}" +
                ",{remainEle:" + remainEle + "}" +
                ",{overTemWarn:" + overTemWarn + "}" +
                ",{remainEleWarn:" + remainEleWarn + "}" +
                ",{underTemWarnInt:" + underTemWarnInt + "}";
    }

    public long getOverVol() {
        return overVol;
    }

    public void setOverVol(long overVol) {
        this.overVol = overVol;
    }

    public long getUnderVol() {
        return underVol;
    }

    public void setUnderVol(long underVol) {
        this.underVol = underVol;
    }

    public long getLossPhase() {
        return lossPhase;
    }

    public void setLossPhase(long lossPhase) {
        this.lossPhase = lossPhase;
    }

    public long getPowerFail() {
        return powerFail;
    }

    public void setPowerFail(long powerFail) {
        this.powerFail = powerFail;
    }

    public long getLossZreo() {
        return lossZreo;
    }

    public void setLossZreo(long lossZreo) {
        this.lossZreo = lossZreo;
    }

    public long getEleLeakage() {
        return eleLeakage;
    }

    public void setEleLeakage(long eleLeakage) {
        this.eleLeakage = eleLeakage;
    }

    public long getLeakageMutation() {
        return leakageMutation;
    }

    public void setLeakageMutation(long leakageMutation) {
        this.leakageMutation = leakageMutation;
    }

    public long getOverPower() {
        return overPower;
    }

    public void setOverPower(long overPower) {
        this.overPower = overPower;
    }

    public long getShortCircuitPro() {
        return shortCircuitPro;
    }

    public void setShortCircuitPro(long shortCircuitPro) {
        this.shortCircuitPro = shortCircuitPro;
    }

    public long getInstantTimePro() {
        return instantTimePro;
    }

    public void setInstantTimePro(long instantTimePro) {
        this.instantTimePro = instantTimePro;
    }

    public long getVolUnbalance() {
        return volUnbalance;
    }

    public void setVolUnbalance(long volUnbalance) {
        this.volUnbalance = volUnbalance;
    }

    public long getiUnbalance() {
        return iUnbalance;
    }

    public void setiUnbalance(long iUnbalance) {
        this.iUnbalance = iUnbalance;
    }

    public long getIsControl() {
        return isControl;
    }

    public void setIsControl(long isControl) {
        this.isControl = isControl;
    }

    public long getWorkMode() {
        return workMode;
    }

    public void setWorkMode(long workMode) {
        this.workMode = workMode;
    }

    public long getGearReturn() {
        return gearReturn;
    }

    public void setGearReturn(long gearReturn) {
        this.gearReturn = gearReturn;
    }

    public long getAlarmIsControl() {
        return alarmIsControl;
    }

    public void setAlarmIsControl(long alarmIsControl) {
        this.alarmIsControl = alarmIsControl;
    }

    public long getAutoIsControl() {
        return autoIsControl;
    }

    public void setAutoIsControl(long autoIsControl) {
        this.autoIsControl = autoIsControl;
    }

    public long getAutoLeakage() {
        return autoLeakage;
    }

    public void setAutoLeakage(long autoLeakage) {
        this.autoLeakage = autoLeakage;
    }

    public String getLoadFun() {
        return loadFun;
    }

    public void setLoadFun(String loadFun) {
        this.loadFun = loadFun;
    }

    public String getFaultsLock() {
        return faultsLock;
    }

    public void setFaultsLock(String faultsLock) {
        this.faultsLock = faultsLock;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getGateWayMacAddr() {
        return gateWayMacAddr;
    }

    public void setGateWayMacAddr(String gateWayMacAddr) {
        this.gateWayMacAddr = gateWayMacAddr;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    /**
     * Parses the text as a float and casts to int, which drops the fraction toward zero: "12.7"
     * gives "12" and "-3.9" gives "-3". The builders feed the result to Integer.valueOf, which
     * would reject "12.7". Empty or non-numeric text throws NumberFormatException, and null throws
     * NullPointerException.
     */
    public String getCurrentLim() {
        int value = (int) Float.valueOf(currentLim).floatValue();
        return String.valueOf(value);
    }

    public void setCurrentLim(String currentLim) {
        this.currentLim = currentLim;
    }

    /**
     * Same truncation as getCurrentLim. For example, "185.9" gives "185", which the builders raise
     * by 5 to 190 for the lower number of the under-voltage warning item.
     */
    public String getUnderVoltage() {
        int value = (int) Float.valueOf(underVoltage).floatValue();
        return String.valueOf(value);
    }

    public void setUnderVoltage(String underVoltage) {
        this.underVoltage = underVoltage;
    }

    /**
     * Truncated the same way. The builders take 85 percent of the result for the power-warning
     * item, so "8800.9" gives 8800 and then 7480.
     */
    public String getPowerLim() {
        int value = (int) Float.valueOf(powerLim).floatValue();
        return String.valueOf(value);
    }

    public void setPowerLim(String powerLim) {
        this.powerLim = powerLim;
    }

    /**
     * Truncates the raw unit count, which stays in raw units (3200 per kW·h) until getShowEle3125
     * or getShowEle31251 converts it for display.
     */
    public String getEleLim() {
        int value = (int) Float.valueOf(eleLim).floatValue();
        return String.valueOf(value);
    }

    public void setEleLim(String eleLim) {
        this.eleLim = eleLim;
    }

    /**
     * Truncated the same way. Builders 0 to 5 subtract 5 from it for the over-voltage warning
     * item, and the SK builder uses it for the short-circuit item.
     */
    public String getOverVoltage() {
        int value = (int) Float.valueOf(overVoltage).floatValue();
        return String.valueOf(value);
    }

    public void setOverVoltage(String overVoltage) {
        this.overVoltage = overVoltage;
    }

    /**
     * Unlike the five getters above, this returns the text unchanged. The builders call
     * Integer.valueOf on it for the over-temperature warning, so the text needs to be a whole
     * number.
     */
    public String getOverTem() {
        return overTem;
    }

    public void setOverTem(String overTem) {
        this.overTem = overTem;
    }

    /**
     * Returned unchanged. Builders 0 to 5 take 85 percent of it through Integer.valueOf, so the
     * text must be a whole number, possibly negative.
     */
    public String getUnderTem() {
        return underTem;
    }

    public void setUnderTem(String underTem) {
        this.underTem = underTem;
    }

    public String getVoltageRecTime() {
        return voltageRecTime;
    }

    public void setVoltageRecTime(String voltageRecTime) {
        this.voltageRecTime = voltageRecTime;
    }

    public String getWarnFun() {
        return warnFun;
    }

    public void setWarnFun(String warnFun) {
        this.warnFun = warnFun;
    }

    public String getFaultFun() {
        return faultFun;
    }

    public void setFaultFun(String faultFun) {
        this.faultFun = faultFun;
    }

    public String getVoltageActTime() {
        return voltageActTime;
    }

    public void setVoltageActTime(String voltageActTime) {
        this.voltageActTime = voltageActTime;
    }

    /**
     * Returns the text, not a boolean. getV treats only exactly "1" as on.
     */
    public String isVoltage() {
        return isVoltage;
    }

    public void setVoltage(String voltage) {
        isVoltage = voltage;
    }

    public String getCurrentWarn() {
        return currentWarn;
    }

    public void setCurrentWarn(String currentWarn) {
        this.currentWarn = currentWarn;
    }

    public String getOverVoltageWarn() {
        return overVoltageWarn;
    }

    public void setOverVoltageWarn(String overVoltageWarn) {
        this.overVoltageWarn = overVoltageWarn;
    }

    public String getUnderVoltageWarn() {
        return underVoltageWarn;
    }

    public void setUnderVoltageWarn(String underVoltageWarn) {
        this.underVoltageWarn = underVoltageWarn;
    }

    public String getLossVoltageWarn() {
        return lossVoltageWarn;
    }

    public void setLossVoltageWarn(String lossVoltageWarn) {
        this.lossVoltageWarn = lossVoltageWarn;
    }

    /**
     * Returned unchanged. Builders 0 to 5 add 5 to it through Integer.valueOf, so the text needs
     * to be a whole number.
     */
    public String getLossVoltage() {
        return lossVoltage;
    }

    public void setLossVoltage(String lossVoltage) {
        this.lossVoltage = lossVoltage;
    }

    public String getLeakageEleWarn() {
        return leakageEleWarn;
    }

    public void setLeakageEleWarn(String leakageEleWarn) {
        this.leakageEleWarn = leakageEleWarn;
    }

    /**
     * Returned unchanged. getSetParaItem_1 takes 85 percent of it for the leakage warning: 30
     * gives 25, and 300 gives 255.
     */
    public String getLeakageEle() {
        return leakageEle;
    }

    public void setLeakageEle(String leakageEle) {
        this.leakageEle = leakageEle;
    }

    public String getLimitedPowerWarn() {
        return limitedPowerWarn;
    }

    public void setLimitedPowerWarn(String limitedPowerWarn) {
        this.limitedPowerWarn = limitedPowerWarn;
    }

    /**
     * Holds raw units like eleLim, because setValues multiplies the entered value by 3200. The
     * builders show it as whole kW·h: "48000" becomes "15.00" and then 15.
     */
    public String getRemainEleWarn() {
        return remainEleWarn;
    }

    public void setRemainEleWarn(String remainEleWarn) {
        this.remainEleWarn = remainEleWarn;
    }

    public String getRemainEle() {
        return remainEle;
    }

    public void setRemainEle(String remainEle) {
        this.remainEle = remainEle;
    }

    public String getOverTemWarn() {
        return overTemWarn;
    }

    public void setOverTemWarn(String overTemWarn) {
        this.overTemWarn = overTemWarn;
    }

    public String getUnderTemWarnInt() {
        return underTemWarnInt;
    }

    public void setUnderTemWarnInt(String underTemWarnInt) {
        this.underTemWarnInt = underTemWarnInt;
    }


    public String getRatedCurrent() {
        return ratedCurrent;
    }

    public void setRatedCurrent(String ratedCurrent) {
        this.ratedCurrent = ratedCurrent;
    }

    /**
     * Routes one edited item into the field named by its type code. String codes copy getValueStr
     * unchanged, except the three energy codes (4, 21, 22), which go through getShowEle3200 and
     * are stored as the entered kW·h times 3200. Codes 43 to 60 copy getValueLong. Codes without a
     * case leave the object unchanged.
     */
    public void setValues(DevChildSetParaItem mParaItem) {
        switch (mParaItem.getParaType()) {
            case PARA_TYPE_A:
                currentLim = mParaItem.getValueStr();
                break;
            case PARA_TYPE_V_big:
                overVoltage = mParaItem.getValueStr();
                break;
            case PARA_TYPE_V_small:
                underVoltage = mParaItem.getValueStr();
                break;
            case PARA_TYPE_W:
                powerLim = mParaItem.getValueStr();
                break;
            case PARA_TYPE_KWH:
                // Entered "10" becomes "32000". getShowEle3200 uses Long.valueOf, so the item's
                // text must be a whole number, and "10.5" throws NumberFormatException.
                eleLim = getShowEle3200(mParaItem.getValueStr());
                break;
            case PARA_TYPE_T_big:
                overTem = mParaItem.getValueStr();
                break;
            case PARA_TYPE_T_small:
                underTem = mParaItem.getValueStr();
                break;
            case PARA_TYPE_s_action:
                voltageActTime = mParaItem.getValueStr();
                break;
            case PARA_TYPE_s_restore:
                voltageRecTime = mParaItem.getValueStr();
                break;
            case PARA_TYPE_warn_current:
                currentWarn = mParaItem.getValueStr();
                break;
            case PARA_TYPE_warn_overVoltage:
                overVoltageWarn = mParaItem.getValueStr();
                break;
            case PARA_TYPE_warn_underVoltage:
                underVoltageWarn = mParaItem.getValueStr();
                break;
            case PARA_TYPE_warn_lossVoltage:
                lossVoltageWarn = mParaItem.getValueStr();
                break;
            case PARA_TYPE_lim_lossVoltage:
                lossVoltage = mParaItem.getValueStr();
                break;
            case PARA_TYPE_warn_leakageEle:
                leakageEleWarn = mParaItem.getValueStr();
                break;
            case PARA_TYPE_lim_leakageEle:
                leakageEle = mParaItem.getValueStr();
                break;
            case PARA_TYPE_warn_limitedPower:
                limitedPowerWarn = mParaItem.getValueStr();
                break;
            case PARA_TYPE_warn_remainEle:
                // Same ×3200 conversion, so a builder showing this value through getShowEle3125
                // gets the entered figure back: "15" becomes "48000", which displays as "15.00".
                remainEleWarn = getShowEle3200(mParaItem.getValueStr());
                break;
            case PARA_TYPE_lim_remainEle:
                remainEle = getShowEle3200(mParaItem.getValueStr());
                break;
            case PARA_TYPE_warn_overTem:
                overTemWarn = mParaItem.getValueStr();
                break;
            case PARA_TYPE_warn_underTem:
                underTemWarnInt = mParaItem.getValueStr();
                break;
            case PARA_TYPE_warn_undervoltage_recovery:
                // Code 12 writes the auto-reclose text that getV compares with "1".
                isVoltage = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_overVoltage:
                overVoltageSK = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_overVoltageTime:
                overVoltageTime = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_underVoltage:
                underVoltageSK = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_underVoltageTime:
                underVoltageTime = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_overLoad:
                overLoad = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_overLoadTime:
                overLoadTime = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_shortCircuit:
                shortCircuit = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_shortCircuitTime:
                shortCircuitTime = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_instantTime:
                instantTime = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_reClosingTime:
                reClosingTime = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_leakageELe:
                leakageEleSK = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_leakageTime:
                leakageTime = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_phaseVoltage:
                phaseVoltage = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_phaseTime:
                phaseTime = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_lossVoltage:
                lossVoltageSK = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_lossVoltageTime:
                lossVoltageTime = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_leakageLockTimes:
                leakageLockTimes = mParaItem.getValueStr();
                break;
            case PARA_TYPE_SK_isFunction:
                // Replaces the whole 32-character SK switch string with the item's text.
                // getFaultOrWarnSk produces such a string with one position changed.
                isFunction = mParaItem.getValueStr();
                break;



            // The long switches take getValueLong. setValues(String,int) reaches the same 18
            // fields by display name.
            case PARA_TYPE_SK_overVol:
                overVol = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_underVol:
                underVol = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_lossPhase:
                lossPhase = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_powerFail:
                powerFail = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_lossZreo:
                lossZreo = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_eleLeakage:
                eleLeakage = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_leakageMutation:
                leakageMutation = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_overPower:
                overPower = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_shortCircuitPro:
                shortCircuitPro = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_instantTimePro:
                instantTimePro = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_volUnbalance:
                volUnbalance = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_iUnbalance:
                iUnbalance = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_isControl:
                isControl = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_workMode:
                workMode = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_gearReturn:
                gearReturn = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_alarmIsControl:
                alarmIsControl = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_autoIsControl:
                autoIsControl = mParaItem.getValueLong();
                break;
            case PARA_TYPE_SK_autoLeakage:
                autoLeakage = mParaItem.getValueLong();
                break;
        }
    }

    /**
     * Sets one long switch by its display name. The labels match nameFaultSK and the SK block of
     * P_ constants, so nameFaultSK[i] reaches the i-th long switch field. The int widens to long.
     * An unknown name changes nothing, and a null name throws NullPointerException because a
     * switch on a String calls hashCode on it.
     */
    public void setValues(String setName,int value) {
        switch (setName){
            case "过压保护":
                overVol = value;
                break;
            case "欠压保护":
                underVol = value;
                break;
            case "缺相保护":
                lossPhase = value;
                break;
            case "断电保护":
                powerFail = value;
                break;
            case "缺零保护":
                lossZreo = value;
                break;
            case "漏电保护":
                eleLeakage = value;
                break;
            case "漏电突变保护":
                leakageMutation = value;
                break;
            case "过载保护":
                overPower = value;
                break;
            case "短路保护":
                shortCircuitPro = value;
                break;
            case "瞬时保护":
                instantTimePro = value;
                break;
            case "电压不平衡保护":
                volUnbalance = value;
                break;
            case "电流不平衡保护":
                iUnbalance = value;
                break;
            case "远控允许":
                isControl = value;
                break;
            case "工作模式":
                workMode = value;
                break;
            case "档位返回":
                gearReturn = value;
                break;
            case "报警允许":
                alarmIsControl = value;
                break;
            case "自动重合允许":
                autoIsControl = value;
                break;
            case "漏电重合":
                autoLeakage = value;
                break;
        }
    }

    /**
     * Chooses a builder for the device. A null object or a null device type yields the empty list.
     * A BoxDevice in the SK sub-domain gets the SK layout whatever the device type. Otherwise the
     * device-type text selects builder 0–5, 8 or 9, and any other text, such as "6" or "7", falls
     * back to builder 0.
     */
    public static List<DevChildSetParaItem> getSetParaItem(DeviceFunction mDeviceFunction, BoxDevice mBoxDevice) {
        List<DevChildSetParaItem> mParaItems = new ArrayList<>();
        // Logs the device type at error level under tag "UDS" before the null checks, printing
        // "null" when the object or its type is missing.
        Log.e("UDS", (mDeviceFunction != null ? mDeviceFunction.getDeviceType() : null) + "");
        if (mDeviceFunction != null && mDeviceFunction.getDeviceType() != null) {
            //子域6973的设备使用SK设置项
            if (mBoxDevice != null && mBoxDevice.getSubDomainId() == 6973) {
                // Returns early, so the SK list bypasses the device-type switch. A null mBoxDevice
                // skips this branch.
                return getSetParaItem_SK(mDeviceFunction);
            }
            switch (mDeviceFunction.getDeviceType()) {
                case "0":
                    mParaItems = getSetParaItem_0(mDeviceFunction);
                    break;
                case "1":
                    mParaItems = getSetParaItem_1(mDeviceFunction);
                    break;
                case "2":
                    mParaItems = getSetParaItem_2(mDeviceFunction);
                    break;
                case "3":
                    mParaItems = getSetParaItem_3(mDeviceFunction);
                    break;
                case "4":
                    mParaItems = getSetParaItem_4(mDeviceFunction);
                    break;
                case "5":
                    mParaItems = getSetParaItem_5(mDeviceFunction);
                    break;
                case "8":
                    mParaItems = getSetParaItem_8(mDeviceFunction);
                    break;
                case "9":
                    mParaItems = getSetParaItem_9(mDeviceFunction);
                    break;
                default:
                    mParaItems = getSetParaItem_0(mDeviceFunction);
                    break;
            }
        }
        // When the guard above fails, the initial empty list is what comes back.
        return mParaItems;
    }

    /**
     * 警报预设值
     */
    public static int value85(int set) {
        // Takes 85 percent and truncates toward zero through the int cast. For example, 100 gives
        // 85, 40 gives 34, 1 gives 0, and -40 gives -34. For negative input, the result therefore
        // lies closer to zero than the input.
        int getvalue;
        getvalue = (int) (set * 0.85);
        if (getvalue == 0)
            return 0;
        return getvalue;
    }

    /**
     * Returns the larger of 85 percent of set and the floor mix. With mix 1, currentLim 1 gives
     * value85 0, which is raised to 1, while currentLim 40 gives 34. With mix -40, set -20 gives
     * -17.
     */
    public static int value85Max(int set, int mix) {
        if (value85(set) < mix)
            return mix;
        return value85(set);
    }

    /**
     * Returns the smaller of 85 percent of set and mix. For example, set 100 with mix 90 gives 85,
     * while set 200 with mix 90 gives 90.
     */
    public static int value85Min(int set, int mix) {
        if (value85(set) < mix)
            return value85(set);
        return mix;
    }

    //报警最大预设值
    public static int value125Max(int getvalue) {
        // Multiplies by 1.25 and truncates through Double.intValue: 100 gives 125, and 7 gives 8
        // (from 8.75).
        double value125 = getvalue * 1.25;
        return Double.valueOf(value125).intValue();
    }

    /**
     * Code 0 for the current limit, declared apart from codes 1 to 60. As a compile-time constant
     * it can still label a case in setValues above.
     */
    public static final int PARA_TYPE_A = 0;//电流
    /**
     * Display labels for the non-SK items. getSetParaItem_0 uses P_lim_action and P_lim_restore,
     * while the other builders write the same texts as literals, so a wording change has to be
     * made in both places.
     */
    public static final String P_lim_electricity = "限定电流值";
    public static final String P_lim_Under_voltage = "欠压保护值";
    public static final String P_lim_action = "过欠压动作时间";
    public static final String P__lim_Overpressure = "过压保护值";
    public static final String P_lim_overheat = "超温保护值";
    public static final String P_lim_low_temperature = "低温保护值";
    public static final String P_lim_restore = "过欠压恢复时间";
    public static final String P_lim_warning = "故障预警设置";
    public static final String P_lim_protect = "故障保护设置";
    public static final String P_lim_electric_q = "剩余电量保护值";
    public static final String P_lim_power = "限定功率保护值";
    public static final String P_lim_load = "负荷禁用设置";
    public static final String P_warn_current = "限定电流预警值";
    public static final String P_warn_underVoltage = "欠压预警值";
    public static final String P_warn_overVoltage = "过压预警值";
    public static final String P_warn_overTem = "超温预警值";
    public static final String P_warn_underTem = "低温预警值";
    public static final String P_warn_undervoltage_recovery = "过欠压自动合闸";
    public static final String P_warn_lossVoltage = "失压预警值";
    public static final String P_warn_leakageEle = "漏电流预警值";
    public static final String P_lim_lossVoltage = "失压保护值";
    public static final String P_lim_leakageEle = "漏电流保护值";
    public static final String P_warn_remainEle = "剩余电量预警值";
    public static final String P_warn_limitedPower = "限定功率预警值";
    public static final String P_lim_remainEle = "剩余电量保护值";

    /**
     * Labels of the SK switches. They are identical to the nameFaultSK entries and to the case
     * labels in setValues(String,int), so changing one text without the others stops that switch
     * from being set by name.
     */
    public static final String P_overVol = "过压保护";
    public static final String P_underVol = "欠压保护";
    public static final String P_lossPhase = "缺相保护";
    public static final String P_powerFail = "断电保护";
    public static final String P_lossZreo = "缺零保护";
    public static final String P_eleLeakage = "漏电保护";
    public static final String P_leakageMutation = "漏电突变保护";
    public static final String P_overPower = "过载保护";
    public static final String P_shortCircuitPro = "短路保护";
    public static final String P_instantTimePro = "瞬时保护";
    public static final String P_volUnbalance = "电压不平衡保护";
    public static final String P_iUnbalance = "电流不平衡保护";
    public static final String P_isControl = "远控允许";
    public static final String P_workMode = "工作模式";
    public static final String P_gearReturn = "档位返回";
    public static final String P_alarmIsControl = "报警允许";
    public static final String P_autoIsControl = "自动重合允许";
    public static final String P_autoLeakage = "漏电重合";

    /**
     * Builds the 15 items of the SK layout: one string item carrying isFunction, then threshold
     * and delay items read from the SK fields. Each item passes a unit suffix and two numbers,
     * larger first, and uses the constructor form with an extra int after the value text. Values
     * are read as stored, so decimals survive, but the short-circuit items call Integer.valueOf on
     * getOverVoltage and getUnderVoltage, which must parse.
     */
    public static List<DevChildSetParaItem> getSetParaItem_SK(DeviceFunction mDeviceFunction) {
        List<DevChildSetParaItem> mParaItems = new ArrayList<>();
        // Local numbers passed into the items. ps_V takes the value of PARA_TYPE_V_big (1) and
        // ps_A that of PARA_TYPE_A (0), so changing those codes also changes what these items
        // receive.
        int ps_V = PARA_TYPE_V_big, ps_A = PARA_TYPE_A, ps_s = 0;
        // ps_gu goes with the isFunction item, and ps_WKWhTS with the voltage, phase and reclosing
        // items. Worked numbers for the two derived items: overVoltage 280 gives the short-circuit
        // item 275 and 200, and underVoltage 180 gives the instantaneous item 205 and 185.
        int ps_gu = 2, ps_WKWhTS = 3;

        //故障保护设置
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_SK_isFunction, "String", mDeviceFunction.getIsFunction(), "故障保护设置", "", 0, 0));
        //过压保护值
        mParaItems.add(new DevChildSetParaItem(ps_WKWhTS, PARA_TYPE_SK_overVoltage, "Long", String.valueOf(mDeviceFunction.getOverVoltageSK()), ps_V, "过压保护值", " 伏(V)", 350, 250));
        //过压延时时间
        mParaItems.add(new DevChildSetParaItem(ps_WKWhTS, PARA_TYPE_SK_overVoltageTime, "Long", String.valueOf(mDeviceFunction.getOverVoltageTime()), ps_s, "过压延时时间", " 秒(s)", 10, 0));
        //缺压保护值
        mParaItems.add(new DevChildSetParaItem(ps_WKWhTS, PARA_TYPE_SK_underVoltage, "Long", String.valueOf(mDeviceFunction.getUnderVoltageSK()), ps_V, "欠压保护值", " 伏(V)", 200, 110));
        //缺压延时时间
        mParaItems.add(new DevChildSetParaItem(ps_WKWhTS, PARA_TYPE_SK_underVoltageTime, "Long", String.valueOf(mDeviceFunction.getUnderVoltageTime()), ps_s, "欠压延时时间", " 秒(s)", 10, 0));
        //过载保护值
        mParaItems.add(new DevChildSetParaItem(ps_A, PARA_TYPE_SK_overLoad, "Long", String.valueOf(mDeviceFunction.getOverLoad()), ps_V, "过载长延时动作值（Ir1）", " 安(A)", 60, 10));
        //过载保护延时时间
        mParaItems.add(new DevChildSetParaItem(ps_A, PARA_TYPE_SK_overLoadTime, "Long", String.valueOf(mDeviceFunction.getOverLoadTime()), ps_s, "过载长延时时间", " 秒(s)", 100, 10));
        //短路短延时动作电流值
        mParaItems.add(new DevChildSetParaItem(ps_V, PARA_TYPE_SK_shortCircuit, "Long", String.valueOf(mDeviceFunction.getShortCircuit()), ps_s, "短路短延时动作电流值", "*Ir1", (Integer.valueOf(mDeviceFunction.getOverVoltage()) - 5) > 200 ? (Integer.valueOf(mDeviceFunction.getOverVoltage()) - 5) : 200, 200));
        //短路短延时时间
        mParaItems.add(new DevChildSetParaItem(ps_A, PARA_TYPE_SK_shortCircuitTime, "Long", String.valueOf(mDeviceFunction.getShortCircuitTime()), 2, "短路短延时时间", " 秒(s)", 125, 50));
        //短路瞬时动作值
        mParaItems.add(new DevChildSetParaItem(ps_V, PARA_TYPE_SK_instantTime, "Long", String.valueOf(mDeviceFunction.getInstantTime()), ps_s, "短路瞬时动作电流值", "*Ir1", 205, (Integer.valueOf(mDeviceFunction.getUnderVoltage()) + 5) > 205 ? 205 : (Integer.valueOf(mDeviceFunction.getUnderVoltage()) + 5)));
        //自动重合闸时间
        mParaItems.add(new DevChildSetParaItem(ps_WKWhTS, PARA_TYPE_SK_reClosingTime, "Long", String.valueOf(mDeviceFunction.getReClosingTime()), ps_s, "自动重合闸时间", " 秒(s)", 200, 0));
        //缺相保护值
        mParaItems.add(new DevChildSetParaItem(ps_WKWhTS, PARA_TYPE_SK_phaseVoltage, "Long", String.valueOf(mDeviceFunction.getPhaseVoltage()), ps_V, "缺相保护值", " 伏(V)", 100, 10));
        //缺项延时时间
        mParaItems.add(new DevChildSetParaItem(ps_WKWhTS, PARA_TYPE_SK_phaseTime, "Long", String.valueOf(mDeviceFunction.getPhaseTime()), ps_s, "缺相延时时间", " 秒(s)", 1, 0));
        //失压保护值
        mParaItems.add(new DevChildSetParaItem(ps_WKWhTS, PARA_TYPE_SK_lossVoltage, "Long", String.valueOf(mDeviceFunction.getLossVoltageSK()), ps_V, "失压保护值", " 伏(V)", 100, 20));
        //失压延时时间
        mParaItems.add(new DevChildSetParaItem(ps_WKWhTS, PARA_TYPE_SK_lossVoltageTime, "Long", String.valueOf(mDeviceFunction.getLossVoltageTime()), ps_s, "失压延时时间", " 秒(s)", 10, 0));
        return mParaItems;
    }

    /**
     * Builds the full layout for device type 0 and any unmatched type: two header items, then
     * protection limits each followed by its warning, then two timing items. Each warning's
     * numbers come from its limit, which must parse as an integer. currentLim, overVoltage,
     * underVoltage and powerLim pass through truncating getters, but ratedCurrent, lossVoltage,
     * overTem and underTem are raw text, where "55.5" throws NumberFormatException.
     */
    public static List<DevChildSetParaItem> getSetParaItem_0(DeviceFunction mDeviceFunction) {
        List<DevChildSetParaItem> mParaItems = new ArrayList<>();
        // ps_warn is passed as the leading number of warning items, ps_gu as that of the two
        // headers, and ps_lim as that of limit items. The two timing items use the constructor
        // without it.
        int ps_warn = 1, ps_gu = 2, ps_lim = 3;
        /*标题*/
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_warning, "String", "", "故障预警设置", "", 0, 0));
        // Worked numbers for the derived items below. currentLim 40 gives the power limit 8800 (40
        // × 220) and the current warning 34. overVoltage 280 gives the over-voltage warning 275
        // and 200, while 200 gives 200 and 200. underVoltage 180 gives 205 and 185. lossVoltage 50
        // gives 105 and 55. overTem 80 gives 68 and 40. underTem -20 gives 0 and -17.
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_protect, "String", "", "故障保护设置", "", 0, 0));
        //限定电流值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_A, "Long", String.valueOf(mDeviceFunction.getCurrentLim()), "限定电流值", " 安(A)", Integer.valueOf(mDeviceFunction.getRatedCurrent()), 1));
        //限定电流预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_current, "Long", String.valueOf(mDeviceFunction.getCurrentWarn()), "限定电流预警值", " 安(A)", DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getCurrentLim()), 1), 1));
        //过压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_V_big, "Long", String.valueOf(mDeviceFunction.getOverVoltage()), "过压保护值", " 伏(V)", 400, 240));
        //过压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_overVoltage, "Long", String.valueOf(mDeviceFunction.getOverVoltageWarn()), "过压预警值", " 伏(V)", (Integer.valueOf(mDeviceFunction.getOverVoltage()) - 5) > 200 ? (Integer.valueOf(mDeviceFunction.getOverVoltage()) - 5) : 200, 200));
        //欠压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_V_small, "Long", String.valueOf(mDeviceFunction.getUnderVoltage()), "欠压保护值", " 伏(V)", 200, 100));
        //欠压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_underVoltage, "Long", String.valueOf(mDeviceFunction.getUnderVoltageWarn()), "欠压预警值", " 伏(V)", 205, (Integer.valueOf(mDeviceFunction.getUnderVoltage()) + 5) > 205 ? 205 : (Integer.valueOf(mDeviceFunction.getUnderVoltage()) + 5)));
        //失压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_lim_lossVoltage, "Long", String.valueOf(mDeviceFunction.getLossVoltage()), "失压保护值", " 伏(V)", 100, 1));
        //失压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_lossVoltage, "Long", String.valueOf(mDeviceFunction.getLossVoltageWarn()), "失压预警值", " 伏(V)", 105, (Integer.valueOf(mDeviceFunction.getLossVoltage()) + 5) > 105 ? 105 : (Integer.valueOf(mDeviceFunction.getLossVoltage()) + 5)));
        //限定功率保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_W, "Long", String.valueOf(mDeviceFunction.getPowerLim()), "限定功率保护值", " 瓦(W)", Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220, 100));
        //限定功率预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_limitedPower, "Long", String.valueOf(mDeviceFunction.getLimitedPowerWarn()), "限定功率预警值", " 瓦(W)", DeviceFunction.value85(Integer.valueOf(mDeviceFunction.getPowerLim())), 85));
        //剩余电量保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_KWH, "Long", String.valueOf(getShowEle3125(mDeviceFunction.getEleLim())), "剩余电量保护值", " 千瓦·时(kW·h)", 65535, 1));
        //剩余电量预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_remainEle, "Long", String.valueOf(Double.valueOf(getShowEle3125(mDeviceFunction.getRemainEleWarn())).intValue()), "剩余电量预警值", " 千瓦·时(kW·h)", Double.valueOf(getShowEle31251(mDeviceFunction.getEleLim())).intValue() - 5 < 1 ? 1 : (Double.valueOf(getShowEle31251(mDeviceFunction.getEleLim())).intValue() - 5), 1));
        //超温保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_T_big, "Long", String.valueOf(mDeviceFunction.getOverTem()), "超温保护值", " 摄氏度(°C)", 125, 50));
        //超温预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_overTem, "Long", String.valueOf(mDeviceFunction.getOverTemWarn()), "超温预警值", " 摄氏度(°C)", DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getOverTem()), 40), 40));
        //低温保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_T_small, "Long", String.valueOf(mDeviceFunction.getUnderTem()), "低温保护值", " 摄氏度(°C)", -1, -40, true));
        //低温预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_underTem, "Long", String.valueOf(mDeviceFunction.getUnderTemWarnInt()), "低温预警值", " 摄氏度(°C)", 0, DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getUnderTem()), -40), true));
        //过欠压动作时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_action, "Long", String.valueOf(mDeviceFunction.getVoltageActTime()), P_lim_action, " 秒(s)", 60, 1));
        //过欠压恢复时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_restore, "Long", String.valueOf(mDeviceFunction.getVoltageRecTime()), P_lim_restore, " 秒(s)", 60, 10));
        // Energy items above: a raw eleLim of 33000 displays as "10.31". The warning's first
        // number is 11 − 5 = 6, because getShowEle31251 rounds 10.3125 up to 11. A raw value of
        // 19200 or less leaves that number at its floor of 1.
        return mParaItems;
    }

    /**
     * Same layout as getSetParaItem_0, plus a leakage-current limit and its warning before the
     * timing items. The warning's first number is 85 percent of the raw leakageEle text, so 30
     * gives 25, 1 gives 0, and "30.5" throws NumberFormatException. The leakage limit uses the
     * constructor without a leading number, and the timing items pass literal labels.
     */
    public static List<DevChildSetParaItem> getSetParaItem_1(DeviceFunction mDeviceFunction) {
        List<DevChildSetParaItem> mParaItems = new ArrayList<>();
        int ps_warn = 1, ps_gu = 2, ps_lim = 3;
        /*标题*/
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_warning, "String", "", "故障预警设置", "", 0, 0));
        // Header items carry empty value text and zeros for both numbers. setValues has no case
        // for their codes 9 and 10, so passing one back changes nothing.
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_protect, "String", "", "故障保护设置", "", 0, 0));
        //限定电流值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_A, "Long", String.valueOf(mDeviceFunction.getCurrentLim()), "限定电流值", " 安(A)", Integer.valueOf(mDeviceFunction.getRatedCurrent()), 1));
        //限定电流预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_current, "Long", String.valueOf(mDeviceFunction.getCurrentWarn()), "限定电流预警值", " 安(A)", DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getCurrentLim()), 1), 1));
        //过压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_V_big, "Long", String.valueOf(mDeviceFunction.getOverVoltage()), "过压保护值", " 伏(V)", 400, 240));
        //过压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_overVoltage, "Long", String.valueOf(mDeviceFunction.getOverVoltageWarn()), "过压预警值", " 伏(V)", (Integer.valueOf(mDeviceFunction.getOverVoltage()) - 5) > 200 ? (Integer.valueOf(mDeviceFunction.getOverVoltage()) - 5) : 200, 200));
        //欠压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_V_small, "Long", String.valueOf(mDeviceFunction.getUnderVoltage()), "欠压保护值", " 伏(V)", 200, 100));
        //欠压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_underVoltage, "Long", String.valueOf(mDeviceFunction.getUnderVoltageWarn()), "欠压预警值", " 伏(V)", 205, (Integer.valueOf(mDeviceFunction.getUnderVoltage()) + 5) > 205 ? 205 : (Integer.valueOf(mDeviceFunction.getUnderVoltage()) + 5)));
        //失压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_lim_lossVoltage, "Long", String.valueOf(mDeviceFunction.getLossVoltage()), "失压保护值", " 伏(V)", 100, 1));
        //失压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_lossVoltage, "Long", String.valueOf(mDeviceFunction.getLossVoltageWarn()), "失压预警值", " 伏(V)", 105, (Integer.valueOf(mDeviceFunction.getLossVoltage()) + 5) > 105 ? 105 : (Integer.valueOf(mDeviceFunction.getLossVoltage()) + 5)));
        //限定功率保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_W, "Long", String.valueOf(mDeviceFunction.getPowerLim()), "限定功率保护值", " 瓦(W)", Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220, 100));
        //限定功率预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_limitedPower, "Long", String.valueOf(mDeviceFunction.getLimitedPowerWarn()), "限定功率预警值", " 瓦(W)", DeviceFunction.value85(Integer.valueOf(mDeviceFunction.getPowerLim())), 85));
        //剩余电量保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_KWH, "Long", String.valueOf(getShowEle3125(mDeviceFunction.getEleLim())), "剩余电量保护值", " 千瓦·时(kW·h)", 65535, 1));
        //剩余电量预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_remainEle, "Long", String.valueOf(Double.valueOf(getShowEle3125(mDeviceFunction.getRemainEleWarn())).intValue()), "剩余电量预警值", " 千瓦·时(kW·h)", Double.valueOf(getShowEle31251(mDeviceFunction.getEleLim())).intValue() - 5 < 1 ? 1 : (Double.valueOf(getShowEle31251(mDeviceFunction.getEleLim())).intValue() - 5), 1));
        //超温保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_T_big, "Long", String.valueOf(mDeviceFunction.getOverTem()), "超温保护值", " 摄氏度(°C)", 125, 50));
        //超温预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_overTem, "Long", String.valueOf(mDeviceFunction.getOverTemWarn()), "超温预警值", " 摄氏度(°C)", DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getOverTem()), 40), 40));
        //低温保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_T_small, "Long", String.valueOf(mDeviceFunction.getUnderTem()), "低温保护值", " 摄氏度(°C)", -1, -40, true));
        //低温预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_underTem, "Long", String.valueOf(mDeviceFunction.getUnderTemWarnInt()), "低温预警值", " 摄氏度(°C)", 0, DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getUnderTem()), -40), true));
        //漏电流保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_lim_leakageEle, "Long", String.valueOf(mDeviceFunction.getLeakageEle()), "漏电流保护值", " 毫安(mA)", 300, 1));
        //漏电流预警
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_leakageEle, "Long", String.valueOf(mDeviceFunction.getLeakageEleWarn()), "漏电流预警值", " 毫安(mA)", DeviceFunction.value85(Integer.valueOf(mDeviceFunction.getLeakageEle())), 1));
        //过欠压动作时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_action, "Long", String.valueOf(mDeviceFunction.getVoltageActTime()), "过欠压动作时间", " 秒(s)", 60, 1));
        //过欠压恢复时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_restore, "Long", String.valueOf(mDeviceFunction.getVoltageRecTime()), "过欠压恢复时间", " 秒(s)", 60, 10));
        // With leakageEle 300, its own upper number, the leakage warning gets 255 and 1.
        return mParaItems;
    }

    /**
     * Same items as getSetParaItem_0, except that the low-temperature limit uses the constructor
     * form with no leading group number, and the timing labels are literals.
     */
    public static List<DevChildSetParaItem> getSetParaItem_2(DeviceFunction mDeviceFunction) {
        List<DevChildSetParaItem> mParaItems = new ArrayList<>();
        int ps_warn = 1, ps_gu = 2, ps_lim = 3;
        /*标题*/
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_warning, "String", "", "故障预警设置", "", 0, 0));
        // The current limit takes its upper number from ratedCurrent, for example 63 and 1. The
        // current warning follows currentLim, and value85Max keeps it at least 1 even when
        // currentLim is 1.
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_protect, "String", "", "故障保护设置", "", 0, 0));
        //限定电流值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_A, "Long", String.valueOf(mDeviceFunction.getCurrentLim()), "限定电流值", " 安(A)", Integer.valueOf(mDeviceFunction.getRatedCurrent()), 1));
        //限定电流预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_current, "Long", String.valueOf(mDeviceFunction.getCurrentWarn()), "限定电流预警值", " 安(A)", DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getCurrentLim()), 1), 1));
        //过压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_V_big, "Long", String.valueOf(mDeviceFunction.getOverVoltage()), "过压保护值", " 伏(V)", 400, 240));
        //过压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_overVoltage, "Long", String.valueOf(mDeviceFunction.getOverVoltageWarn()), "过压预警值", " 伏(V)", (Integer.valueOf(mDeviceFunction.getOverVoltage()) - 5) > 200 ? (Integer.valueOf(mDeviceFunction.getOverVoltage()) - 5) : 200, 200));
        //欠压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_V_small, "Long", String.valueOf(mDeviceFunction.getUnderVoltage()), "欠压保护值", " 伏(V)", 200, 100));
        //欠压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_underVoltage, "Long", String.valueOf(mDeviceFunction.getUnderVoltageWarn()), "欠压预警值", " 伏(V)", 205, (Integer.valueOf(mDeviceFunction.getUnderVoltage()) + 5) > 205 ? 205 : (Integer.valueOf(mDeviceFunction.getUnderVoltage()) + 5)));
        //失压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_lim_lossVoltage, "Long", String.valueOf(mDeviceFunction.getLossVoltage()), "失压保护值", " 伏(V)", 100, 1));
        //失压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_lossVoltage, "Long", String.valueOf(mDeviceFunction.getLossVoltageWarn()), "失压预警值", " 伏(V)", 105, (Integer.valueOf(mDeviceFunction.getLossVoltage()) + 5) > 105 ? 105 : (Integer.valueOf(mDeviceFunction.getLossVoltage()) + 5)));
        //限定功率保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_W, "Long", String.valueOf(mDeviceFunction.getPowerLim()), "限定功率保护值", " 瓦(W)", Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220, 100));
        //限定功率预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_limitedPower, "Long", String.valueOf(mDeviceFunction.getLimitedPowerWarn()), "限定功率预警值", " 瓦(W)", DeviceFunction.value85(Integer.valueOf(mDeviceFunction.getPowerLim())), 85));
        //剩余电量保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_KWH, "Long", String.valueOf(getShowEle3125(mDeviceFunction.getEleLim())), "剩余电量保护值", " 千瓦·时(kW·h)", 65535, 1));
        //剩余电量预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_remainEle, "Long", String.valueOf(Double.valueOf(getShowEle3125(mDeviceFunction.getRemainEleWarn())).intValue()), "剩余电量预警值", " 千瓦·时(kW·h)", Double.valueOf(getShowEle31251(mDeviceFunction.getEleLim())).intValue() - 5 < 1 ? 1 : (Double.valueOf(getShowEle31251(mDeviceFunction.getEleLim())).intValue() - 5), 1));
        //超温保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_T_big, "Long", String.valueOf(mDeviceFunction.getOverTem()), "超温保护值", " 摄氏度(°C)", 125, 50));
        //超温预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_overTem, "Long", String.valueOf(mDeviceFunction.getOverTemWarn()), "超温预警值", " 摄氏度(°C)", DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getOverTem()), 40), 40));
        //低温保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_T_small, "Long", String.valueOf(mDeviceFunction.getUnderTem()), "低温保护值", " 摄氏度(°C)", -1, -40, true));
        //低温预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_underTem, "Long", String.valueOf(mDeviceFunction.getUnderTemWarnInt()), "低温预警值", " 摄氏度(°C)", 0, DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getUnderTem()), -40), true));
        //过欠压动作时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_action, "Long", String.valueOf(mDeviceFunction.getVoltageActTime()), "过欠压动作时间", " 秒(s)", 60, 1));
        //过欠压恢复时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_restore, "Long", String.valueOf(mDeviceFunction.getVoltageRecTime()), "过欠压恢复时间", " 秒(s)", 60, 10));
        return mParaItems;
    }

    /**
     * Identical to getSetParaItem_2, including the low-temperature limit built without a leading
     * number.
     */
    public static List<DevChildSetParaItem> getSetParaItem_3(DeviceFunction mDeviceFunction) {
        List<DevChildSetParaItem> mParaItems = new ArrayList<>();
        int ps_warn = 1, ps_gu = 2, ps_lim = 3;
        /*标题*/
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_warning, "String", "", "故障预警设置", "", 0, 0));
        // Power-warning example: powerLim 2000 gives the item 1700 and 85, while the power limit's
        // upper number follows currentLim × 220.
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_protect, "String", "", "故障保护设置", "", 0, 0));
        //限定电流值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_A, "Long", String.valueOf(mDeviceFunction.getCurrentLim()), "限定电流值", " 安(A)", Integer.valueOf(mDeviceFunction.getRatedCurrent()), 1));
        //限定电流预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_current, "Long", String.valueOf(mDeviceFunction.getCurrentWarn()), "限定电流预警值", " 安(A)", DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getCurrentLim()), 1), 1));
        //过压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_V_big, "Long", String.valueOf(mDeviceFunction.getOverVoltage()), "过压保护值", " 伏(V)", 400, 240));
        //过压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_overVoltage, "Long", String.valueOf(mDeviceFunction.getOverVoltageWarn()), "过压预警值", " 伏(V)", (Integer.valueOf(mDeviceFunction.getOverVoltage()) - 5) > 200 ? (Integer.valueOf(mDeviceFunction.getOverVoltage()) - 5) : 200, 200));
        //欠压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_V_small, "Long", String.valueOf(mDeviceFunction.getUnderVoltage()), "欠压保护值", " 伏(V)", 200, 100));
        //欠压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_underVoltage, "Long", String.valueOf(mDeviceFunction.getUnderVoltageWarn()), "欠压预警值", " 伏(V)", 205, (Integer.valueOf(mDeviceFunction.getUnderVoltage()) + 5) > 205 ? 205 : (Integer.valueOf(mDeviceFunction.getUnderVoltage()) + 5)));
        //失压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_lim_lossVoltage, "Long", String.valueOf(mDeviceFunction.getLossVoltage()), "失压保护值", " 伏(V)", 100, 1));
        //失压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_lossVoltage, "Long", String.valueOf(mDeviceFunction.getLossVoltageWarn()), "失压预警值", " 伏(V)", 105, (Integer.valueOf(mDeviceFunction.getLossVoltage()) + 5) > 105 ? 105 : (Integer.valueOf(mDeviceFunction.getLossVoltage()) + 5)));
        //限定功率保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_W, "Long", String.valueOf(mDeviceFunction.getPowerLim()), "限定功率保护值", " 瓦(W)", Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220, 100));
        //限定功率预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_limitedPower, "Long", String.valueOf(mDeviceFunction.getLimitedPowerWarn()), "限定功率预警值", " 瓦(W)", DeviceFunction.value85(Integer.valueOf(mDeviceFunction.getPowerLim())), 85));
        //剩余电量保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_KWH, "Long", String.valueOf(getShowEle3125(mDeviceFunction.getEleLim())), "剩余电量保护值", " 千瓦·时(kW·h)", 65535, 1));
        //剩余电量预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_remainEle, "Long", String.valueOf(Double.valueOf(getShowEle3125(mDeviceFunction.getRemainEleWarn())).intValue()), "剩余电量预警值", " 千瓦·时(kW·h)", Double.valueOf(getShowEle31251(mDeviceFunction.getEleLim())).intValue() - 5 < 1 ? 1 : (Double.valueOf(getShowEle31251(mDeviceFunction.getEleLim())).intValue() - 5), 1));
        //超温保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_T_big, "Long", String.valueOf(mDeviceFunction.getOverTem()), "超温保护值", " 摄氏度(°C)", 125, 50));
        //超温预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_overTem, "Long", String.valueOf(mDeviceFunction.getOverTemWarn()), "超温预警值", " 摄氏度(°C)", DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getOverTem()), 40), 40));
        //低温保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_T_small, "Long", String.valueOf(mDeviceFunction.getUnderTem()), "低温保护值", " 摄氏度(°C)", -1, -40, true));
        //低温预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_underTem, "Long", String.valueOf(mDeviceFunction.getUnderTemWarnInt()), "低温预警值", " 摄氏度(°C)", 0, DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getUnderTem()), -40), true));
        //过欠压动作时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_action, "Long", String.valueOf(mDeviceFunction.getVoltageActTime()), "过欠压动作时间", " 秒(s)", 60, 1));
        //过欠压恢复时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_restore, "Long", String.valueOf(mDeviceFunction.getVoltageRecTime()), "过欠压恢复时间", " 秒(s)", 60, 10));
        return mParaItems;
    }

    /**
     * Matches getSetParaItem_0 item for item, apart from literal timing labels. A change to the
     * shared numbers must be repeated in each of builders 0 to 5.
     */
    public static List<DevChildSetParaItem> getSetParaItem_4(DeviceFunction mDeviceFunction) {
        List<DevChildSetParaItem> mParaItems = new ArrayList<>();
        int ps_warn = 1, ps_gu = 2, ps_lim = 3;
        /*标题*/
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_warning, "String", "", "故障预警设置", "", 0, 0));
        // Over-temperature example: overTem 45 gives value85 38, which value85Max lifts to the
        // floor 40, so the warning gets 40 and 40.
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_protect, "String", "", "故障保护设置", "", 0, 0));
        //限定电流值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_A, "Long", String.valueOf(mDeviceFunction.getCurrentLim()), "限定电流值", " 安(A)", Integer.valueOf(mDeviceFunction.getRatedCurrent()), 1));
        //限定电流预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_current, "Long", String.valueOf(mDeviceFunction.getCurrentWarn()), "限定电流预警值", " 安(A)", DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getCurrentLim()), 1), 1));
        //过压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_V_big, "Long", String.valueOf(mDeviceFunction.getOverVoltage()), "过压保护值", " 伏(V)", 400, 240));
        //过压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_overVoltage, "Long", String.valueOf(mDeviceFunction.getOverVoltageWarn()), "过压预警值", " 伏(V)", (Integer.valueOf(mDeviceFunction.getOverVoltage()) - 5) > 200 ? (Integer.valueOf(mDeviceFunction.getOverVoltage()) - 5) : 200, 200));
        //欠压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_V_small, "Long", String.valueOf(mDeviceFunction.getUnderVoltage()), "欠压保护值", " 伏(V)", 200, 100));
        //欠压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_underVoltage, "Long", String.valueOf(mDeviceFunction.getUnderVoltageWarn()), "欠压预警值", " 伏(V)", 205, (Integer.valueOf(mDeviceFunction.getUnderVoltage()) + 5) > 205 ? 205 : (Integer.valueOf(mDeviceFunction.getUnderVoltage()) + 5)));
        //失压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_lim_lossVoltage, "Long", String.valueOf(mDeviceFunction.getLossVoltage()), "失压保护值", " 伏(V)", 100, 1));
        //失压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_lossVoltage, "Long", String.valueOf(mDeviceFunction.getLossVoltageWarn()), "失压预警值", " 伏(V)", 105, (Integer.valueOf(mDeviceFunction.getLossVoltage()) + 5) > 105 ? 105 : (Integer.valueOf(mDeviceFunction.getLossVoltage()) + 5)));
        //限定功率保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_W, "Long", String.valueOf(mDeviceFunction.getPowerLim()), "限定功率保护值", " 瓦(W)", Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220, 100));
        //限定功率预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_limitedPower, "Long", String.valueOf(mDeviceFunction.getLimitedPowerWarn()), "限定功率预警值", " 瓦(W)", DeviceFunction.value85(Integer.valueOf(mDeviceFunction.getPowerLim())), 85));
        //剩余电量保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_KWH, "Long", String.valueOf(getShowEle3125(mDeviceFunction.getEleLim())), "剩余电量保护值", " 千瓦·时(kW·h)", 65535, 1));
        //剩余电量预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_remainEle, "Long", String.valueOf(Double.valueOf(getShowEle3125(mDeviceFunction.getRemainEleWarn())).intValue()), "剩余电量预警值", " 千瓦·时(kW·h)", Double.valueOf(getShowEle31251(mDeviceFunction.getEleLim())).intValue() - 5 < 1 ? 1 : (Double.valueOf(getShowEle31251(mDeviceFunction.getEleLim())).intValue() - 5), 1));
        //超温保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_T_big, "Long", String.valueOf(mDeviceFunction.getOverTem()), "超温保护值", " 摄氏度(°C)", 125, 50));
        //超温预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_overTem, "Long", String.valueOf(mDeviceFunction.getOverTemWarn()), "超温预警值", " 摄氏度(°C)", DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getOverTem()), 40), 40));
        //低温保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_T_small, "Long", String.valueOf(mDeviceFunction.getUnderTem()), "低温保护值", " 摄氏度(°C)", -1, -40, true));
        //低温预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_underTem, "Long", String.valueOf(mDeviceFunction.getUnderTemWarnInt()), "低温预警值", " 摄氏度(°C)", 0, DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getUnderTem()), -40), true));
        //过欠压动作时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_action, "Long", String.valueOf(mDeviceFunction.getVoltageActTime()), "过欠压动作时间", " 秒(s)", 60, 1));
        //过欠压恢复时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_restore, "Long", String.valueOf(mDeviceFunction.getVoltageRecTime()), "过欠压恢复时间", " 秒(s)", 60, 10));
        return mParaItems;
    }

    /**
     * Same items as getSetParaItem_4, with the low-temperature limit again carrying ps_lim.
     */
    public static List<DevChildSetParaItem> getSetParaItem_5(DeviceFunction mDeviceFunction) {
        List<DevChildSetParaItem> mParaItems = new ArrayList<>();
        int ps_warn = 1, ps_gu = 2, ps_lim = 3;
        /*标题*/
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_warning, "String", "", "故障预警设置", "", 0, 0));
        // Low-temperature example: underTem -1 gives value85 0 (from -0.85 truncated), which stays
        // above -40, so the warning gets 0 and 0.
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_protect, "String", "", "故障保护设置", "", 0, 0));
        //限定电流值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_A, "Long", String.valueOf(mDeviceFunction.getCurrentLim()), "限定电流值", " 安(A)", Integer.valueOf(mDeviceFunction.getRatedCurrent()), 1));
        //限定电流预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_current, "Long", String.valueOf(mDeviceFunction.getCurrentWarn()), "限定电流预警值", " 安(A)", DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getCurrentLim()), 1), 1));
        //过压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_V_big, "Long", String.valueOf(mDeviceFunction.getOverVoltage()), "过压保护值", " 伏(V)", 400, 240));
        //过压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_overVoltage, "Long", String.valueOf(mDeviceFunction.getOverVoltageWarn()), "过压预警值", " 伏(V)", (Integer.valueOf(mDeviceFunction.getOverVoltage()) - 5) > 200 ? (Integer.valueOf(mDeviceFunction.getOverVoltage()) - 5) : 200, 200));
        //欠压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_V_small, "Long", String.valueOf(mDeviceFunction.getUnderVoltage()), "欠压保护值", " 伏(V)", 200, 100));
        //欠压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_underVoltage, "Long", String.valueOf(mDeviceFunction.getUnderVoltageWarn()), "欠压预警值", " 伏(V)", 205, (Integer.valueOf(mDeviceFunction.getUnderVoltage()) + 5) > 205 ? 205 : (Integer.valueOf(mDeviceFunction.getUnderVoltage()) + 5)));
        //失压保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_lim_lossVoltage, "Long", String.valueOf(mDeviceFunction.getLossVoltage()), "失压保护值", " 伏(V)", 100, 1));
        //失压预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_lossVoltage, "Long", String.valueOf(mDeviceFunction.getLossVoltageWarn()), "失压预警值", " 伏(V)", 105, (Integer.valueOf(mDeviceFunction.getLossVoltage()) + 5) > 105 ? 105 : (Integer.valueOf(mDeviceFunction.getLossVoltage()) + 5)));
        //限定功率保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_W, "Long", String.valueOf(mDeviceFunction.getPowerLim()), "限定功率保护值", " 瓦(W)", Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220, 100));
        //限定功率预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_limitedPower, "Long", String.valueOf(mDeviceFunction.getLimitedPowerWarn()), "限定功率预警值", " 瓦(W)", DeviceFunction.value85(Integer.valueOf(mDeviceFunction.getPowerLim())), 85));
        //剩余电量保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_KWH, "Long", String.valueOf(getShowEle3125(mDeviceFunction.getEleLim())), "剩余电量保护值", " 千瓦·时(kW·h)", 65535, 1));
        //剩余电量预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_remainEle, "Long", String.valueOf(Double.valueOf(getShowEle3125(mDeviceFunction.getRemainEleWarn())).intValue()), "剩余电量预警值", " 千瓦·时(kW·h)", Double.valueOf(getShowEle31251(mDeviceFunction.getEleLim())).intValue() - 5 < 1 ? 1 : (Double.valueOf(getShowEle31251(mDeviceFunction.getEleLim())).intValue() - 5), 1));
        //超温保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_T_big, "Long", String.valueOf(mDeviceFunction.getOverTem()), "超温保护值", " 摄氏度(°C)", 125, 50));
        //超温预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_overTem, "Long", String.valueOf(mDeviceFunction.getOverTemWarn()), "超温预警值", " 摄氏度(°C)", DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getOverTem()), 40), 40));
        //低温保护值
        mParaItems.add(new DevChildSetParaItem(ps_lim, PARA_TYPE_T_small, "Long", String.valueOf(mDeviceFunction.getUnderTem()), "低温保护值", " 摄氏度(°C)", -1, -40, true));
        //低温预警值
        mParaItems.add(new DevChildSetParaItem(ps_warn, PARA_TYPE_warn_underTem, "Long", String.valueOf(mDeviceFunction.getUnderTemWarnInt()), "低温预警值", " 摄氏度(°C)", 0, DeviceFunction.value85Max(Integer.valueOf(mDeviceFunction.getUnderTem()), -40), true));
        //过欠压动作时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_action, "Long", String.valueOf(mDeviceFunction.getVoltageActTime()), "过欠压动作时间", " 秒(s)", 60, 1));
        //过欠压恢复时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_restore, "Long", String.valueOf(mDeviceFunction.getVoltageRecTime()), "过欠压恢复时间", " 秒(s)", 60, 10));
        return mParaItems;
    }

    /**
     * Only the headers and limit items, with fixed ranges that do not depend on current values and
     * no warning items. eleLim is shown converted back from its stored raw units with getShowEle3125.
     */
    public static List<DevChildSetParaItem> getSetParaItem_8(DeviceFunction mDeviceFunction) {
        List<DevChildSetParaItem> mParaItems = new ArrayList<>();
        int ps_gu = 2;

        /*标题*/
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_warning, "String", "", "故障预警设置", "", 0, 0));
        // Unlike builders 0 to 5, the current limit's upper number is the literal 200 rather than
        // ratedCurrent. No Integer.valueOf call appears here, so raw overTem or underTem text with
        // decimals does not throw in this builder.
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_protect, "String", "", "故障保护设置", "", 0, 0));
        //限定电流值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_A, "Long", String.valueOf(mDeviceFunction.getCurrentLim()), "限定电流值", " 安(A)", 200, 1));
        //过压保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_V_big, "Long", String.valueOf(mDeviceFunction.getOverVoltage()), "过压保护值", " 伏(V)", 400, 275));
        //欠压保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_V_small, "Long", String.valueOf(mDeviceFunction.getUnderVoltage()), "欠压保护值", " 伏(V)", 160, 100));
        //限定功率保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_W, "Long", String.valueOf(mDeviceFunction.getPowerLim()), "限定功率保护值", " 瓦(W)", 30000, 100));
        //剩余电量保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_KWH, "Long", String.valueOf(getShowEle3125(mDeviceFunction.getEleLim())), "剩余电量保护值", " 千瓦·时(kW·h)", 65535, 1));
        //超温保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_T_big, "Long", String.valueOf(mDeviceFunction.getOverTem()), "超温保护值", " 摄氏度(°C)", 125, 35));
        //低温保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_T_small, "Long", String.valueOf(mDeviceFunction.getUnderTem()), "低温保护值", " 摄氏度(°C)", 0, -40, true));
        //过欠压动作时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_action, "Long", String.valueOf(mDeviceFunction.getVoltageActTime()), "过欠压动作时间", " 秒(s)", 60, 1));
        //过欠压恢复时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_restore, "Long", String.valueOf(mDeviceFunction.getVoltageRecTime()), "过欠压恢复时间", " 秒(s)", 60, 10));
        return mParaItems;
    }

    /**
     * Same shape as getSetParaItem_8, with lower fixed numbers: 63 A, 100/50 V over-voltage and
     * 40/10 V under-voltage. The energy item keeps the ÷3200 display conversion but is labelled
     * 安时(Ah) and allows 0, and the action-time item also allows 0.
     */
    public static List<DevChildSetParaItem> getSetParaItem_9(DeviceFunction mDeviceFunction) {
        List<DevChildSetParaItem> mParaItems = new ArrayList<>();
        int ps_gu = 2;

        /*标题*/
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_warning, "String", "", "故障预警设置", "", 0, 0));
        mParaItems.add(new DevChildSetParaItem(ps_gu, PARA_TYPE_protect, "String", "", "故障保护设置", "", 0, 0));
        //限定电流值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_A, "Long", String.valueOf(mDeviceFunction.getCurrentLim()), "限定电流值", " 安(A)", 63, 1));
        //过压保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_V_big, "Long", String.valueOf(mDeviceFunction.getOverVoltage()), "过压保护值", " 伏(V)", 100, 50));
        //欠压保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_V_small, "Long", String.valueOf(mDeviceFunction.getUnderVoltage()), "欠压保护值", " 伏(V)", 40, 10));
        //限定功率保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_W, "Long", String.valueOf(mDeviceFunction.getPowerLim()), "限定功率保护值", " 瓦(W)", 30000, 100));
        //剩余电量保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_KWH, "Long", String.valueOf(getShowEle3125(mDeviceFunction.getEleLim())), "剩余电量保护值", "安时(Ah)", 65535, 0));
        //超温保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_T_big, "Long", String.valueOf(mDeviceFunction.getOverTem()), "超温保护值", " 摄氏度(°C)", 125, 35));
        //低温保护值
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_T_small, "Long", String.valueOf(mDeviceFunction.getUnderTem()), "低温保护值", " 摄氏度(°C)", 0, -40, true));
        //过欠压动作时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_action, "Long", String.valueOf(mDeviceFunction.getVoltageActTime()), "过欠压动作时间", " 秒(s)", 60, 0));
        //过欠压恢复时间
        mParaItems.add(new DevChildSetParaItem(PARA_TYPE_s_restore, "Long", String.valueOf(mDeviceFunction.getVoltageRecTime()), "过欠压恢复时间", " 秒(s)", 60, 10));
        return mParaItems;
    }

    /*报警 故障记录 自动重连设置*/
    public static String getFaultOrWarn(String fun, boolean date, int site) {
        // Returns fun with one character set to '1' or '0', with site counted from the rightmost
        // character; "0000", true, site 1 gives "0010". A site at or past the length returns the
        // text unchanged. A negative site throws ArrayIndexOutOfBoundsException, and a null fun
        // throws NullPointerException.
        StringBuffer bf = new StringBuffer(fun);
        // Reversing makes index 0 the rightmost character, so site counts positions from the right
        // end of the string.
        bf.reverse();
        char[] chars = bf.toString().toCharArray();
        if (site < chars.length) {
            chars[site] = date ? '1' : '0';
        }
        String stringdate = String.valueOf(chars);
        StringBuffer fanzhuan = new StringBuffer(stringdate);
        // Reversing again restores the original order, so only the chosen character differs from
        // fun.
        fanzhuan.reverse();
        return fanzhuan.toString();
    }

    /*SK设备故障设置*/
    public static String getFaultOrWarnSk(String fun, boolean date, int site) {
        // Same right-to-left write as getFaultOrWarn, except that position 16 stores the inverse,
        // '0' for true. This matches the inverted read in getCanMakeSelectSk, so a value written
        // here reads back as the same boolean.
        StringBuffer bf = new StringBuffer(fun);
        bf.reverse();
        char[] chars = bf.toString().toCharArray();
        if (site < chars.length) {
            if (site == 16) {
                //自动重合允许 0
                chars[site] = date ? '0' : '1';
            } else {
                chars[site] = date ? '1' : '0';
            }

        }
        String stringdate = String.valueOf(chars);
        StringBuffer fanzhuan = new StringBuffer(stringdate);
        fanzhuan.reverse();
        return fanzhuan.toString();
    }

    /**
     * Reads the character at index i counted from the right and reports whether it is '1'. Any
     * other character, an index at or past the length, or empty text gives false, and a negative
     * index throws. For "0101", indices 0 and 2 are true and indices 1 and 3 are false.
     */
    public static boolean getCanMakeSelect(String status, int i) {
        StringBuffer bf = new StringBuffer(status);
        bf.reverse();
        char[] chars = bf.toString().toCharArray();
        if (i < chars.length) {
            return chars[i] == '1' ? true : false;
        }
        return false;
    }

    /*SK设备故障设置*/
    public static boolean getCanMakeSelectSk(String status, int i) {
        // Right-to-left read like getCanMakeSelect, except that index 16 is true when its
        // character is '0'. With the default all-zero isFunction, every index reads false except
        // 16. A string shorter than 17 characters reads index 16 as false.
        StringBuffer bf = new StringBuffer(status);
        bf.reverse();
        char[] chars = bf.toString().toCharArray();
        if (i < chars.length) {
            if (i == 16) {
                //自动重合允许 0
                return chars[i] == '0' ? true : false;
            } else {
                return chars[i] == '1' ? true : false;
            }


        }
        return false;
    }

    /**
     * Label arrays for the warning and fault switches. Index i of nameWarn or nameFault is
     * position i from the right of warnFun or faultFun. The selectWarn and selectFault arrays
     * supply the on and off texts for the same index, so all six must keep the same length of 11.
     */
    public static String nameWarn[] = {"过流预警", "过压预警", "欠压预警", "失压预警", "过载预警", "电量预警", "超温预警", "低温预警", "短路预警", "漏电预警", "地线预警",};
    public static String selectWarnTure[] = {"开启", "开启", "开启", "开启", "开启", "开启", "开启", "开启", "开启", "开启", "开启",};
    public static String selectWarnFalse[] = {"关闭", "关闭", "关闭", "关闭", "关闭", "关闭", "关闭", "关闭", "关闭", "关闭", "关闭",};
    /**
     * Two load labels. getLoad indexes this array by each character of loadFun, so its length
     * bounds loadFun's length.
     */
    public static String nameLoad[] = {"电热水壶", "电瓶车",};
    public static String nameFault[] = {"过流保护", "过压保护", "欠压保护", "失压保护", "过载保护", "电量保护", "超温保护", "低温保护", "短路保护", "漏电保护", "地线保护",};
    public static String selectFaultTure[] = {"开启", "开启", "开启", "开启", "开启", "开启", "开启", "开启", "开启", "开启", "开启",};
    public static String selectFaultFalse[] = {"关闭", "关闭", "关闭", "关闭", "关闭", "关闭", "关闭", "关闭", "关闭", "关闭", "关闭",};
    /**
     * Eighteen SK switch labels, in the order of the long switch fields and of the isFunction
     * positions read by getCanMakeSelectSk; position 16 is the inverted one. selectTure and
     * selectFalse give per-index on and off texts. The on texts are 报警 at 5, 允许 at 12 and 14–17,
     * and 时控模式 at 13. The off texts depart from 关闭 only at 5 (跳闸) and 13 (正常模式).
     */
    public static String nameFaultSK[] = {"过压保护", "欠压保护", "缺相保护", "断电保护", "缺零保护", "漏电保护", "漏电突变保护", "过载保护", "短路保护",
            "瞬时保护", "电压不平衡保护", "电流不平衡保护", "远控允许", "工作模式", "档位返回", "报警允许", "自动重合允许", "漏电重合"};
    public static String selectTure[] = {"开启", "开启", "开启", "开启", "开启", "报警", "开启", "开启", "开启", "开启", "开启", "开启","允许","时控模式","允许","允许","允许","允许"};
    public static String selectFalse[] = {"关闭", "关闭", "关闭", "关闭", "关闭", "跳闸", "关闭", "关闭", "关闭", "关闭", "关闭", "关闭","关闭","正常模式","关闭","关闭","关闭","关闭"};

    /**
     * Lists all 11 fault switches with last argument 1, then all 11 warnings with 0, then the
     * fault lock with index -1 and 2, making 23 items. Unlike getCanMakesWarn and
     * getCanMakesFault, it does not filter by device type, and the items get no on/off texts.
     */
    public static List<DevChildCanMakeItem> getCanMakes(DeviceFunction mDeviceFunction) {
        List<DevChildCanMakeItem> mCanMakeItems = new ArrayList<>();
        // Faults come first, so list positions 0–10 are faults and 11–21 are warnings.
        for (int i = 0; i < nameFault.length; i++) {
            mCanMakeItems.add(new DevChildCanMakeItem(
                    nameFault[i], i,
                    getCanMakeSelect(mDeviceFunction.getFaultFun(), i), 1));
        }
        for (int i = 0; i < nameWarn.length; i++) {
            mCanMakeItems.add(new DevChildCanMakeItem(
                    nameWarn[i], i,
                    getCanMakeSelect(mDeviceFunction.getWarnFun(), i), 0));
        }
        // The lock reads as on only for the exact text "65535". A null faultsLock throws
        // NullPointerException at equals.
        mCanMakeItems.add(new DevChildCanMakeItem(
                "故障锁定", -1,
                mDeviceFunction.getFaultsLock().equals("65535"), 2));
        return mCanMakeItems;
    }

    /**
     * The same lock item as the last entry of getCanMakes, with the on and off texts added.
     */
    public static DevChildCanMakeItem getFaultLock(DeviceFunction mDeviceFunction) {
        return new DevChildCanMakeItem(
                "故障锁定", -1,
                mDeviceFunction.getFaultsLock().equals("65535"), 2, "开启", "关闭");
    }

    /**
     * Single switch for automatic reclosing after over- or under-voltage, with last number 3. A
     * null isVoltage throws NullPointerException at equals.
     */
    public static DevChildCanMakeItem getV(DeviceFunction mDeviceFunction) {
        return new DevChildCanMakeItem(
                "过欠压自动恢复合闸", -1,
                mDeviceFunction.isVoltage().equals("1"), 3, "开启", "关闭");
    }

    /**
     * One item per character of loadFun, each with last number 3. The default "0" yields one item,
     * 电热水壶, reading false. Positions are read from the right, so for "01" 电热水壶 reads true.
     * nameLoad has two entries, so three or more characters throw ArrayIndexOutOfBoundsException.
     */
    public static List<DevChildCanMakeItem> getLoad(DeviceFunction mDeviceFunction) {
        List<DevChildCanMakeItem> mCanMakeItems = new ArrayList<>();
        char[] chars = mDeviceFunction.getLoadFun().toCharArray();
        for (int i = 0; i < chars.length; i++) {
            mCanMakeItems.add(new DevChildCanMakeItem(
                    nameLoad[i], i,
                    getCanMakeSelect(mDeviceFunction.getLoadFun(), i), 3));
        }
        return mCanMakeItems;
    }

    /**
     * Keeps only indices that pass is(). For device types 0–5, 8 and 9 that leaves 8 of the 11
     * warnings, dropping 短路预警, 漏电预警 and 地线预警. Each item carries its index's on and off texts and
     * last number 0.
     */
    public static List<DevChildCanMakeItem> getCanMakesWarn(DeviceFunction mDeviceFunction) {
        List<DevChildCanMakeItem> mCanMakeItems = new ArrayList<>();
        for (int i = 0; i < nameWarn.length; i++) {
            // is() receives the array index, so one index test decides warnings, faults and SK
            // switches alike.
            if (is(mDeviceFunction, i)) {
                mCanMakeItems.add(new DevChildCanMakeItem(
                        nameWarn[i], i,
                        getCanMakeSelect(mDeviceFunction.getWarnFun(), i), 0, selectWarnTure[i], selectWarnFalse[i]));
            }
        }
        return mCanMakeItems;
    }

    /**
     * Same filter on the fault list, with last number 1. For the listed device types, 短路保护, 漏电保护
     * and 地线保护 at indices 8–10 are dropped.
     */
    public static List<DevChildCanMakeItem> getCanMakesFault(DeviceFunction mDeviceFunction) {
        List<DevChildCanMakeItem> mCanMakeItems = new ArrayList<>();
        for (int i = 0; i < nameFault.length; i++) {
            if (is(mDeviceFunction, i)) {
                mCanMakeItems.add(new DevChildCanMakeItem(
                        nameFault[i], i,
                        getCanMakeSelect(mDeviceFunction.getFaultFun(), i), 1, selectFaultTure[i], selectFaultFalse[i]));
            }
        }
        return mCanMakeItems;
    }

    /*SK设备故障设置*/
    public static List<DevChildCanMakeItem> getCanMakesFaultSK(DeviceFunction mDeviceFunction) {
        // Builds the SK switch items from isFunction with last number 4. They are filtered by is()
        // on the device type, although getSetParaItem chooses the SK layout by sub-domain. With a
        // device type outside 0–5, 8 and 9, all 18 switches appear.
        List<DevChildCanMakeItem> mCanMakeItems = new ArrayList<>();
        for (int i = 0; i < nameFaultSK.length; i++) {
            if (is(mDeviceFunction, i)) {
                mCanMakeItems.add(new DevChildCanMakeItem(
                        nameFaultSK[i], i,
                        //0是不选中
                        getCanMakeSelectSk(mDeviceFunction.getIsFunction(), i), 4, selectTure[i], selectFalse[i]));
            }
        }
        return mCanMakeItems;
    }

    /**
     * For types 0–5, 8 and 9, indices 8, 9 and 10 are hidden. The same filter serves the warning,
     * fault and SK lists, so for those types SK entries 8–10 (短路保护, 瞬时保护, 电压不平衡保护) are also left
     * out. For a type not listed here, every index passes except -1. A null device type throws
     * NullPointerException.
     */
    public static boolean is(DeviceFunction mDeviceFunction, int i) {
        // Each device-type branch repeats the same test. A new type that should hide 8–10 needs
        // its own branch, because unlisted types fall through to the -1 check.
        if (mDeviceFunction.getDeviceType().equals("0")) {
            if (i == 10 || i == 9 || i == 8)
                return false;
        } else if (mDeviceFunction.getDeviceType().equals("1")) {
            if (i == 10 || i == 9 || i == 8)
                return false;
        } else if (mDeviceFunction.getDeviceType().equals("2")) {
            if (i == 10 || i == 9 || i == 8)
                return false;
        } else if (mDeviceFunction.getDeviceType().equals("3")) {
            if (i == 10 || i == 9 || i == 8)
                return false;
        } else if (mDeviceFunction.getDeviceType().equals("4")) {
            if (i == 10 || i == 9 || i == 8)
                return false;
        } else if (mDeviceFunction.getDeviceType().equals("5")) {
            if (i == 10 || i == 9 || i == 8)
                return false;
        } else if (mDeviceFunction.getDeviceType().equals("8")) {
            if (i == 10 || i == 9 || i == 8)
                return false;
        } else if (mDeviceFunction.getDeviceType().equals("9")) {
            if (i == 10 || i == 9 || i == 8)
                return false;
        } else if (i == -1) {
            return false;
        }

        return true;
    }

    /**
     * Builds a new object through the setters instead of Object.clone, so the class needs no
     * Cloneable and nothing throws CloneNotSupportedException. Raw fields are copied rather than
     * getter results, so decimal text in currentLim and the other truncating fields is kept.
     * String is immutable, so later setter calls on one copy do not show in the other.
     */
    @Override
    public DeviceFunction clone() {
        DeviceFunction mDeviceFunction = new DeviceFunction();
        mDeviceFunction.setUserId(this.userId);
        mDeviceFunction.setDeviceId(this.deviceId);
        mDeviceFunction.setGateWayMacAddr(this.gateWayMacAddr);
        mDeviceFunction.setDeviceType(this.deviceType);
        mDeviceFunction.setLineId(this.lineId);
        mDeviceFunction.setCurrentLim(this.currentLim);
        mDeviceFunction.setUnderVoltage(this.underVoltage);
        mDeviceFunction.setFaultsLock(this.faultsLock);
        mDeviceFunction.setPowerLim(this.powerLim);
        mDeviceFunction.setEleLim(this.eleLim);
        mDeviceFunction.setOverVoltage(this.overVoltage);
        mDeviceFunction.setOverTem(this.overTem);
        mDeviceFunction.setUnderTem(this.underTem);
        mDeviceFunction.setVoltageRecTime(this.voltageRecTime);
        mDeviceFunction.setWarnFun(this.warnFun);
        mDeviceFunction.setFaultFun(this.faultFun);
        mDeviceFunction.setLoadFun(this.loadFun);
        mDeviceFunction.setVoltageActTime(this.voltageActTime);
        // isVoltage is copied through setVoltage, whose name drops the 'is'.
        mDeviceFunction.setVoltage(this.isVoltage);
        mDeviceFunction.setCurrentWarn(this.currentWarn);
        mDeviceFunction.setOverVoltageWarn(this.overVoltageWarn);
        mDeviceFunction.setUnderVoltageWarn(this.underVoltageWarn);
        mDeviceFunction.setLossVoltageWarn(this.lossVoltageWarn);
        mDeviceFunction.setLossVoltage(this.lossVoltage);
        mDeviceFunction.setLeakageEleWarn(this.leakageEleWarn);
        mDeviceFunction.setLeakageEle(this.leakageEle);
        mDeviceFunction.setLimitedPowerWarn(this.limitedPowerWarn);
        mDeviceFunction.setRemainEleWarn(this.remainEleWarn);
        mDeviceFunction.setRemainEle(this.remainEle);
        mDeviceFunction.setOverTemWarn(this.overTemWarn);
        mDeviceFunction.setUnderTemWarnInt(this.underTemWarnInt);
        mDeviceFunction.setRatedCurrent(this.ratedCurrent);


        // The SK strings and long switches follow. A field added to the class is not copied unless
        // a line for it is added here.
        mDeviceFunction.setSubDomainId(this.subDomainId);
        mDeviceFunction.setLossVoltageSK(this.lossVoltageSK);
        mDeviceFunction.setLossVoltageTime(this.lossVoltageTime);
        mDeviceFunction.setOverVoltageSK(this.overVoltageSK);
        mDeviceFunction.setOverVoltageTime(this.overVoltageTime);
        mDeviceFunction.setUnderVoltageSK(this.underVoltageSK);
        mDeviceFunction.setUnderVoltageTime(this.underVoltageTime);
        mDeviceFunction.setPhaseVoltage(this.phaseVoltage);
        mDeviceFunction.setPhaseTime(this.phaseTime);
        mDeviceFunction.setReClosingTime(this.reClosingTime);
        mDeviceFunction.setLeakageEleSK(this.leakageEleSK);
        mDeviceFunction.setLeakageTime(this.leakageTime);
        mDeviceFunction.setLeakageLockTimes(this.leakageLockTimes);
        mDeviceFunction.setOverLoad(this.overLoad);
        mDeviceFunction.setOverLoadTime(this.overLoadTime);
        mDeviceFunction.setShortCircuit(this.shortCircuit);
        mDeviceFunction.setShortCircuitTime(this.shortCircuitTime);
        mDeviceFunction.setInstantTime(this.instantTime);


        mDeviceFunction.setOverVol(this.overVol);
        mDeviceFunction.setUnderVol(this.underVol);
        mDeviceFunction.setLossPhase(this.lossPhase);
        mDeviceFunction.setPowerFail(this.powerFail);
        mDeviceFunction.setLossZreo(this.lossZreo);
        mDeviceFunction.setEleLeakage(this.eleLeakage);
        mDeviceFunction.setLeakageMutation(this.leakageMutation);
        mDeviceFunction.setOverPower(this.overPower);
        mDeviceFunction.setShortCircuitPro(this.shortCircuitPro);
        mDeviceFunction.setInstantTimePro(this.instantTimePro);
        mDeviceFunction.setVolUnbalance(this.volUnbalance);
        mDeviceFunction.setiUnbalance(this.iUnbalance);
        mDeviceFunction.setIsControl(this.isControl);
        mDeviceFunction.setWorkMode(this.workMode);
        mDeviceFunction.setGearReturn(this.gearReturn);
        mDeviceFunction.setAlarmIsControl(this.alarmIsControl);
        mDeviceFunction.setAutoIsControl(this.autoIsControl);
        mDeviceFunction.setAutoLeakage(this.autoLeakage);

        return mDeviceFunction;
    }

    /**
     * KWH转千瓦·时
     */

    public static String getShowEle3125(String remainEle) {
        // Divides the raw count by 3200 (0.0003125 × 3200 = 1) and formats to two decimals with
        // half-even rounding and the default locale's separator: "32000" gives "10.00" and "33000"
        // gives "10.31". Null or empty text gives "0.00", and other non-numeric text throws
        // NumberFormatException.
        DecimalFormat df = new DecimalFormat("0.00");
        double eleLim1 = 0;
        if (remainEle != null && !remainEle.equals(""))
            eleLim1 = Double.valueOf(remainEle) * 0.0003125;
        return df.format(eleLim1);
    }

    /**
     * 千瓦.时转KWH
     */

    public static String getShowEle3200(String eleLim) {
        // Multiplies whole-number text by 3200: "10" gives "32000", and null or empty text gives
        // "0". Long.valueOf rejects decimals such as "10.5", and a product past the long range
        // wraps without error.
        long kWH = 0;
        if (eleLim != null && !eleLim.equals(""))
            kWH = Long.valueOf(eleLim) * 3200;
        return String.valueOf(kWH);
    }

    /**
     * KWH转千瓦时
     */
    public static String getShowEle31251(String remainEle) {
        // Like getShowEle3125, but rounds the kW·h figure up to a whole number before formatting
        // and parses with Long.valueOf, so it needs whole-number text. "33000" gives 10.3125 and
        // then "11.00", while "32000" gives "10.00". The builders turn the result back into an int
        // with Double.valueOf(...).intValue().
        DecimalFormat df = new DecimalFormat("0.00");
        double eleLim1 = 0;
        if (remainEle != null && !remainEle.equals(""))
            eleLim1 = Long.valueOf(remainEle) * 0.0003125;
        return df.format(Math.ceil(eleLim1));
    }
}

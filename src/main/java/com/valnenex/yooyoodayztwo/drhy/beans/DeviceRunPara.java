/*
 * Holds one device's run parameters in two forms, raw long readings and String readings or
 * settings, and turns them into ordered lists of DeviceChildParaItem rows, each with a label, a
 * display value and a unit suffix. getParaItems chooses the layout. A BoxDevice whose subdomain id
 * is 6973 selects getParaItems_sk, which formats the long fields through getShowValue(value,
 * places). Otherwise the deviceType string selects one of the numbered builders, which mostly show
 * String fields as stored, with the "3" layout as the fallback. The remaining-energy strings are
 * stored as raw counts and converted to and from display values with the reciprocal factors 3200
 * and 0.0003125, and getLoad separately turns a string of '0'/'1' flags into joined load names.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Every String field starts as "" except faultStatus, which starts as null, and every long field
 * starts at 0.
 */
public class DeviceRunPara implements Serializable {
    /**
     * Unit suffixes placed in the third slot of each DeviceChildParaItem. Most begin with a space,
     * but UNIT_KVARH, UNIT_b, UNIT_Ir1, UNIT_KVA, UNIT_VA and UNIT_Ah do not, so those appear
     * directly against the value.
     */
    public static final String UNIT_KWH = " 千瓦·时(kW·h)";
    public static final String UNIT_KVARH = "千乏·时 (kvar·h)";
    public static final String UNIT_C = " 摄氏度(°C)";
    public static final String UNIT_b = "%";
    public static final String UNIT_KW = " 千瓦(KW)";
    public static final String UNIT_Kvar = " 千乏(KVar)";
    public static final String UNIT_var = " 乏(Var)";
    public static final String UNIT_V = " 伏(V)";
    public static final String UNIT_A = " 安(A)";
    public static final String UNIT_Ir1 = "*Ir1";
    public static final String UNIT_Hz = " 赫兹(Hz)";
    public static final String UNIT_s = " 秒(s)";
    public static final String UNIT_ci = " 次";
    public static final String UNIT_null = "";
    public static final String UNIT_KVA = "千伏安(KVA)";
    public static final String UNIT_VA = "伏安(VA)";
    public static final String UNIT_W = " 瓦(W)";//有功
    public static final String UNIT_Ah = "安时(Ah)";
    public static final String UNIT_mA = " 毫安(mA)";//剩余电流



    private long deviceOnline; //设备在线状态
    /**
     * getParaItems_sk only tests for 0. Zero shows the grid-to-user text, and any other value, not
     * just 1, shows the user-to-grid text; IBD and ICD follow the same rule.
     */
    private long IAD; //A相电流方向 0为电网流向用户侧，1为用户侧流向电网
    private long IBD; //B相电流方向
    private long ICD; //C相电流方向
    /**
     * Shown by getParaItems_sk with two implied decimals, so a raw 12345 reads as 123.45 kW·h.
     */
    private long ele; //合相有功电量


    /**
     * Voltages are raw integers with one implied decimal in getParaItems_sk: VA = 2203 is shown as
     * 220.3 V.
     */
    private long VA; //A相电压
    private long VB; //B相电压
    private long VC; //C相电压
    /**
     * Shown with zero decimal places in getParaItems_sk, so the raw integer is exactly the
     * milliamp figure displayed.
     */
    private long afterCurrent; //剩余电流
    /**
     * Currents carry one implied decimal: IA = 155 is shown as 15.5 A.
     */
    private long IA; //A相电流
    private long IB; //B相电流
    private long IC; //C相电流

    /**
     * Active, reactive and apparent powers all use two implied decimals in getParaItems_sk. Psum =
     * 1234 is shown as 12.34 kW, and a negative reading such as -50 keeps its sign as -0.50.
     */
    private long Psum; //合相有功功率
    private long PA; //A相有功功率
    private long PB; //B相有功功率
    private long PC; //C相有功功率
    private long Qsum; //合相无功功率
    private long QA; //A相无功功率
    private long QB; //B相无功功率
    private long QC; //C相无功功率
    private long Ssum; //合相视在功率
    private long SA; //A相视在功率
    private long SB; //B相视在功率
    private long SC; //C相视在功率
    /**
     * Power factors use four implied decimals: PF = 9876 is shown as 0.9876, and 10000 as 1.0000.
     */
    private long PF; //合相功率因数
    private long PFA; //A相功率因数
    private long PFB; //B相功率因数
    private long PFC; //C相功率因数
    /**
     * Frequencies use two implied decimals: RA = 5001 is shown as 50.01 Hz.
     */
    private long RA; //A相电网频率
    private long RB; //B相电网频率
    private long RC; //C相电网频率
    /**
     * Both unbalance figures use two implied decimals and the % suffix: VD = 250 is shown as
     * 2.50%.
     */
    private long VD; //电压不对称度
    private long ID; //电流不对称度

    /**
     * One implied decimal: temp = 365 is shown as 36.5 °C. Layout choice in getParaItems uses the
     * deviceType String, not the long type below.
     */
    private long temp; //设备温度
    private long type; //设备类型



    /**
     * Setting values held as text. None of the row builders here lists them, and only
     * remainEleWarn has a converting accessor pair.
     */
    private String  effleakageEle = ""; //额定剩余电流
    private String  isVoltage = ""; //是否带电压互感器
    private String  currentWarn = ""; //电流过载预警值
    private String  overVoltageWarn = ""; //电压过压预警值
    private String  underVoltageWarn = "";//电压过欠压预警值
    private String  lossVoltageWarn = "";//电压断相预警值
    private String  lossVoltage = ""; //断相检测
    private String  leakageEleWarn = ""; //剩余电流预警
    private String  leakageEle = ""; //剩余电流
    private String  limitedPowerWarn = ""; //限功率报警值
    /**
     * Holds a raw count, not the display figure. setShowRemainEleWarn stores the input × 3200
     * here, and getShowRemainEleWarn scales it back by 0.0003125 for display.
     */
    private String  remainEleWarn = ""; //剩余电量报警值
    private String  overTemWarn = ""; //过温预警值
    private String  underTemWarnInt = ""; //欠温整数部分


    private String gateWayMacAddr = ""; //gateway mac

    /**
     * Chooses the String-layout builder in getParaItems. equals is called on it, so it must not be
     * null there, and the default "" falls through to the "3" layout.
     */
    private String deviceType="";//设备类型


    /**
     * Values for the numbered layouts, shown as stored after String.valueOf; a null here reaches
     * the row as the text "null".
     */
    private String	rate=""	;//频率
    private String	temperature=""	;//温度
    private String	switchStatus=""	;//开关状态
    /**
     * Has no initializer, so unlike its neighbours it stays null until set by the 25-argument
     * constructor or its setter.
     */
    private String	faultStatus	;//故障状态

    private String	totalEle=""	;//开关累计总电量
    private String	powerFactor=""	;//功率因数
    private String	onlineStatus=""	;//在线状态
    private String	voltageRecTime=""	;//电压恢复重合闸时间
    private String	faultTimes=""	;//故障保护次数
    private String	underVoltage=""	;//欠压值
    private String	currentLim=""	;//电流限定值
    private String	rotationTimes=""	;//电机转动次数
    private String	voltageActTime=""	;//电压动作时限
    private String	underTem=""	;//欠温值
    private String	activePower=""	;//有功功率
    private String	voltage=""	;//电压
    /**
     * Raw count like remainEleWarn. setShowEleLim multiplies by 3200 before storing, getShowEleLim
     * multiplies by 0.0003125 when reading, and setEleLim stores the text unchanged.
     */
    private String	eleLim=""	;//电量剩余(下限)
    private String	identification=""	;//标识
    private String	switchMode=""	;//开关合闸方式
    private String	warningStatus=""	;//预警状态
    private String	current=""	;//电流
    private String	powerLim=""	;//功率限定值
    private String	reactivePower=""	;//无功功率
    private String	overTem=""	;//过温值
    private String	overVoltage=""	;//过压值
    private String	faultsLock=""	;//故障锁定

    /**
     * Leaves every field at its declared default.
     */
    public DeviceRunPara(){
    }

    /**
     * Assigns only the 25 String readings passed in. deviceType, faultsLock, the warning-setting
     * strings, gateWayMacAddr and all long fields keep their defaults. A bean built this way is
     * therefore laid out by the "3" fallback unless setDeviceType is called or a matching
     * BoxDevice is passed to getParaItems.
     */
    public DeviceRunPara(String rate, String temperature, String switchStatus, String faultStatus, String totalEle, String powerFactor, String onlineStatus, String voltageRecTime, String faultTimes, String underVoltage, String currentLim, String rotationTimes, String voltageActTime, String underTem, String activePower, String voltage, String eleLim, String identification, String switchMode, String warningStatus, String current, String powerLim, String reactivePower, String overTem, String overVoltage) {
        this.rate = rate;
        this.temperature = temperature;
        this.switchStatus = switchStatus;
        this.faultStatus = faultStatus;
        this.totalEle = totalEle;
        this.powerFactor = powerFactor;
        this.onlineStatus = onlineStatus;
        this.voltageRecTime = voltageRecTime;
        this.faultTimes = faultTimes;
        this.underVoltage = underVoltage;
        this.currentLim = currentLim;
        this.rotationTimes = rotationTimes;
        this.voltageActTime = voltageActTime;
        this.underTem = underTem;
        this.activePower = activePower;
        this.voltage = voltage;
        this.eleLim = eleLim;
        this.identification = identification;
        this.switchMode = switchMode;
        this.warningStatus = warningStatus;
        this.current = current;
        this.powerLim = powerLim;
        this.reactivePower = reactivePower;
        this.overTem = overTem;
        this.overVoltage = overVoltage;
    }

    public long getDeviceOnline() {
        return deviceOnline;
    }

    public void setDeviceOnline(long deviceOnline) {
        this.deviceOnline = deviceOnline;
    }

    public long getVA() {
        return VA;
    }

    public void setVA(long VA) {
        this.VA = VA;
    }

    public long getVB() {
        return VB;
    }

    public void setVB(long VB) {
        this.VB = VB;
    }

    public long getVC() {
        return VC;
    }

    public void setVC(long VC) {
        this.VC = VC;
    }

    public long getAfterCurrent() {
        return afterCurrent;
    }

    public void setAfterCurrent(long afterCurrent) {
        this.afterCurrent = afterCurrent;
    }

    public long getIA() {
        return IA;
    }

    public void setIA(long IA) {
        this.IA = IA;
    }

    public long getIB() {
        return IB;
    }

    public void setIB(long IB) {
        this.IB = IB;
    }

    public long getIC() {
        return IC;
    }

    public void setIC(long IC) {
        this.IC = IC;
    }

    public long getIAD() {
        return IAD;
    }

    public void setIAD(long IAD) {
        this.IAD = IAD;
    }

    public long getIBD() {
        return IBD;
    }

    public void setIBD(long IBD) {
        this.IBD = IBD;
    }

    public long getICD() {
        return ICD;
    }

    public void setICD(long ICD) {
        this.ICD = ICD;
    }

    public long getPsum() {
        return Psum;
    }

    public void setPsum(long psum) {
        Psum = psum;
    }

    public long getPA() {
        return PA;
    }

    public void setPA(long PA) {
        this.PA = PA;
    }

    public long getPB() {
        return PB;
    }

    public void setPB(long PB) {
        this.PB = PB;
    }

    public long getPC() {
        return PC;
    }

    public void setPC(long PC) {
        this.PC = PC;
    }

    public long getQsum() {
        return Qsum;
    }

    public void setQsum(long qsum) {
        Qsum = qsum;
    }

    public long getQA() {
        return QA;
    }

    public void setQA(long QA) {
        this.QA = QA;
    }

    public long getQB() {
        return QB;
    }

    public void setQB(long QB) {
        this.QB = QB;
    }

    public long getQC() {
        return QC;
    }

    public void setQC(long QC) {
        this.QC = QC;
    }

    public long getSsum() {
        return Ssum;
    }

    public void setSsum(long ssum) {
        Ssum = ssum;
    }

    public long getSA() {
        return SA;
    }

    public void setSA(long SA) {
        this.SA = SA;
    }

    public long getSB() {
        return SB;
    }

    public void setSB(long SB) {
        this.SB = SB;
    }

    public long getSC() {
        return SC;
    }

    public void setSC(long SC) {
        this.SC = SC;
    }

    public long getPF() {
        return PF;
    }

    public void setPF(long PF) {
        this.PF = PF;
    }

    public long getPFA() {
        return PFA;
    }

    public void setPFA(long PFA) {
        this.PFA = PFA;
    }

    public long getPFB() {
        return PFB;
    }

    public void setPFB(long PFB) {
        this.PFB = PFB;
    }

    public long getPFC() {
        return PFC;
    }

    public void setPFC(long PFC) {
        this.PFC = PFC;
    }

    public long getRA() {
        return RA;
    }

    public void setRA(long RA) {
        this.RA = RA;
    }

    public long getRB() {
        return RB;
    }

    public void setRB(long RB) {
        this.RB = RB;
    }

    public long getRC() {
        return RC;
    }

    public void setRC(long RC) {
        this.RC = RC;
    }

    public long getVD() {
        return VD;
    }

    public void setVD(long VD) {
        this.VD = VD;
    }

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public long getTemp() {
        return temp;
    }

    public void setTemp(long temp) {
        this.temp = temp;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public long getEle() {
        return ele;
    }

    public void setEle(long ele) {
        this.ele = ele;
    }

    public String getEffleakageEle() {
        return effleakageEle;
    }

    public void setEffleakageEle(String effleakageEle) {
        this.effleakageEle = effleakageEle;
    }

    public String getIsVoltage() {
        return isVoltage;
    }

    public void setIsVoltage(String isVoltage) {
        this.isVoltage = isVoltage;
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

    public String getRemainEleWarn() {
        return remainEleWarn;
    }

    public void setRemainEleWarn(String remainEleWarn) {
        this.remainEleWarn = remainEleWarn;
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

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    public String getFaultStatus() {
        return faultStatus;
    }

    public void setFaultStatus(String faultStatus) {
        this.faultStatus = faultStatus;
    }

    public String getTotalEle() {
        return totalEle;
    }

    public void setTotalEle(String totalEle) {
        this.totalEle = totalEle;
    }

    public String getPowerFactor() {
        return powerFactor;
    }

    public void setPowerFactor(String powerFactor) {
        this.powerFactor = powerFactor;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getVoltageRecTime() {
        return voltageRecTime;
    }

    public void setVoltageRecTime(String voltageRecTime) {
        this.voltageRecTime = voltageRecTime;
    }

    public String getFaultTimes() {
        return faultTimes;
    }

    public void setFaultTimes(String faultTimes) {
        this.faultTimes = faultTimes;
    }

    public String getUnderVoltage() {
        return underVoltage;
    }

    public void setUnderVoltage(String underVoltage) {
        this.underVoltage = underVoltage;
    }

    public String getCurrentLim() {
        return currentLim;
    }

    public void setCurrentLim(String currentLim) {
        this.currentLim = currentLim;
    }

    public String getRotationTimes() {
        return rotationTimes;
    }

    public void setRotationTimes(String rotationTimes) {
        this.rotationTimes = rotationTimes;
    }

    public String getVoltageActTime() {
        return voltageActTime;
    }

    public void setVoltageActTime(String voltageActTime) {
        this.voltageActTime = voltageActTime;
    }

    public String getUnderTem() {
        return underTem;
    }

    public void setUnderTem(String underTem) {
        this.underTem = underTem;
    }

    public String getActivePower() {
        return activePower;
    }

    public void setActivePower(String activePower) {
        this.activePower = activePower;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getEleLim() {
        return eleLim;
    }

    /**
     * Converts the stored raw count to a one-decimal display value: "32000" × 0.0003125 = 10.0
     * gives "10.0", and "1600" gives "0.5". Null or "" yields "0.0". Text that Long.valueOf cannot
     * parse, including decimals like "2.5", throws NumberFormatException to the caller.
     */
    public String getShowRemainEleWarn() {
        DecimalFormat df = new DecimalFormat("0.0");
        double d=0;
        if (remainEleWarn!=null && !remainEleWarn.equals("")){
            d=Long.valueOf(remainEleWarn)*0.0003125;
        }
        // DecimalFormat "0.0" keeps one fraction digit and rounds half-even, so the 0.03125 from a
        // raw 100 prints as "0.0".
        return df.format(d);
    }

    /**
     * Inverse of getShowRemainEleWarn, writing remainEleWarn even though the parameter is named
     * eleLim: "10" is stored as "32000", which reads back as "10.0". Null or "" stores "0". Only
     * whole-number text parses, so "2.5" throws NumberFormatException before the field is touched.
     */
    public void setShowRemainEleWarn(String eleLim) {
        long d=0;
        if (eleLim!=null && !eleLim.equals("")){
            d=Long.valueOf(eleLim)*3200;
        }
        this.remainEleWarn = String.valueOf(d);
    }


    /**
     * Same conversion as getShowRemainEleWarn but applied to eleLim: a stored "64000" displays as
     * "20.0", and null or "" displays as "0.0".
     */
    public String getShowEleLim() {
        DecimalFormat df = new DecimalFormat("0.0");
        double d=0;
        if (eleLim!=null && !eleLim.equals("")){
            d=Long.valueOf(eleLim)*0.0003125;
        }
        return df.format(d);
    }

    /**
     * Scales the display figure up by 3200 into eleLim, the inverse of getShowEleLim. Null or ""
     * stores "0", and non-integer text throws before the field changes.
     */
    public void setShowEleLim(String eleLim) {
        long d=0;
        if (eleLim!=null && !eleLim.equals("")){
            d=Long.valueOf(eleLim)*3200;
        }
        this.eleLim = String.valueOf(d);
    }

    /**
     * Unlike setShowEleLim, the text is not scaled, so the caller must pass the raw count.
     */
    public void setEleLim(String eleLim) {
        this.eleLim = eleLim;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(String switchMode) {
        this.switchMode = switchMode;
    }

    public String getWarningStatus() {
        return warningStatus;
    }

    public void setWarningStatus(String warningStatus) {
        this.warningStatus = warningStatus;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getPowerLim() {
        return powerLim;
    }

    public void setPowerLim(String powerLim) {
        this.powerLim = powerLim;
    }

    public String getReactivePower() {
        return reactivePower;
    }

    public void setReactivePower(String reactivePower) {
        this.reactivePower = reactivePower;
    }

    public String getOverTem() {
        return overTem;
    }

    public void setOverTem(String overTem) {
        this.overTem = overTem;
    }

    public String getOverVoltage() {
        return overVoltage;
    }

    public void setOverVoltage(String overVoltage) {
        this.overVoltage = overVoltage;
    }

    public String getFaultsLock() {
        return faultsLock;
    }

    public void setFaultsLock(String faultsLock) {
        this.faultsLock = faultsLock;
    }

    /**
     * Passes no BoxDevice, so the long-field layout is never chosen and deviceType alone decides.
     */
    public static List<DeviceChildParaItem> getParaItems(DeviceRunPara mDeviceRunPara) {
        return getParaItems(mDeviceRunPara, null);
    }

    /**
     * Returns a new list on each call. The BoxDevice check runs first and overrides deviceType.
     * Otherwise deviceType "0" to "5", "8" and "9" pick their own builder, and any other value,
     * including "" and "6", falls back to getParaItems_3. mDeviceRunPara must be non-null, and its
     * deviceType must be non-null unless the BoxDevice branch is taken.
     */
    public static List<DeviceChildParaItem> getParaItems(DeviceRunPara mDeviceRunPara,BoxDevice mBoxDevice) {
        boolean issk = false;
        // The null check keeps getSubDomainId from being called without a device; only the exact
        // id 6973 switches to the long-field layout.
        if (mBoxDevice != null && mBoxDevice.getSubDomainId() == 6973) {
            issk = true;
        }
        if (issk) {
            return getParaItems_sk(mDeviceRunPara);
        }
        if (mDeviceRunPara.getDeviceType().equals("0")) {
            return getParaItems_0(mDeviceRunPara);

        } else if (mDeviceRunPara.getDeviceType().equals("1")) {
            return getParaItems_1(mDeviceRunPara);

        } else if (mDeviceRunPara.getDeviceType().equals("2")) {
            return getParaItems_2(mDeviceRunPara);

        } else if (mDeviceRunPara.getDeviceType().equals("3")) {
            return getParaItems_3(mDeviceRunPara);

        } else if (mDeviceRunPara.getDeviceType().equals("4")) {
            return getParaItems_4(mDeviceRunPara);

        } else if (mDeviceRunPara.getDeviceType().equals("5")) {
            return getParaItems_5(mDeviceRunPara);

        } else if (mDeviceRunPara.getDeviceType().equals("8")) {
            return getParaItems_8(mDeviceRunPara);

        }else if (mDeviceRunPara.getDeviceType().equals("9")) {
            return getParaItems_9(mDeviceRunPara);

        }
        else {
            // Fallback for unrecognised types, producing the same rows as the "3" layout.
            return getParaItems_3(mDeviceRunPara);
        }
    }

    /**
     * Maps exactly four raw codes to fixed text: 60 → "0", 120 → "0.06", 200 → "0.1", 330 → "0.2".
     * Every other value, including 0, gives "0".
     */
    public static String getShowValue(long value) {
        String showAB = "0";
        // The long is narrowed to int for the switch, so values outside int range wrap first;
        // 4294967416 wraps to 120 and returns "0.06".
        int i = (int) value;
        switch (i) {
            case 60:
                showAB = "0";
                break;
            case 120:
                showAB = "0.06";
                break;
            case 200:
                showAB = "0.1";
                break;
            case 330:
                showAB = "0.2";
                break;
            default:
                showAB = "0";
                break;
        }

        return showAB;

    }

    /**
     * @param value
     * @param i     保留位数
     * @return
     */
    public static String getShowValue(long value, int i) {
        // Treats value as a fixed-point integer with i decimal places and inserts the point using
        // integer division and remainder by 10^i, so no floating-point rounding occurs. For
        // example, (2203, 1) gives "220.3", (1205, 2) gives "12.05", (5, 2) gives "0.05" and
        // (-1234, 2) gives "-12.34". Digits are never rounded, because the remainder below 10^i
        // has at most i digits.
        String showAB = "0";
        // Zero is built directly so it still shows i decimals: (0, 2) gives "0.00", while (0, 0)
        // or a negative i gives "0".
        if (value == 0) {
            if (i <= 0) {
                return "0";
            } else {
                showAB = "0.";
                for (int j = 0; j < i; j++) {
                    showAB += "0";
                }
                return showAB;
            }
        } else {
            // The sign is removed first so division and remainder work on a positive number.
            // Otherwise -5 with i = 2 would give quotient 0 and remainder -5, producing "0.-5"
            // instead of "-0.05".
            String sign = value < 0 ? "-" : "";
            value = Math.abs(value);
            // Integer part of the fixed-point value; the quotient is cast to int, so it must fit
            // in int range to print correctly.
            showAB = sign + String.valueOf((int) (value / xten(i)));
            // With no decimals the integer part is the whole result: (2203, 0) gives "2203"
            // because xten(0) is 1.
            if (i <= 0) {
                return showAB;
            }
            showAB += ".";
            // The remainder holds the fraction digits without their leading zeros, e.g. 5 for 1205
            // with i = 2.
            String rema = "" + (int) (value % xten(i));
            // Leading zeros are restored up to i digits; without this, 1205 with i = 2 would read
            // "12.5" instead of "12.05".
            if (rema.length() < i) {
                for (int j = 0; j < i - rema.length(); j++) {
                    showAB += "0";
                }
                showAB += rema;
            } else if (rema.length() == i) {
                showAB += rema;
            } else {
                showAB += rema.substring(0, i);
            }
        }
        return showAB;
    }

    /**
     * Integer 10^x by repeated multiplication, returning 1 for x of 0 or less. The int product is
     * exact only up to x = 9, since 10^10 exceeds int range.
     */
    public static int xten(int x) {
        if (x <= 0) {
            return 1;
        } else {
            int r = 1;
            for (int i = 0; i < x; i++) {
                r *= 10;
            }
            return r;
        }
    }

    /**
     * Builds 33 rows from the long fields in a fixed order: energy, temperature, apparent, active
     * and reactive power, voltages, currents, frequencies, leakage current, power factors,
     * unbalance and the three current directions. Each numeric value passes through
     * getShowValue(value, places), so the stored integers are read as fixed-point numbers.
     */
    private static List<DeviceChildParaItem> getParaItems_sk(DeviceRunPara mDeviceRunPara) {
        List<DeviceChildParaItem> beanList = new ArrayList<>();
        // Named after the divisor they imply but holding a count of decimal places: b_10 is one
        // place (÷10), b_100 two, b_10000 four and b_1 none.
        int b_1 = 0;
        int b_10 = 1;
        int b_100 = 2;
        int b_10000 = 4;

        beanList.add(new DeviceChildParaItem("合相有功电量 ", String.valueOf(getShowValue(mDeviceRunPara.getEle(), b_100)), UNIT_KWH));
        beanList.add(new DeviceChildParaItem("温度", String.valueOf(DeviceRunPara.getShowValue(mDeviceRunPara.getTemp(), b_10)), UNIT_C));
        beanList.add(new DeviceChildParaItem("合相视在功率", String.valueOf(getShowValue(mDeviceRunPara.getSsum(), b_100)), UNIT_KVA));
        beanList.add(new DeviceChildParaItem("A相视在功率", String.valueOf(getShowValue(mDeviceRunPara.getSA(), b_100)), UNIT_KVA));
        beanList.add(new DeviceChildParaItem("B相视在功率", String.valueOf(getShowValue(mDeviceRunPara.getSB(), b_100)), UNIT_KVA));
        beanList.add(new DeviceChildParaItem("C相视在功率", String.valueOf(getShowValue(mDeviceRunPara.getSC(), b_100)), UNIT_KVA));
        beanList.add(new DeviceChildParaItem("总有功功率", String.valueOf(getShowValue(mDeviceRunPara.getPsum(), b_100)), UNIT_KW));
        beanList.add(new DeviceChildParaItem("A相有功功率", String.valueOf(getShowValue(mDeviceRunPara.getPA(), b_100)), UNIT_KW));
        beanList.add(new DeviceChildParaItem("B相有功功率", String.valueOf(getShowValue(mDeviceRunPara.getPB(), b_100)), UNIT_KW));
        beanList.add(new DeviceChildParaItem("C相有功功率", String.valueOf(getShowValue(mDeviceRunPara.getPC(), b_100)), UNIT_KW));
        beanList.add(new DeviceChildParaItem("总无功功率", String.valueOf(getShowValue(mDeviceRunPara.getQsum(), b_100)), UNIT_Kvar));
        beanList.add(new DeviceChildParaItem("A相无功功率", String.valueOf(getShowValue(mDeviceRunPara.getQA(), b_100)), UNIT_Kvar));
        beanList.add(new DeviceChildParaItem("B相无功功率", String.valueOf(getShowValue(mDeviceRunPara.getQB(), b_100)), UNIT_Kvar));
        beanList.add(new DeviceChildParaItem("C相无功功率", String.valueOf(getShowValue(mDeviceRunPara.getQC(), b_100)), UNIT_Kvar));
        beanList.add(new DeviceChildParaItem("A相电压", String.valueOf(getShowValue(mDeviceRunPara.getVA(), b_10)), UNIT_V));
        beanList.add(new DeviceChildParaItem("B相电压", String.valueOf(getShowValue(mDeviceRunPara.getVB(), b_10)), UNIT_V));
        beanList.add(new DeviceChildParaItem("C相电压", String.valueOf(getShowValue(mDeviceRunPara.getVC(), b_10)), UNIT_V));
        beanList.add(new DeviceChildParaItem("A相电流", String.valueOf(getShowValue(mDeviceRunPara.getIA(), b_10)), UNIT_A));
        beanList.add(new DeviceChildParaItem("B相电流", String.valueOf(getShowValue(mDeviceRunPara.getIB(), b_10)), UNIT_A));
        beanList.add(new DeviceChildParaItem("C相电流", String.valueOf(getShowValue(mDeviceRunPara.getIC(), b_10)), UNIT_A));
        beanList.add(new DeviceChildParaItem("A相电网频率", String.valueOf(getShowValue(mDeviceRunPara.getRA(), b_100)), UNIT_Hz));
        beanList.add(new DeviceChildParaItem("B相电网频率", String.valueOf(getShowValue(mDeviceRunPara.getRB(), b_100)), UNIT_Hz));
        beanList.add(new DeviceChildParaItem("C相电网频率", String.valueOf(getShowValue(mDeviceRunPara.getRC(), b_100)), UNIT_Hz));
        // Zero places, so the leakage current shows as the plain integer: 30 stays "30" mA.
        beanList.add(new DeviceChildParaItem("线路漏电流", String.valueOf(getShowValue(mDeviceRunPara.getAfterCurrent(), b_1)), UNIT_mA));
        // Power factors get four places and an empty unit.
        beanList.add(new DeviceChildParaItem("总功率因数", String.valueOf(getShowValue(mDeviceRunPara.getPF(), b_10000)), ""));
        beanList.add(new DeviceChildParaItem("A相功率因素", String.valueOf(getShowValue(mDeviceRunPara.getPFA(), b_10000)), ""));
        beanList.add(new DeviceChildParaItem("B相功率因素", String.valueOf(getShowValue(mDeviceRunPara.getPFB(), b_10000)), ""));
        beanList.add(new DeviceChildParaItem("C相功率因素", String.valueOf(getShowValue(mDeviceRunPara.getPFC(), b_10000)), ""));
        beanList.add(new DeviceChildParaItem("电压不对称度", String.valueOf(getShowValue(mDeviceRunPara.getVD(), b_100)), UNIT_b));
        beanList.add(new DeviceChildParaItem("电流不对称度", String.valueOf(getShowValue(mDeviceRunPara.getID(), b_100)), UNIT_b));
        // Direction flags are shown as text rather than numbers: 0 maps to valu_0 and any other
        // value to valu_1.
        String valu_0 = "电网流向用户侧";
        String valu_1 = "用户侧流向电网";
        beanList.add(new DeviceChildParaItem("A相电流方向", String.valueOf(mDeviceRunPara.getIAD() == 0 ? valu_0 : valu_1), ""));
        beanList.add(new DeviceChildParaItem("B相电流方向", String.valueOf(mDeviceRunPara.getIBD() == 0 ? valu_0 : valu_1), ""));
        beanList.add(new DeviceChildParaItem("C相电流方向", String.valueOf(mDeviceRunPara.getICD() == 0 ? valu_0 : valu_1), ""));
        return beanList;
    }

    /**
     * Eleven rows built from the String fields, shown as stored, except for two cases. Remaining
     * energy goes through DeviceFunction.getShowEle3125, and the two power rows replace small
     * readings with 0.
     */
    private static List<DeviceChildParaItem> getParaItems_0(DeviceRunPara mDeviceRunPara) {
        List<DeviceChildParaItem> beanList = new ArrayList<>();
        beanList.add(new DeviceChildParaItem("开关累计总电量 ", String.valueOf(mDeviceRunPara.getTotalEle()), UNIT_KWH));
        beanList.add(new DeviceChildParaItem("剩余电量 ", String.valueOf(DeviceFunction.getShowEle3125(mDeviceRunPara.getEleLim())), UNIT_KWH));
        beanList.add(new DeviceChildParaItem("温度", String.valueOf(mDeviceRunPara.getTemperature()), UNIT_C));

        // Readings that parse as int and are below 5, negatives included, are shown as 0: "3"
        // shows "0" and "7" shows "7". Text that does not parse, such as "", null or "12.5",
        // throws NumberFormatException. That exception is caught, so the row is still added with
        // the raw text and the row order stays the same either way.
        try{
            if (Integer.valueOf(mDeviceRunPara.getActivePower()) < 5) {
                beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(0), UNIT_W));
            } else {
                beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
        }

        // Same rule for reactive power: values under 5 display as 0, and unparsable text is shown
        // unchanged.
        try{
            if (Integer.valueOf(mDeviceRunPara.getReactivePower()) < 5) {
                beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(0), UNIT_var));
            } else {
                beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(mDeviceRunPara.getReactivePower()), UNIT_var));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(mDeviceRunPara.getReactivePower()), UNIT_var));
        }


        // From here the values pass through untouched; a null field becomes the row text "null".
        beanList.add(new DeviceChildParaItem("电压", String.valueOf(mDeviceRunPara.getVoltage()), UNIT_V));
        beanList.add(new DeviceChildParaItem("电流", String.valueOf(mDeviceRunPara.getCurrent()), UNIT_A));
        beanList.add(new DeviceChildParaItem("频率", String.valueOf(mDeviceRunPara.getRate()), UNIT_Hz));
        beanList.add(new DeviceChildParaItem("功率因数", String.valueOf(mDeviceRunPara.getPowerFactor()), ""));
        beanList.add(new DeviceChildParaItem("电机转动次数", String.valueOf(mDeviceRunPara.getRotationTimes()), UNIT_ci));
        beanList.add(new DeviceChildParaItem("故障保护次数", String.valueOf(mDeviceRunPara.getFaultTimes()), UNIT_ci));
        return beanList;
    }

    /**
     * Type "1" layout, with the same eleven rows, order and below-5 rule as getParaItems_0.
     */
    private static List<DeviceChildParaItem> getParaItems_1(DeviceRunPara mDeviceRunPara) {
        List<DeviceChildParaItem> beanList = new ArrayList<>();
        beanList.add(new DeviceChildParaItem("开关累计总电量 ", String.valueOf(mDeviceRunPara.getTotalEle()), UNIT_KWH));
        beanList.add(new DeviceChildParaItem("剩余电量 ", String.valueOf(DeviceFunction.getShowEle3125(mDeviceRunPara.getEleLim())), UNIT_KWH));
        beanList.add(new DeviceChildParaItem("温度", String.valueOf(mDeviceRunPara.getTemperature()), UNIT_C));
        try{
            if (Integer.valueOf(mDeviceRunPara.getActivePower()) < 5) {
                beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(0), UNIT_W));
            } else {
                beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
        }

        try{
            if (Integer.valueOf(mDeviceRunPara.getReactivePower()) < 5) {
                beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(0), UNIT_var));
            } else {
                beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(mDeviceRunPara.getReactivePower()), UNIT_var));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(mDeviceRunPara.getReactivePower()), UNIT_var));
        }

        beanList.add(new DeviceChildParaItem("电压", String.valueOf(mDeviceRunPara.getVoltage()), UNIT_V));
        beanList.add(new DeviceChildParaItem("电流", String.valueOf(mDeviceRunPara.getCurrent()), UNIT_A));
        beanList.add(new DeviceChildParaItem("频率", String.valueOf(mDeviceRunPara.getRate()), UNIT_Hz));
        beanList.add(new DeviceChildParaItem("功率因数", String.valueOf(mDeviceRunPara.getPowerFactor()), ""));
        beanList.add(new DeviceChildParaItem("电机转动次数", String.valueOf(mDeviceRunPara.getRotationTimes()), UNIT_ci));
        beanList.add(new DeviceChildParaItem("故障保护次数", String.valueOf(mDeviceRunPara.getFaultTimes()), UNIT_ci));
        return beanList;
    }

    /**
     * Type "2" layout, matching getParaItems_0 row for row, including the below-5 rule on both
     * power rows.
     */
    private static List<DeviceChildParaItem> getParaItems_2(DeviceRunPara mDeviceRunPara) {
        List<DeviceChildParaItem> beanList = new ArrayList<>();
        beanList.add(new DeviceChildParaItem("开关累计总电量 ", String.valueOf(mDeviceRunPara.getTotalEle()), UNIT_KWH));
        beanList.add(new DeviceChildParaItem("剩余电量 ", String.valueOf(DeviceFunction.getShowEle3125(mDeviceRunPara.getEleLim())), UNIT_KWH));
        beanList.add(new DeviceChildParaItem("温度", String.valueOf(mDeviceRunPara.getTemperature()), UNIT_C));
        try{
            if (Integer.valueOf(mDeviceRunPara.getActivePower()) < 5) {
                beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(0), UNIT_W));
            } else {
                beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
        }

        try{
            if (Integer.valueOf(mDeviceRunPara.getReactivePower()) < 5) {
                beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(0), UNIT_var));
            } else {
                beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(mDeviceRunPara.getReactivePower()), UNIT_var));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(mDeviceRunPara.getReactivePower()), UNIT_var));
        }
        beanList.add(new DeviceChildParaItem("电压", String.valueOf(mDeviceRunPara.getVoltage()), UNIT_V));
        beanList.add(new DeviceChildParaItem("电流", String.valueOf(mDeviceRunPara.getCurrent()), UNIT_A));
        beanList.add(new DeviceChildParaItem("频率", String.valueOf(mDeviceRunPara.getRate()), UNIT_Hz));
        beanList.add(new DeviceChildParaItem("功率因数", String.valueOf(mDeviceRunPara.getPowerFactor()), ""));
        beanList.add(new DeviceChildParaItem("电机转动次数", String.valueOf(mDeviceRunPara.getRotationTimes()), UNIT_ci));
        beanList.add(new DeviceChildParaItem("故障保护次数", String.valueOf(mDeviceRunPara.getFaultTimes()), UNIT_ci));
        return beanList;
    }

    /**
     * Same rows and rules as getParaItems_0; also used for every deviceType that getParaItems does
     * not recognise.
     */
    private static List<DeviceChildParaItem> getParaItems_3(DeviceRunPara mDeviceRunPara) {
        List<DeviceChildParaItem> beanList = new ArrayList<>();
        beanList.add(new DeviceChildParaItem("开关累计总电量 ", String.valueOf(mDeviceRunPara.getTotalEle()), UNIT_KWH));
        beanList.add(new DeviceChildParaItem("剩余电量 ", String.valueOf(DeviceFunction.getShowEle3125(mDeviceRunPara.getEleLim())), UNIT_KWH));
        beanList.add(new DeviceChildParaItem("温度", String.valueOf(mDeviceRunPara.getTemperature()), UNIT_C));
        try{
            if (Integer.valueOf(mDeviceRunPara.getActivePower()) < 5) {
                beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(0), UNIT_W));
            } else {
                beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
        }
        try{
            if (Integer.valueOf(mDeviceRunPara.getReactivePower()) < 5) {
                beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(0), UNIT_var));
            } else {
                beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(mDeviceRunPara.getReactivePower()), UNIT_var));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(mDeviceRunPara.getReactivePower()), UNIT_var));
        }
        beanList.add(new DeviceChildParaItem("电压", String.valueOf(mDeviceRunPara.getVoltage()), UNIT_V));
        beanList.add(new DeviceChildParaItem("电流", String.valueOf(mDeviceRunPara.getCurrent()), UNIT_A));
        beanList.add(new DeviceChildParaItem("频率", String.valueOf(mDeviceRunPara.getRate()), UNIT_Hz));
        beanList.add(new DeviceChildParaItem("功率因数", String.valueOf(mDeviceRunPara.getPowerFactor()), ""));
        beanList.add(new DeviceChildParaItem("电机转动次数", String.valueOf(mDeviceRunPara.getRotationTimes()), UNIT_ci));
        beanList.add(new DeviceChildParaItem("故障保护次数", String.valueOf(mDeviceRunPara.getFaultTimes()), UNIT_ci));
        return beanList;
    }

    /**
     * Type "4" layout, matching getParaItems_0 row for row.
     */
    private static List<DeviceChildParaItem> getParaItems_4(DeviceRunPara mDeviceRunPara) {
        List<DeviceChildParaItem> beanList = new ArrayList<>();
        beanList.add(new DeviceChildParaItem("开关累计总电量 ", String.valueOf(mDeviceRunPara.getTotalEle()), UNIT_KWH));
        beanList.add(new DeviceChildParaItem("剩余电量 ", String.valueOf(DeviceFunction.getShowEle3125(mDeviceRunPara.getEleLim())), UNIT_KWH));
        beanList.add(new DeviceChildParaItem("温度", String.valueOf(mDeviceRunPara.getTemperature()), UNIT_C));
        try{
            if (Integer.valueOf(mDeviceRunPara.getActivePower()) < 5) {
                beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(0), UNIT_W));
            } else {
                beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
        }

        try{
            if (Integer.valueOf(mDeviceRunPara.getReactivePower()) < 5) {
                beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(0), UNIT_var));
            } else {
                beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(mDeviceRunPara.getReactivePower()), UNIT_var));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(mDeviceRunPara.getReactivePower()), UNIT_var));
        }
        beanList.add(new DeviceChildParaItem("电压", String.valueOf(mDeviceRunPara.getVoltage()), UNIT_V));
        beanList.add(new DeviceChildParaItem("电流", String.valueOf(mDeviceRunPara.getCurrent()), UNIT_A));
        beanList.add(new DeviceChildParaItem("频率", String.valueOf(mDeviceRunPara.getRate()), UNIT_Hz));
        beanList.add(new DeviceChildParaItem("功率因数", String.valueOf(mDeviceRunPara.getPowerFactor()), ""));
        beanList.add(new DeviceChildParaItem("电机转动次数", String.valueOf(mDeviceRunPara.getRotationTimes()), UNIT_ci));
        beanList.add(new DeviceChildParaItem("故障保护次数", String.valueOf(mDeviceRunPara.getFaultTimes()), UNIT_ci));
        return beanList;
    }

    /**
     * Type "5" layout, matching getParaItems_0 row for row.
     */
    private static List<DeviceChildParaItem> getParaItems_5(DeviceRunPara mDeviceRunPara) {
        List<DeviceChildParaItem> beanList = new ArrayList<>();
        beanList.add(new DeviceChildParaItem("开关累计总电量 ", String.valueOf(mDeviceRunPara.getTotalEle()), UNIT_KWH));
        beanList.add(new DeviceChildParaItem("剩余电量 ", String.valueOf(DeviceFunction.getShowEle3125(mDeviceRunPara.getEleLim())), UNIT_KWH));
        beanList.add(new DeviceChildParaItem("温度", String.valueOf(mDeviceRunPara.getTemperature()), UNIT_C));
        try{
            if (Integer.valueOf(mDeviceRunPara.getActivePower()) < 5) {
                beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(0), UNIT_W));
            } else {
                beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
        }

        try{
            if (Integer.valueOf(mDeviceRunPara.getReactivePower()) < 5) {
                beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(0), UNIT_var));
            } else {
                beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(mDeviceRunPara.getReactivePower()), UNIT_var));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(mDeviceRunPara.getReactivePower()), UNIT_var));
        }

        beanList.add(new DeviceChildParaItem("电压", String.valueOf(mDeviceRunPara.getVoltage()), UNIT_V));
        beanList.add(new DeviceChildParaItem("电流", String.valueOf(mDeviceRunPara.getCurrent()), UNIT_A));
        beanList.add(new DeviceChildParaItem("频率", String.valueOf(mDeviceRunPara.getRate()), UNIT_Hz));
        beanList.add(new DeviceChildParaItem("功率因数", String.valueOf(mDeviceRunPara.getPowerFactor()), ""));
        beanList.add(new DeviceChildParaItem("电机转动次数", String.valueOf(mDeviceRunPara.getRotationTimes()), UNIT_ci));
        beanList.add(new DeviceChildParaItem("故障保护次数", String.valueOf(mDeviceRunPara.getFaultTimes()), UNIT_ci));
        return beanList;
    }

    /**
     * Like getParaItems_0 but without the remaining-energy row, giving ten rows; the below-5 rule
     * on both power rows still applies.
     */
    private static List<DeviceChildParaItem> getParaItems_8(DeviceRunPara mDeviceRunPara) {
        List<DeviceChildParaItem> beanList = new ArrayList<>();
        beanList.add(new DeviceChildParaItem("开关累计总电量 ", String.valueOf(mDeviceRunPara.getTotalEle()), UNIT_KWH));
        beanList.add(new DeviceChildParaItem("温度", String.valueOf(mDeviceRunPara.getTemperature()), UNIT_C));
        try{
            if (Integer.valueOf(mDeviceRunPara.getActivePower()) < 5) {
                beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(0), UNIT_W));
            } else {
                beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            beanList.add(new DeviceChildParaItem("有功功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
        }

        try{
            if (Integer.valueOf(mDeviceRunPara.getReactivePower()) < 5) {
                beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(0), UNIT_var));
            } else {
                beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(mDeviceRunPara.getReactivePower()), UNIT_var));
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            beanList.add(new DeviceChildParaItem("无功功率", String.valueOf(mDeviceRunPara.getReactivePower()), UNIT_var));
        }


        beanList.add(new DeviceChildParaItem("电压", String.valueOf(mDeviceRunPara.getVoltage()), UNIT_V));
        beanList.add(new DeviceChildParaItem("电流", String.valueOf(mDeviceRunPara.getCurrent()), UNIT_A));
        beanList.add(new DeviceChildParaItem("频率", String.valueOf(mDeviceRunPara.getRate()), UNIT_Hz));
        beanList.add(new DeviceChildParaItem("功率因数", String.valueOf(mDeviceRunPara.getPowerFactor()), ""));
        beanList.add(new DeviceChildParaItem("电机转动次数", String.valueOf(mDeviceRunPara.getRotationTimes()), UNIT_ci));
        beanList.add(new DeviceChildParaItem("故障保护次数", String.valueOf(mDeviceRunPara.getFaultTimes()), UNIT_ci));
        return beanList;
    }

    /**
     * Seven rows with no reactive power, frequency or power factor, and the total labelled with
     * UNIT_Ah. The power row shows activePower as stored, with no parsing and no below-5 rule, so
     * this layout never throws NumberFormatException.
     */
    private static List<DeviceChildParaItem> getParaItems_9(DeviceRunPara mDeviceRunPara) {
        List<DeviceChildParaItem> beanList = new ArrayList<>();
        beanList.add(new DeviceChildParaItem("开关累计总电量 ", String.valueOf(mDeviceRunPara.getTotalEle()), UNIT_Ah));
        beanList.add(new DeviceChildParaItem("温度", String.valueOf(mDeviceRunPara.getTemperature()), UNIT_C));
        beanList.add(new DeviceChildParaItem("功率", String.valueOf(mDeviceRunPara.getActivePower()), UNIT_W));
        beanList.add(new DeviceChildParaItem("电压", String.valueOf(mDeviceRunPara.getVoltage()), UNIT_V));
        beanList.add(new DeviceChildParaItem("电流", String.valueOf(mDeviceRunPara.getCurrent()), UNIT_A));
        beanList.add(new DeviceChildParaItem("电机转动次数", String.valueOf(mDeviceRunPara.getRotationTimes()), UNIT_ci));
        beanList.add(new DeviceChildParaItem("故障保护次数", String.valueOf(mDeviceRunPara.getFaultTimes()), UNIT_ci));
        return beanList;
    }


    /**
     * Joins the load names whose flag in the given string is '1', separated by ';'.
     * @param load
     * @return
     */
    private static String[] loadString={"电脑","电磁炉","吹风机","热的快","热水器","空调","洗衣机","冰箱"};
    /**
     * Position i in load pairs with loadString[i], and any character other than '1' counts as off;
     * "10000100" gives the first and sixth names joined by ';'. load must be non-null, and a '1'
     * at index 8 or later would index past the eight names and throw
     * ArrayIndexOutOfBoundsException. An empty or all-'0' string gives "".
     */
    public static String getLoad(String load){
        String lStr="";
        char[] c = load.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i]=='1'){
                // The first match is added without a separator, so the result never starts with
                // ';'.
                if (lStr.equals("")){
                    lStr+=loadString[i];
                }else {
                    lStr+=";"+loadString[i];
                }
            }
        }
        if (lStr.equals("")){
            return "";
        }else {
            return lStr;
        }
    }
}

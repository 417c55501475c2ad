/*
 * Serializable record of one gateway host. CommandSet creates it either from a cloud binding entry
 * or as a bare holder with ids only, and its query callbacks fill the remaining fields such as
 * cycle, report time, serial number and total energy. The three permission checks derive rights
 * from owner and controlANSet, and the owner is always granted everything. Most fields are plain
 * get/set pairs with no validation.
 */
package com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean;

import java.io.Serializable;

/**
 * 主机(网关)设备: 绑定信息来自云端 ACUserDevice, 其余字段由主机信息/电量/位置等查询补充.
 */
public class BoxDevice implements Serializable {
    //云端设备id
    private long deviceId;
    //管理员(绑定者)的用户id
    private long owner;
    private String name;
    //6971 普通主机, 6973 塑壳主机
    private long subDomainId;
    /**
     * Subdomain name matching subDomainId. Only the eight-argument constructor sets it, so a box
     * made with the no-argument constructor keeps null here even after setSubDomainId.
     */
    private String subDomain;
    //物理id (MAC)
    private String physicalDeviceId;
    /**
     * Set only by the constructor; CommandSet always passes 1.
     */
    private int deviceType;
    //0 离线, 1 云端在线, 2 局域网在线, 3 都在线
    private int status;
    //0 云端, 1 局域网模式
    private int infoFrom;
    //非管理员的权限: 0 无, 1 控制, 2 设置, 3 控制和设置
    private String controlANSet = "0";
    //上报周期, 分钟
    private String cycle;
    //上报周期, 分钟 (getSerialNo 的结果)
    private long reportTime;
    /**
     * Filled by getSerialNo with the physical device id.
     */
    private String serialNo;
    //主机固件版本
    private String version = "";
    //联网方式: 1 以太网, 2 wifi, 3 4G, 其它为未知
    private String socketType = "0";
    //信号强度
    private String wifi = "";
    /**
     * Energy as the device's decimal string. It stays null until a total energy reply is parsed,
     * and CommandSet treats null as no value.
     */
    private String totalEle;
    //9 为安时, 其它为千瓦时
    private String totalEleType = "-1";
    private int totalElePosition;
    //打开消息中心时的日志页, -1 为不指定
    private int eventType = -1;
    private String address;
    private String mac;
    private String ip;
    private String deviceVersion;
    private String moduleVersion;
    //激活时间 yyyy-MM-dd HH:mm:ss
    private String activeTime;
    private String lastOnlineTime;
    private String country;
    private String province;
    private String city;

    /**
     * Leaves ids at 0 and other strings null, apart from the field defaults. QueryDeviceTotalEle
     * uses this constructor and then sets deviceId, the physical id and the subdomain id.
     */
    public BoxDevice() {
    }

    /**
     * 参数顺序同 ACUserDevice; aesKey 只用于局域网直连, 这里不保存.
     */
    public BoxDevice(long deviceId, long owner, String name, long subDomainId, String subDomain, String aesKey,
                     String physicalDeviceId, int deviceType) {
        // status, infoFrom and the query fields keep their defaults here; getBoxDevices sets
        // status and infoFrom right after construction.
        this.deviceId = deviceId;
        this.owner = owner;
        this.name = name;
        this.subDomainId = subDomainId;
        this.subDomain = subDomain;
        this.physicalDeviceId = physicalDeviceId;
        this.deviceType = deviceType;
    }

    /**
     * Requires an exact match of the owner id; a box made with the no-argument constructor has
     * owner 0.
     */
    public boolean isAdministrator(long userId) {
        return owner == userId;
    }

    /**
     * True for the owner, or for a non-owner whose controlANSet is "1" or "3". For example "2"
     * grants settings only, so control is refused. Any other string, including the default "0" or
     * null, refuses.
     */
    public boolean isPermisControl(long userId) {
        return isAdministrator(userId) || "1".equals(controlANSet) || "3".equals(controlANSet);
    }

    /**
     * Mirrors isPermisControl for settings: "2" or "3" grants them to non-owners, while "1"
     * refuses.
     */
    public boolean isPermisSet(long userId) {
        return isAdministrator(userId) || "2".equals(controlANSet) || "3".equals(controlANSet);
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSubDomainId() {
        return subDomainId;
    }

    public void setSubDomainId(long subDomainId) {
        this.subDomainId = subDomainId;
    }

    public String getSubDomain() {
        return subDomain;
    }

    public String getPhysicalDeviceId() {
        return physicalDeviceId;
    }

    public void setPhysicalDeviceId(String physicalDeviceId) {
        this.physicalDeviceId = physicalDeviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Takes the values 0 to 3 listed on the field; the value is not range-checked.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getInfoFrom() {
        return infoFrom;
    }

    public void setInfoFrom(int infoFrom) {
        this.infoFrom = infoFrom;
    }

    public String getControlANSet() {
        return controlANSet;
    }

    public void setControlANSet(String controlANSet) {
        this.controlANSet = controlANSet;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public long getReportTime() {
        return reportTime;
    }

    /**
     * getSerialNo stores -1 here when the cycle is not an integer; 0 means the value was never
     * set.
     */
    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSocketType() {
        return socketType;
    }

    public void setSocketType(String socketType) {
        this.socketType = socketType;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public String getTotalEle() {
        return totalEle;
    }

    /**
     * QueryDeviceTotalEle checks this against null before parsing it as a float.
     */
    public void setTotalEle(String totalEle) {
        this.totalEle = totalEle;
    }

    public String getTotalEleType() {
        return totalEleType;
    }

    /**
     * "9" marks amp-hours; the default "-1" falls under the kilowatt-hour case.
     */
    public void setTotalEleType(String totalEleType) {
        this.totalEleType = totalEleType;
    }

    public int getTotalElePosition() {
        return totalElePosition;
    }

    public void setTotalElePosition(int totalElePosition) {
        this.totalElePosition = totalElePosition;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public void setIP(String ip) {
        this.ip = ip;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getModuleVersion() {
        return moduleVersion;
    }

    public void setModuleVersion(String moduleVersion) {
        this.moduleVersion = moduleVersion;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getLastOnlineTime() {
        return lastOnlineTime;
    }

    public void setLastOnlineTime(String lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        return "BoxDevice{deviceId=" + deviceId + ", physicalDeviceId=" + physicalDeviceId + ", name=" + name
                + ", subDomainId=" + subDomainId + ", owner=" + owner + ", status=" + status
                + ", reportTime=" + reportTime + ", serialNo=" + serialNo + "}";
    }
}

/*
 * Holds a host's physical id, online flag, cycle, socket type, version and wifi value as plain
 * fields. Its only logic is setVersion, which turns a decimal version string into a three-part
 * dotted form. The four-argument constructor stores its version argument as given, without that
 * formatting.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

public class HostInfor {
    private String physicalDeviceId = "";
    private String cycle = "";
    private String socketType = "";
    private String version = "";
    private String wifi = "";
    private boolean onLine=false;

    public HostInfor() {
    }

    public HostInfor(String cycle, String socketType, String version, String wifi) {
        this.cycle = cycle;
        this.socketType = socketType;
        this.version = version;
        this.wifi = wifi;
    }

    public String getPhysicalDeviceId() {
        return physicalDeviceId;
    }

    public void setPhysicalDeviceId(String physicalDeviceId) {
        this.physicalDeviceId = physicalDeviceId;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getSocketType() {
        return socketType;
    }

    public void setSocketType(String socketType) {
        this.socketType = socketType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        // A string that does not parse as a float is logged and leaves f1 at zero, so it becomes
        // "0.0.0". A null version throws NullPointerException from Float.valueOf.
        float f1 = 00000000000000000000F;
        try {
            f1 = Float.valueOf(version);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        // 版本号乘以10后按位拆成 x.y.z
        int i = (int) (f1* 10f);

        // Each digit of the truncated tenths value becomes one part, so "0.5" gives "0.0.5", "1.2"
        // gives "0.1.2" and "12.3" gives "1.2.3". Later decimals are dropped, so "1.29" gives
        // "0.1.2". Values of 100.0 or more produce four digits and leave the version as an empty
        // string.
        if (i < 10) {
            this.version ="0.0."+i;
        }else if(i < 100){
            String s = String.valueOf(i);
            if (s != null && s.length() == 2) {
                this.version = "0." + s.substring(0, 1) + "." + s.substring(1, 2);
            }else{
                this.version=("");
            }
        }else{
            String s = String.valueOf(i);
            if (s != null && s.length() == 3) {
                this.version = s.substring(0, 1) + "." + s.substring(1, 2) + "." + s.substring(2, 3);
            }else{
                this.version = ("");
            }
        }
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }
}

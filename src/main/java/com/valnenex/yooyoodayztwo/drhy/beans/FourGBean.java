/*
 * Holds fourteen plain fields, made up of strings, longs and doubles, that are filled through
 * setters and passed between Android components as a Parcelable. writeToParcel flattens the fields
 * in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must always be changed together. None of the values are computed or checked
 * here, so every one of them comes only from a setter or from a parcel.
 */
package com.valnenex.yooyoodayztwo.drhy.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class FourGBean implements Parcelable {
    /**
     * Only phone, intoNo and iccid start as empty strings, and the other string fields start as
     * null. Parcel's writeString and readString carry null values through unchanged.
     */
    private String phone="";
    private String intoNo="";
    private String iccid="";
    private long state;
    private long totalFlow;
    private double useFlow;
    /**
     * remainsFlow is stored on its own and is never derived from totalFlow minus useFlow, so
     * callers must keep the three values consistent.
     */
    private double remainsFlow;
    private String activationrTime;
    private String expireTime;
    private long simType;
    private String prodid;
    private String prodname;
    private String prodinstid;
    private String deviceId;

    /**
     * Android uses CREATOR to rebuild instances from a parcel and to allocate typed arrays of
     * them. It must stay a public static field named CREATOR for unparceling to find it.
     */
    public static final Creator<FourGBean> CREATOR = new Creator<FourGBean>() {
        @Override
        public FourGBean createFromParcel(Parcel in) {
            return new FourGBean(in);
        }

        @Override
        public FourGBean[] newArray(int size) {
            return new FourGBean[size];
        }
    };

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIntoNo() {
        return intoNo;
    }

    public void setIntoNo(String intoNo) {
        this.intoNo = intoNo;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public long getState() {
        return state;
    }

    public void setState(long state) {
        this.state = state;
    }

    public long getTotalFlow() {
        return totalFlow;
    }

    public void setTotalFlow(long totalFlow) {
        this.totalFlow = totalFlow;
    }

    public double getUseFlow() {
        return useFlow;
    }

    public void setUseFlow(double useFlow) {
        this.useFlow = useFlow;
    }

    public double getRemainsFlow() {
        return remainsFlow;
    }

    public void setRemainsFlow(double remainsFlow) {
        this.remainsFlow = remainsFlow;
    }

    public String getActivationrTime() {
        return activationrTime;
    }

    public void setActivationrTime(String activationrTime) {
        this.activationrTime = activationrTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public long getSimType() {
        return simType;
    }

    public void setSimType(long simType) {
        this.simType = simType;
    }

    public String getProdid() {
        return prodid;
    }

    public void setProdid(String prodid) {
        this.prodid = prodid;
    }

    public String getProdname() {
        return prodname;
    }

    public void setProdname(String prodname) {
        this.prodname = prodname;
    }

    public String getProdinstid() {
        return prodinstid;
    }

    public void setProdinstid(String prodinstid) {
        this.prodinstid = prodinstid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    public FourGBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: three strings, two longs, two
     * doubles, two strings, one long and then four strings. Any mismatch in order or type shifts
     * every field that follows.
     */
    protected FourGBean(Parcel in) {
        phone = in.readString();
        intoNo = in.readString();
        iccid = in.readString();
        state = in.readLong();
        totalFlow = in.readLong();
        useFlow = in.readDouble();
        remainsFlow = in.readDouble();
        activationrTime = in.readString();
        expireTime = in.readString();
        simType = in.readLong();
        prodid = in.readString();
        prodname = in.readString();
        prodinstid = in.readString();
        deviceId = in.readString();
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. A new field must be written at a fixed place here and read at
     * the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(intoNo);
        dest.writeString(iccid);
        dest.writeLong(state);
        dest.writeLong(totalFlow);
        dest.writeDouble(useFlow);
        dest.writeDouble(remainsFlow);
        dest.writeString(activationrTime);
        dest.writeString(expireTime);
        dest.writeLong(simType);
        dest.writeString(prodid);
        dest.writeString(prodname);
        dest.writeString(prodinstid);
        dest.writeString(deviceId);
    }

}

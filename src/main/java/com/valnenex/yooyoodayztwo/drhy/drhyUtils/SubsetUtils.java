/*
 * Persists per-device values in preferences through PreferencesUtils. Each key is built from the
 * gateway MAC, or from a user ID, plus a fixed suffix, and each save and get pair must use the
 * same key format. Getters return defaults when nothing is stored: mostly empty strings, "200" for
 * faults, and 0 or -1 for the 4G numbers. getFourG and saveFourG spread one FourGBean over
 * fourteen keys, storing the two flow doubles as strings.
 */
package com.valnenex.yooyoodayztwo.drhy.drhyUtils;

import android.content.Context;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.drhy.beans.FourGBean;

public class SubsetUtils {
    //存储子设备名字信息(类似回路名字、移动插座名字)
    public static void savaLineName(Context context, String mac, String type, String linid, String lineName) {
        // The key combines MAC, type and line ID, so each line on each gateway gets its own name;
        // for example, mac AB12, type 1 and linid 3 give "AB12-1-3-lineName".
        PreferencesUtils.putString(context, mac + "-" + type + "-" + linid + "-lineName", lineName);
    }

    //获取子设备名字信息(类似回路名字、移动插座名字)
    public static String getLineName(Context context, String mac, String type, String linid) {
        return PreferencesUtils.getString(context, mac + "-" + type + "-" + linid + "-lineName", "");
    }

    //存储网关设备安装位置信息
    public static void savaDeviceAddress(Context context, String mac, String address) {
        // The key is the MAC plus "-address"; getDeviceAddress returns an empty string when
        // nothing has been saved.
        PreferencesUtils.putString(context, mac + "-address", address);
    }

    //获取网关设备安装位置信息
    public static String getDeviceAddress(Context context, String mac) {
        return PreferencesUtils.getString(context, mac + "-address", "");
    }


    //获取4G卡信息
    public static FourGBean getFourG(Context context, String mac) {

        // Every key carries the "-iccid-" infix after the MAC, which keeps these fields apart from
        // the separate "-android-iccid" value written by saveICCID.
        FourGBean mFourGBean = new FourGBean();
        mFourGBean.setDeviceId(PreferencesUtils.getString(context, mac + "-iccid-DeviceId", ""));
        mFourGBean.setActivationrTime(PreferencesUtils.getString(context, mac + "-iccid-ActivationrTime", ""));
        mFourGBean.setExpireTime(PreferencesUtils.getString(context, mac + "-iccid-ExpireTime", ""));
        mFourGBean.setIccid(PreferencesUtils.getString(context, mac + "-iccid-Iccid", ""));
        mFourGBean.setIntoNo(PreferencesUtils.getString(context, mac + "-iccid-IntoNo", ""));
        mFourGBean.setPhone(PreferencesUtils.getString(context, mac + "-iccid-Phone", ""));
        mFourGBean.setProdid(PreferencesUtils.getString(context, mac + "-iccid-Prodid", ""));
        mFourGBean.setProdinstid(PreferencesUtils.getString(context, mac + "-iccid-Prodinstid", ""));
        mFourGBean.setProdname(PreferencesUtils.getString(context, mac + "-iccid-Prodname", ""));
        // Flows are stored as strings and parsed back with Double.valueOf; the "0" default keeps
        // an unset value parseable.
        mFourGBean.setRemainsFlow(Double.valueOf(PreferencesUtils.getString(context, mac + "-iccid-RemainsFlow", "0")));
        mFourGBean.setSimType(PreferencesUtils.getLong(context, mac + "-iccid-SimType", 0L));
        mFourGBean.setState(PreferencesUtils.getLong(context, mac + "-iccid-State", 0L));
        // TotalFlow defaults to -1 while the other numbers default to 0, so an unset total reads
        // differently from a stored 0.
        mFourGBean.setTotalFlow(PreferencesUtils.getLong(context, mac + "-iccid-TotalFlow", -1L));
        mFourGBean.setUseFlow(Double.valueOf(PreferencesUtils.getString(context, mac + "-iccid-UseFlow", "0")));
        return mFourGBean;
    }

    //保存4G卡信息
    public static void saveFourG(Context context, String mac, FourGBean mFourGBean) {

        PreferencesUtils.putString(context, mac + "-iccid-DeviceId", mFourGBean.getDeviceId());
        PreferencesUtils.putString(context, mac + "-iccid-ActivationrTime", mFourGBean.getActivationrTime());
        PreferencesUtils.putString(context, mac + "-iccid-ExpireTime", mFourGBean.getExpireTime());
        PreferencesUtils.putString(context, mac + "-iccid-Iccid", mFourGBean.getIccid());
        PreferencesUtils.putString(context, mac + "-iccid-IntoNo", mFourGBean.getIntoNo());
        PreferencesUtils.putString(context, mac + "-iccid-Phone", mFourGBean.getPhone());
        PreferencesUtils.putString(context, mac + "-iccid-Prodid", mFourGBean.getProdid());
        PreferencesUtils.putString(context, mac + "-iccid-Prodinstid", mFourGBean.getProdinstid());
        PreferencesUtils.putString(context, mac + "-iccid-Prodname", mFourGBean.getProdname());
        // String.valueOf writes a form that Double.valueOf in getFourG reads back for the same
        // key.
        PreferencesUtils.putString(context, mac + "-iccid-RemainsFlow", String.valueOf(mFourGBean.getRemainsFlow()));
        PreferencesUtils.putLong(context, mac + "-iccid-SimType", mFourGBean.getSimType());
        PreferencesUtils.putLong(context, mac + "-iccid-State", mFourGBean.getState());
        PreferencesUtils.putLong(context, mac + "-iccid-TotalFlow", mFourGBean.getTotalFlow());
        PreferencesUtils.putString(context, mac + "-iccid-UseFlow", String.valueOf(mFourGBean.getUseFlow()));
    }

    //保存网关推送周期
    public static void saveCycle(Context context, String mac, String cycle) {
        // The cycle is stored as given, with no parsing; getCycle returns an empty string when
        // unset.
        PreferencesUtils.putString(context, mac + "-cycle", cycle);
    }

    //获取网关推送周期
    public static String getCycle(Context context, String mac) {
        return PreferencesUtils.getString(context, mac + "-cycle", "");
    }


    //保存网关故障信息
    public static void saveFault(Context context, String mac, String type, String linid, String f) {
        PreferencesUtils.putString(context, mac + "-" + type + "-" + linid + "-Fault", f);
    }

    //获取网关故障信息
    public static String getFault(Context context, String mac, String type, String linid) {
        // A missing fault entry reads as "200", not an empty string, and uses the same
        // mac-type-line key layout as the line names.
        return PreferencesUtils.getString(context, mac + "-" + type + "-" + linid + "-Fault", "200");
    }

    //保存登录用户的头像
    public static void saveUserIcon(Context context, int userId, String iconUrl) {
        // Keyed by the numeric user ID instead of a MAC, so the icon follows the user across
        // gateways.
        PreferencesUtils.putString(context, userId + "-android-head", iconUrl);
    }

    //获取登录用户的头像
    public static String getUserIcon(Context context, int userId) {
        return PreferencesUtils.getString(context, userId + "-android-head", "");
    }


    //保存ICCID信息
    public static void saveICCID(Context context, String mac, String iccid) {
        // Distinct from the Iccid field that saveFourG stores under "-iccid-Iccid"; nothing here
        // keeps the two values in step.
        PreferencesUtils.putString(context, mac + "-android-iccid", iccid);
    }

    //获取ICCID信息
    public static String getICCID(Context context, String mac) {
        return PreferencesUtils.getString(context, mac + "-android-iccid", "");
    }


}

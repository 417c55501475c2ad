package com.valnenex.yooyoodayztwo.mvp.views;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

/**
 * View of the legacy device-list home.
 */
public interface IMainView {
    void setUserIcon(String path);

    void setUserNick(String nick);

    void toActivity(Class<Activity> clazz, Bundle bundle);

    void initAdapter(List<BoxDevice> list, int number);

    /**
     * One polled result: row index, next index to poll, the totals and the device count.
     */
    void runTotalEle(int total, int position, TotalEleInfo result, int totalNumber);

    /**
     * A polling round has ended.
     */
    void runTotalEle();

    LinearLayout getADDView();

    RecyclerView getDeviceListeView();

    void setSwitch(boolean isOpen);

    void show(int num);

    void statusLive();
}

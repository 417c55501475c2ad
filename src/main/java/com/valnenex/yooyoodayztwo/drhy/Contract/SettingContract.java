/*
 * Declares the model, view and presenter roles for a settings screen that shows the user's icon
 * and nickname, lists bound devices and displays electricity totals. The model loads devices,
 * fetches and stores the icon, logs out, and runs timed queries over a device list. Those queries
 * report TotalEleInfo results through RunningCallBack1, and the view renders what it receives. The
 * presenter role declares no methods.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.accloud.cloudservice.PayloadCallback;
import com.valnenex.yooyoodayztwo.drhy.Model.MainModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack6;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.RunningCallBack1;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

/**
 * MVP模式  关键继承接口
 */
public interface SettingContract {
    interface model extends IBaseModel {
        void downIcon(YYUserInfo userInfo, PayloadCallback<String> callback);
        void saveIcon(Activity activity, YYUserInfo userInfo,String url);
        void logOut(final Activity activity, final YYUserInfo userInfo,final BaseCallBack callBack);
        void initData(Activity activity, LoginCallBack<List<BoxDevice>> callBack);
        void time(Activity activity, List<BoxDevice> devices, RunningCallBack1<TotalEleInfo> callBack, BaseCallBack6 callBack6);
        void timeLive(Activity activity, List<BoxDevice> devices, int c, RunningCallBack1<TotalEleInfo> callBack, BaseCallBack6 callBack6);
        /**
         * toRun returns a MainModel.myTimerThread, so the caller keeps a handle on the timer it
         * starts.
         */
        MainModel.myTimerThread toRun(Thread thread, int run,BaseCallBack callBack);
    }
    interface view extends IBaseView {
        LinearLayout getADDView();
        void setUserIcon(String url);
        void setUserNick(String name);
        /**
         * This overload takes today's and yesterday's values, the info object and a month value,
         * while the no-argument overload below takes nothing.
         */
        void runTotalEle(int todays,int yesterdays,TotalEleInfo info,int todaymonth);
        void runTotalEle();
        /**
         * The Bundle lets the caller pass extras along with the target activity class.
         */
        void toActivity(Class<Activity> clazz, Bundle data);
        void setSwitch(boolean isSwitchOn);
        void statusLive();
        RecyclerView getDeviceListeView();
        void initAdapter(List<BoxDevice> list,int purpose);
        void show(int msg);
    }
    interface presenter  {

    }
}

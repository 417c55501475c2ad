/*
 * Is the main screen contract for the host list, total energy use, user profile and device
 * binding. Presenter methods mostly take the BoxDevice list with its hostSize, and results return
 * to the view with a callTime or position int. Energy totals come through two paths: the model's
 * time and timeLive report TotalEleInfo via RunningCallBack1 and signal the end via BaseCallBack6.
 * The model's toRun returns MainModel.myTimerThread, so this contract depends on the concrete
 * MainModel class.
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
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.ApiManagers;
import com.valnenex.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack6;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.RunningCallBack1;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

/**
 *
 * desc   :我的主要功能契约类
 */

public interface MainContract {
    interface view extends IBaseView {
        /**
         * Takes a Class<Activity> and a Bundle, so the navigation target and its extras are chosen
         * by the caller.
         */
        void toActivity(Class<Activity> targetClass, Bundle bundle);
        /**
         * The list and host details come with a callTime int.
         */
        void initAdapter(List<BoxDevice> bean, int callTime);
        void initHostInfor(HostInfor hostInfor, int callTime);
        void loadTotalEle(BoxDevice bean, int allTime);//启动界面订阅所有（总用能）个人中心标题功能设置:liveSwitch为false调用后。个人中心设置监听。
        /**
         * Permission refreshes are keyed by topic and an int type.
         */
        void refreshDevPermis(String topic,int type);
        void refreshDevStatue(int status,int callTime);
        void refreshAddress(BoxDevice bean, int position);
        /**
         * Icon and nickname arrive as separate calls.
         */
        void setUserIcon(String userIcon);
        void setUserNick(String nickName);
        void setSwitch(boolean on);
        void runTotalEle(List<BoxDevice> data, int callTime);//启动界面订阅所有（总用能）及 个人中心点击标题功能设置:执行后显示。liveSwitch为true 调用后 。
        void statusLive();
        void bindedResult(String code,boolean success,int type);
        /**
         * Like the login contract, it gives out widgets directly.
         */
        RecyclerView getDeviceListeView();
        LinearLayout getADDView();
        /**
         * The two booleans, the flag named qrCodeInfor and the string have no other meaning stated
         * here, so callers must keep the argument order.
         */
        void bindPop(boolean b, boolean b1, boolean qrCodeInfor, String qrCodeInfor1);
        void show(int i);
        /**
         * This overload carries sum values as ints, a TotalEleInfo and a position, instead of a
         * BoxDevice list.
         */
        void runTotalEle(int sumEle, int sumMoney, TotalEleInfo totalEleInfo, int position);
    }

    interface model extends IBaseModel {
        /**
         * Two initData overloads, and the second one also takes an ApiManagers, and both deliver a
         * List<BoxDevice> via LoginCallBack.
         */
        void initData(Activity activity, LoginCallBack<List<BoxDevice>> callback);
        void logOut(Activity activity, YYUserInfo info, BaseCallBack callBack);
        /**
         * Delivers the icon as a string through PayloadCallback, and saveIcon takes a local icon
         * string.
         */
        void downIcon(YYUserInfo userInfo, PayloadCallback<String> callback);
        void saveIcon(Activity activity, YYUserInfo userInfo, String iconLocal);
        /**
         * Takes a Thread, the host count and a BaseCallBack, and hands back the timer thread.
         */
        MainModel.myTimerThread toRun(Thread total, int hostSize, BaseCallBack callBack);
        void initData(Activity activity, ApiManagers mApiManager, LoginCallBack<List<BoxDevice>> callBack);
        /**
         * Reports each TotalEleInfo through RunningCallBack1 and the end through BaseCallBack6;
         * timeLive adds an int i.
         */
        void time(Activity activity, List<BoxDevice> boxDeviceList, RunningCallBack1<TotalEleInfo> callBack, BaseCallBack6 finishCallBack);
        void timeLive(Activity activity, List<BoxDevice> boxDeviceList, int i, RunningCallBack1<TotalEleInfo> callBack, BaseCallBack6 finishCallBack);
    }

    interface presenter {
        void devOnline(List<BoxDevice> list, int hostSize);
        void loadTotalEle(List<BoxDevice> list,int hostSize);
        void refreshHost(List<BoxDevice> list,int hostSize);
        void refreshHostInfo(List<BoxDevice> list,int hostSize);//刷新小红点，不显示主机信息
        void refreshTotalEle(List<BoxDevice> list, int hostSize);//刷新总用能
        void loadTotalEle1(List<BoxDevice> list,int hostSize);//启动界面订阅所有（总用能）及 个人中心点击标题功能设置:liveSwitch为false。
        /**
         * Writes a message to a topic.
         */
        void writeHostControlANSet(String topic, String message);
        void judgDevIsOnline(String topic);
        /**
         * Online checks go by topic for owned devices and by code for shared ones.
         */
        void judgDevShareIsOnline(String code);
        /**
         * showWX is passed through the bind checks for owned and shared devices alike.
         */
        void judgDevIsBinded(String code,boolean showWX);
        void judgShareDevIsBinded(String code,boolean showWX);
        /**
         * Takes the scanned code, while bindForShareCode and bindDevForMac handle share codes and
         * MAC payloads.
         */
        void judgeQrCodeType(String code);
        void bindForShareCode(String code);
        void bindDevForMac(String qrCodeInfor);
        void refreshPermis(List<BoxDevice> list,int hostSize);//主机信息界面，启动订阅
    }
}

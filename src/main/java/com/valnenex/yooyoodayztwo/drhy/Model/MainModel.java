/*
 * Backs the main screen: logging out, fetching and caching the avatar, loading the device list,
 * and polling each device's total energy reading. Both initData variants fetch devices, through
 * CommandSet or a given ApiManagers, attach an address to each, and reorder them into three
 * groups: nonzero-status non-type-2, nonzero-status type-2, then status 0. Login type 4 uses
 * UtileTourists' fixed list instead. toRun starts a myTimerThread that fires a callback once a
 * minute. time issues timeLive for every device, and each result comes back with the index of the
 * next device to poll.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import android.app.Activity;
import android.util.Log;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.MainContract;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.SubsetUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.ApiManagers;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack6;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.RunningCallBack1;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.UtileTourists;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;

public class MainModel implements MainContract.model {

    @Override
    public void logOut(Activity mActivity, YYUserInfo mInfo, BaseCallBack mCallback) {
        // With no account manager everything is skipped, the callback included, so the caller gets
        // no answer.
        if(MyApplication.getACAccountManger()!=null){
            YYUserInfo mUser=new YYUserInfo();
            mUser.setUserAccount(mInfo.getUserAccount());
            // The password is cached only when the remember-password preference is set; otherwise
            // only the account name is saved.
            boolean mIsSave = PreferencesUtils.getBoolean(mActivity, "remeber_password", false);
            if(mIsSave)
                mUser.setUserPsd(mInfo.getUserPsd());
            if( MyApplication.getmTencent()!=null) {
                MyApplication.getmTencent().logout(MyApplication.getIntstance());
            }
            UserUtils.saveUserCache(mActivity, mUser);
            MyApplication.getACAccountManger().logout();
            mCallback.onSuccess();
        }

    }

    @Override
    public void downIcon(YYUserInfo mUserInfo, PayloadCallback<String> mCallback) {
        // Downloads the avatar named <userId>_head.jpg from "userIconFileandroid"; for user id 42
        // that is 42_head.jpg. The result goes straight to mCallback.
        UserUtils.downIcon("userIconFileandroid", mUserInfo.getUserId()+"_head.jpg", mCallback);
    }

    @Override
    public void saveIcon(Activity mActivity,YYUserInfo mUserInfo,String path) {
        // Stores the local avatar path on the user and rewrites the whole user cache with it.
        mUserInfo.setAvatarPath(path);
        UserUtils.saveUserCache(mActivity,mUserInfo);
    }

    @Override
    public void initData(Activity mActivity, LoginCallBack<List<BoxDevice>> callback) {
        // Login type 4 (the last login type stored in preferences, default 0) skips the network
        // and returns UtileTourists' device list.
        int mType=PreferencesUtils.getInt(mActivity,Constants.LOGIN_TYPE_LAST,0);
        if(mType!=4) {
            CommandSet.getBoxDevices(new CommandCallBack<List<BoxDevice>>() {
                @Override
                public void onSucceed(List<BoxDevice> result) {
                    List<BoxDevice> temporary_list=new ArrayList<>();
                    List<BoxDevice> temporary_list1=new ArrayList<>();
                    List<BoxDevice> temporary_list2=new ArrayList<>();
                    // Sorts the devices into three groups in one pass, and each device lands in
                    // exactly one group because the three conditions exclude each other and cover
                    // every case. Example: [A status 0, B status 1 type 2, C status 1 type 1]
                    // becomes [C, B, A]. Order inside each group follows the input.
                    for(int i=0;i<result.size();i++){
                        if(result.get(i).getStatus()!=0&&result.get(i).getDeviceType()!= 2){
                            // The address is looked up by physical device id and written onto the
                            // BoxDevice itself, so the entries of the received result list change
                            // too.
                            result.get(i).setAddress(SubsetUtils.getDeviceAddress(MyApplication.getIntstance(),result.get(i).getPhysicalDeviceId()));
                            temporary_list.add(result.get(i));
                        }
                        if(result.get(i).getStatus()!=0&&result.get(i).getDeviceType()== 2){
                            result.get(i).setAddress(SubsetUtils.getDeviceAddress(MyApplication.getIntstance(),result.get(i).getPhysicalDeviceId()));
                            temporary_list1.add(result.get(i));
                        }
                        if(result.get(i).getStatus()==0){
                            result.get(i).setAddress(SubsetUtils.getDeviceAddress(MyApplication.getIntstance(),result.get(i).getPhysicalDeviceId()));
                            temporary_list2.add(result.get(i));
                        }
                    }
                    temporary_list.addAll(temporary_list1);
                    temporary_list.addAll(temporary_list2);
                    callback.onSuccess(temporary_list);
                }

                @Override
                public void onError(int e) {
                    // The error code from the command layer is passed unchanged to onFailure.
                    callback.onFailure(e);
                }
            });

        }else{
            callback.onSuccess(UtileTourists.getBoxDevices());
        }
    }

    @Override
    public void initData(Activity mActivity,ApiManagers mApiManager,LoginCallBack<List<BoxDevice>> callback) {
        int mType=PreferencesUtils.getInt(mActivity,Constants.LOGIN_TYPE_LAST,0);
        if(mType!=4) {
            mApiManager.getDeviceList(new CommandCallBack<List<BoxDevice>>() {
                @Override
                public void onSucceed(List<BoxDevice> result) {
                    List<BoxDevice> temporary_list=new ArrayList<>();
                    List<BoxDevice> temporary_list1=new ArrayList<>();
                    List<BoxDevice> temporary_list2=new ArrayList<>();
                    for(int i=0;i<result.size();i++){
                        if(result.get(i).getStatus()!=0&&result.get(i).getDeviceType()!= 2){
                            result.get(i).setAddress(SubsetUtils.getDeviceAddress(MyApplication.getIntstance(),result.get(i).getPhysicalDeviceId()));
                            temporary_list.add(result.get(i));
                        }
                        if(result.get(i).getStatus()!=0&&result.get(i).getDeviceType()== 2){
                            result.get(i).setAddress(SubsetUtils.getDeviceAddress(MyApplication.getIntstance(),result.get(i).getPhysicalDeviceId()));
                            temporary_list1.add(result.get(i));
                        }
                        if(result.get(i).getStatus()==0){
                            result.get(i).setAddress(SubsetUtils.getDeviceAddress(MyApplication.getIntstance(),result.get(i).getPhysicalDeviceId()));
                            temporary_list2.add(result.get(i));
                        }
                    }
                    temporary_list.addAll(temporary_list1);
                    temporary_list.addAll(temporary_list2);
                    callback.onSuccess(temporary_list);
                }

                @Override
                public void onError(int e) {
                    callback.onFailure(e);
                }
            });
        }else{
            callback.onSuccess(UtileTourists.getBoxDevices());
        }
    }

    @Override
    public myTimerThread toRun(Thread timerThread,int number,BaseCallBack back) {
        // The myTimerThread runs as a Runnable inside a new Thread, so the returned object is not
        // the running thread; stop it through close().
        myTimerThread mTimeR=new myTimerThread(number,back);
        new Thread(mTimeR).start();
        return mTimeR;
    }

    @Override
    public void time(Activity mActivity,List<BoxDevice> boxDevices,RunningCallBack1<TotalEleInfo> callBack,BaseCallBack6 back) {
        // The timeLive calls are issued back to back without waiting for earlier answers.
        for(int i=0;i<boxDevices.size();i++){
            timeLive(mActivity,boxDevices,i,callBack,back);
        }
    }

    /**
     * Calls callBack.onSuccess up to number times, first at once and then after each one-minute
     * sleep.
     */
    public class myTimerThread extends Thread {
        /**
         * volatile so the loop sees a close() made from another thread.
         */
        private volatile boolean IsContinue=true;
        private BaseCallBack callBack;
        private int number;
        public myTimerThread(int num,BaseCallBack cal){
            callBack=cal;
            number=num;
        }
        @Override
        public void run() {
            super.run();
            // The flag is checked only after the sleep. After close(), up to a minute may pass
            // before the loop ends, but no further onSuccess follows. An InterruptedException is
            // printed and the loop carries on.
            for(int i=0;i<number;i++){
                try {
                    callBack.onSuccess();
                    Thread.sleep(1000*60);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if(!IsContinue)
                    break;
            }
        }

        public void close(){
            IsContinue=false;
        }

    }

    @Override
    public void timeLive(Activity mActivity,List<BoxDevice> boxDevices, int i, RunningCallBack1<TotalEleInfo> callBack, BaseCallBack6 back) {
        // Tourist login (type 4) reports a fixed reading, TotalEleInfo(2000, 89, 1), with no
        // network call. Its arguments are (size, i, size), unlike the (i, next, size) order used
        // below.
        if(PreferencesUtils.getInt(mActivity,Constants.LOGIN_TYPE_LAST,0)==4){

            if(i<boxDevices.size()){
                callBack.onSuccess(new TotalEleInfo(2000, 89, 1), boxDevices.size(),i,boxDevices.size());
            }
        }else{
            // First asks the cloud whether device i is online, in mode "short". Only online
            // devices get the total energy query; the others get a placeholder at once.
            MyApplication.getACBindMgr().isDeviceOnline("short", boxDevices.get(i).getDeviceId(), boxDevices.get(i).getPhysicalDeviceId(), new PayloadCallback<Boolean>() {
                @Override
                public void success(Boolean aBoolean) {
                    if (aBoolean) {
                        CommandSet.QueryDeviceTotalEle(boxDevices.get(i).getPhysicalDeviceId(), boxDevices.get(i).getDeviceId(), new CommandCallBack<TotalEleInfo>() {
                            @Override
                            public void onSucceed(TotalEleInfo result) {
                                Log.d("总电量和网络信号返回", "1QueryDeviceTotalEle" + result.toString());

                                // mi is the index to poll next and wraps to 0 after the last one:
                                // with 3 devices, i=0 gives 1 and i=2 gives 0.
                                int mi = i;
                                if (i < boxDevices.size()) {
                                    if (mi >= boxDevices.size() - 1) {
                                        mi = 0;
                                    } else {
                                        mi++;
                                    }
                                    // Online flag 0 marks a successful reading; the failure paths
                                    // below use 1.
                                    result.setOnline(0);
                                    callBack.onSuccess(result,i,mi,boxDevices.size());
                                }else{
                                    // If i is no longer within the list, null is reported in place
                                    // of the reading.
                                    callBack.onSuccess(null,i,mi,boxDevices.size());
                                }
                            }

                            @Override
                            public void onError(int ono) {
                                int mi = i;
                                // The size check leaves mi equal to i when the list is empty.
                                if (boxDevices.size() > 0) {
                                    if (mi >= boxDevices.size() - 1) {
                                        mi = 0;
                                    } else {
                                        mi++;
                                    }
                                }

                                // A failed query reports the placeholder TotalEleInfo(0, 0, -1)
                                // with online flag 1, so every path still delivers a reading and a
                                // next index.
                                TotalEleInfo mT = new TotalEleInfo(0, 0, -1);
                                mT.setOnline(1);

                                Log.e("总电量和网络信号返回", "2QueryDeviceTotalEle" + ono);
                                callBack.onSuccess(mT,i,mi,boxDevices.size());
                            }
                        });
                    } else {
                        //离线的情况
                        int mi = i;
                        // Offline device: same wrap-around and placeholder as the query-error path
                        // above.
                        if (boxDevices.size() > 0) {
                            if (mi >= boxDevices.size() - 1) {
                                mi = 0;
                            } else {
                                mi++;
                            }
                        }

                        TotalEleInfo mT = new TotalEleInfo(0, 0, -1);
                        mT.setOnline(1);
                        callBack.onSuccess(mT,i,mi,boxDevices.size());
                    }

                }

                @Override
                public void error(ACException e) {
                    // The online check itself failed: the placeholder with flag 1 is still
                    // delivered, and then the exception is logged.
                    int mi = i;
                    if (boxDevices.size() > 0) {
                        if (mi >= boxDevices.size() - 1) {
                            mi = 0;
                        } else {
                            mi++;
                        }
                    }

                    TotalEleInfo mT = new TotalEleInfo(0, 0, -1);
                    mT.setOnline(1);
                    callBack.onSuccess(mT, i, mi, boxDevices.size());
                    Log.e("查询设备在线状态", "isDeviceOnline" + e.toString());
                }
            });
        }
    }
}

/*
 * Bridges cloud data-table subscriptions to the rest of the app. subscribe asks the cloud to push
 * changes for rows keyed by a gateway MAC address. receiveSubscribe installs the receiver that
 * turns each push into a local broadcast, and unSubscribe removes that receiver and cancels the
 * push. The dataReceiver field holds the registered receiver, so registering and removing it
 * through these methods keeps only one active. The outcomes of both cloud calls are only logged.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACClassDataMgr;
import com.accloud.service.ACException;
import com.valnenex.yooyoodayztwo.drhy.Contract.SettingMainContract;
import com.valnenex.yooyoodayztwo.drhy.Model.SettingMainModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class SettingMainPersenter extends BasePresenter<SettingMainContract.model, SettingMainContract.view> implements SettingMainContract.presenter {

    /**
     * Null when no receiver is registered; receiveSubscribe sets it and unSubscribe clears it.
     */
    private ACClassDataMgr.ClassDataReceiver dataReceiver;

    @Override
    protected SettingMainContract.model createModule() {
        return new SettingMainModel();
    }

    /**
     * The key map has one entry, gateWayMacAddr, so the subscription covers the rows matching that
     * gateway. tableName is final because the callbacks log it.
     */
    public  void subscribe(final String tableName, String gateWayMacAddr) {
        Map<String, Object> primaryKey = new HashMap<String, Object>();
        primaryKey.put("gateWayMacAddr", gateWayMacAddr);
        //2。对数据表进行订阅，以接收服务器推送过来的数据表改变时间
        AC.classDataMgr().subscribe(tableName, primaryKey, 15, new VoidCallback() {
            @Override
            public void success() {
                Log.d("订阅" + tableName, "连接成功");
            }

            @Override
            public void error(ACException e) {
                Log.e("订阅" + tableName, "连接失败" + e.toString());
            }
        });

    }


    public  void unSubscribe(final String tableName, String gateWayMacAddr) {

        Log.d("订阅" + tableName, "进行取消订阅回调注册");
        //0.注销数据订阅结果回调
        if (dataReceiver != null) {
            AC.classDataMgr().unregisterDataReceiver(dataReceiver);
            dataReceiver = null;
        }

        Map<String, Object> primaryKey = new HashMap<String, Object>();
        primaryKey.put("gateWayMacAddr", gateWayMacAddr);
        //1.如果不需要接收请调用unSubscribe来取消接收
        AC.classDataMgr().unSubscribe(tableName, primaryKey, 15, new VoidCallback() {
            @Override
            public void success() {
                Log.d("订阅" + tableName, "取消订阅提示");
            }

            @Override
            public void error(ACException e) {
                Log.e("订阅" + tableName, "取消订阅失败提示");
            }
        });
    }


    public void receiveSubscribe() {
        Log.d("订阅T_MonitorSwitchInfo", "进行订阅回调注册");
        // Unregistering the previous receiver first means repeated calls leave one receiver, so
        // each push is broadcast once.
        if (dataReceiver != null) {
            AC.classDataMgr().unregisterDataReceiver(dataReceiver);
        }
        dataReceiver = new ACClassDataMgr.ClassDataReceiver() {
            @Override
            public void onReceive(String s, int i, String s1) {
                Log.d("订阅T_MonitorSwitchInfo", "s1=" + s1 + "--s=" + s);
                //发送本地广播
                Intent intent = new Intent();
                // Listeners for this action get s1 under the _para extra and s under
                // T_MonitorSwitch; the int argument is not forwarded.
                intent.setAction("Subscribe_to_the_results");
                intent.putExtra("Subscribe_to_the_results_para", s1);
                intent.putExtra("T_MonitorSwitch", s);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        };
        AC.classDataMgr().registerDataReceiver(dataReceiver);
    }




}

/*
 * Runs the Wi-Fi device provisioning screen. It keeps an ACDeviceActivator and passes it to
 * WifiOneModel to search for bindable devices using the SSID name and password from the view.
 * Binding, sharing and bind-state checks go through the model or mApiManager. The activator is
 * shared state: connection captures it, stop hands it to the model, and both replace it with a
 * fresh one afterwards and refresh the view's SSID name. Search results are posted to mHandler, so
 * view updates run on the thread that created the presenter, and the other methods each forward
 * one request and turn its callback into a view call.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.os.Handler;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.ACDeviceActivator;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.WifiOneContract;
import com.valnenex.yooyoodayztwo.drhy.Model.WifiOneModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.UtilHttp;
import com.valnenex.yooyoodayztwo.mvp.bean.YYCanBindDevice;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack4;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;

public class WifiOnePresenter extends BasePresenter<WifiOneContract.model,WifiOneContract.view> implements WifiOneContract.presenter {

    /**
     * Created by initSSID before the model exists, so connection and stop always find it set.
     */
    private ACDeviceActivator mACDeviceActivator;

/**
 * A Handler built without a Looper argument attaches to the creating thread's looper, so runnables
 * posted here run on that thread.
 */
public Handler mHandler=new Handler();
    @Override
    protected WifiOneContract.model createModule() {
        // Runs during module creation so the activator is ready before any view action can use it.
        initSSID();
        return new WifiOneModel();
    }

    @Override
    public void initSSID() {
        mACDeviceActivator = AC.deviceActivator(1);
    }

    @Override
    public void connection() {
         // The search uses the field's activator, so stop() acts on the running search. The field
         // is only replaced once the search ends.
         final ACDeviceActivator searching = mACDeviceActivator;
         // Each result branch posts its work to mHandler, so the view is touched on the handler's
         // thread whatever thread delivers the callback.
         getModule().getCanBindDevices(searching, getView().getName(), getView().getPassword(), new LoginCallBack<List<YYCanBindDevice>>() {
            @Override
            public void onSuccess(final List<YYCanBindDevice> o) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getView().initDevices(o);
                        // Each outcome recreates the activator, unless stop() already did, and
                        // refills the name with its current SSID. Both failures pass an empty list, so the view always
                        // receives a list.
                        if (mACDeviceActivator == searching) {
                            mACDeviceActivator = AC.deviceActivator(1);
                        }
                        getView().setName(mACDeviceActivator.getSSID());
                    }
                });
            }

            @Override
            public void onFailure(int coder) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getView().initDevices(new ArrayList<YYCanBindDevice>());
                        if (mACDeviceActivator == searching) {
                            mACDeviceActivator = AC.deviceActivator(1);
                        }
                        getView().setName(mACDeviceActivator.getSSID());
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getView().initDevices(new ArrayList<YYCanBindDevice>());
                        if (mACDeviceActivator == searching) {
                            mACDeviceActivator = AC.deviceActivator(1);
                        }
                        getView().setName(mACDeviceActivator.getSSID());
                    }
                });
            }
        });
    }

    @Override
    public void stop() {
        // After a successful stop, the view gets code 1 and a fresh activator supplies the current
        // SSID. Both failure branches change nothing, so the old activator stays in place.
        if(mACDeviceActivator != null){
            getModule().stop(mACDeviceActivator, new BaseCallBack() {
                @Override
                public void onSuccess() {
                    getView().show(1);
                    // Replacing the field here makes connection's identity check fail, so a later
                    // search result does not create a second activator.
                    mACDeviceActivator = AC.deviceActivator(1);
                    getView().setName(mACDeviceActivator.getSSID());
                }
                @Override
                public void onFailure(int coder) {
                }
                @Override
                public void onFailure(String msg) {
                }
            });
        }
    }

    @Override
    public void bindDevice(String uuid, int position, BaseCallBack callBack) {
        getModule().bindDevice(uuid, position, callBack);
    }

    @Override
    public void bindDeviceForShare(String shareCode, BaseCallBack callBack) {
        // Only the part before the first '&' is sent; for example, "ABC&DEF" sends "ABC", and a
        // code without '&' is sent whole.
        mApiManager.bindForShareCode(shareCode.split("&")[0],callBack);
    }

    @Override
    public void writeHostControlANSet(final String deviceName, final String type) {
    // The phone number saved under "phone" in preferences goes with the request, and both outcomes
    // report deviceName with 0 to the view.
    mApiManager.writeHostControlANSet(getContext(), deviceName, PreferencesUtils.getString(MyApplication.getIntstance().getApplicationContext(),"phone"), type, new UtilHttp.OKHttpGetListener() {
        @Override
        public void error(String error) {
            getView().bindResult(deviceName,0);
        }

        @Override
        public void success(String json) {
            getView().bindResult(deviceName,0);
        }
    });
    }

    @Override
    public void judgeQrCodeType(String shareCode) {
        mApiManager.judgeQrCodeType(shareCode, new BaseCallBack4() {
            @Override
            public void back(int code, String msg) {
                // The code decides what the view receives: for 1, the segment after the first '&'
                // of msg ("x&AA11" gives "AA11"); for 3, msg whole; for 2 and 4, an empty string.
                // Any other code produces no view call.
                switch (code){
                    case 1:
                        getView().setMac(msg.split("&")[1],code);
                        break;
                    case 2:
                        getView().setMac("",code);
                        break;
                    case 3:
                        getView().setMac(msg,code);
                        break;
                    case 4:
                        getView().setMac("",code);
                        break;
                }
            }
        });
    }

    @Override
    public void judgDevIsBinded(final String mac) {
        mApiManager.getBindedDevices(new LoginCallBack<List<BoxDevice>>() {
            @Override
            public void onSuccess(List<BoxDevice> o) {
                // An empty list and a loop that finds no match both report false. The first device
                // whose physical ID equals mac reports true and ends the search.
                if(o.size()==0){
                    getView().devIsBind(false);
                }else{
                    for(int i = 0;i<o.size();i++){
                        if(mac.equals(o.get(i).getPhysicalDeviceId())){
                            getView().devIsBind(true);
                            return;
                        }
                    }
                    getView().devIsBind(false);
                }
            }
            @Override
            public void onFailure(int coder) {
                // Both failure forms also report false.
                getView().devIsBind(false);
            }
            @Override
            public void onFailure(String msg) {
                getView().devIsBind(false);
            }
        });
    }
}

/*
 * Manages the host's total-electricity setup. loadList fetches the host's child devices and, when
 * any exist, chains into loadModel, which fetches the saved total models and gives the view both
 * lists. setModel saves a chosen set of models as a JSON array of device type and line id pairs.
 * loadName walks the child list, fetching each line name one after another. View updates from
 * loadModel and from the loadList error go through mHandler.post, while the other callbacks call
 * the view directly.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.HostTotalEleContract;
import com.valnenex.yooyoodayztwo.drhy.Model.HostTotalEleModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.TotalModel;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class HostTotalElePresenter extends BasePresenter<HostTotalEleContract.model,
        HostTotalEleContract.view> implements HostTotalEleContract.presenter {
    @Override
    protected HostTotalEleContract.model createModule() {
        return new HostTotalEleModel();
    }

    @Override
    public void loadModel(final BoxDevice mBoxDevice,final List<DeviceChile> mDeviceChile) {
        Map<String, String> maps = new HashMap<>();
        // Here the "userid" preference is read through the view's activity, whereas loadName reads
        // it through the application context.
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(getView().getMActivity(), "userid")));
        maps.put("deviceId-String", String.valueOf(mBoxDevice.getDeviceId()));
        maps.put("gateWayMacAddr-String",String.valueOf(mBoxDevice.getPhysicalDeviceId()));

        mApiManager.queryHostTotalEleMode(maps, new UDSCallback<List<TotalModel>, String>() {
            @Override
            public void success(final List<TotalModel> acMsg, String acMsgStr) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posting to mHandler runs the view update from the handler's queue
                        // instead of directly inside the API callback.
                        getView().loadModels(mDeviceChile,acMsg);
                    }
                });
            }

            @Override
            public void error(String code, String eStr) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On error the view still gets the children, paired with an empty model
                        // list.
                        getView().loadModels(mDeviceChile,new ArrayList<TotalModel>());
                    }
                });
            }
        });
    }

    @Override
    public void loadList(final BoxDevice mBoxDevice) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(getView().getMActivity(), "userid")));
        maps.put("deviceId-String", String.valueOf(mBoxDevice.getDeviceId()));
        maps.put("gateWayMacAddr-String",String.valueOf(mBoxDevice.getPhysicalDeviceId()));

        // The gateway MAC and the device id are passed both inside the map and as separate string
        // arguments to queryDeviceChild.
        mApiManager.queryDeviceChild(maps, String.valueOf(mBoxDevice.getPhysicalDeviceId()), String.valueOf(mBoxDevice.getDeviceId()), new UDSCallback<List<DeviceChile>, String>() {
            @Override
            public void success(List<DeviceChile> acMsg, String acMsgStr) {
               // A null or empty child list stops here. loadModel is never called, and this case
               // does not update the view.
               if(acMsg!=null&&acMsg.size()>0) {
                    loadModel(mBoxDevice, acMsg);
                }
            }

            @Override
            public void error(final String code, String eStr) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The error code is appended to the failure toast text.
                        getView().showToast("加载失败："+code);
                    }
                });
            }
        });
    }

    @Override
    public void setModel(BoxDevice mBoxDevice,final List<TotalModel> mTotalModel) {
        Map<String, String> maps = new HashMap<>();

        List<Map<String, Long>> list = new ArrayList<>();
        // Each TotalModel becomes a map with its deviceType and lineId widened to long; an empty
        // list yields "[]".
        for (int i = 0; i < mTotalModel.size(); i++) {
            Map<String, Long> m = new HashMap<>();
            m.put("deviceType", (long) mTotalModel.get(i).getDeviceType());
            m.put("lineId", (long) mTotalModel.get(i).getLineId());
            list.add(m);
        }
        maps.put("typeAndlineIdStr-String",new JSONArray(list).toString());
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(getView().getMActivity(), "userid")));
        maps.put("deviceId-String", String.valueOf(mBoxDevice.getDeviceId()));
        maps.put("gateWayMacAddr-String",String.valueOf(mBoxDevice.getPhysicalDeviceId()));

        mApiManager.installTotalModel(maps, new UDSCallback<String, String>() {
            @Override
            public void success(String acMsg, String acMsgStr) {
                // A reply of "0" counts as saved; any other reply text is shown after the failure
                // prefix.
                if(acMsg.equals("0")){
                    getView().showToast("保存成功");
                }else{
                    getView().showToast("保存失败："+acMsg);
                }
                // All three outcomes, saved, refused and error, call dismissLoading after their
                // toast.
                getView().dismissLoading();
            }

            @Override
            public void error(String code, String eStr) {
                getView().showToast("保存失败："+code);
                getView().dismissLoading();
            }
        });
    }

    @Override
    public void loadName(List<DeviceChile> mDeviceChiles, int position) {
        // A position at or past the end, or an empty list, ends the chain with no request.
        if(position>=mDeviceChiles.size()){
            return;
        }
        final  int[] index={position};

        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mDeviceChiles.get(position).getDeviceId()));
        maps.put("deviceType-Long",String.valueOf(mDeviceChiles.get(position).getDeviceType()));
        maps.put("gateWayMacAddr-Long",String.valueOf(mDeviceChiles.get(position).getPhysicalDeviceId()));
        maps.put("lineId-Long",String.valueOf(mDeviceChiles.get(position).getLineId()));

        // The list's own DeviceChile is passed to queryDevChildName, and every request field is
        // taken from that child rather than from a host device.
        mApiManager.queryDevChildName(maps, mDeviceChiles.get(position), new UDSCallback<DeviceChile, String>() {
            @Override
            public void success(DeviceChile acMsg, String acMsgStr) {
                // The reply and the original position go to resetName; position is captured from
                // the parameter, not read from index.
                getView().resetName(acMsg,position);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //下一个设备名字
                        index[0]++;
                        // The next lookup is posted with no delay, so names load back to back. For
                        // three children starting at position 0, requests go out for 0, 1 and 2,
                        // and the fourth call returns.
                        loadName(mDeviceChiles,index[0]);
                    }
                });
            }

            @Override
            public void error(String code, String eStr) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //下一个设备名字
                        index[0]++;
                        // A failed lookup sends nothing to the view for that child but still
                        // advances to the next one.
                        loadName(mDeviceChiles,index[0]);
                    }
                });
            }
        });
    }
}

/*
 * Polls the run parameters of one device line and pushes each reading to a live view. liveDate
 * starts the loop unless the last login type is 4. loadRunPara checks the online state, and
 * loadRunPara1 queries the parameters, then after success or error schedules the next loadRunPara
 * 3000 ms later on mHandler while run is true. run and generation are shared by every callback:
 * setRun(false) stops rescheduling and also advances generation, so callbacks and queued runnables
 * from a loop started before the stop drop out. Calling setRun(true) and then liveDate begins a
 * fresh loop under the new generation.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.util.Log;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.DevStartFContract;
import com.valnenex.yooyoodayztwo.drhy.Model.DevStartFModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.HashMap;
import java.util.Map;

public class DevStartFPersenter extends BasePresenter<DevStartFContract.model,
        DevStartFContract.view> implements DevStartFContract.presenter {


    @Override
    protected DevStartFModel createModule() {
        return new DevStartFModel();
    }

    /**
     * Starts true, so the first liveDate polls without a setRun call. It is checked before each
     * reschedule and again inside each queued runnable.
     */
    private boolean run = true;

    /** Advanced on every stop; a poll loop started before it ends at its next step. */
    private int generation;


    @Override
    public void liveDate(DeviceChile mDeviceChile, BoxDevice mBoxDevice) {
        // login type 4 shows empty run parameters instead of polling the device
        if (PreferencesUtils.getInt(getView().getMContext(), Constants.LOGIN_TYPE_LAST, 0) != 4) {
            loadRunPara(mDeviceChile, mBoxDevice);
        } else {
            // Login type 4 sends one new empty DeviceRunPara to refre, and no polling loop starts.
            getView().refre(new DeviceRunPara());
        }
    }

    /**
     * Only a stop advances generation, and setting run back to true leaves it unchanged. For
     * example, with a loop stamped 0 running, setRun(false) makes generation 1, and the pending
     * runnable sees 0 != 1 and exits. A loop started afterwards captures 1 and keeps going.
     */
    public void setRun(boolean run) {
        if (!run) {
            generation++;
        }
        this.run = run;
    }

    public boolean isRun() {
        return run;
    }


    @Override
    public void loadRunPara(final DeviceChile mDeviceChile, final BoxDevice mBoxDevice) {
        // Stamps this step with the current generation, so a stop during the online check discards
        // its result.
        final int gen = generation;
        // A failed online check counts as online, so the query is still made and polling
        // continues.
        boxDevOnline(Long.valueOf(mDeviceChile.getDeviceId()), mDeviceChile.getPhysicalDeviceId(), new PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                if (gen == generation) {
                    loadRunPara1(mDeviceChile, mBoxDevice, aBoolean);
                }
            }

            @Override
            public void error(ACException e) {
                if (gen == generation) {
                    loadRunPara1(mDeviceChile, mBoxDevice, true);
                }

            }
        });

    }

    /**
     * Builds the query for the line and picks the API by sub-domain. Each of its four callbacks
     * updates the view and then re-arms the poll.
     */
    public void loadRunPara1(final DeviceChile mDeviceChile, final BoxDevice mBoxDevice, final boolean isOnline) {
        Log.d("loadRunPara", "-userId-" + UserUtils.getUserCache().getUserId() + "--deviceType-" + mDeviceChile
                .getDeviceType() + "--gateWayMacAddr-" + mDeviceChile
                .getPhysicalDeviceId() + "--lineId-" + mDeviceChile
                .getLineId() + "--deviceId-" + mDeviceChile.getDeviceId());
        // The generation is captured again here because this public method can be entered
        // directly, not only from loadRunPara.
        final int gen = generation;
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance()
                                                                                   .getApplicationContext(), "userid")));
        maps.put("deviceType-Long", String.valueOf(mDeviceChile.getDeviceType()));
        maps.put("lineId-Long", String.valueOf(mDeviceChile.getLineId()));
        maps.put("gateWayMacAddr-String", mDeviceChile.getPhysicalDeviceId());
        maps.put("deviceId-Long", String.valueOf(mDeviceChile.getDeviceId()));
        // Sub-domain 6973 goes through SkQueryRunPara and any other through queryRunPara. The
        // callbacks in the two branches differ only in the call they follow.
        if (mDeviceChile.getSubDomainId() == 6973L) {
            mApiManager.SkQueryRunPara(maps, mDeviceChile.getDeviceType(), mDeviceChile.getPhysicalDeviceId(),
                                       new UDSCallback<DeviceRunPara, String>() {
                                           @Override
                                           public void success(final DeviceRunPara acMsg, String acMsgStr) {
                                               // The raw reading is mapped through
                                               // DeviceRunPara.getParaItems with the box device,
                                               // and acMsgStr is passed as the message.
                                               getView().liveDate(DeviceRunPara.getParaItems(acMsg, mBoxDevice), acMsgStr, isOnline);
                                               Log.d("isRun()", "success=" + isRun());
                                               // This check only decides whether to queue the next
                                               // step. The runnable checks both run and generation
                                               // again, because a stop can arrive during the 3000
                                               // ms wait.
                                               if (isRun()) {
                                                   mHandler.postDelayed(new Runnable() {
                                                       @Override
                                                       public void run() {
                                                           if (isRun() && gen == generation) {
                                                               loadRunPara(mDeviceChile, mBoxDevice);
                                                           }
                                                       }
                                                   }, 3000);
                                               }
                                           }

                                           @Override
                                           public void error(String e, String eStr) {
                                               // On error an empty DeviceRunPara is mapped the same
                                               // way, so the view still gets items, with the error
                                               // text in place of the message.
                                               DeviceRunPara mDeviceRunPara = new DeviceRunPara();
                                               getView().liveDate(DeviceRunPara.getParaItems(mDeviceRunPara, mBoxDevice), e, isOnline);
                                               // Errors also reschedule, so one failed query does
                                               // not end polling.
                                               if (isRun()) {
                                                   mHandler.postDelayed(new Runnable() {
                                                       @Override
                                                       public void run() {
                                                           Log.e("isRun()", "error=" + isRun());
                                                           if (isRun() && gen == generation) {
                                                               loadRunPara(mDeviceChile, mBoxDevice);
                                                           }
                                                       }
                                                   }, 3000);
                                               }
                                           }
                                       });
        } else {
            // Same flow as the branch above, through queryRunPara.
            mApiManager.queryRunPara(maps, mDeviceChile.getDeviceType(), mDeviceChile.getPhysicalDeviceId(),
                                     new UDSCallback<DeviceRunPara, String>() {
                                         @Override
                                         public void success(final DeviceRunPara acMsg, String acMsgStr) {
                                             getView().liveDate(DeviceRunPara.getParaItems(acMsg, mBoxDevice), acMsgStr, isOnline);
                                             Log.d("isRun()", "success=" + isRun());
                                             if (isRun()) {
                                                 mHandler.postDelayed(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         if (isRun() && gen == generation) {
                                                             loadRunPara(mDeviceChile, mBoxDevice);
                                                         }
                                                     }
                                                 }, 3000);
                                             }
                                         }

                                         @Override
                                         public void error(String e, String eStr) {
                                             // Mirrors the error path above: an empty reading plus
                                             // the error text, then a retry after 3000 ms if still
                                             // running and the generation is unchanged.
                                             DeviceRunPara mDeviceRunPara = new DeviceRunPara();
                                             getView().liveDate(DeviceRunPara.getParaItems(mDeviceRunPara, mBoxDevice), e, isOnline);
                                             if (isRun()) {
                                                 mHandler.postDelayed(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         Log.e("isRun()", "error=" + isRun());
                                                         if (isRun() && gen == generation) {
                                                             loadRunPara(mDeviceChile, mBoxDevice);
                                                         }
                                                     }
                                                 }, 3000);
                                             }
                                         }
                                     });
        }
    }


}

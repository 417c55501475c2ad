/*
 * Shows a device's live running parameters in a list and keeps them refreshing through the
 * presenter. initView reads the box device, child device and starting readings from the arguments,
 * and initBaseData builds the adapter from them. Polling runs as liveDate requests posted with a
 * delay on the presenter's handler. Resuming or becoming visible starts it; becoming invisible,
 * onPause, onStop and onDestroyView cancel it and clear the run flag. The presenter answers
 * through liveDate, which refreshes rows and tracks online state, and through refre, which adjusts
 * one stored reading, redraws and asks again four seconds later.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.DevStartFContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.DevStartFPersenter;
import com.valnenex.yooyoodayztwo.drhy.a.FHUtiles;
import com.valnenex.yooyoodayztwo.drhy.adapters.DevStartAdapter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseFragment;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChildParaItem;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.mvp.callback.CallBack1;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.SMSPushUtile;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class DrhyDevStartFragment extends BaseFragment<DevStartFPersenter> implements DevStartFContract.view {

    private Bundle mBundle;
    private BoxDevice mBoxDevice;
    private DeviceChile mDeviceChile;
    private DeviceRunPara mDeviceRunPara;
    /**
     * Chooses which reading refre adjusts next: 0 is voltage, 1 current, 2 active power and 3
     * temperature. Only refre writes it, moving it 0, 1, 2, 3 and back to 0.
     */
    int inde = 0;

    @InjectView(R.id.device_para_set_list)
    RecyclerView mRecyclerView;
    private DevStartAdapter mDevicestateAdapter;


    private SMSPushUtile smsPushUtile;

    private boolean isVisible;

    /**
     * Pending handler work is removed first, so polling is never queued twice. If the presenter is
     * already marked running, the next request is posted 10 s later; otherwise it is marked
     * running and asked at once. Nothing happens until both the child device and the presenter
     * exist.
     */
    public void onVisible() {
        Log.d("removeCall", "onVisible");
        if (mDeviceChile != null && null != presenter) {
            presenter.mHandler.removeCallbacksAndMessages(null);//销毁所有回调
            if (presenter.isRun()) {
                presenter.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.liveDate(mDeviceChile, mBoxDevice);   //当前模块获取各种参数
                    }
                }, 10000L);
            } else {
                presenter.setRun(true);
                presenter.liveDate(mDeviceChile, mBoxDevice);
            }
        }
    }

    /**
     * Stops polling by removing every pending callback and clearing the run flag that onVisible
     * and onResume test.
     */
    public void onInvisible() {
        Log.d("removeCall", "onInvisible");
        if (null != presenter) {
            presenter.mHandler.removeCallbacksAndMessages(null);//销毁所有回调
            presenter.setRun(false);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.drhy_fragment_dev_start;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back from the superclass rather than taken from the argument, then
        // polling is started or stopped to match it.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    protected void initView() {
        //参数
        mBundle = getArguments();
        if (mBundle != null) {
            // A missing bundle leaves all three fields null. A failed cast skips the keys after
            // it, and the exception is only printed.
            try {
                mBoxDevice = (BoxDevice) mBundle.getSerializable("BoxDevice");
                mDeviceChile = (DeviceChile) mBundle.getSerializable("DeviceChile");
                mDeviceRunPara = (DeviceRunPara) mBundle.getSerializable("DeviceRunPara");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        smsPushUtile = new SMSPushUtile();

    }

    @Override
    public void refre(DeviceRunPara deviceRunPara) {
        // nudges one stored reading per call (voltage, current, power, temperature in turn) by a small amount
        DeviceRunPara runPara = mDeviceRunPara;
        // With no stored readings nothing is adjusted, but the list is still refreshed and the
        // next request is still scheduled.
        if (runPara != null) {
            // The generator is seeded with 1 on every call, so its first draw is the same value
            // each time; each branch uses exactly one draw.
            Random random = new Random(1);
            // Locale.US keeps a dot as the decimal separator, so a value such as "220.5" parses
            // back with Float.valueOf on the next call.
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
            int step = inde;
            // All four readings are parsed on every call, whatever the step, so each must hold a
            // number; only the branch that matches step writes a value.
            float f = Float.valueOf(runPara.getVoltage());
            if (step == 0) {
                inde++;
                // A reading of exactly "0" is left alone; otherwise it moves toward its bound. For
                // example, voltage "220.0" is below 225, so a draw in [0,1) is added and the
                // result is formatted to one decimal; at "226.0" the draw is subtracted instead.
                if (!runPara.getVoltage().equals("0")) {
                    if (f < 225) {
                        runPara.setVoltage(df.format(f + random.nextFloat()));
                    } else {
                        runPara.setVoltage(df.format(f - random.nextFloat()));
                    }
                }
            }
            f = Float.valueOf(runPara.getCurrent());
            if (step == 1) {
                inde++;
                if (!runPara.getCurrent().equals("0")) {
                    if (f < 5.0f) {
                        runPara.setCurrent(df.format(f + random.nextFloat()));
                    } else {
                        runPara.setCurrent(df.format(f - random.nextFloat()));
                    }
                }
            }
            // Active power is an integer string and moves by 0 to 3 toward 1030.
            int k = Integer.valueOf(runPara.getActivePower());
            if (step == 2) {
                inde++;
                if (!runPara.getActivePower().equals("0")) {
                    if (k < 1030) {
                        runPara.setActivePower(String.valueOf(k + random.nextInt(4)));
                    } else {
                        runPara.setActivePower(String.valueOf(k - random.nextInt(4)));
                    }
                }
            }
            f = Float.valueOf(runPara.getTemperature());
            if (step == 3) {
                // The last step wraps the counter back to voltage.
                inde = 0;
                if (!runPara.getTemperature().equals("0")) {
                    if (f < 38.0f) {
                        runPara.setTemperature(df.format(f + random.nextFloat()));
                    } else {
                        runPara.setTemperature(df.format(f - random.nextFloat()));
                    }
                }
            }
            mDeviceRunPara = runPara;
        }
        // Redraws from the stored readings rather than from the deviceRunPara argument, then asks
        // for fresh data 4 s later.
        mDevicestateAdapter.refresh(DeviceRunPara.getParaItems(mDeviceRunPara, mBoxDevice));
        presenter.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.liveDate(mDeviceChile, mBoxDevice);   //当前模块获取各种参数
            }
        }, 4000);
    }


    @Override
    protected void initBaseData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Needs mDeviceChile, mDeviceRunPara and mBoxDevice to have been read from the arguments
        // in initView.
        mDevicestateAdapter = new DevStartAdapter(getContext(), DeviceRunPara.getParaItems(mDeviceRunPara, mBoxDevice), mDeviceChile.getDeviceType());
        mRecyclerView.setAdapter(mDevicestateAdapter);
    }

    @Override
    protected DevStartFPersenter createPresenter() {
        return new DevStartFPersenter();
    }


    /**
     * Holds the last reported online state. Because it starts as true, the first offline report
     * shows the dialog, while a first online report changes nothing.
     */
    public boolean deviceOnline = true;


    @Override
    public void liveDate(List<DeviceChildParaItem> mDevicesStateInterfaces, String acMsg,
                         boolean isOnline) {
        // Only a change of state acts. Going online cancels pending handler work and hides the
        // offline dialog; going offline cancels it and shows the dialog. Repeated reports of the
        // same state do neither.
        if(isOnline){
            if (deviceOnline != isOnline) {
                presenter.mHandler.removeCallbacksAndMessages(null);//销毁所有回调
                if(null != onlineDailog && onlineDailog.isShowing())onlineDailog.dismiss();
            }

        }else{
            if (deviceOnline != isOnline) {
                presenter.mHandler.removeCallbacksAndMessages(null);//销毁所有回调
                onlineDilog();
            }

        }
        deviceOnline = isOnline;
        if (null != mDevicestateAdapter) {
            // A null or empty list keeps the rows already shown.
            if(mDevicesStateInterfaces!=null && mDevicesStateInterfaces.size()>0){
                mDevicestateAdapter.refresh(mDevicesStateInterfaces);
            }
        }

        //判断负载类型--->
        if (mDeviceChile != null && mDeviceChile.getDeviceType().equals("0") && mDeviceChile.getLineId().equals("1")
                && mDeviceChile.getPhysicalDeviceId().equals("F0FE6B24C4E6")) {
            smsPushUtile.getLoadType(getActivity(), new CallBack1<Integer[]>() {
                @Override
                public void listener(Integer[] back, int code) {
                    if (back != null && back.length > 0) {
                        // Joins the names with commas; for example, names A, B and C give "A,B,C",
                        // and a single name gets no comma.
                        List<String> strings = FHUtiles.getFHName(back);
                        String str = "";
                        for (int i = 0; i < strings.size(); i++) {
                            if (i == 0) str = strings.get(i);
                            else
                                str = str + "," + strings.get(i);
                        }
                        if (mDevicestateAdapter != null)
                            mDevicestateAdapter.refreshLoadTypes(str);
                    }
                }
            });
        }
        //<---判断负载类型
    }

    /**
     * Created once by onlineDilog and reused after that; liveDate dismisses it when the device
     * comes back online.
     */
    public MaterialDialog onlineDailog;

    /**
     * The first call builds and shows the dialog through DialogUtils; later calls only show it
     * again if it is hidden.
     */
    public void onlineDilog() {
        if (null == onlineDailog) {
            onlineDailog = DialogUtils.showMyDialog(getActivity(), "提示", "设备已离线！", "知道了", "", new DialogUtils.OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    materialDialog = null;
                }

                @Override
                public void onCancel() {
                    materialDialog = null;
                }
            });
        } else {
            if (!onlineDailog.isShowing()) onlineDailog.show();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Works the other way round from onVisible. When not running, it marks the presenter
        // running and waits 10 s before asking; when already running, it asks at once, without
        // clearing pending callbacks first.
        if (!presenter.isRun()) {
            presenter.setRun(true);
            presenter.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.liveDate(mDeviceChile, mBoxDevice);   //当前模块获取各种参数
                }
            }, 10000L);
        } else presenter.liveDate(mDeviceChile, mBoxDevice);

    }
    @Override
    public void onPause() {
        super.onPause();
        Log.d("removeCall", "onPause");
        // onPause, onStop and onDestroyView each clear pending callbacks and the run flag, so
        // polling stops at whichever of them comes first.
        presenter.mHandler.removeCallbacksAndMessages(null);//销毁所有回调
        presenter.setRun(false);
    }
    @Override
    public void onStop() {
        super.onStop();
        Log.d("removeCall", "onStop");
        presenter.mHandler.removeCallbacksAndMessages(null);//销毁所有回调
        presenter.setRun(false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("removeCall", "onDestroyView");
        presenter.mHandler.removeCallbacksAndMessages(null);//销毁所有回调
        presenter.setRun(false);
    }

}

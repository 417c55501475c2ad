/*
 * Shows live state rows for one line and keeps refreshing them while the fragment is visible.
 * initBaseData shows the presenter's initial rows and starts polling if the fragment is already
 * visible. lazyLoad makes one request, then starts a presenter timer thread; each tick posts
 * another liveDate request through mHandler. unLazyLoad and onDestroyView stop the thread. The
 * presenter delivers rows back through liveDate(List).
 */
package com.valnenex.yooyoodayztwo.mvp.activity.fragment;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.entitys.DevicesStateInterface;
import com.valnenex.yooyoodayztwo.mvp.adapters.DevicestateAdapter;
import com.valnenex.yooyoodayztwo.mvp.base.BaseFragment;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack1;
import com.valnenex.yooyoodayztwo.mvp.presenter.DevicestatePresenter;
import com.valnenex.yooyoodayztwo.mvp.views.IDevicestateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态页签：线路的实时参数列表，可见时每4秒刷新一次
 */
public class DeviceStateFragment extends BaseFragment implements IDevicestateView {

    private DevicestatePresenter mPresenter;
    private DevicestateAdapter mAdapter;
    /**
     * Non-null only while polling runs; lazyLoad and unLazyLoad check it so that at most one
     * thread is active.
     */
    private DevicestatePresenter.myTimerThread mTimerThread;
    /**
     * Bound to the Looper of the thread that builds the fragment; timer callbacks are posted here.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_fragment_list;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerList = (RecyclerView) view.findViewById(R.id.recycler_list);
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DevicestateAdapter(getActivity(), new ArrayList<DevicesStateInterface>());
        recyclerList.setAdapter(mAdapter);
    }

    @Override
    protected void initBaseData() {
        DeviceParamInfo deviceParamInfo = (DeviceParamInfo) getArguments().getSerializable("DeviceParamInfo");
        mPresenter = new DevicestatePresenter(this, deviceParamInfo);
        // Rows built from the argument data are shown before any live result arrives.
        mAdapter.refresh(mPresenter.getDevicesStateInterfaces(deviceParamInfo));
        // lazyLoad may already have run and returned early while the presenter was null, so
        // polling starts here when the fragment is already visible.
        if (isVisible) {
            lazyLoad();
        }
    }

    @Override
    protected void lazyLoad() {
        // Skips the call if there is no presenter yet or a timer is already running.
        if (mPresenter == null || mTimerThread != null) {
            return;
        }
        // One immediate request, so the screen does not wait for the first timer tick.
        mPresenter.liveDate();
        mTimerThread = mPresenter.getTimerThread(new BaseCallBack1() {
            @Override
            public void onSuccess() {
                // The callback runs on the timer thread; posting moves the presenter call onto the
                // handler's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.liveDate();
                    }
                });
            }
        });
        mTimerThread.start();
    }

    @Override
    protected void unLazyLoad() {
        if (mTimerThread != null) {
            // Closes the thread, then clears the field so a later lazyLoad can start a fresh one.
            mTimerThread.close();
            mTimerThread = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops polling when the view is destroyed, because each tick ends up refreshing mAdapter.
        unLazyLoad();
        super.onDestroyView();
    }

    @Override
    public void liveDate(List<DevicesStateInterface> list) {
        mAdapter.refresh(list);
    }
}

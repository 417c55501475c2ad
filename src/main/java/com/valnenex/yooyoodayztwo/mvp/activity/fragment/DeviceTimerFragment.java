/*
 * Lists a line's timers and lets the user toggle one. The presenter loads timers into
 * liveDate(List). A button click on a row shows a progress dialog and calls openTime. The
 * presenter then answers with liveDate(bean), which reloads the whole list, or with show(code) on
 * failure.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.mvp.adapters.DeviceTimerAdapter;
import com.valnenex.yooyoodayztwo.mvp.base.BaseFragment;
import com.valnenex.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.valnenex.yooyoodayztwo.mvp.presenter.DevicestimerPresenter;
import com.valnenex.yooyoodayztwo.mvp.views.IDevicestimerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时页签：线路的定时任务列表，按钮开关定时
 */
public class DeviceTimerFragment extends BaseFragment implements IDevicestimerView {

    private DevicestimerPresenter mPresenter;
    private DeviceTimerAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_fragment_list;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerList = (RecyclerView) view.findViewById(R.id.recycler_list);
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DeviceTimerAdapter(getActivity(), new ArrayList<DeviceTimerBean>());
        mAdapter.setClickListener(new DeviceTimerAdapter.ClickListener() {
            @Override
            public void Click(DeviceTimerBean deviceTimerBean, DeviceTimerAdapter.myViewHolder myViewHolder, int callback) {
                // Only BUTTONCLICK callbacks act; other callback values from the adapter are
                // ignored.
                if (callback == DeviceTimerAdapter.BUTTONCLICK) {
                    showProgressDialog();
                    mPresenter.openTime(deviceTimerBean);
                }
            }
        });
        recyclerList.setAdapter(mAdapter);
    }

    @Override
    protected void initBaseData() {
        mPresenter = new DevicestimerPresenter(this, (DeviceParamInfo) getArguments().getSerializable("DeviceParamInfo"));
        mPresenter.loadDate();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void unLazyLoad() {
    }

    @Override
    public void liveDate(List<DeviceTimerBean> list) {
        // Replaces the adapter data; this path leaves the progress dialog alone.
        mAdapter.setInfoData(list);
    }

    @Override
    public void liveDate(DeviceTimerBean deviceTimerBean) {
        // The returned bean is not used; the list is reloaded instead, so it shows the timers as
        // loaded again.
        dissmissProgressDialog();
        mPresenter.loadDate();
    }

    @Override
    public void show(int code) {
        // Every code gets the same message, and the code value is not shown.
        dissmissProgressDialog();
        showToast("操作失败，请稍后重试");
    }
}

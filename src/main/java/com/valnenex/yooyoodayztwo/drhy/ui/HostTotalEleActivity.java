/*
 * Lets the user choose which sub-devices of one box device count toward its total electricity
 * figure. The box device arrives through the intent, and initBaseData and each pull-to-refresh ask
 * the presenter to load the list, which comes back through loadModels together with the currently
 * saved models. loadModels filters the devices and marks the saved ones, then initRecycler shows
 * them in a two-column grid and asks the presenter for line names, which arrive through resetName
 * with an adapter position. The right toolbar button collects the ticked entries from the adapter
 * and hands them to the presenter to save.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.HostTotalEleContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.HostTotalElePresenter;
import com.valnenex.yooyoodayztwo.drhy.adapters.DevChildTotalModelAdapter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.TotalModel;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HostTotalEleActivity extends BaseActivity<HostTotalElePresenter> implements HostTotalEleContract.view {


    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.device_list)
    RecyclerView deviceList;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.title)
    MarqueeText title;
    /**
     * Filtered device list behind the adapter; resetName indexes into it by adapter position, so
     * it has to stay the same list the adapter was built or refreshed with.
     */
    private List<DeviceChile> mDeviceChiles;
    private List<TotalModel> mTotalModel;
    private DevChildTotalModelAdapter modelAdapter;
    private boolean isCanFenlu = false;
    private BoxDevice mBoxDevice;


    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_totalelemodel;

    }


    @Override
    protected void initView() {
        // initBaseData reads this device's name and passes the device to the presenter, so it
        // relies on this value being set here first.
        mBoxDevice = (BoxDevice) this.getIntent().getSerializableExtra("BoxDevice");
    }

    @Override
    public boolean openLock() {
        return true;
    }


    @Override
    protected void initImmersionBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void initBaseData() {

        // The header reads "total electricity calculation method" followed by the box device's
        // name in brackets.
        title.setText("总电量计算方式(" + mBoxDevice.getName() + ")");
        presenter.loadList(mBoxDevice);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadList(mBoxDevice);
            }
        });
        // Only pull-to-refresh is used; load-more paging is turned off because each refresh
        // reloads the whole list.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected HostTotalElePresenter createPresenter() {
        return new HostTotalElePresenter();
    }

    @OnClick({R.id.drawableLeft, R.id.drawableRight})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.drawableLeft:
                finish();
                break;
            case R.id.drawableRight:
                // The adapter stays null until the first list reaches initRecycler, so a save
                // tapped before that shows "save failed, refresh the list and retry".
                if (modelAdapter != null) {
                    // gotoSetting returns the models the user has ticked. A null or empty result
                    // shows "nothing ticked" and sends nothing, while a non-empty one shows a
                    // "saving" loader before handing the models to the presenter.
                    List<TotalModel> temp = modelAdapter.gotoSetting();
                    if (temp != null && temp.size() > 0) {
                        showLoading("保存中");
                        presenter.setModel(mBoxDevice, temp);
                    } else {
                        showToast("未勾选");
                    }
                } else {
                    showToast("保存失败，刷新列表后重试");
                }

                break;

            default:
        }
    }

    public void initRecycler(List<DeviceChile> lists) {
        // The first list creates the layout manager and adapter, and later lists, for example
        // after a pull-to-refresh, only swap the data in the existing adapter.
        if (modelAdapter == null) {
            //布局管理器,第二个参数决定了一行显示的数量,具体理解类似于方格纸
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            deviceList.setLayoutManager(layoutManager);
            modelAdapter = new DevChildTotalModelAdapter(this, lists);
            deviceList.setAdapter(modelAdapter);
            //取消局部刷新后闪烁
            ((SimpleItemAnimator) deviceList.getItemAnimator()).setSupportsChangeAnimations(false);
        } else {
            modelAdapter.refreshData(lists);
        }
        if (refreshLayout != null) {
            // Ends the pull-to-refresh indicator whether or not the list has entries.
            refreshLayout.finishRefresh();
        }
        if (lists != null && lists.size() > 0) {
            // Name loading starts at position 0 only when there is at least one device; an empty
            // or null list skips it.
            presenter.loadName(lists, 0);
        }

    }

    @Override
    public void resetName(DeviceChile mDeviceChile, int position) {
        // The loader is dismissed before the null check, so it is cleared even when no device
        // comes back.
        dismissLoading();
        if (mDeviceChile != null && modelAdapter != null) {
            mDeviceChiles.get(position).setLineName(mDeviceChile.getLineName());
            modelAdapter.refreshName(mDeviceChiles.get(position), position);
        }
    }

    @Override
    public void loadModels(List<DeviceChile> lists, List<TotalModel> mTotalModels) {
        this.mTotalModel = mTotalModels;
        this.mDeviceChiles = lists;
        // Keeps only devices whose type parses to 0, 1, 2 or 5; for example, types "0", "3" and
        // "5" keep the first and third. A type string that is not a number makes Integer.valueOf
        // throw.
        if (mDeviceChiles != null && mDeviceChiles.size() > 0) {
            List<DeviceChile> lists_f = new ArrayList<>();
            for (int i = 0; i < mDeviceChiles.size(); i++) {
                if (Integer.valueOf(mDeviceChiles.get(i).getDeviceType()) == 0
                        || Integer.valueOf(mDeviceChiles.get(i).getDeviceType()) == 1
                        || Integer.valueOf(mDeviceChiles.get(i).getDeviceType()) == 2
                        || Integer.valueOf(mDeviceChiles.get(i).getDeviceType()) == 5) {
                    //添加是否checked
                    for (int j = 0; mTotalModel != null && j < mTotalModel.size(); j++) {

                        if (mTotalModel != null && mTotalModel.size() > 0) {
                            // A device is ticked when a saved model has the same device type and
                            // line id, compared as strings, so a model with type 1 and line id 4
                            // matches a device whose strings are "1" and "4". Devices with no
                            // match keep whatever selection flag they already had.
                            if (mDeviceChiles.get(i).getDeviceType().equals(String.valueOf(mTotalModel.get(j).getDeviceType()))
                                    && mDeviceChiles.get(i).getLineId().equals(String.valueOf(mTotalModel.get(j).getLineId()))) {
                                mDeviceChiles.get(i).setSelectTotalModel(true);
                                break;
                            }
                        } else {
                            mDeviceChiles.get(i).setSelectTotalModel(false);
                            break;
                        }
                    }
                    lists_f.add(mDeviceChiles.get(i));
                }
            }
            // A null or empty input skips the filtering and is passed unchanged to initRecycler.
            mDeviceChiles = lists_f;
        }
        initRecycler(mDeviceChiles);

    }

}

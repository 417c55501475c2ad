/*
 * Screen for reading and changing a host's periodic report interval, in minutes. The device
 * arrives as the "parameter" extra, and its stored cycle fills both the text view and the spinner.
 * Picking a spinner item only records a pending value. The set button writes that value into the
 * device and hands it to the presenter, which answers through setCycleBack. The query button asks
 * the presenter and gets its answer through refreshCycle. Both callbacks dismiss the loading
 * dialog and realign the pending value, the confirmed value and the device's cycle.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.ReportCycleContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.DevReportCyclePersenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.jaredrummler.materialspinner.MaterialSpinner;

//主机周期上报
public class DrhyReportCycleActivity extends BaseActivity<DevReportCyclePersenter> implements ReportCycleContract.view, View.OnClickListener {
    @InjectView(R.id.btn_get_cycle)
    Button btn_get_cycle;
    @InjectView(R.id.btn_set_cycle_time)
    Button btn_set_cycle_time;
    @InjectView(R.id.edit_get_cycle_chuanhao)
    TextView edit_get_cycle_chuanhao;
    @InjectView(R.id.title)
    MarqueeText title;
    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.edit_set_cycle_time)
    MaterialSpinner editSetCycleTime;
    @InjectView(R.id.tv_get_cycle_time)
    TextView tvGetCycleTime;
    private long deviceId;
    /**
     * newlong is the period picked in the spinner and not yet confirmed, while oldlong is the last
     * period the device is known to hold. initView replaces both initial values.
     */
    private long newlong = 1;
    private long oldlong = 1;
    /**
     * Shows msg.what as minutes along with the device serial, so it reads boxDevice and may only
     * run after initView has set it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvGetCycleTime.setText(msg.what + "分钟");
            edit_get_cycle_chuanhao.setText(boxDevice.getSerialNo());
        }
    };
    private BoxDevice boxDevice;
    private static final int DEVICE_UNKNOW = 3802;//主机未知
    private static final int DEVICE_UNBIND = 3812;//未绑定

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_cycle;
    }

    @Override
    protected void initView() {
        // initView, onResume and every click path dereference boxDevice, so the activity cannot
        // work without this extra.
        boxDevice = (BoxDevice) getIntent().getSerializableExtra("parameter");
        btn_get_cycle.setOnClickListener(this);
        // Item order fixes the positions 0 to 9 as 15 to 60 minutes in steps of 5. Both the
        // listener below and intiCycle rely on that order.
        editSetCycleTime.setItems("    15分钟 ", "    20分钟 ", "    25分钟 ", "   30分钟 ", "   35分钟 ", "  40分钟 ", "  45分钟 ", "  50分钟 ", "  55分钟 ", "  60分钟 ");
        editSetCycleTime.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The period is 15 + 5 × position; for example, position 3 gives 30. Selecting an
                // item sends nothing.
                switch (position) {
                    case 0://15
                        newlong = 15;
                        break;
                    case 1:
                        newlong = 20;
                        break;
                    case 2:

                        newlong = 25;
                        break;
                    case 3:

                        newlong = 30;
                        break;
                    case 4:

                        newlong = 35;
                        break;
                    case 5:

                        newlong = 40;
                        break;
                    case 6:

                        newlong = 45;
                        break;
                    case 7:

                        newlong = 50;
                        break;
                    case 8:

                        newlong = 55;
                        break;
                    case 9:

                        newlong = 60;
                        break;
                }
            }
        });
        btn_set_cycle_time.setOnClickListener(this);
        drawableLeft.setOnClickListener(this);
        String[] items = {"15分钟", "20分钟", "25分钟", "30分钟", "35分钟", "40分钟", "45分钟", "50分钟", "55分钟", "60分钟"};
        // The cycle is stored as a string; a value that is not a number makes Long.valueOf throw
        // here.
        oldlong=Long.valueOf(boxDevice.getCycle());
        newlong=oldlong;
        tvGetCycleTime.setText(oldlong + "分钟");
        intiCycle(oldlong);
    }

    /**
     * Maps a period in minutes back to its spinner index. A value not in the list, such as 17,
     * falls to index 0 (15 minutes), while tvGetCycleTime still shows the real value.
     */
    public void intiCycle(long reportTime) {
        int position = 0;
        switch ((int) reportTime) {
            case 15:
                position = 0;
                break;
            case 20:
                position = 1;
                break;
            case 25:
                position = 2;
                break;
            case 30:
                position = 3;
                break;
            case 35:
                position = 4;
                break;
            case 40:
                position = 5;
                break;
            case 45:
                position = 6;
                break;
            case 50:
                position = 7;
                break;
            case 55:
                position = 8;
                break;
            case 60:
                position = 9;
                break;
        }
        editSetCycleTime.setSelectedIndex(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the title reflects the device name each time the screen
        // returns.
        title.setText("主机周期上报  (" + boxDevice.getName() + ")");
    }

    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void initBaseData() {
    }

    @Override
    protected DevReportCyclePersenter createPresenter() {
        return new DevReportCyclePersenter();
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Loading stays visible until the presenter calls refreshCycle.
            case R.id.btn_get_cycle://查询
                showLoading("查询中");
                presenter.queryCycle(boxDevice);
                break;
            case R.id.btn_set_cycle_time://设置
                boolean[] isGetState = new boolean[]{true};
                showLoading("设置中");
                // oldlong is re-read before the device's cycle is overwritten, so that
                // setCycleBack can restore it. Example: the device holds 20 and the user picks 45,
                // so "45" is sent; on failure, 20 is put back.
                oldlong=Long.valueOf(boxDevice.getCycle());
                boxDevice.setCycle(String.valueOf(newlong));
                presenter.setCycle(boxDevice);
                break;
            case R.id.drawableLeft:
                finish();
                break;
        }
    }

    @Override
    public void setCycleBack(boolean isSet) {
        dismissLoading();
        if (isSet) {
            oldlong=newlong;
            intiCycle(oldlong);
        }else {
            newlong=oldlong;
            boxDevice.setCycle(String.valueOf(oldlong));
            intiCycle(oldlong);
        }
        tvGetCycleTime.setText(oldlong + "分钟");
    }

    @Override
    public void refreshCycle(HostInfor hostInfor) {
        dismissLoading();
        // A null result only clears the loading dialog; the shown and stored values stay
        // unchanged.
        if (hostInfor == null) return;
            // The reported period overwrites the pending value, the confirmed value and the
            // device's copy, so the next set request starts from what the host reported.
            oldlong=Long.valueOf(hostInfor.getCycle());
            newlong=oldlong;
            boxDevice.setCycle(String.valueOf(oldlong));
            intiCycle(Integer.valueOf(hostInfor.getCycle()));
            tvGetCycleTime.setText(Integer.valueOf(hostInfor.getCycle()) + "分钟");

    }
}

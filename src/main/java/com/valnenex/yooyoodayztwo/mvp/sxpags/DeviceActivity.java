/*
 * Shows the lines of one gateway and runs the actions chosen in DeviceInfoAdapter. A line query
 * fills mDeviceChile, and showLines turns it into switch states and live values for the adapter.
 * Each answer, success or error, schedules the next query two seconds later through mHandler while
 * the screen is resumed. On resume the query also starts a one-by-one name lookup that stores
 * names locally. Actions find the line by type and line id, build the request map from it, usually
 * confirm in a dialog, and on success reload the list through done.
 */
package com.valnenex.yooyoodayztwo.mvp.sxpags;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.adapters.DevchildAdapter;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.SubsetUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.UdsErrorUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.ApiManagers;
import com.valnenex.yooyoodayztwo.entitys.DeviceParamInfo;
import com.valnenex.yooyoodayztwo.entitys.DeviceRunPara;
import com.valnenex.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.valnenex.yooyoodayztwo.mvp.activity.device.DeviceSettingMainActivity;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.valnenex.yooyoodayztwo.utils.widget.AlertDialogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旧版网关详情：线路列表（DeviceInfoAdapter），"查看更多"进入线路的状态/用电/设置页.
 * 线路和运行值取自线路查询（塑壳主机走 MCCB 服务），在前台时每2秒刷新，同 DrhyDevChildActivity.
 */
public class DeviceActivity extends BaseActivity {

    /**
     * Handle codes that the adapter's click listener passes back and that action switches on.
     */
    private static final int RENAME = 1001;
    private static final int LBSHIYAN = 1002;
    private static final int SWITCHOPEN = 1003;
    private static final int MORE = 1004;
    private static final int CLIOKLONG = 1005;
    private static final int GUZHANG = 1006;
    private static final int ONLINE = 1007;
    /**
     * 旧界面故障串各位（漏电,短路,过温,电量用完,过载,欠压,过压,过流）在云端故障串中的位（从右数, 见 DeviceFunction.nameFault）
     */
    private static final int[] FAULT_BITS = {9, 8, 6, 5, 4, 2, 1, 0};
    private BoxDevice mBoxDevice;
    private RecyclerView deviceList;
    private DeviceInfoAdapter mAdapter;
    /**
     * The latest line list from the query. loadName, the line lookup and showLines all read it,
     * and each successful query replaces it.
     */
    private List<DeviceChile> mDeviceChile = new ArrayList<>();
    private ApiManagers mApiManagers = new ApiManagers();
    /**
     * Carries the delayed polls; loadList and onPause remove everything pending on it.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_device;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void initView() {
        // The box comes from the parameter extra and every query needs it, so the screen expects
        // it to be present.
        mBoxDevice = (BoxDevice) getIntent().getSerializableExtra("parameter");
        ((TextView) findViewById(R.id.title)).setText(mBoxDevice.getName());
        findViewById(R.id.drawableLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        deviceList = (RecyclerView) findViewById(R.id.device_list);
        deviceList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initBaseData() {
        // The adapter starts empty and is filled by the first query. The progress dialog opened
        // below is closed by that query's answer.
        mAdapter = new DeviceInfoAdapter(this, new ArrayList<DeviceSwitchStateAll>(), mBoxDevice.getDeviceId());
        mAdapter.setClickListener(new DeviceInfoAdapter.ClickListener() {
            @Override
            public void Click(List<DeviceSwitchStateAll> lines, List<DeviceRunPara> deviceRunParas, int handle, int position) {
                // ONLINE always shows the offline notice. Position -1 with SWITCHOPEN means a
                // fault block, and any other negative position means a local lock block. Only a
                // real position runs the action.
                if (handle == ONLINE) {
                    showToast("设备不在线");
                } else if (position == -1 && handle == SWITCHOPEN) {
                    showToast("请先解除故障");
                } else if (position < 0) {
                    showToast("找到设备的锁定按钮，可关闭本地锁定");
                } else {
                    action(handle, lines.get(position));
                }
            }
        });
        deviceList.setAdapter(mAdapter);
        showProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume also queries names and restarts polling.
        loadList(true);
    }

    @Override
    protected void onPause() {
        // Removes the pending poll. An answer already in flight is stopped by the resumed check in
        // poll.
        mHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /**
     * 查询线路；names 为 true 时再逐条查询线路名字. 之后每2秒再查一次.
     */
    private void loadList(final boolean names) {
        // Any waiting poll is dropped, since this query schedules its own.
        mHandler.removeCallbacksAndMessages(null);
        Map<String, String> maps = new HashMap<>();
        // The user id comes from the userid preference written at login.
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(this, "userid")));
        maps.put("deviceId-String", String.valueOf(mBoxDevice.getDeviceId()));
        maps.put("gateWayMacAddr-String", String.valueOf(mBoxDevice.getPhysicalDeviceId()));
        UDSCallback<List<DeviceChile>, String> callback = new UDSCallback<List<DeviceChile>, String>() {
            @Override
            public void success(List<DeviceChile> lines, String acMsgStr) {
                dissmissProgressDialog();
                mDeviceChile = lines;
                showLines();
                // Only the resume query starts the name lookup; polls started from here pass
                // false.
                if (names) {
                    loadName(0);
                }
                poll();
            }

            @Override
            public void error(String code, String eStr) {
                dissmissProgressDialog();
                showToast("获取线路失败");
                // A failed query still schedules the next one, so polling continues through
                // errors.
                poll();
            }
        };
        // Boxes of subdomain 6973 use the Sk query; both queries take the same map and callback.
        if (mBoxDevice.getSubDomainId() == 6973l) {
            mApiManagers.SkQueryDeviceChild(maps, String.valueOf(mBoxDevice.getPhysicalDeviceId()), String.valueOf(mBoxDevice.getDeviceId()), callback);
        } else {
            mApiManagers.queryDeviceChild(maps, String.valueOf(mBoxDevice.getPhysicalDeviceId()), String.valueOf(mBoxDevice.getDeviceId()), callback);
        }
    }

    private void poll() {
        // Without this check, an answer arriving after onPause would start a new polling chain in
        // the background.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadList(false);
            }
        }, 2000);
    }

    /**
     * 逐条查询线路名字并保存在本地，线路查询从本地读出名字.
     */
    private void loadName(final int index) {
        // Stops after the last line. An error on one line skips to the next, so names load one
        // request at a time in list order.
        if (index >= mDeviceChile.size()) {
            return;
        }
        final DeviceChile line = mDeviceChile.get(index);
        mApiManagers.queryDevChildName(lineMaps(line), line, new UDSCallback<DeviceChile, String>() {
            @Override
            public void success(DeviceChile acMsg, String acMsgStr) {
                // The name is saved under gateway, type and line id, and the list is redrawn
                // before the next line is asked.
                SubsetUtils.savaLineName(DeviceActivity.this, line.getPhysicalDeviceId(), line.getDeviceType(), line.getLineId(), acMsg.getLineName());
                showLines();
                loadName(index + 1);
            }

            @Override
            public void error(String e, String eStr) {
                loadName(index + 1);
            }
        });
    }

    /**
     * 由线路列表生成开关状态和运行值两个列表交给 DeviceInfoAdapter.
     */
    private void showLines() {
        List<DeviceSwitchStateAll> states = new ArrayList<>();
        List<DeviceRunPara> live = new ArrayList<>();
        for (DeviceChile line : mDeviceChile) {
            // The line fields are strings and are parsed here. Type and line id key both the state
            // and the live entry.
            int type = Integer.parseInt(line.getDeviceType());
            int lineId = Integer.parseInt(line.getLineId());
            int mode = Integer.parseInt(line.getSwitchMode());
            DeviceSwitchStateAll state = new DeviceSwitchStateAll(mBoxDevice.getDeviceId(), type, lineId);
            state.setLineName(line.getLineName());
            state.setSwitchState(line.isSwitchStatus() ? 1 : 0);
            //switchMode 各位: 1 本地锁定, 2 远程锁定 (见 DevchildAdapter)
            state.setLockState(mode & 1);
            // Example: switchMode 3 gives local lock 1 and remote lock 1, while 2 gives only the
            // remote lock.
            state.setRemotelockState(mode >> 1 & 1);
            states.add(state);

            DeviceRunPara para = new DeviceRunPara(type, lineId);
            // A line counts as offline only when switchMode equals the adapter's offline value;
            // any other mode counts as online.
            para.setOnline(DevchildAdapter.DEV_STATE_OFFLINE.equals(line.getSwitchMode()) ? 0 : 1);
            StringBuilder faults = new StringBuilder();
            // Builds an 8-character string in FAULT_BITS order. For example, a fault status with
            // only cloud bit 8 set gives 01000000.
            for (int bit : FAULT_BITS) {
                faults.append(DeviceFunction.getCanMakeSelect(line.getFaultStatus(), bit) ? '1' : '0');
            }
            para.setFaults(faults.toString());
            double power = Double.parseDouble(line.getActivePower());
            double ele = Double.parseDouble(line.getTotalEle());
            para.setActivePower(power);
            // Example: power 1.5 and total 12.34 give 123.4 here, and 150 and 12340 in the two
            // rounded fields below.
            para.setTotalElectricityQuan(ele * 10);//0.1kW·h
            para.setSeePowerTh(Math.round(power * 100));//三相 0.01W
            para.setTotalEleTh(Math.round(ele * 1000));//三相 0.001kW·h
            live.add(para);
        }
        // Both lists reach the adapter in the same line order.
        mAdapter.setInfoData(states);
        mAdapter.setLiveData(live);
    }

    /**
     * Finds the line of an adapter state by comparing type and line id as strings. Returns null
     * when the current list no longer holds that line.
     */
    private DeviceChile line(DeviceSwitchStateAll state) {
        for (DeviceChile line : mDeviceChile) {
            if (line.getDeviceType().equals(String.valueOf(state.getDeviceType())) && line.getLineId().equals(String.valueOf(state.getLineId()))) {
                return line;
            }
        }
        return null;
    }

    /**
     * Request keys carry their value type after the dash. Some actions add action-Long or
     * lineName-String to this map.
     */
    private Map<String, String> lineMaps(DeviceChile line) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(this, "userid")));
        maps.put("deviceId-Long", String.valueOf(line.getDeviceId()));
        maps.put("deviceType-Long", line.getDeviceType());
        maps.put("gateWayMacAddr-String", line.getPhysicalDeviceId());
        maps.put("lineId-Long", line.getLineId());
        return maps;
    }

    private void action(int handle, final DeviceSwitchStateAll state) {
        // The map is built fresh for each action, so keys added here do not carry into later
        // actions.
        final DeviceChile line = line(state);
        final Map<String, String> maps = lineMaps(line);
        switch (handle) {
            case RENAME:
                rename(line, maps);
                break;
            case LBSHIYAN:
                confirm(line, "\n执行【漏电试验】动作\n执行后，设备会【自动分闸】", "正在漏电试验中···", new Runnable() {
                    @Override
                    public void run() {
                        mApiManagers.installLeakTest(maps, line, done("漏电试验完成"));
                    }
                });
                break;
            case SWITCHOPEN:
                // Inverts the current status: true sends 0 and false sends 1. The dialog text and
                // the loading label follow the same choice.
                maps.put("action-Long", line.isSwitchStatus() ? "0" : "1");
                confirm(line, "\n执行【" + (line.isSwitchStatus() ? "分闸】动作" : "合闸】动作"), line.isSwitchStatus() ? "关" : "开", new Runnable() {
                    @Override
                    public void run() {
                        // Lines of subdomain 6973 switch through the Sk call, matching the split
                        // in the line query.
                        if (line.getSubDomainId() == 6973l) {
                            mApiManagers.SkInstallSwitch(maps, line, done(null));
                        } else {
                            mApiManagers.installSwitch(maps, line, done(null));
                        }
                    }
                });
                break;
            case MORE:
                // Passes the rated current, parsed as a long, and the line's key to the settings
                // screen; no reload follows.
                startActivity(new Intent(DeviceActivity.this, DeviceSettingMainActivity.class)
                        .putExtra("BoxDevice", mBoxDevice)
                        .putExtra("Norms", Long.parseLong(line.getRatedCurrent()))
                        .putExtra("DeviceParamInfo", new DeviceParamInfo(state.getDeviceId(), state.getDeviceType(), state.getLineId())));
                break;
            case CLIOKLONG:
                // Uses the adapter's remote lock bit: a locked line sends 0 to release, and an
                // unlocked one sends 1 to lock.
                final boolean locked = state.getRemotelockState() == 1;
                maps.put("action-Long", locked ? "0" : "1");
                confirm(line, "\n执行【" + (locked ? "关闭远程锁定】动作" : "开启远程锁定】动作\n开启后，设备会【自动分闸】"), locked ? "关闭远程锁定" : "开启远程锁定", new Runnable() {
                    @Override
                    public void run() {
                        mApiManagers.installRemoteLock(maps, line, done(null));
                    }
                });
                break;
            case GUZHANG:
                // Clearing a fault runs at once, without a confirm dialog.
                showProgressDialog("解除故障···");
                mApiManagers.installCleanFault(maps, line, done("清除故障完成"));
                break;
        }
    }

    /**
     * 同 DrhyDevChildActivity 的确认框："执行"后显示 loading 并执行动作.
     */
    private void confirm(DeviceChile line, String what, final String loading, final Runnable run) {
        // Any open confirm is dismissed first, so only the latest one can run its action. Both
        // buttons clear the field.
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
        materialDialog = DialogUtils.showMyDialog(this, "是否执行？", "您的设备：" + line.getLineNameAdorn() + what, "执行", "取消", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                materialDialog = null;
                showProgressDialog(loading);
                run.run();
            }

            @Override
            public void onCancel() {
                materialDialog = null;
            }
        });
    }

    private void rename(final DeviceChile line, final Map<String, String> maps) {
        View layout = View.inflate(this, R.layout.device_rename, null);
        final EditText editText = (EditText) layout.findViewById(R.id.device_diglog_rename);
        ((TextView) layout.findViewById(R.id.device_diglog_rename_1)).setText(line.getLineNameAdorn1());
        editText.setText(line.getLineName());
        AlertDialogManager.getInstance().setLayoutDialogTip1(this, layout, "改名", true, "保存", "关闭", new AlertDialogManager.DialogClickCallback() {
            @Override
            public void OnClickPositiveButton(DialogInterface dialog, int which) {
                // An empty field falls back to the line's default label. For example, clearing the
                // text saves the getLineNameAdorn1 value.
                final String name = editText.getText().toString().isEmpty() ? line.getLineNameAdorn1() : editText.getText().toString();
                maps.put("lineName-String", name);
                showProgressDialog("改名中");
                mApiManagers.installDevChildName(maps, line, new UDSCallback<DeviceChile, String>() {
                    @Override
                    public void success(DeviceChile acMsg, String acMsgStr) {
                        // The name is stored locally before done reloads, because the line query
                        // reads names from local storage.
                        SubsetUtils.savaLineName(DeviceActivity.this, line.getPhysicalDeviceId(), line.getDeviceType(), line.getLineId(), name);
                        // Both outcomes reuse done with no message.
                        done(null).success(acMsg, acMsgStr);
                    }

                    @Override
                    public void error(String e, String eStr) {
                        done(null).error(e, eStr);
                    }
                });
            }

            @Override
            public void OnClickNegativeButton(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * 动作完成：提示并刷新线路；失败时提示错误.
     */
    private UDSCallback<DeviceChile, String> done(final String msg) {
        return new UDSCallback<DeviceChile, String>() {
            @Override
            public void success(DeviceChile acMsg, String acMsgStr) {
                dissmissProgressDialog();
                if (msg != null) {
                    showToast(msg);
                }
                // Reloads without names, which also restarts the two-second polling from this
                // answer.
                loadList(false);
            }

            @Override
            public void error(String e, String eStr) {
                dissmissProgressDialog();
                // An error only shows the translated code. The list is not reloaded, and the
                // existing polling goes on.
                showToast(UdsErrorUtils.getErrorStr(e));
            }
        };
    }

    @Override
    public boolean openLock() {
        return true;
    }
}

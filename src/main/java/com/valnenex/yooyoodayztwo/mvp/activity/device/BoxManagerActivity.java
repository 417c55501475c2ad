/*
 * Shows the users bound to one box device and lets the viewer inspect or change each user's
 * control and setting permissions. onCreate reads the BoxDevice extra, and initView binds views
 * and starts a pull-to-refresh. Each refresh waits two seconds, then initData fetches the
 * bound-user list and fills or refreshes the adapter. Tapping a user opens a management menu when
 * the adapter reports isAdmain, otherwise a read-only permission sheet; both fetch the user's
 * current permission code first. Codes "0" to "3" combine a control flag and a setting flag;
 * popShare and popShareNo read them, and popShare's submit writes them back.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.service.ACDeviceUser;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.UtilHttp;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.DrhyCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.ApiManagers;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.drhy.wiget.popwindow.PopItemAction;
import com.valnenex.yooyoodayztwo.drhy.wiget.popwindow.PopWindow;
import com.valnenex.yooyoodayztwo.mvp.adapters.DeviceBingUserListAdapter;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @describe : 用户管理
 */
public class BoxManagerActivity extends BaseActivity {

    /**
     * Null until ButterKnife.inject in initView fills it through the generated injector.
     */
    @InjectView(R.id.bind_userlist)
    RecyclerView mRecyclerView;

    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @InjectView(R.id.title)
    MarqueeText title;

    /**
     * Created on the first successful load and then reused, so later refreshes only swap its data.
     */
    private DeviceBingUserListAdapter deviceBingUserListAdapter;

    /**
     * Shared by every permission read and write on this screen; popShare recreates it if it is
     * null.
     */
    private ApiManagers apiManagers = new ApiManagers();
    private BoxDevice boxDevice;
    /**
     * Copied from boxDevice in onCreate and used as the key for the bound-user request.
     */
    private long deviceId;

    static {
        // ClassicsHeader.REFRESH_HEADER_FAILED is a static field, so this replaces the failure
        // text for every classic header in the process once this class loads, not only on this
        // screen.
        ClassicsHeader.REFRESH_HEADER_FAILED = "未发现管理者";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry a BoxDevice under "parameter"; without it boxDevice is
        // null and the next line throws.
        boxDevice = (BoxDevice) getIntent().getSerializableExtra("parameter");
        deviceId = boxDevice.getDeviceId();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_boxmanager;
    }

    @Override
    protected void initView() {
        // Must come before the listener setup below, because refreshLayout is null until
        // injection.
        ButterKnife.inject(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The request starts 2000 ms after the pull, and the header stays until initData's
                // callback calls finishRefresh.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 2000);
            }
        });
        // Load-more is off because initData always fetches the whole list in one call.
        refreshLayout.setEnableLoadmore(false);
        // Fires onRefresh at once, so the first load takes the same delayed path as a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        title.setText("用户列表  (" + boxDevice.getName() + ")");
    }

    @Override
    protected void initImmersionBar() {

    }

    @Override
    protected void initBaseData() {
    }

    @Override
    public boolean openLock() {
        return true;
    }

    private static final int DEVICE_UNKNOW = 3802;
    private static final int DEVICE_UNBIND = 3812;

    /**
     * Fetches the users bound to deviceId and ends the refresh with success or failure; it is
     * called only from the refresh listener.
     */
    private void initData() {
        CommandSet.bindListUsers(deviceId, new CommandCallBack<List<ACDeviceUser>>() {
            @Override
            public void onSucceed(List<ACDeviceUser> result) {
                Log.d("绑定列表", "====================================" + result.size());
                // The first success builds the layout manager and adapter; any later success only
                // hands the new list to the existing adapter.
                if (deviceBingUserListAdapter != null) {
                    deviceBingUserListAdapter.refresh(result);
                } else {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(BoxManagerActivity.this));
                    deviceBingUserListAdapter = new DeviceBingUserListAdapter(BoxManagerActivity.this, result, boxDevice);
                    deviceBingUserListAdapter.setBu(new DeviceBingUserListAdapter.BU() {
                        @Override
                        public void onClick(BoxDevice device, ACDeviceUser mACDeviceUser, boolean isAdmain, int position) {
                            // Admin rows get the management menu; other rows go straight to a
                            // read-only view of their permission code.
                            if (isAdmain) {
                                popShare1(mACDeviceUser, position);
                            } else {
                                // Looks up the permission code for this user's phone on the
                                // physical device. The position handed to popShareNo is the
                                // callback's own third argument, not the tapped row.
                                apiManagers.readHostControlANSet(BoxManagerActivity.this, device.getPhysicalDeviceId(), mACDeviceUser.getPhone(), new DrhyCallback<String>() {
                                    @Override
                                    public void listener(String c, int code, int position) {
                                        popShareNo(mACDeviceUser, position, c);
                                    }
                                });
                            }
                        }
                    });
                    mRecyclerView.setAdapter(deviceBingUserListAdapter);
                }
                // Success closes the header normally; onError passes false, which shows the
                // failure text set in the static block.
                refreshLayout.finishRefresh(true);
            }

            @Override
            public void onError(int e) {
                refreshLayout.finishRefresh(false);
                Log.e("绑定列表", "====================================" + e);
            }
        });
    }

    @OnClick(R.id.drawableLeft)
    public void onViewClicked(View view) {
        // The id check keeps finish tied to drawableLeft, which is the only view bound to this
        // method.
        if (view.getId() == R.id.drawableLeft) {
            finish();
        }
    }

    /**
     * 管理者管理用户
     */
    public void popShare1(ACDeviceUser result, int position) {
        // The title falls back to the phone number when the name is null or empty.
        final PopWindow.Builder builder = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopUp)
                .setTitle("用户管理(" + (result.getName() == null || result.getName().equals("") ? result.getPhone() : result.getName()) + ")")
                .addItemAction(new PopItemAction("权限管理", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Reads the current permission code before opening the editable sheet, so
                        // the boxes start from the device's present setting.
                        apiManagers.readHostControlANSet(BoxManagerActivity.this, boxDevice.getPhysicalDeviceId(), result.getPhone(), new DrhyCallback<String>() {
                            @Override
                            public void listener(String c, int code, int index) {
                                popShare(result, position, c);
                            }
                        });
                    }
                }))
                .addItemAction(new PopItemAction("解绑绑定关系", PopItemAction.PopItemStyle.Warning, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Unbinding is left to the adapter, which is given the row position from
                        // the click.
                        deviceBingUserListAdapter.unBindDevice(position);
                    }
                }))
                .addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel));
        final PopWindow popWindow = builder.create();
        //点击popWindow之外取消pop
        popWindow.setCanceledOnTouchOutside(true);

        popWindow.show();
    }

    public void popShare(ACDeviceUser result, int position, String type) {

        // The same layout is inflated twice to give two independent rows, one for control and one
        // for settings.
        View view2 = LayoutInflater.from(this).inflate(R.layout.aa_popup_permission, null);
        View view3 = LayoutInflater.from(this).inflate(R.layout.aa_popup_permission, null);

        TextView permission1 = view2.findViewById(R.id.radio_name);
        TextView permission11 = view2.findViewById(R.id.radio_name1);
        final AppCompatCheckBox cb_select1 = view2.findViewById(R.id.cb_select);

        // One-element arrays let the anonymous listeners below update the values, since Java
        // lambdas and inner classes can only capture effectively final locals.
        final boolean[] select1 = {true};
        final boolean[] select2 = {true};
        /**
         * type   权限类别:   (0:不可控  不可设   1:可控  不可设  2:不可控  可设   3:可控  可设)
         * */
        if (type.equals("0")) {
            select1[0] = false;
            select2[0] = false;
        } else if (type.equals("1")) {
            select1[0] = true;
            select2[0] = false;
        } else if (type.equals("2")) {
            select1[0] = false;
            select2[0] = true;
        } else if (type.equals("3")) {
            select1[0] = true;
            select2[0] = true;
        }
        // A code outside "0" to "3", for example "5", matches no branch and leaves both boxes
        // checked.
        cb_select1.setChecked(select1[0]);
        // Keeps select1 in step with the box, so submit reads what the user last chose.
        cb_select1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                select1[0] = isChecked;
            }
        });
        permission1.setText("控制权限");
        permission11.setText("说明：决定该用户是否可操作设备的开关控制/远程锁定控制/故障解除/定时设置等");

        TextView permission2 = view3.findViewById(R.id.radio_name);
        TextView permission21 = view3.findViewById(R.id.radio_name1);
        final AppCompatCheckBox cb_select2 = view3.findViewById(R.id.cb_select);

        cb_select2.setChecked(select2[0]);
        cb_select2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                select2[0] = isChecked;
            }
        });
        permission2.setText("设置权限");
        permission21.setText("说明：决定该用户是否可设置设备的保护值/预警值/使能开关等");

        final PopWindow.Builder builder = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopUp)
                .setTitle("权限管理(" + (result.getName() == null || result.getName().equals("") ? result.getPhone() : result.getName()) + ")")
                .addContentView(view2)
                .addContentView(view3)
                .addItemAction(new PopItemAction("提交", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Control counts 1 and setting counts 2; for example, control off and
                        // setting on gives 2. All four pairs are covered, so the starting 3 is
                        // always overwritten.
                        int type = 3;
                        /**
                         * type   权限类别:   0:不可控  不可设    1:可控  不可设   2:不可控  可设    3:可控  可设
                         * */
                        if (select1[0] && select2[0]) {
                            type = 3;
                        } else if (!select1[0] && select2[0]) {
                            type = 2;
                        } else if (select1[0] && !select2[0]) {
                            type = 1;
                        } else if (!select1[0] && !select2[0]) {
                            type = 0;
                        }
                        if (apiManagers == null) {
                            apiManagers = new ApiManagers();
                        }
                        // Writes the code as a string for this phone. The result is shown only as
                        // a toast, and the list is not reloaded.
                        apiManagers.writeHostControlANSet(BoxManagerActivity.this, boxDevice.getPhysicalDeviceId(), result.getPhone(), String.valueOf(type), new UtilHttp.OKHttpGetListener() {
                            @Override
                            public void error(String error) {
                                showToast("权限修改失败，请稍后重试！");
                            }

                            @Override
                            public void success(String json) {
                                showToast("权限修改成功");
                            }
                        });
                    }
                }))
                .addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel));
        final PopWindow popWindow = builder.create();
        // Touching outside does not close this sheet, unlike the menu and the read-only sheet, so
        // it closes only through its own actions.
        popWindow.setCanceledOnTouchOutside(false);

        popWindow.show();
    }

    public void popShareNo(ACDeviceUser result, int position, String type) {

        View view2 = LayoutInflater.from(this).inflate(R.layout.aa_popup_permission, null);
        View view3 = LayoutInflater.from(this).inflate(R.layout.aa_popup_permission, null);

        TextView permission1 = view2.findViewById(R.id.radio_name);
        TextView permission11 = view2.findViewById(R.id.radio_name1);
        final AppCompatCheckBox cb_select1 = view2.findViewById(R.id.cb_select);

        final boolean[] select1 = {true};
        final boolean[] select2 = {true};
        /**
         * type   权限类别:   0:不可控  不可设    1:可控  不可设   2:不可控  可设    3:可控  可设
         * */
        if (type.equals("0")) {
            select1[0] = false;
            select2[0] = false;
        } else if (type.equals("1")) {
            select1[0] = true;
            select2[0] = false;
        } else if (type.equals("2")) {
            select1[0] = false;
            select2[0] = true;
        } else if (type.equals("3")) {
            select1[0] = true;
            select2[0] = true;
        }
        cb_select1.setChecked(select1[0]);
        // Both boxes are disabled, so the sheet only shows the code it was given and the user
        // cannot change them.
        cb_select1.setEnabled(false);
        cb_select1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                select1[0] = isChecked;
            }
        });
        permission1.setText("控制权限");
        permission11.setText("说明：决定是否可操作设备的开关控制/远程锁定控制/故障解除/定时设置等");

        TextView permission2 = view3.findViewById(R.id.radio_name);
        TextView permission21 = view3.findViewById(R.id.radio_name1);
        final AppCompatCheckBox cb_select2 = view3.findViewById(R.id.cb_select);

        cb_select2.setChecked(select2[0]);
        cb_select2.setEnabled(false);
        cb_select2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                select2[0] = isChecked;
            }
        });
        permission2.setText("设置权限");
        permission21.setText("说明：决定是否可设置设备的保护值/预警值/使能开关等");

        // The only action is a cancel-style button, so nothing is written back from this sheet.
        final PopWindow.Builder builder = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopUp)
                .setTitle("权限查看(" + (result.getName() == null || result.getName().equals("") ? result.getPhone() : result.getName()) + ")")
                .addContentView(view2)
                .addContentView(view3)
                .addItemAction(new PopItemAction("知道了", PopItemAction.PopItemStyle.Cancel));
        final PopWindow popWindow = builder.create();
        //点击popWindow之外取消pop
        popWindow.setCanceledOnTouchOutside(true);

        popWindow.show();
    }

}

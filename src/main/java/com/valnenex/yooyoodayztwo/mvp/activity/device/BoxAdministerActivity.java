/*
 * Shows the settings screen for one BoxDevice taken from the intent: name, address, report cycle,
 * version, sharing, unbinding, branch address reassignment, and a 4G data-plan panel for devices
 * whose socket type is "3". Most row visibility depends on whether the "userid" preference equals
 * the device owner and on device status 1 or 3. The 4G panel is driven by a Handler used as a
 * small state machine. A token fetch leads to a card lookup by device id; on failure the ICCID is
 * asked from the device and then from the cloud, and the card is then queried by ICCID with at
 * most one successful refresh in between. Fields ICCid, token, mFourGBean and cardRefreshed carry
 * state between these asynchronous steps, and sub-domain 6973 selects a separate API variant for
 * several server calls.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.beans.FourGBean;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.beans.OrderBean;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.FourGUtiles;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.SubsetUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.ApiManagers;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyReportCycleActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.HostTotalEleActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.MapAddressActivity;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.drhy.wiget.ZxProgressBar;
import com.valnenex.yooyoodayztwo.drhy.wiget.popwindow.PopItemAction;
import com.valnenex.yooyoodayztwo.drhy.wiget.popwindow.PopWindow;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.callback.CallBack1;
import com.valnenex.yooyoodayztwo.mvp.service.ICCIDSaveService;
import com.valnenex.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.zxing.encoding.EncodingHandler;
import com.valnenex.yooyoodayztwo.text.live.Main4GActivity;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.valnenex.yooyoodayztwo.utils.widget.AlertDialogManager;
import com.google.zxing.WriterException;

import java.util.HashMap;
import java.util.Map;

public class BoxAdministerActivity extends BaseActivity {

    @InjectView(R.id.title)
    MarqueeText title;
    @InjectView(R.id.device_totalmodel)
    TextView device_totalmodel;
    @InjectView(R.id.device_px)
    TextView devicePx;
    /**
     * Device being configured, read from the "parameter" extra in onCreate; every click branch and
     * handler step dereferences it, so it must be non-null for the whole life of the activity, and
     * a rename updates its name in place.
     */
    private BoxDevice acUserDevice;//设备对象
    private boolean devicetype = false;
    /**
     * Error codes 3802 and 3812 from CommandSet callbacks are both treated as "device not bound"
     * and lead to a dialog whose confirm button closes the screen.
     */
    private static final int DEVICE_UNKNOW = 3802;//未知设备
    private static final int DEVICE_UNBIND = 3812;//设备未绑定
    private static final long ADMIN = 1;
    /**
     * Error code from getShareCode meaning the caller is not the device's administrator; the share
     * branch gives it a dialog of its own.
     */
    private static final int NOADMIN = 3004;
    String TAG="as";
    @InjectView(R.id.ll_device_version)
    LinearLayout ll_device_version;
    @InjectView(R.id.ll_device_chuanhao)
    LinearLayout ll_device_chuanhao;
    @InjectView(R.id.bma_list)
    LinearLayout mll_list;
    @InjectView(R.id.bma_admin)
    LinearLayout mll_admin;
    @InjectView(R.id.tv_device_address)
    TextView tv_device_address;
    @InjectView(R.id.ll_4g)
    LinearLayout ll4g;
    @InjectView(R.id.tv_4g)
    TextView tv4g;
    @InjectView(R.id.device_jh)
    TextView mTV_jh;
    @InjectView(R.id.device_df)
    TextView mTV_df;
    @InjectView(R.id.ll_4g_i)
    LinearLayout ll4gi;
    @InjectView(R.id.tv_4g_name)
    TextView tv_4g_name;
    @InjectView(R.id.tv_4g_iccid)
    MarqueeText tv_4g_iccid;


    @InjectView(R.id.tv_cycle)
    TextView tv_cycle;

    /**
     * Set together with the original intent after a rename or an unbind, so the caller gets back
     * the same extras it sent.
     */
    private static final int RESULTCODE = 0;
    /**
     * Created during field initialisation, so it binds to the main thread's looper and lets
     * network callbacks hand UI work back there. Message codes: 1 looks up the card by device id,
     * 2 asks the device for its ICCID, 3 caches the ICCID and queries the card by it, 4 falls back
     * to the cloud ICCID, 5 hides the card panel, 6 refreshes the card, 7 uploads the ICCID.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Type 0 query keyed by the physical device id rather than an ICCID;
                    // getCardInfo sends message 2 when this fails.
                    getCardInfo(acUserDevice.getPhysicalDeviceId(), 0);
                    break;
                case 2:
                    PreferencesUtils.getString(BoxAdministerActivity.this, acUserDevice.getPhysicalDeviceId() + "iccid", "");
                    queryDeviceICCID();
                    break;
                case 3:
                    // Caches ICCid per device under the key physicalDeviceId + "iccid" before
                    // querying with type 1; every sender of message 3 sets ICCid first or reuses
                    // the value found earlier.
                    PreferencesUtils.putString(BoxAdministerActivity.this, acUserDevice.getPhysicalDeviceId() + "iccid", ICCid);
                    getCardInfo1(ICCid, 1);
                    break;
                case 4:
                    queryCloudIccid();
                    break;
                case 5:
                    ll4gi.setVisibility(View.GONE);
                    break;
                case 6:
                    refreshICCID();//刷新卡信息
                    break;
                case 7:
                    Log.d("上传卡号", "7");
                    // Passes ICCid and the string forms of the device id and sub-domain id to
                    // ICCIDSaveService; queryDeviceICCID queues this right after message 3, so
                    // ICCid already holds the device-reported value.
                    Intent mIntent = new Intent(BoxAdministerActivity.this, ICCIDSaveService.class);
                    mIntent.putExtra("ICCid", ICCid);
                    mIntent.putExtra("deviceId", String.valueOf(acUserDevice.getDeviceId()));
                    mIntent.putExtra("SubDomainId", String.valueOf(acUserDevice.getSubDomainId()));
                    startService(mIntent);
                    break;
            }
        }
    };
    @InjectView(R.id.device_version)
    TextView device_version;
    @InjectView(R.id.tv_4g_total)
    TextView tv4gTotal;
    @InjectView(R.id.tv_4g_used)
    TextView tv4gUsed;
    @InjectView(R.id.tv_4g_unuse)
    TextView tv4gUnuse;
    @InjectView(R.id.zx_propress_4g)
    ZxProgressBar zxPropress4g;
    @InjectView(R.id.ll_4g_info)
    LinearLayout ll4gInfo;
    @InjectView(R.id.tv_address_1)
    TextView tv_address_1;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_boxadminister;
    }

    /**
     * Created in initView before getToken; getCardInfo, getCardInfo1 and refreshICCID all use this
     * instance, so none of them may run before initView.
     */
    public FourGUtiles fourGUtiles;
    /**
     * Card id shared across the handler steps; it starts empty and holds whatever the last
     * successful lookup returned.
     */
    public String ICCid = "";
    /**
     * Filled by fourGUtiles.getToken; it stays empty until message 1 fires and is passed to every
     * card query, refresh and the recharge order.
     */
    private String token = "";

    /**
     * Shows the cached 4G data at once so the panel is filled while the network chain runs, then
     * fetches a token whose success starts that chain through message 1.
     */
    @Override
    protected void initView() {
        ButterKnife.inject(this);
        Log.d("本地4G信息", "getSocketType=" + acUserDevice.getSocketType());

        // Only socket type "3" shows the 4G block; for other types the block is hidden, but the
        // token fetch below still runs.
        if (acUserDevice.getSocketType().equals("3")) {
            ll4g.setVisibility(View.VISIBLE);
            // Cached FourGBean saved by an earlier card lookup; a non-empty ICCID means there is
            // plan data to show.
            FourGBean mG = SubsetUtils.getFourG(this, acUserDevice.getPhysicalDeviceId());
            if (!mG.getIccid().equals("")) {
                try {
                    tv_4g_iccid.setText(mG.getIccid());
                    tv_4g_name.setText("4G流量套餐    " + mG.getExpireTime() + "截止");
                    tv4gTotal.setText("总流量  " + mG.getTotalFlow() + " /MB");
                    tv4gUsed.setText("已使用  " + mG.getUseFlow() + " /MB");
                    tv4gUnuse.setText("剩余量  " + mG.getRemainsFlow() + " /MB");
                    // Both values are cast to int. Example: total 1024.0 and used 300.6 give max
                    // 1024 and progress 300, while a used value of 0 or a total of 0 or below sets
                    // progress 0.
                    if (mG.getTotalFlow() <= 0 || mG.getUseFlow() <= 0.0) {
                        zxPropress4g.setMax((int) mG.getTotalFlow());
                        zxPropress4g.setProgress(0);
                    } else {
                        zxPropress4g.setMax((int) mG.getTotalFlow());
                        zxPropress4g.setProgress((int) mG.getUseFlow());
                    }
                    ll4gi.setVisibility(View.VISIBLE);
                    Log.d("本地4G信息", "getIccid=" + mG.getIccid());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("本地4G信息", "toString=" + e.toString());
                }
            } else {
                Log.d("本地4G信息", "mFourGBean.getIccid()=null");
                // No cached plan, so only the separately cached ICCID string is shown and the
                // detail panel stays hidden until a lookup succeeds.
                tv_4g_iccid.setText(SubsetUtils.getICCID(this, acUserDevice.getPhysicalDeviceId()));
                ll4gi.setVisibility(View.GONE);
            }
        } else {
            ll4g.setVisibility(View.GONE);
        }
        if (fourGUtiles == null) {
            fourGUtiles = new FourGUtiles();
        }
        if (apiManagers == null) {
            apiManagers = new ApiManagers();
        }
        fourGUtiles.getToken(this, new CallBack1<String>() {
            @Override
            public void listener(String back, int code) {
                // Only code 0 counts as success; any other code leaves token empty and starts no
                // 4G lookup.
                if (code == 0) {
                    Log.d("4g充值", back + "");
                    token = back;
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    @Override
    protected void initBaseData() {

    }

    @Override
    protected void initImmersionBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    public boolean openLock() {
        return true;
    }

    /**
     * Both extras are read before super.onCreate so acUserDevice is set before any base-class
     * setup runs. getExtras() must be non-null and "parameter" must hold a BoxDevice. initData,
     * which writes to the injected views, is called only after super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        acUserDevice = (BoxDevice) getIntent().getSerializableExtra("parameter");//获取控制详细界面设备实例
        devicetype = getIntent().getExtras().getBoolean("devicetype");
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * Re-reads the cached address and cycle on each resume, so values saved while this screen was
     * in the background appear on return, then asks the server for fresh host info.
     */
    @Override
    protected void onResume() {
        super.onResume();
        final String str = SubsetUtils.getDeviceAddress(this, acUserDevice.getPhysicalDeviceId());
        // The address edit entry is visible to the owner. Other users get INVISIBLE, which keeps
        // its space in the layout, except for one fixed test phone number.
        if (acUserDevice.getOwner() == PreferencesUtils.getLong(BoxAdministerActivity.this, "userid", -1)) {
            tv_address_1.setVisibility(View.VISIBLE);
        } else {
            String phone = PreferencesUtils.getString(this, "phone", "");
            if (phone.equals("13800000000")) {//测试账号特殊处理
                tv_address_1.setVisibility(View.VISIBLE);
            } else {
                tv_address_1.setVisibility(View.INVISIBLE);
            }
        }
        if (!str.equals("")) {
            tv_device_address.setText(str);
        } else {
            tv_device_address.setText("未录入位置信息");
        }
        title.setText("设备设置  (" + acUserDevice.getName() + ")");

        // The cached cycle is shown first with a minutes suffix; a successful server reply below
        // overwrites it and caches the new value.
        String Cycct = SubsetUtils.getCycle(this, acUserDevice.getPhysicalDeviceId());
        if (Cycct != null && !Cycct.equals("")) {
            if (!Cycct.equals(tv_cycle.getText().toString().trim())) {
                tv_cycle.setText(Cycct + "分钟" + "  ");
            }
        }
        //刷新主机信息
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(UserUtils.getUserCache().getUserId()));
        maps.put("deviceId-String", String.valueOf(acUserDevice.getDeviceId()));
        maps.put("gateWayMacAddr-String", acUserDevice.getPhysicalDeviceId());
        // Sub-domain 6973 uses the Sk variant. Both branches handle the reply the same way, and
        // errors are ignored, so the cached cycle stays on screen.
        if (acUserDevice.getSubDomainId() == 6973) {
            new ApiManagers().SkQueryHostInfor(maps, acUserDevice, new UDSCallback<HostInfor, String>() {
                @Override
                public void success(HostInfor acMsg, String acMsgStr) {
                    acUserDevice.setCycle(acMsg.getCycle());
                    if (acUserDevice != null && acUserDevice.getCycle() != null && !acUserDevice.getCycle().equals("")) {
                        tv_cycle.setText(acUserDevice.getCycle() + "分钟" + "  ");
                        SubsetUtils.saveCycle(BoxAdministerActivity.this, acUserDevice.getPhysicalDeviceId(), acUserDevice.getCycle());
                    }
                }

                @Override
                public void error(String s, String eStr) {
                }
            });
        } else {
            new ApiManagers().queryHostInfor(maps, acUserDevice, new UDSCallback<HostInfor, String>() {
                @Override
                public void success(HostInfor acMsg, String acMsgStr) {
                    acUserDevice.setCycle(acMsg.getCycle());
                    if (acUserDevice != null && acUserDevice.getCycle() != null && !acUserDevice.getCycle().equals("")) {
                        tv_cycle.setText(acUserDevice.getCycle() + "分钟" + "  ");
                        SubsetUtils.saveCycle(BoxAdministerActivity.this, acUserDevice.getPhysicalDeviceId(), acUserDevice.getCycle());
                    }
                }

                @Override
                public void error(String s, String eStr) {
                }
            });
        }
    }

    /**
     * Sets the rows that do not change while the screen is open: version text, the owner-only
     * admin panel, and rows that need status 1 or 3. Example: the owner of a 6973 device with
     * status 1 sees the admin panel but not the total-power row.
     */
    private void initData() {
        Log.d("管理园归属测试", "acUserDevice.getOwner()=" + acUserDevice.getOwner() + "----=" + UserUtils.getUserCache().getUserId());

        device_version.setText(acUserDevice.getVersion());
        // Owner test compares the device owner with the "userid" preference, default -1, the same
        // test used in onResume, the card lookups and the address click.
        if (acUserDevice.getOwner() == PreferencesUtils.getLong(BoxAdministerActivity.this, "userid", -1)) {//拥有者
            mll_admin.setVisibility(View.VISIBLE);

            if (acUserDevice.getStatus() == 1 || acUserDevice.getStatus() == 3) {
                device_totalmodel.setVisibility(View.VISIBLE);
                devicePx.setVisibility(View.VISIBLE);
                // For sub-domain 6973 the total-power and sort rows are hidden even for the owner.
                if (acUserDevice.getSubDomainId() == 6973) {//屏蔽总用电和排序
                    device_totalmodel.setVisibility(View.GONE);
                    devicePx.setVisibility(View.GONE);
                }
            } else {
                device_totalmodel.setVisibility(View.GONE);
            }

        } else {//使用者
            mll_admin.setVisibility(View.GONE);
            device_totalmodel.setVisibility(View.GONE);
        }
        // This status check runs after the owner block and sets devicePx from status alone, so its
        // result is the final visibility of devicePx for every user.
        if (acUserDevice.getStatus() == 1 || acUserDevice.getStatus() == 3) {
            ll_device_version.setVisibility(View.VISIBLE);
            devicePx.setVisibility(View.VISIBLE);
            ll_device_chuanhao.setVisibility(View.VISIBLE);
        } else {
            ll_device_version.setVisibility(View.GONE);
            devicePx.setVisibility(View.GONE);
            ll_device_chuanhao.setVisibility(View.GONE);
        }
        mll_list.setVisibility(View.VISIBLE);
    }

    /**
     * Shows two permission checkboxes in a pop-up. On the share action it encodes the share code,
     * the physical device id and a permission type into a QR code and shows it in a dialog.
     */
    public void popShare(final BoxDevice box, final String url) {
        View view2 = LayoutInflater.from(this).inflate(R.layout.aa_popup_permission, null);
        View view3 = LayoutInflater.from(this).inflate(R.layout.aa_popup_permission, null);

        TextView permission1 = (TextView) view2.findViewById(R.id.radio_name);
        TextView permission11 = (TextView) view2.findViewById(R.id.radio_name1);
        final AppCompatCheckBox cb_select1 = (AppCompatCheckBox) view2.findViewById(R.id.cb_select);
        // One-element arrays let the anonymous listeners change flags that the share action reads
        // later; both start true, so the type is 3 unless a checkbox reports a change.
        final boolean[] select1 = {true};
        final boolean[] select2 = {true};
        cb_select1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                select1[0] = isChecked;
            }
        });
        permission1.setText("控制权限");
        permission11.setText("说明：决定分享者是否可操作设备的开关控制/远程锁定控制/故障解除/定时设置等");

        TextView permission2 = (TextView) view3.findViewById(R.id.radio_name);
        TextView permission21 = (TextView) view3.findViewById(R.id.radio_name1);
        final AppCompatCheckBox cb_select2 = (AppCompatCheckBox) view3.findViewById(R.id.cb_select);
        cb_select2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                select2[0] = isChecked;
            }
        });
        permission2.setText("设置权限");
        permission21.setText("说明：决定分享者是否可设置设备的保护值/预警值/使能开关等");

        PopWindow popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setTitle("配置权限")
                .addContentView(view2)
                .addContentView(view3)
                .addItemAction(new PopItemAction("分享", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        // The type works as two bits: control permission adds 1 and settings
                        // permission adds 2. Example: control unchecked and settings checked gives
                        // 2, and both unchecked gives 0.
                        int type = 3;
                        if (select1[0] && select2[0]) {//4种权限情况
                            type = 3;
                        } else if (!select1[0] && select2[0]) {
                            type = 2;
                        } else if (select1[0] && !select2[0]) {
                            type = 1;
                        } else if (!select1[0] && !select2[0]) {
                            type = 0;
                        }

                        View layout = getLayoutInflater().inflate(R.layout.device_code, null);
                        final ImageView imageView = (ImageView) layout.findViewById(R.id.device_dialog_sharecode);
                        Log.d("权限分享", "url + type====" + url + "&" + acUserDevice.getPhysicalDeviceId() + "&" + type);
                        try {
                            // The payload is url + "&" + physical device id + "&" + type, encoded
                            // at size 500; on a WriterException the image stays empty but the
                            // dialog still opens.
                            Bitmap bitmap = EncodingHandler.createQRCode(url + "&" + acUserDevice.getPhysicalDeviceId() + "&" + type, 500);
                            imageView.setImageBitmap(bitmap);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        AlertDialogManager.getInstance().setLayoutDialogTip1(BoxAdministerActivity.this, layout, "", true, "", "", null);
                    }
                }))
                .addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel))
                .create();
        popWindow.setCanceledOnTouchOutside(false);
        popWindow.show();
    }

    /**
     * A single ButterKnife handler serves all listed ids; tv_cycle and device_chuanhao open the
     * same cycle screen, and ll_device_address and tv_address_1 share the owner-only address edit.
     */
    @OnClick({R.id.drawableLeft, R.id.device_share, R.id.device_admin, R.id.device_chuanhao, R.id.device_rename, R.id.device_unbind
            , R.id.ll_device_address, R.id.tv_address_1, R.id.device_px, R.id.device_totalmodel, R.id.tv_cycle, R.id.tv_4g
            , R.id.device_jh, R.id.device_df})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                finish();
                break;
            case R.id.tv_4g:
                toRecharge4G();
                break;
            case R.id.tv_cycle:
            case R.id.device_chuanhao:
                Intent mIntent = new Intent(BoxAdministerActivity.this, DrhyReportCycleActivity.class).putExtra("parameter", acUserDevice);
                startActivity(mIntent);
                break;
            case R.id.device_totalmodel:
                // This screen takes the device under the key "BoxDevice", while the other screens
                // opened here use "parameter".
                mIntent = new Intent(BoxAdministerActivity.this, HostTotalEleActivity.class);
                mIntent.putExtra("BoxDevice", acUserDevice);
                startActivity(mIntent);
                break;
            case R.id.device_px:
                // Asks for confirmation first. The progress dialog opened on confirm is dismissed
                // in both the success and the error callback, so it closes whatever the server
                // answers.
                AlertDialogManager.getInstance().setDialogTip1(BoxAdministerActivity.this, "提示", "\n是否重新分配分路地址，设备重新分配地址后，2分钟内可能出现设备控制失败，请谨慎操作！", false, "重新分配", "取消", new AlertDialogManager.DialogClickCallback() {
                    @Override
                    public void OnClickPositiveButton(DialogInterface dialog, int which) {
                        showProgressDialog("排序中");
                        Map<String, String> maps = new HashMap<String, String>();
                        maps.put("deviceId-Long", String.valueOf(acUserDevice.getDeviceId()));
                        maps.put("userId-String", String.valueOf(UserUtils.getUserCache().getUserId()));
                        ApiManagers mApiManagers = new ApiManagers();
                        // Sub-domain 6973 goes through skInstallRefreshID; both paths report the
                        // outcome with a long toast.
                        if (acUserDevice.getSubDomainId() == 6973) {
                            mApiManagers.skInstallRefreshID(maps, new UDSCallback<String, String>() {
                                @Override
                                public void success(String acMsg, String acMsgStr) {
                                    dissmissProgressDialog();
                                    Toast.makeText(BoxAdministerActivity.this, "重新分配分路地址成功", 1).show();
                                }

                                @Override
                                public void error(String s, String eStr) {
                                    dissmissProgressDialog();
                                    Toast.makeText(BoxAdministerActivity.this, "重新分配分路地址失败", 1).show();
                                }
                            });
                        } else {
                            mApiManagers.installRefreshID(maps, new UDSCallback<String, String>() {
                                @Override
                                public void success(String acMsg, String acMsgStr) {
                                    dissmissProgressDialog();
                                    Toast.makeText(BoxAdministerActivity.this, "重新分配分路地址成功", 1).show();
                                }

                                @Override
                                public void error(String s, String eStr) {
                                    dissmissProgressDialog();
                                    Toast.makeText(BoxAdministerActivity.this, "重新分配分路地址失败", 1).show();
                                }
                            });

                        }
                    }

                    @Override
                    public void OnClickNegativeButton(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.device_admin://管理员
                startActivity(new Intent(BoxAdministerActivity.this, BoxManagerActivity.class).putExtra("parameter", acUserDevice));
                break;
            case R.id.device_rename://重命名
                // The rename dialog is prefilled with the current name, with the cursor placed at
                // its end.
                View layout = getLayoutInflater().inflate(R.layout.device_rename, null);
                final EditText editText = (EditText) layout.findViewById(R.id.device_diglog_rename);
                editText.setText(acUserDevice.getName());
                editText.setSelection(acUserDevice.getName().length());
                AlertDialogManager.getInstance().setLayoutDialogTip1(BoxAdministerActivity.this, layout, "修改名称", false, "确定", "取消", new AlertDialogManager.DialogClickCallback() {
                    @Override
                    public void OnClickPositiveButton(DialogInterface dialog, int which) {
                        // The keyboard is hidden before validation, so it closes on both outcomes.
                        hideSoftKeyBoard(editText.getWindowToken());
                        // Rejects an empty or whitespace-only name, and a name equal to the
                        // current one, without any server call.
                        if (TextUtils.isEmpty(editText.getText().toString().trim()) || TextUtils.equals(editText.getText().toString().trim(), acUserDevice.getName())) {
                            Log.d("as", "1");
                            Toast.makeText(BoxAdministerActivity.this, "请输入有效的用户名", Toast.LENGTH_LONG).show();
                        } else {
                            Log.d("as", "0");
                            CommandSet.changeBoxName(acUserDevice.getDeviceId(), editText.getText().toString().trim(), new CommandCallBack<Boolean>() {
                                @Override
                                public void onSucceed(Boolean result) {
                                    Log.d(TAG, "result===========================================" + result);
                                    showToast("修改成功");
                                    // The local object changes only after the server confirms. The
                                    // "com.icon_change" broadcast with code 4 carries the renamed
                                    // device to local receivers, and the result is set for the
                                    // caller.
                                    acUserDevice.setName(editText.getText().toString().trim());
                                    Intent mIntent = new Intent("com.icon_change");
                                    mIntent.putExtra("com.icon_change_name_and_icon", 4);
                                    mIntent.putExtra("parameter", acUserDevice);
                                    LocalBroadcastManager.getInstance(BoxAdministerActivity.this).sendBroadcast(mIntent);
                                    title.setText("设备设置  (" + acUserDevice.getName() + ")");
                                    setResult(RESULTCODE, getIntent());
                                }

                                @Override
                                public void onError(int e) {
                                    // 3812 and 3802 both mean the device is no longer bound, and
                                    // confirming the dialog closes the screen; any other code
                                    // shows a toast with the number.
                                    if (e == DEVICE_UNBIND || e == DEVICE_UNKNOW) {
                                        AlertDialogManager.getInstance().setDialogTip1(BoxAdministerActivity.this, "提示", "设备未绑定", false, "确定", "", new AlertDialogManager.DialogClickCallback() {
                                            @Override
                                            public void OnClickPositiveButton(DialogInterface dialog, int which) {
                                                finish();
                                            }

                                            @Override
                                            public void OnClickNegativeButton(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        Toast.makeText(BoxAdministerActivity.this, "设置失败,错误码:" + e, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void OnClickNegativeButton(DialogInterface dialog, int which) {
                        hideSoftKeyBoard(editText.getWindowToken());
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.device_unbind://解绑
                // The confirmation text comes from a string resource filled with the physical
                // device id and the name.
                AlertDialogManager.getInstance().setDialogTip1(BoxAdministerActivity.this, "提示", String.format(getResources().getString(R.string.devicss_long_unbind_tip), acUserDevice.getPhysicalDeviceId(), acUserDevice.getName()), true, "确定", "取消", new AlertDialogManager.DialogClickCallback() {
                    @Override
                    public void OnClickPositiveButton(DialogInterface dialog, int which) {
                        showProgressDialog("解绑中");
                        Log.d("设备解绑", "DeviceId :" + acUserDevice.getDeviceId());
                        CommandSet.unbindBox(acUserDevice.getDeviceId(), new CommandCallBack<Boolean>() {
                            @Override
                            public void onSucceed(Boolean result) {
                                // On success, notifications of MyApplication.mNotificationManager1
                                // are cancelled when it exists, a "com.icon_change" broadcast with
                                // code 2 is sent, and the screen closes with the result set.
                                if (MyApplication.mNotificationManager1 != null) {
                                    MyApplication.mNotificationManager1.cancelAll();
                                }
                                Intent mIntent = new Intent("com.icon_change");
                                mIntent.putExtra("com.icon_change_name_and_icon", 2);
                                LocalBroadcastManager.getInstance(BoxAdministerActivity.this).sendBroadcast(mIntent);
                                dissmissProgressDialog();
                                setResult(RESULTCODE, getIntent());
                                finish();
                            }

                            @Override
                            public void onError(int e) {
                                dissmissProgressDialog();
                                // The progress dialog is dismissed before either error path, so it
                                // is closed whether a dialog or a toast follows.
                                if (e == DEVICE_UNBIND || e == DEVICE_UNKNOW) {
                                    AlertDialogManager.getInstance().setDialogTip1(BoxAdministerActivity.this, "提示", "设备未绑定", false, "确定", "", new AlertDialogManager.DialogClickCallback() {
                                        @Override
                                        public void OnClickPositiveButton(DialogInterface dialog, int which) {
                                            finish();
                                        }

                                        @Override
                                        public void OnClickNegativeButton(DialogInterface dialog, int which) {
                                        }
                                    });
                                } else {

                                    Toast.makeText(BoxAdministerActivity.this, "解绑失败,错误码:" + e, Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }

                    @Override
                    public void OnClickNegativeButton(DialogInterface dialog, int which) {
                    }
                });
                break;
            case R.id.ll_device_address:
            case R.id.tv_address_1:
                // Only the owner may open the map screen to edit the address; others get a toast.
                if (acUserDevice.getOwner() == PreferencesUtils.getLong(BoxAdministerActivity.this, "userid", -1)) {
                    Intent mIntent1 = new Intent(this, MapAddressActivity.class);
                    mIntent1.putExtra("parameter", acUserDevice);
                    startActivity(mIntent1);
                } else {
                    showToast("非管理员，无法修改");
                }
                break;
            case R.id.device_share://分享设备
                showProgressDialog("加载中");
                // The share code comes from the server, and popShare is reached only on success.
                // On error, 3004 gets a not-admin dialog, unbound codes get the closing dialog,
                // and the progress dialog is dismissed after any of them.
                CommandSet.getShareCode(acUserDevice.getDeviceId(), new CommandCallBack<String>() {
                    @Override
                    public void onSucceed(String result) {
                        dissmissProgressDialog();
                        popShare(acUserDevice, result);
                    }

                    @Override
                    public void onError(int e) {
                        if (e == NOADMIN) {
                            AlertDialogManager.getInstance().setDialogTip1(BoxAdministerActivity.this, "错误提示", "您不是当前设备(Device:" + acUserDevice.getName() + ")的管理员,无法进行分享操作。", true, "确定", "", null);
                        } else if (e == DEVICE_UNKNOW || e == DEVICE_UNBIND) {
                            AlertDialogManager.getInstance().setDialogTip1(BoxAdministerActivity.this, "提示", "设备未绑定", false, "确定", "", new AlertDialogManager.DialogClickCallback() {
                                @Override
                                public void OnClickPositiveButton(DialogInterface dialog, int which) {
                                    finish();
                                }

                                @Override
                                public void OnClickNegativeButton(DialogInterface dialog, int which) {

                                }
                            });
                        } else {
                            Toast.makeText(BoxAdministerActivity.this, "操作失败,错误码:" + e, Toast.LENGTH_SHORT).show();
                        }
                        dissmissProgressDialog();
                    }
                });
                break;
        }
    }

    /**
     * Latest successful card lookup; toRecharge4G does nothing while this is null.
     */
    public FourGBean mFourGBean;
    private FourGUtiles mFourGUtiles = new FourGUtiles();


    /**
     * Fallback reached through message 4 when the device did not return an ICCID. On success it
     * sets ICCid, shows and caches it, and sends message 3; errors end the chain silently. Both
     * branches send the same request.
     */
    public void queryCloudIccid() {
        // Created here as well as in initView, so this handler-driven call never sees a null
        // manager.
        if (apiManagers == null) {
            apiManagers = new ApiManagers();
        }
        if (acUserDevice.getSubDomainId() == 6973) {
            //查询iccid
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("deviceId-String", String.valueOf(acUserDevice.getDeviceId()));
            apiManagers.QueryDeviceICCIDOff(maps, new UDSCallback<String, String>() {
                @Override
                public void success(String acMsg, String acMsgStr) {
                    ICCid = acMsg;
                    tv_4g_iccid.setText(ICCid);
                    SubsetUtils.saveICCID(BoxAdministerActivity.this, acUserDevice.getPhysicalDeviceId(), ICCid);
                    handler.sendEmptyMessage(3);

                }

                @Override
                public void error(String s, String eStr) {
                }
            });
        } else {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("deviceId-String", String.valueOf(acUserDevice.getDeviceId()));
            apiManagers.QueryDeviceICCIDOff(maps, new UDSCallback<String, String>() {
                @Override
                public void success(String acMsg, String acMsgStr) {
                    ICCid = acMsg;
                    tv_4g_iccid.setText(ICCid);
                    SubsetUtils.saveICCID(BoxAdministerActivity.this, acUserDevice.getPhysicalDeviceId(), ICCid);
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void error(String s, String eStr) {
                }
            });
        }

    }

    /**
     * Asks fourGUtiles to refresh the current ICCid. On code 0 it marks the card refreshed and
     * then re-queries it through message 3; because the flag is set first, getCardInfo1 stops
     * requesting further refreshes, which ends the 3 to 6 to 3 loop.
     */
    public void refreshICCID() {//刷新4G卡信息
        fourGUtiles.refreshICCID(this, ICCid, token, new CallBack1<String>() {
            @Override
            public void listener(String back, int code) {
                if (code == 0) {
                    cardRefreshed = true;
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    public ApiManagers apiManagers;
    /**
     * Set after a successful refresh and never reset in this class, so for the rest of the
     * activity getCardInfo1 requests no further refresh.
     */
    private boolean cardRefreshed = false;


    /**
     * Reached through message 2 after the card lookup by device id fails; it asks the server for
     * the ICCID reported by the gateway. Success sets ICCid and then sends 3 and 7 in that order,
     * so the card query is queued before the upload; any error falls back to the cloud copy
     * through message 4.
     */
    public void queryDeviceICCID() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("gateWayMacAddr-String", acUserDevice.getPhysicalDeviceId());
        map.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        map.put("deviceId-String", String.valueOf(acUserDevice.getDeviceId()));

        if (acUserDevice.getSubDomainId() == 6973) {
            // Sub-domain 6973 uses the MCCB variant; both success paths do the same work.
            apiManagers.QueryDeviceICCIDMCCB(map, new UDSCallback<String, String>() {
                @Override
                public void success(String acMsg, String acMsgStr) {
                    ICCid = acMsg;
                    tv_4g_iccid.setText(ICCid);
                    SubsetUtils.saveICCID(BoxAdministerActivity.this, acUserDevice.getPhysicalDeviceId(), ICCid);
                    handler.sendEmptyMessage(3);
                    handler.sendEmptyMessage(7);//存储iccid
                }

                @Override
                public void error(String s, String eStr) {
                    handler.sendEmptyMessage(4);
                }
            });
        } else {
            apiManagers.QueryDeviceICCID(map, new UDSCallback<String, String>() {
                @Override
                public void success(String acMsg, String acMsgStr) {
                    ICCid = acMsg;
                    tv_4g_iccid.setText(ICCid);
                    SubsetUtils.saveICCID(BoxAdministerActivity.this, acUserDevice.getPhysicalDeviceId(), ICCid);
                    handler.sendEmptyMessage(3);
                    handler.sendEmptyMessage(7);//存储iccid
                }

                @Override
                public void error(String s, String eStr) {
                    handler.sendEmptyMessage(4);
                }
            });
        }

    }

    /**
     * First card lookup, started by message 1 with the physical device id and type 0. On success
     * the bean is cached and kept in mFourGBean; state 1 takes the ICCID from the reply and
     * requests a refresh through message 6, and any other state fills the panel. A failed call or
     * a null bean moves on to message 2.
     */
    public void getCardInfo(String icc, final int type) {
        fourGUtiles.getInfo(this, token, "" + icc, type, new CallBack1<FourGBean>() {
            @Override
            public void listener(FourGBean back1, int code) {
                if (code == 0 && back1 != null) {
                   BoxAdministerActivity. this. mFourGBean= back1;
                    // Cached before the state check, so even a state-1 reply becomes the data
                    // initView shows on the next open.
                    SubsetUtils.saveFourG(BoxAdministerActivity.this, acUserDevice.getPhysicalDeviceId(), back1);
                    if (mFourGBean.getState() == 1) {
                        ICCid = back1.getIccid();
                        handler.sendEmptyMessage(6);//刷新卡信息
                    } else {
                        ll4gi.setVisibility(View.VISIBLE);
                        String ti = TimerTaskUtils.strToStamp(back1.getExpireTime() + "-23-59");
                        Long.valueOf(ti);
                        // The recharge entry tv4g is visible only to the owner; others get
                        // INVISIBLE, so the layout keeps its space.
                        if (acUserDevice.getOwner() == PreferencesUtils.getLong(BoxAdministerActivity.this, "userid", -1)) {
                            tv4g.setVisibility(View.VISIBLE);
                        } else {
                            tv4g.setVisibility(View.INVISIBLE);
                        }
                        tv_4g_iccid.setText(back1.getIccid());
                        tv_4g_name.setText("4G流量套餐    " + back1.getExpireTime() + "截止");
                        tv4gTotal.setText("总流量  " + back1.getTotalFlow() + " /MB");
                        tv4gUsed.setText("已使用  " + back1.getUseFlow() + " /MB");
                        tv4gUnuse.setText("剩余量  " + back1.getRemainsFlow() + " /MB");
                        // Same progress rule as in initView: a non-positive total or zero usage
                        // gives progress 0, otherwise both values are cast to int.
                        if (back1.getTotalFlow() <= 0 || back1.getUseFlow() <= 0.0) {
                            zxPropress4g.setMax((int) back1.getTotalFlow());
                            zxPropress4g.setProgress(0);
                        } else {
                            zxPropress4g.setMax((int) back1.getTotalFlow());
                            zxPropress4g.setProgress((int) back1.getUseFlow());
                        }

                        Message message = handler.obtainMessage(0,back1);
                        handler.sendMessage(message);

                    }
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Card query by ICCID with type 1, reached through message 3. Unlike getCardInfo, it copies
     * the stored phone into the bean, caches only replies outside state 1, requests a refresh only
     * while cardRefreshed is false, and does nothing on failure, which ends the chain.
     */
    public void getCardInfo1(String icc, final int type) {
        fourGUtiles.getInfo(this, token, "" + icc, type, new CallBack1<FourGBean>() {
            @Override
            public void listener(FourGBean back1, int code) {
                if (code == 0 && back1 != null) {
                    mFourGBean = back1;
                    mFourGBean.setPhone(PreferencesUtils.getString( BoxAdministerActivity.this, "phone", ""));
                    if (mFourGBean.getState() == 1) {
                        if (!cardRefreshed) {
                            handler.sendEmptyMessage(6);//刷新卡信息
                        }
                    } else {
                        // Only replies outside state 1 are cached here, so a card still waiting
                        // for its refresh does not replace the cached plan.
                        SubsetUtils.saveFourG(BoxAdministerActivity.this, acUserDevice.getPhysicalDeviceId(), back1);

                        ll4gi.setVisibility(View.VISIBLE);
                        String ti = TimerTaskUtils.strToStamp(back1.getExpireTime() + "-23-59");
                        Long.valueOf(ti);
                        if (acUserDevice.getOwner() == PreferencesUtils.getLong( BoxAdministerActivity.this, "userid", -1)) {
                            tv4g.setVisibility(View.VISIBLE);
                        } else {
                            tv4g.setVisibility(View.INVISIBLE);
                        }
                        tv_4g_iccid.setText(back1.getIccid());
                        tv_4g_name.setText("4G流量套餐    " + back1.getExpireTime() + "截止");
                        tv4gTotal.setText("总流量  " + back1.getTotalFlow() + " /MB");
                        tv4gUsed.setText("已使用  " + back1.getUseFlow() + " /MB");
                        tv4gUnuse.setText("剩余量  " + back1.getRemainsFlow() + " /MB");
                        if (back1.getTotalFlow() <= 0 || back1.getUseFlow() <= 0.0) {
                            zxPropress4g.setMax((int) back1.getTotalFlow());
                            zxPropress4g.setProgress(0);
                        } else {
                            zxPropress4g.setMax((int) back1.getTotalFlow());
                            zxPropress4g.setProgress((int) back1.getUseFlow());
                        }

                        Message message = handler.obtainMessage(0,back1);
                        handler.sendMessage(message);
                    }
                }
            }
        });
    }

    /**
     * Opens Main4GActivity with the device name, the current FourGBean and an OrderBean built from
     * its ICCID, the token and the stored phone. Nothing happens until a card lookup has set
     * mFourGBean, and an empty stored phone stops with a toast asking the user to log in again.
     */
    public void toRecharge4G() {
        if (mFourGBean != null) {
            Intent mIntent1 = new Intent(this, Main4GActivity.class);
            mIntent1.putExtra("DeviceName", acUserDevice.getName());
            mIntent1.putExtra("mFourGBean", mFourGBean);
            OrderBean mOrderBean = new OrderBean();
            mOrderBean.setIccid(mFourGBean.getIccid());
            mOrderBean.setToken(token);
            String userP = "";
            try {
                userP = PreferencesUtils.getString(this, "phone", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Covers both a null and an empty phone, so an OrderBean is never sent without a phone
            // number.
            if (userP == null || userP.equals("")) {
                showToast("未找到登录账号，请重新登录后重试！");
                return;
            }
            mOrderBean.setPhone(userP);
            mOrderBean.setPrice("2000");
            mOrderBean.setRemark(userP);
            // The OrderBean device id field receives the device name, while price and remark are
            // set to "2000" and the phone number.
            mOrderBean.setDeviceId(acUserDevice.getName());
            mIntent1.putExtra("OrderBean", mOrderBean);
            startActivity(mIntent1);
        }
    }

}

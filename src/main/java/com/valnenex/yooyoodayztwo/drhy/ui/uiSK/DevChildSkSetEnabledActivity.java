/*
 * Shows the protection and control settings of one line of a box device as eighteen rows, and lets
 * the user change one setting at a time through a popup menu. initView takes the device objects
 * from the launching Intent and sets the permission banner, and onResume writes the title and
 * draws every row from mDeviceFunction through initSKValue and initOneValue. Picking a different
 * option copies mDeviceFunction into newDeviceFunction with that one value changed, shows a
 * loading dialog and calls the presenter. Results come back through the two setBack methods, which
 * check permission, track the online state, and either apply the change or redraw from the
 * confirmed values.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.utils.PreferencesUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.ChildParaSetContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.ChildParaSetPresenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.beans.DevChildCanMakeItem;
import com.valnenex.yooyoodayztwo.drhy.beans.DevChildSetParaItem;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of ChildParaSetContract. The presenter field and the showLoading,
 * showToast and dismissLoading helpers used below are not declared in this class and come from its
 * supertypes.
 */
public class DevChildSkSetEnabledActivity extends BaseActivity<ChildParaSetPresenter> implements ChildParaSetContract.view {
    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.title)
    MarqueeText title;
    @InjectView(R.id.device_para_sk_1)
    LinearLayout device_para_sk_1;
    @InjectView(R.id.device_para_sk_name1)
    TextView device_para_sk_name1;
    @InjectView(R.id.device_para_value1)
    TextView device_para_value1;
    @InjectView(R.id.device_para_sk_2)
    LinearLayout device_para_sk_2;
    @InjectView(R.id.device_para_sk_name2)
    TextView device_para_sk_name2;
    @InjectView(R.id.device_para_value2)
    TextView device_para_value2;
    @InjectView(R.id.device_para_sk_3)
    LinearLayout device_para_sk_3;
    @InjectView(R.id.device_para_sk_name3)
    TextView device_para_sk_name3;
    @InjectView(R.id.device_para_value3)
    TextView device_para_value3;
    @InjectView(R.id.device_para_sk_4)
    LinearLayout device_para_sk_4;
    @InjectView(R.id.device_para_sk_name4)
    TextView device_para_sk_name4;
    @InjectView(R.id.device_para_value4)
    TextView device_para_value4;
    @InjectView(R.id.device_para_sk_5)
    LinearLayout device_para_sk_5;
    @InjectView(R.id.device_para_sk_name5)
    TextView device_para_sk_name5;
    @InjectView(R.id.device_para_value5)
    TextView device_para_value5;
    @InjectView(R.id.device_para_sk_6)
    LinearLayout device_para_sk_6;
    @InjectView(R.id.device_para_sk_name6)
    TextView device_para_sk_name6;
    @InjectView(R.id.device_para_value6)
    TextView device_para_value6;
    @InjectView(R.id.device_para_sk_7)
    LinearLayout device_para_sk_7;
    @InjectView(R.id.device_para_sk_name7)
    TextView device_para_sk_name7;
    @InjectView(R.id.device_para_value7)
    TextView device_para_value7;
    @InjectView(R.id.device_para_sk_8)
    LinearLayout device_para_sk_8;
    @InjectView(R.id.device_para_sk_name8)
    TextView device_para_sk_name8;
    @InjectView(R.id.device_para_value8)
    TextView device_para_value8;
    @InjectView(R.id.device_para_sk_9)
    LinearLayout device_para_sk_9;
    @InjectView(R.id.device_para_sk_name9)
    TextView device_para_sk_name9;
    @InjectView(R.id.device_para_value9)
    TextView device_para_value9;
    @InjectView(R.id.device_para_sk_10)
    LinearLayout device_para_sk_10;
    @InjectView(R.id.device_para_sk_name10)
    TextView device_para_sk_name10;
    @InjectView(R.id.device_para_value10)
    TextView device_para_value10;
    @InjectView(R.id.device_para_sk_11)
    LinearLayout device_para_sk_11;
    @InjectView(R.id.device_para_sk_name11)
    TextView device_para_sk_name11;
    @InjectView(R.id.device_para_value11)
    TextView device_para_value11;
    @InjectView(R.id.device_para_sk_12)
    LinearLayout device_para_sk_12;
    @InjectView(R.id.device_para_sk_name12)
    TextView device_para_sk_name12;
    @InjectView(R.id.device_para_value12)
    TextView device_para_value12;
    @InjectView(R.id.device_para_sk_13)
    LinearLayout device_para_sk_13;
    @InjectView(R.id.device_para_sk_name13)
    TextView device_para_sk_name13;
    @InjectView(R.id.device_para_value13)
    TextView device_para_value13;
    @InjectView(R.id.device_para_sk_14)
    LinearLayout device_para_sk_14;
    @InjectView(R.id.device_para_sk_name14)
    TextView device_para_sk_name14;
    @InjectView(R.id.device_para_value14)
    TextView device_para_value14;
    @InjectView(R.id.device_para_sk_15)
    LinearLayout device_para_sk_15;
    @InjectView(R.id.device_para_sk_name15)
    TextView device_para_sk_name15;
    @InjectView(R.id.device_para_value15)
    TextView device_para_value15;
    @InjectView(R.id.device_para_sk_16)
    LinearLayout device_para_sk_16;
    @InjectView(R.id.device_para_sk_name16)
    TextView device_para_sk_name16;
    @InjectView(R.id.device_para_value16)
    TextView device_para_value16;
    @InjectView(R.id.device_para_sk_17)
    LinearLayout device_para_sk_17;
    @InjectView(R.id.device_para_sk_name17)
    TextView device_para_sk_name17;
    @InjectView(R.id.device_para_value17)
    TextView device_para_value17;
    @InjectView(R.id.device_para_sk_18)
    LinearLayout device_para_sk_18;
    @InjectView(R.id.device_para_sk_name18)
    TextView device_para_sk_name18;
    @InjectView(R.id.device_para_value18)
    TextView device_para_value18;
    /**
     * The box, line, function values and setting item are taken from the launching Intent.
     * mDeviceFunction holds the values the screen treats as confirmed by the device, and every
     * redraw reads from it.
     */
    private DeviceChile mDeviceChile;
    private DeviceFunction mDeviceFunction;
    /**
     * Holds the pending change: a clone of mDeviceFunction with one value altered. It is built in
     * the menu listener and read by both setBack methods, and it stays null until the user picks a
     * new option.
     */
    private DeviceFunction newDeviceFunction;
    private DevChildSetParaItem mDevChildSetParaItem;
    private BoxDevice mBoxDevice;
    private DevChildCanMakeItem mDevChildCanMakeItem;
    private DevChildCanMakeItem mDevChildCanMakeItem1;
    /**
     * Stays -1 until initView reads the stored user id. It is the id that isAdministrator and
     * isPermisSet are asked about.
     */
    private long uersId = -1;
    @InjectView(R.id.ll_permis_warn_tip)
    LinearLayout ll_permis_warn_tip;
    /**
     * Screen height in pixels, refreshed on each initSKValue call. The menu listener uses it to
     * decide whether a popup opens above or below the tapped value.
     */
    private int screenY = 0;
    @InjectView(R.id.device_para_valuetest1)
    AppCompatSpinner device_para_valuetest1;
    @InjectView(R.id.device_para_valuetest2)
    AppCompatSpinner device_para_valuetest2;
    @InjectView(R.id.device_para_valuetest3)
    AppCompatSpinner device_para_valuetest3;
    @InjectView(R.id.device_para_valuetest4)
    AppCompatSpinner device_para_valuetest4;
    @InjectView(R.id.device_para_valuetest5)
    AppCompatSpinner device_para_valuetest5;
    @InjectView(R.id.device_para_valuetest6)
    AppCompatSpinner device_para_valuetest6;
    @InjectView(R.id.device_para_valuetest7)
    AppCompatSpinner device_para_valuetest7;
    @InjectView(R.id.device_para_valuetest8)
    AppCompatSpinner device_para_valuetest8;
    @InjectView(R.id.device_para_valuetest9)
    AppCompatSpinner device_para_valuetest9;
    @InjectView(R.id.device_para_valuetest10)
    AppCompatSpinner device_para_valuetest10;
    @InjectView(R.id.device_para_valuetest11)
    AppCompatSpinner device_para_valuetest11;
    @InjectView(R.id.device_para_valuetest12)
    AppCompatSpinner device_para_valuetest12;
    @InjectView(R.id.device_para_valuetest13)
    AppCompatSpinner device_para_valuetest13;
    @InjectView(R.id.device_para_valuetest14)
    AppCompatSpinner device_para_valuetest14;
    @InjectView(R.id.device_para_valuetest15)
    AppCompatSpinner device_para_valuetest15;
    @InjectView(R.id.device_para_valuetest16)
    AppCompatSpinner device_para_valuetest16;
    @InjectView(R.id.device_para_valuetest17)
    AppCompatSpinner device_para_valuetest17;
    @InjectView(R.id.device_para_valuetest18)
    AppCompatSpinner device_para_valuetest18;

    /**
     * The layout must contain every id the view injector looks up, since all of those lookups are
     * required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.drhy_child_sk_para_can_activity;
    }

    /**
     * Any exception here, such as a missing extra or one of the wrong type, is printed and
     * swallowed, leaving the affected fields null. Code that dereferences them later, like
     * onResume, relies on its own try block.
     */
    @Override
    protected void initView() {
        try {
            mBoxDevice = (BoxDevice) getIntent().getSerializableExtra("BoxDevice");
            mDeviceChile = (DeviceChile) getIntent().getSerializableExtra("DeviceChile");
            mDeviceFunction = (DeviceFunction) getIntent().getSerializableExtra("DeviceFunction");
            mDevChildSetParaItem = (DevChildSetParaItem) getIntent().getSerializableExtra("DevChildSetParaItem");
            uersId = PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid");

            showPermisWarn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the banner only for a user who is neither administrator nor allowed to set;
     * administrators and permitted users get it hidden. Each branch only switches between VISIBLE
     * and GONE, so a banner left INVISIBLE is not touched. A null box returns early and leaves the
     * banner as the layout set it.
     */
    public void showPermisWarn() {
        if (mBoxDevice == null) {
            return;
        }
        if (!mBoxDevice.isAdministrator(uersId)) {
            if (mBoxDevice.isPermisSet(uersId)) {
                if (ll_permis_warn_tip.getVisibility() == View.VISIBLE) {
                    ll_permis_warn_tip.setVisibility(View.GONE);
                }
            } else {
                if (ll_permis_warn_tip.getVisibility() == View.GONE) {
                    ll_permis_warn_tip.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (ll_permis_warn_tip.getVisibility() == View.VISIBLE) {
                ll_permis_warn_tip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Redraws on every resume from mDeviceFunction, never from newDeviceFunction, so a pending
     * change is not shown as applied.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // With item name N, box name B and line name L the title reads N(B-L). A null in any
            // of the three objects throws and skips the redraw below.
            title.setText(mDevChildSetParaItem.getName() + "(" + mBoxDevice.getName() + "-" + mDeviceChile.getLineNameAdorn() + ")");
            //设置状态栏白底黑字
            StatusBarUtil.setStatusBarMode(DevChildSkSetEnabledActivity.this, true, R.color.white);


            initSKValue(mDeviceFunction);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rows 6, 7, 13 and 18 are hidden but still filled in, so their labels, values and listeners
     * exist even though the user cannot reach them. Each value TextView is passed both as the
     * display and as the click view, which is what makes tapping the shown value open the menu.
     */
    public void initSKValue(DeviceFunction iniDeviceFunction) {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        screenY = point.y;
        device_para_sk_6.setVisibility(View.GONE);
        device_para_sk_7.setVisibility(View.GONE);
        device_para_sk_18.setVisibility(View.GONE);
        device_para_sk_13.setVisibility(View.GONE);
        // Each call pairs a label with one getter of iniDeviceFunction. The label has to match a
        // case in getValueOptionalList and is passed unchanged to setValues when the user picks an
        // option, so renaming a label touches more than this line.
        initOneValue(device_para_sk_name1, "过压保护", device_para_value1, (int) iniDeviceFunction.getOverVol(), device_para_valuetest1, device_para_value1);
        initOneValue(device_para_sk_name2, "欠压保护", device_para_value2, (int) iniDeviceFunction.getUnderVol(), device_para_valuetest2, device_para_value2);
        initOneValue(device_para_sk_name3, "缺相保护", device_para_value3, (int) iniDeviceFunction.getLossPhase(), device_para_valuetest3, device_para_value3);
        initOneValue(device_para_sk_name4, "断电保护", device_para_value4, (int) iniDeviceFunction.getPowerFail(), device_para_valuetest4, device_para_value4);
        initOneValue(device_para_sk_name5, "缺零保护", device_para_value5, (int) iniDeviceFunction.getLossZreo(), device_para_valuetest5, device_para_value5);
        //漏电保护
        initOneValue(device_para_sk_name6, "漏电保护", device_para_value6, (int) iniDeviceFunction.getEleLeakage(), device_para_valuetest6, device_para_value6);
        //漏电突变保护
        initOneValue(device_para_sk_name7, "漏电突变保护", device_para_value7, (int) iniDeviceFunction.getLeakageMutation(), device_para_valuetest7, device_para_value7);

        initOneValue(device_para_sk_name8, "过载保护", device_para_value8, (int) iniDeviceFunction.getOverPower(), device_para_valuetest8, device_para_value8);
        initOneValue(device_para_sk_name9, "短路保护", device_para_value9, (int) iniDeviceFunction.getShortCircuitPro(), device_para_valuetest9, device_para_value9);
        initOneValue(device_para_sk_name10, "瞬时保护", device_para_value10, (int) iniDeviceFunction.getInstantTimePro(), device_para_valuetest10, device_para_value10);
        initOneValue(device_para_sk_name11, "电压不平衡保护", device_para_value11, (int) iniDeviceFunction.getVolUnbalance(), device_para_valuetest11, device_para_value11);
        initOneValue(device_para_sk_name12, "电流不平衡保护", device_para_value12, (int) iniDeviceFunction.getiUnbalance(), device_para_valuetest12, device_para_value12);
        initOneValue(device_para_sk_name13, "远控允许", device_para_value13, (int) iniDeviceFunction.getIsControl(), device_para_valuetest13, device_para_value13);
        initOneValue(device_para_sk_name14, "工作模式", device_para_value14, (int) iniDeviceFunction.getWorkMode(), device_para_valuetest14, device_para_value14);
        initOneValue(device_para_sk_name15, "档位返回", device_para_value15, (int) iniDeviceFunction.getGearReturn(), device_para_valuetest15, device_para_value15);
        initOneValue(device_para_sk_name16, "报警允许", device_para_value16, (int) iniDeviceFunction.getAlarmIsControl(), device_para_valuetest16, device_para_value16);
        //自动重合允许
        initOneValue(device_para_sk_name17, "自动重合允许", device_para_value17, (int) iniDeviceFunction.getAutoIsControl(), device_para_valuetest17, device_para_value17);
        initOneValue(device_para_sk_name18, "漏电重合", device_para_value18, (int) iniDeviceFunction.getAutoLeakage(), device_para_valuetest18, device_para_value18);
    }


    /**
     * Without a click view the row only shows its value and gets no menu. initSKValue uses the
     * six-argument form for all eighteen rows.
     */
    public void initOneValue(TextView paraName, String name, TextView paraValue, int value, AppCompatSpinner device_para_valuetest) {
        initOneValue(paraName, name, paraValue, value, device_para_valuetest, null);
    }

    /**
     * Example: 过压保护 with value 2 gets three options and shows 跳闸; with value 3 it shows 未定义; a
     * label with no case in getValueOptionalList shows 未找到该. The listener captures value as it is
     * at this call and treats picking that index as no change, so it must be rebuilt after a
     * successful change, which setBack's call to initSKValue does.
     */
    public void initOneValue(TextView paraName, String name, TextView paraValue, int value, AppCompatSpinner device_para_valuetest, TextView clickView) {

        paraName.setText(name);
        final String[] optionalValues = getValueOptionalList(name);
        if (optionalValues == null) {
            paraValue.setText("未找到该");
        } else if (optionalValues.length <= value) {
            paraValue.setText("未定义");
        } else {
            paraValue.setText(optionalValues[value]);
        }
        // setOnClickListener replaces any listener from an earlier call, so repeated redraws leave
        // one listener per value view.
        if (clickView != null) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken on the whole screen, not within the parent, so it can
                    // be compared with screenY.
                    int[] scr = new int[2];
                    clickView.getLocationOnScreen(scr);
                    Log.d("弹出菜单", screenY + "--- v.getY()=" + scr[1] + "--- v.getX()=" + scr[0]);
                    Log.d("弹出菜单", "i=点击了");
                    List<PowerMenuItem> list = new ArrayList<>();
                    if (optionalValues != null && optionalValues.length > 0) {
                        for (int i = 0; i < optionalValues.length; i++) {
                            list.add(new PowerMenuItem(optionalValues[i], i == value));
                        }
                    }
                    PowerMenu.Builder mMenuBuilder = new PowerMenu.Builder(DevChildSkSetEnabledActivity.this);
                    mMenuBuilder.addItemList(list);
                    // The upward offset grows by 120 px per option (240, 360, 480). The fraction
                    // of screen height at or past which the menu opens upward is 0.8 for two or
                    // three options and 0.7 for more. Example: with screenY 2000, a three-option
                    // row at y 1700 gives 0.85 ≥ 0.8, so the menu shows above with -360, while at
                    // y 1500 (0.75) it drops below. The four-option 工作模式 row at y 1500 passes 0.75
                    // ≥ 0.7 and shows above with -480.
                    int count = optionalValues.length;
                    int yOffm = 0;
                    float yOffn = 0.7f;
                    Log.d("弹出菜单", "count=" + count);
                    if (count == 2) {
                        yOffm = -240;
                        yOffn = 0.8f;
                    } else if (count == 3) {
                        yOffm = -360;
                        yOffn = 0.8f;
                    } else {
                        yOffm = -480;
                        yOffn = 0.7f;
                    }
                    // This uses the same test as the show call below. A menu placed above the row
                    // therefore grows from its bottom-right corner, and one placed below grows
                    // from its top-right corner.
                    if (scr[1] * 1.0f / screenY >= yOffn) {
                        mMenuBuilder.setAnimation(MenuAnimation.SHOWUP_BOTTOM_RIGHT);
                    } else {
                        mMenuBuilder.setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT);
                    }
                    mMenuBuilder.setMenuRadius(10f) // sets the corner radius.
                            .setMenuShadow(10f) // sets the shadow.
                            .setBackgroundAlpha(0.05f) // sets background opacity.
                            .setTextColor(ContextCompat.getColor(DevChildSkSetEnabledActivity.this, R.color.theme_color))
                            .setSelectedTextColor(Color.WHITE)
                            .setMenuColor(Color.WHITE)
                            .setSelectedMenuColor(ContextCompat.getColor(DevChildSkSetEnabledActivity.this, R.color.colorPrimary));
                    final PowerMenu powerMenu = mMenuBuilder.build();
                    OnMenuItemClickListener<PowerMenuItem> itemListener = new OnMenuItemClickListener<PowerMenuItem>() {
                        // Picking the option already at value only shows a toast and leaves the
                        // menu open; any other index sends the change and closes it.
                        @Override
                        public void onItemClick(int i, PowerMenuItem item) {
                            Log.d("弹出菜单", "i=" + i);
                            if (i != value) {
                                powerMenu.setSelectedPosition(i); // change selected item
                                powerMenu.setSelectedTextColor(Color.WHITE);
                                powerMenu.setSelectedMenuColor(ContextCompat.getColor(DevChildSkSetEnabledActivity.this, R.color.colorPrimary));
                                powerMenu.setMenuColor(Color.WHITE);
                                powerMenu.setTextColor(ContextCompat.getColor(DevChildSkSetEnabledActivity.this, R.color.theme_color));

                                // The loading dialog opened here is closed by dismissLoading at
                                // the end of setBack(String, boolean).
                                showLoading(name + "的状态修改为：" + optionalValues[i]);
                                // The clone leaves mDeviceFunction untouched until the device
                                // confirms, so a failed request can redraw from the unchanged
                                // original.
                                newDeviceFunction = mDeviceFunction.clone();
                                newDeviceFunction.setValues(name, i);
                                // Sends the line, the pending values and the setting item. The two
                                // setBack methods below are this class's callbacks for the
                                // outcome.
                                presenter.childParaSet(mDeviceChile, newDeviceFunction, mDevChildSetParaItem);
                                powerMenu.dismiss();
                            } else {
                                showToast(name + "已经是【" + optionalValues[i] + "】状态");
                            }
                        }
                    };
                    powerMenu.setOnMenuItemClickListener(itemListener);
                    if (scr[1] * 1.0f / screenY >= yOffn) {
                        Log.d("弹出菜单", "yOffm=" + yOffm + "---yOffn=" + yOffn);
                        powerMenu.showAsDropDown(v, 0, yOffm);
                    } else {
                        // Below the threshold the menu opens with the library's default placement
                        // under the tapped value.
                        powerMenu.showAsDropDown(v);
                    }
                }
            });
        }
    }

    /**
     * Maps a label to its option names, where the array index is the stored numeric value; for the
     * nine protection labels, 0 is 关闭, 1 is 报警 and 2 is 跳闸. An unknown label returns null.
     */
    public String[] getValueOptionalList(String name) {

        String[] optionalValues = null;
        switch (name) {
            case "过压保护":
            case "欠压保护":
            case "缺相保护":
            case "过载保护":
            case "短路保护":
            case "瞬时保护":
            case "电压不平衡保护":
            case "电流不平衡保护":
            case "缺零保护":
                optionalValues = new String[]{"关闭", "报警", "跳闸"};
                break;
            case "工作模式":
                optionalValues = new String[]{"正常模式", "费控模式", "地域模式", "时控模式"};
                break;
            case "漏电保护":
                optionalValues = new String[]{"跳闸", "24 小时报警", "长期跳闸"};
                break;
            case "漏电突变保护":
            case "断电保护":
                optionalValues = new String[]{"关闭", "跳闸"};
                break;
            case "远控允许":
            case "档位返回":
            case "报警允许":
            case "自动重合允许":
            case "漏电重合":
                optionalValues = new String[]{"关闭", "允许"};
                break;
            default:
                break;
        }
        return optionalValues;
    }

    @Override
    protected ChildParaSetPresenter createPresenter() {
        return new ChildParaSetPresenter();
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {

    }

    /**
     * The back button sends the same REFRESH_PARASET local broadcast that a successful change
     * sends, so it goes out whether or not anything changed, and only then finishes.
     */
    @OnClick({
            R.id.drawableLeft
            })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                Intent intent = new Intent();
                intent.setAction("REFRESH_PARASET");
                LocalBroadcastManager.getInstance(DevChildSkSetEnabledActivity.this).sendBroadcast(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Last online state passed to setBack. It starts false, so the first online report counts as a
     * change and clears the presenter handler's queued messages.
     */
    public boolean deviceOnline;
    /**
     * Created on the first offline report and shown again on later reports if it is hidden.
     */
    public MaterialDialog onlineDailog;

    /**
     * Confirming the offline dialog marks the device online and closes the screen. An exception
     * while building or showing the dialog is printed and ignored.
     */
    public void onlineDilog() {
        Log.d("设备主机在线状态", "onlineDilog=");
        try {
            if (onlineDailog == null) {
                onlineDailog = DialogUtils.showMyDialog(DevChildSkSetEnabledActivity.this, "提示", "设备已离线！", "知道了", "", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        deviceOnline = true;
                        materialDialog = null;
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        materialDialog = null;
                    }
                });
            } else {
                if (!onlineDailog.isShowing()) {
                    onlineDailog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the pending change may be sent. For administrators and users with setting
     * permission, newDeviceFunction goes to the single-argument childParaSet. Everyone else gets
     * the local -1 result, which shows the permission toast.
     */
    @Override
    public void setBack(DeviceChile mDeviceChile, DeviceFunction deviceFunction, DevChildSetParaItem mDevChildSetParaItem, boolean isOnline) {
        if (!mBoxDevice.isAdministrator(uersId)) {
            if (mBoxDevice.isPermisSet(uersId)) {
                presenter.childParaSet(newDeviceFunction);
            } else {
                setBack("-1", isOnline);
            }
        } else {
            presenter.childParaSet(newDeviceFunction);
        }
    }

    /**
     * A change in the online flag stops the presenter handler's queued queries; going offline also
     * opens the offline dialog, and coming back online closes it. Then 0 means success and -1
     * means no permission. Any other code redraws from mDeviceFunction so the rows show the last
     * confirmed values. dismissLoading sits outside the try, so the loading dialog closes even
     * when something inside throws.
     */
    @Override
    public void setBack(String s, boolean isOnline) {
        try {
            if (isOnline) {
                if (deviceOnline != isOnline) {
                    presenter.mHandler.removeCallbacksAndMessages(null); //停止查询
                    if (onlineDailog != null && onlineDailog.isShowing()) {
                        onlineDailog.dismiss();
                    }
                }
            } else {
                if (deviceOnline != isOnline) {
                    presenter.mHandler.removeCallbacksAndMessages(null); //停止查询
                    onlineDilog();
                }
            }
            deviceOnline = isOnline;
            if (!s.equals("0")) {
                if (s.equals("-1")) {
                    showToast("设置权限已禁，无法设置！");
                } else {
                    initSKValue(mDeviceFunction);
                    showToast("设置失败");
                }
            } else {
                // On success the voltage and fault-lock flags are copied from the pending object.
                // Only setting item type 42 replaces mDeviceFunction as a whole; types 10, 11 and
                // others keep the rest of mDeviceFunction as it was.
                mDeviceFunction.setVoltage(newDeviceFunction.isVoltage());
                Log.d("newDeviceFunction", "----------" + newDeviceFunction.getFaultsLock());

                /**
                 * 是否锁定相关故障 锁
                 */
                mDeviceFunction.setFaultsLock(newDeviceFunction.getFaultsLock());
                if (mDevChildSetParaItem.getParaType() == 10) {

                } else if (mDevChildSetParaItem.getParaType() == 11) {

                } else if (mDevChildSetParaItem.getParaType() == 42) {
                    mDeviceFunction = newDeviceFunction;
                }
                // Redrawing rebuilds each row's listener with the current value, and the broadcast
                // tells REFRESH_PARASET receivers that a setting changed.
                initSKValue(mDeviceFunction);
                showToast("设置成功");
                Intent intent = new Intent();
                intent.setAction("REFRESH_PARASET");
                LocalBroadcastManager.getInstance(DevChildSkSetEnabledActivity.this).sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissLoading();
    }
}

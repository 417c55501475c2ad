/*
 * Screen that edits one parameter of a child device with a seek bar and sends it through
 * ChildParaSetPresenter. initView reads the box, device, function and parameter item from the
 * launching intent. initBaseData scales the item's stored value into mCurrentValues and mirrors
 * seek-bar moves into bar1. Saving checks guest mode and permission before calling the presenter.
 * For items whose isWarning() is 3, checkParaWarn and the four-argument setBack first pull related
 * warning values into line with the new value. The two-argument setBack reports the result and
 * online state, and "0" broadcasts REFRESH_PARASET and closes.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.valnenex.yooyoodayztwo.drhy.beans.DevChildSetParaItem;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.MyProgressBar;
import com.valnenex.yooyoodayztwo.mvp.widget.discreteseekbar.DiscreteSeekBar;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

/**
 * Implements ChildParaSetContract.view. The presenter answers through the two setBack overloads,
 * which read mCurrentValues and mDevChildSetParaItem as the save path left them.
 */
public class DevChildParaSetGActivity extends BaseActivity<ChildParaSetPresenter> implements ChildParaSetContract.view {

    @InjectView(R.id.tv_toolbar)
    TextView tvToolbar;
    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.title)
    MarqueeText title;
    @InjectView(R.id.drawableRight)
    ImageButton drawableRight;
    @InjectView(R.id.bar1)
    MyProgressBar bar1;
    @InjectView(R.id.text_data_min)
    TextView textDataMin;
    @InjectView(R.id.text_data_unit_min)
    TextView textDataUnitMin;
    @InjectView(R.id.text_data_max)
    TextView textDataMax;
    @InjectView(R.id.text_data_unit_max)
    TextView textDataUnitMax;
    @InjectView(R.id.device_set_seekbar)
    DiscreteSeekBar deviceSetSeekbar;
    @InjectView(R.id.ll_seekbar)
    LinearLayout llSeekbar;
    @InjectView(R.id.button_save)
    Button buttonSave;
    @InjectView(R.id.ll_permis_warn_tip)
    LinearLayout ll_permis_warn_tip;

    /**
     * Filled only from the intent in initView; mDeviceFunction is later replaced by the object
     * passed to the four-argument setBack.
     */
    private DeviceChile mDeviceChile;
    private DeviceFunction mDeviceFunction;
    private DevChildSetParaItem mDevChildSetParaItem;
    private BoxDevice mBoxDevice;

    /**
     * Parameter value in seek-bar units: the item's raw value divided by xten(place) at start,
     * then whatever the seek bar last reported. Saving multiplies it back before storing.
     */
    private int mCurrentValues;
    /**
     * initView overwrites this with the stored userid, and every isAdministrator and isPermisSet
     * call passes this value.
     */
    private long uersId = -1;
    /**
     * The offline notice. Keeping the reference lets onlineDilog re-show it instead of stacking a
     * second dialog, and the two-argument setBack treats null as a cue to show it again.
     */
    public MaterialDialog onlineDailog;
    /**
     * The two-argument setBack compares against this previous state to decide whether to clear the
     * presenter's pending messages.
     */
    public boolean deviceOnline;//设备远程在线状态

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_child_para_acitivty;
    }

    @Override
    protected void initView() {
        // The four extras are cast without null checks, and the log lines below dereference
        // mBoxDevice and mDeviceChile, so both must be present.
        mBoxDevice = (BoxDevice) getIntent().getSerializableExtra("BoxDevice");
        mDeviceChile = (DeviceChile) getIntent().getSerializableExtra("DeviceChile");
        mDeviceFunction = (DeviceFunction) getIntent().getSerializableExtra("DeviceFunction");
        mDevChildSetParaItem = (DevChildSetParaItem) getIntent().getSerializableExtra("DevChildSetParaItem");

        uersId = PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid");

        Log.d("塑壳参数设置", "mBoxDevice=" + mBoxDevice.getSubDomainId());
        Log.d("塑壳参数设置", "mDeviceChile=" + mDeviceChile.getSubDomainId());

        // Runs after uersId is read, because the tip depends on that user's rights.
        showPermisWarn();
    }

    /**
     * Shows ll_permis_warn_tip only for a user who is neither administrator nor holder of set
     * permission, and hides it otherwise. Nothing changes when mBoxDevice is null.
     */
    public void showPermisWarn() {
        if (mBoxDevice != null) {
            if (mBoxDevice.isAdministrator(uersId)) {//如果管理员
                if (ll_permis_warn_tip.getVisibility() == View.VISIBLE) {
                    ll_permis_warn_tip.setVisibility(View.GONE);
                }
            } else {
                if (mBoxDevice.isPermisSet(uersId)) {//有设置权限
                    if (ll_permis_warn_tip.getVisibility() == View.VISIBLE) {
                        ll_permis_warn_tip.setVisibility(View.GONE);
                    }
                } else {//无设置权限
                    // Only a GONE tip is made visible, so one left INVISIBLE stays hidden.
                    if (ll_permis_warn_tip.getVisibility() == View.GONE) {
                        ll_permis_warn_tip.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    /**
     * On every resume, sets a light status bar and the title "<box name>-<line name>"; any
     * exception is only printed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            StatusBarUtil.setStatusBarMode(this, true, R.color.white);
            String name = mBoxDevice.getName() + "-" + mDeviceChile.getLineNameAdorn();
            title.setText(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean openLock() {
        return true;
    }

    /**
     * Pushes the item's min, max, unit and name into the seek bar, bar1 and the four range labels,
     * then starts listening to the seek bar. An exception skips the rest of this setup and is only
     * printed.
     */
    @Override
    protected void initBaseData() {
        try {
            // This is integer division. If xten(place) returned 10, a raw value of 2305 would
            // become 230, dropping the last digit.
            mCurrentValues = mDevChildSetParaItem.getValueInt() / DeviceRunPara.xten(mDevChildSetParaItem.getPlace());
            int max = mDevChildSetParaItem.getMax();
            int min = mDevChildSetParaItem.getMin();
            String unit = mDevChildSetParaItem.getUnit();
            String title = mDevChildSetParaItem.getName();
            // The seek bar gets the full min..max range in display units, while bar1 is only given
            // the max.
            deviceSetSeekbar.setMax(max);
            deviceSetSeekbar.setMin(min);
            deviceSetSeekbar.setProgress(mCurrentValues);
            bar1.setMaxValues(max);
            bar1.setCurrentValues(mCurrentValues);
            bar1.setUnit(unit);
            bar1.setTitle(title);
            textDataMax.setText(max + "");
            textDataMin.setText(min + "");
            textDataUnitMin.setText(unit);
            textDataUnitMax.setText(unit);
            // Only onProgressChanged does work. Every change, whether by the user or by code,
            // updates mCurrentValues and bar1, so the value saved is the last seek position.
            deviceSetSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    mCurrentValues = value;
                    bar1.setCurrentValues(mCurrentValues);
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected ChildParaSetPresenter createPresenter() {
        return new ChildParaSetPresenter();
    }

    /**
     * drawableLeft broadcasts REFRESH_PARASET and closes. button_save stores the seek value, then
     * either runs checkParaWarn or does the permission check inline before calling the presenter.
     */
    @OnClick({R.id.drawableLeft, R.id.button_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                // Any receiver registered for REFRESH_PARASET on the local manager is told before
                // this screen finishes.
                Intent intent = new Intent();
                intent.setAction("REFRESH_PARASET");
                LocalBroadcastManager.getInstance(DevChildParaSetGActivity.this).sendBroadcast(intent);
                finish();
                break;
            case R.id.button_save://设置
                // The default is 0 and only type 4 is blocked, so a missing preference counts as a
                // normal login.
                int isNo = PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0);
                if (isNo != 4) {//4为游客模式
                    // Writes the value back in raw units before any check: 230 with an xten(place)
                    // of 10 is stored as "2300". The item is then handed to mDeviceFunction
                    // through setValues.
                    mDevChildSetParaItem.setValue(String.valueOf(mCurrentValues * DeviceRunPara.xten(mDevChildSetParaItem.getPlace())));
                    mDeviceFunction.setValues(mDevChildSetParaItem);
                    // checkParaWarn does its own permission check. Every other item is checked
                    // here, administrator first and then set permission.
                    if (mDevChildSetParaItem.isWarning() == 3) {//设置预警时先检查保护值与预警值
                        checkParaWarn();
                    } else {
                        //判断权限，是否能设置。
                        if (!mBoxDevice.isAdministrator(uersId)) {//如果非管理员
                            if (mBoxDevice.isPermisSet(uersId)) {//有设置权限
                                showLoading("设置中");
                                presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                            } else {//无设置权限
                                showToast("设置权限已禁，无法设置！");
                            }
                        } else {
                            showLoading("设置中");
                            presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                        }
                    }
                } else {
                    showToast("游客模式无法设置");
                }

                break;
        }
    }

    /**
     * Returns early without permission, then branches on getParaType(). Sub-domain id 6973 sends
     * at once for every listed type except 5, which has no such branch. Otherwise a conflicting
     * related warning opens a confirm dialog, and confirming rewrites that warning and sends; the
     * current type can also adjust the power limit without asking. Type 6 always sends, and
     * unlisted types send nothing.
     */
    private void checkParaWarn() {

        // Administrator or set permission is enough. Without either, the method returns before any
        // dialog or request.
        if (mBoxDevice.isAdministrator(uersId) || mBoxDevice.isPermisSet(uersId)) {
            //有权限
        } else {
            dismissLoading();
            showToast("设置权限已禁，无法设置！");
            return;
        }

        switch (mDevChildSetParaItem.getParaType()) {
            case 1://过压
            case 25:
            case 26:
            case 27:
            case 28:
            case 34:
            case 35:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
                // Sub-domain id 6973 sends the new over-voltage value without looking at the
                // warning.
                if (mDeviceChile.getSubDomainId() == 6973L) {
                    showLoading("设置中");
                    presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                } else if ((mCurrentValues - 5) < Integer.valueOf(mDeviceFunction.getOverVoltageWarn())) {
                    String msg2 = "当前设置的过压保护值（" + String.valueOf(mCurrentValues) + mDevChildSetParaItem.getUnit() + "）-5≤当前的过压预警值（"
                            + mDeviceFunction.getOverVoltageWarn() + mDevChildSetParaItem.getUnit() +
                            "），如果继续设置将自动修改过压预警值为："
                            + (200 >= mCurrentValues - 5 ? "（最小值）" + String.valueOf(200) : "保护值-5即" + String.valueOf(mCurrentValues - 5))
                            + mDevChildSetParaItem.getUnit();
                    // materialDialog is inherited from BaseActivity. Both buttons dismiss it and
                    // clear it, but only confirm changes mDeviceFunction and sends.
                    materialDialog = DialogUtils.showMyDialog(this, "提示", msg2, "继续设置", "重新设置", new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            materialDialog.dismiss();
                            materialDialog = null;
                            showLoading("设置中");
                            // The new warning is value-5 with a floor of 200: 250 gives 245, while
                            // 203 gives 200 because 198 is under the floor.
                            mDeviceFunction.setOverVoltageWarn(200 >= mCurrentValues - 5 ? String.valueOf(200) : String.valueOf(mCurrentValues - 5));
                            presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                        }

                        @Override
                        public void onCancel() {
                            materialDialog.dismiss();
                            materialDialog = null;
                        }
                    });
                } else {
                    showLoading("设置中");
                    presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                }
                break;
            case 2://欠压
                if (mDeviceChile.getSubDomainId() == 6973L) {
                    showLoading("设置中");
                    presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                } else if ((mCurrentValues + 5) > Integer.valueOf(mDeviceFunction.getUnderVoltageWarn())) {
                    // The proposed warning is min(value, item max)+5. 180 with a max of 200 gives
                    // 185; any value of 200 or more gives 205, and the message then says maximum.
                    int underVoltageWarn = ((mDevChildSetParaItem.getMax() > mCurrentValues) ? mCurrentValues : mDevChildSetParaItem.getMax()) + 5;
                    String msg3 = "当前设置的欠压保护值（" + String.valueOf(mCurrentValues) + mDevChildSetParaItem.getUnit() + "）+5≥当前的欠压预警值（"
                            + mDeviceFunction.getUnderVoltageWarn() + mDevChildSetParaItem.getUnit() +
                            "），如果继续设置将自动修改欠压预警值为："
                            + (mDevChildSetParaItem.getMax() <= mCurrentValues ? "（最大值）" : "保护值+5即") + String.valueOf(underVoltageWarn)
                            + mDevChildSetParaItem.getUnit();
                    materialDialog = DialogUtils.showMyDialog(this, "提示", msg3, "继续设置", "重新设置", new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            materialDialog.dismiss();
                            materialDialog = null;
                            showLoading("设置中");
                            mDeviceFunction.setUnderVoltageWarn(String.valueOf(((mDevChildSetParaItem.getMax() > mCurrentValues) ? mCurrentValues : mDevChildSetParaItem.getMax()) + 5));
                            presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                        }

                        @Override
                        public void onCancel() {
                            materialDialog.dismiss();
                            materialDialog = null;
                        }
                    });
                } else {
                    showLoading("设置中");
                    presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                }

                break;
            case 0://电流
                Log.d("塑壳参数设置", "PARA_TYPE_AmBoxDevice=" + mDeviceChile.getSubDomainId());
                if (mDeviceChile.getSubDomainId() == 6973L) {
                    showLoading("设置中");
                    // Caps the power limit at the current limit times 220. A current limit of 40
                    // gives 8800, so a power limit of 10000 becomes 8800, while 8000 is left
                    // alone.
                    if (Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220 < Integer.valueOf(mDeviceFunction.getPowerLim())) {
                        mDeviceFunction.setPowerLim(String.valueOf(Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220));
                    }
                    presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                } else if (DeviceFunction.value85(mCurrentValues) >= Integer.valueOf(mDeviceFunction.getCurrentWarn())) {
                    showLoading("设置中");
                    if (Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220 < Integer.valueOf(mDeviceFunction.getPowerLim())) {
                        mDeviceFunction.setPowerLim(String.valueOf(Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220));
                        //功率预警值大于功率限制值的85%时，将功率预警值改为功率限制值的85%
                        if (DeviceFunction.value85(Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220) < Integer.valueOf(mDeviceFunction.getLimitedPowerWarn())) {
                            mDeviceFunction.setLimitedPowerWarn(String.valueOf(DeviceFunction.value85(Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220)));
                        }
                    }
                    presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                } else {
                    // Otherwise the dialog proposes the larger of the item minimum and
                    // value85(value) as the new current warning.
                    String msg = "当前设置的电流保护值（" + String.valueOf(mCurrentValues) + mDevChildSetParaItem.getUnit() + "）的85%≤当前的电流预警值（"
                            + mDeviceFunction.getCurrentWarn() + mDevChildSetParaItem.getUnit() +
                            "），如果继续设置将自动修改电流预警值为："
                            + (mDevChildSetParaItem.getMin() >= DeviceFunction.value85(mCurrentValues) ? "（最小值）" + String.valueOf(mDevChildSetParaItem.getMin()) : "保护值的85%即" + String.valueOf(DeviceFunction.value85(mCurrentValues)))
                            + mDevChildSetParaItem.getUnit();
                    materialDialog = DialogUtils.showMyDialog(this, "提示", msg, "继续设置", "重新设置", new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            materialDialog.dismiss();
                            materialDialog = null;
                            showLoading("设置中");
                            // Confirm writes the proposed current warning, then applies the same
                            // power cap without touching the power warning.
                            mDeviceFunction.setCurrentWarn(String.valueOf(mDevChildSetParaItem.getMin() >= DeviceFunction.value85(mCurrentValues) ? mDevChildSetParaItem.getMin() : DeviceFunction.value85(mCurrentValues)));
                            if (Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220 < Integer.valueOf(mDeviceFunction.getPowerLim())) {
                                mDeviceFunction.setPowerLim(String.valueOf(Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220));
                            }
                            presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                        }

                        @Override
                        public void onCancel() {
                            materialDialog.dismiss();
                            materialDialog = null;
                        }
                    });
                }

                break;
            case 17://失压
                if (mDeviceChile.getSubDomainId() == 6973L) {
                    showLoading("设置中");
                    presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                } else if ((mCurrentValues + 5) > Integer.valueOf(mDeviceFunction.getLossVoltageWarn())) {
                    // Loss-voltage follows the under-voltage rule: a conflict when value+5 exceeds
                    // the loss warning, and a proposal of min(value, max)+5.
                    int lossVoltageWarn = ((mDevChildSetParaItem.getMax() > mCurrentValues) ? mCurrentValues : mDevChildSetParaItem.getMax()) + 5;
                    String msg4 = "当前设置的失压保护值（" + String.valueOf(mCurrentValues) + mDevChildSetParaItem.getUnit() + "）+5≥当前的失压预警值（"
                            + mDeviceFunction.getLossVoltageWarn() + mDevChildSetParaItem.getUnit() +
                            "），如果继续设置将自动修改失压预警值为："
                            + (mDevChildSetParaItem.getMax() <= mCurrentValues ? "（最大值）" : "保护值+5即") + String.valueOf(lossVoltageWarn)
                            + mDevChildSetParaItem.getUnit();
                    materialDialog = DialogUtils.showMyDialog(this, "提示", msg4, "继续设置", "重新设置", new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            materialDialog.dismiss();
                            materialDialog = null;
                            showLoading("设置中");
                            // Gives the same number as the proposal above, with the comparison
                            // reversed: max <= value picks max.
                            mDeviceFunction.setLossVoltageWarn(String.valueOf((mDevChildSetParaItem.getMax() <= mCurrentValues ? mDevChildSetParaItem.getMax() : mCurrentValues) + 5));//失压
                            presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                        }

                        @Override
                        public void onCancel() {
                            materialDialog.dismiss();
                            materialDialog = null;
                        }
                    });
                } else {
                    showLoading("设置中");
                    presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                }
                break;
            case 3://功率
                // 功率保护值的85%小于当前功率预警值时弹框提示，继续设置则将功率预警值改为保护值的85%
                if (mDeviceChile.getSubDomainId() == 6973L) {
                    showLoading("设置中");
                    presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                } else if (DeviceFunction.value85(mCurrentValues) < Integer.valueOf(mDeviceFunction.getLimitedPowerWarn())) {
                    materialDialog = DialogUtils.showMyDialog(this, "提示", "当前设置的功率保护值（" + String.valueOf(mCurrentValues) + mDevChildSetParaItem.getUnit() + "）的85%≤当前的功率预警值（"
                            + mDeviceFunction.getLimitedPowerWarn() + mDevChildSetParaItem.getUnit() +
                            "），如果继续设置将自动修改功率预警值为：保护值的85%即" + String.valueOf(DeviceFunction.value85(mCurrentValues)) + mDevChildSetParaItem.getUnit(), "继续设置", "重新设置", new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            showLoading("设置中");
                            materialDialog.dismiss();
                            materialDialog = null;
                            mDeviceFunction.setLimitedPowerWarn(String.valueOf(DeviceFunction.value85(mCurrentValues)));
                            presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                        }

                        @Override
                        public void onCancel() {
                            materialDialog.dismiss();
                            materialDialog = null;
                        }
                    });

                } else {
                    showLoading("设置中");
                    presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                }
                break;
            case 4://剩余电量
                if (mDeviceChile.getSubDomainId() == 6973L) {
                    showLoading("设置中");
                    presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                } else if ((mCurrentValues - 5) < Integer.valueOf(mDeviceFunction.getRemainEleWarn())) {
                    String msg6 = "当前设置的剩余电量保护值（" + String.valueOf(mCurrentValues) + mDevChildSetParaItem.getUnit() + "）+5≤当前的剩余电量预警值（"
                            + mDeviceFunction.getRemainEleWarn() + mDevChildSetParaItem.getUnit() +
                            "），如果继续设置将自动修改剩余电量预警值为："
                            + (mDevChildSetParaItem.getMin() >= mCurrentValues + 5 ? "（最小值）" + String.valueOf(mDevChildSetParaItem.getMin()) : "保护值的85%即" + String.valueOf(mCurrentValues + 5))
                            + mDevChildSetParaItem.getUnit();
                    materialDialog = DialogUtils.showMyDialog(this, "提示", msg6, "继续设置", "重新设置", new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            materialDialog.dismiss();
                            materialDialog = null;
                            showLoading("设置中");
                            mDeviceFunction.setRemainEleWarn(String.valueOf(mDevChildSetParaItem.getMin() >= mCurrentValues + 5 ? mDevChildSetParaItem.getMin() : mCurrentValues + 5));
                            presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                        }

                        @Override
                        public void onCancel() {
                            materialDialog.dismiss();
                            materialDialog = null;
                        }
                    });
                } else {
                    showLoading("设置中");
                    presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                }
                break;
            case 5://超温
                // Over-temperature has no 6973 branch. It sends directly when value85 is at least
                // the warning, and otherwise proposes the larger of the item minimum and value85.
                if (DeviceFunction.value85(mCurrentValues) >= Integer.valueOf(mDeviceFunction.getOverTemWarn())) {
                    showLoading("设置中");
                    presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                } else {
                    String msg5 = "当前设置的超温保护值（" + String.valueOf(mCurrentValues) + mDevChildSetParaItem.getUnit() + "）的85%≤当前的超温预警值（"
                            + mDeviceFunction.getOverTemWarn() + mDevChildSetParaItem.getUnit() +
                            "），如果继续设置将自动修改超温预警值为："
                            + (mDevChildSetParaItem.getMin() >= DeviceFunction.value85(mCurrentValues) ? "（最小值）" + String.valueOf(mDevChildSetParaItem.getMin()) : "保护值的85%即" + String.valueOf(DeviceFunction.value85(mCurrentValues)))
                            + mDevChildSetParaItem.getUnit();
                    materialDialog = DialogUtils.showMyDialog(this, "提示", msg5, "继续设置", "重新设置", new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            materialDialog.dismiss();
                            materialDialog = null;
                            showLoading("设置中");
                            mDeviceFunction.setOverTemWarn(String.valueOf(mDevChildSetParaItem.getMin() >= DeviceFunction.value85(mCurrentValues) ? mDevChildSetParaItem.getMin() : DeviceFunction.value85(mCurrentValues)));
                            presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                        }

                        @Override
                        public void onCancel() {
                            materialDialog.dismiss();
                            materialDialog = null;
                        }
                    });
                }
                break;
            case 6:
                showLoading("设置中");
                // Type 6 sends only mDeviceFunction through the one-argument childParaSet, with no
                // reconciliation.
                presenter.childParaSet(mDeviceFunction);
                break;
        }
    }

    /**
     * The first call builds the offline notice, and later calls only re-show it if hidden. Confirm
     * sets deviceOnline true and closes the screen; cancel drops the reference so the next call
     * builds a new dialog.
     */
    public void onlineDilog() {
        Log.d("设备主机在线状态", "onlineDilog=");
        try {
            if (onlineDailog == null) {
                onlineDailog = DialogUtils.showMyDialog(DevChildParaSetGActivity.this, "提示", "设备已离线！", "知道了", "", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        deviceOnline = true;
                        onlineDailog = null;
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        onlineDailog = null;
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


    //参数预警设置回设
    @Override
    public void setBack(DeviceChile mDeviceChiles, DeviceFunction acMsg, DevChildSetParaItem mDevChildSetParaItems, boolean isOnline) {
        // Called back after childParaSet. Adopts acMsg as mDeviceFunction, applies the returned
        // item to it, adjusts related warnings, and sends it again through the one-argument
        // childParaSet. Types without a case below, such as 25, send nothing.
        this.mDeviceFunction = acMsg;
        this.mDeviceFunction.setValues(mDevChildSetParaItems);

        // The branch is chosen by the stored mDevChildSetParaItem, not by the
        // mDevChildSetParaItems argument.
        if (mDevChildSetParaItem.isWarning() == 3) {//设置预警时，按需调整相关预警值
            // Sub-domain id 6973 is sent unchanged, matching the skip in checkParaWarn.
            if (mDeviceChile.getSubDomainId() == 6973L) {
                presenter.childParaSet(mDeviceFunction);
            } else {
                switch (mDevChildSetParaItem.getParaType()) {
                    case 1://过压
                        // Applies the floor-200 rule without asking, so a value of 250 leaves the
                        // over-voltage warning at 245 or lower.
                        if ((mCurrentValues - 5) <= Integer.valueOf(mDeviceFunction.getOverVoltageWarn())) {
                            mDeviceFunction.setOverVoltageWarn(200 >= (mCurrentValues - 5) ? String.valueOf(200) : String.valueOf(mCurrentValues - 5));
                        }
                        presenter.childParaSet(mDeviceFunction);
                        break;
                    case 2://欠压
                        // Rewritten to min(value, max)+5 when value+5 reaches the warning, for
                        // example 185 for a value of 180 under a max of 200.
                        if ((mCurrentValues + 5) >= Integer.valueOf(mDeviceFunction.getUnderVoltageWarn())) {
                            mDeviceFunction.setUnderVoltageWarn(String.valueOf(((mDevChildSetParaItem.getMax() > mCurrentValues) ? mCurrentValues : mDevChildSetParaItem.getMax()) + 5));
                        }
                        presenter.childParaSet(mDeviceFunction);
                        break;
                    case 3://功率
                        // The power warning is cut to value85(value) whenever it is not already
                        // below it.
                        if (DeviceFunction.value85(mCurrentValues) <= Integer.valueOf(mDeviceFunction.getLimitedPowerWarn())) {
                            mDeviceFunction.setLimitedPowerWarn(String.valueOf(DeviceFunction.value85(mCurrentValues)));
                        }
                        presenter.childParaSet(mDeviceFunction);
                        break;
                    case 17://失压
                        if ((mCurrentValues + 5) >= Integer.valueOf(mDeviceFunction.getLossVoltageWarn())) {
                            mDeviceFunction.setLossVoltageWarn(String.valueOf(((mDevChildSetParaItem.getMax() > mCurrentValues) ? mCurrentValues : mDevChildSetParaItem.getMax()) + 5));//失压
                        }
                        presenter.childParaSet(mDeviceFunction);
                        break;
                    case 5://超温
                        if (DeviceFunction.value85(mCurrentValues) <= Integer.valueOf(mDeviceFunction.getOverTemWarn())) {
                            mDeviceFunction.setOverTemWarn(String.valueOf(DeviceFunction.value85(mCurrentValues)));
                        }
                        presenter.childParaSet(mDeviceFunction);
                        break;
                    case 6:
                        presenter.childParaSet(mDeviceFunction);
                        break;
                    case 0://电流
                        // The power cap and power warning follow the same steps as the silent
                        // current branch of checkParaWarn. The current warning is then set to
                        // max(item minimum, value85) when it is not below value85, using the
                        // minimum from the returned item.
                        if (Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220 < Integer.valueOf(mDeviceFunction.getPowerLim())) {
                            mDeviceFunction.setPowerLim(String.valueOf(Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220));
                            //功率预警值大于功率限制值的85%时，将功率预警值改为功率限制值的85%
                            if (DeviceFunction.value85(Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220) < Integer.valueOf(mDeviceFunction.getLimitedPowerWarn())) {
                                mDeviceFunction.setLimitedPowerWarn(String.valueOf(DeviceFunction.value85(Integer.valueOf(mDeviceFunction.getCurrentLim()) * 220)));
                            }
                        }
                        if (DeviceFunction.value85(mCurrentValues) <= Integer.valueOf(mDeviceFunction.getCurrentWarn())) {
                            mDeviceFunction.setCurrentWarn(String.valueOf(mDevChildSetParaItems.getMin() >= DeviceFunction.value85(mCurrentValues) ? mDevChildSetParaItems.getMin() : DeviceFunction.value85(mCurrentValues)));
                        }
                        presenter.childParaSet(mDeviceFunction);
                        break;
                    case 4://剩余电量
                        // Remaining charge is rewritten to value85(value), with a floor of 2, when
                        // its warning is not below value85.
                        if (DeviceFunction.value85(mCurrentValues) <= Integer.valueOf(mDeviceFunction.getRemainEleWarn())) {
                            mDeviceFunction.setRemainEleWarn(2 >= DeviceFunction.value85(mCurrentValues) ? String.valueOf(2) : String.valueOf(DeviceFunction.value85(mCurrentValues)));
                        }
                        presenter.childParaSet(mDeviceFunction);
                        break;
                }
            }
        } else {//保护时，只保存当前的设置，不需要调整其它值！
            // Non-warning items: only the stored item is applied to the returned function and
            // sent, and related warnings stay as they are.
            this.mDeviceFunction = acMsg;
            this.mDeviceFunction.setValues(mDevChildSetParaItem);
            presenter.childParaSet(mDeviceFunction);
        }

    }

    /**
     * Handles the final result of a request together with the device's online state. The whole
     * body is guarded, so any exception is only printed.
     */
    @Override
    public void setBack(String e, boolean isOnline) {
        try {
            dismissLoading();
            // Online: when the state flips from offline, pending presenter messages are cleared
            // and an open offline notice is dismissed.
            if (isOnline) {//在线
                //状态变化时移除待处理消息并关闭离线提示
                if (deviceOnline != isOnline) {
                    presenter.mHandler.removeCallbacksAndMessages(null);
                    if (onlineDailog != null && onlineDailog.isShowing()) {
                        onlineDailog.dismiss();
                    }
                }

            } else {
                //离线 状态变化时移除待处理消息并提示离线
                if (deviceOnline != isOnline || onlineDailog == null) {
                    // Offline: on a flip from online, or when no notice exists yet, pending
                    // messages are cleared and the notice is shown; onlineDilog avoids a second
                    // dialog.
                    presenter.mHandler.removeCallbacksAndMessages(null);
                    onlineDilog();
                }
            }
            // Stored after the comparisons above, so they see the previous state.
            deviceOnline = isOnline;//记录状态

            dismissLoading();
            // "0" means success: REFRESH_PARASET is broadcast and the screen closes. Any other
            // string is shown as the failure reason.
            if (!e.equals("0")) {
                showToast("设置失败：" + e);
            } else {
                Intent intent = new Intent();
                intent.setAction("REFRESH_PARASET");
                LocalBroadcastManager.getInstance(DevChildParaSetGActivity.this).sendBroadcast(intent);
                finish();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}

/*
 * Edits one numeric parameter of a device channel and saves it through ChildParaSetPresenter. The
 * parameter arrives in Intent extras and fills a discrete seekbar, a text field and a progress
 * bar, and a change in any one of them is copied to the others through mCurrentValues. Saving
 * checks the stored login type and the user's rights on the BoxDevice, scales the value back, and
 * may first lower the remaining-electricity warning. The presenter reports back through the two
 * setBack callbacks, which track online state, show an offline dialog, and on success broadcast
 * REFRESH_PARASET and close the screen.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.valnenex.yooyoodayztwo.utils.Util;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

public class DevChildParaSetEleActivity extends BaseActivity<ChildParaSetPresenter> implements ChildParaSetContract.view {
    @InjectView(R.id.bar1)
    MyProgressBar bar1;
    @InjectView(R.id.device_set_seekbar)
    DiscreteSeekBar deviceSetSeekbar;
    @InjectView(R.id.ll_edittext)
    LinearLayout llEdittext;
    @InjectView(R.id.text_data_min)
    TextView textDataMin;
    @InjectView(R.id.text_data_unit_min)
    TextView textDataUnitMin;
    @InjectView(R.id.text_data_max)
    TextView textDataMax;
    @InjectView(R.id.text_data_unit_max)
    TextView textDataUnitMax;
    @InjectView(R.id.tv_set_unit)
    TextView tv_set_unit;
    @InjectView(R.id.tv_max)
    TextView tv_max;
    @InjectView(R.id.ll_seekbar)
    LinearLayout llSeekbar;
    @InjectView(R.id.button_save)
    Button buttonSave;
    @InjectView(R.id.edittextdate)
    EditText edittextdate;
    @InjectView(R.id.title)
    MarqueeText title;

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_child_para_ele_acitivty;
    }

    @Override
    protected void initView() {
        // All four extras and the stored user id are read in this one try, so a failure partway
        // leaves the later fields unset and showPermisWarn is then skipped.
        try {
            mBoxDevice = (BoxDevice) getIntent().getSerializableExtra("BoxDevice");
            mDeviceChile = (DeviceChile) getIntent().getSerializableExtra("DeviceChile");
            mDeviceFunction = (DeviceFunction) getIntent().getSerializableExtra("DeviceFunction");
            mDevChildSetParaItem = (DevChildSetParaItem) getIntent().getSerializableExtra("DevChildSetParaItem");

            // Replaces the -1 that uersId starts with. If the read throws before this line, the
            // permission checks run against -1.
            uersId = (long) PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid");
            showPermisWarn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @InjectView(R.id.ll_permis_warn_tip)
    LinearLayout ll_permis_warn_tip;

    /**
     * Hides the warning tip for an administrator or for a user with set permission, and shows it
     * for everyone else. Each branch only toggles between VISIBLE and GONE, so a tip left
     * INVISIBLE stays that way, and nothing changes at all when no BoxDevice was passed.
     */
    public void showPermisWarn() {
        if (mBoxDevice != null) {
            if (mBoxDevice.isAdministrator(uersId)) {
                if (ll_permis_warn_tip.getVisibility() == View.VISIBLE) {
                    ll_permis_warn_tip.setVisibility(View.GONE);
                }
            } else {
                if (mBoxDevice.isPermisSet(uersId)) {
                    if (ll_permis_warn_tip.getVisibility() == View.VISIBLE) {
                        ll_permis_warn_tip.setVisibility(View.GONE);
                    }
                } else {
                    if (ll_permis_warn_tip.getVisibility() == View.GONE) {
                        ll_permis_warn_tip.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private long uersId = -1;

    @Override
    protected void onResume() {
        super.onResume();
        try {
            StatusBarUtil.setStatusBarMode(DevChildParaSetEleActivity.this, true, R.color.white);
            // The title combines the box name and the channel's line name. Any missing extra
            // throws here and is only printed, so the title stays unset.
            title.setText(mBoxDevice.getName() + "-" + mDeviceChile.getLineNameAdorn());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean openLock() {
        return true;
    }

    private BoxDevice mBoxDevice;
    private DeviceChile mDeviceChile;
    private DeviceFunction mDeviceFunction;
    private DevChildSetParaItem mDevChildSetParaItem;
    /**
     * Holds the value in display units that the seekbar, text field and bar1 all show, and that
     * save scales back up before sending.
     */
    private int mCurrentValues;

    @Override
    protected void initBaseData() {
        try {
            double doubleV = Double.valueOf(mDevChildSetParaItem.getValue());
            // The stored string is parsed, rounded up, cast to int and then divided by the factor
            // xten returns for the item's place. Because this is integer division, any remainder
            // is dropped.
            mCurrentValues = (int) Math.ceil(doubleV) / DeviceRunPara.xten(mDevChildSetParaItem.getPlace());
            int maxValue = mDevChildSetParaItem.getMax();
            int minValues = mDevChildSetParaItem.getMin();
            String unit = mDevChildSetParaItem.getUnit();
            String title = mDevChildSetParaItem.getName();

            tv_set_unit.setText(unit);
            // The seekbar and bar1 both use the item's max, and the seekbar also takes the item's
            // min. The range text and the text-field checks below still treat 1 as the lowest
            // allowed value.
            deviceSetSeekbar.setMax(maxValue);
            deviceSetSeekbar.setMin(minValues);
            deviceSetSeekbar.setProgress(mCurrentValues);
            bar1.setMaxValues(maxValue);
            bar1.setCurrentValues(mCurrentValues);
            bar1.setUnit(unit);
            bar1.setTitle(title);
            textDataMax.setText(maxValue + "");
            textDataMin.setText(minValues + "");
            tv_max.setText("可设置电量范围:1—" + maxValue);
            textDataUnitMin.setText(unit);
            textDataUnitMax.setText(unit);

            deviceSetSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    // Dragging updates the shared value and bar1 at once. The text field is only
                    // rewritten when the drag stops, not on every step.
                    mCurrentValues = value;
                    bar1.setCurrentValues(mCurrentValues);
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                    Log.d("", "");
                    if (edittextdate != null) {
                        // Writing the text here fires the TextWatcher below, which clamps the
                        // value and sets the seekbar progress again from the same number.
                        edittextdate.setText(mCurrentValues + "");
                        if (edittextdate.getVisibility() == View.VISIBLE) {
                            edittextdate.setSelection(edittextdate.getText().toString().trim().length());//将光标追踪到内容的最后
                            edittextdate.requestFocus();
                        }
                    }
                }
            });
            // Shows the starting value before the TextWatcher is attached, so this first setText
            // does not trigger the clamping logic.
            edittextdate.setText(mCurrentValues + "");
            if (edittextdate.getVisibility() == View.VISIBLE) {
                edittextdate.setSelection(edittextdate.getText().toString().trim().length());//将光标追踪到内容的最后
                edittextdate.requestFocus();
            }
            edittextdate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clamps typed input to the range 1 to getMax. An empty field counts as 1 and
                    // only shows a hint. Out-of-range input is rewritten through xHandler instead
                    // of inside this callback, so the text is not replaced while onTextChanged is
                    // still running. For example, with a max of 80, typing 95 sets the value to 80
                    // and posts message 0, and typing 0 sets it to 1 and posts message 1.
                    if (String.valueOf(s).equals("")) {
                        edittextdate.setHint("1");
                        mCurrentValues = 1;
                    } else if (Util.strToLong(s.toString().trim()) < 1) {
                        xHandler.sendEmptyMessage(1);
                        mCurrentValues = 1;
                    } else if (Util.strToLong(s.toString().trim()) > mDevChildSetParaItem.getMax()) {
                        xHandler.sendEmptyMessage(0);
                        mCurrentValues = mDevChildSetParaItem.getMax();
                    } else {
                        // Only values already checked against 1 and getMax reach this parse. The
                        // clamped value is then pushed to bar1 and the seekbar below.
                        mCurrentValues = Integer.valueOf(s.toString().trim());
                    }
                    bar1.setCurrentValues(mCurrentValues);
                    deviceSetSeekbar.setProgress(mCurrentValues);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the text corrections that onTextChanged asks for, once that callback has returned.
     */
    Handler xHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (edittextdate != null && mDevChildSetParaItem != null) {
                        // Writing the max fires onTextChanged again, which now takes the in-range
                        // branch and keeps mCurrentValues at the max.
                        edittextdate.setText(mDevChildSetParaItem.getMax() + "");
                        if (edittextdate.getVisibility() == View.VISIBLE) {
                            edittextdate.setSelection(edittextdate.getText().toString().trim().length());//将光标追踪到内容的最后
                            edittextdate.requestFocus();
                        }
                    }
                    break;
                case 1:
                    if (edittextdate != null) {
                        // Clearing the text fires onTextChanged with an empty string, which keeps
                        // mCurrentValues at 1 and shows the hint "1".
                        edittextdate.setText("");
                        edittextdate.setHint("1");
                        if (edittextdate.getVisibility() == View.VISIBLE) {
                            edittextdate.setSelection(edittextdate.getText().toString().trim().length());//将光标追踪到内容的最后
                            edittextdate.requestFocus();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (buttonSave != null) {
                // Hides the soft keyboard with the save button's window token whenever the screen
                // stops.
                hideSoftKeyBoard(buttonSave.getWindowToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected ChildParaSetPresenter createPresenter() {
        return new ChildParaSetPresenter();
    }

    /**
     * The back icon broadcasts REFRESH_PARASET locally before finishing, so receivers can reload
     * their parameters even though nothing was saved.
     */
    @OnClick({R.id.button_save, R.id.drawableLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                hideSoftKeyBoard(buttonSave.getWindowToken());
                Intent intent = new Intent();
                intent.setAction("REFRESH_PARASET");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                finish();
                break;
            case R.id.button_save:
                int loginState = PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST, 0);
                // With a stored login type of 4, the click only shows a toast and sends nothing.
                if (loginState == 4) {
                    showToast("游客模式无法设置");
                } else {
                    hideSoftKeyBoard(buttonSave.getWindowToken());
                    // Both branches multiply mCurrentValues by xten(place) before storing it.
                    if (mBoxDevice.isAdministrator(uersId)) {
                        mDevChildSetParaItem.setValue(String.valueOf(mCurrentValues * DeviceRunPara.xten(mDevChildSetParaItem.getPlace())));
                        mDeviceFunction.setValues(mDevChildSetParaItem);
                        // The three-argument childParaSet is used unless isWarning is 3. When
                        // isWarning is 3 but the para type is not 4, nothing is sent and no
                        // loading indicator appears.
                        if (mDevChildSetParaItem.isWarning() == 3) {
                            if (mDevChildSetParaItem.getParaType() == 4) {
                                // Shows the dialog when the converted value minus 5 is at or
                                // below the stored remaining-electricity warning. For example, a
                                // value of 20 compares the converted "15".
                                if (Long.valueOf(DeviceFunction.getShowEle3200(String.valueOf(mCurrentValues - 5))) <= Long.valueOf(mDeviceFunction.getRemainEleWarn())) {
                                    materialDialog = DialogUtils.showMyDialog(DevChildParaSetEleActivity.this,
                                            "提示",
                                            "当前设置的剩余电量保护值（" + String.valueOf(mCurrentValues) + mDevChildSetParaItem.getUnit() + "）" + "-5≤当前的剩余电量预警值（"
                                                    + DeviceFunction.getShowEle31251(mDeviceFunction.getRemainEleWarn()) + mDevChildSetParaItem.getUnit() + "）"
                                                    + "，如果继续设置将自动修改剩余电量预警值为：" + (1 >= (mCurrentValues - 5) ? "（最小值）" + String.valueOf(1) : "保护值-5,即" + String.valueOf(mCurrentValues - 5)) + mDevChildSetParaItem.getUnit(),
                                            "继续设置",
                                            "重新设置",
                                            new DialogUtils.OnDialogClickListener() {
                                                @Override
                                                public void onConfirm() {
                                                    DevChildParaSetEleActivity.this.materialDialog.dismiss();
                                                    DevChildParaSetEleActivity.this.materialDialog = null;
                                                    showLoading("设置中");
                                                    // The new warning value is the protection value
                                                    // minus 5, but never below 1. For example, 30 gives
                                                    // 25 and 4 gives 1, and it is converted with
                                                    // getShowEle3200 before being stored.
                                                    mDeviceFunction.setRemainEleWarn(DeviceFunction.getShowEle3200((1 >= (mCurrentValues - 5)) ? String.valueOf(1) : String.valueOf(mCurrentValues - 5)));
                                                    presenter.childParaSet(mDeviceFunction);
                                                }

                                                @Override
                                                public void onCancel() {
                                                    // Cancelling only closes the dialog. The scaled
                                                    // value was already written into
                                                    // mDevChildSetParaItem and mDeviceFunction before
                                                    // the dialog opened, so those objects keep it even
                                                    // though nothing is sent.
                                                    DevChildParaSetEleActivity.this.materialDialog.dismiss();
                                                    DevChildParaSetEleActivity.this.materialDialog = null;
                                                }
                                            });
                                } else {
                                    showLoading("设置中");
                                    presenter.childParaSet(mDeviceFunction);
                                }
                            }
                        } else {
                            showLoading("设置中");
                            presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                        }
                    } else {
                        // A non-administrator gets the same save path as an administrator only
                        // when isPermisSet is true for the user; otherwise only a toast is shown.
                        if (mBoxDevice.isPermisSet(uersId)) {
                            mDevChildSetParaItem.setValue(String.valueOf(mCurrentValues * DeviceRunPara.xten(mDevChildSetParaItem.getPlace())));
                            mDeviceFunction.setValues(mDevChildSetParaItem);
                            if (mDevChildSetParaItem.isWarning() == 3) {
                                if (mDevChildSetParaItem.getParaType() == 4) {
                                    // Uses the same check as the administrator branch: if the
                                    // converted protection value minus 5 is at or below the
                                    // current warning, the user must confirm before the warning is
                                    // lowered.
                                    if (Long.valueOf(DeviceFunction.getShowEle3200(String.valueOf(mCurrentValues - 5))) <= Long.valueOf(mDeviceFunction.getRemainEleWarn())) {
                                        materialDialog = DialogUtils.showMyDialog(DevChildParaSetEleActivity.this,
                                                "提示",
                                                "当前设置的剩余电量保护值（" + String.valueOf(mCurrentValues) + mDevChildSetParaItem.getUnit() + "）" + "-5≤当前的剩余电量预警值（"
                                                        + DeviceFunction.getShowEle31251(mDeviceFunction.getRemainEleWarn()) + mDevChildSetParaItem.getUnit() + "）"
                                                        + "，如果继续设置将自动修改剩余电量预警值为：" + (1 >= (mCurrentValues - 5) ? "（最小值）" + String.valueOf(1) : "保护值-5,即" + String.valueOf(mCurrentValues - 5)) + mDevChildSetParaItem.getUnit(),
                                                "继续设置",
                                                "重新设置",
                                                new DialogUtils.OnDialogClickListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        DevChildParaSetEleActivity.this.materialDialog.dismiss();
                                                        DevChildParaSetEleActivity.this.materialDialog = null;
                                                        showLoading("设置中");
                                                        mDeviceFunction.setRemainEleWarn(DeviceFunction.getShowEle3200((1 >= (mCurrentValues - 5)) ? String.valueOf(1) : String.valueOf(mCurrentValues - 5)));
                                                        presenter.childParaSet(mDeviceFunction);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        DevChildParaSetEleActivity.this.materialDialog.dismiss();
                                                        DevChildParaSetEleActivity.this.materialDialog = null;
                                                    }
                                                });
                                    } else {
                                        showLoading("设置中");
                                        presenter.childParaSet(mDeviceFunction);
                                    }
                                }
                            } else {

                                showLoading("设置中");
                                presenter.childParaSet(mDeviceChile, mDeviceFunction, mDevChildSetParaItem);
                            }
                        } else {
                            showToast("设置权限已禁，无法设置！");
                        }
                    }
                }

                break;
        }

    }

    public MaterialDialog onlineDailog;

    /**
     * Keeps at most one offline dialog. A later call re-shows the existing dialog if it is hidden
     * instead of building a new one.
     */
    public void onlineDilog() {
        Log.d("设备主机在线状态", "onlineDilog=");
        try {

            if (onlineDailog == null) {
                onlineDailog = DialogUtils.showMyDialog(DevChildParaSetEleActivity.this,
                        "提示",
                        "设备已离线！",
                        "知道了",
                        "",
                        new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming sets deviceOnline to true and closes the screen, so
                                // the next setBack that reports offline sees a state change.
                                deviceOnline = true;
                                DevChildParaSetEleActivity.this.onlineDailog = null;
                                DevChildParaSetEleActivity.this.finish();
                            }

                            @Override
                            public void onCancel() {
                                DevChildParaSetEleActivity.this.onlineDailog = null;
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

    @Override
    public void setBack(DeviceChile mDeviceChile, DeviceFunction acMsg, DevChildSetParaItem mDevChildSetParaItem, boolean isOnline) {
        mDeviceFunction = acMsg;
        mDeviceFunction.setValues(mDevChildSetParaItem);
        presenter.childParaSet(mDeviceFunction);
    }

    public boolean deviceOnline;

    @Override
    public void setBack(String e, boolean isOnline) {
        try {
            dismissLoading();
            // Only a change in online state clears the presenter handler's pending callbacks and
            // messages. Going online also closes an open offline dialog. Going offline, or staying
            // offline with no dialog, shows the offline dialog. deviceOnline starts false, so the
            // first online report counts as a change.
            if (isOnline) {
                if (deviceOnline != isOnline) {
                    presenter.mHandler.removeCallbacksAndMessages(null);
                    if (onlineDailog != null) {
                        if (onlineDailog.isShowing()) {
                            onlineDailog.dismiss();
                        }
                    }
                }
            } else {

                if (deviceOnline != isOnline || onlineDailog == null) {
                    presenter.mHandler.removeCallbacksAndMessages(null);
                    onlineDilog();
                }
            }
            deviceOnline = isOnline;

            dismissLoading();
            // A result of "0" refreshes the parameter list and finishes the screen, just as the
            // back icon does. Any other result is shown in a failure toast.
            if (e.equals("0")) {
                Intent intent1 = new Intent();
                intent1.setAction("REFRESH_PARASET");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
                finish();
            } else {
                showToast("设置失败：" + e);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

/*
 * Edits one numeric parameter of a device's child line and sends it through the presenter.
 * initView reads the box device, child line, function block and parameter item from the Intent.
 * initBaseData scales the item's stored integer onto the seekbar and mirrors seekbar moves on the
 * bar1 gauge. Saving scales the value back, copies it into the function block, checks items
 * flagged 3 with paraType 5 or 6 against the matching warning value, and calls the presenter. The
 * setBack callbacks track the device's online state and, on result "0", broadcast REFRESH_PARASET
 * locally and close the screen.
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
import com.valnenex.yooyoodayztwo.mvp.utils.MyProgressBar2;
import com.valnenex.yooyoodayztwo.mvp.widget.discreteseekbar.DiscreteSeekBar;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

/**
 * Implements the contract's view side; presenter, materialDialog, showLoading, dismissLoading and
 * showToast used below are not declared here but inherited.
 */
public  class DevChildParaSetActivity extends BaseActivity<ChildParaSetPresenter> implements ChildParaSetContract.view {
    @InjectView(R.id.tv_toolbar)
    TextView tvToolbar;
    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.title)
    MarqueeText title;
    @InjectView(R.id.drawableRight)
    ImageButton drawableRight;
    @InjectView(R.id.bar1)
    MyProgressBar2 bar1;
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
    /**
     * Warning strip shown only to a non-administrator who lacks edit permission, as decided in
     * showPermisWarn.
     */
    @InjectView(R.id.ll_permis_warn_tip)
    LinearLayout ll_permis_warn_tip;
    /**
     * The single offline notice; null when none exists, so onlineDilog can reuse or re-show it
     * instead of stacking a second dialog.
     */
    public  MaterialDialog onlineDailog;
    private DevChildSetParaItem mDevChildSetParaItem;
    private BoxDevice mBoxDevice;
    private DeviceChile mDeviceChile;
    private DeviceFunction mDeviceFunction;
    /**
     * Value in seekbar units: the item's stored integer divided by xten(place). The seekbar
     * listener keeps it current, and every save path multiplies it back by xten(place) before
     * storing it as the item's value.
     */
    private int mCurrentValues;
    /**
     * Stays -1 until initView reads the saved user id; the administrator and permission checks
     * both use it.
     */
    private long uersId = -1;
    /**
     * Last online state passed to setBack(String, boolean); it starts false, so the first online
     * report counts as a change. The offline dialog's confirm sets it true just before finishing.
     */
    public boolean deviceOnline;

    @Override
    protected int getLayoutId() {
        return  R.layout.drhy_child_para_t_acitivty;
    }

    @Override
    protected void initView() {
        try {
            // The four extras are read by key; a missing one leaves its field null, while a wrong
            // type throws ClassCastException, which the catch prints, leaving the later fields
            // unread and showPermisWarn skipped.
            mBoxDevice = (BoxDevice) getIntent().getSerializableExtra("BoxDevice");
            mDeviceChile = (DeviceChile) getIntent().getSerializableExtra("DeviceChile");
            mDeviceFunction = (DeviceFunction)getIntent().getSerializableExtra("DeviceFunction");
            mDevChildSetParaItem = (DevChildSetParaItem) getIntent().getSerializableExtra("DevChildSetParaItem");
            uersId = PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(),"userid");
            showPermisWarn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Hides the tip for the gateway's administrator and for a non-administrator with edit
     * permission, and shows it for anyone else; it does nothing when mBoxDevice is null.
     */
    public void showPermisWarn() {
        if (mBoxDevice != null) {
            if (!mBoxDevice.isAdministrator(uersId)) {
                if (mBoxDevice.isPermisSet(uersId)) {
                    // Each change only moves between VISIBLE and GONE, so a tip left INVISIBLE is
                    // never changed here.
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {

            StatusBarUtil.setStatusBarMode(this, true, R.color.white);
            // Runs on every resume; if initView left mBoxDevice or mDeviceChile null, the
            // NullPointerException is caught and the title is not set.
            title.setText(mBoxDevice.getName()+"-"+mDeviceChile.getLineNameAdorn());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean openLock() {
        return  true;
    }

    @Override
    protected void initBaseData() {
        try {
            // Integer division drops the fraction: with a stored value of 255 and xten(place)
            // returning 10, the seekbar shows 25 and saving writes 250 back. This needs
            // mDevChildSetParaItem from initView; without it the exception is caught and the
            // controls keep their layout defaults.
            mCurrentValues = mDevChildSetParaItem.getValueInt()/DeviceRunPara.xten(mDevChildSetParaItem.getPlace());
            int max = mDevChildSetParaItem.getMax();
            int min = mDevChildSetParaItem.getMin();
            String unit = mDevChildSetParaItem.getUnit();
            String paraName = mDevChildSetParaItem.getName();
            // The seekbar range is the item's raw min to max, so both limits are already in
            // seekbar units, as are the min and max labels set below.
            deviceSetSeekbar.setMax(max);
            deviceSetSeekbar.setMin(min);
            if (mDevChildSetParaItem.isNegative()){
                // For a negative item the gauge maximum is -min, and setNegative gets the value as
                // text plus the value shifted by |min|: with min -40 and a current value of -10,
                // the maximum is 40, the text -10 and the shifted value 30.
                bar1.setMaxValues(min*-1);
                deviceSetSeekbar.setProgress(mCurrentValues);
                bar1.setNegative(mDevChildSetParaItem.isNegative(), mCurrentValues + "", mCurrentValues + (min < 0 ? min * -1 : min));
            }else {
                bar1.setMaxValues(max);
                deviceSetSeekbar.setProgress(mCurrentValues);
                bar1.setCurrentValues(mCurrentValues);
            }
            bar1.setUnit(unit);
            bar1.setTitle(paraName);
            textDataMax.setText(max+"");
            textDataMin.setText(min+"");
            textDataUnitMin.setText(unit);
            textDataUnitMax.setText(unit);
            // Dragging only updates mCurrentValues and the gauge; nothing is sent until buttonSave
            // is pressed. The shift by |min| matches the one used when the screen opened.
            deviceSetSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    mCurrentValues = value;
                    if (mDevChildSetParaItem.isNegative()){
                        bar1.setNegative(mDevChildSetParaItem.isNegative(),mCurrentValues+"",mCurrentValues+(mDevChildSetParaItem.getMin()<0?mDevChildSetParaItem.getMin()*-1:mDevChildSetParaItem.getMin()));
                    }else {
                        bar1.setCurrentValues(mCurrentValues);

                    }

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
    @OnClick({R.id.drawableLeft, R.id.button_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                Intent intent = new Intent();
                // The same local REFRESH_PARASET broadcast that a successful save sends, so
                // leaving by the back icon also reaches any receiver of that action.
                intent.setAction("REFRESH_PARASET");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                finish();
                break;
            case R.id.button_save:
                // Login type 4 in preferences blocks saving with a toast saying guest mode cannot
                // set values; the default 0 lets saving go on.
                if (PreferencesUtils.getInt(getMContext(),Constants.LOGIN_TYPE_LAST,0)==4){
                    showToast("游客模式无法设置");
                    return;
                }
                //判断用户是否是网关的属主，如果不是则需要判断属主是否向用户开放编辑权限
                if (!mBoxDevice.isAdministrator(uersId)){

                    // A non-administrator may save only when isPermisSet allows it; otherwise a
                    // toast reports that setting is disabled and nothing is changed.
                    if (mBoxDevice.isPermisSet(uersId)){
                        if (mDevChildSetParaItem.isNegative()){
                            // Negative items are always stored as zero or below: with xten(place)
                            // returning 1, a current value of 5 and one of -5 both store "-5".
                            if (mCurrentValues<=0){
                                mDevChildSetParaItem.setValue(String.valueOf(mCurrentValues* DeviceRunPara.xten(mDevChildSetParaItem.getPlace())));
                            }else {
                                mDevChildSetParaItem.setValue(String.valueOf(mCurrentValues*-1* DeviceRunPara.xten(mDevChildSetParaItem.getPlace())));
                            }
                        }else {
                            mDevChildSetParaItem.setValue(String.valueOf(mCurrentValues* DeviceRunPara.xten(mDevChildSetParaItem.getPlace())));
                        }
                        // The item is copied into the function block before the threshold checks,
                        // so a dialog's confirm sends the already updated block.
                        mDeviceFunction.setValues(mDevChildSetParaItem);

                        // Items flagged 3 go through the threshold check for paraType 5 or 6;
                        // under this flag any other paraType sends nothing and shows nothing.
                        if (mDevChildSetParaItem.isWarning()==3){
                            Log.d("低温保护值","mDevChildSetParaItem.getParaType()="+mDevChildSetParaItem.getParaType());
                            switch (mDevChildSetParaItem.getParaType()){
                                case 5:        // 超温保护值
                                    // Sends at once when value85 of the new value is at or above
                                    // the current over-temperature warning, which is a string
                                    // parsed with Integer.valueOf; otherwise the user must confirm
                                    // first.
                                    if (DeviceFunction.value85(mCurrentValues)>=Integer.valueOf(mDeviceFunction.getOverTemWarn())){
                                        showLoading("设置中");
                                        presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);
                                    }else {
                                        // onConfirm dismisses and clears materialDialog, then
                                        // shows the loading view and sends; onCancel only closes
                                        // the dialog, leaving the item and function block already
                                        // updated in memory.
                                        materialDialog = DialogUtils.showMyDialog(this,"提示", "当前设置的超温保护值（"+String.valueOf(mCurrentValues)+mDevChildSetParaItem.getUnit()+"）的85%≤当前的超温预警值（"+
                                                mDeviceFunction.getOverTemWarn()+mDevChildSetParaItem.getUnit()+"），如果继续设置将自动修改超温预警值为：保护值的85%即"+String.valueOf(
                                                DeviceFunction.value85(mCurrentValues))+mDevChildSetParaItem.getUnit(),"继续设置","重新设置", new DialogUtils.OnDialogClickListener() {
                                            @Override
                                            public void onConfirm() {
                                                materialDialog.dismiss();
                                                materialDialog=null;
                                                showLoading("设置中");
                                                presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);

                                            }

                                            @Override
                                            public void onCancel() {
                                                materialDialog.dismiss();
                                                materialDialog=null;
                                            }
                                        });


                                    }
                                    break;
                                case 6:        // 低温保护值
                                    Log.d("低温保护值",DeviceFunction.value85(mCurrentValues)+"-------"+Integer.valueOf(mDeviceFunction.getUnderTemWarnInt())+"===="+mDeviceFunction.getUnderTemWarnInt());
                                    // The reverse of the over-temperature check: it sends at once
                                    // when value85 is at or below the current under-temperature
                                    // warning and asks for confirmation otherwise.
                                    if (DeviceFunction.value85(mCurrentValues)<=Integer.valueOf(mDeviceFunction.getUnderTemWarnInt())){
                                        showLoading("设置中");
                                        presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);
                                    }else {
                                        // The value quoted is "0" whenever value85 is above -1,
                                        // matching what setBack writes: value85 0 or 3 shows as 0,
                                        // value85 -4 as -4.
                                        materialDialog = DialogUtils.showMyDialog(this,"提示", "当前设置的低温保护值（"+String.valueOf(mCurrentValues)+mDevChildSetParaItem.getUnit()+"）的85%≥当前的低温预警值（"+
                                                mDeviceFunction.getUnderTemWarnInt()+mDevChildSetParaItem.getUnit()+"），如果继续设置将自动修改低温预警值为："+(-1<DeviceFunction.value85(mCurrentValues)?"0":String.valueOf(
                                                DeviceFunction.value85(mCurrentValues)))+mDevChildSetParaItem.getUnit(),"继续设置","重新设置", new DialogUtils.OnDialogClickListener() {
                                            @Override
                                            public void onConfirm() {
                                                materialDialog.dismiss();
                                                materialDialog=null;
                                                showLoading("设置中");
                                                presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);

                                            }

                                            @Override
                                            public void onCancel() {
                                                materialDialog.dismiss();
                                                materialDialog=null;
                                            }
                                        });
                                    }
                                    break;
                            }
                        }else {
                            Log.d("低温保护值","mDevChildSetParaItem.isWarning()=");
                            // Items not flagged 3 skip the threshold checks and go straight to the
                            // presenter.
                            showLoading("设置中");
                            presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);
                        }

                    }else {
                        showToast("设置权限已禁，无法设置！");
                    }
                }else {//如果用户是网关的属主
                    // For the administrator, the sign rule for negative items still applies. The
                    // value is multiplied back by xten(place) before it is stored.
                    if (mDevChildSetParaItem.isNegative()){
                        if (mCurrentValues<=0){
                            mDevChildSetParaItem.setValue(String.valueOf(mCurrentValues* DeviceRunPara.xten(mDevChildSetParaItem.getPlace())));
                        }else {
                            mDevChildSetParaItem.setValue(String.valueOf(mCurrentValues*-1* DeviceRunPara.xten(mDevChildSetParaItem.getPlace())));
                        }
                    }else {
                        mDevChildSetParaItem.setValue(String.valueOf(mCurrentValues* DeviceRunPara.xten(mDevChildSetParaItem.getPlace())));
                    }
                    // Administrators follow the same scaling, copy and threshold path as permitted
                    // users, only without the permission check.
                    mDeviceFunction.setValues(mDevChildSetParaItem);
                    if (mDevChildSetParaItem.isWarning()==3){
                        switch (mDevChildSetParaItem.getParaType()){
                            case 5:        // 超温保护值
                                if (DeviceFunction.value85(mCurrentValues)>=Integer.valueOf(mDeviceFunction.getOverTemWarn())){
                                    showLoading("设置中");
                                    presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);
                                }else {
                                    materialDialog = DialogUtils.showMyDialog(this,"提示", "当前设置的超温保护值（"+String.valueOf(mCurrentValues)+mDevChildSetParaItem.getUnit()+"）的85%≤当前的超温预警值（"+
                                            mDeviceFunction.getOverTemWarn()+mDevChildSetParaItem.getUnit()+"），如果继续设置将自动修改超温预警值为：保护值的85%即"+String.valueOf(
                                            DeviceFunction.value85(mCurrentValues))+mDevChildSetParaItem.getUnit(),"继续设置","重新设置", new DialogUtils.OnDialogClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            materialDialog.dismiss();
                                            materialDialog=null;
                                            showLoading("设置中");
                                            presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);

                                        }

                                        @Override
                                        public void onCancel() {
                                            materialDialog.dismiss();
                                            materialDialog=null;
                                        }
                                    });


                                }
                                break;
                            case 6:        // 低温保护值
                                Log.d("低温保护值",DeviceFunction.value85(mCurrentValues)+"-------"+Integer.valueOf(mDeviceFunction.getUnderTemWarnInt())+"===="+mDeviceFunction.getUnderTemWarnInt());
                                if (DeviceFunction.value85(mCurrentValues)<=Integer.valueOf(mDeviceFunction.getUnderTemWarnInt())){
                                    showLoading("设置中");
                                    presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);
                                }else {
                                    materialDialog = DialogUtils.showMyDialog(this,"提示", "当前设置的低温保护值（"+String.valueOf(mCurrentValues)+mDevChildSetParaItem.getUnit()+"）的85%≥当前的低温预警值（"+
                                            mDeviceFunction.getUnderTemWarnInt()+mDevChildSetParaItem.getUnit()+"），如果继续设置将自动修改低温预警值为："+(-1<DeviceFunction.value85(mCurrentValues)?"0":String.valueOf(
                                            DeviceFunction.value85(mCurrentValues)))+mDevChildSetParaItem.getUnit(),"继续设置","重新设置", new DialogUtils.OnDialogClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            materialDialog.dismiss();
                                            materialDialog=null;
                                            showLoading("设置中");
                                            presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);

                                        }

                                        @Override
                                        public void onCancel() {
                                            materialDialog.dismiss();
                                            materialDialog=null;
                                        }
                                    });
                                }
                                break;
                        }
                    }else {
                        showLoading("设置中");
                        presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);
                    }
                }
                break;
        }
    }
    /**
     * Builds the offline dialog once; while it exists it is only re-shown when hidden, so repeated
     * offline reports never stack dialogs.
     */
    public  void onlineDilog() {
        Log.d("设备主机在线状态","onlineDilog=");
        try {
            if (onlineDailog == null) {
                onlineDailog = DialogUtils.showMyDialog(this, "提示", "设备已离线！", "知道了", "", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming closes the screen, after deviceOnline is set true and the
                        // field cleared.
                        deviceOnline=true;
                        onlineDailog=null;
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only clears the field, so the next offline report builds a
                        // new dialog.
                        onlineDailog=null;
                    }
                });
            } else {
                if (!onlineDailog.isShowing()){
                    onlineDailog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Contract callback that rebuilds the save from acMsg: it replaces mDeviceFunction, writes the
     * scaled value again, adjusts the linked warning value where needed, and sends the block with
     * the one-argument childParaSet.
     */
    @Override
    public void setBack(DeviceChile acParaSetChile, DeviceFunction acMsg,DevChildSetParaItem DevChildSetParaItems,boolean isOnline) {
        this.mDeviceFunction=acMsg;
        if (mDevChildSetParaItem.isNegative()){
            if (mCurrentValues<=0){
                mDevChildSetParaItem.setValue(String.valueOf(mCurrentValues* DeviceRunPara.xten(mDevChildSetParaItem.getPlace())));
            }else {
                mDevChildSetParaItem.setValue(String.valueOf(mCurrentValues*-1* DeviceRunPara.xten(mDevChildSetParaItem.getPlace())));
            }
        }else {
            mDevChildSetParaItem.setValue(String.valueOf(mCurrentValues* DeviceRunPara.xten(mDevChildSetParaItem.getPlace())));
        }
        mDeviceFunction.setValues(mDevChildSetParaItem);
        if (mDevChildSetParaItem.isWarning()==3){
            switch (mDevChildSetParaItem.getParaType()){
                case 5:        // 超温保护值
                    // When value85 is below the over-temperature warning, the warning is lowered
                    // to value85 before sending; otherwise the block goes as is. With value85 85
                    // and a warning of 90, the warning becomes "85".
                    if (DeviceFunction.value85(mCurrentValues)>=Integer.valueOf(mDeviceFunction.getOverTemWarn())){
                        presenter.childParaSet(mDeviceFunction);
                    }else {
                        mDeviceFunction.setOverTemWarn(String.valueOf(DeviceFunction.value85(mCurrentValues)));
                        presenter.childParaSet(mDeviceFunction);
                    }
                    break;
                case 6:        // 低温保护值
                    // For the low-temperature case, the under-temperature warning is set to
                    // value85 (or 0 when value85 is above -1) when value85 is at or above it. The
                    // equal case rewrites the same value.
                    if (DeviceFunction.value85(mCurrentValues)>=Integer.valueOf(mDeviceFunction.getUnderTemWarnInt())){
                        // With value85 -8 and a warning of -10, the warning becomes "-8"; with
                        // value85 2 it becomes "0"; with value85 -12 the else branch sends the
                        // block unchanged.
                        mDeviceFunction.setUnderTemWarnInt(-1<DeviceFunction.value85(mCurrentValues)?"0":String.valueOf(DeviceFunction.value85(mCurrentValues)));
                        presenter.childParaSet(mDeviceFunction);
                    }else {
                        presenter.childParaSet(mDeviceFunction);
                    }
                    break;
            }
        }else {
            // Items not flagged 3 send the block with only the parameter value changed.
            presenter.childParaSet(mDeviceFunction);
        }

    }

    /**
     * Final result callback: hides the loading view, updates the offline dialog, records isOnline,
     * then closes with a refresh broadcast on "0" or shows the result text in a failure toast.
     */
    @Override
    public void setBack(String result,boolean isOnline) {
        try {
            dismissLoading();
            if (isOnline){
                //离线转在线设备主机在线状态
                if (deviceOnline!=isOnline){
                    presenter.mHandler.removeCallbacksAndMessages(null);
                    if (onlineDailog!=null&&onlineDailog.isShowing()){
                        onlineDailog.dismiss();
                    }
                }
            }else {
                // While offline, the handler is cleared and the dialog shown on a change of state,
                // or again after the dialog was cancelled or never built.
                if (deviceOnline!=isOnline||onlineDailog==null){
                    presenter.mHandler.removeCallbacksAndMessages(null);
                    onlineDilog();
                }
            }
            deviceOnline=isOnline;
            // A null result throws here and is caught, so the screen stays open with no toast.
            if (result.equals("0")){
                Intent intent = new Intent();
                intent.setAction("REFRESH_PARASET");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                finish();
            }else {
                showToast("设置失败："+result);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}

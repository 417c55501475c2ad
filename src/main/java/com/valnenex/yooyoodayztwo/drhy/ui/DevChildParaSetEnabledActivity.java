/*
 * Screen that switches several enable flags of one line of a box device. initView reads the box,
 * line, function and parameter-item objects from the intent and updates the permission warning.
 * onResume builds the title and, for paraType 10, two switch rows for fault lock and voltage.
 * initBaseData fills a list whose items are chosen by paraType. Each change clones mDeviceFunction
 * into newDeviceFunction, edits the copy, shows a loading dialog and calls the presenter.
 * setBack(DeviceChile, …) rechecks permission and sends the copy. setBack(String, …) either copies
 * the new values into mDeviceFunction and broadcasts REFRESH_PARASET, or rebuilds the UI from the
 * unchanged mDeviceFunction.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.utils.PreferencesUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.ChildParaSetContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.ChildParaSetPresenter;
import com.valnenex.yooyoodayztwo.drhy.adapters.DevChildCanMakerAdapter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.beans.DevChildCanMakeItem;
import com.valnenex.yooyoodayztwo.drhy.beans.DevChildSetParaItem;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

//用于设备主机参数设置的页面（同时控制多个使能）
public class DevChildParaSetEnabledActivity extends BaseActivity<ChildParaSetPresenter>implements ChildParaSetContract.view{






    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.title)
    MarqueeText title;
    /**
     * Set in initView from the "BoxDevice" extra. If the extra is absent this stays null:
     * showPermisWarn then does nothing, and later dereferences throw into the catch blocks.
     */
    private BoxDevice mBoxDevice;
    private DeviceChile mDeviceChile;
    private DeviceFunction mDeviceFunction;
    /**
     * Its paraType selects the layout variant and the list content. Per the code's own comments,
     * 10 is fault lock, 11 is load, 42 is dual control, and any other value is the warning group.
     */
    private DevChildSetParaItem mDevChildSetParaItem;
    @InjectView(R.id.device_para_name)
    TextView deviceParaName;
    @InjectView(R.id.device_para)
    TextView devicePara;
    @InjectView(R.id.anquansuo_switch)
    SwitchCompat anquansuoSwitch;
    @InjectView(R.id.device_para_setting_ll)
    LinearLayout deviceParaSettingLl;
    @InjectView(R.id.tv_add_view)
    TextView tvAddView;

    @InjectView(R.id.device_para_name_1)
    TextView deviceParaName1;
    @InjectView(R.id.device_para_1)
    TextView devicePara1;
    @InjectView(R.id.tv_ture_or_false)
    TextView tv_ture_or_false;
    @InjectView(R.id.tv_ture_or_false_1)
    TextView tv_ture_or_false_1;
    @InjectView(R.id.anquansuo_switch_1)
    SwitchCompat anquansuoSwitch1;
    @InjectView(R.id.device_para_setting_ll_1)
    LinearLayout deviceParaSettingLl1;

    private int mCurrentValues;
    /**
     * Rebuilt from mDeviceFunction after every result, so its isSelected always reflects the last
     * confirmed fault-lock value and not a pending one.
     */
    private DevChildCanMakeItem mDevChildCanMakeItem;
    private DevChildCanMakeItem mDevChildCanMakeItem1;
    /**
     * Last online state reported by setBack(String, …). It starts false, so the first online
     * result counts as a change. Confirming the offline dialog sets it to true.
     */
    public boolean deviceOnline;
    /**
     * True only while code resets a switch. The switch listeners return immediately while it is
     * set, so a rollback does not send another command.
     */
    private boolean mRollingBack;
    @InjectView(R.id.ll_permis_warn_tip)
    LinearLayout ll_permis_warn_tip;
    /**
     * Stays -1 until initView reads it from preferences. All admin and set-permission checks use
     * it.
     */
    private long uersId=-1;

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_child_para_can_activity;
    }

    @Override
    protected void initView() {
        // Any failure here, such as a wrong extra type, is printed and skips the remaining steps,
        // leaving uersId at -1 and the warning row untouched.
        try {
            mBoxDevice= (BoxDevice) getIntent().getSerializableExtra("BoxDevice");
            mDeviceChile= (DeviceChile) getIntent().getSerializableExtra("DeviceChile");
            mDeviceFunction= (DeviceFunction) getIntent().getSerializableExtra("DeviceFunction");
            mDevChildSetParaItem= (DevChildSetParaItem) getIntent().getSerializableExtra("DevChildSetParaItem");
           //判断用户的设置权限
            uersId= PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(),"userid");
            // This call comes after uersId is read because the permission checks depend on it.
            showPermisWarn();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The warning row is shown only when the user is neither administrator nor holds set
     * permission, and is hidden otherwise. Only VISIBLE and GONE are toggled, so a row in another
     * state is left as is. Nothing happens when mBoxDevice is null.
     */
    public void showPermisWarn(){
        if(mBoxDevice!=null){
            if(!mBoxDevice.isAdministrator(uersId)){//不是管理员
                if(mBoxDevice.isPermisSet(uersId)){ //设置权限
                    if(ll_permis_warn_tip.getVisibility()==View.VISIBLE)
                        ll_permis_warn_tip.setVisibility(View.GONE);
                }else{
                    if(ll_permis_warn_tip.getVisibility()==View.GONE)
                        ll_permis_warn_tip.setVisibility(View.VISIBLE);
                }
            }else{//是管理员
                if(ll_permis_warn_tip.getVisibility()==View.VISIBLE)
                    ll_permis_warn_tip.setVisibility(View.GONE);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so texts and listeners are rebuilt each
        // time. For example, item name A, box B and line label C give the title "A(B-C)". A
        // missing extra throws into the catch, leaving the views unfilled.
        try {
            //标题栏
            title.setText(mDevChildSetParaItem.getName()+"("+mBoxDevice.getName()+"-"+mDeviceChile.getLineNameAdorn()+")");
            StatusBarUtil.setStatusBarMode(this, true, R.color.white);

            if(mDevChildSetParaItem.getParaType()==10){//故障锁定
                deviceParaSettingLl.setVisibility(View.VISIBLE);
                tvAddView.setVisibility(View.VISIBLE);
                // The item is built from the current mDeviceFunction. Its name, tip text and
                // checked state fill the first row.
                mDevChildCanMakeItem=DeviceFunction.getFaultLock(mDeviceFunction);
                devicePara.setVisibility(View.GONE);
                tv_ture_or_false.setVisibility(View.VISIBLE);
                tv_ture_or_false.setText(mDevChildCanMakeItem.getSelectedTip());
                deviceParaName.setText(mDevChildCanMakeItem.getName());
                anquansuoSwitch.setVisibility(View.VISIBLE);
                // On the first resume no listener is attached yet, so this initial setChecked
                // sends nothing.
                anquansuoSwitch.setChecked(mDevChildCanMakeItem.isSelected());
                anquansuoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Any callback caused by a programmatic reset is ignored so it cannot
                        // start a send.
                        if(mRollingBack) return;

                        //这里需要判断之前的值和新的值是否有不同，因为初始化是设置一个值，也会触发该事件，但是这个新旧值没有不同，获取弹窗，避免重复操作
                        if(PreferencesUtils.getInt(DevChildParaSetEnabledActivity.this,Constants.LOGIN_TYPE_LAST, 0)!=4){
                            // The requested state b is stored only when it differs from the
                            // confirmed one. If b equals isSelected, oldSelected keeps its earlier
                            // value, and that value decides what is sent below.
                            if(mDevChildCanMakeItem.isSelected()!=b){
                                mDevChildCanMakeItem.setOldSelected(b);//设置旧
                            }
                            // Working on a clone keeps mDeviceFunction as the last confirmed state
                            // until a success result. setBack(DeviceChile, …) sends
                            // newDeviceFunction, so the copy must be built before the presenter
                            // call.
                            newDeviceFunction=mDeviceFunction.clone();
                            // A requested true is written as "65535" and false as "0".
                            newDeviceFunction.setFaultsLock(mDevChildCanMakeItem.isOldSelected()?"65535":"0");//故障锁定
                            // The loading dialog is dismissed by setBack(String, …) or, in the
                            // no-permission branch below, right away.
                            showLoading("设置中···");

                            if(!mBoxDevice.isAdministrator(uersId)){
                                if(mBoxDevice.isPermisSet(uersId)){ //设置权限
                                    //故障锁定
                                    presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);
                                }else{
                                    // Without set permission nothing is sent. The switch and tip
                                    // are put back to the confirmed value.
                                    dismissLoading();
                                    showToast("设置权限已禁，无法设置！");
                                    // Snapping the switch back does not run this listener again.
                                    mRollingBack=true;
                                    anquansuoSwitch.setChecked(mDevChildCanMakeItem.isSelected());
                                    mRollingBack=false;
                                    // The tip text is reset as well, so it matches the restored
                                    // switch.
                                    tv_ture_or_false.setText(mDevChildCanMakeItem.getSelectedTip());
                                }
                            }else{
                                //管理员
                                presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);
                            }
                        }else{
                            // A last login type of 4 is handled as visitor mode: a toast is shown,
                            // the switch snaps back and no command is sent.
                            showToast("游客模式无法设置");
                            mRollingBack=true;
                            anquansuoSwitch.setChecked(mDevChildCanMakeItem.isSelected());
                            mRollingBack=false;
                            tv_ture_or_false.setText(mDevChildCanMakeItem.getSelectedTip());
                        }

                    }
                });
                //电压等级
                deviceParaSettingLl1.setVisibility(View.VISIBLE);
                // The voltage row follows the same pattern as the fault-lock row, with its own
                // item and switch.
                mDevChildCanMakeItem1=DeviceFunction.getV(mDeviceFunction);
                devicePara1.setVisibility(View.GONE);
                deviceParaName1.setText(mDevChildCanMakeItem1.getName());
                anquansuoSwitch1.setVisibility(View.VISIBLE);
                tv_ture_or_false_1.setVisibility(View.VISIBLE);
                tv_ture_or_false_1.setText(mDevChildCanMakeItem1.getSelectedTip());
                anquansuoSwitch1.setChecked(mDevChildCanMakeItem1.isSelected());
                anquansuoSwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Programmatic resets are ignored here as well.
                        if(mRollingBack) return;

                        //这里需要判断之前的值和新的值是否有不同，因为初始化是设置一个值，也会触发该事件，但是这个新旧值没有不同，获取弹窗，避免重复操作
                        if(PreferencesUtils.getInt(DevChildParaSetEnabledActivity.this,Constants.LOGIN_TYPE_LAST, 0)!=4){
                            if(mDevChildCanMakeItem1.isSelected()!=b){
                                mDevChildCanMakeItem1.setOldSelected(b);//设置旧
                            }
                            newDeviceFunction=mDeviceFunction.clone();
                            // A requested true is written as "1" and false as "0".
                            newDeviceFunction.setVoltage(mDevChildCanMakeItem1.isOldSelected()?"1":"0");

                            showLoading("设置中···");

                            if(!mBoxDevice.isAdministrator(uersId)){

                                if(mBoxDevice.isPermisSet(uersId)){ //设置权限
                                    // Same two-step send as the fault-lock switch. The copy built
                                    // above is what setBack(DeviceChile, …) sends.
                                    presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);
                                }else{
                                    dismissLoading();
                                    showToast("设置权限已禁，无法设置！");
                                    mRollingBack=true;
                                    anquansuoSwitch1.setChecked(mDevChildCanMakeItem1.isSelected());
                                    mRollingBack=false;
                                    tv_ture_or_false_1.setText(mDevChildCanMakeItem1.getSelectedTip());
                                }
                            }else{
                                //管理员
                                presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);
                            }
                        }else{
                            // Visitor mode again: no send, and the voltage switch and tip are
                            // restored.
                            showToast("游客模式无法设置");
                            mRollingBack=true;
                            anquansuoSwitch1.setChecked(mDevChildCanMakeItem1.isSelected());
                            mRollingBack=false;
                            tv_ture_or_false_1.setText(mDevChildCanMakeItem1.getSelectedTip());
                        }

                    }
                });

            }else if(mDevChildSetParaItem.getParaType()==11){//负荷
                // For load, only the header text is shown above the list. The second row's
                // visibility is left as the layout sets it.
                deviceParaSettingLl.setVisibility(View.GONE);
                tvAddView.setVisibility(View.VISIBLE);
                tvAddView.setText("负荷禁用（关闭/开启）");
            }
            else if(mDevChildSetParaItem.getParaType()==42){//双控
                // Dual control uses only the list, so both switch rows and the header are hidden.
                deviceParaSettingLl1.setVisibility(View.GONE);
                deviceParaSettingLl.setVisibility(View.GONE);
                tvAddView.setVisibility(View.GONE);
            }
            else{
                // The warning group also uses only the list.
                deviceParaSettingLl1.setVisibility(View.GONE);
                deviceParaSettingLl.setVisibility(View.GONE);
                tvAddView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    public boolean openLock() {
        return true;
    }

    /**
     * Stays null until initBaseData builds it. The failure path in setBack checks it before
     * touching any views.
     */
    private DevChildCanMakerAdapter mCanMakerAdapter;
    /**
     * 初始化数据
     */
    @Override
    protected void initBaseData() {
        try {

            // The paraType-to-list mapping here matches the one setBack uses to refresh, so a
            // refresh shows the same kind of items.
            device_para_set_list.setLayoutManager(new LinearLayoutManager(this));
            List<DevChildCanMakeItem> devChildCanMakeItemList;
            if(mDevChildSetParaItem.getParaType()==10){//故障锁定
                devChildCanMakeItemList= DeviceFunction.getCanMakesFault(mDeviceFunction);
            }else if(mDevChildSetParaItem.getParaType()==11){//负荷
                devChildCanMakeItemList= DeviceFunction.getLoad(mDeviceFunction);
            }else if(mDevChildSetParaItem.getParaType()==42){//双控
                devChildCanMakeItemList= DeviceFunction.getCanMakesFaultSK(mDeviceFunction);
            }
            else{//告警类
                devChildCanMakeItemList= DeviceFunction.getCanMakesWarn(mDeviceFunction);
            }
            mCanMakerAdapter=new DevChildCanMakerAdapter(this,devChildCanMakeItemList);
            // Each item tap edits one field of a fresh copy. Types 1 and 3 edit faultFun, 0 edits
            // warnFun, 4 edits isFunction, and any other type sets faultsLock. Each new value is
            // built from the current confirmed value, the item's requested state (isOldSelected)
            // and its index.
            mCanMakerAdapter.setClickListener(new DevChildCanMakerAdapter.ClickListener() {
                @Override
                public void Click(DevChildCanMakeItem mCanMakeItem) {
                        // A new clone on every tap means an earlier tap that was never confirmed
                        // is not carried into this one.
                        newDeviceFunction=mDeviceFunction.clone();
                        //判断使能类型
                        if(mCanMakeItem.getType()==1){//故障锁定

                            newDeviceFunction.setFaultFun(DeviceFunction.getFaultOrWarn(mDeviceFunction.getFaultFun(),mCanMakeItem.isOldSelected(),mCanMakeItem.getIndex()));

                         }else if(mCanMakeItem.getType()==0){

                            newDeviceFunction.setWarnFun(DeviceFunction.getFaultOrWarn(mDeviceFunction.getWarnFun(),mCanMakeItem.isOldSelected(),mCanMakeItem.getIndex()));

                        }else if(mCanMakeItem.getType()==3){

                            // Type 3 changes the same field as type 1 but is sent by a different
                            // route below.
                            newDeviceFunction.setFaultFun(DeviceFunction.getFaultOrWarn(mDeviceFunction.getFaultFun(),mCanMakeItem.isOldSelected(),mCanMakeItem.getIndex()));

                        }else if(mCanMakeItem.getType()==4){

                            newDeviceFunction.setIsFunction(DeviceFunction.getFaultOrWarnSk(mDeviceFunction.getIsFunction(),mCanMakeItem.isOldSelected(),mCanMakeItem.getIndex()));

                        }
                        else{
                            newDeviceFunction.setFaultsLock(mCanMakeItem.isOldSelected()?"65535":"0");//故障锁定
                        }
                        showLoading("设置中···");
                        // Type 3 hands the copy straight to setIdentIs. Every other type goes
                        // through childParaSet, and setBack(DeviceChile, …) then sends
                        // newDeviceFunction.
                        if(mCanMakeItem.getType()==3){
                            Log.d("负荷使能测试","1");
                            presenter.setIdentIs(newDeviceFunction);
                        }else{
                            Log.d("负荷使能测试","1"+mDeviceFunction.getIsFunction());
                            presenter.childParaSet(mDeviceChile,mDeviceFunction,mDevChildSetParaItem);

                       }

                }
            });

            // The adapter is attached only after its click listener is set, so the first tap
            // already has a handler.
            device_para_set_list.setAdapter(mCanMakerAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }





    /**
     * 创建Presenter
     * @return
     */
    @Override
    protected ChildParaSetPresenter createPresenter() {
        return new ChildParaSetPresenter();
    }


    @InjectView(R.id.device_para_set_list)
    RecyclerView device_para_set_list;

    /**
     * Back sends the same local REFRESH_PARASET broadcast as a successful set before finishing.
     * Only receivers registered with LocalBroadcastManager in this app get it.
     */
    @OnClick({R.id.drawableLeft })
    public void onViewClicked(View view) {
        if(view.getId()==R.id.drawableLeft){
            Intent intent= new Intent();
            intent.setAction("REFRESH_PARASET");
            LocalBroadcastManager.getInstance(DevChildParaSetEnabledActivity.this).sendBroadcast(intent);
            finish();
        }
    }
    /**
     * Working copy for one pending change. It is replaced on each change, copied into
     * mDeviceFunction on success, and reset to a fresh clone on failure.
     */
    private DeviceFunction newDeviceFunction;
    /**
     * Built once on the first offline result and reused after that, so repeated offline results do
     * not create new dialogs.
     */
    public MaterialDialog onlineDailog;

    /**
     * The first call builds the dialog through DialogUtils and keeps it. Later calls only show it
     * again when it is not already showing.
     */
    public void onlineDilog(){
        Log.d("设备主机在线状态","onlineDilog=");

        try {
            if(onlineDailog==null){

                onlineDailog = DialogUtils.showMyDialog(DevChildParaSetEnabledActivity.this, "提示", "设备已离线！", "知道了", "", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming marks the device online and finishes the screen.
                        deviceOnline=true;
                        materialDialog=null;
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        materialDialog=null;
                    }
                });
            }else{
                if(!onlineDailog.isShowing())
                    onlineDailog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }
    /**
     * 参数设置返回
     *
     * @param
     */
    @Override
    public void setBack(DeviceChile mDeviceChile, DeviceFunction acMsg,DevChildSetParaItem mDevChildSetParaItem, boolean isOnline) {
        // Stage one of a send. Permission is checked again here. With permission,
        // newDeviceFunction is sent. Without it, the flow jumps to the result handler with "-1",
        // which shows the permission toast and rolls the views back. The other parameters are not
        // read.
        if(!mBoxDevice.isAdministrator(uersId)){
            if(mBoxDevice.isPermisSet(uersId)){ //设置权限
                //正常的设置
                 presenter.childParaSet(newDeviceFunction);
            }else{
                //无法设置
                setBack("-1", isOnline);//权限已禁
            }
        }else{
            //正常的设置
            presenter.childParaSet(newDeviceFunction);
        }

    }
    @Override
    public void setBack(String e, boolean isOnline) {
        dismissLoading();
        try {
            if(isOnline){//在线
               // The handler is cleared and the offline dialog toggled only when the online state
               // flips or on the first offline result, so repeated results with the same state don't stack dialogs.
               if(deviceOnline!=isOnline){
                   // Passing null removes every pending callback and message on the presenter's
                   // handler.
                   presenter.mHandler.removeCallbacksAndMessages(null);
                   if(onlineDailog!=null)
                       if(onlineDailog.isShowing())
                           onlineDailog.dismiss();
               }

            }else{
                // This runs when the state flips to offline, or when the dialog was never built.
                // Example: deviceOnline starts false, so a first offline result has no state
                // change but a null dialog, and the dialog is still created.
                if(deviceOnline!=isOnline||onlineDailog==null){
                    presenter.mHandler.removeCallbacksAndMessages(null);
                    onlineDilog();
                }

            }
            // The state is stored after the comparisons above, which need the previous value.
            deviceOnline=isOnline;//更新在线状态

            // A null e throws here and is caught, so neither a toast nor a refresh happens.
            if(!e.equals("0")){
                if(e.equals("-1")){
                    showToast("设置权限已禁，无法设置！");
                }else{
                    showToast("设置失败");
                }

                // Rollback rebuilds both switch items from the unchanged mDeviceFunction. The
                // switches are reset under mRollingBack so no listener resends, then the copy and
                // the list are restored.
                if(mCanMakerAdapter!=null){//恢复原状
                    mDevChildCanMakeItem=DeviceFunction.getFaultLock(mDeviceFunction);
                    mDevChildCanMakeItem1=DeviceFunction.getV(mDeviceFunction);
                    mRollingBack=true;
                    anquansuoSwitch.setChecked(mDevChildCanMakeItem.isSelected());
                    anquansuoSwitch1.setChecked(mDevChildCanMakeItem1.isSelected());
                    mRollingBack=false;
                    tv_ture_or_false.setText(mDevChildCanMakeItem.getSelectedTip());
                    tv_ture_or_false_1.setText(mDevChildCanMakeItem1.getSelectedTip());
                    newDeviceFunction=mDeviceFunction.clone();
                    //刷新适配器
                    if(mDevChildSetParaItem.getParaType()==10){//故障锁定
                        mCanMakerAdapter.refreshData(DeviceFunction.getCanMakesFault(mDeviceFunction));
                    }else if(mDevChildSetParaItem.getParaType()==11){//保护（过欠负荷）
                        mCanMakerAdapter.refreshData(DeviceFunction.getLoad(mDeviceFunction));
                    }else if(mDevChildSetParaItem.getParaType()==42){//双控
                        mCanMakerAdapter.refreshData(DeviceFunction.getCanMakesFaultSK(mDeviceFunction));
                    }
                    else{//告警类
                        mCanMakerAdapter.refreshData(DeviceFunction.getCanMakesWarn(mDeviceFunction));
                    }
                }
            }else{
                //更新数据接口
                mDeviceFunction.setWarnFun(newDeviceFunction.getWarnFun());
                // Together with the warn value just above, six fields move from the working copy
                // into mDeviceFunction. Fields not listed keep their confirmed values.
                mDeviceFunction.setFaultFun(newDeviceFunction.getFaultFun());
                mDeviceFunction.setLoadFun(newDeviceFunction.getLoadFun());
                mDeviceFunction.setVoltage(newDeviceFunction.isVoltage());
                mDeviceFunction.setIsFunction(newDeviceFunction.getIsFunction());
                Log.d("newDeviceFunction","----------"+newDeviceFunction.getFaultsLock());
                mDeviceFunction.setFaultsLock(newDeviceFunction.getFaultsLock());

                //刷新适配器
                mDevChildCanMakeItem=DeviceFunction.getFaultLock(mDeviceFunction);
                mDevChildCanMakeItem1=DeviceFunction.getV(mDeviceFunction);
                // Only the tip texts are updated here, because on success the switches already
                // show the value the user chose.
                tv_ture_or_false.setText(mDevChildCanMakeItem.getSelectedTip());
                tv_ture_or_false_1.setText(mDevChildCanMakeItem1.getSelectedTip());
                // The list is rebuilt from the updated mDeviceFunction so the items show the
                // confirmed states.
                if(mDevChildSetParaItem.getParaType()==10){//故障锁定
                    mCanMakerAdapter.refreshData(DeviceFunction.getCanMakesFault(mDeviceFunction));
                }else if(mDevChildSetParaItem.getParaType()==11){//负荷
                    mCanMakerAdapter.refreshData(DeviceFunction.getLoad(mDeviceFunction));
                }else if(mDevChildSetParaItem.getParaType()==42){//双控
                    mCanMakerAdapter.refreshData(DeviceFunction.getCanMakesFaultSK(mDeviceFunction));
                }
                else{//告警类
                    mCanMakerAdapter.refreshData(DeviceFunction.getCanMakesWarn(mDeviceFunction));
                }
                showToast("设置成功");

                // Other screens listening for REFRESH_PARASET get the signal to reload after a
                // confirmed change.
                Intent intent= new Intent();
                intent.setAction("REFRESH_PARASET");
                LocalBroadcastManager.getInstance(DevChildParaSetEnabledActivity.this).sendBroadcast(intent);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}

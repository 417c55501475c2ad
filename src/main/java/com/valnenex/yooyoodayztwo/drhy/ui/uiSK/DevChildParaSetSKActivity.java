/*
 * Shows one sub-device parameter, lets the user pick a new value from a fixed list, and sends that
 * value to the device through the presenter. initView pulls the box, sub-device, function and
 * parameter item out of the intent. initBaseData then picks one of two layouts by the item's
 * warning flag and fills the matching spinner from initItems, whose parallel lists pair each label
 * with a raw value. The spinner listeners keep mCurrentValues current, and the save click writes
 * it into the item and function and calls presenter.childParaSet. setBack reports the result,
 * broadcasting REFRESH_PARASET and closing on code "0".
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of the contract: the presenter calls back through the two setBack
 * methods, and this activity starts requests with presenter.childParaSet.
 */
public class DevChildParaSetSKActivity extends BaseActivity<ChildParaSetPresenter> implements ChildParaSetContract.view {


    @InjectView(R.id.button_save)
    Button buttonSave;
    @InjectView(R.id.edit_set_cycle_time)
    MaterialSpinner editSetCycleTime;
    @InjectView(R.id.title)
    MarqueeText title;
    @InjectView(R.id.ll_permis_warn_tip)
    LinearLayout ll_permis_warn_tip;
    @InjectView(R.id.tv_para_name)
    TextView tvParaName;
    @InjectView(R.id.tv_para_1)
    TextView tvPara1;
    @InjectView(R.id.tv_para_u)
    TextView tvParaU;
    @InjectView(R.id.iv_para_type0)
    ImageView ivParaType0;
    @InjectView(R.id.ll_para_type0)
    LinearLayout llParaType0;
    @InjectView(R.id.tv_para_name1)
    TextView tvParaName1;
    @InjectView(R.id.tv_para_type0_x)
    TextView tv_para_type0_x;
    @InjectView(R.id.ll_para_type1)
    LinearLayout llParaType1;
    @InjectView(R.id.edit_set_cycle_time1)
    MaterialSpinner editSetCycleTime1;

    /**
     * Stays -1 until initView reads the saved user id. isAdministrator and isPermisSet receive
     * this value.
     */
    private long uersId =-1;

    private BoxDevice mBoxDevice;
    private DeviceChile mDeviceChile;
    private DeviceFunction mDeviceFunction;
    /**
     * Raw value that save sends. It starts as the item's current integer value and is replaced by
     * the entry of mCurrentValuess that the user picks in the spinner.
     */
    private int mCurrentValues = 0;//需要设置参数值

    /**
     * paraStrings holds the labels shown in the spinner, and mCurrentValuess holds the raw values
     * at the same positions, so position i in one pairs with position i in the other. Each table
     * in initItems builds both lists with equal sizes. Both remain null when initItems meets a
     * parameter type it has no table for.
     */
    public List<String> paraStrings=null;
    public List<Long> mCurrentValuess=null;
    /**
     * Multiplier from DeviceRunPara.xten for the item's place. initItems scales every table entry
     * by it before storing the entry in mCurrentValuess.
     */
    public int multiple=1;

    private DevChildSetParaItem mDevChildSetParaItem;
    @Override
    protected void initView() {

        // A missing extra leaves its field null. An extra of another type throws
        // ClassCastException, and the catch then skips the remaining reads and showPermisWarn.
        try {
            mBoxDevice = (BoxDevice) getIntent().getSerializableExtra("BoxDevice");
            mDeviceChile = (DeviceChile) getIntent().getSerializableExtra("DeviceChile");
            mDeviceFunction = (DeviceFunction) getIntent().getSerializableExtra("DeviceFunction");
            mDevChildSetParaItem = (DevChildSetParaItem) getIntent().getSerializableExtra("DevChildSetParaItem");
                // Read only once here, so a later change of the stored user id does not reach this
                // screen.
                uersId = PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(),"userid");
                showPermisWarn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides the warning strip for an administrator, or for a non-administrator with set
     * permission, and shows it otherwise. With no box it changes nothing. Each branch only toggles
     * between VISIBLE and GONE, so a strip that is INVISIBLE is left as it is.
     */
    public void showPermisWarn(){
            if(mBoxDevice!=null){
                if (!mBoxDevice.isAdministrator(uersId)) {
                    if(mBoxDevice.isPermisSet(uersId)){
                        if(ll_permis_warn_tip.getVisibility()==View.VISIBLE){
                            ll_permis_warn_tip.setVisibility(View.GONE);
                        }
                    }else{
                        if(ll_permis_warn_tip.getVisibility()==View.GONE){
                            ll_permis_warn_tip.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    if(ll_permis_warn_tip.getVisibility()==View.VISIBLE){
                        ll_permis_warn_tip.setVisibility(View.GONE);
                    }
                }
            }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.drhy_child_para_sk_acitivty;
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            StatusBarUtil.setStatusBarMode(this, true, R.color.white);
            // A null box, sub-device or title throws here and is caught, leaving the title unset.
            // For example, box name "Box1" and line name "L2" give "Box1-L2".
            title.setText(mBoxDevice.getName() + "-" + mDeviceChile.getLineNameAdorn());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean openLock() {
        return true;
    }

    /**
     * Depends on initView having stored mDevChildSetParaItem, mDeviceChile and mDeviceFunction. A
     * null among them throws inside the try; the catch logs it, and the screen keeps whatever the
     * steps before the failure had set.
     */
    @Override
    protected void initBaseData() {
        try {
            String name = mDevChildSetParaItem.getName();
            String u = mDevChildSetParaItem.getUnit();
            String v = mDevChildSetParaItem.getValueStr();
            // Seeds the value that save sends if the user never touches the spinner.
            mCurrentValues = mDevChildSetParaItem.getValueInt();

            tvParaName.setText(name);
            tvParaName1.setText(name);

            if (mDevChildSetParaItem.getParaType()==36){
                if(v.equals("60")){
                    tvParaU.setText(mDevChildSetParaItem.getUnit());
                }else {
                    tvParaU.setText(u);
                }
            }else {
                tvParaU.setText(u);
            }

            // isWarning()==0 selects the plain layout, with editSetCycleTime1 and the table label
            // shown as is. Any other value selects the layout with editSetCycleTime, where the
            // number shown is computed from the overload setting in amperes.
            if(mDevChildSetParaItem.isWarning()==0){
                tvParaName.setVisibility(View.INVISIBLE);
                tvParaName1.setVisibility(View.VISIBLE);
                ivParaType0.setVisibility(View.GONE);
                llParaType0.setVisibility(View.GONE);
                llParaType1.setVisibility(View.VISIBLE);

                initItems(editSetCycleTime1);
                // Looks up the item's raw value among the scaled table values. For example, with
                // multiple 10 and raw value 2000 in the type-35 table for 400 or 630, index is 2
                // and the label "200"+unit is used. When the value is absent, the raw number
                // itself is shown instead.
                final int index = mCurrentValuess != null ? mCurrentValuess.indexOf(Long.valueOf(mDevChildSetParaItem.getValueInt())) : -1;
                if(paraStrings!=null&& paraStrings.size()>0&&index>=0&& index<paraStrings.size()){
                    v = paraStrings.get(index);
                }else {
                    v = String.valueOf(mCurrentValues);
                }
                // Stripping the unit from the label leaves only the number, since tvParaU shows
                // the unit beside it.
                tvPara1.setText(v.replace(mDevChildSetParaItem.getUnit(),""));

                // Picking an entry copies that position's raw value into mCurrentValues, which is
                // what save sends. The size check keeps position inside paraStrings.
                editSetCycleTime1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                    @Override
                    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                        if(paraStrings!=null&&paraStrings.size()>position) {
                            String par = paraStrings.get(position);
                            mCurrentValues = mCurrentValuess.get(position).intValue();//需要设置参数值
                            tvPara1.setText(par.replace(mDevChildSetParaItem.getUnit(), ""));


                            if (mDevChildSetParaItem.getParaType()==36){
                                if(mCurrentValues==60){
                                    tvParaU.setText(mDevChildSetParaItem.getUnit());
                                }else {
                                    tvParaU.setText(mDevChildSetParaItem.getUnit());
                                }

                            }
                        }
                    }
                });
                if(paraStrings!=null&&mCurrentValuess!=null) {
                    // The initial selection is queued on the presenter's handler rather than done
                    // inline. It looks up the current raw value and falls back to the first entry
                    // when that value is not in the table. setBack clears this handler's queue, so
                    // a selection still pending at that time is dropped.
                    presenter.mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            int index = mCurrentValuess.indexOf(Long.valueOf(mCurrentValues));
                            Log.d("塑壳参数设置", "index=" + index);
                            if(index<0||index>=mCurrentValuess.size()){
                                index=0;
                            }
                            editSetCycleTime1.setSelectedIndex(index);
                            Log.d("塑壳参数设置", "index=" + index);
                        }
                    });
                }

            }else {
                // The warning layout always shows amperes, whatever unit the item carries.
                tvParaU.setText(" 安(A)");


                tvParaName.setVisibility(View.VISIBLE);
                tvParaName1.setVisibility(View.INVISIBLE);
                ivParaType0.setVisibility(View.VISIBLE);
                llParaType0.setVisibility(View.VISIBLE);
                llParaType1.setVisibility(View.GONE);

                // The Ir1 base is the overload value divided by 10 with integer division. For
                // example, an overload of 2505 gives 250 and the text "× Ir1  [  250  安（A）] ".
                tv_para_type0_x.setText("× Ir1  [  "+(int) (Long.valueOf(mDeviceFunction.getOverLoad()) / 10L)+"  安（A）] ");
                initItems(editSetCycleTime);
                int index = mCurrentValuess != null ? mCurrentValuess.indexOf(Long.valueOf(mDevChildSetParaItem.getValueInt())) : -1;

                if(paraStrings!=null&&paraStrings.size()>0&&index>=0&&index<paraStrings.size()){
                    // The shown number is raw value × (overload/10) ÷ the place multiplier, in
                    // long arithmetic with truncation. For example, raw 40, overload 2500 and
                    // multiplier 10 give 40×250/10 = 1000.
                    v=String.valueOf(mCurrentValues*(long) (int) (Long.valueOf(mDeviceFunction.getOverLoad()) / 10L)/DeviceRunPara.xten(mDevChildSetParaItem.getPlace()));
                }else {
                    v=String.valueOf(mCurrentValues*(long) (int) (Long.valueOf(mDeviceFunction.getOverLoad()) / 10L)/DeviceRunPara.xten(mDevChildSetParaItem.getPlace()));
                }

                tvPara1.setText(v.replace(mDevChildSetParaItem.getUnit(),""));


                // Unlike the plain layout, this listener discards the label text and recomputes
                // the shown number from the chosen raw value with the same formula.
                editSetCycleTime.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                    @Override
                    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                        if(paraStrings!=null&&paraStrings.size()>position) {
                            String par = paraStrings.get(position);
                            mCurrentValues = mCurrentValuess.get(position).intValue();//需要设置参数值
                            par=String.valueOf(mCurrentValues*(long) (int) (Long.valueOf(mDeviceFunction.getOverLoad()) / 10L)/ DeviceRunPara.xten(mDevChildSetParaItem.getPlace()));
                            tvPara1.setText(par.replace(mDevChildSetParaItem.getUnit(), ""));
                        }
                    }
                });
                // Here the initial selection is set right away instead of being posted. A current
                // value that is not in the table falls back to index 0.
                if(paraStrings!=null&&mCurrentValuess!=null) {
                    int index2 = mCurrentValuess.indexOf(Long.valueOf(mCurrentValues));
                    if(index2<0||index2>=mCurrentValuess.size()){
                        index2=0;
                    }
                    editSetCycleTime.setSelectedIndex(index2);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("塑壳参数设置", "e=" + e.toString());
        }
    }
    /**
     * Fills paraStrings and mCurrentValuess from a fixed table chosen by the item's parameter
     * type, and for types 35 and 29 also by the sub-device's rated current string. It then loads
     * the labels into the given spinner. Each raw value is the label's number times multiple. An
     * unlisted type builds nothing, and the spinner is filled only if paraStrings was already set.
     */
    public  void initItems(MaterialSpinner editSetCycleTime) {


        if (mDevChildSetParaItem.getParaType() == 35) {

            // Rated current is compared as a string, so "400" matches but "400.0" falls to the
            // other table. A null rating throws into the catch in initBaseData.
            if (mDeviceChile.getRatedCurrent().equals("400")||mDeviceChile.getRatedCurrent().equals("630")) {

                multiple = DeviceRunPara.xten( mDevChildSetParaItem.getPlace());
                paraStrings = new ArrayList<>();
                paraStrings.add("50" + mDevChildSetParaItem.getUnit());
                paraStrings.add("100" + mDevChildSetParaItem.getUnit());
                paraStrings.add("200" + mDevChildSetParaItem.getUnit());
                paraStrings.add("300" + mDevChildSetParaItem.getUnit());
                paraStrings.add("400" + mDevChildSetParaItem.getUnit());
                paraStrings.add("500" + mDevChildSetParaItem.getUnit());
                paraStrings.add("600" + mDevChildSetParaItem.getUnit());
                paraStrings.add("800" + mDevChildSetParaItem.getUnit());
                paraStrings.add("1000" + mDevChildSetParaItem.getUnit());

                mCurrentValuess = new ArrayList<>();
                mCurrentValuess.add(Long.valueOf(50*multiple));
                mCurrentValuess.add(Long.valueOf(100*multiple));
                mCurrentValuess.add(Long.valueOf(200*multiple));
                mCurrentValuess.add(Long.valueOf(300*multiple));
                mCurrentValuess.add(Long.valueOf(400*multiple));
                mCurrentValuess.add(Long.valueOf(500*multiple));
                mCurrentValuess.add(Long.valueOf(600*multiple));
                mCurrentValuess.add(Long.valueOf(800*multiple));
                mCurrentValuess.add(Long.valueOf(1000*multiple));

            } else {
                multiple = DeviceRunPara.xten( mDevChildSetParaItem.getPlace());
                paraStrings = new ArrayList<>();
                paraStrings.add("30" + mDevChildSetParaItem.getUnit());
                paraStrings.add("50" + mDevChildSetParaItem.getUnit());
                paraStrings.add("75" + mDevChildSetParaItem.getUnit());
                paraStrings.add("100" + mDevChildSetParaItem.getUnit());
                paraStrings.add("200" + mDevChildSetParaItem.getUnit());
                paraStrings.add("300" + mDevChildSetParaItem.getUnit());
                paraStrings.add("500" + mDevChildSetParaItem.getUnit());
                paraStrings.add("600" + mDevChildSetParaItem.getUnit());
                paraStrings.add("800" + mDevChildSetParaItem.getUnit());


                mCurrentValuess = new ArrayList<>();
                mCurrentValuess.add(Long.valueOf(30*multiple));
                mCurrentValuess.add(Long.valueOf(50*multiple));
                mCurrentValuess.add(Long.valueOf(75*multiple));
                mCurrentValuess.add(Long.valueOf(100*multiple));
                mCurrentValuess.add(Long.valueOf(200*multiple));
                mCurrentValuess.add(Long.valueOf(300*multiple));
                mCurrentValuess.add(Long.valueOf(500*multiple));
                mCurrentValuess.add(Long.valueOf(600*multiple));
                mCurrentValuess.add(Long.valueOf(800*multiple));


            }
        }else  if (mDevChildSetParaItem.getParaType() == 29) {

            if (mDeviceChile.getRatedCurrent().equals("400")) {
                multiple = DeviceRunPara.xten( mDevChildSetParaItem.getPlace());
                paraStrings = new ArrayList<>();
                paraStrings.add("160" + mDevChildSetParaItem.getUnit());
                paraStrings.add("180" + mDevChildSetParaItem.getUnit());
                paraStrings.add("200" + mDevChildSetParaItem.getUnit());
                paraStrings.add("225" + mDevChildSetParaItem.getUnit());
                paraStrings.add("250" + mDevChildSetParaItem.getUnit());
                paraStrings.add("315" + mDevChildSetParaItem.getUnit());
                paraStrings.add("350" + mDevChildSetParaItem.getUnit());
                paraStrings.add("400" + mDevChildSetParaItem.getUnit());

                mCurrentValuess = new ArrayList<>();
                mCurrentValuess.add(Long.valueOf(160*multiple));
                mCurrentValuess.add(Long.valueOf(180*multiple));
                mCurrentValuess.add(Long.valueOf(200*multiple));
                mCurrentValuess.add(Long.valueOf(225*multiple));
                mCurrentValuess.add(Long.valueOf(250*multiple));
                mCurrentValuess.add(Long.valueOf(315*multiple));
                mCurrentValuess.add(Long.valueOf(350*multiple));
                mCurrentValuess.add(Long.valueOf(400*multiple));
            } else if (mDeviceChile.getRatedCurrent().equals("630")) {
                multiple = DeviceRunPara.xten( mDevChildSetParaItem.getPlace());
                paraStrings = new ArrayList<>();
                paraStrings.add("252" + mDevChildSetParaItem.getUnit());
                paraStrings.add("315" + mDevChildSetParaItem.getUnit());
                paraStrings.add("350" + mDevChildSetParaItem.getUnit());
                paraStrings.add("400" + mDevChildSetParaItem.getUnit());
                paraStrings.add("450" + mDevChildSetParaItem.getUnit());
                paraStrings.add("500" + mDevChildSetParaItem.getUnit());
                paraStrings.add("560" + mDevChildSetParaItem.getUnit());
                paraStrings.add("630" + mDevChildSetParaItem.getUnit());

                mCurrentValuess = new ArrayList<>();
                mCurrentValuess.add(Long.valueOf(252*multiple));
                mCurrentValuess.add(Long.valueOf(315*multiple));
                mCurrentValuess.add(Long.valueOf(350*multiple));
                mCurrentValuess.add(Long.valueOf(400*multiple));
                mCurrentValuess.add(Long.valueOf(450*multiple));
                mCurrentValuess.add(Long.valueOf(500*multiple));
                mCurrentValuess.add(Long.valueOf(560*multiple));
                mCurrentValuess.add(Long.valueOf(630*multiple));

            } else {
                multiple = DeviceRunPara.xten( mDevChildSetParaItem.getPlace());
                paraStrings = new ArrayList<>();
                paraStrings.add("100" + mDevChildSetParaItem.getUnit());
                paraStrings.add("125" + mDevChildSetParaItem.getUnit());
                paraStrings.add("140" + mDevChildSetParaItem.getUnit());
                paraStrings.add("160" + mDevChildSetParaItem.getUnit());
                paraStrings.add("180" + mDevChildSetParaItem.getUnit());
                paraStrings.add("200" + mDevChildSetParaItem.getUnit());
                paraStrings.add("225" + mDevChildSetParaItem.getUnit());
                paraStrings.add("250" + mDevChildSetParaItem.getUnit());


                mCurrentValuess = new ArrayList<>();
                mCurrentValuess.add(Long.valueOf(100*multiple));
                mCurrentValuess.add(Long.valueOf(125*multiple));
                mCurrentValuess.add(Long.valueOf(140*multiple));
                mCurrentValuess.add(Long.valueOf(160*multiple));
                mCurrentValuess.add(Long.valueOf(180*multiple));
                mCurrentValuess.add(Long.valueOf(200*multiple));
                mCurrentValuess.add(Long.valueOf(225*multiple));
                mCurrentValuess.add(Long.valueOf(250*multiple));

            }
        }else  if (mDevChildSetParaItem.getParaType() == 30) {
            multiple = DeviceRunPara.xten( mDevChildSetParaItem.getPlace());
            paraStrings = new ArrayList<>();
            paraStrings.add("3" + mDevChildSetParaItem.getUnit());
            paraStrings.add("4" + mDevChildSetParaItem.getUnit());
            paraStrings.add("6" + mDevChildSetParaItem.getUnit());
            paraStrings.add("8" + mDevChildSetParaItem.getUnit());
            paraStrings.add("10" + mDevChildSetParaItem.getUnit());
            paraStrings.add("12" + mDevChildSetParaItem.getUnit());
            paraStrings.add("16" + mDevChildSetParaItem.getUnit());
            paraStrings.add("18" + mDevChildSetParaItem.getUnit());


            mCurrentValuess = new ArrayList<>();
            mCurrentValuess.add(Long.valueOf(3*multiple));
            mCurrentValuess.add(Long.valueOf(4*multiple));
            mCurrentValuess.add(Long.valueOf(6*multiple));
            mCurrentValuess.add(Long.valueOf(8*multiple));
            mCurrentValuess.add(Long.valueOf(10*multiple));
            mCurrentValuess.add(Long.valueOf(12*multiple));
            mCurrentValuess.add(Long.valueOf(16*multiple));
            mCurrentValuess.add(Long.valueOf(18*multiple));
        }else  if (mDevChildSetParaItem.getParaType() == 31) {

            // Types 31 and 33 show bare numbers without the unit, while their raw values are still
            // scaled by multiple.
            paraStrings = new ArrayList<>();
            paraStrings.add("2");
            paraStrings.add("3");
            paraStrings.add("4");
            paraStrings.add("5");
            paraStrings.add("6");
            paraStrings.add("8");
            paraStrings.add("9");
            paraStrings.add("10");
            multiple = DeviceRunPara.xten( mDevChildSetParaItem.getPlace());

            mCurrentValuess = new ArrayList<>();
            mCurrentValuess.add(Long.valueOf(2*multiple));
            mCurrentValuess.add(Long.valueOf(3*multiple));
            mCurrentValuess.add(Long.valueOf(4*multiple));
            mCurrentValuess.add(Long.valueOf(5*multiple));
            mCurrentValuess.add(Long.valueOf(6*multiple));
            mCurrentValuess.add(Long.valueOf(8*multiple));
            mCurrentValuess.add(Long.valueOf(9*multiple));
            mCurrentValuess.add(Long.valueOf(10*multiple));
        }else  if (mDevChildSetParaItem.getParaType() == 32) {
            multiple = DeviceRunPara.xten( mDevChildSetParaItem.getPlace());
            paraStrings = new ArrayList<>();
            paraStrings.add("0.1" + mDevChildSetParaItem.getUnit());
            paraStrings.add("0.2" + mDevChildSetParaItem.getUnit());
            paraStrings.add("0.3" + mDevChildSetParaItem.getUnit());
            paraStrings.add("0.4" + mDevChildSetParaItem.getUnit());
            paraStrings.add("0.6" + mDevChildSetParaItem.getUnit());
            paraStrings.add("0.8" + mDevChildSetParaItem.getUnit());
            paraStrings.add("1.0" + mDevChildSetParaItem.getUnit());


            mCurrentValuess = new ArrayList<>();
            // The long cast truncates the double product. With multiple 10, 0.1×10 gives 1, and
            // 0.3×10, which is slightly above 3.0 in floating point, gives 3.
            mCurrentValuess.add(Long.valueOf((long)(0.1*multiple)));
            mCurrentValuess.add(Long.valueOf((long)(0.2*multiple)));
            mCurrentValuess.add(Long.valueOf((long)(0.3*multiple)));
            mCurrentValuess.add(Long.valueOf((long)(0.4*multiple)));
            mCurrentValuess.add(Long.valueOf((long)(0.6*multiple)));
            mCurrentValuess.add(Long.valueOf((long)(0.8*multiple)));
            mCurrentValuess.add(Long.valueOf((long)(1.0*multiple)));
        }else  if (mDevChildSetParaItem.getParaType() == 33) {

            paraStrings = new ArrayList<>();
            paraStrings.add("2");
            paraStrings.add("4");
            paraStrings.add("6");
            paraStrings.add("7");
            paraStrings.add("8");
            paraStrings.add("10");
            paraStrings.add("11");
            paraStrings.add("12");
            multiple = DeviceRunPara.xten( mDevChildSetParaItem.getPlace());

            mCurrentValuess = new ArrayList<>();
            mCurrentValuess.add(Long.valueOf(2*multiple));
            mCurrentValuess.add(Long.valueOf(4*multiple));
            mCurrentValuess.add(Long.valueOf(6*multiple));
            mCurrentValuess.add(Long.valueOf(7*multiple));
            mCurrentValuess.add(Long.valueOf(8*multiple));
            mCurrentValuess.add(Long.valueOf(10*multiple));
            mCurrentValuess.add(Long.valueOf(11*multiple));
            mCurrentValuess.add(Long.valueOf(12*multiple));
        }else  if (mDevChildSetParaItem.getParaType()==36) {
            // Type 36 labels are paired by position with raw values 60, 120, 200 and 330 times
            // multiple. For example, choosing "0.06"+unit stores 120×multiple.
            paraStrings = new ArrayList<>();
            paraStrings.add("0" + mDevChildSetParaItem.getUnit());
            paraStrings.add("0.06" + mDevChildSetParaItem.getUnit());
            paraStrings.add("0.1" + mDevChildSetParaItem.getUnit());
            paraStrings.add("0.2" + mDevChildSetParaItem.getUnit());
            multiple = DeviceRunPara.xten( mDevChildSetParaItem.getPlace());

            mCurrentValuess = new ArrayList<>();
            mCurrentValuess.add(Long.valueOf(60*multiple));
            mCurrentValuess.add(Long.valueOf(120*multiple));
            mCurrentValuess.add(Long.valueOf(200*multiple));
            mCurrentValuess.add(Long.valueOf(330*multiple));
        }

        // Set only when a table exists, so the spinner keeps its previous items otherwise.
        if(paraStrings!=null) {
            editSetCycleTime.setItems(paraStrings);
        }

    }



    @Override
    public void onStop() {
        super.onStop();
        try {
            // The null check covers a view that was never bound. Any failure while hiding the
            // keyboard is only logged.
            if(buttonSave!=null) {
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
     * onlineDailog and deviceOnline carry the offline-dialog state between setBack calls.
     * deviceOnline starts false, so the first online report counts as a change.
     */
    public MaterialDialog onlineDailog;
    public boolean deviceOnline;
    @OnClick({R.id.button_save, R.id.drawableLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_save:
                // This check runs before any permission test, so this login type can never send a
                // setting.
                if(PreferencesUtils.getInt(getMContext(), Constants.LOGIN_TYPE_LAST,0)==4){//游客模式
                    showToast("游客模式无法设置");
                    return;
                }
                hideSoftKeyBoard(buttonSave.getWindowToken());//隐藏软件盘

                // A non-administrator may send only when isPermisSet is true, while an
                // administrator always sends. In both sending paths mCurrentValues is written as a
                // decimal string into the item and the item into mDeviceFunction, and the
                // presenter's reply arrives through setBack.
                if(!mBoxDevice.isAdministrator(uersId)){//当前用户非管理员
                    if(mBoxDevice.isPermisSet(uersId)){
                        mDevChildSetParaItem.setValue(String.valueOf(mCurrentValues));
                        mDeviceFunction.setValues(mDevChildSetParaItem);

                        showLoading("设置中");
                        presenter.childParaSet(mDeviceFunction);
                    }else{
                        showToast("设置权限已禁，无法设置！");
                    }
                }else{
                    showLoading("设置中");

                    mDevChildSetParaItem.setValue(String.valueOf(mCurrentValues));
                    mDeviceFunction.setValues(mDevChildSetParaItem);
                    presenter.childParaSet(mDeviceFunction);

                }
                break;
            case R.id.drawableLeft:

                hideSoftKeyBoard(buttonSave.getWindowToken());

                Intent intent = new Intent();
                // The same REFRESH_PARASET broadcast follows a successful save, so receivers
                // refresh whether the user saved or left.
                intent.setAction("REFRESH_PARASET");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);//通知刷新
                finish();
                break;
        }
    }

    /**
     * Builds the offline dialog once and keeps it in onlineDailog. Later calls only re-show it
     * when it is hidden. Confirming marks the device online and closes the screen, while
     * cancelling keeps the screen open.
     */
    public void onlineDilog() {
        Log.d("设备主机在线状态", "onlineDilog=");
        try {
            if(onlineDailog==null) {
                onlineDailog = DialogUtils.showMyDialog(this, "提示", "设备已离线！", "知道了", "", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        deviceOnline = true;
                        // Only materialDialog is cleared here. onlineDailog keeps its instance, so
                        // the next call re-shows that dialog instead of building a new one.
                        materialDialog = null;
                        finish();
                    }
                    @Override
                    public void onCancel() {
                        materialDialog = null;
                    }
                });

            }else if (!onlineDailog.isShowing()){
                onlineDailog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the returned item to the returned function, keeps that function as the current one
     * and sends it again through childParaSet.
     */
    @Override
    public void setBack(DeviceChile mDeviceChile, DeviceFunction mDeviceFunction, DevChildSetParaItem mParaItem, boolean isOnline) {
        this.mDeviceFunction = mDeviceFunction;
        this.mDeviceFunction.setValues(mParaItem);
        presenter.childParaSet(this.mDeviceFunction);
    }

    /**
     * Ends a set request by hiding the loading view, updating the online state and offline dialog,
     * and then reporting the result code.
     */
    @Override
    public void setBack(String e, boolean isOnline) {
        try {
            dismissLoading();
            if (isOnline) {//在线
                // Pending handler tasks are dropped and an open offline dialog is closed only on a
                // change from offline to online. Staying online does neither.
                if (deviceOnline != isOnline) {
                    presenter.mHandler.removeCallbacksAndMessages(null);

                    if (onlineDailog != null) {
                        if (onlineDailog.isShowing()) {
                            onlineDailog.dismiss();
                        }
                    }
                }
            } else {//离线
                // Going offline, or being offline before any dialog exists, drops pending handler
                // tasks and shows the dialog. Repeated offline reports with a dialog already built
                // do nothing here.
                if (deviceOnline != isOnline || onlineDailog == null) {
                    presenter.mHandler.removeCallbacksAndMessages(null);
                    onlineDilog();
                }
            }
            deviceOnline = isOnline;//记录上步状态

            dismissLoading();
            // Code "0" means success: listeners are told to refresh and the screen closes. Any
            // other code is shown in a toast and the screen stays open. A null code throws and is
            // only logged.
            if(!e.equals("0")){
                showToast("设置失败："+e);
            }else {
                Intent intent = new Intent();
                intent.setAction("REFRESH_PARASET");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);//通知刷新
                finish();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}

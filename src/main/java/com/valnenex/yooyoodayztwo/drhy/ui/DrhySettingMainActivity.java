/*
 * Hosts the per-device screen with four tabs, each tab backed by one fragment in R.id.main_layout.
 * initView reads the device objects from the launching Intent, packs them into one Bundle shared
 * as arguments by every fragment, picks up fragments the FragmentManager restored by tag, and
 * shows the first tab. Tab clicks reach onViewClicked, which updates currIndex, swaps fragments
 * through setFragment and restyles the labels through initTab. onResume titles the screen from the
 * device and subscribes to the device's "T_MonitorSwitch" topic through the presenter, and
 * onDestroy unsubscribes it. Devices whose subdomain id is 6973 show the _sk labels for tabs 2 and
 * 3 and get different fragment classes behind them.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.SettingMainContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.SettingMainPersenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.ui.uiSK.DrhyDevSKEleFragment;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

public class DrhySettingMainActivity extends BaseActivity<SettingMainPersenter> implements SettingMainContract.view {


    /**
     * These view fields are filled by the generated injector at bind time, so they are
     * package-private and null before injection and after reset.
     */
    @InjectView(R.id.title)
    MarqueeText toolbar;
    @InjectView(R.id.tv_toolbar)
    TextView tvToolbar;
    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;

    @InjectView(R.id.tv_text_1)
    TextView tvText1;

    @InjectView(R.id.tv_line_1)
    TextView tvLine1;

    @InjectView(R.id.tv_text_2)
    TextView tvText2;
    @InjectView(R.id.tv_text_2_sk)
    TextView tvText2sk;
    @InjectView(R.id.tv_line_2)
    TextView tvLine2;

    @InjectView(R.id.tv_text_3)
    TextView tvText3;
    @InjectView(R.id.tv_text_3_sk)
    TextView tvText3sk;
    @InjectView(R.id.tv_line_3)
    TextView tvLine3;

    @InjectView(R.id.tv_text_4)
    TextView tvText4;
    @InjectView(R.id.tv_line_4)
    TextView tvLine4;

    @InjectView(R.id.ll_time_sk)
    LinearLayout ll_timesk;


    /**
     * One instance per tab, created lazily by setFragment or recovered by tag in initView; a null
     * field means that tab has not been added yet.
     */
    private Fragment startFragment;
    private Fragment eleFragment;
    private Fragment tiemFragment;
    private Fragment setFragment;
    /**
     * It starts at 0, so the first tab shows in initView, and onViewClicked compares against it to
     * ignore taps on the tab that is already shown.
     */
    private int currIndex = 0;//当前选中的标签下标，0-3

    /**
     * Written only by setFragment as a record of the index last shown.
     */
    private int currentFragment = 0;


    private BoxDevice mBoxDevice;
    private DeviceChile mDeviceChile;
    private DeviceRunPara mDeviceRunPara;
    /**
     * Built once in initView and handed to every fragment as its arguments, so all four tabs see
     * the same device objects.
     */
    Bundle bundle;

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_setting_main;
    }

    @Override
    protected void initBaseData() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (startFragment != null) {
            startFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (eleFragment != null) {
            eleFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (tiemFragment != null) {
            tiemFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (setFragment != null) {
            setFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String name1;
        // The fallback label is the last four characters of the physical id; an id of four
        // characters or fewer is used whole.
        if (mBoxDevice.getPhysicalDeviceId().length() <= 4) {
            name1 = mBoxDevice.getPhysicalDeviceId();
        } else {
            // For an id such as "ABCDEF12" (length 8) this takes substring(4, 8), which is "EF12".
            name1 = mBoxDevice.getPhysicalDeviceId().toString().substring((mBoxDevice.getPhysicalDeviceId().length() - 4), mBoxDevice.getPhysicalDeviceId().length());
        }

        String name;
        // A null or empty device name falls back to the shortened id.
        if (mBoxDevice.getName() == null || mBoxDevice.getName().equals("")) {
            name = name1;
        } else {
            name = mBoxDevice.getName();
        }

        // The title joins the device label and the child line's label with a hyphen, e.g. "EF12-"
        // followed by getLineNameAdorn().
        toolbar.setText(name + "-" + mDeviceChile.getLineNameAdorn());
        // This runs on every resume, while the matching unsubscribe runs only in onDestroy.
        presenter.receiveSubscribe();
        presenter.subscribe("T_MonitorSwitch", mBoxDevice.getPhysicalDeviceId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard skips unsubscribing when the presenter or the device was never set.
        if (presenter != null && mBoxDevice != null) {
            presenter.unSubscribe("T_MonitorSwitch", mBoxDevice.getPhysicalDeviceId());
        }
    }

    @Override
    protected void initImmersionBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected SettingMainPersenter createPresenter() {
        return new SettingMainPersenter();
    }

    @Override
    protected void initView() {
        mBoxDevice = (BoxDevice) getIntent().getSerializableExtra("BoxDevice");
        mDeviceChile = (DeviceChile) getIntent().getSerializableExtra("DeviceChile");
        mDeviceRunPara = (DeviceRunPara) getIntent().getSerializableExtra("DeviceRunPara");

        bundle = new Bundle();
        bundle.putSerializable("BoxDevice", mBoxDevice);
        bundle.putSerializable("DeviceChile", mDeviceChile);
        bundle.putSerializable("DeviceRunPara", mDeviceRunPara);


        // After the activity is recreated, the FragmentManager already holds the old fragments;
        // finding them by tag lets setFragment show them instead of adding duplicates. These tags
        // must match the ones used in setFragment.
        FragmentManager restoredManager = getSupportFragmentManager();
        startFragment = restoredManager.findFragmentByTag("start_fragemtn");
        eleFragment = restoredManager.findFragmentByTag("ele_fragemtn");
        tiemFragment = restoredManager.findFragmentByTag("tiem_fragemtn");
        setFragment = restoredManager.findFragmentByTag("set_fragemtn");

        // initTab is not called here, so the tab labels keep the styling the layout gives them
        // until the first tab switch.
        setFragment(currIndex);

        // Only the labels are swapped; the _sk labels map to the same indexes 1 and 2 in
        // onViewClicked.
        if (mBoxDevice.getSubDomainId() == 6973) {//子域 6973 的设备使用另一组标签
            tvText2.setVisibility(View.GONE);
            tvText2sk.setVisibility(View.VISIBLE);
            tvText3.setVisibility(View.GONE);
            tvText3sk.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.drawableLeft, R.id.tv_text_1, R.id.tv_text_2, R.id.tv_text_2_sk, R.id.tv_text_3, R.id.tv_text_3_sk, R.id.tv_text_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                // The back button closes the activity and leaves the tabs as they are.
                finish();
                break;
            case R.id.tv_text_1:
                if (currIndex != 0) {
                    currIndex = 0;
                    setFragment(currIndex);
                    initTab(currIndex);
                }

                break;
            case R.id.tv_text_2:
            case R.id.tv_text_2_sk:
                if (currIndex != 1) {
                    currIndex = 1;
                    setFragment(currIndex);
                    initTab(currIndex);
                }

                break;
            case R.id.tv_text_3:
            case R.id.tv_text_3_sk:
                if (currIndex != 2) {
                    currIndex = 2;
                    setFragment(currIndex);
                    initTab(currIndex);
                }

                break;
            case R.id.tv_text_4:
                if (currIndex != 3) {
                    currIndex = 3;
                    setFragment(currIndex);
                    initTab(currIndex);
                }

                break;
        }
    }

    //设置标签的选中状态
    private void initTab(int position) {
        if (position == 0) {
            initTabItem(tvText1, tvLine1, true);
            initTabItem(tvText2, tvLine2, false);
            initTabItem(tvText3, tvLine3, false);
            initTabItem(tvText4, tvLine4, false);
        } else if (position == 1) {
            initTabItem(tvText1, tvLine1, false);
            initTabItem(tvText2, tvLine2, true);
            initTabItem(tvText3, tvLine3, false);
            initTabItem(tvText4, tvLine4, false);
        } else if (position == 2) {
            initTabItem(tvText1, tvLine1, false);
            initTabItem(tvText2, tvLine2, false);
            initTabItem(tvText3, tvLine3, true);
            initTabItem(tvText4, tvLine4, false);
        } else if (position == 3) {
            initTabItem(tvText1, tvLine1, false);
            initTabItem(tvText2, tvLine2, false);
            initTabItem(tvText3, tvLine3, false);
            initTabItem(tvText4, tvLine4, true);
        }
        tvText2sk.setTextSize(position == 1 ? 14 : 12);
        tvText3sk.setTextSize(position == 2 ? 14 : 12);
    }

    /**
     * The parameters shadow the field names but can be any label and underline pair; the selected
     * size is 14 and the unselected size is 12.
     */
    private void initTabItem(TextView tvText1, TextView tvLine1, boolean isTure) {
        if (isTure) {
            tvText1.setTextSize(14);
            tvLine1.setVisibility(View.VISIBLE);
        } else {
            tvText1.setTextSize(12);
            tvLine1.setVisibility(View.GONE);
        }
    }

    /**
     * 开启一个Fragment
     * @param i
     */
    public void setFragment(int i) {


        // 获得fragment管理器
        FragmentManager mFragmentManager = getSupportFragmentManager();
        //开启一个事务
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        //隐藏所有fragment
        hideFragments(mTransaction, i);
        // Every existing fragment was hidden above; this switch either adds the requested tab's
        // fragment under its tag, creating it on first use, or shows the one already there. All
        // steps go into one transaction, so the hide and the show take effect together.
        switch (i) {
            case 0:// 首页
                if (startFragment == null) {
                    startFragment = new DrhyDevStartFragment();
                    if (bundle != null) {
                        startFragment.setArguments(bundle);
                    }
                    mTransaction.add(R.id.main_layout, startFragment, "start_fragemtn");
                    // The visibility hint is set to true here because hideFragments set it to
                    // false on every existing fragment.
                    startFragment.setUserVisibleHint(true);
                } else {
                    mTransaction.show(startFragment);
                    startFragment.setUserVisibleHint(true);
                }
                break;
            case 1:// 数据
                if (eleFragment == null) {
                    // The class is chosen only when the fragment is first created; a fragment
                    // restored by tag keeps whatever class it already had.
                    if (mBoxDevice.getSubDomainId() == 6973) {
                        eleFragment = new DrhyDevSKEleFragment();
                    } else {
                        eleFragment = new DrhyDevEleFragment();
                    }

                    if (bundle != null) {
                        eleFragment.setArguments(bundle);
                    }
                    mTransaction.add(R.id.main_layout, eleFragment, "ele_fragemtn");
                    eleFragment.setUserVisibleHint(true);
                } else {
                    mTransaction.show(eleFragment);
                    eleFragment.setUserVisibleHint(true);
                }
                break;

            case 2:// 计时
                if (tiemFragment == null) {
                    // For subdomain 6973, tab index 2 is served by DrhyDevEleFragment rather than
                    // the times fragment.
                    if (mBoxDevice.getSubDomainId() == 6973) {
                        tiemFragment = new DrhyDevEleFragment();
                    } else {
                        tiemFragment = new DrhyDevTimesFragment();
                    }

                    if (bundle != null) {
                        tiemFragment.setArguments(bundle);
                    }
                    mTransaction.add(R.id.main_layout, tiemFragment, "tiem_fragemtn");
                    tiemFragment.setUserVisibleHint(true);
                } else {
                    mTransaction.show(tiemFragment);
                    tiemFragment.setUserVisibleHint(true);
                }
                break;
            case 3:// 设置
                if (setFragment == null) {
                    setFragment = new DrhyDevSetFragment();
                    if (bundle != null) {
                        setFragment.setArguments(bundle);
                    }
                    mTransaction.add(R.id.main_layout, setFragment, "set_fragemtn");
                    setFragment.setUserVisibleHint(true);
                } else {
                    mTransaction.show(setFragment);
                    setFragment.setUserVisibleHint(true);
                }
                break;
        }


        // 事务提交
        mTransaction.commitAllowingStateLoss();
        // The transaction was committed with commitAllowingStateLoss, so a switch after the state
        // is saved does not throw, but that change may be lost if the activity is recreated.
        currentFragment = i;
    }

    /**
     * Each existing fragment has its visibility hint cleared and is hidden in the caller's
     * transaction, and nothing is committed here; null fragments are skipped.
     */
    private void hideFragments(FragmentTransaction transaction, int currentFragment) {
        if (startFragment != null) {
            startFragment.setUserVisibleHint(false);
            transaction.hide(startFragment);
        }
        if (eleFragment != null) {
            eleFragment.setUserVisibleHint(false);
            transaction.hide(eleFragment);
        }
        if (tiemFragment != null) {
            tiemFragment.setUserVisibleHint(false);
            transaction.hide(tiemFragment);
        }
        if (setFragment != null) {
            setFragment.setUserVisibleHint(false);
            transaction.hide(setFragment);
        }
    }

    /**
     * Creates any missing tab fragment with the shared arguments but does not add it to the
     * FragmentManager. It always uses DrhyDevEleFragment and DrhyDevTimesFragment, whatever the
     * subdomain id.
     */
    public void initFragment() {
        if (startFragment == null) {
            startFragment = new DrhyDevStartFragment();
            if (bundle != null) {
                startFragment.setArguments(bundle);
            }
        }
        if (eleFragment == null) {
            eleFragment = new DrhyDevEleFragment();
            if (bundle != null) {
                eleFragment.setArguments(bundle);
            }
        }
        if (tiemFragment == null) {
            tiemFragment = new DrhyDevTimesFragment();
            if (bundle != null) {
                tiemFragment.setArguments(bundle);
            }
        }
        if (setFragment == null) {
            setFragment = new DrhyDevSetFragment();
            if (bundle != null) {
                setFragment.setArguments(bundle);
            }
        }
    }


}

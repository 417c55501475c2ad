/*
 * Shows a tab strip over a ViewPager of three child fragments and keeps one marker button visible
 * for the current page. initView reads the serialized device objects from the arguments, passes
 * the Bundle to each child fragment, builds the pager adapter and then listens for page changes.
 * Row taps in onViewClicked move the pager, and the resulting page selection calls changerBt, so
 * the marker follows both swipes and taps. mIndex holds the last page changerBt was given.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.ElectricityMeterSkContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.ElectricityMeterSkPresenter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseFragment;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.mvp.adapters.FragmentAdapter;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;

public class DrhyDevSKEleFragment extends BaseFragment<ElectricityMeterSkPresenter> implements ElectricityMeterSkContract.view {

    @InjectView(R.id.viewpager_ele)
    ViewPager viewpager_ele;
    @InjectView(R.id.ll_ele_1)
    LinearLayout ll_ele_1;
    @InjectView(R.id.bt_ele_1)
    Button bt_ele_1;
    @InjectView(R.id.ll_ele_2)
    LinearLayout ll_ele_2;
    @InjectView(R.id.bt_ele_2)
    Button bt_ele_2;
    @InjectView(R.id.ll_ele_3)
    LinearLayout ll_ele_3;
    @InjectView(R.id.bt_ele_3)
    Button bt_ele_3;
    @InjectView(R.id.ll_ele_4)
    LinearLayout ll_ele_4;
    @InjectView(R.id.bt_ele_4)
    Button bt_ele_4;

    private Fragment mFragment2, mFragment3, mFragment4, mFragment5;
    private Bundle mBundle;
    private FragmentAdapter mFragmentAdapter = null;
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Marker buttons in page order: entry i is shown when pager page i is selected.
     */
    private List<Button> bt_eles = new ArrayList<>();
    /**
     * Starts at 0, matching the pager's first page, so the first changerBt call in initView
     * changes nothing and the initial marker visibility comes from the layout.
     */
    private int mIndex = 0;

    private BoxDevice mBoxDevice;
    private DeviceChile mDeviceChile;
    private DeviceRunPara mDeviceRunPara;

    @Override
    protected int setLayoutId() {
        return R.layout.drhy_fragment_dev_sk_ele;
    }

    @Override
    protected void initView() {
        // getArguments returns null when the fragment was created without a Bundle. The three
        // device fields then stay null, and the child fragments receive null arguments too.
        mBundle = getArguments();
        if (mBundle != null) {
            // If a key holds a value of another type, the cast throws. The exception is only
            // printed, and fields assigned before the failing one keep their values.
            try {
                mBoxDevice = (BoxDevice) mBundle.getSerializable("BoxDevice");
                mDeviceChile = (DeviceChile) mBundle.getSerializable("DeviceChile");
                mDeviceRunPara = (DeviceRunPara) mBundle.getSerializable("DeviceRunPara");

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        bt_eles.add(bt_ele_1);
        bt_eles.add(bt_ele_2);
        bt_eles.add(bt_ele_3);
        mFragment2 = new DrhyDevEle2Fragment();
        mFragment2.setArguments(mBundle);
        mFragment3 = new DrhyDevEle3Fragment();
        mFragment3.setArguments(mBundle);
        mFragment4 = new DrhyDevEle4Fragment();
        mFragment4.setArguments(mBundle);
        mFragment5 = new DrhyDevEle5Fragment();
        mFragment5.setArguments(mBundle);

        // Only these three fragments go into the adapter, so the pager has pages 0 to 2. This
        // matches the three buttons in bt_eles and the three row cases in onViewClicked that move
        // it.
        mFragments.add(mFragment2);
        mFragments.add(mFragment3);
        mFragments.add(mFragment4);

        mFragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
        viewpager_ele.setAdapter(mFragmentAdapter);

        changerBt(mIndex);

        viewpager_ele.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changerBt(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the button at index and hides the others with INVISIBLE, which keeps their space in
     * the layout. The loop is skipped when index equals mIndex. For example, moving from page 0 to
     * page 2 makes bt_ele_3 visible, hides bt_ele_1 and bt_ele_2, and stores 2 in mIndex.
     */
    public void changerBt(int index) {

        if (mIndex != index) {
            for (int i = 0; i < bt_eles.size(); i++) {
                if (i == index) {
                    bt_eles.get(i).setVisibility(View.VISIBLE);
                } else {
                    bt_eles.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }
        mIndex = index;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initBaseData() {

    }

    @Override
    protected ElectricityMeterSkPresenter createPresenter() {
        return new ElectricityMeterSkPresenter();
    }

    /**
     * Each of the first three rows calls setCurrentItem with its page, which fires onPageSelected
     * and so updates the markers. The null check covers clicks that arrive after reset has cleared
     * viewpager_ele.
     */
    @OnClick({R.id.ll_ele_1, R.id.ll_ele_2, R.id.ll_ele_3, R.id.ll_ele_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ele_1:
                if (viewpager_ele != null) {
                    viewpager_ele.setCurrentItem(0);
                }
                break;
            case R.id.ll_ele_2:
                if (viewpager_ele != null) {
                    viewpager_ele.setCurrentItem(1);
                }
                break;
            case R.id.ll_ele_3:
                if (viewpager_ele != null) {
                    viewpager_ele.setCurrentItem(2);
                }
                break;
            case R.id.ll_ele_4:

                break;
        }
    }

}

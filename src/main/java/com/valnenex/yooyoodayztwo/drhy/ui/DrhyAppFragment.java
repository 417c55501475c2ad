/*
 * One guide page that shows a single image picked by index and type. A type of 0 picks from the
 * five-entry mip array, and any other type picks from the eight-entry mipwifi array. Both values
 * come from a constructor and are saved in onSaveInstanceState and restored in onCreate, so a
 * recreated fragment shows the same image.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.InjectView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseFragment;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;

public class DrhyAppFragment extends BaseFragment {

    @InjectView(R.id.iv_guide_1)
    ImageView ivGuide1;

    /**
     * When type is 0, index must be 0 to 4; otherwise it must be 0 to 7. A larger or negative
     * index makes the array lookup in initView throw.
     */
    public int index = 0;
    public int type = 0;
    private int[] mip = new int[]{R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4, R.mipmap.guide_5};
    private int[] mipwifi = new int[]{R.mipmap.guide_wifi_0, R.mipmap.guide_wifi_1, R.mipmap.guide_wifi_2, R.mipmap.guide_wifi_3,
            R.mipmap.guide_wifi_4, R.mipmap.guide_wifi_5, R.mipmap.guide_wifi_6, R.mipmap.guide_wifi_7};


    /**
     * When the system recreates the fragment it uses this constructor; index and type are then
     * restored from the saved state in onCreate.
     */
    public DrhyAppFragment() {
    }

    /**
     * type stays 0, so this page draws from mip.
     */
    public DrhyAppFragment(int index) {
        this.index = index;
    }

    public DrhyAppFragment(int index, int type) {
        this.index = index;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Each value falls back to the constructor value when the saved state has no entry for
            // its key.
            index = savedInstanceState.getInt("drhy_guide_index", index);
            type = savedInstanceState.getInt("drhy_guide_type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("drhy_guide_index", index);
        outState.putInt("drhy_guide_type", type);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.drhy_fragment_app;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        // Worked cases: index 2 with type 0 shows guide_3. Index 2 with type 1 shows guide_wifi_2,
        // because the wifi images are numbered from 0.
        if (type == 0) {
            ivGuide1.setImageDrawable(getResources().getDrawable(mip[index]));
        } else {

            ivGuide1.setImageDrawable(getResources().getDrawable(mipwifi[index]));
        }
    }

    @Override
    protected void initBaseData() {

    }


}

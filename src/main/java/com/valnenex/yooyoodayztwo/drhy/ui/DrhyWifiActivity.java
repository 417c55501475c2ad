/*
 * Shows eight pages of DrhyAppFragment in a view pager, built with indexes 0 to 7 and a second
 * argument of 1, under a row of eight dot buttons that both follow and drive the current page.
 * initBaseData builds the fragments and the adapter and registers a page listener that restyles
 * the dots through changeIb. initView collects the dot buttons into imageButtons in page order and
 * marks the first one. Tapping a dot moves the pager, which fires the page listener, so the dot
 * styling goes through one path. The left toolbar button closes the activity.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.adapters.FragmentAdapter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class DrhyWifiActivity extends BaseActivity {

    @InjectView(R.id.tv_toolbar)
    TextView tvToolbar;
    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.drawableRight)
    ImageButton drawableRight;
    @InjectView(R.id.ib_dot_1)
    ImageButton ibDot1;
    @InjectView(R.id.ib_dot_2)
    ImageButton ibDot2;
    @InjectView(R.id.ib_dot_3)
    ImageButton ibDot3;
    @InjectView(R.id.ib_dot_4)
    ImageButton ibDot4;
    @InjectView(R.id.ib_dot_5)
    ImageButton ibDot5;
    @InjectView(R.id.ib_dot_6)
    ImageButton ibDot6;
    @InjectView(R.id.ib_dot_7)
    ImageButton ibDot7;
    @InjectView(R.id.ib_dot_8)
    ImageButton ibDot8;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> mFragments;
    private FragmentAdapter mFragmentAdapter = null;
    /**
     * Holds the dots in page order, so index i here is page i of the pager. It is filled in
     * initView and read by changeIb.
     */
    private List<ImageButton> imageButtons = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_app_wifi;
    }

    @Override
    public void initImmersionBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void initView() {
        imageButtons.add(ibDot1);
        imageButtons.add(ibDot2);
        imageButtons.add(ibDot3);
        imageButtons.add(ibDot4);
        imageButtons.add(ibDot5);
        imageButtons.add(ibDot6);
        imageButtons.add(ibDot7);
        imageButtons.add(ibDot8);
        // The first dot is styled directly rather than waiting for a page selection event.
        changeIb(0);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initBaseData() {
        mFragments = new ArrayList<>();
        // Eight pages to match the eight dot buttons. Changing this count also means changing the
        // dots and the click cases.
        for (int i = 0; i < 8; i++) {
            mFragments.add(new DrhyAppFragment(i, 1));
        }
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mFragmentAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with swipes as well as with dot taps.
                changeIb(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Paints every dot with green_circle_1, then repaints the chosen one with corners_bg_gray. For
     * position 3, the fourth dot turns gray and the other seven turn green. A position at or past
     * the list size leaves all the dots unchanged.
     */
    private void changeIb(int position) {
        if (imageButtons != null && imageButtons.size() > position) {
            for (int i = 0; i < imageButtons.size(); i++) {
                imageButtons.get(i).setBackground(getResources().getDrawable(R.drawable.green_circle_1));
            }
            imageButtons.get(position).setBackground(getResources().getDrawable(R.drawable.corners_bg_gray));
        }
    }

    @Override
    public boolean openLock() {
        return false;
    }

    /**
     * One handler for all twelve clickable views, dispatched by id. The title, toolbar text and
     * right button ids are accepted but do nothing.
     */
    @OnClick({R.id.title, R.id.drawableRight, R.id.tv_toolbar, R.id.drawableLeft, R.id.ib_dot_1, R.id.ib_dot_2, R.id.ib_dot_3, R.id.ib_dot_4, R.id.ib_dot_5, R.id.ib_dot_6, R.id.ib_dot_7, R.id.ib_dot_8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title:
            case R.id.tv_toolbar:
                break;
            case R.id.drawableLeft:
                finish();
                break;
            case R.id.drawableRight:
                break;
            // Dot n selects page n minus one. When the page changes, the page listener then
            // restyles the dots.
            case R.id.ib_dot_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ib_dot_2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.ib_dot_3:
                viewPager.setCurrentItem(2);
                break;
            case R.id.ib_dot_4:
                viewPager.setCurrentItem(3);
                break;
            case R.id.ib_dot_5:
                viewPager.setCurrentItem(4);
                break;
            case R.id.ib_dot_6:
                viewPager.setCurrentItem(5);
                break;
            case R.id.ib_dot_7:
                viewPager.setCurrentItem(6);
                break;
            case R.id.ib_dot_8:
                viewPager.setCurrentItem(7);
                break;
        }
    }


}

/*
 * A five-page guide screen: a ViewPager shows five DrhyAppFragment pages, and five dot buttons act
 * as both page indicator and page selector. initBaseData builds the fragments, installs the
 * adapter and listens for page changes. initView gathers the dots in page order and marks the
 * first one. Both a swipe (onPageSelected) and a dot click (setCurrentItem) end in changeIb, which
 * keeps the highlighted dot matched to the current page.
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

public class DrhyAppActivity extends BaseActivity {

    @InjectView(R.id.view_pager)
    ViewPager viewPager;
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

    private List<Fragment> mFragments;
    private FragmentAdapter mFragmentAdapter = null;
    /**
     * Dots in page order. List position i must be the dot for page i, because changeIb highlights
     * by index. The list is created at declaration, so it is never null.
     */
    private List<ImageButton> imageButtons = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_app;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        // Adding in this order makes ibDot1 correspond to page 0 through ibDot5 to page 4.
        imageButtons.add(ibDot1);
        imageButtons.add(ibDot2);
        imageButtons.add(ibDot3);
        imageButtons.add(ibDot4);
        imageButtons.add(ibDot5);

        // The first dot is marked directly, so the indicator is correct without waiting for a
        // page-change callback for page 0.
        changeIb(0);
        viewPager.setCurrentItem(0);

    }

    @Override
    protected void initBaseData() {

        mFragments = new ArrayList<>();
        // Five pages are built, each with its own index and the default type 0. This count matches
        // the five dots and the five-entry image array the fragment uses for type 0.
        for (int i = 0; i < 5; i++) {
            mFragments.add(new DrhyAppFragment(i));
        }

        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mFragmentAdapter);
        // Only onPageSelected does work. Scroll progress and scroll-state changes are ignored.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                changeIb(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Marks one dot as current. It first gives every dot the green_circle_1 background, then gives
     * the dot at position the corners_bg_gray background. For example, position 2 leaves dots 0,
     * 1, 3 and 4 green and dot 2 gray.
     */
    private void changeIb(int position) {

        // A position at or beyond the list size returns with no change. For example, with five
        // dots, position 5 is ignored.
        if (imageButtons == null || imageButtons.size() <= position) return;

        for (int i = 0; i < imageButtons.size(); i++) {
            imageButtons.get(i).setBackground(getResources().getDrawable(R.drawable.green_circle_1));
        }

        imageButtons.get(position).setBackground(getResources().getDrawable(R.drawable.corners_bg_gray));

    }

    @Override
    public boolean openLock() {
        return false;
    }

    @Override
    public void initImmersionBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

    }

    @OnClick({R.id.tv_toolbar, R.id.drawableLeft, R.id.title, R.id.drawableRight, R.id.ib_dot_1, R.id.ib_dot_2, R.id.ib_dot_3
            , R.id.ib_dot_4, R.id.ib_dot_5})
    public void onViewClicked(View view) {
        // A dot click only moves the pager. The dot highlight changes when the pager then reports
        // onPageSelected and that callback calls changeIb. Clicks on tvToolbar, title and
        // drawableRight match no case.
        switch (view.getId()) {
            case R.id.drawableLeft:
                finish();
                break;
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
        }
    }
}

/*
 * Base for the app's fragments. The first onCreateView inflates setLayoutId, injects views with
 * ButterKnife, creates the HUD and toast, and then calls initView and initBaseData; later calls
 * return the same cached view. setUserVisibleHint routes visibility changes to lazyLoad and
 * unLazyLoad through onVisible and onInvisible. The progress helpers match BaseActivity's 6-second
 * automatic close, and onDestroyView cancels the pending close and dismisses the HUD.
 */
package com.valnenex.yooyoodayztwo.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.svprogresshud.SVProgressHUD;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment {

    private SVProgressHUD mSVProgressHUD;
    protected MaterialDialog materialDialog;
    private Toast toast = null;
    //fragment所在的view
    protected View view;
    //是否对用户可见
    protected boolean isVisible;

    /**
     * Bound to the thread that constructs the fragment; outTime posts the automatic HUD close to
     * it.
     */
    private Handler mHandler = new Handler();

    public void hideSoftKeyBoard(IBinder binder) {
        if (binder != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Setup runs only while no view is cached, so when the view is created again after
        // onDestroyView, the injection, initView and initBaseData are not repeated.
        if (view == null) {
            //加载布局
            view = inflater.inflate(setLayoutId(), container, false);
            ButterKnife.inject(this, view);
            initDialog();
            initView();
            initBaseData();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);//isVisibleToUser代表Fragment是否对用户可见
        if (getUserVisibleHint()) {//Fragment正在显示状态
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the posted callbacks stops the 6-second close from running after the view is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        dissmissProgressDialog();
        Log.e("添加设备1", "onDestroyViewonDestroyView");
    }

    /**
     * 当对用户可见的时候进行调用
     * 如果碎片里设置的内容必须保证打开固定页签的时候刷新，可以放到具体的onVisible()
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected abstract void lazyLoad();

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initDialog() {
        mSVProgressHUD = new SVProgressHUD(getActivity());
        toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initBaseData();

    /**
     * 当对用户不可见的时候进行调用
     */
    protected void onInvisible() {
        unLazyLoad();
    }

    protected abstract void unLazyLoad();

    /**
     * Same 6-second automatic close as in BaseActivity. Earlier posted closes are removed.
     */
    private void outTime() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mSVProgressHUD != null) {
                        mSVProgressHUD.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 6000);
    }


    /**
     * Unlike BaseActivity, the HUD is not recreated here, so any show method needs onCreateView to
     * have created mSVProgressHUD first; otherwise it is null and the call throws.
     */
    public void showProgressDialog() {
        dissmissProgressDialog();
        mSVProgressHUD.showWithStatus("加载中...", SVProgressHUD.SVProgressHUDMaskType.Black);
        outTime();
    }

    /**
     * A null or empty message falls back to the default loading text.
     */
    public void showProgressDialog(String message) {
        if (TextUtils.isEmpty(message)) {
            showProgressDialog();
        } else {
            dissmissProgressDialog();
            mSVProgressHUD.showWithStatus(message, SVProgressHUD.SVProgressHUDMaskType.Black);
            outTime();
        }
    }

    public void showProgressSuccess(String message) {
        dissmissProgressDialog();
        mSVProgressHUD.showSuccessWithStatus(message, SVProgressHUD.SVProgressHUDMaskType.Black);
        outTime();
    }

    public void showProgressError(String message) {
        dissmissProgressDialog();
        mSVProgressHUD.showErrorWithStatus(message, SVProgressHUD.SVProgressHUDMaskType.Black);
        outTime();
    }

    /**
     * Dismisses only when the HUD exists and is showing, and does not catch exceptions from
     * dismiss.
     */
    public void dissmissProgressDialog() {
        if (mSVProgressHUD != null && mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismiss();
        }
    }

    /**
     * The null branch covers calls made before onCreateView created the toast. It needs the
     * fragment to be attached so that getActivity is not null.
     */
    public void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public void showKeyboard(EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * 隐藏键盘
     */
    public void closeKeyboard() {
        // Needs an attached activity. peekDecorView returns null before the window's decor exists,
        // and in that case nothing is hidden.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            //拿到InputMethodManager
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            //收起软键盘
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

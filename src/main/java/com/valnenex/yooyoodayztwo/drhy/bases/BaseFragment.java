/*
 * Base class for fragments that own a presenter, a progress HUD and a toast. onCreateView inflates
 * the subclass layout once and binds its views with ButterKnife. It then creates the presenter and
 * attaches this fragment to it, builds the HUD and toast, and only then calls the subclass hooks
 * initView and initBaseData. Every HUD show first dismisses any current HUD and then arms an
 * 8-second timer on one Handler, so a newer show cancels the older timer. The isOutTime flag is
 * written by the lifecycle callbacks, the dismiss path and that timer.
 */
package com.valnenex.yooyoodayztwo.drhy.bases;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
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

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {
    /**
     * Created by the subclass in createPresenter; it may be null, in which case nothing is
     * attached.
     */
    protected P presenter;
    /**
     * Root view kept across onCreateView calls, so a later call returns it without inflating again
     * or repeating any setup.
     */
    protected View view;
    private SVProgressHUD mSVProgressHUD;
    public MaterialDialog materialDialog;
    private Toast toast = null;
    /**
     * Set true on resume and when the timer fires, and false on stop and whenever
     * dissmissProgressDialog actually hides a showing HUD.
     */
    public boolean isOutTime = true;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private Handler mHandler = new Handler();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs only on the first call; initDialog comes before initView and initBaseData so
        // those hooks can already show the HUD or a toast.
        if (view == null) {
            view = inflater.inflate(setLayoutId(),container,false);
            ButterKnife.inject(this,view);
            presenter=createPresenter();
            if(presenter!=null){
                presenter.attachView(this);
            }
            initDialog();
            initView();
            initBaseData();
        }
        return view;
    }

    /**
     * 初始化dialog
     */
    private void initDialog(){
        // Must run before any show method, since they call mSVProgressHUD without a null check.
        mSVProgressHUD = new SVProgressHUD(getActivity());
        toast = Toast.makeText(getActivity(), "",
                Toast.LENGTH_LONG);
    }

    /**
     * 获取Presenter
     */
    protected abstract P createPresenter();

    /**
     * 设置layout的Id
     */
    protected abstract int setLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化基础数据
     */
    protected abstract void initBaseData();

    @Override
    public void onResume() {
        super.onResume();
        isOutTime = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isOutTime = false;
    }

    @Override
    public Context getMContext() {
        return getContext();

    }

    @Override
    public Activity getMActivity() {
        return getActivity();
    }

    @Override
    public void showLoading(String content) {
        // A null message falls back to the default status text; showProgressDialog(String) also
        // maps an empty message to that default.
        if(content!=null){
            showProgressDialog(content);
        }else{
            showProgressDialog();
        }
    }

    @Override
    public void dismissLoading() {
        dissmissProgressDialog();
    }

    @Override
    public void showToast(String content) {
        // Null and empty messages are dropped, so no blank toast appears.
        if(content!=null&&!content.equals("")){
            showToastBase(content);
        }
    }

    /**
     * 8秒后如果菊花圈还在显示，就关闭
     */
    private void outTime() {
        if (mHandler == null)
            mHandler = new Handler();
        // Each show removes the pending callback and posts a new 8000 ms one, so only the
        // latest show's timeout can dismiss the HUD.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Catches any exception from the HUD so the posted task does not throw on the
                // handler thread; isOutTime returns to true whether or not anything was dismissed.
                try {
                    if (mSVProgressHUD != null) {
                        if (mSVProgressHUD.isShowing()) {
                            mSVProgressHUD.dismiss();
                            if (isOutTime) {

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isOutTime = true;
            }
        }, 8000);
    }

    /**
     * 菊花圈,和showProgressDialog(String message)是一样的
     * 默认建议显示的dialog是8秒
     */
    public void showProgressDialog() {
        // If a show happens at 0 s and another at 5 s, the first timer is replaced, so the HUD
        // closes at 13 s rather than 8 s.
        dissmissProgressDialog();
        mSVProgressHUD.showWithStatus("加载中...", SVProgressHUD.SVProgressHUDMaskType.Black);
        outTime();
    }

    /**
     * 菊花圈
     * 默认建议显示的dialog是8秒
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

    /**
     * 加载成功
     * 默认建议显示的dialog是8秒
     */
    public void showProgressSuccess(String str) {
        // Success and error states use the same HUD and timer, so they are also dismissed after 8
        // seconds if still showing.
        dissmissProgressDialog();
        mSVProgressHUD.showSuccessWithStatus(str, SVProgressHUD.SVProgressHUDMaskType.Black);
        outTime();
    }

    /**
     * 加载错误
     * 默认建议显示的dialog是8秒
     */
    public void showProgressError(String str) {
        dissmissProgressDialog();
        mSVProgressHUD.showErrorWithStatus(str, SVProgressHUD.SVProgressHUDMaskType.Black);
        outTime();
    }
    /**
     * 消失菊花圈
     */
    public void dissmissProgressDialog() {
        if (mSVProgressHUD != null) {
            if (mSVProgressHUD.isShowing()) {
                mSVProgressHUD.dismiss();
                isOutTime = false;
            }
        }
    }

    /**
     * toast提示框
     */
    public void showToastBase(String text){
        // Creates a toast only if initDialog has not run; otherwise the single instance gets new
        // text and a long duration before each show.
        if (toast == null) {
            toast = Toast.makeText(getActivity(),
                    text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        }

        toast.show();
    }

    /**
     * 显示键盘
     */
    public void showKeyboard(EditText editText){
        // Needs an attached fragment, since getActivity() is dereferenced; flag 0 requests no
        // special show mode.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText,0);
    }

    /**
     * 关闭键盘事件
     */
    public void closeKeyboard() {
        // peekDecorView returns null when the window has no decor view yet, and then there is
        // nothing to hide.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 收起键盘
     */
    public void hideSoftKeyBoard(IBinder windowToken) {
        // A null token returns early; HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with
        // SHOW_FORCED.
        if(windowToken==null){
            return;
        }
        InputMethodManager im = (InputMethodManager) getMActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}

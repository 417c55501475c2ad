/*
 * Backs the legacy home screen. It reads the cached user for the avatar and nickname, loads the
 * bound boxes through MainModel, and drives total-energy polling one device at a time. yyUserInfo
 * is filled by refreshIcon and later used by loginOut and loadIcon. boxDevices is filled by
 * loadData and read by toRun, so toRun does nothing until a device list has arrived. Each toRun
 * hands the whole list and one position to the model, and the view decides when to call again.
 */
package com.valnenex.yooyoodayztwo.mvp.presenter;

import android.content.Intent;
import android.view.View;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.valnenex.yooyoodayztwo.mvp.activity.user.LoginActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack6;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.RunningCallBack1;
import com.valnenex.yooyoodayztwo.mvp.model.MainModel;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.views.IMainView;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

/**
 * Presenter of the legacy home: device list, avatar, logout and the per-device total polling
 * (toRun asks one device, the view schedules the next).
 */
public class MainPresenter {
    private final MainActivity mActivity;
    private final IMainView mMainView;
    private final MainModel mModel = new MainModel();
    /**
     * Set by refreshIcon, which the constructor calls, and reused by logout and avatar download.
     */
    private YYUserInfo yyUserInfo;
    /**
     * Null until the first successful loadData, and replaced on each later one.
     */
    private List<BoxDevice> boxDevices;

    public MainPresenter(MainActivity activity) {
        mActivity = activity;
        mMainView = activity;
        refreshIcon();
        // The switch starts from the stored lockState preference, which is false when absent.
        mMainView.setSwitch(PreferencesUtils.getBoolean(activity, "lockState", false));
    }

    public void toActivity(Class<?> clazz) {
        mActivity.startActivity(new Intent(mActivity, clazz));
    }

    public void setSwitch(boolean state) {
        mMainView.setSwitch(state);
    }

    public void loginOut() {
        mModel.logOut(mActivity, yyUserInfo, new BaseCallBack() {
            @Override
            public void onSuccess() {
                // The notification manager may be null, so it is checked before cancelling.
                if (MyApplication.mNotificationManager1 != null) {
                    MyApplication.mNotificationManager1.cancelAll();
                }
                // Both lock preferences are reset to false before returning to login. The failure
                // callbacks do nothing, so a failed logout leaves this screen open.
                PreferencesUtils.putBoolean(mActivity, "lockState", false);
                PreferencesUtils.putBoolean(mActivity, "showLock", false);
                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.finish();
            }

            @Override
            public void onFailure(int coder) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Shows the cached avatar (or the third-party one) and nickname.
     */
    public void refreshIcon() {
        yyUserInfo = UserUtils.getUserCache(mActivity);
        String avatar = yyUserInfo.getAvatarPath();
        // Example: an empty avatarPath shows the third-party picture, while a non-empty avatarPath
        // is shown instead.
        mMainView.setUserIcon(avatar == null || avatar.equals("") ? yyUserInfo.getThirdPath() : avatar);
        mMainView.setUserNick(yyUserInfo.getUserName());
    }

    /**
     * Fetches the uploaded avatar's address; without one the third-party picture stays.
     */
    public void loadIcon() {
        mModel.downIcon(yyUserInfo, new PayloadCallback<String>() {
            @Override
            public void success(String url) {
                // The address is stored with the cached user before it is shown.
                mModel.saveIcon(mActivity, yyUserInfo, url);
                mMainView.setUserIcon(url);
            }

            @Override
            public void error(ACException e) {
            }
        });
    }

    /**
     * An empty list (or failure code 0) shows the add-device view instead of the list.
     */
    public void loadData(final int index) {
        mModel.initData(mActivity, new LoginCallBack<List<BoxDevice>>() {
            @Override
            public void onSuccess(List<BoxDevice> o) {
                // Index 2 is passed through to show, and every other index becomes 0. This happens
                // on all three outcomes.
                mMainView.show(index == 2 ? 2 : 0);
                boxDevices = o;
                // Exactly one of the add view and the list is visible. For example, zero boxes
                // shows the add view and skips the adapter.
                mMainView.getADDView().setVisibility(o.size() == 0 ? View.VISIBLE : View.GONE);
                mMainView.getDeviceListeView().setVisibility(o.size() == 0 ? View.GONE : View.VISIBLE);
                if (o.size() > 0) {
                    mMainView.initAdapter(o, index);
                }
            }

            @Override
            public void onFailure(int coder) {
                mMainView.show(index == 2 ? 2 : 0);
                // Only failure code 0 switches to the add view; other codes keep the current
                // visibility.
                if (coder == 0) {
                    mMainView.getADDView().setVisibility(View.VISIBLE);
                    mMainView.getDeviceListeView().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                mMainView.show(index == 2 ? 2 : 0);
            }
        });
    }

    /**
     * Polls the totals of the device at position; the answer names the next position.
     */
    public void toRun(int position) {
        // Returns when no list has loaded yet or when position is past its end, so a stale
        // position from an older, longer list is ignored.
        if (boxDevices == null || position >= boxDevices.size()) {
            return;
        }
        mModel.timeLive(mActivity, boxDevices, position, new RunningCallBack1<TotalEleInfo>() {
            @Override
            public void onSuccess(TotalEleInfo o, int i, int next, int size) {
                // The view gets the polled position, the next position, the totals and the list
                // size, and schedules the following toRun.
                mMainView.runTotalEle(i, next, o, size);
            }
        }, new BaseCallBack6() {
            @Override
            public void onFinish() {
                // The no-argument runTotalEle passes the model's finish signal on to the view.
                mMainView.runTotalEle();
            }
        });
    }
}

/*
 * Drives the main device screen: it loads the cached user and avatar, fetches bound devices, logs
 * out, binds devices from scanned QR codes and polls each device's status. Per-device work runs as
 * callback chains that handle one list index at a time and then call the next step with the index
 * raised. loadTotalEle, devOnline and loadTotalEle1 form a polling loop that restarts every 10
 * seconds. refreshHost, getAddress, refreshHost1, refreshPermis, refreshHostInfo and
 * refreshTotalEle form a single refresh pass that ends in the view's runTotalEle. Scans go through
 * judgeQrCodeType to either the share-code path or the device-code binding path.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACDevice;
import com.accloud.service.ACException;
import com.accloud.service.ACObject;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.MainContract;
import com.valnenex.yooyoodayztwo.drhy.Model.MainModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.AddressUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.SubsetUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.UtilHttp;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.DrhyCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyLoginActivity;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack4;
import com.valnenex.yooyoodayztwo.mvp.callback.CallBack1;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.utils.Config;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State that must outlive callbacks lives in the fields below. The index-carrying chains take the
 * device list as a parameter, which shadows the boxDevices field, so they never read or change the
 * field itself.
 */
public class MainPersenter extends BasePresenter<MainContract.model, MainContract.view> implements MainContract.presenter {
    /**
     * Created on first use in getAddress and reused for every later address lookup.
     */
    AddressUtils addressUtils;

    /**
     * Registers the push token against the phone number. Both callbacks are empty, so the screen
     * never learns whether registration worked.
     */
    public void setToken(String phone, String token) {
        Map<String, String> maps = new HashMap<>();
        // String.valueOf turns a null phone into the text "null" instead of throwing.
        maps.put("phone-String", String.valueOf(phone));
        maps.put("deviceToken-String", token);
        mApiManager.installDeviceToken(maps, new UDSCallback<String, String>() {
            @Override
            public void success(String acMsg, String acMsgStr) {
                ;
            }

            @Override
            public void error(String s, String eStr) {
                ;
            }
        });
    }

    /**
     * Removes the push token registered for this phone. As in setToken, the outcome is not passed
     * on.
     */
    public void deletToken(String phone) {
        Map<String, String> maps = new HashMap<>();
        maps.put("phone-String", String.valueOf(phone));
        mApiManager.DeleteDeviceToken(maps, new UDSCallback<String, String>() {
            @Override
            public void success(String acMsg, String acMsgStr) {
                ;
            }

            @Override
            public void error(String s, String eStr) {
                ;
            }
        });
    }

    /**
     * Holds the last non-empty list delivered to loadData. An empty result leaves the previous
     * value in place.
     */
    private List<BoxDevice> boxDevices;
    /**
     * Cached user profile, first read in createModule and read again in refreshIcon. loginOut and
     * loadIcon dereference it, so one of those must have run first.
     */
    private YYUserInfo yyUserInfo;

    @Override
    protected MainContract.model createModule() {
        // Besides building the model, fills the header nickname from the cached user and sets the
        // lock switch from the saved "lockState" flag.
        yyUserInfo = UserUtils.getUserCache(getView().getMActivity());
        getView().setUserNick(yyUserInfo.getUserName());
        getView().setSwitch(PreferencesUtils.getBoolean(MyApplication.getIntstance().getApplicationContext(), "lockState"));
        return new MainModel();
    }

    public void toActivity(Class<? extends BaseActivity> clazz) {
        Intent intent = new Intent(getView().getMActivity(), clazz);
        getView().getMActivity().startActivity(intent);
    }

    public void setSwitch(boolean state) {
        getView().setSwitch(state);
    }

    public void loginOut() {
        // Login type 4 signs out locally only: it clears notifications, resets the stored type to
        // 0 and replaces this screen with the login screen, without any server call.
        if (PreferencesUtils.getInt(getView().getMActivity(), Constants.LOGIN_TYPE_LAST, 0) == 4) {
            if (MyApplication.mNotificationManager1 != null) {
                MyApplication.mNotificationManager1.cancelAll();
            }
            PreferencesUtils.putInt(getView().getMActivity(), Constants.LOGIN_TYPE_LAST, 0);
            Intent intent = new Intent(getView().getMActivity(), DrhyLoginActivity.class);
            getView().getMActivity().startActivity(intent);
            getView().getMActivity().finish();
        } else {
            // Every other login type first deletes the push token for the cached phone. It then
            // calls the model's logOut from both the success and the error callback, so a failed
            // token deletion does not block signing out.
            Map<String, String> maps = new HashMap<>();
            maps.put("phone-String", String.valueOf(yyUserInfo.getUserPhone()));
            mApiManager.DeleteDeviceToken(maps, new UDSCallback<String, String>() {
                @Override
                public void success(String acMsg, String acMsgStr) {
                    // If logOut fails, neither failure callback does anything and the user stays
                    // on this screen.
                    getModule().logOut(getView().getMActivity(), yyUserInfo, new BaseCallBack() {

                        @Override
                        public void onSuccess() {
                            if (MyApplication.mNotificationManager1 != null) {
                                MyApplication.mNotificationManager1.cancelAll();
                            }
                            // Writing lockState as false makes the next createModule show the lock
                            // switch off.
                            PreferencesUtils.putBoolean(getView().getMContext(), "lockState", false);
                            PreferencesUtils.putBoolean(getView().getMContext(), "showLock", false);
                            Intent intent = new Intent(getView().getMActivity(), DrhyLoginActivity.class);
                            getView().getMActivity().startActivity(intent);
                            getView().getMActivity().finish();
                        }

                        @Override
                        public void onFailure(int coder) {

                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    });
                }

                @Override
                public void error(String s, String eStr) {
                    // Same handling as the success branch above.
                    getModule().logOut(getView().getMActivity(), yyUserInfo, new BaseCallBack() {
                        @Override
                        public void onSuccess() {
                            if (MyApplication.mNotificationManager1 != null) {
                                MyApplication.mNotificationManager1.cancelAll();
                            }
                            PreferencesUtils.putBoolean(getView().getMContext(), "lockState", false);
                            PreferencesUtils.putBoolean(getView().getMContext(), "showLock", false);
                            Intent intent = new Intent(getView().getMActivity(), DrhyLoginActivity.class);
                            getView().getMActivity().startActivity(intent);
                            getView().getMActivity().finish();
                        }

                        @Override
                        public void onFailure(int coder) {

                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    });
                }
            });
        }
    }

    public void refreshIcon() {
        // Re-reads the cached user so changes saved elsewhere appear, then pushes the avatar path
        // and nickname to the view.
        yyUserInfo = UserUtils.getUserCache(getView().getMActivity());
        getView().setUserIcon(yyUserInfo.getAvatarPath());
        getView().setUserNick(yyUserInfo.getUserName());
    }

    public void loadIcon() {
        // Fetches the cloud profile and treats its "_avatar" value as the source for the avatar. A
        // non-empty value is stored on the user object, saved under the userid and shown. A null
        // or empty value clears all three. A network error changes nothing.
        AC.accountMgr().getUserProfile(new PayloadCallback<ACObject>() {
            @Override
            public void success(ACObject object) {
                String _avatar = "";
                try {
                    // A null field leaves _avatar null. A failed cast is caught and leaves it as
                    // the empty string. Both cases lead to the clearing branch.
                    _avatar = (String) object.get("_avatar");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("头像下载", "_avatar=" + _avatar);
                if (_avatar != null && !_avatar.equals("")) {
                    Log.d("头像下载", "yyUserInfo.getAvatarPath()=" + yyUserInfo.getAvatarPath());
                    yyUserInfo.setAvatarPath(_avatar);
                    yyUserInfo.setThirdPath(_avatar);
                    try {
                        // The userid preference is read as a long, defaulting to 0, and narrowed
                        // to int for the save call.
                        SubsetUtils.saveUserIcon(getContext(), (int) PreferencesUtils.getLong(getView().getMActivity(), "userid", 0), _avatar);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().setUserIcon(_avatar);
                } else {
                    yyUserInfo.setAvatarPath("");
                    yyUserInfo.setThirdPath("");
                    try {
                        SubsetUtils.saveUserIcon(getContext(), (int) PreferencesUtils.getLong(getView().getMActivity(), "userid", 0), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().setUserIcon("");
                }
            }

            @Override
            public void error(ACException e) {

            }
        });
    }

    public void loadData(final int index) {
        // Every outcome calls show with 2 when index is 2 and with 0 otherwise; for example, index
        // 1 shows 0.
        getModule().initData(getView().getMActivity(), mApiManager, new LoginCallBack<List<BoxDevice>>() {
            @Override
            public void onSuccess(List<BoxDevice> o) {
                getView().show(index == 2 ? 2 : 0);
                // An empty list switches to the add view and leaves the boxDevices field
                // unchanged.
                if (o.size() == 0) {//没有绑定设备
                    getView().getADDView().setVisibility(View.VISIBLE);
                    getView().getDeviceListeView().setVisibility(View.GONE);
                } else {//已绑定设备
                    getView().getADDView().setVisibility(View.GONE);
                    getView().getDeviceListeView().setVisibility(View.VISIBLE);
                    boxDevices = o;
                    // The original index, not the mapped value, is passed to initAdapter.
                    getView().initAdapter(boxDevices, index);
                }
            }

            @Override
            public void onFailure(int coder) {
                getView().show(index == 2 ? 2 : 0);
                // Only failure code 0 switches to the add view. Other codes, and message failures,
                // keep whichever view is already visible.
                if (coder == 0) {
                    getView().getADDView().setVisibility(View.VISIBLE);
                    getView().getDeviceListeView().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                getView().show(index == 2 ? 2 : 0);
            }
        });
    }

    public void initHostInforSK(final List<BoxDevice> boxDevices, int p) {
        // Walks the list from p to the end, one query at a time. Each callback raises the index
        // and calls this method again, and the bounds check ends the walk. A null or empty list
        // does nothing. The one-element array lets the anonymous callbacks change the index, which
        // a plain local variable could not.
        final int[] p1 = {p};
        if (boxDevices != null && boxDevices.size() > 0) {
            if (p1[0] >= boxDevices.size()) {//结束
                return;
            } else {
                Map<String, String> maps = new HashMap<>();
                // The userid is read as a long and sent as text, together with the device id and
                // gateway MAC of the current entry.
                maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
                maps.put("deviceId-String", String.valueOf(boxDevices.get(p1[0]).getDeviceId()));
                maps.put("gateWayMacAddr-String", boxDevices.get(p1[0]).getPhysicalDeviceId());
                boxDevices.get(p1[0]).getSubDomainId();
                mApiManager.SkQueryHostInfor(maps, boxDevices.get(p1[0]), new UDSCallback<HostInfor, String>() {
                    @Override
                    public void success(HostInfor acMsg, String acMsgStr) {
                        // On success, row p is marked online before its host details are filled
                        // in.
                        getView().refreshDevStatue(1, p1[0]);
                        getView().initHostInfor(acMsg, p1[0]);
                        p1[0]++;
                        initHostInforSK(boxDevices, p1[0]);
                    }

                    @Override
                    public void error(String e, String eStr) {
                        // Only this exact offline error JSON marks the row offline. Any other
                        // error leaves the row's status as it was, and the walk moves on in both
                        // cases.
                        if ("{\"error\":\"device offline\",\"errorCode\":3807}".equals(e)) {
                            getView().refreshDevStatue(0, p1[0]);
                        }
                        p1[0]++;
                        initHostInforSK(boxDevices, p1[0]);
                    }
                });
            }
        }
    }

    public void initHostInfor(final List<BoxDevice> boxDevices, int p) {
        // Performs the same walk as initHostInforSK, but through queryHostInfor. devOnline picks
        // this variant when the sub-domain id is not 6973.
        final int[] p1 = {p};
        if (boxDevices != null && boxDevices.size() > 0) {
            if (p1[0] >= boxDevices.size()) {//结束
                return;
            } else {
                Map<String, String> maps = new HashMap<>();
                maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
                maps.put("deviceId-String", String.valueOf(boxDevices.get(p1[0]).getDeviceId()));
                maps.put("gateWayMacAddr-String", boxDevices.get(p1[0]).getPhysicalDeviceId());
                boxDevices.get(p1[0]).getSubDomainId();
                mApiManager.queryHostInfor(maps, boxDevices.get(p1[0]), new UDSCallback<HostInfor, String>() {
                    @Override
                    public void success(HostInfor acMsg, String acMsgStr) {
                        getView().refreshDevStatue(1, p1[0]);
                        getView().initHostInfor(acMsg, p1[0]);
                        p1[0]++;
                        initHostInfor(boxDevices, p1[0]);
                    }

                    @Override
                    public void error(String e, String eStr) {
                        if ("{\"error\":\"device offline\",\"errorCode\":3807}".equals(e)) {
                            getView().refreshDevStatue(0, p1[0]);
                        }
                        p1[0]++;
                        initHostInfor(boxDevices, p1[0]);
                    }
                });
            }
        }
    }

    /**
     * 加载总电量
     */
    @Override
    public void loadTotalEle(final List<BoxDevice> boxDevices, final int position) {
        // One step of the polling loop. Indices below the list size go to devOnline, which calls
        // loadTotalEle1, which calls back here with the index plus one. With 3 devices the steps
        // run for 0, 1 and 2, and index 3 schedules a restart from 0 after 10000 ms. An empty list
        // skips all requests and only reschedules every 10 seconds.
        final int[] p = {position};
        Log.d("loadTotalEle", "loadTotalEle p[0]=" + p[0]);
        if (p[0] >= boxDevices.size()) {//结束
            Log.d("loadTotalEle", "loadTotalEle p[0]end=" + p[0]);
            //全部加载完成，等待10秒再重新请求
            mHandler.removeCallbacksAndMessages(null);
            // The preceding removeCallbacksAndMessages(null) clears every pending callback and
            // message on mHandler, so repeated arrivals at this branch leave only the newest
            // restart queued.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadTotalEle(boxDevices, 0);
                }
            }, 10000);
            return;
        } else {
            Log.d("loadTotalEle", "devOnline p[0]=" + p[0]);
            devOnline(boxDevices, position);
        }
    }

    @Override
    public void loadTotalEle1(final List<BoxDevice> boxDevices, final int position) {
        // Fetches the total energy for one device. It uses the Sk* request for sub-domain id 6973
        // and queryHostTotalEle for any other id, and continues the loop at position plus one on
        // both outcomes. It expects position to be inside the list, which holds when it is reached
        // through loadTotalEle and devOnline.
        final int[] p = {position};
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-String", String.valueOf(boxDevices.get(position).getDeviceId()));
        maps.put("gateWayMacAddr-String", boxDevices.get(position).getPhysicalDeviceId());
        // The index is stored on the device before the request, so the success path can tell the
        // view which row to update through getTotalElePosition.
        boxDevices.get(position).setTotalElePosition(position);
        if (boxDevices.get(position).getSubDomainId() == 6973) {
            mApiManager.SkQueryHostTotalEle(maps, boxDevices.get(position), new UDSCallback<BoxDevice, String>() {
                @Override
                public void success(BoxDevice acMsg, String acMsgStr) {
                    getView().loadTotalEle(acMsg, acMsg.getTotalElePosition());
                    p[0]++;
                    loadTotalEle(boxDevices, p[0]);
                }

                @Override
                public void error(String s, String eStr) {
                    // A failed read keeps the row's previous value and still advances the loop.
                    p[0]++;
                    loadTotalEle(boxDevices, p[0]);
                }
            });
        } else {
            mApiManager.queryHostTotalEle(maps, boxDevices.get(position), new UDSCallback<BoxDevice, String>() {
                @Override
                public void success(BoxDevice acMsg, String acMsgStr) {
                    getView().loadTotalEle(acMsg, acMsg.getTotalElePosition());
                    p[0]++;
                    loadTotalEle(boxDevices, p[0]);
                }

                @Override
                public void error(String s, String eStr) {
                    p[0]++;
                    loadTotalEle(boxDevices, p[0]);
                }
            });
        }
    }

    @Override
    public void devOnline(final List<BoxDevice> boxDevices, int position) {
        // Checks the online state of one device, updates its status field, and then hands the same
        // index to loadTotalEle1 on both success and error.
        final int[] p = {position};
        mApiManager.DevOnline(Config.SUBDOMAIN, boxDevices.get(position).getDeviceId(), boxDevices.get(position).getPhysicalDeviceId(), new PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                Log.d("loadTotalEle", "DevOnline p[0]=" + p[0] + "aBoolean=" + aBoolean + "---" + boxDevices.get(p[0]).getSubDomainId());
                if (aBoolean) {//在线
                    // Host info is fetched only when a device changes to online, meaning its
                    // status was not already 1. Setting status to 1 afterwards stops the next
                    // 10-second cycle from fetching it again. The chain started here runs from
                    // this index to the end of the list, alongside the energy loop.
                    if (boxDevices.get(p[0]).getStatus() != 1) {
                        if (boxDevices.get(p[0]).getSubDomainId() == 6973) {
                            initHostInforSK(boxDevices, p[0]);
                        } else {
                            initHostInfor(boxDevices, p[0]);
                        }
                    }
                    boxDevices.get(p[0]).setStatus(1);
                } else {//离线
                    boxDevices.get(p[0]).setStatus(0);
                }
                loadTotalEle1(boxDevices, p[0]);
            }

            @Override
            public void error(ACException e) {
                // A failed check leaves the status field unchanged, and the loop still moves on.
                Log.e("loadTotalEle", "DevOnline p[0]=" + p[0] + "e=" + e.toString());
                loadTotalEle1(boxDevices, p[0]);
            }
        });
    }

    @Override
    public void bindForShareCode(final String shareCode) {
        // Expects the code as &-separated parts, at least two of them. The first part is sent for
        // binding, the second names the device in results, and an optional third is the type
        // passed to writeHostControlANSet. For "a&b&c", success writes control settings for b with
        // type c. For "a&b", success reports b as bound at once.
        mApiManager.bindForShareCode(shareCode.split("&")[0], new BaseCallBack() {
            @Override
            public void onSuccess() {
                Log.d("分享码绑定", "3----codeononSuccess=" + shareCode);
                if (shareCode.split("&").length >= 3) {
                    writeHostControlANSet(shareCode.split("&")[1], shareCode.split("&")[2]);
                } else {
                    getView().bindedResult(shareCode.split("&")[1], true, 0);
                }
            }

            @Override
            public void onFailure(int coder) {
                // A numeric failure is reported with the share flag set and the failure code. A
                // message failure is only logged.
                Log.e("分享码绑定", "3----codeonFailure=" + shareCode + "-----" + coder);
                getView().bindedResult(shareCode.split("&")[1], true, coder);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("分享码绑定", "3----codeonFailure=" + msg);
            }
        });
    }

    @Override
    public void writeHostControlANSet(String deviceName, String type) {
        // Writes the control settings for deviceName using the stored phone and the given type.
        // Both results are posted to mHandler before touching the view, and both report code 0, so
        // the view receives the same result either way.
        Log.d("分享码绑定", "4----codeononSuccesswriteHostControlANSet=");
        mApiManager.writeHostControlANSet(getContext(), deviceName, PreferencesUtils.getString(MyApplication.getIntstance().getApplicationContext(), "phone"), type, new UtilHttp.OKHttpGetListener() {
            @Override
            public void error(String error) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("分享码绑定", "4----codeononSuccesswriteHostControlANSet=error" + error);
                        getView().bindedResult(deviceName, true, 0);
                    }
                });
            }

            @Override
            public void success(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("分享码绑定", "4----codeononSuccesswriteHostControlANSet=json" + json);
                        getView().bindedResult(deviceName, true, 0);
                    }
                });
            }

        });
    }

    @Override
    public void judgDevIsOnline(final String mac) {
        // Device-code path: checks the online state by MAC alone, passing device id 0. A failed
        // check counts as online, so binding is still attempted.
        mApiManager.DevOnline(Config.SUBDOMAIN, 0l, mac, new PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                judgDevIsBinded(mac, aBoolean);
            }

            @Override
            public void error(ACException e) {
                judgDevIsBinded(mac, true);
            }
        });
    }

    @Override
    public void judgDevIsBinded(final String mac, final boolean isOnline) {
        // Chooses between binding and showing a popup. If the MAC is already bound, the popup gets
        // (isOnline, true, false). If it is not bound, or the list could not be fetched, an online
        // device is bound directly and an offline one gets the popup with (false, false, false).
        // For example, a bound MAC that is offline gives bindPop(false, true, false, mac).
        mApiManager.getBindedDevices(new LoginCallBack<List<BoxDevice>>() {
            @Override
            public void onSuccess(List<BoxDevice> o) {
                if (o.size() == 0) {//没有绑定设备
                    if (isOnline) {
                        bindDevForMac(mac);
                    } else {
                        getView().bindPop(false, false, false, mac);
                    }
                } else {//已绑定设备
                    // Linear scan by physical device id. The first match returns from the method,
                    // so duplicate entries do not change the result.
                    for (int i = 0; i < o.size(); i++) {
                        if (mac.equals(o.get(i).getPhysicalDeviceId())) {
                            if (isOnline) {
                                getView().bindPop(true, true, false, mac);
                            } else {
                                getView().bindPop(false, true, false, mac);
                            }
                            return;
                        }
                    }
                    if (isOnline) {
                        bindDevForMac(mac);
                    } else {
                        getView().bindPop(false, false, false, mac);
                    }
                }
            }

            @Override
            public void onFailure(int coder) {
                if (isOnline) {
                    bindDevForMac(mac);
                } else {
                    getView().bindPop(false, false, false, mac);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isOnline) {
                    bindDevForMac(mac);
                } else {
                    getView().bindPop(false, false, false, mac);
                }
            }
        });
    }

    @Override
    public void judgeQrCodeType(final String shareCode) {
        // Code 1 starts the share-code path with msg as the full share code. Code 3 starts the
        // device-code path with msg as the MAC. Any other code is dropped with no view update.
        mApiManager.judgeQrCodeType(shareCode, new BaseCallBack4() {
            @Override
            public void back(int code, String msg) {
                Log.d("分享码绑定", "1----code=" + code);
                switch (code) {
                    case 1://分享码
                        judgDevShareIsOnline(msg);
                        break;
                    case 3://设备码
                        judgDevIsOnline(msg);//判断设备是否在线
                        break;
                }
            }
        });
    }

    @Override
    public void judgDevShareIsOnline(final String shareCode) {
        // The second &-separated part of the share code is the MAC used for the online check. As
        // on the device path, a failed check counts as online.
        final String mac = shareCode.split("&")[1];
        mApiManager.DevOnline(Config.SUBDOMAIN, 0l, mac, new PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                Log.d("分享码绑定", "2----code=" + aBoolean);
                judgShareDevIsBinded(shareCode, aBoolean);
            }

            @Override
            public void error(ACException e) {
                Log.e("分享码绑定", "2----ACException=" + e.toString());
                judgShareDevIsBinded(shareCode, true);
            }
        });
    }

    @Override
    public void judgShareDevIsBinded(final String shareCode, final boolean isOnline) {
        // Mirrors judgDevIsBinded, but binds through bindForShareCode, sets the third bindPop flag
        // to true, and passes the whole share code to the popup instead of the MAC.
        final String mac = shareCode.split("&")[1];
        mApiManager.getBindedDevices(new LoginCallBack<List<BoxDevice>>() {
            @Override
            public void onSuccess(List<BoxDevice> o) {
                if (o.size() == 0) {//没有绑定设备
                    if (isOnline) {
                        bindForShareCode(shareCode);
                    } else {
                        getView().bindPop(false, false, true, shareCode);
                    }
                } else {//已绑定设备
                    for (int i = 0; i < o.size(); i++) {
                        if (mac.equals(o.get(i).getPhysicalDeviceId())) {
                            if (isOnline) {
                                getView().bindPop(true, true, true, shareCode);
                            } else {
                                getView().bindPop(false, true, true, shareCode);
                            }
                            return;
                        }
                    }
                    if (isOnline) {
                        bindForShareCode(shareCode);
                    } else {
                        getView().bindPop(false, false, true, shareCode);
                    }
                }
            }

            @Override
            public void onFailure(int coder) {
                if (isOnline) {
                    bindForShareCode(shareCode);
                } else {
                    getView().bindPop(false, false, true, shareCode);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isOnline) {
                    bindForShareCode(shareCode);
                } else {
                    getView().bindPop(false, false, true, shareCode);
                }
            }
        });
    }

    @Override
    public void bindDevForMac(final String mac) {
        // Reports the outcome with the share flag false, using code 0 on success or the failure
        // code otherwise. A message failure produces no view update.
        mApiManager.bindDevice(mac, new BaseCallBack() {
            @Override
            public void onSuccess() {
                getView().bindedResult(mac, false, 0);
            }

            @Override
            public void onFailure(int coder) {
                getView().bindedResult(mac, false, coder);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @Override
    public void refreshHost(final List<BoxDevice> boxDevices, int p) {
        // One refresh step for one device: cloud details, then address, online state, permissions,
        // host info and total energy. refreshTotalEle comes back here with the next index. Past
        // the last device, the list is handed to the view's runTotalEle starting from 0.
        final int[] p1 = {p};
        if (p1[0] >= boxDevices.size()) {
            getView().runTotalEle(boxDevices, 0);
            return;
        }
        mApiManager.getDeviceInfo(boxDevices.get(p1[0]).getSubDomain(), boxDevices.get(p1[0]).getPhysicalDeviceId(), new PayloadCallback<ACDevice>() {
            @Override
            public void success(ACDevice acDevice) {
                // Copies IP, versions, times and location from the cloud record onto the device. A
                // failed lookup keeps the old values and the chain still continues to the address
                // step.
                boxDevices.get(p1[0]).setIP(acDevice.getIp());
                boxDevices.get(p1[0]).setDeviceVersion(acDevice.getDeviceVersion());
                boxDevices.get(p1[0]).setModuleVersion(acDevice.getModuleVersion());
                boxDevices.get(p1[0]).setActiveTime(acDevice.getActiveTime());
                boxDevices.get(p1[0]).setLastOnlineTime(acDevice.getLastOnlineTime());
                boxDevices.get(p1[0]).setCountry(acDevice.getCountry());
                boxDevices.get(p1[0]).setProvince(acDevice.getProvince());
                boxDevices.get(p1[0]).setCity(acDevice.getCity());
                getAddress(boxDevices, p1[0]);
            }

            @Override
            public void error(ACException e) {
                getAddress(boxDevices, p1[0]);
            }
        });
    }

    public void getAddress(List<BoxDevice> boxDevices, int p) {
        // Resolves one device's address. When the lookup returns a device, the view gets it with
        // the returned code and the address is copied onto the list entry. A null result leaves
        // the address unchanged. In both cases the same index continues to refreshHost1.
        if (addressUtils == null) {
            addressUtils = new AddressUtils();
        }
        final int[] p1 = {p};
        if (p >= boxDevices.size()) {
            refreshHost1(boxDevices, p1[0]);
            return;
        }
        addressUtils.getAddress(MyApplication.getIntstance(), boxDevices.get(p1[0]), p1[0], new CallBack1<BoxDevice>() {
            @Override
            public void listener(BoxDevice back, int code) {
                if (back != null) {
                    getView().refreshAddress(back, code);
                    boxDevices.get(p1[0]).setAddress(back.getAddress());
                }
                refreshHost1(boxDevices, p1[0]);
            }
        });
    }

    public void refreshHost1(final List<BoxDevice> boxDevices, int p) {
        final int[] p1 = {p};
        if (p >= boxDevices.size()) {
            refreshHost1(boxDevices, p1[0] + 1);
            return;
        }
        // Offline devices are marked 0, shown with total energy "0.0", and skip straight to the
        // next index, bypassing the permission, host-info and energy requests. Online devices, and
        // devices whose check failed, are marked 1 and continue to refreshPermis.
        mApiManager.DevOnline(Config.SUBDOMAIN, boxDevices.get(p).getDeviceId(), boxDevices.get(p).getPhysicalDeviceId(), new PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                Log.d("UDS", "DevOnline---aBoolean=" + aBoolean);
                if (aBoolean) {//在线
                    getView().refreshDevStatue(1, p1[0]);
                    refreshPermis(boxDevices, p1[0]);
                } else {//离线
                    getView().refreshDevStatue(0, p1[0]);
                    boxDevices.get(p1[0]).setTotalEle("0.0");
                    getView().loadTotalEle(boxDevices.get(p1[0]), p1[0]);
                    p1[0]++;
                    refreshHost(boxDevices, p1[0]);
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("UDS", "DevOnline---e=" + e.toString());
                getView().refreshDevStatue(1, p1[0]);
                refreshPermis(boxDevices, p1[0]);
            }
        });
    }

    @Override
    public void refreshPermis(final List<BoxDevice> boxDevices, int p) {
        // Checked against the stored userid, a device where this user is not an administrator has
        // its control settings read. Code 0 stores and shows them, and any other code keeps the
        // old settings. Administrators skip the read. Both paths continue to refreshHostInfo.
        final int[] p1 = {p};
        long useid = PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid");
        String phone = PreferencesUtils.getString(MyApplication.getIntstance().getApplicationContext(), "phone");
        if (!boxDevices.get(p1[0]).isAdministrator(useid)) {
            mApiManager.readHostControlANSet(getContext(), boxDevices.get(p1[0]), phone, p1[0], new DrhyCallback<BoxDevice>() {
                @Override
                public void listener(BoxDevice c, int code, int position) {
                    if (code == 0) {
                        boxDevices.get(p1[0]).setControlANSet(c.getControlANSet());
                        getView().refreshDevPermis(c.getControlANSet(), p1[0]);
                    }
                    refreshHostInfo(boxDevices, p1[0]);
                }
            });
        } else {
            refreshHostInfo(boxDevices, p1[0]);
        }
    }

    @Override
    public void refreshHostInfo(final List<BoxDevice> boxDevices, int p) {
        // Sends the same request fields as initHostInfor plus a SubDomainId-Long entry, and 6973
        // selects the Sk* query. Success fills the row's host info but leaves the online mark that
        // refreshHost1 already set. An error still continues to refreshTotalEle.
        final int[] p1 = {p};
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-String", String.valueOf(boxDevices.get(p1[0]).getDeviceId()));
        maps.put("gateWayMacAddr-String", boxDevices.get(p1[0]).getPhysicalDeviceId());
        maps.put("SubDomainId-Long", String.valueOf(boxDevices.get(p1[0]).getSubDomainId()));
        if (boxDevices.get(p1[0]).getSubDomainId() == 6973) {
            mApiManager.SkQueryHostInfor(maps, boxDevices.get(p1[0]), new UDSCallback<HostInfor, String>() {
                @Override
                public void success(HostInfor acMsg, String acMsgStr) {
                    getView().initHostInfor(acMsg, p1[0]);
                    refreshTotalEle(boxDevices, p1[0]);
                }

                @Override
                public void error(String e, String eStr) {
                    refreshTotalEle(boxDevices, p1[0]);
                }
            });
        } else {
            mApiManager.queryHostInfor(maps, boxDevices.get(p1[0]), new UDSCallback<HostInfor, String>() {
                @Override
                public void success(HostInfor acMsg, String acMsgStr) {
                    getView().initHostInfor(acMsg, p1[0]);
                    refreshTotalEle(boxDevices, p1[0]);
                }

                @Override
                public void error(String e, String eStr) {
                    refreshTotalEle(boxDevices, p1[0]);
                }
            });
        }
    }

    @Override
    public void refreshTotalEle(final List<BoxDevice> boxDevices, int position) {
        // Last step for one device: it records the position, requests the total energy, and on
        // either outcome calls refreshHost at the next index. In a 2-device list, finishing index
        // 1 calls refreshHost(2), which ends the pass.
        final int[] p = {position};
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-String", String.valueOf(boxDevices.get(position).getDeviceId()));
        maps.put("gateWayMacAddr-String", boxDevices.get(position).getPhysicalDeviceId());
        boxDevices.get(position).setTotalElePosition(position);
        maps.put("SubDomainId-Long", String.valueOf(boxDevices.get(p[0]).getSubDomainId()));
        if (boxDevices.get(p[0]).getSubDomainId() == 6973) {
            mApiManager.SkQueryHostTotalEle(maps, boxDevices.get(position), new UDSCallback<BoxDevice, String>() {
                @Override
                public void success(BoxDevice acMsg, String acMsgStr) {
                    getView().loadTotalEle(acMsg, acMsg.getTotalElePosition());
                    p[0]++;
                    refreshHost(boxDevices, p[0]);
                }

                @Override
                public void error(String s, String eStr) {
                    p[0]++;
                    refreshHost(boxDevices, p[0]);
                }
            });
        } else {
            mApiManager.queryHostTotalEle(maps, boxDevices.get(position), new UDSCallback<BoxDevice, String>() {
                @Override
                public void success(BoxDevice acMsg, String acMsgStr) {
                    getView().loadTotalEle(acMsg, acMsg.getTotalElePosition());
                    p[0]++;
                    refreshHost(boxDevices, p[0]);
                }

                @Override
                public void error(String s, String eStr) {
                    p[0]++;
                    refreshHost(boxDevices, p[0]);
                }
            });
        }
    }

}

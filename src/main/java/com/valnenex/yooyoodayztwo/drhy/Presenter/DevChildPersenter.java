/*
 * Presents a gateway's child lines (DeviceChile) to a view. Most methods build a parameter map
 * whose keys carry a name and a type suffix, such as "deviceId-Long", pass it to mApiManager, and
 * send the result to getView(). Several methods walk a list one index at a time, with each
 * asynchronous callback calling the method again for the next index, so requests run one after
 * another and a failed request still moves the chain on. refreshList, devOnline and refreshPermis
 * call one another to form a repeating cycle of list refresh, online check and permission read.
 * The subscription methods share the mDataReceiver field, and the toggle test shares counters,
 * timestamps and flags scheduled on mHandler1.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACClassDataMgr;
import com.accloud.service.ACDevice;
import com.accloud.service.ACException;
import com.accloud.service.ACMsg;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.Contract.DevChildContract;
import com.valnenex.yooyoodayztwo.drhy.Model.DevChildModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.ApiBean.SkInstallSwitch;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.SubsetUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.DrhyCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSBaseCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.utils.Config;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.valnenex.yooyoodayztwo.utils.widget.AlertDialogManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter half of DevChildContract, with DevChildModel as its model (see createModule);
 * mApiManager, mHandler, mHandler1, getView() and getContext() come from BasePresenter.
 */
public class DevChildPersenter extends BasePresenter<DevChildContract.model, DevChildContract.view> implements DevChildContract.presenter {

    /**
     * Looks up the cloud device record for the given sub-domain and MAC and passes the ACDevice to
     * the view; on error it only logs, so the view is never told about a failure.
     */
    @Override
    public void initActivateTime(String subDomain, String mac) {
        mApiManager.getDeviceInfo(subDomain, mac, new PayloadCallback<ACDevice>() {
            @Override
            public void success(ACDevice acDevice) {
                getView().initActivateTime(acDevice);
                Log.d("获取主机激活", "acDevice=" + acDevice.toString());
            }

            @Override
            public void error(ACException e) {
                Log.e("获取主机激活", "e=" + e.toString());
            }
        });

    }

    /**
     * Shows a rename dialog for one line and, on save, either sends the new name to the server
     * through resetNames or, for login type 4, hands the edited object straight to the view with
     * no server call.
     */
    public void resetName(DeviceChile mDeviceChile, int position) {
        View layout = View.inflate(getContext(), R.layout.device_rename, null);
        EditText editText = (EditText) layout.findViewById(R.id.device_diglog_rename);
        TextView textn = (TextView) layout.findViewById(R.id.device_diglog_rename_1);
        // The input box is capped at 32 characters by this filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        textn.setText(mDeviceChile.getLineNameAdorn1());
        // The current name is pre-filled only when it is non-empty and at most 30 characters long;
        // otherwise the box starts empty.
        if (!TextUtils.isEmpty(mDeviceChile.getLineName()) && mDeviceChile.getLineName().length() <= 30) {
            editText.setText(mDeviceChile.getLineName());
            // Puts the cursor after the pre-filled name so typing appends to it.
            editText.setSelection(mDeviceChile.getLineName().length());//将光标移至文字末尾
        }
        AlertDialogManager.getInstance().setLayoutDialogTip1(getView().getMActivity(), layout, "改名",
                true,
                "保存", "关闭", new AlertDialogManager.DialogClickCallback() {
                    @Override
                    public void OnClickPositiveButton(DialogInterface dialog, int which) {
                        getView().showLoading("改名中");
                        // An empty entry is not rejected; the line falls back to its
                        // getLineNameAdorn1() value, the same text shown in the label above the
                        // input box.
                        String namex = editText.getText().toString();
                        if (namex != null && !namex.equals("")) {
                            mDeviceChile.setLineName(namex);
                        } else {
                            mDeviceChile.setLineName(mDeviceChile.getLineNameAdorn1());
                        }
                        // LOGIN_TYPE_LAST defaults to 0 when unset, which takes the server path.
                        if (PreferencesUtils.getInt(getContext(), Constants.LOGIN_TYPE_LAST, 0) != 4) {
                            resetNames(mDeviceChile, position);
                        } else {
                            getView().resetName(mDeviceChile, position);
                        }
                    }

                    @Override
                    public void OnClickNegativeButton(DialogInterface dialog, int which) {
                    }
                });

    }

    /**
     * Sends one request that switches several lines of a gateway at once; lineIdStr is a bit
     * string in the form oneKeyForUDS builds, and action "1" turns lines on (anything else shows
     * the "off" loading text).
     */
    @Override
    public void oneKeyForUDSAll(String deviceId, String gateWayMacAddr, String lineIdStr, String deviceTypeAndLineIdStr, String action) {
        if (String.valueOf(1).equals(action))
            getView().showLoading("一键开");
        else
            getView().showLoading("一键关");

        Map<String, String> maps = new HashMap<>();

        // The user id is read from preferences under "userid" and sent as a string; an unset value
        // gives whatever default PreferencesUtils.getLong returns.
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", deviceId);
        maps.put("gateWayMacAddr-String", gateWayMacAddr);
        maps.put("lineIdStr-String", lineIdStr);
        maps.put("deviceTypeAndLineIdStr-String", deviceTypeAndLineIdStr);
        maps.put("action-Long", String.valueOf(action));
        // Both success and error pass their first string to the same view method, so oneKeyAll
        // must tell the outcome apart from the string it receives.
        mApiManager.oneKeyForUDSAll(maps, new UDSCallback<String, String>() {
            @Override
            public void success(String acMsg, String acMsgStr) {
                getView().oneKeyAll(acMsg);
            }

            @Override
            public void error(String s, String eStr) {
                getView().oneKeyAll(s);
            }
        });
    }

    /**
     * Turns the selected lines into a 32-character bit string and hands it to oneKeyForUDSAll; the
     * view receives "null" for an empty or null list, "nullSelect" when nothing is selected, and
     * "all" when every selected line is already in the requested state.
     */
    @Override
    public void oneKeyForUDS(List<DeviceChile> mDeviceChiles, String action) {
        if (mDeviceChiles != null && mDeviceChiles.size() > 0) {
            // One character per line id 1 to 32, all starting at '0'.
            char[] c = new char[32];
            boolean is = false;
            boolean isSeclet = false;
            String deviceTypes = "";
            for (int i = 0; i < 32; i++) {
                c[i] = '0';
            }
            for (int i = 0; i < mDeviceChiles.size(); i++) {
                if (mDeviceChiles.get(i).isSelectOneKey()) {
                    isSeclet = true;
                    // Lines already on for action "1", or already off for action "0", are skipped,
                    // so only lines whose state would change get a bit.
                    if ((mDeviceChiles.get(i).isSwitchStatus() && action.equals("1")) || (!mDeviceChiles.get(i).isSwitchStatus() && action.equals("0"))) {
                        continue;
                    }
                    int d = Integer.valueOf(mDeviceChiles.get(i).getLineId()) - 1;
                    if (d < 32 && d >= 0) {
                        is = true;
                        c[31 - d] = '1';
                        // deviceTypes collects the getLineNameAdorn1() values of the chosen lines
                        // as a comma-separated list, in list order.
                        if (deviceTypes.equals("")) {
                            deviceTypes = mDeviceChiles.get(i).getLineNameAdorn1();
                        } else {
                            deviceTypes = deviceTypes + "," + mDeviceChiles.get(i).getLineNameAdorn1();
                        }

                    }

                }
            }
            if (is) {
                // Device id and gateway MAC are taken from the first element, so every line in the
                // list is assumed to belong to the same gateway.
                oneKeyForUDSAll(mDeviceChiles.get(0).getDeviceId(), mDeviceChiles.get(0).getPhysicalDeviceId(), String.valueOf(c), deviceTypes, action);
            } else if (isSeclet) {
                getView().oneKeyAll("all");
            } else {
                getView().oneKeyAll("nullSelect");
            }
        } else {
            getView().oneKeyAll("null");
        }
    }

    /**
     * Switches the selected lines one at a time: each request's callback calls this method again
     * with the next index, and when the index passes the end the view gets onkeyBack(true).
     */
    @Override
    public void oneKeyFor(List<DeviceChile> mDeviceChiles, String action, int position) {
        // p[0] holds position + 1 after the increment below and is the next index the callbacks
        // pass on.
        final int[] p = {position};
        if (p[0] >= mDeviceChiles.size()) {
            Log.d("一键开关", "end111=position" + position + "------action=" + action + "" + "----------return   mDeviceChiles.size()=" + mDeviceChiles.size());
            getView().onkeyBack(true);
            return;
        }
        p[0]++;
        // Unselected lines send no request and recurse at once, so a long run of unselected lines
        // recurses on the same stack.
        if (mDeviceChiles.get(position).isSelectOneKey()) {
            Log.d("一键开关", "111=position" + position + "-------action=" + action + "" + "mDeviceChiles.size()=" + mDeviceChiles.size());
            Map<String, String> maps = new HashMap<>();

            maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
            maps.put("deviceId-Long", String.valueOf(mDeviceChiles.get(position).getDeviceId()));
            maps.put("deviceType-Long", String.valueOf(mDeviceChiles.get(position).getDeviceType()));
            maps.put("gateWayMacAddr-String", String.valueOf(mDeviceChiles.get(position).getPhysicalDeviceId()));
            maps.put("lineId-Long", String.valueOf(mDeviceChiles.get(position).getLineId()));
            maps.put("action-Long", String.valueOf(action));
            // setIndex records the list position on the object passed to installSwitch, presumably
            // so the result can be matched back to its row.
            mDeviceChiles.get(position).setIndex(position);
            mApiManager.installSwitch(maps, mDeviceChiles.get(position), new UDSCallback<DeviceChile, String>() {
                @Override
                public void success(DeviceChile acMsg, String acMsgStr) {
                    Log.d("一键开关", "111=position" + position + "---------action=" + action + "" + "mDeviceChiles.size()=" + mDeviceChiles.size());
                    oneKeyFor(mDeviceChiles, action, p[0]);
                }

                @Override
                public void error(String e, String eStr) {
                    // A failed request still moves to the next line, so one failure does not stop
                    // the sequence.
                    oneKeyFor(mDeviceChiles, action, p[0]);

                }
            });
        } else {
            oneKeyFor(mDeviceChiles, action, p[0]);
        }

    }

    /**
     * Sends a switch request for the gateway at the given row with the fixed line id 256 instead
     * of the row's own line id; on success the view refreshes that row, and errors are ignored.
     */
    @Override
    public void oneKey(List<DeviceChile> mDeviceChiles, String action, int position) {
        Map<String, String> maps = new HashMap<>();

        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mDeviceChiles.get(position).getDeviceId()));
        maps.put("deviceType-Long", String.valueOf(mDeviceChiles.get(position).getDeviceType()));
        maps.put("gateWayMacAddr-String", String.valueOf(mDeviceChiles.get(position).getPhysicalDeviceId()));
        maps.put("lineId-Long", String.valueOf(256));
        maps.put("action-Long", String.valueOf(action));
        mDeviceChiles.get(position).setIndex(position);
        mApiManager.installSwitch(maps, mDeviceChiles.get(position), new UDSCallback<DeviceChile, String>() {
            @Override
            public void success(DeviceChile acMsg, String acMsgStr) {
                getView().refreshSwitch(acMsg, position);
            }

            @Override
            public void error(String e, String eStr) {

            }
        });
    }

    /**
     * Sends a line's current name to the server; the loading indicator is dismissed on both
     * outcomes, and a failure shows the error string.
     */
    @Override
    public void resetNames(DeviceChile mDeviceChiles, int position) {
        Map<String, String> maps = new HashMap<>();

        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mDeviceChiles.getDeviceId()));
        maps.put("deviceType-Long", String.valueOf(mDeviceChiles.getDeviceType()));
        maps.put("gateWayMacAddr-String", String.valueOf(mDeviceChiles.getPhysicalDeviceId()));
        maps.put("lineId-Long", String.valueOf(mDeviceChiles.getLineId()));
        // String.valueOf turns a null name into the text "null" rather than leaving the entry
        // empty.
        maps.put("lineName-String", String.valueOf(mDeviceChiles.getLineName()));
        mApiManager.installDevChildName(maps, mDeviceChiles, new UDSCallback<DeviceChile, String>() {
            @Override
            public void success(DeviceChile acMsg, String acMsgStr) {
                getView().dismissLoading();
                getView().resetName(acMsg, position);
            }

            @Override
            public void error(String e, String eStr) {
                getView().dismissLoading();
                getView().error(e);
            }
        });
    }

    /**
     * Queries the stored name of each line in turn, starting at position; each result updates its
     * row, and once the index passes the end the view is told to start polling names.
     */
    @Override
    public void loadName(List<DeviceChile> mDeviceChiles, int position) {
        final int[] p = {position};
        if (position >= mDeviceChiles.size()) {
            getView().pollingName();
            return;
        }
        p[0]++;
        Map<String, String> maps = new HashMap<>();

        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mDeviceChiles.get(position).getDeviceId()));
        maps.put("deviceType-Long", String.valueOf(mDeviceChiles.get(position).getDeviceType()));
        maps.put("gateWayMacAddr-String", String.valueOf(mDeviceChiles.get(position).getPhysicalDeviceId()));
        maps.put("lineId-Long", String.valueOf(mDeviceChiles.get(position).getLineId()));
        mApiManager.queryDevChildName(maps, mDeviceChiles.get(position), new UDSCallback<DeviceChile, String>() {
            @Override
            public void success(DeviceChile acMsg, String acMsgStr) {
                getView().resetName(acMsg, position);
                loadName(mDeviceChiles, p[0]);
            }

            @Override
            public void error(String e, String eStr) {
                // Errors skip the row and continue, so one failed query does not stop the rest.
                loadName(mDeviceChiles, p[0]);
            }
        });


    }

    /**
     * Supplies the model instance that BasePresenter keeps for this presenter.
     */
    @Override
    protected DevChildContract.model createModule() {
        return new DevChildModel();
    }

    /**
     * Asks the server to clear a line's fault; unlike the other line commands this map carries no
     * gateway MAC, and success reuses the view's remote-lock refresh for the row.
     */
    @Override
    public void installCleanFault(DeviceChile mDeviceChile, int position) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mDeviceChile.getDeviceId()));
        maps.put("deviceType-Long", String.valueOf(mDeviceChile.getDeviceType()));
        maps.put("lineId-Long", String.valueOf(mDeviceChile.getLineId()));
        mDeviceChile.setIndex(position);
        mApiManager.installCleanFault(maps, mDeviceChile, new UDSCallback<DeviceChile, String>() {
            @Override
            public void success(DeviceChile acMsg, String acMsgStr) {
                getView().refreshRemoteLock(acMsg, position);
            }

            @Override
            public void error(String e, String eStr) {
                getView().error(e);
            }
        });
    }

    /**
     * Starts a leakage test on a line; on success the view receives "-1" for the row instead of a
     * value from the reply.
     */
    @Override
    public void installLeakTest(DeviceChile mDeviceChile, int position) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mDeviceChile.getDeviceId()));
        maps.put("gateWayMacAddr-Long", String.valueOf(mDeviceChile.getPhysicalDeviceId()));
        maps.put("deviceType-Long", String.valueOf(mDeviceChile.getDeviceType()));
        maps.put("lineId-Long", String.valueOf(mDeviceChile.getLineId()));
        mDeviceChile.setIndex(position);
        mApiManager.installLeakTest(maps, mDeviceChile, new UDSCallback<DeviceChile, String>() {

            @Override
            public void success(DeviceChile acMsg, String acMsgStr) {
                getView().refreshLeakTest("-1", position);
            }

            @Override
            public void error(String e, String eStr) {
                getView().error(e);
            }
        });
    }

    /**
     * Sends an on or off command for one line; gateways whose sub-domain id is 6973 go through the
     * Sk call, whose reply string is turned into a number for the view.
     */
    @Override
    public void installSwitch(DeviceChile mDeviceChile, String action, int position) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mDeviceChile.getDeviceId()));
        maps.put("deviceType-Long", String.valueOf(mDeviceChile.getDeviceType()));
        maps.put("gateWayMacAddr-String", String.valueOf(mDeviceChile.getPhysicalDeviceId()));
        maps.put("lineId-Long", String.valueOf(mDeviceChile.getLineId()));
        maps.put("action-Long", String.valueOf(action));
        mDeviceChile.setIndex(position);
        if (mDeviceChile.getSubDomainId() == 6973l) {
            mApiManager.SkInstallSwitch(maps, mDeviceChile, new UDSCallback<DeviceChile, String>() {
                @Override
                public void success(DeviceChile acMsg, String acMsgStr) {
                    // SkInstallSwitch.resolver must return text that Long.valueOf can parse; a
                    // non-numeric result throws NumberFormatException inside this callback.
                    getView().skSwitchBack(acMsg, position, Long.valueOf(SkInstallSwitch.resolver(acMsgStr)).intValue());
                }

                @Override
                public void error(String e, String eStr) {
                    getView().error(e);
                }
            });
        } else {
            // Success here updates nothing in the view; only errors are reported.
            mApiManager.installSwitch(maps, mDeviceChile, new UDSCallback<DeviceChile, String>() {
                @Override
                public void success(DeviceChile acMsg, String acMsgStr) {
                }

                @Override
                public void error(String e, String eStr) {
                    getView().error(e);
                }
            });
        }
    }

    /**
     * Sends a switch command through a new SkInstallSwitch object; the action sent is always 1,
     * and both callbacks are empty, so the caller never hears the outcome.
     */
    public void skinstallSwitch(DeviceChile mDeviceChile, String action, int position) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mDeviceChile.getDeviceId()));
        maps.put("gateWayMacAddr-String", String.valueOf(mDeviceChile.getPhysicalDeviceId()));
        maps.put("lineId-Long", String.valueOf(mDeviceChile.getLineId()));
        maps.put("action-Long", String.valueOf(1));
        mDeviceChile.setIndex(position);

        new SkInstallSwitch().setParameter(maps, new UDSBaseCallback() {

            @Override
            public void success(ACMsg acMsg, String acMsgStr) {
            }

            @Override
            public void error(ACException e, String eStr) {
            }
        });
    }

    /**
     * Sets or clears a line's remote lock and refreshes that row on success.
     */
    @Override
    public void installRemoteLock(DeviceChile mDeviceChile, String action, int position) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(mDeviceChile.getDeviceId()));
        maps.put("deviceType-Long", String.valueOf(mDeviceChile.getDeviceType()));
        maps.put("lineId-Long", String.valueOf(mDeviceChile.getLineId()));
        maps.put("action-Long", String.valueOf(action));
        mDeviceChile.setIndex(position);
        mApiManager.installRemoteLock(maps, mDeviceChile, new UDSCallback<DeviceChile, String>() {
            @Override
            public void success(DeviceChile acMsg, String acMsgStr) {
                getView().refreshRemoteLock(acMsg, position);
            }

            @Override
            public void error(String e, String eStr) {
                getView().error(e);
            }
        });
    }

    /**
     * First step of the repeating cycle: reloads the child list, then waits 2000 ms on mHandler
     * and calls devOnline whether or not the load succeeded.
     */
    @Override
    public void refreshList(final BoxDevice boxDevices, String userId, String deviceId, String gateWayMacAddr) {
        Log.d("loadList", "--" + userId + "--" + deviceId + "--" + gateWayMacAddr);
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-String", "" + deviceId);
        maps.put("gateWayMacAddr-String", gateWayMacAddr);
        // Gateways with sub-domain id 6973 use the Sk query; both branches behave the same
        // otherwise.
        if (boxDevices.getSubDomainId() == 6973l) {
            mApiManager.SkQueryDeviceChild(maps, gateWayMacAddr, deviceId, new UDSCallback<List<DeviceChile>, String>() {
                @Override
                public void success(List<DeviceChile> acMsg, String acMsgStr) {
                    // On error the view keeps its old list, but the cycle still continues after
                    // the delay.
                    getView().refreshDevices(acMsg);

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            devOnline(boxDevices, userId, deviceId, gateWayMacAddr);
                        }
                    }, 2000);
                }

                @Override
                public void error(String e, String eStr) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            devOnline(boxDevices, userId, deviceId, gateWayMacAddr);
                        }
                    }, 2000);
                }
            });
        } else {
            mApiManager.queryDeviceChild(maps, gateWayMacAddr, deviceId, new UDSCallback<List<DeviceChile>, String>() {
                @Override
                public void success(List<DeviceChile> acMsg, String acMsgStr) {
                    getView().refreshDevices(acMsg);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            devOnline(boxDevices, userId, deviceId, gateWayMacAddr);
                        }
                    }, 2000);
                }

                @Override
                public void error(String e, String eStr) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            devOnline(boxDevices, userId, deviceId, gateWayMacAddr);
                        }
                    }, 2000);
                }
            });
        }
    }

    /**
     * Second step of the cycle: checks whether the gateway is online, reports it to the view and
     * goes on to refreshPermis.
     */
    @Override
    public void devOnline(final BoxDevice boxDevices, final String userId, final String deviceId, final String gateWayMacAddr) {
        // Long.valueOf throws NumberFormatException if deviceId is not a number, which would stop
        // the cycle before any request.
        mApiManager.DevOnline(Config.SUBDOMAIN, Long.valueOf(deviceId), gateWayMacAddr, new PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                getView().devOnline(aBoolean);
                refreshPermis(boxDevices, userId, deviceId, gateWayMacAddr, aBoolean);

            }

            @Override
            public void error(ACException e) {
                Log.e("ablecloud", "DevOnline=e=" + e.toString());
                // A failed online check is treated as online and is not reported to the view, so
                // the cycle goes on to refresh the list.
                refreshPermis(boxDevices, userId, deviceId, gateWayMacAddr, true);

            }
        });
    }

    /**
     * Third step of the cycle: non-administrators first read their control permissions for the
     * gateway, then the cycle restarts with refreshList when online or repeats devOnline when
     * offline.
     */
    @Override
    public void refreshPermis(final BoxDevice boxDevices, final String userId, final String deviceId, final String gateWayMacAddr, final boolean isOnline) {
        long userID = PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid");
        String phone = PreferencesUtils.getString(MyApplication.getIntstance().getApplicationContext(), "phone");
        if (!boxDevices.isAdministrator(userID)) {
            mApiManager.readHostControlANSet(getContext(), boxDevices.getPhysicalDeviceId(), phone, new DrhyCallback<String>() {

                @Override
                public void listener(String c, int code, int position) {
                    // Only a result code of 0 updates the view's permissions; any other code still
                    // lets the cycle continue.
                    if (code == 0)
                        getView().refreshDevPermis(c);
                    if (isOnline) {
                        refreshList(boxDevices, userId, deviceId, gateWayMacAddr);
                    } else {
                        devOnline(boxDevices, userId, deviceId, gateWayMacAddr);
                    }
                }
            });
        } else {
            // Administrators skip the permission read and go straight to the next step.
            if (isOnline) {
                refreshList(boxDevices, userId, deviceId, gateWayMacAddr);
            } else {
                devOnline(boxDevices, userId, deviceId, gateWayMacAddr);
            }
        }

    }

    /**
     * Loads the child list once for the initial view; for sub-domain id 6973 it also starts the
     * per-line fault queries. Errors are dropped without telling the view.
     */
    @Override
    public void loadList(final BoxDevice mBoxDevice, String userId, String deviceId, String gateWayMacAddr) {
        Log.d("loadList", "--" + userId + "--" + deviceId + "--" + gateWayMacAddr);
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-String", "" + deviceId);
        maps.put("gateWayMacAddr-String", gateWayMacAddr);
        if (mBoxDevice.getSubDomainId() == 6973l) {
            mApiManager.SkQueryDeviceChild(maps, gateWayMacAddr, deviceId, new UDSCallback<List<DeviceChile>, String>() {
                @Override
                public void success(List<DeviceChile> acMsg, String acMsgStr) {
                    getView().loadDevices(acMsg);
                    QueryMonitorFault(acMsg, 0);
                }

                @Override
                public void error(String e, String eStr) {
                }
            });
        } else {
            mApiManager.queryDeviceChild(maps, gateWayMacAddr, deviceId, new UDSCallback<List<DeviceChile>, String>() {
                @Override
                public void success(List<DeviceChile> acMsg, String acMsgStr) {
                    getView().loadDevices(acMsg);
                }

                @Override
                public void error(String e, String eStr) {
                }
            });
        }
    }

    /**
     * Queries the fault status of each line in turn from index, stores it locally and passes it to
     * the view for that row; the chain stops once the index passes the end of the list.
     */
    public void QueryMonitorFault(final List<DeviceChile> acMsg, int index) {
        // ints is a one-element array so the callbacks can increment the index they pass on.
        final int[] ints = new int[]{index};
        if (index >= acMsg.size()) {
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("deviceId-Long", "" + acMsg.get(index).getDeviceId());
        maps.put("gateWayMacAddr-String", acMsg.get(index).getPhysicalDeviceId());
        // Unlike the other maps, the line id is put in without String.valueOf, so getLineId() must
        // already return a String here.
        maps.put("lineId-Long", acMsg.get(index).getLineId());
        mApiManager.SkQueryMonitorFault(maps, new UDSCallback<String, String>() {
            @Override
            public void success(String statu, String acMsgStr) {
                // The status is saved under the line's gateway, device type and line id before the
                // view is updated.
                SubsetUtils.saveFault(MyApplication.getIntstance(), acMsg.get(ints[0]).getPhysicalDeviceId(), acMsg.get(ints[0]).getDeviceType(), acMsg.get(ints[0]).getLineId(), statu);
                getView().refreshFault(statu, ints[0]);
                ints[0]++;
                QueryMonitorFault(acMsg, ints[0]);
            }

            @Override
            public void error(String s, String eStr) {
                ints[0]++;
                QueryMonitorFault(acMsg, ints[0]);
            }
        });
    }

    /**
     * Asks the server for the gateway's host information using a temporary BoxDevice built from
     * the MAC and the numeric device id; both callbacks are empty, so nothing here reaches the
     * view.
     */
    @Override
    public void loadHostInfor(String userId, String deviceId, String gateWayMacAddr) {
        Log.d("loadHostInfor", "--" + userId + "--" + deviceId + "--" + gateWayMacAddr);
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-String", "" + deviceId);
        maps.put("gateWayMacAddr-String", gateWayMacAddr);
        final BoxDevice mBoxDevice = new BoxDevice();
        mBoxDevice.setPhysicalDeviceId(gateWayMacAddr);
        // A non-numeric deviceId throws NumberFormatException before the request is sent.
        mBoxDevice.setDeviceId(Long.valueOf(deviceId));
        mApiManager.queryHostInfor(maps, mBoxDevice, new UDSCallback<HostInfor, String>() {

            @Override
            public void success(HostInfor acMsg, String acMsgStr) {

            }

            @Override
            public void error(String e, String eStr) {

            }
        });
    }

    /**
     * Requests a line's timer list; the result is not passed on from here because both callbacks
     * are empty.
     */
    @Override
    public void loadTiems(String userId, String deviceType, String lineId, String gateWayMacAddr, String deviceId) {
        Log.d("loadTiems", "-userId-" + userId + "--deviceType-" + deviceId + "--gateWayMacAddr-" + gateWayMacAddr + "--lineId-" + lineId + "--deviceId-" + deviceId);
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceType-Long", String.valueOf(deviceType));
        maps.put("lineId-Long", String.valueOf(lineId));
        maps.put("gateWayMacAddr-String", gateWayMacAddr);
        maps.put("deviceId-Long", String.valueOf(deviceId));
        mApiManager.queryTimes(maps, deviceType, new UDSCallback<List<DeviceTime>, String>() {

            @Override
            public void success(List<DeviceTime> acMsg, String acMsgStr) {

            }

            @Override
            public void error(String e, String eStr) {

            }
        });
    }

    /**
     * Requests a line's running parameters and passes the caller's callback straight through, so
     * the caller handles both outcomes.
     */
    @Override
    public void loadRunPara(String userId, String deviceId, String deviceType, String lineId, String gateWayMacAddr, UDSCallback<DeviceRunPara, String> callback) {
        Map<String, String> maps = new HashMap<>();
        Log.d("loadRunPara", "-userId-" + userId + "--deviceType-" + deviceId + "--gateWayMacAddr-" + gateWayMacAddr + "--lineId-" + lineId + "--deviceId-" + deviceId);
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceType-Long", String.valueOf(deviceType));
        maps.put("lineId-Long", String.valueOf(lineId));
        maps.put("gateWayMacAddr-String", gateWayMacAddr);
        maps.put("deviceId-Long", String.valueOf(deviceId));
        // Device type "200" uses the Sk query; deviceType must not be null or equals throws
        // NullPointerException.
        if (deviceType.equals("200")) {
            mApiManager.SkQueryRunPara(maps, deviceType, gateWayMacAddr, callback);
        } else {
            mApiManager.queryRunPara(maps, deviceType, gateWayMacAddr, callback);
        }
    }

    /**
     * Requests a line's function data; both callbacks are empty, so nothing reaches the view from
     * here.
     */
    @Override
    public void loadDeviceFunction(DeviceChile mDeviceChile) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceType-Long", String.valueOf(mDeviceChile.getDeviceType()));
        maps.put("lineId-Long", String.valueOf(mDeviceChile.getLineId()));
        maps.put("gateWayMacAddr-String", mDeviceChile.getPhysicalDeviceId());
        maps.put("deviceId-Long", String.valueOf(mDeviceChile.getDeviceId()));

        mApiManager.queryDeviceFunction(maps, mDeviceChile, new UDSCallback<DeviceFunction, String>() {

            @Override
            public void success(DeviceFunction acMsg, String acMsgStr) {

            }

            @Override
            public void error(String e, String eStr) {

            }
        });
    }

    /***
     * 订阅实时状态
     *
     * @param tableName
     * @param gateWayMacAddr
     */
    @Override
    public void subscribe(final String tableName, String gateWayMacAddr) {
        // Rows are selected by gateway MAC alone, and unSubscribe builds the same key and passes
        // the same 15 so it undoes this call.
        Map<String, Object> primaryKey = new HashMap<>();
        primaryKey.put("gateWayMacAddr", gateWayMacAddr);
        AC.classDataMgr().subscribe(tableName, primaryKey, 15, new VoidCallback() {
            @Override
            public void success() {
                Log.d("订阅" + tableName, "连接成功");
            }

            @Override
            public void error(ACException e) {
                Log.e("订阅" + tableName, "连接失败" + e.toString());
            }
        });
    }

    /***
     * 取消订阅实时状态
     *
     * @param tableName
     * @param gateWayMacAddr
     */
    @Override
    public void unSubscribe(final String tableName, String gateWayMacAddr) {
        // Unregistering the receiver before cancelling stops pushes reaching the app even if the
        // cancel request fails.
        Log.d("订阅" + tableName, "进行取消订阅回调注册");
        if (mDataReceiver != null) {
            AC.classDataMgr().unregisterDataReceiver(mDataReceiver);
            // Clearing the field lets a later receiveSubscribe register a fresh receiver without
            // unregistering a stale one.
            mDataReceiver = null;
        }
        Map<String, Object> primaryKey = new HashMap<>();
        primaryKey.put("gateWayMacAddr", gateWayMacAddr);
        AC.classDataMgr().unSubscribe(tableName, primaryKey, 15, new VoidCallback() {
            @Override
            public void success() {
                Log.d("订阅" + tableName, "取消订阅提示");
            }

            @Override
            public void error(ACException e) {
                Log.e("订阅" + tableName, "取消订阅失败提示");
            }
        });
    }

    /**
     * The single push receiver shared by receiveSubscribe and unSubscribe; null means none is
     * registered.
     */
    private ACClassDataMgr.ClassDataReceiver mDataReceiver;

    /***
     * 接收订阅实时状态
     */
    @Override
    public void receiveSubscribe() {
        Log.d("订阅T_MonitorSwitchInfo", "进行订阅回调注册");
        if (mDataReceiver != null) {
            AC.classDataMgr().unregisterDataReceiver(mDataReceiver);
        }
        AC.classDataMgr().registerDataReceiver(mDataReceiver = new ACClassDataMgr.ClassDataReceiver() {
            @Override
            public void onReceive(String s, int i, String s1) {
                Log.d("订阅T_MonitorSwitchInfo", "s1=" + s1 + "--s=" + s);
                // Each push is rebroadcast locally under the action "Subscribe_to_the_results",
                // with the third callback string under "Subscribe_to_the_results_para" and the
                // first under "T_MonitorSwitch"; the int argument is dropped.
                Intent intent = new Intent();//创建Intent对象
                intent.setAction("Subscribe_to_the_results");
                intent.putExtra("Subscribe_to_the_results_para", s1);
                intent.putExtra("T_MonitorSwitch", s);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        });
    }

    /**
     * Shared state of the toggle test: isFirstTest marks the first pass, isAction is the target
     * state on that pass, total and totalError count attempts and failed requests, startTime and
     * endTime time the run, and isStop halts it.
     */
    private boolean isFirstTest = true;
    private boolean isAction = true;
    private long total = 0, totalError = 0;
    private long startTime = 0;
    private long endTime = 1;
    private boolean isStop = false;

    /**
     * Runs the repeating toggle test: each step switches one line, waits 1000 ms on mHandler1 and
     * moves to the next index; after the last line it restarts from 0, after a 120000 ms rest when
     * enough time has passed and after 1000 ms otherwise.
     */
    public void test(final List<DeviceChile> mDeviceChiles, final String action, int position) {
        // Once stopTest has set isStop, any step still in flight ends here.
        if (isStop)
            return;
        endTime = TimeUtil.getCurrentTimeMillis();
        final int[] p = {position};
        if (p[0] >= mDeviceChiles.size()) {
            isFirstTest = false;
            Log.d("一键开关", "end111=position" + position + "------action=" + action + "" + "----------return   mDeviceChiles.size()=" + mDeviceChiles.size());
            Log.d("是否该休息了", "endTime - startTime----endTime=" + endTime + "----startTime=" + startTime + "-----endTime - startTime=" + (endTime - startTime));
            // The elapsed value is compared with 30 * 60 = 1800 in whatever unit TimeUtil returns;
            // reaching it resets startTime so the next rest comes after another interval.
            if ((endTime - startTime) >= 30 * 60l) {
                getView().testRest(true, true);
                startTime = TimeUtil.getCurrentTimeMillis();
                // Clearing mHandler1 before each post keeps at most one pending step, so the loop
                // never runs twice in parallel.
                mHandler1.removeCallbacksAndMessages(null);
                mHandler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getView().testRest(false, true);
                        test(mDeviceChiles, action, 0);
                    }
                }, (120 * 1000));
            } else {
                mHandler1.removeCallbacksAndMessages(null);
                mHandler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFirstTest) {
                            isAction = !isAction;
                        }
                        getView().testRest(false, true);
                        test(mDeviceChiles, action, 0);
                    }
                }, 1000l);
            }
            return;
        }
        p[0]++;
        Log.d("老化实验1", "111=position" + position + "---------action=" + mDeviceChiles.get(position).isSwitchStatus() + "mDeviceChiles.size()=" + mDeviceChiles.size());

        // total counts every step, including lines that are skipped because they already match the
        // target.
        total++;
        getView().testBack(total, totalError);
        // On the first pass, isAction flips after every step, sent or skipped, so targets
        // alternate by index. Example with three lines all off: index 0 target on (sent), index 1
        // target off (skipped, already off), index 2 target on (sent).
        if (isAction == mDeviceChiles.get(position).isSwitchStatus() && isFirstTest) {
            mHandler1.removeCallbacksAndMessages(null);
            mHandler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFirstTest) {
                        isAction = !isAction;
                    }
                    test(mDeviceChiles, action, p[0]);
                }
            }, 1000);
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
            maps.put("deviceId-Long", String.valueOf(mDeviceChiles.get(position).getDeviceId()));
            maps.put("deviceType-Long", String.valueOf(mDeviceChiles.get(position).getDeviceType()));
            maps.put("gateWayMacAddr-String", String.valueOf(mDeviceChiles.get(position).getPhysicalDeviceId()));
            maps.put("lineId-Long", String.valueOf(mDeviceChiles.get(position).getLineId()));
            // The first pass uses the alternating target; later passes invert each line's own
            // current state.
            if (isFirstTest) {
                maps.put("action-Long", String.valueOf(isAction ? "1" : "0"));
                // The local status is changed before the request returns, so it already shows the
                // new state even if the request fails.
                mDeviceChiles.get(position).setSwitchStatus(isAction ? "1" : "0");
            } else {
                maps.put("action-Long", String.valueOf(mDeviceChiles.get(position).isSwitchStatus() ? "0" : "1"));
                mDeviceChiles.get(position).setSwitchStatus(mDeviceChiles.get(position).isSwitchStatus() ? "0" : "1");
            }
            getView().testRest(false, true);
            mDeviceChiles.get(position).setIndex(position);
            mApiManager.installSwitch(maps, mDeviceChiles.get(position), new UDSCallback<DeviceChile, String>() {
                @Override
                public void success(DeviceChile acMsg, String acMsgStr) {
                    mHandler1.removeCallbacksAndMessages(null);
                    mHandler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFirstTest) {
                                isAction = !isAction;
                            }
                            test(mDeviceChiles, action, p[0]);
                        }
                    }, 1000l);
                }

                @Override
                public void error(String e, String eStr) {
                    // Only failed requests add to totalError, and the view receives both counters
                    // again.
                    totalError++;
                    getView().testBack(total, totalError);
                    mHandler1.removeCallbacksAndMessages(null);
                    mHandler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFirstTest) {
                                isAction = !isAction;
                            }
                            test(mDeviceChiles, action, p[0]);
                        }
                    }, 1000l);
                }
            });

        }
    }

    /**
     * Resets the test flags, loads saved counters for the gateway at the given row, and starts the
     * test from index 0.
     */
    public void reStartTest(List<DeviceChile> mDeviceChiles, int position) {
        isFirstTest = true;
        isAction = true;
        // The preference key joins the long stored under "userId", the word "total" and the
        // gateway id, for example 12, "total" and "gw1" give "12totalgw1"; the in-memory counter
        // is the default when nothing is saved.
        total = PreferencesUtils.getLong(getContext(), PreferencesUtils.getLong(getContext(), "userId") + "total" + mDeviceChiles.get(position).getPhysicalDeviceId(), total);
        totalError = PreferencesUtils.getLong(getContext(), PreferencesUtils.getLong(getContext(), "userId") + "totalError" + mDeviceChiles.get(position).getPhysicalDeviceId(), totalError);
        startTime = TimeUtil.getCurrentTimeMillis();
        // endTime is only a placeholder until the first step reads the clock.
        endTime = 1;
        isStop = false;
        test(mDeviceChiles, "0", 0);
    }

    /**
     * Removing all pending mHandler1 steps stops scheduled steps, and isStop makes any request
     * callback that still arrives return at once.
     */
    public void stopTest() {
        mHandler1.removeCallbacksAndMessages(null);
        isStop = true;
    }
}

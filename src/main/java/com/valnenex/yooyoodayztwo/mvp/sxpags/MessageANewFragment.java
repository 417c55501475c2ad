/*
 * Shows one month of one log type for a device in a RecyclerView. Loading starts from initBaseData
 * and again whenever a "message_refresh" broadcast carries "message_refresh_1" equal to 2, with
 * the broadcast's "selectTime" (seconds) choosing the month. loadLog turns that time into the
 * first and last second of its month. It builds the query from the signed-in user id, the
 * activity's "boxDevice" extra and type. The callback hands the list to showLogs, or an empty list
 * on error. type is read at every load, so a setType after the first load only takes effect on the
 * next reload.
 */
package com.valnenex.yooyoodayztwo.mvp.sxpags;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.adapters.HostLogAdapter;
import com.valnenex.yooyoodayztwo.drhy.beans.HostLog;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.ApiManagers;
import com.valnenex.yooyoodayztwo.mvp.base.BaseFragment;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心的一页日志（type 0操作 1报警 2故障），按月查询；选择月份由"message_refresh"广播传入
 */
public class MessageANewFragment extends BaseFragment {

    private int type;
    /**
     * Seconds, not milliseconds; 0 means "use the current month".
     */
    private long selectTime = 0;
    private RecyclerView recyclerList;
    private TextView tvInfo;

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //2为查询的时间
            if (intent.getIntExtra("message_refresh_1", 0) == 2) {
                // A broadcast without "selectTime" yields 0, which makes loadLog fall back to the
                // current month.
                selectTime = intent.getLongExtra("selectTime", 0);
                loadLog();
            }
        }
    };

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_fragment_list;
    }

    @Override
    protected void initView() {
        recyclerList = (RecyclerView) view.findViewById(R.id.recycler_list);
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvInfo = (TextView) view.findViewById(R.id.tv_info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the host activity rather than the fragment, so onDestroy must unregister
        // from that same activity; not exported, so other apps cannot trigger a reload.
        ContextCompat.registerReceiver(getActivity(), refreshReceiver, new IntentFilter("message_refresh"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void initBaseData() {
        loadLog();
    }

    private void loadLog() {
        // 查询所选月份（未选择时为本月），时间单位为秒
        Calendar calendar = Calendar.getInstance();
        if (selectTime > 0) {
            calendar.setTimeInMillis(selectTime * 1000);
        }
        // Moves to the 1st at 00:00:00 of the chosen month; e.g. a time on the 15th at 10:30
        // becomes the 1st at midnight. set() leaves milliseconds untouched, but the division by
        // 1000 below drops them.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
        long startTime = calendar.getTimeInMillis() / 1000;
        calendar.add(Calendar.MONTH, 1);
        // One second before the next month starts, so both ends are inclusive; for a 30-day month
        // endTime - startTime is 30*86400-1 = 2591999 (barring DST shifts).
        long endTime = calendar.getTimeInMillis() / 1000 - 1;

        // Read fresh from the activity intent at every load, so the device follows whatever the
        // hosting activity was started with.
        BoxDevice boxDevice = (BoxDevice) getActivity().getIntent().getSerializableExtra("boxDevice");
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("deviceId-Long", String.valueOf(boxDevice.getDeviceId()));
        maps.put("gateWayMacAddr-String", String.valueOf(boxDevice.getPhysicalDeviceId()));
        maps.put("eventType-Long", String.valueOf(type));
        maps.put("startTime-Long", String.valueOf(startTime));
        maps.put("endTime-Long", String.valueOf(endTime));
        new ApiManagers().queryHostLog(maps, type, new UDSCallback<List<HostLog>, String>() {
            @Override
            public void success(List<HostLog> hostLogs, String acMsgStr) {
                showLogs(hostLogs);
            }

            @Override
            public void error(String code, String eStr) {
                showLogs(null);
            }
        });
    }

    private void showLogs(List<HostLog> hostLogs) {
        // The callback can arrive before initView has created the list; in that case the result is
        // dropped.
        if (recyclerList == null) {
            return;
        }
        if (hostLogs == null) {
            hostLogs = new ArrayList<>();
        }
        // A new adapter per load replaces the old list entirely instead of merging, so switching
        // months never shows stale rows.
        recyclerList.setAdapter(new HostLogAdapter(getActivity(), hostLogs, type));
        // The "no logs this month" hint shows only for an empty result, which also covers the
        // error path.
        tvInfo.setVisibility(hostLogs.isEmpty() ? View.VISIBLE : View.GONE);
        tvInfo.setText("本月暂无日志");
    }

    @Override
    public void onDestroy() {
        // Must match the activity used in onCreate; unregistering before super.onDestroy stops
        // late broadcasts reaching a destroyed fragment.
        getActivity().unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void unLazyLoad() {
    }
}

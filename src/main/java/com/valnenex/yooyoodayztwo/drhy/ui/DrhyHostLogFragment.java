/*
 * Shows one device's log entries for a chosen year and month in a pull-to-refresh list, 20 entries
 * per page. A pull, a visibility change, a month broadcast or an activity result calls
 * presenter.loadLog with that month's end and start times. The presenter answers through
 * addLogAll, which sorts the result, keeps all of it in mHostLogsAll and hands the first page*20
 * entries to the adapter. Load-more then cuts later pages out of mHostLogsAll with getHostLogs and
 * does not call the presenter again. The fields year, month, type and page are shared by all of
 * these paths.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.HostLogFContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.HostLogFPresenter;
import com.valnenex.yooyoodayztwo.drhy.adapters.HostLogAdapter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseFragment;
import com.valnenex.yooyoodayztwo.drhy.beans.HostLog;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;
import com.valnenex.yooyoodayztwo.utils.Util;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrhyHostLogFragment extends BaseFragment<HostLogFPresenter> implements HostLogFContract.view {
    /**
     * Action of the local broadcast that carries the new "year" and "month" as string extras; the
     * receiver is registered for this action alone.
     */
    public static final String DRHY_HOST_LOG_TIME = "DRHY_HOST_LOG_TIME";
    @InjectView(R.id.messages_log_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.devices_add)
    TextView mButton_add;
    /**
     * Built on the first non-empty addLogAll and reused after that, so a later type change does
     * not reach an existing adapter.
     */
    private HostLogAdapter mHostLogAdapter;
    private BoxDevice mBoxDevice;
    /**
     * mHostLogs holds the entries handed to the adapter, and mHostLogsAll holds the whole sorted
     * result of the last load. addLogAll copies references, so both lists point at the same
     * HostLog objects.
     */
    private List<HostLog> mHostLogs = new ArrayList<>();
    private List<HostLog> mHostLogsAll = new ArrayList<>();
    /**
     * Stays -1 until setType is called. Each loadLog call and the adapter's constructor receive
     * it, and values 0 to 4 pick the empty-month text in addLogAll.
     */
    private int type = -1;
    /**
     * Number of 20-entry pages currently shown. Load-more increments it, addLogAll clamps it to
     * the page count of the result, and onActivityResult resets it to 1.
     */
    private int page = 1;
    private int logNumber = 20;
    /**
     * Zero means no month has been chosen yet; initBaseData then fills in the current year and
     * month.
     */
    private int year = 0;
    private int month = 0;
    private boolean isChanger = true;
    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment. Message 0
     * reloads only when nothing is loaded yet; message 1 always clears both lists and reloads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (mHostLogs != null && mHostLogsAll != null && presenter != null) {
                        // Returning to a page whose month is already loaded keeps the list as it
                        // is instead of fetching it again.
                        if (mHostLogsAll.size() == 0) {
                            mHostLogs.clear();
                            mHostLogsAll.clear();
                            // The month's end time goes before its start time, the same order used
                            // by every loadLog call in this class.
                            presenter.loadLog(mBoxDevice, type
                                    , HostLog.getEndTime(year, month), HostLog.getStartTime(year, month));
                        }
                    }
                    break;
                case 1:
                    if (mHostLogs != null && mHostLogsAll != null && presenter != null) {
                        mHostLogs.clear();
                        mHostLogsAll.clear();
                        presenter.loadLog(mBoxDevice, type
                                , HostLog.getEndTime(year, month), HostLog.getStartTime(year, month));
                    }
                    break;
            }
        }
    };


    public void setType(int type) {
        this.type = type;
    }


    private boolean isVisible;

    /**
     * Posts message 0 instead of loading directly, so the load runs on a later handler pass after
     * setUserVisibleHint returns.
     */
    public void onVisible() {
        handler.sendEmptyMessage(0);
        Log.d("removeCall", "onVisible");
    }

    public void onInvisible() {
        Log.d("removeCall", "onInvisible");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView, so the receiver stops getting month
        // broadcasts once the fragment is destroyed.
        if (messageReceiver != null) {
            LocalBroadcastManager.getInstance(getMActivity()).unregisterReceiver(messageReceiver);
        }
    }

    /**
     * Time read from the activity result, which onActivityResult then rewrites to midnight on the
     * 1st of that month.
     */
    private long mTime = 0;


    BroadcastReceiver messageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Extras are parsed with Integer.valueOf, so a missing or non-numeric year or month
            // throws. A new month updates the fields, shows the loading text and posts a reload.
            if (intent.getAction().equals(DRHY_HOST_LOG_TIME)) {
                String years = intent.getStringExtra("year");
                String months = intent.getStringExtra("month");
                Log.d("hostlog测试", "onReceive   year=" + year + "month=" + month);
                if (year != Integer.valueOf(years) || month != Integer.valueOf(months)) {
                    year = Integer.valueOf(years);
                    month = Integer.valueOf(months);
                    showLoading(month + "月日志加载");
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.drhy_fragment_log;
    }

    @Override
    protected void initView() {
        // Device for all loads, taken from the host activity's "boxDevice" extra; it is null when
        // the extra is absent.
        mBoxDevice = (BoxDevice) getActivity().getIntent().getSerializableExtra("boxDevice");
        IntentFilter mFilter = new IntentFilter(DRHY_HOST_LOG_TIME);
        LocalBroadcastManager.getInstance(getMActivity()).registerReceiver(messageReceiver, mFilter);

    }

    @Override
    protected void initBaseData() {
        // Keeps a month that the receiver or onActivityResult already set. Otherwise the year and
        // month come from Util.getGMTend formatted as "yyyy" and "MM".
        if (year == 0 || month == 0) {
            year = Integer.valueOf(HostLog.getStrTime(Util.getGMTend(), "yyyy"));
            month = Integer.valueOf(HostLog.getStrTime(Util.getGMTend(), "MM"));
        }
        mHostLogs.clear();
        mHostLogsAll.clear();
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Page is raised before slicing. With 45 entries, page 2 appends entries 20 to 39,
                // page 3 appends 40 to 44, and page 4 gets null.
                page++;
                if (mHostLogAdapter != null) {
                    List<HostLog> mHostLogs = getHostLogs(mHostLogsAll, page);
                    if (mHostLogs != null) {
                        mHostLogAdapter.addData(mHostLogs);
                    } else {
                        // A null page means the list is past its end, so load-more stays off until
                        // onActivityResult turns it back on.
                        refreshLayout.setLoadmoreFinished(true);
                    }
                    if (refreshLayout != null && refreshLayout.isLoading()) {
                        refreshLayout.finishLoadmore();
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The pull reloads the current month and leaves page unchanged, so addLogAll shows
                // up to page*20 entries again.
                mHostLogs.clear();
                mHostLogsAll.clear();
                presenter.loadLog(mBoxDevice, type
                        , HostLog.getEndTime(year, month), HostLog.getStartTime(year, month));
            }
        });
    }

    @Override
    protected HostLogFPresenter createPresenter() {
        return new HostLogFPresenter();
    }

    /**
     * The first call installs the layout manager and creates the adapter with the current type;
     * later calls only swap the adapter's data.
     */
    public void initRecycler(List<HostLog> mHostLogsR) {
        if (mHostLogAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mHostLogAdapter = new HostLogAdapter(getContext(), mHostLogsR, type);
            mRecyclerView.setAdapter(mHostLogAdapter);
        } else {
            mHostLogAdapter.refreshData(mHostLogsR);
        }

    }

    @Override
    public void addLog(List<HostLog> mHostLogs) {
        if (mHostLogAdapter != null) {
            mHostLogAdapter.addData(mHostLogs);
        }

    }

    @Override
    public void addLogAll(List<HostLog> mHostLogs) {
        // The spinner and loading text are ended before the data is checked, so an empty or null
        // result also ends them.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        dismissLoading();
        // Both views are null after the injector's reset, and then no view work is done.
        if (mButton_add != null && mRecyclerView != null) {
            if (mHostLogs != null && mHostLogs.size() > 0) {
                refreshLayout.setEnableLoadmore(true);
                mRecyclerView.setVisibility(View.VISIBLE);
                mButton_add.setVisibility(View.GONE);
                // Sorts the caller's list in place by HostLog's natural ordering before it is
                // copied.
                Collections.sort(mHostLogs);
                mHostLogsAll.clear();
                this.mHostLogs.clear();
                mHostLogsAll.addAll(mHostLogs);
                // Clamps page to what the result can fill. With page 3 (60) and 45 entries, page
                // becomes 45/20+1 = 3 and all 45 are shown. With 40 entries, page becomes 2. With
                // page 1 and 45 entries, the else branch copies the first 20.
                if (page*logNumber >mHostLogs.size()) {
                    page = mHostLogs.size() / logNumber + (mHostLogs.size()%logNumber>0?1:0);
                    this.mHostLogs.clear();
                    for (int i = 0; i < mHostLogs.size(); i++) {
                        this.mHostLogs.add(mHostLogs.get(i));
                    }
                }else{
                    this.mHostLogs.clear();
                    for (int i = 0; i < page * logNumber; i++) {
                        this.mHostLogs.add(mHostLogs.get(i));
                    }
                }
                initRecycler(this.mHostLogs);
            } else {
                // For an empty result, the month's message is shown instead of the list. A type
                // outside 0 to 4 leaves the message text unchanged.
                mButton_add.setVisibility(View.VISIBLE);
                switch (type) {
                    case 0:
                        mButton_add.setText(month + "月没有操作记录");
                        break;
                    case 1:
                        mButton_add.setText(month + "月没有发生预警事件");
                        break;
                    case 2:
                        mButton_add.setText(month + "月没有发生报警事件");
                        break;
                    case 3:
                        mButton_add.setText(month + "月没有发生设备故障事件");
                        break;
                    case 4:
                        mButton_add.setText(month + "月没有日志记录");
                        break;
                }
                mRecyclerView.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void addLogpull(List<HostLog> mHostLogs) {

    }

    @Override
    public void loadName(HostLog hostLog, int position) {
        if (mHostLogAdapter != null) {
            if (position < mHostLogsAll.size()) {
                mHostLogsAll.get(position).setDeviceName(hostLog.getDeviceName());
            }
            mHostLogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        mTime = data.getLongExtra("mTime", TimeUtil.getCurrentTimeMillis());
        year = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "yyyy"));
        month = Integer.valueOf(TimeUtil.getYearMonthDayHourM(mTime, "MM"));
        mTime = TimeUtil.strToLong(TimeUtil.strToStamp(year + "-" + TimeUtil.getFormat(month) + "-"+TimeUtil.getFormat(1)+ " 00:00:00"));
        //重新加载日志
        if (refreshLayout != null) {
            // Starts a fresh load of the chosen month from page 1 and turns load-more back on,
            // after a previous run had ended it.
            refreshLayout.autoRefresh();
            refreshLayout.setLoadmoreFinished(false);
            page = 1;
        }
    }

    /**
     * Returns a new list with the page-th block of logNumber entries from the given list. The last
     * block may be short, and null means the page starts past the end. With exactly 40 entries,
     * page 3 returns an empty list and only page 4 returns null.
     */
    public List<HostLog> getHostLogs(List<HostLog> mHostLogs, int page) {
        Log.d("日志查询", "page=" + page);
        List<HostLog> mHo = new ArrayList<>();
        if (logNumber * page < mHostLogs.size()) {
            Log.d("日志查询", "1=" + page + "----" + logNumber * page + "<" + mHostLogs.size());
            mHo.addAll(mHostLogs.subList((page - 1) * logNumber, logNumber * page));
        } else if ((page - 1) * logNumber <= mHostLogs.size() && logNumber * page >= mHostLogs.size()) {
            Log.d("日志查询", "2=" + page + "----" + (page - 1) * logNumber + "<" + mHostLogs.size());
            mHo.addAll(mHostLogs.subList((page - 1) * logNumber, mHostLogs.size()));
        } else {
            Log.d("日志查询", "3=" + page);
            mHo = null;
        }
        if (mHo != null) {
            Log.d("日志查询", "mHo=" + mHo.size());
        } else {
            Log.d("日志查询", "mHo==null=");
        }
        return mHo;
    }
}

/*
 * Shows a searchable list of HostSkLog entries for one BoxDevice. `initView` reads the device from
 * the launching intent, sets up the cancel, focus and text listeners, then asks the presenter for
 * the activation time. The presenter answers through `initActivateTime`, which builds a whole-day
 * time range and requests the logs. Those arrive in `initAllLog`, which turns them into sorted
 * ItemEntity rows and creates or refreshes the adapter. Text typed into the search box is then
 * passed to that adapter's filter.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.content.Context;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.service.ACDevice;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.DevSkLogContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.DevSkLogPresenter;
import com.valnenex.yooyoodayztwo.drhy.adapters.SearchAdapter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.beans.HostSkLog;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;
import com.valnenex.yooyoodayztwo.drhy.wiget.MLayoutManager;
import com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.ClearEditText;
import com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.ItemEntity;
import com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.azlist.LettersComparator;
import com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.fuzzySearch.PinyinUtil;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity<DevSkLogPresenter> implements DevSkLogContract.view {

    @InjectView(R.id.tv_toolbar)
    TextView tvToolbar;
    @InjectView(R.id.edit_search_input)
    ClearEditText mEditSearchInput;
    @InjectView(R.id.recycler_fuzzy_search_list)
    RecyclerView mRecyclerSearch;
    @InjectView(R.id.layout_fuzzy_search)
    LinearLayout mLayoutFuzzySearch;
    @InjectView(R.id.view_holder_for_focus)
    View mViewHolder;
    @InjectView(R.id.view_holder_for_focus1)
    View mViewHolder1;
    @InjectView(R.id.layout_all)
    LinearLayout layoutAll;
    @InjectView(R.id.bt_cancel)
    TextView btCancel;
    @InjectView(R.id.recycler_all_list)
    RecyclerView rvDevices;
    private IntentFilter intentFilter;
    private SearchAdapter mFuzzySearchAdapter;
    private List<HostSkLog> deviceInfoBeans;
    private IntentFilter deviceRefreshFilter;
    private BoxDevice boxDevice;
    /**
     * The activation and today date parts below stay 0 until `initActivateTime` runs; the two
     * times hold the start of those days as parsed by TimeUtil.
     */
    private int activateYear = 0;
    private int activateMonth = 0;
    private int activateDay = 0;
    private long activateTime = 0;
    private int toYear = 0;
    private int toMonth = 0;
    private int toDay = 0;
    private long toTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.aa_activity_search;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses `tvToolbar` as the title bar and keeps a non-dark status bar font over the primary
        // colour.
        mImmersionBar
                .titleBar(tvToolbar)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarAlpha(1.0f)
                .fullScreen(false)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        boxDevice = (BoxDevice) getIntent().getSerializableExtra("boxDevice");
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard and moves focus to an invisible holder view first, so the
                // search box is not left focused while the activity closes.
                hideKeyboard(SearchActivity.this, mEditSearchInput);
                mViewHolder1.requestFocus();
                finish();
            }
        });

        // This manager is replaced by an MLayoutManager when the first log list arrives in
        // `initRecycleFuzzy`.
        mRecyclerSearch.setLayoutManager(new LinearLayoutManager(this));
        mEditSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d("onTextChanged", "hasFocus=" + hasFocus);
                // Gaining focus reveals the fuzzy-result panel; losing it hides the keyboard and
                // parks focus on `mViewHolder`.
                if (hasFocus) {
                    mLayoutFuzzySearch.setVisibility(View.VISIBLE);
                } else {
                    hideKeyboard(SearchActivity.this, mEditSearchInput);
                    mViewHolder.requestFocus();
                }
            }
        });
        mEditSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("onTextChanged", "s=" + s);
                // The adapter exists only after logs have loaded, so text typed before then is not
                // filtered when the data arrives.
                if (mFuzzySearchAdapter != null) {
                    mFuzzySearchAdapter.getFilter().filter(s);
                    mFuzzySearchAdapter.closeDate();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        presenter.initActivateTime(boxDevice.getSubDomain(), boxDevice.getPhysicalDeviceId());

    }

    /**
     * Each log gets a section letter taken from the first character of its first pinyin keyword,
     * upper-cased. For example, a first keyword "wang" gives "W", while "9a", or a null or empty
     * keyword list, gives "#".
     */
    private List<ItemEntity> fillData(List<HostSkLog> devices) {
        List<ItemEntity> sortList = new ArrayList<>();
        for (HostSkLog device : devices) {
            List<String> keywords = PinyinUtil.getPinYinList(getKeywords(device));
            String letters;
            if (keywords == null || keywords.isEmpty()) {
                letters = "#";
            } else {
                String letter = keywords.get(0).substring(0, 1).toUpperCase();
                if (letter.matches("[A-Z]")) {
                    letters = letter.toUpperCase();
                } else {
                    letters = "#";
                }
            }
            sortList.add(new ItemEntity(device, letters, keywords));
        }
        return sortList;
    }

    /**
     * Supplies the text that `fillData` converts to pinyin keywords for each log.
     */
    public static String getKeywords(HostSkLog device) {
        String keyString = "";
        Log.d("搜索的关键字", " keyString=" + keyString);
        return keyString;
    }

    @Override
    protected void initBaseData() {

    }

    @Override
    protected DevSkLogPresenter createPresenter() {
        return new DevSkLogPresenter();
    }

    @OnClick({R.id.ib_back})
    public void onViewClicked(View view) {
        // Only `ib_back` is handled; it closes the screen the same way the cancel button does.
        switch (view.getId()) {
            case R.id.ib_back:
                hideKeyboard(this, mEditSearchInput);
                mViewHolder1.requestFocus();
                finish();
                break;
        }
    }

    private void hideKeyboard(Context context, View view) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // `getSystemService` can return null, so the call is guarded.
        if (im != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initRecycleFuzzy(List<HostSkLog> deviceInfos) {
        // The logs are copied into a fresh list, so sorting and later filtering work on this
        // activity's own list rather than the caller's.
        List<HostSkLog> listDate1 = new ArrayList<>();
        listDate1.addAll(deviceInfos);
        List<ItemEntity> dateList = fillData(listDate1);
        // Rows are ordered by LettersComparator using the letters computed in `fillData`.
        Collections.sort(dateList, new LettersComparator());

        // The first load creates the layout manager and adapter, and turns off change animations
        // so updated rows do not cross-fade. Later loads call `update` on the same adapter, which
        // the text watcher keeps filtering.
        if (mFuzzySearchAdapter == null) {
            MLayoutManager mLayoutManager = new MLayoutManager(this);
            mRecyclerSearch.setLayoutManager(mLayoutManager);
            mFuzzySearchAdapter = new SearchAdapter(this, dateList);
            mRecyclerSearch.setAdapter(mFuzzySearchAdapter);
            mRecyclerSearch.setAdapter(mFuzzySearchAdapter);
            ((SimpleItemAnimator) mRecyclerSearch.getItemAnimator()).setSupportsChangeAnimations(false);
        } else {
            mFuzzySearchAdapter.update(dateList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    public void initAllLog(List<HostSkLog> hostSkLogs) {
        initRecycleFuzzy(hostSkLogs);
    }

    /**
     * Builds the query range as whole days: the start of today and the start of the activation
     * day. Both are built as "year-month-day 00:00:00" strings and converted back to numbers by
     * TimeUtil.
     */
    @Override
    public void initActivateTime(ACDevice acDevice) {
        //toTime
        toYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "yyyy"));
        // Each part comes from a fresh `getCurrentTimeMillis` call, so a request made exactly at
        // midnight could mix two days.
        toMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "MM"));
        toDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "dd"));
        toTime = TimeUtil.strToLong(TimeUtil.strToStamp(toYear + "-" + TimeUtil.getFormat(toMonth) + "-" + TimeUtil.getFormat(toDay) + " " + "00:00:00"));
        //activateTime

        activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(acDevice.getActiveTime()));
        activateYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "yyyy"));
        activateMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "MM"));
        activateDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "dd"));
        // `activateTime` first holds the device's full activation stamp, used only to read its
        // year, month and day. It is then replaced by the start of that day.
        activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(activateYear + "-" + TimeUtil.getFormat(activateMonth) + "-" + TimeUtil.getFormat(activateDay) + " " + "00:00:00"));

        // Widens the range by 24*60*60 = 86400 on each side: from that amount before the
        // activation day starts to that amount after today starts, for this device's physical id.
        presenter.initAllLog(activateTime - 24 * 60 * 60L, toTime + 24 * 60 * 60L, boxDevice.getPhysicalDeviceId());
    }
}

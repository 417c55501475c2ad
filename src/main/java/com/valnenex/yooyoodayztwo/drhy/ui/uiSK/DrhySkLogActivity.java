/*
 * Shows the event log of one box device in two lists and lets the user search it. initView takes
 * the BoxDevice from the launching intent, shows a loading message and asks the presenter for the
 * device's activation data. initActivateTime(ACDevice) turns that into a day-aligned time range
 * and asks the presenter for the logs. initAllLog then fills a plain list and a sorted,
 * keyword-searchable copy, or shows the empty-log view instead. Search state lives in searchStr
 * (the live text) and searchStr1 (the last committed query); both the keyboard search action and
 * the search button use them, hiding the full list so the filtered list shows. Tapping an entry in
 * either list opens a detail dialog through showMore.
 */
package com.valnenex.yooyoodayztwo.drhy.ui.uiSK;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.service.ACDevice;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.Contract.DevSkLogContract;
import com.valnenex.yooyoodayztwo.drhy.Presenter.DevSkLogPresenter;
import com.valnenex.yooyoodayztwo.drhy.adapters.HostLogSkAdapter;
import com.valnenex.yooyoodayztwo.drhy.adapters.SearchAdapter;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.beans.HostSkLog;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeUtil;
import com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.ItemEntity;
import com.valnenex.yooyoodayztwo.drhy.wiget.searchBox.azlist.LettersComparator;
import com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.valnenex.yooyoodayztwo.utils.widget.AlertDialogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrhySkLogActivity extends BaseActivity<DevSkLogPresenter> implements DevSkLogContract.view {
    @InjectView(R.id.tv_toolbar)
    TextView tvToolbar;
    @InjectView(R.id.bt_search)
    TextView bt_search;
    @InjectView(R.id.config_hidden)
    LinearLayout config_hidden;
    @InjectView(R.id.edit_search_input)
    ClearEditText mEditSearchInput;
    @InjectView(R.id.recycler_fuzzy_search_list)
    RecyclerView mRecyclerSearch;
    @InjectView(R.id.layout_fuzzy_search)
    LinearLayout mLayoutFuzzySearch;
    @InjectView(R.id.recycler_all_list)
    RecyclerView recycler_all_list;
    @InjectView(R.id.layout_all)
    LinearLayout layout_all;
    @InjectView(R.id.ll_null_log)
    LinearLayout ll_null_log;
    @InjectView(R.id.ll_search_input)
    LinearLayout ll_search_input;

    /**
     * Tracks the soft keyboard opening and closing on the root layout. It is created in initView,
     * so the click branches that use it without a null check depend on initView having run.
     */
    SoftKeyboardStateHelper softKeyboardStateHelper;

    /**
     * Read from the intent extra "boxDevice". Every presenter call uses its sub-domain or physical
     * device id, so a launch without that extra fails on first use in initView.
     */
    private BoxDevice boxDevice;

    HostLogSkAdapter devicesAdapter;


    /**
     * Adapter of the filterable list. It stays null until the first non-empty log result, and
     * every search path checks it before filtering.
     */
    private SearchAdapter mFuzzySearchAdapter;
    /**
     * Current text of the search box, updated on every change by the text watcher; an empty string
     * means there is no query.
     */
    private String searchStr = "";
    /**
     * A message with what == 1 reapplies the current searchStr to the fuzzy adapter's filter;
     * other message codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                if (mFuzzySearchAdapter != null) {
                    mFuzzySearchAdapter.getFilter().filter(searchStr);
                }


            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_sk_log;
    }

    @Override
    protected void initView() {


        boxDevice = (BoxDevice) getIntent().getSerializableExtra("boxDevice");

        mRecyclerSearch.setLayoutManager(new LinearLayoutManager(this));
        // The root view ll_all and the false flag are passed straight to the helper. The listener
        // below moves focus onto the search box when the keyboard opens and clears that focus when
        // the keyboard closes.
        softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.ll_all), false);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                Log.d("softKeyboardStateHelper", "Opened");
                mEditSearchInput.requestFocus();
            }

            @Override
            public void onSoftKeyboardClosed() {
                Log.d("softKeyboardStateHelper", "Closed");
                mEditSearchInput.clearFocus();
            }
        });

        // The loading indicator stays up until initAllLog calls dismissLoading.
        showLoading("日志加载中");

        presenter.initActivateTime(boxDevice.getSubDomain(), boxDevice.getPhysicalDeviceId());

    }

    /**
     * Returns true unconditionally; what the flag means is decided in BaseActivity.
     */
    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {

        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected DevSkLogPresenter createPresenter() {
        return new DevSkLogPresenter();
    }

    /**
     * Contract callback with the fetched logs. It clears the loading indicator first, whether or
     * not any logs arrived.
     */
    @Override
    public void initAllLog(List<HostSkLog> hostSkLogs) {
        dismissLoading();
        // A null or empty result only shows ll_null_log; the existing adapters keep whatever they
        // last displayed.
        if (hostSkLogs != null && hostSkLogs.size() > 0) {
            Log.d("查询塑壳日志", hostSkLogs.size() + "");
            ll_null_log.setVisibility(View.GONE);
            // Both lists are built from the same result: initRecycle fills the plain list and
            // initRecycleFuzzy fills the keyword-sorted search list.
            initRecycle(hostSkLogs);

            initRecycleFuzzy(hostSkLogs);
        } else {
            ll_null_log.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Date parts of the activation day and of today. The two long fields hold the midnight stamps
     * that initActivateTime builds.
     */
    private int activateYear = 0;
    private int activateMonth = 0;
    private int activateDay = 0;
    private long activateTime = 0l;

    private int toYear = 0;
    private int toMonth = 0;
    private int toDay = 0;
    private long toTime = 0l;

    // "#" marks that no search has been committed yet
    private String searchStr1 = "#";

    @Override
    public void initActivateTime(ACDevice acDevice) {
        // Today's midnight is built from the year, month and day of the current time. getFormat
        // zero-pads month and day, so month 3 becomes "03", and " 00:00:00" is appended before the
        // string is parsed back into a stamp.
        toYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "yyyy"));
        toMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "MM"));
        toDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(TimeUtil.getCurrentTimeMillis(), "dd"));
        toTime = TimeUtil.strToLong(TimeUtil.strToStamp(toYear + "-" + TimeUtil.getFormat(toMonth) + "-" +
                TimeUtil.getFormat(toDay) + " 00:00:00"));
        // The device's active-time string is parsed, split into date parts and rebuilt at 00:00:00
        // in the same way, so the range starts at the beginning of the activation day.
        activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(acDevice.getActiveTime()));
        activateYear = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "yyyy"));
        activateMonth = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "MM"));
        activateDay = Integer.valueOf(TimeUtil.getYearMonthDayHourM(activateTime, "dd"));

        activateTime = TimeUtil.strToLong(TimeUtil.strToStamp(activateYear + "-" + TimeUtil.getFormat(activateMonth) + "-" +
                TimeUtil.getFormat(activateDay) + " 00:00:00"));


        // Each bound is widened by 24*60*60 = 86400 units. The start moves back that far from
        // activation midnight and the end moves forward that far from today's midnight; the result
        // comes back through initAllLog.
        presenter.initAllLog(activateTime - 24 * 60 * 60, 24 * 60 * 60 + toTime, boxDevice.getPhysicalDeviceId());

    }

    /**
     * 填充所有数据
     */
    private List<ItemEntity> fillData(List<HostSkLog> hostSkLogs) {
        // Wraps each log, in order, with its getKeywords string and an empty list, so the search
        // adapter can match against one concatenated string.
        List<ItemEntity> sortList = new ArrayList<>();
        for (int i = 0; i < hostSkLogs.size(); i++) {
            ItemEntity mItemEntity1 = new ItemEntity(hostSkLogs.get(i), getKeywords(hostSkLogs.get(i)), new ArrayList<>());
            sortList.add(mItemEntity1);
        }
        return sortList;
    }

    private void initRecycleFuzzy(List<HostSkLog> hostSkLogs) {

        // The LettersComparator sort reorders only this wrapped copy; the plain list keeps the
        // presenter's order.
        List<ItemEntity> dateList = fillData(hostSkLogs);
        Collections.sort(dateList, new LettersComparator());


        // The adapter and its click callback are set up only once. Later results go through
        // update, so the RecyclerView keeps the same adapter.
        if (mFuzzySearchAdapter == null) {

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mRecyclerSearch.setLayoutManager(mLayoutManager);

            mFuzzySearchAdapter = new SearchAdapter(this, dateList);
            mFuzzySearchAdapter.setLoadingBack(new SearchAdapter.loadingBack() {
                @Override
                public void back(ItemEntity mDataList, int position) {
                    // Unwraps the log from the ItemEntity, so both lists open the same detail
                    // dialog.
                    showMore(mDataList.getValue(), position);
                }
            });

            mRecyclerSearch.setAdapter(mFuzzySearchAdapter);

            ((SimpleItemAnimator) mRecyclerSearch.getItemAnimator()).setSupportsChangeAnimations(false);


        } else {

            mFuzzySearchAdapter.update(dateList);
        }

    }


    /**
     * Logs the tapped entry and its position, then opens the same dialog as showMore(HostSkLog);
     * the position is only logged.
     */
    public void showMore(HostSkLog hostSkLog, int position) {
        Log.d("点击详情", hostSkLog.getComment() + "-----" + position);
        showMore(hostSkLog);
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecycle(List<HostSkLog> hostSkLogs) {

        // The first adapter gets a separate copy of the list, while update in the else branch
        // receives the caller's list itself.
        List<HostSkLog> listDate = new ArrayList<>();
        listDate.addAll(hostSkLogs);

        // 初始化Adapter
        if (devicesAdapter == null) {
            // 设置布局管理器
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recycler_all_list.setLayoutManager(mLayoutManager);
            devicesAdapter = new HostLogSkAdapter(this, listDate);
            devicesAdapter.setLoadingBack(new HostLogSkAdapter.loadingBack() {
                @Override
                public void back(HostSkLog mDataList, int position) {
                    showMore(mDataList, position);
                }
            });

            recycler_all_list.setAdapter(devicesAdapter);

            ((SimpleItemAnimator) recycler_all_list.getItemAnimator()).setSupportsChangeAnimations(false);

        } else {

            devicesAdapter.update(hostSkLogs);
        }

    }

    /**
     * Joins four fields into one search key: the comment, then part of getComments, then the
     * message, then the time string. If getComments has at least three space-separated words, only
     * its first two words are used, glued together; otherwise the whole text is used. For example,
     * comments "A B C" give "AB", while "A B" stays "A B". A null getComments throws here.
     */
    public static String getKeywords(HostSkLog item) {
        String faultString = item.getComment();

        String faultString1 = "";
        // split(" ") counts the empty piece between a double space as a word, so "A  B" splits
        // into three pieces and yields "A" followed by an empty second piece.
        if (item.getComments().split(" ").length >= 3) {
            faultString1 = item.getComments().split(" ")[0] + item.getComments().split(" ")[1];
        } else {
            faultString1 = item.getComments();
        }
        String faultString2 = item.getCommentsMsg();
        String faultString3 = item.getTimeStr();

        String keyString = faultString + faultString1 + faultString2 + faultString3;
        return keyString;

    }


    /**
     * Single click entry point for five ids. The annotation and the injector's listeners both
     * route here, and the switch picks a branch by the clicked view's id.
     */
    @OnClick({R.id.bt_search, R.id.config_hidden, R.id.edit_search_input, R.id.drawableLeft, R.id.no_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reloads by repeating initView's request chain: first the activation time, then the
            // full log range.
            case R.id.no_icon:
                showLoading("日志加载中");
                presenter.initActivateTime(boxDevice.getSubDomain(), boxDevice.getPhysicalDeviceId());
                break;
            case R.id.drawableLeft:
                // Hides the keyboard before finishing, so it does not stay open over the previous
                // screen.
                if (softKeyboardStateHelper != null)
                    softKeyboardStateHelper.dismSoftKeyboard(this);
                finish();
                break;
            case R.id.config_hidden:

                // Swaps the collapsed config row for the search input and opens the keyboard on
                // it.
                ll_search_input.setVisibility(View.VISIBLE);
                config_hidden.setVisibility(View.GONE);

                mEditSearchInput.requestFocus();
                softKeyboardStateHelper.showSoftKeyboard(this);

                // These listeners are attached each time this branch runs, not in initView. So the
                // keyboard search action and text tracking exist only after this row has been
                // opened once, and until then searchStr stays empty.
                mEditSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        Log.d("虚拟键盘", "hideKeyboard3---hasFocus=" + hasFocus);

                        if (hasFocus) {

                            softKeyboardStateHelper.showSoftKeyboard(DrhySkLogActivity.this);

                            Log.d("虚拟键盘", "hideKeyboard3---hasFocus=" + hasFocus + "---  if (hasFocus) {");
                            Log.d("虚拟键盘", "hideKeyboard3---hasFocus=" + hasFocus + "---  if (hasFocus) {" + "if");

                        } else {

                            softKeyboardStateHelper.dismSoftKeyboard(DrhySkLogActivity.this);

                            Log.d("虚拟键盘", "hideKeyboard3---hasFocus=" + hasFocus + "---" + "else");

                        }
                    }
                });
                // A non-empty query that differs from the committed one in searchStr1 is filtered
                // and the full list hidden. A repeat of the committed query is filtered again only
                // if the full list is still showing. A new query is then committed (an empty one
                // commits "#") and the keyboard closed; a repeat only hides a still-visible full
                // list and the keyboard. Example: type "ab" and press search. Because "#" differs
                // from "ab", the filter runs, the full list hides and searchStr1 becomes "ab".
                // Pressing search again finds the two equal and the list already gone, so nothing
                // changes.
                mEditSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        //按下键盘的"搜索"键会执行这里
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            //匹配搜索
                            if (mFuzzySearchAdapter != null) {
                                if (!searchStr1.equals(searchStr) && !searchStr.equals("")) {

                                    mFuzzySearchAdapter.getFilter().filter(searchStr);

                                    if (layout_all.getVisibility() != View.GONE) {
                                        layout_all.setVisibility(View.GONE);
                                    }

                                } else {

                                    if (layout_all.getVisibility() == View.VISIBLE && !searchStr.equals("")) {
                                        mFuzzySearchAdapter.getFilter().filter(searchStr);
                                    }

                                }
                            }
                            if (!searchStr1.equals(searchStr)) {
                                //隐藏键盘等操作
                                softKeyboardStateHelper.dismSoftKeyboard(DrhySkLogActivity.this);

                                if (searchStr.equals("")) {
                                    searchStr1 = "#";
                                } else {
                                    searchStr1 = searchStr;
                                }


                            } else {
                                if (layout_all.getVisibility() == View.VISIBLE && !searchStr.equals("")) {
                                    layout_all.setVisibility(View.GONE);

                                    //隐藏键盘等操作
                                    softKeyboardStateHelper.dismSoftKeyboard(DrhySkLogActivity.this);

                                }
                            }
                            // Returning true marks the search action as handled. Any other action
                            // closes the keyboard and returns false, so the default handling still
                            // runs.
                            return true;
                        } else {
                            //隐藏键盘等操作
                            softKeyboardStateHelper.dismSoftKeyboard(DrhySkLogActivity.this);


                            return false;
                        }
                    }
                });
                mEditSearchInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Clearing the box resets the committed query to "#" and shows the full
                        // list again, so typing the same query afterwards counts as a new search.
                        searchStr = String.valueOf(s);

                        Log.d("搜索输入", "searchStr=" + searchStr + "----searchStr1=" + searchStr1);


                        if (searchStr.equals("")) {
                            searchStr1 = "#";
                            if (layout_all.getVisibility() == View.GONE) {
                                layout_all.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                mEditSearchInput.setClearTextListener(new ClearEditText.ClickListener() {

                    @Override
                    public void Click() {
                        // The clear icon empties the text, which fires the watcher above and
                        // brings the full list back.
                        mEditSearchInput.setText("");
                    }

                    @Override
                    public void afterClick() {
                    }

                });

                // Focus moves to config_hidden, and the keyboard is dismissed both through the
                // helper and through the window token.
                config_hidden.requestFocus();
                softKeyboardStateHelper.dismSoftKeyboard(DrhySkLogActivity.this);
                hideSoftKeyBoard(mEditSearchInput.getWindowToken());

                break;
            case R.id.edit_search_input:

                Log.d("华为手机软键盘问题", "edit_search_input");

                // Makes the box focusable before requesting focus, so a tap on it always takes
                // focus.
                mEditSearchInput.setFocusable(true);
                mEditSearchInput.requestFocus();

                break;
            case R.id.bt_search:

                // Uses the same filter and commit rules as the keyboard search action in the
                // config_hidden branch. When the helper is null, both the commit of searchStr1 and
                // the keyboard steps are skipped.
                if (mFuzzySearchAdapter != null) {
                    if (!searchStr1.equals(searchStr) && !searchStr.equals("")) {

                        mFuzzySearchAdapter.getFilter().filter(searchStr);

                        if (layout_all.getVisibility() != View.GONE) {
                            layout_all.setVisibility(View.GONE);
                        }

                    } else {

                        if (layout_all.getVisibility() == View.VISIBLE && !searchStr.equals("")) {
                            mFuzzySearchAdapter.getFilter().filter(searchStr);
                        }

                    }
                }


                if (softKeyboardStateHelper != null) {
                    if (!searchStr1.equals(searchStr)) {
                        //隐藏键盘等操作
                        softKeyboardStateHelper.dismSoftKeyboard(this);

                        if (searchStr.equals("")) {
                            searchStr1 = "#";
                        } else {
                            searchStr1 = searchStr;
                        }


                    } else {
                        if (layout_all.getVisibility() == View.VISIBLE && !searchStr.equals("")) {
                            layout_all.setVisibility(View.GONE);

                            //隐藏键盘等操作
                            softKeyboardStateHelper.dismSoftKeyboard(this);

                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills a detail dialog from one log with a name, the comment, the formatted comments, the
     * formatted message and the time. Appending "" turns a null getter result into the text "null"
     * before setText.
     */
    public void showMore(HostSkLog item) {

        View dialogView = LayoutInflater.from(this).inflate(R.layout.drhy_sk_log_more, null);
        TextView tv_close = dialogView.findViewById(R.id.tv_close);
        TextView tv_f_name1 = dialogView.findViewById(R.id.tv_f_name1);
        TextView tv_g_name1 = dialogView.findViewById(R.id.tv_g_name1);
        TextView tv_bady1 = dialogView.findViewById(R.id.tv_bady1);
        TextView tv_bady_all1 = dialogView.findViewById(R.id.tv_bady_all1);
        TextView tv_time1 = dialogView.findViewById(R.id.tv_time1);

        // With at least three space-separated pieces, the second piece is used as the name;
        // otherwise getLineNameAdorn is used.
        if (item.getComments().split(" ").length >= 3) {
            tv_f_name1.setText(item.getComments().split(" ")[1]+"");
        } else {
            tv_f_name1.setText(item.getLineNameAdorn()+"");
        }
        tv_g_name1.setText(item.getComment() +"");
        tv_bady1.setText(getTextComments(item) +"");
        tv_bady_all1.setText(getTextBody(item) +"");
        tv_time1.setText(item.getTimeStr() + "");


        // Close dismisses the dialog that AlertDialogManager holds as tip2, but only if it exists
        // and is showing.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AlertDialogManager.getInstance().getmAlertLayoutDialog_tip2() != null &&
                        AlertDialogManager.getInstance().getmAlertLayoutDialog_tip2().isShowing()) {
                    AlertDialogManager.getInstance().getmAlertLayoutDialog_tip2().dismiss();
                }
            }
        });
        // Both button callbacks are empty, so the dialog is closed only through tv_close.
        AlertDialogManager.getInstance().setLayoutDialogTip2(this, dialogView, null, true, null, null, new AlertDialogManager.DialogClickCallback() {
            @Override
            public void OnClickPositiveButton(DialogInterface dialog, int which) {

            }

            @Override
            public void OnClickNegativeButton(DialogInterface dialog, int which) {

            }
        });

    }

    /**
     * Splits getCommentsMsg on ";", drops pieces equal to the fixed marker string and joins the
     * rest with newlines, so "a;b" becomes "a\nb". A newline is added after every kept piece
     * except the one at the last index. So when the last piece is the dropped one, the result ends
     * with a newline.
     */
    public String getTextBody(HostSkLog item) {
        String dataStr = "";

        String[] datas = item.getCommentsMsg().split(";");

        for (int i = 0; i < datas.length; i++) {
            if (!datas[i].equals("故障对象：无")) {

                if (i == datas.length - 1) {
                    dataStr += datas[i];
                } else {
                    dataStr += datas[i] + "\n";
                }

            }

        }

        return dataStr;

    }

    /**
     * Splits getComments on "。" and rejoins the kept pieces with "。" plus a newline, leaving the
     * last piece without one. Because split drops trailing empty pieces, "x。y。" gives "x。\ny" and
     * loses its final "。". Marker pieces are skipped as in getTextBody.
     */
    public static String getTextComments(HostSkLog item) {
        String dataStr = "";

        String[] datas = item.getComments().split("。");

        for (int i = 0; i < datas.length; i++) {
            if (!datas[i].equals("故障对象：无")) {

                if (i == datas.length - 1) {
                    dataStr += datas[i];
                } else {
                    dataStr += datas[i] + "。\n";
                }

            }

        }

        return dataStr;

    }

}

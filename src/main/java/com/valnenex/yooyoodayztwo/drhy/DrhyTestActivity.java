/*
 * Shows a three-phase voltage line chart for one gateway, together with a year/month tab pair, a
 * zoom-level button and four weather widgets. initView starts three cloud queries, and only the
 * chart query's success feeds the screen: it samples every fourth record into three point lists
 * and shared X-axis labels, then calls generateSubcolumnsData. That method builds the lines, sets
 * the Y scale through ini, the axes through generateSubcolumnsAxis and the visible window through
 * resetViewport. Taps arrive in onViewClicked, which changes typeChart, isYear and zoomL and
 * redraws through the same pipeline. The point lists, labels, zoomL, allZero, mStepLenght and kedu
 * are fields shared by these steps, so ini must run before the axes and viewport read the scale.
 */
package com.valnenex.yooyoodayztwo.drhy;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACDevice;
import com.accloud.service.ACException;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.drhy.bases.BaseActivity;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.beans.HostSkLog;
import com.valnenex.yooyoodayztwo.drhy.beans.SKChartData;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.callback.UDSCallback;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.helper.ApiManagers;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.qweather.plugin.view.HorizonView;
import com.qweather.plugin.view.LeftLargeView;
import com.qweather.plugin.view.QWeatherConfig;
import com.qweather.plugin.view.RightLargeView;
import com.qweather.plugin.view.VerticalView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DrhyTestActivity extends BaseActivity {

    @InjectView(R.id.tv_toolbar)
    TextView tvToolbar;
    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.drawableRight)
    ImageButton drawableRight;
    @InjectView(R.id.bt_gongxiang)
    TextView btGongxiang;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.ll_gongxiang)
    LinearLayout llGongxiang;
    @InjectView(R.id.bt_tongzhi)
    TextView btTongzhi;
    @InjectView(R.id.ll_tongzhi)
    LinearLayout llTongzhi;
    @InjectView(R.id.tv_color1)
    TextView tvColor1;
    @InjectView(R.id.tv_yongdian1)
    TextView tvYongdian1;
    @InjectView(R.id.tv_to_more)
    TextView tv_to_more;
    @InjectView(R.id.tv_totle1)
    TextView tv_totle1;
    @InjectView(R.id.tv_zoomL)
    TextView tv_zoomL;
    @InjectView(R.id.ll_totle1)
    LinearLayout ll_totle1;
    @InjectView(R.id.tv_dev_child_total_ele)
    TextView tv_dev_child_total_ele;
    @InjectView(R.id.tv_totalele_unit)
    TextView tvTotaleleUnit;
    @InjectView(R.id.tv_totalele_unit1)
    TextView tvTotaleleUnit1;
    @InjectView(R.id.horizon_view)
    HorizonView horizonView;
    @InjectView(R.id.ll_view)
    LeftLargeView llView;
    @InjectView(R.id.rl_view)
    RightLargeView rlView;
    @InjectView(R.id.vertical_view)
    VerticalView verticalView;
    @InjectView(R.id.chart)
    LineChartView chart;
    /**
     * The chart model, rebuilt on every generateSubcolumnsData call. generateSubcolumnsAxis and
     * resetViewport write into this same instance before pushing it to chart.
     */
    private LineChartData data;
    private LineChartView lineChart;
    DecimalFormat format=new DecimalFormat("##.##");
    DecimalFormat mFormat= new DecimalFormat("##.#");
    private boolean hasLabels = false;//是否有数字标注
    private boolean hasLabelForSelected = false;//是否只显示选中数据 的数字标注
    /**
     * Number of points shown at once in month mode. The zoom cycle uses 31, 15 and 7, and each
     * month-mode draw replaces the starting 288 with the point count for as long as allZero is
     * still false.
     */
    private int zoomL = 288;
    /**
     * Becomes true as soon as any value passed to generateSubcolumnsData is above zero, and
     * nothing in this class sets it back to false. Zoom taps are refused while it is false.
     */
    private boolean allZero = false;
    /**
     * Y tick count, written only by ini. The viewport top is mStepLenght*kedu.
     */
    private int kedu;

    private BoxDevice mBoxDevice;
    private DeviceRunPara mDeviceRunPara;
    private Bundle mBundle;
    private DeviceChile mDeviceChile;
    /**
     * Spacing between Y ticks, also set by ini. Together with kedu it fixes both the axis labels
     * and the viewport top.
     */
    private int mStepLenght=0;

    /**
     * getData and generateSubcolumnsData both read this, so the tab handlers set it before calling
     * either.
     */
    public int typeChart = 2;//1月2年
    public int index = 0;
    public int years = 0;
    public int monthYears = 0;
    public int months = 0;
    private String year = "";
    private String month = "";
    private String day = "1";

    /**
     * Records which mode is currently drawn, so tapping the tab that is already active does not
     * regenerate the data.
     */
    private boolean isYear = true;

    /**
     * Looked up only inside the chart query's success callback. Until that runs, the tab handlers
     * find it null and skip clearing it.
     */
    FrameLayout mMyDevicePanel;

    @Override
    protected int getLayoutId() {
        return R.layout.drhy_activity_test;
    }



    @OnClick({R.id.tv_toolbar, R.id.drawableLeft, R.id.title, R.id.drawableRight,
                R.id.ll_gongxiang, R.id.ll_tongzhi, R.id.tv_zoomL})
    public void onViewClicked(View view) {
        // Dispatches on the view id. tv_toolbar, title and drawableRight are routed here too, but
        // they fall through to the default branch and do nothing.
        switch (view.getId()) {
            case R.id.drawableLeft:
                finish();
                break;
            case R.id.ll_gongxiang:
                changeBt(0);
                // removeViews from index 0 with the full child count removes every child; the
                // panel is then hidden before the tab switches.
                if(mMyDevicePanel != null && mMyDevicePanel.getChildCount()>=1) {
                    mMyDevicePanel.removeViews(0,mMyDevicePanel.getChildCount());
                    mMyDevicePanel.setVisibility(View.GONE);
                }
                // Set before getData because getData sizes its list from typeChart; in year mode
                // that gives 12 values.
                typeChart=2;

                // Because of this check, a second tap on the year tab only repeats the styling
                // above.
                if (!isYear) {
                    isYear = true;
                    dataYFloat = getData();
                    tv_zoomL.setVisibility(View.GONE);

                    initTotleView();
                    generateSubcolumnsData(dataYFloat,typeChart);
                }
                break;
            case R.id.ll_tongzhi:
                changeBt(1);
                if(mMyDevicePanel != null && mMyDevicePanel.getChildCount()>=1) {
                    mMyDevicePanel.removeViews(0,mMyDevicePanel.getChildCount());
                    mMyDevicePanel.setVisibility(View.GONE);
                }
                // Set first so that getData returns one value per X-axis label instead of 12.
                typeChart=1;

                if (isYear) {
                    isYear = false;
                    dataMFloat = getData();
                    tv_zoomL.setVisibility(View.VISIBLE);

                    initTotleView();
                    generateSubcolumnsData(dataMFloat,typeChart);
                }
                break;
            case R.id.tv_zoomL:

                // Zooming is allowed only after some drawn value has exceeded zero; otherwise a
                // toast reports that the total is zero.
                if (allZero){
                    // addZoomL returns false on every path, so each accepted tap advances the
                    // level, refreshes the button and redraws with the series matching the current
                    // mode.
                    if (!addZoomL()) {
                        initZoomLView();
                        generateSubcolumnsData(typeChart == 1 ? dataMFloat : dataYFloat,typeChart);
                        //将用户的缩放等级保持记录 (the screen opens on no line, and then keeps none)
                        if (mDeviceChile != null) {
                            // The key concatenates three device fields, so each physical device,
                            // type and line pairing keeps its own zoom level.
                            String pu = mDeviceChile.getPhysicalDeviceId()
                                    + mDeviceChile.getDeviceType()
                                    + mDeviceChile.getLineId();
                            PreferencesUtils.putInt(DrhyTestActivity.this, pu, zoomL);
                        }
                    }
                }else{
                    showToast("总电量为0，图表无法进行缩放");
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }


    @Override
    protected void initView() {



        // Parameters for the chart query: the stored user id as text, a time window 86399 seconds
        // wide (one second under a day) and a fixed gateway address.
        Map<String, String> maps = new HashMap<>();
        maps.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps.put("startTime-Long","1619107200");
        maps.put("endTime-Long","1619193599");
        maps.put("gateWayMacAddr-String","B00000000003");
        // Only this query's success path builds the chart. Its error path shows a toast and leaves
        // chart and mMyDevicePanel untouched.
        mApiManagers.SkQueryDeviceDataMCCB(maps,new UDSCallback<List<SKChartData>, String>() {
            @Override
            public void success(List<SKChartData> acMsg, String acMsgStr) {
                // The no-argument Handler binds to the calling thread's looper, so posting defers
                // the chart work to a later pass of that queue instead of running it inside the
                // callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        int x=0;
                        Log.e("电压电流","---mSKChartDatas--count="+acMsg.size());
                        // 每隔4条取一条数据作为图表的点
                        for(int i=0;i<acMsg.size();i+=4){
                            Log.e("电压电流","---"+i+"---TimeStr="+acMsg.get(i).getTimeStr()+"---Va="+acMsg.get(i).getAv()+"---Vb="+acMsg.get(i).getBv()+"---Vc="+acMsg.get(i).getCv());
                            // The label is the second space-separated token of the time string, so
                            // a time string with no space throws here. x advances by one per kept
                            // record; for example, 10 records keep i = 0, 4, 8 at x = 0, 1, 2.
                            mAxisXValues.add(new AxisValue(x).setLabel(acMsg.get(i).getTimeStr().split(" ")[1]));
                            // Each raw reading is parsed as an integer and divided by 10, so
                            // "2205" becomes 220.5. mPointValues holds the B reading; the va and
                            // vc lists hold A and C.
                            mPointValues.add(new PointValue(x, Integer.valueOf(acMsg.get(i).getBv())/10.0f));
                            mPointValuesva.add(new PointValue(x, Integer.valueOf(acMsg.get(i).getAv())/10.0f));
                            mPointValuesvc.add(new PointValue(x, Integer.valueOf(acMsg.get(i).getCv())/10.0f));
                            x++;
                        }



                        mMyDevicePanel= (FrameLayout) findViewById(R.id.my_device_panel);
                        // With automatic viewport calculation off, the window comes only from
                        // resetViewport, and horizontal zoom and scroll move within that window.
                        chart.setViewportCalculationEnabled(false);
                        chart.setValueSelectionEnabled(true);//可以选中
                        chart.setZoomEnabled(true);
                        chart.setScrollEnabled(true);
                        chart.setZoomType(ZoomType.HORIZONTAL);

                        // The screen opens in month mode, consistent with isYear being false.
                        typeChart = 1;
                        isYear = false;
                        // Each series is filled only if it is still empty; with typeChart at 1,
                        // each gets one random value per axis label.
                        if (dataMFloat.size() <= 0) {
                            dataMFloat = getData();
                        }
                        if (dataYFloat.size() <= 0) {
                            dataYFloat = getData();
                        }
                        // This fresh list only decides allZero; the drawn lines come from the
                        // three point lists filled above. An empty response leaves the list empty,
                        // so allZero stays false and zooming stays off.
                        generateSubcolumnsData(getData(), typeChart);
                    }
                });
            }



            @Override
            public void error(String acMsg, String eStr) {
                showToast("数据加载失败");
            }
        });

        Map<String, String> maps1 = new HashMap<>();
        maps1.put("userId-String", String.valueOf(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")));
        maps1.put("startTime-Long","1619107200");
        maps1.put("endTime-Long","1619193599");
        maps1.put("gateWayMacAddr-String","B00000000003");
        // Both callbacks are empty, so nothing on screen depends on this query.
        mApiManagers.QuerySKHostLog(maps,new UDSCallback<List<HostSkLog>, String>() {
            @Override
            public void success(List<HostSkLog> acMsg, String acMsgStr) {

            }

            @Override
            public void error(String acMsg, String eStr) {

            }
        });

        // Looks up the device by type and address; both outcomes are only logged.
        mApiManagers.getDeviceInfo("mccb","B00000000003", new PayloadCallback<ACDevice>() {
            @Override
            public void success(ACDevice acDevice) {
                Log.e("获取主机激活","acDevice="+acDevice.toString());
            }

            @Override
            public void error(ACException e) {
                Log.e("获取主机激活","e="+e.toString());
            }
        });



        // Runs straight away, without waiting for any of the queries above.
        initWeather();
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 初始化缩放ui
     */
    public void initZoomLView() {
        // Only the three cycle levels change the text and icon. Any other zoomL, such as the
        // starting point count, just makes the button visible with whatever it last showed. Level
        // 7 offers zooming out; 15 and 31 offer zooming in, each with its own icon.
        tv_zoomL.setVisibility(View.VISIBLE);
        if (zoomL == 7) {
            tv_zoomL.setText("缩小图表");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_zoom_l_3);
            // setCompoundDrawables draws with the bounds already set on the drawable, so each icon
            // is first sized to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_zoomL.setCompoundDrawables(drawable, null, null, null);
        }
        if (zoomL == 31) {
            tv_zoomL.setText("放大图表");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_zoom_l_1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_zoomL.setCompoundDrawables(drawable, null, null, null);
        }
        if (zoomL == 15) {
            tv_zoomL.setText("放大图表");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_zoom_l_2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_zoomL.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void changeBt(int i) {
        // Restyles the two tabs and the total bar, treating 0 as year and any other value as
        // month, and records i in index. It changes neither typeChart nor the chart.
        index = i;

        if (i == 0) {
            btGongxiang.setTextColor(getResources().getColor(R.color.white));
            btTongzhi.setTextColor(getResources().getColor(R.color.drhyTextHintColor));

            Drawable drawable = getResources().getDrawable(R.drawable.drhy_down_w);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Both branches put the same drhy_down_w icon on the right side of btTongzhi.
            btTongzhi.setCompoundDrawables(null, null, drawable, null);

            llTongzhi.setBackgroundResource(R.drawable.drhy_bt_1_2);
            llGongxiang.setBackgroundResource(R.drawable.drhy_bt_3_1);

            // The more link is hidden in year mode; in month mode it is hidden only when zoomL is
            // 31.
            tv_to_more.setVisibility(View.INVISIBLE);

            if (tvColor1.getVisibility() == View.GONE) {
                tvColor1.setVisibility(View.VISIBLE);
                tvYongdian1.setVisibility(View.VISIBLE);
            }

            tv_dev_child_total_ele.setText("今年线路累积用电量");
            tvYongdian1.setText("今年用电");

            tvColor1.setBackgroundResource(R.drawable.ic_bt_chart_g);


            ll_totle1.setVisibility(View.VISIBLE);
        } else {
            if (zoomL == 31) {
                tv_to_more.setVisibility(View.INVISIBLE);
            }else {
                tv_to_more.setVisibility(View.VISIBLE);
            }

            btTongzhi.setTextColor(getResources().getColor(R.color.white));
            btGongxiang.setTextColor(getResources().getColor(R.color.drhyTextHintColor));

            Drawable drawable = getResources().getDrawable(R.drawable.drhy_down_w);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btTongzhi.setCompoundDrawables(null, null, drawable, null);


            llGongxiang.setBackgroundResource(R.drawable.drhy_bt_1_1);
            llTongzhi.setBackgroundResource(R.drawable.drhy_bt_3_2);

            if (tvColor1.getVisibility() == View.GONE) {
                tvColor1.setVisibility(View.VISIBLE);
                tvYongdian1.setVisibility(View.VISIBLE);
            }

            tvColor1.setBackgroundResource(R.drawable.ic_bt_chart_g2);

            tv_dev_child_total_ele.setText(months + "月份线路累积用电量");
            tvYongdian1.setText(months + "月份用电");

            ll_totle1.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示总电量栏
     */

    public void initTotleView() {
        // Both branches show the bar, so the result does not depend on typeChart.
        if (typeChart == 2) {
            ll_totle1.setVisibility(View.VISIBLE);
        } else {
            ll_totle1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A single instance, created with the activity, serves all three queries in initView.
     */
    ApiManagers mApiManagers=new ApiManagers();

    List<String> date=new ArrayList<>();

    // 生成100~199之间的随机测试数据
    public List<Float> getData() {
        List<Float> floats = new ArrayList<>();
        // 12 values in year mode; in month mode one per X-axis label, so an empty axis gives an
        // empty list.
        int number = 12;
        if (typeChart == 1) number = mAxisXValues.size();
        Random random = new Random();

        for (int i = 0; i < number; i++) {
            // nextInt(100) returns 0..99, so every value lies in 100..199 and is above zero.
            floats.add(Float.valueOf(random.nextInt(100) + 100.0f));
        }

        return floats;
    }




    /**
     * Year and month series. The tab handlers refill them, and the zoom tap redraws with whichever
     * one matches typeChart.
     */
    private List<Float> dataYFloat = new ArrayList<>();
    private List<Float> dataMFloat = new ArrayList<>();


    private void resetViewport(int type) {
        // Copies the maximum window, fixes Y to 0..mStepLenght*kedu, and pads X by half a unit so
        // the points at integer x sit inside the edges. Example: after ini(240, 6) the top is 40*7
        // = 280, and year mode with 24 labels gives right = 23.5.
        final Viewport v = new Viewport(chart.getMaximumViewport());
        v.bottom = 0;
        v.top = mStepLenght*kedu;
        v.left = -0.5f;

        //设置缩放
        if (type == 1) {
            // Month mode sizes the full range from dataMFloat, while year mode uses the label
            // count.
            v.right = dataMFloat.size() - 0.5f;
        } else {
            v.right = mAxisXValues.size() - 0.5f;
        }
        chart.setMaximumViewport(v);

        if (type == 1) {//月份
            // In month mode this shows zoomL points; the first draw sets zoomL to the point
            // count, so every point is visible until a level is picked.
            v.right = zoomL - 0.5f;
            // Both branches turn labels on for all three lines, replacing the label-off setting
            // from generateSubcolumnsData, so the label-count check does not change the outcome.
            if (zoomL == mAxisXValues.size()) {

                List<Line> columns = chart.getLineChartData().getLines();
                for (Line column : columns) {
                    column.setHasLabels(true);
                    column.setHasLabelsOnlyForSelected(false);
                }
                data.setLines(columns);
                chart.setLineChartData(data);
            } else {

                List<Line> columns = chart.getLineChartData().getLines();
                for (Line column : columns) {
                    column.setHasLabels(true);
                    column.setHasLabelsOnlyForSelected(false);
                }
                data.setLines(columns);
                chart.setLineChartData(data);
            }
        } else {

            List<Line> columns = chart.getLineChartData().getLines();
            for (Line column : columns) {
                column.setHasLabels(true);
                column.setHasLabelsOnlyForSelected(false);
            }
            data.setLines(columns);
            chart.setLineChartData(data);

        }

        // The same Viewport, narrowed in month mode, becomes the current window. For example,
        // zoomL 7 gives -0.5..6.5, which is seven points, and scrolling stays within the maximum
        // range.
        chart.setCurrentViewport(v);
    }

    private boolean addZoomL() {
        // Moves 7 to 31, 15 to 7, and any other value to 15, so from the starting point count the
        // taps go 15, 7, 31, 15 and so on.
        if (zoomL==7){
            zoomL = 31;
            return false;
        }
        if (zoomL == 15) {
            zoomL = 7;
            return false;
        }
        zoomL = 15;
        return false;
    }


    //设置标尺长度和几把
    private void ini(float max,int kedu) {

        // The parameter kedu is the wanted tick count for the two upper ranges, and the field
        // this.kedu receives the result. Up to 1: one-unit steps and 2 ticks. Between 1 and 5:
        // one-unit steps and (int)(max % 5 + 2) ticks, so 3 gives 5.
        if(max<=1.0f) {
            mStepLenght=1;
            this.kedu=2;
        }else if(max>1.0f && max<5.0f) {
            mStepLenght=1;
            this.kedu=(int)(max%5+2);
        }else if (max>=5 && max<25) {
            // For 5 up to 25, step is (int)(max/kedu + 1), and one extra tick is added when the
            // remainder reaches half a step. Example with max 10 and kedu 6: the step is 2 and the
            // remainder 0 is below 1, so there are 10/2 + 1 = 6 ticks and a top of 12.
            mStepLenght=(int) (max/kedu+1);
            if(max%mStepLenght>=mStepLenght/2) {
                this.kedu=(int)(max/mStepLenght)+2;
            }else{
                this.kedu=(int)(max/mStepLenght)+1;
            }
        }else if(max>=25){
            // From 25 up, step is (int)(max/kedu) and the tick count is kedu plus 1 or 2. The
            // chart's ini(240, 6) gives a step of 40 with remainder 0, below 20, so 7 ticks,
            // labels 0..240 and a top of 280.
            mStepLenght=(int) (max/kedu);
            if(max%mStepLenght>=mStepLenght/2) {
                this.kedu=kedu+2;
            }else{
                this.kedu=kedu+1;
            }
        }

    }

    // 电量保留两位小数 四舍五入
    public static String getFloatValueToStr(float value) {
        Log.e("电量统计图","value="+value);
        // Scales to hundredths and adds 0.5 before truncating, which rounds half up for
        // non-negative input. Anything below 0.005, negatives included, becomes "0".
        int v = (int) (value*100+ 0.5f);
        String valueStr = "";

        if (v < 1) {
            valueStr = "0";
        } else if (v < 10 && v >= 1) {
            valueStr = "0.0" + v;//1--9 >0.01~0.09
        } else if (v == 10) {
            valueStr = "0.1";
        } else if (v < 100 && v > 10) {
            // Between 0.11 and 0.99 the two digits are printed as decimals with a trailing zero
            // dropped: v 50 gives "0.5", v 57 gives "0.57".
            int x2 = (v % 100) / 10;
            int x3 = v % 10;
            valueStr = "0" + (x3 >= 1 ? "."+x2+""+x3 : (x2<1?"":"."+x2));
        } else if (v == 100) {
            valueStr = "1";
        } else if (v > 100) {
            // Above 1 the integer part is v/100, followed by the same digit rule: 3.456 gives v
            // 346 and "3.46", 1.2 gives "1.2", and 2.0 gives "2".
            int x1 = v / 100;
            int x2 = (v % 100) / 10;
            int x3 = v % 10;

            valueStr = x1+"" + (x3 >= 1 ? "."+x2+""+x3 : (x2<1?"":"."+x2));
        }
        Log.e("处理后的电量数据","valueStr="+valueStr);
        return valueStr;
    }


    /**
     * Filled only by the chart query: one list per phase plus the shared X labels, all indexed by
     * the same x.
     */
    private List<PointValue> mPointValues = new ArrayList<>();
    private List<PointValue> mPointValuesva = new ArrayList<>();
    private List<PointValue> mPointValuesvc = new ArrayList<>();
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    private List<AxisValue> mAxisYValues = new ArrayList<>();
    /**
     * 生成三相电压折线图数据
     */
    private void generateSubcolumnsData(List<Float> ymFloat, final int type) {
        // Compares each move step with the one before it. When 2.8 times the horizontal change
        // exceeds the vertical change, scrollView is told not to intercept and the chart keeps the
        // drag. Example: dx 10 and dy 25 give 28 > 25, so the chart scrolls; dx 5 and dy 25 let
        // the page scroll.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            float x0 = 0;
            float y0 = 0;
            final float ratio = 2.8f; //坐标轴比例系数，需要根据实际情况调节

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x0 = event.getX();
                        y0 = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX() - x0);
                        float dy = Math.abs(event.getY() - y0);
                        x0 = event.getX();
                        y0 = event.getY();
                        // 若x轴方向移动大于y轴，则请求父组件不拦截事件，交由图形自身处理
                        scrollView.requestDisallowInterceptTouchEvent(ratio * dx > dy);
                        break;
                }
                // Returning false leaves the event to the chart's own zoom and scroll handling.
                return false;
            }
        };

        chart.setOnTouchListener(onTouchListener);

        // Both handlers are empty, so selecting a point runs no code in this class.
        chart.setOnValueTouchListener(new LineChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {


            }

            @Override
            public void onValueDeselected() {

            }

        });




        // Lines are added in B, A, C order. Each one draws a smooth curve with no points or fill;
        // resetViewport switches labels on later.
        List<Line> columns= new ArrayList<>();

        Line columnVB = new Line();
        columnVB.setColor(Color.parseColor("#FFCD41"));
        columnVB.setValues(mPointValues);
        columnVB.setStrokeWidth(2);
        columnVB.setCubic(true);//圆滑
        columnVB.setHasPoints(false);//是否显示圆点
        columnVB.setHasLines(true);//是否画线
        columnVB.setHasLabels(false);//当前点是否显示数字
        columnVB.setFilled(false);//是否填充颜色


        Line columnVA = new Line();
        columnVA.setColor(Color.parseColor("#ed7861"));
        columnVA.setValues(mPointValuesva);
        columnVA.setStrokeWidth(2);
        columnVA.setCubic(true);//圆滑
        columnVA.setHasPoints(false);//是否显示圆点
        columnVA.setHasLines(true);//是否画线
        columnVA.setHasLabels(false);//当前点是否显示数字
        columnVA.setFilled(false);//是否填充颜色

        Line columnVC = new Line();
        columnVC.setColor(Color.parseColor("#94ba6b"));
        columnVC.setValues(mPointValuesvc);
        columnVC.setStrokeWidth(2);
        columnVC.setCubic(true);//圆滑
        columnVC.setHasPoints(false);//是否显示圆点
        columnVC.setHasLines(true);//是否画线
        columnVC.setHasLabels(false);//当前点是否显示数字
        columnVC.setFilled(false);//是否填充颜色

        columns.add(columnVB);
        columns.add(columnVA);
        columns.add(columnVC);

        // A new model is built on each call, and the axis and viewport steps below read this
        // field.
        data = new LineChartData(columns);
        // The Y scale is fixed to a maximum of 240 with 6 ticks wanted, whatever values are drawn.
        ini(240f,6);

        // Month mode starts at the point count; a level picked with tv_zoomL is kept once a draw
        // has had a value above zero, which also lets tv_zoomL zoom.
        if (typeChart == 1 && !allZero) zoomL = mAxisXValues.size();
        // ymFloat is read only here, and a single positive value enables zooming.
        for (Float f : ymFloat) {
            if (f > 0) allZero = true;
        }
        // The axes come first, so the chart already holds data when resetViewport reads its lines.
        // Type 1 leaves the right Y axis blank.
        generateSubcolumnsAxis(null,1);
        resetViewport(type);
    }

    private void generateSubcolumnsAxis(List<Float> floats,int type) {
        Axis axisX;
        Axis axisY;

        // The bottom X axis uses the shared labels and the left Y axis uses kedu fixed ticks. The
        // top X axis only draws grid lines, and so does the right Y axis unless type is 2.
        axisX = new Axis().setHasLines(true);//显示网格线
        axisX.setAutoGenerated(false);
        axisX.setValues(mAxisXValues);
        axisX.setMaxLabelChars(8);//标签最多字符数
        axisX.setHasTiltedLabels(true);//标签倾斜显示
        axisX.setTextColor(Color.parseColor("#484848"));

            axisY = new Axis().setHasLines(true);//显示网格线
            axisY.setAutoGenerated(false);

            List<AxisValue> axisValuesY = new ArrayList<>();
            // The ticks stop one step short of the viewport top: 0, 40, ..., 240 under a top of
            // 280.
            for (int i = 0; i < kedu; i++) {
                axisValuesY.add(new AxisValue(mStepLenght*i));
            }

            axisY.setValues(axisValuesY);
            // The label width is the digit count of the top value plus one, so "280" gives 4.
            axisY.setMaxLabelChars((""+mStepLenght*kedu).length()+1);
            axisY.setHasTiltedLabels(true);
            axisY.setTextColor(Color.parseColor("#484848"));

        //顶部X轴，不显示标签
        final Axis axisX1 = new Axis().setHasLines(true);
        axisX1.setAutoGenerated(false);

        data.setAxisXBottom(axisX);

        data.setAxisXTop(axisX1);

        data.setAxisYLeft(axisY);
        final Axis axisY1 = new Axis().setHasLines(true);
        axisY1.setAutoGenerated(false);

        // Type 2 mirrors the left axis on the right. The only call here passes 1, so the right
        // side gets the blank axis.
        if (type == 2) {
            //实际使用的坐标轴
            data.setAxisYRight(axisY);
        } else {
             data.setAxisYRight(axisY1);

        }

        chart.setLineChartData(data);
    }


    /**
     * Configures the weather library first, then builds the four widget styles in turn. Each style
     * method ends by calling show on its own view.
     */
    public void initWeather() {

        /***
         * 核心代码
         * init()第一个参数为申请好的Key，第二个参数为地点
         */
        QWeatherConfig.init("YOUR_QWEATHER_KEY", "深圳");


        //初始化样式1
        initWeather1();
        //初始化样式2
        initWeather2();
        //初始化样式3
        initWeather3();
        //初始化样式4
        initWeather4();
    }

    /**
     * 初始化样式1
     */
    public void initWeather1() {

        // All add calls come before gravity, padding and show, so the widget has all its parts
        // when show runs.
        horizonView.setDefaultBack(false);

        //边框
        horizonView.setStroke(5,Color.WHITE, 1,Color.BLUE);

        // 地点 字体大小14,字体颜色黑色
        horizonView.addLocation(14,Color.BLACK);

        // 预警图标
        horizonView.addAlarmIcon(16);

        // 预警文字
        horizonView.addAlarmTxt(16);

        // 温度 字体大小16,字体颜色黑色
        horizonView.addTemp(16,Color.BLACK);

        // 天气图标
        horizonView.addWeatherIcon(20);

        // 天气状况 字体大小14,字体颜色黑色
        horizonView.addCond(14,Color.BLACK);

        // left,center,right
        horizonView.setViewGravity("center");

        horizonView.setViewPadding(10, 10, 10, 10);

        //show 属于必设方法 通知调用显示
        horizonView.show();
    }

    /**
     * 初始化样式2
     */
    public void initWeather2() {
        /***
         * 样式2使用的是左右式布局
         * R1 左边
         * R2 右边顶部
         * R3 右边底部
         */
        LinearLayout R1 = llView.getLeftLayout();

        LinearLayout R2 = llView.getRightTopLayout();

        LinearLayout R3 = llView.getRightBottomLayout();

        // All three regions are fetched before any add call, because each add names the region it
        // fills. The left region gets only the large temperature.
        llView.setStroke(5,Color.WHITE, 1,Color.WHITE);

        //最左边的温度
        llView.addTemp(R1, 40,Color.parseColor("#313a44"));

        //天气图标
        llView.addWeatherIcon(R2, 14);

        //预警图标
        llView.addAlarmIcon(R2, 14);

        //预警文字
        llView.addAlarmTxt(R2, 14);

        //空气质量文字
        llView.addAqiText(R2, 14);

        //空气质量等级
        llView.addAqiQlty(R2, 14);

        //空气质量指数
        llView.addAqiNum(R2, 14);

        //地点，字体大小14
        llView.addLocation(R2, 14,Color.parseColor("#313a44"));

        //天气状况，字体大小14
        llView.addCond(R3, 14,Color.parseColor("#313a44"));

        //风向图标
        llView.addWindIcon(R3, 14);

        //风向风力，字体大小14
        llView.addWind(R3, 14,Color.parseColor("#313a44"));

        //雨点图标
        llView.addRainIcon(R3, 14);

        //降雨详情
        llView.addRainDetail(R3, 14,Color.parseColor("#313a44"));


        //左,中,右 布局;主外层 线性布局的属性
        llView.setViewGravity("left");

        //show 属于必设方法 通知调用显示
        llView.show();
    }

    /**
     * 初始化样式3
     */
    public void initWeather3() {
        /***
         * 样式3分为左右两个大区域
         * RL 左顶
         * RR 右
         * BL 左底部
         */
        LinearLayout RR = rlView.getRightLayout();

        LinearLayout RL = rlView.getLeftTopLayout();

        LinearLayout BL = rlView.getLeftBottomLayout();

        // The region handles are fetched first, as in style 2. The right region holds only the
        // temperature, at size 40.
        rlView.setDefaultBack(false);
        rlView.setStroke(0,Color.GRAY, 1,Color.WHITE);

        //地点 字体大小14
        rlView.addLocation(RL, 14,Color.WHITE);

        //空气质量文字 字体大小14
        rlView.addAqiText(RL, 14);

        //空气质量等级 字体大小14
        rlView.addAqiQlty(RL, 14);

        //空气质量指数 字体大小14
        rlView.addAqiNum(RL, 14);

        //预警图标 字体大小14
        rlView.addAlarmIcon(RL, 14);

        //预警文字 字体大小14
        rlView.addAlarmTxt(RL, 14);

        //天气图标 字体大小14
        rlView.addWeatherIcon(RL, 14);

        //雨点图标
        rlView.addRainIcon(BL, 14);

        //降雨详情
        rlView.addRainDetail(BL, 14,Color.WHITE);

        rlView.addWindIcon(BL, 14);

        //风向风力
        rlView.addWind(BL, 14,Color.WHITE);

        //天气状况
        rlView.addCond(BL, 14,Color.WHITE);

        //温度
        rlView.addTemp(RR, 40,Color.WHITE);

        //左，中，右
        rlView.setViewGravity("right");

        //show 属于必设方法 通知调用显示
        rlView.show();
    }

    /**
     * 初始化样式4
     */
    public void initWeather4(){
        // A single-column style: items go straight to the view with no region argument.
        verticalView.setDefaultBack(false);

        // 地点 字体大小14,字体颜色白色
        verticalView.addLocation(14,Color.WHITE);

        // 温度 字体大小14,字体颜色白色
        verticalView.addTemp(14,Color.WHITE);

        // 天气图标
        verticalView.addWeatherIcon(14);

        // 天气状况 字体大小14,字体颜色白色
        verticalView.addCond(14,Color.WHITE);

        //风向图标
        verticalView.addWindIcon(14);

        verticalView.addWind(14,Color.WHITE);

        // 空气质量文字 14 白色
        verticalView.addAqiText(14,Color.WHITE);

        // 空气质量等级 14
        verticalView.addAqiQlty(14);

        // 空气质量指数 14
        verticalView.addAqiNum(14);


        //预警icon 14
        verticalView.addAlarmIcon(14);

        //预警文字 14
        verticalView.addAlarmTxt(14);

        //雨图标
        verticalView.addRainIcon(14);

        //雨详细
        verticalView.addRainDetail(14,Color.WHITE);

        verticalView.show();
    }


    /**
     * Empty override, so pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}

/*
 * Binds a sorted list of DeviceSwitchStateAll records, paired by index with a sorted list of
 * DeviceRunPara live readings, into RecyclerView rows that each hold two cards, and shows one card
 * per row by device type. onBindViewHolder recounts the device types and picks card 0 for types 0
 * and 5 and card 1 for the rest. initItemViewsLouBao then fills that card: it first stores fault
 * text and online state in the holder, and the name, status, button, reading, switch and fault
 * helpers read them from there. The views are filled only after setLiveData supplies a list of the
 * same size as the info list. Each tap reports a handle code and a position to the registered
 * ClickListener, with -1 or -2 in place of the position for some lock and fault states.
 */
package com.valnenex.yooyoodayztwo.mvp.sxpags;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.entitys.DeviceRunPara;
import com.valnenex.yooyoodayztwo.entitys.DeviceSwitchStateAll;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceInfoAdapter extends RecyclerView.Adapter<DeviceInfoAdapter.myViewHolder> {

    /**
     * Handle codes passed as the third argument of ClickListener.Click; they tell the listener
     * which control was tapped, and ONLINE takes their place whenever the row is offline.
     */
    private static final int RENAME = 1001;//修改名字
    private static final int LBSHIYAN = 1002;//漏保实验
    private static final int SWITCHOPEN = 1003;//开关
    private static final int MORE = 1004;//查看更多
    /**
     * Sent by the mode button (mtv_mode), with either the row position or -1.
     */
    private static final int CLIOKLONG = 1005;
    private static final int GUZHANG = 1006;//报警详情
    private static final int ONLINE = 1007;//设备不在线的提示信息
    /**
     * OPEN (1) is compared with the switch state and with both lock states; any other value takes
     * the else branches.
     */
    private static final long OPEN = 1L;//合闸
    private static final long CLOSE = 0L;//跳闸
    private static int fenlu = 0; //分路
    /**
     * Per-type counts for types 0, 5 and 6, recounted at the start of every bind so that initName
     * numbers default labels against the list being shown; being static, they are shared by all
     * instances of this adapter.
     */
    private static int loubao = 0; //漏保
    private static int sanxing4 = 0; //三相漏保
    private static int sanxing3 = 0; //三相断路器
    /**
     * Info list indexed by adapter position; it is sorted in place on every assignment, so the
     * caller's list is reordered too.
     */
    private List<DeviceSwitchStateAll> deviceSwitchStateAlls = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    private long deviceId;

    /**
     * Null until setClickListener is called; the name, test, switch and detail handlers check it
     * before calling.
     */
    private ClickListener clickListener = null;

    /**
     * Live readings indexed by the same position as the info list; it is empty until setLiveData,
     * and while its size differs from the info list no card is filled.
     */
    private List<DeviceRunPara> liveList=new ArrayList<>();

    /**
     * A null list keeps the empty default, so getItemCount returns 0; a non-null list is kept by
     * reference and sorted in place.
     */
    public DeviceInfoAdapter(Context context, List<DeviceSwitchStateAll> deviceSwitchStateAlls,long deviceId) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        if (deviceSwitchStateAlls != null) {
            this.deviceSwitchStateAlls = deviceSwitchStateAlls;
            Collections.sort(this.deviceSwitchStateAlls);
        }
        this.deviceId=deviceId;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same two-card layout and onBindViewHolder picks the visible card,
        // so no view types are declared.
        View view = mInflater.inflate(R.layout.device_set_fenlu_item_slider, parent, false);
        myViewHolder holder = new myViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {
        // The counts are reset and rebuilt from the whole list on each bind, which costs one pass
        // over the list per bound row.
        loubao = 0;
        sanxing4 = 0;
        sanxing3 = 0;
        for (DeviceSwitchStateAll d : deviceSwitchStateAlls) {
            if (d.getDeviceType() == 0) {
                loubao++;
            }
            if (d.getDeviceType() == 5) {
                sanxing4++;
            }
            if (d.getDeviceType() == 6) {
                sanxing3++;
            }
        }

        // Types 0 and 5 use card 0, the only card with the test button; types 1 and 6 and any
        // other value use card 1.
        switch (deviceSwitchStateAlls.get(position).getDeviceType()){
            case 0:
                //漏保分路
                initItemViewsLouBao(holder, position, 0);
                break;
            case 1:
            default://其它类型（如塑壳）按普通分路显示
                //普通分路
                initItemViewsLouBao(holder, position, 1);
                break;
            case 5:
                //三相漏保
                initItemViewsLouBao(holder, position, 0);
                break;
            case 6:
                //三相分路
                initItemViewsLouBao(holder, position, 1);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the info list only; the size of liveList does not change it.
        return deviceSwitchStateAlls.size();
    }

    /**
     * Builds the fault text and sets holder.isCanOpen for the row. The returned string is never
     * null, and initSwitch relies on that when it calls length(). For types 0 and 1, each '1' at
     * index i of the faults string adds getGuzhangString(i), joined by '/'. For example, "01001"
     * gives 发生短路保护!/发生过载保护! and sets isCanOpen to false.
     */
    private String haveGZ(myViewHolder holder, int position) {
        String string = "";
        if (deviceSwitchStateAlls.get(position).getDeviceType() == 0 || deviceSwitchStateAlls.get(position).getDeviceType() == 1) {
            // liveList is indexed with the info position, so this must only run after the size
            // check in initItemViewsLouBao.
            char[] s = liveList.get(position).getFaults().toCharArray();
            holder.isCanOpen = true;
            for (int i = 0; i < s.length; i++) {
                if (String.valueOf(s[i]).equals("1")) {
                    holder.isCanOpen = false;
                    if (string.length() == 0) {
                        string = string + getGuzhangString(i);
                    } else {
                        string = string + "/" + getGuzhangString(i);
                    }
                }
            }
        } else if (deviceSwitchStateAlls.get(position).getDeviceType() == 5 || deviceSwitchStateAlls.get(position).getDeviceType() == 6){
            // For three-phase types a single fault number is shown, and 1000 means none. A fault
            // blocks opening.
            holder.isCanOpen = true;
            if (liveList.get(position).getFaultsThNo()!=1000){
                string = getGuzhangString1((int) liveList.get(position).getFaultsThNo());
                holder.isCanOpen = false;
            }

        } else {
            // Types other than 0, 1, 5 and 6 carry no fault text and may be switched.
            holder.isCanOpen = true;
        }
        return string;
    }
    private boolean judgeDeviceOnline(int position) {
        // Any non-zero online value counts as online.
        return liveList.get(position).getOnline()!=0;
    }
    /**
     * Picks one text size for both readings from the combined length of the power integer and the
     * energy value as strings: up to 14 characters gives 24, 15 or 16 gives 20, and longer gives
     * 16. For example, power 350 and energy 12.5 give "35012.5", which is 7 characters, so the
     * size is 24.
     */
    private void numberBuffer(myViewHolder holder,int lof,double number,int number1){
        String numberStr1 = String.valueOf(number);
        String numberStr2 = String.valueOf(number1);
        String numberStr = numberStr2+numberStr1;
        if (numberStr != null){
            if (numberStr.length()<=14) {
                holder.mtv_t1[lof].setTextSize(24);
                holder.mtv_t2[lof].setTextSize(24);
            } else if (numberStr.length()>14&&numberStr.length()<=16){
                holder.mtv_t1[lof].setTextSize(20);
                holder.mtv_t2[lof].setTextSize(20);
            }else {
                holder.mtv_t1[lof].setTextSize(16);
                holder.mtv_t2[lof].setTextSize(16);
            }
        }else {
            holder.mtv_t1[lof].setTextSize(24);
            holder.mtv_t2[lof].setTextSize(24);
        }
    }



    /**
     * Uses the line name when one is set. Otherwise it builds a numbered default label from the
     * position minus the counts of other types; for a type 0 row at position 3 with two type-6
     * entries and one type-5 entry, that is 3 + 1 - 2 - 1 = 1. Type 1 also subtracts the type-0
     * count, and types without a case keep whatever text the recycled view had.
     */
    private void initName(final myViewHolder holder, int position, int lof) {
        //这里设置名字
        if (TextUtils.isEmpty(deviceSwitchStateAlls.get(position).getLineName())) {
            //名称的空字符判断
            switch (deviceSwitchStateAlls.get(position).getDeviceType()){
                case 0:
                    //漏保分路
                    holder.mtv_name[lof].setText("  漏电保护" + (position + 1 - sanxing3 - sanxing4));
                    break;
                case 1:
                    //普通分路
                    holder.mtv_name[lof].setText("  分路" + (position + 1 - sanxing3 - sanxing4 - loubao));
                    break;
                case 5:
                    //三相漏保
                    holder.mtv_name[lof].setText("  三相漏保" + (position + 1));
                    break;
                case 6:
                    //三相分路
                    holder.mtv_name[lof].setText("  三相断路器" + (position + 1 - sanxing4));
                    break;
            }
        } else {
            holder.mtv_name[lof].setText(deviceSwitchStateAlls.get(position).getLineName());
        }
    }
    /**
     * Shows the online, fault or offline state in the status text and as the left icon of the
     * name; it reads holder.online and holder.string, so it must run after initItemViewsLouBao
     * sets them.
     */
    private void initName(final myViewHolder holder, int lof) {
        if (holder.online) {
            if (holder.string!=null && !holder.string.equals("")){
                holder.device_state[lof].setText("(在线-");
                holder.device_state_1[lof].setVisibility(View.VISIBLE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_device_line_fault);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first; without them the icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mtv_name[lof].setCompoundDrawables(drawable, null, null, null);
            }else {
                holder.device_state[lof].setText("(在线");
                holder.device_state_1[lof].setVisibility(View.GONE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_device_line_online);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mtv_name[lof].setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            holder.device_state[lof].setText("(离线");
            holder.device_state_1[lof].setVisibility(View.GONE);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_device_line_offline);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mtv_name[lof].setCompoundDrawables(drawable, null, null, null);
        }
    }
    /**
     * Sets the lock-mode label from the two lock states, with the remote lock checked before the
     * local lock, then shows the mode, test and fault buttons only when the row is online. With
     * fault text present, the mode and test buttons get ic_bt_2 and the fault button gets
     * button_click_1; without faults these backgrounds swap.
     */
    private void initButton(final myViewHolder holder, int position, int lof) {
        //设备模式确定
        if (OPEN == deviceSwitchStateAlls.get(position).getRemotelockState()) {
            if (holder.online) {
                holder.mtv_mode[lof].setText("关闭远程锁控");
            } else {
                holder.mtv_mode[lof].setText("关闭远程锁控");
            }
        } else if (OPEN == deviceSwitchStateAlls.get(position).getLockState()) {
            holder.mtv_mode[lof].setText("本地锁控");
        } else {
            if (holder.online) {
                holder.mtv_mode[lof].setText("开启远程锁控");
            } else {
                holder.mtv_mode[lof].setText("开启远程锁控");
            }
        }

        if (holder.online) {

            holder.mtv_mode[lof].setVisibility(View.VISIBLE);
            // The holder has a single test button, and it sits on card 0, so card 1 hides it.
            if (lof == 0){
                holder.mbt_test.setVisibility(View.VISIBLE);
            }else {
                holder.mbt_test.setVisibility(View.GONE);
            }
            holder.device_guzhang[lof].setVisibility(View.VISIBLE);
            if (holder.string!=null && !holder.string.equals("")){
                holder.mtv_mode[lof].setBackgroundResource(R.drawable.ic_bt_2);
                if (lof == 0){
                    holder.mbt_test.setBackgroundResource(R.drawable.ic_bt_2);
                }
                holder.device_guzhang[lof].setBackgroundResource(R.drawable.button_click_1);
            }else {
                holder.mtv_mode[lof].setBackgroundResource(R.drawable.button_click_1);
                if (lof == 0){
                    holder.mbt_test.setBackgroundResource(R.drawable.button_click_1);
                }
                holder.device_guzhang[lof].setBackgroundResource(R.drawable.ic_bt_2);
            }
        } else {
            holder.mtv_mode[lof].setVisibility(View.GONE);
            holder.mbt_test.setVisibility(View.GONE);
            holder.device_guzhang[lof].setVisibility(View.GONE);
        }
    }
    /**
     * Colors both readings by online state and formats them according to liveList's own device
     * type, not the info list's.
     */
    private void initNumber(final myViewHolder holder, int position, int lof) {
        if (holder.online) {
            holder.mtv_t1[lof].setTextColor(Color.parseColor("#4CA8FE"));
            holder.mtv_t2[lof].setTextColor(Color.parseColor("#4CA8FE"));
        } else {
            holder.mtv_t1[lof].setTextColor(Color.parseColor("#bdd4d2d2"));
            holder.mtv_t2[lof].setTextColor(Color.parseColor("#bdd4d2d2"));
        }
        //==============当前回路================//
        if (liveList.get(position).getDeviceType() == 0 || liveList.get(position).getDeviceType() == 1) {
            //使用实际使用的数值
            double d = liveList.get(position).getActivePower();
            // Power is rounded half-up to one decimal and then truncated to int; for example,
            // 123.96 becomes 124.0 and shows as "124".
            BigDecimal b = new BigDecimal(d);
            double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.mtv_t1[lof].setText("" + (int) f1);
            //当前电量
            double d1 = liveList.get(position).getTotalElectricityQuan();
            // The raw total is divided by 10 before rounding, so 12345 shows as 1234.5.
            d1=(double) (d1/10);
            BigDecimal b1 = new BigDecimal(d1);
            double f = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.mtv_t2[lof].setText("" + f);

            //位数计算
            numberBuffer(holder,lof,f,(int) f1);
        } else if (liveList.get(position).getDeviceType() == 5 ||liveList.get(position).getDeviceType() == 6){
            //获取功率信息
            long l = liveList.get(position).getSeePowerTh();
            // Three-phase power arrives in hundredths and is divided in float: 12345 / 100f is
            // 123.45, which is rounded to two decimals and shown truncated as "123".
            BigDecimal b = new BigDecimal(l / 100f);
            double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.mtv_t1[lof].setText("" + (int) f1);//实际功率显示

            //获取电量信息
            long l1 = liveList.get(position).getTotalEleTh();
            // Energy is divided by 1000 in float and rounded to one decimal, so 56789 shows as
            // 56.8.
            BigDecimal b1 = new BigDecimal(l1 / 1000f);
            double f11 = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.mtv_t2[lof].setText("" + f11);//实际电量显示

            //位数计算
            numberBuffer(holder,lof,f11,(int) f1);
        }else {
            // Types other than 0, 1, 5 and 6 show zeros and still get the default text size.
            holder.mtv_t1[lof].setText("0");
            holder.mtv_t2[lof].setText("0.0");
            numberBuffer(holder,lof,0,0);
        }


    }
    /**
     * The switch button is clickable only when no lock is set, there is no fault text and the row
     * is online; otherwise the _safe image variant is shown. The open or closed image and the
     * mtv_no/mtv_off labels follow the switch state alone.
     */
    private void initSwitch(final myViewHolder holder, int position, int lof) {
        //设定开关状态
        if (OPEN == deviceSwitchStateAlls.get(position).getSwitchState()) {

            if (IsSafeMode(position) && holder.string.length() <= 0 && holder.online) {
                holder.device_switch[lof].setClickable(true);
                holder.mbt_open[lof].setBackgroundResource(R.drawable.ic_switch_open);
            } else {
                holder.device_switch[lof].setClickable(false);
                holder.mbt_open[lof].setBackgroundResource(R.drawable.ic_switch_open_safe);
            }
            holder.mtv_no[lof].setVisibility(View.VISIBLE);
            holder.mtv_off[lof].setVisibility(View.GONE);
        } else {

            if (IsSafeMode(position) && holder.string.length() <= 0 && holder.online) {
                holder.device_switch[lof].setClickable(true);
                holder.mbt_open[lof].setBackgroundResource(R.drawable.ic_switch_close);
            } else {
                holder.device_switch[lof].setClickable(false);
                holder.mbt_open[lof].setBackgroundResource(R.drawable.ic_switch_close_safe);
            }
            holder.mtv_no[lof].setVisibility(View.GONE);
            holder.mtv_off[lof].setVisibility(View.VISIBLE);
        }

    }
    /**
     * Shows the fault text on the card only when haveGZ produced some.
     */
    private void initFault(final myViewHolder holder, int lof){
        if (holder.string!=null && !holder.string.equals("")){
            holder.guzhang[lof].setText(holder.string);
            holder.guzhang[lof].setVisibility(View.VISIBLE);
        }else {
            holder.guzhang[lof].setVisibility(View.GONE);
        }
    }


    /**
     * Binds card lof for one row and registers every click handler again on each bind, replacing
     * the previous ones, so the captured position and holder match the latest bind. The handlers
     * read holder.online and holder.string at tap time, not at registration.
     */
    public void initItemViewsLouBao(final myViewHolder holder, final int position, final int lof) {
        // Views are filled only when both lists are non-empty and the same size. Otherwise both
        // cards are hidden and the holder is reset to offline, while the listeners below are still set.
        if (liveList!=null && liveList.size()>0 && liveList.size() == deviceSwitchStateAlls.size()) {
            //自动改变底层LAYOUT
            holder.ll_visibility[lof].setVisibility(View.VISIBLE);
            // The other card is hidden because a recycled holder may last have shown a row of
            // another type.
            for (int i = 0; i < holder.ll_visibility.length; i++) {
                if (i != lof) {
                    holder.ll_visibility[i].setVisibility(View.GONE);
                }
            }
            // Fault text and online state must be stored before the init calls below, because all
            // of them read these from the holder.
            holder.string = haveGZ(holder, position);
            holder.online = judgeDeviceOnline(position);
            initName(holder, position, lof);
            initName(holder, lof);
            initButton(holder, position, lof);
            initNumber(holder, position, lof);
            initSwitch(holder, position, lof);
            initFault(holder,lof);
        } else {
            for (int i = 0; i < holder.ll_visibility.length; i++) {
                holder.ll_visibility[i].setVisibility(View.GONE);
            }
            // With online set to false, taps on a row without matching live data report ONLINE,
            // and the mode button does nothing because it repeats the size check.
            holder.string = "";
            holder.online = false;
            holder.isCanOpen = false;
        }

        // A name tap asks for RENAME when the row is online and ONLINE otherwise.
        holder.mtv_name[lof].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    if (holder.online){
                        clickListener.Click(deviceSwitchStateAlls,liveList,RENAME,position);
                    }else {
                        clickListener.Click(deviceSwitchStateAlls,liveList,ONLINE,position);
                    }
                }
            }
        });

        // Registered only for card 0, since card 1 hides the shared test button.
        if (lof == 0){
            holder.mbt_test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener!=null) {
                        if (holder.online) {
                            // A test is requested only when the row is online and has no fault; an
                            // online tap with faults is ignored.
                            if (holder.string == null || holder.string.equals("")) {
                                clickListener.Click(deviceSwitchStateAlls, liveList, LBSHIYAN, position);
                            }
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }
                    }
                }
            });
        }

        holder.mtv_mode[lof].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check is repeated because setLiveData may replace liveList after this
                // bind; when the sizes differ, the tap does nothing.
                if (liveList != null && liveList.size() > 0 && liveList.size() == deviceSwitchStateAlls.size()) {
                    // When the local lock state is 0, CLIOKLONG is sent with the position; when
                    // the local lock is set, it is sent with -1. Both need the row to be online
                    // with no fault, and an offline tap sends ONLINE.
                    if (deviceSwitchStateAlls.get(position).getLockState() == 0) {
                        if (holder.online) {
                            if (holder.string == null || holder.string.equals("")) {
                                clickListener.Click(deviceSwitchStateAlls, liveList, CLIOKLONG, position);
                            }
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }
                    } else {
                        if (holder.online) {
                            if (holder.string == null || holder.string.equals("")) {
                                clickListener.Click(deviceSwitchStateAlls, liveList, CLIOKLONG, -1);
                            }
                        } else {
                            clickListener.Click(deviceSwitchStateAlls, liveList, ONLINE, position);
                        }
                    }
                }
            }
        });

        holder.device_switch[lof].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("电箱开关","rl_switch_l");

                // When the row is online: unlocked and fault-free sends SWITCHOPEN with the
                // position, unlocked with faults sends -1, and a lock sends -2. Every branch sends
                // ONLINE when the row is offline.
                if (clickListener!=null && IsSafeMode(position)){
                    Log.e("电箱开关","rl_switch_l11");

                    if (holder.isCanOpen){

                        if (holder.online){
                            clickListener.Click(deviceSwitchStateAlls,liveList,SWITCHOPEN,position);
                        }else {
                            clickListener.Click(deviceSwitchStateAlls,liveList,ONLINE,position);
                        }
                    }else {
                        if (holder.online){
                            clickListener.Click(deviceSwitchStateAlls,liveList,SWITCHOPEN,-1);
                        }else {
                            clickListener.Click(deviceSwitchStateAlls,liveList,ONLINE,position);
                        }
                    }
                }else {
                    if (holder.online){
                        clickListener.Click(deviceSwitchStateAlls,liveList,SWITCHOPEN,-2);
                    }else {
                        clickListener.Click(deviceSwitchStateAlls,liveList,ONLINE,position);
                    }
                }
            }
        });

        holder.device_guzhang[lof].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fault details are requested only when the row is online and has fault text.
                if (holder.online){
                    if (holder.string!=null && !holder.string.equals("")){
                        clickListener.Click(deviceSwitchStateAlls,liveList,GUZHANG,position);
                    }
                }else {
                    clickListener.Click(deviceSwitchStateAlls,liveList,ONLINE,position);
                }
            }
        });

        // The detail link sends MORE when the row is online and ONLINE when it is offline.
        holder.mll[lof].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null) {
                    if (holder.online) {
                        clickListener.Click(deviceSwitchStateAlls,liveList,MORE,position);
                    } else {
                        clickListener.Click(deviceSwitchStateAlls,liveList,ONLINE,position);
                    }
                }
            }
        });
    }

    /**
     * Receives both lists as held by the adapter, the handle code and either the row position or
     * the -1/-2 markers set by the mode and switch handlers.
     */
    public interface ClickListener{
        void Click(List<DeviceSwitchStateAll> deviceSwitchStateAlls, List<DeviceRunPara> deviceRunParas,int handle,int ItemPosition);
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener=clickListener;
    }

    /**
     * Each array holds the card-0 view (the "l" ids) at index 0 and the card-1 view (the "f" ids)
     * at index 1; online, string and isCanOpen are per-row state written by initItemViewsLouBao
     * and read by the click handlers.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        TextView[] mtv_name = new TextView[2];
        TextView[] mtv_mode = new TextView[2];
        ImageButton[] mbt_open = new ImageButton[2];
        TextView[] mll = new TextView[2];
        TextView mbt_test;
        TextView[] mtv_t1 = new TextView[2];
        TextView[] mtv_t2 = new TextView[2];
        TextView[] mtv_off = new TextView[2];
        TextView[] mtv_no = new TextView[2];
        TextView[] device_state_1 = new TextView[2];
        RelativeLayout[] rl_switch = new RelativeLayout[2];
        AppCompatButton[] device_switch = new AppCompatButton[2];
        CardView[] ll_visibility = new CardView[2];
        TextView[] guzhang = new TextView[2];
        TextView[] device_guzhang = new TextView[2];
        TextView[] device_state = new TextView[2];
        boolean online;
        /**
         * Starts empty and is only replaced by haveGZ's non-null result or by "".
         */
        String string = "";
        public boolean isCanOpen;

        public myViewHolder(View itemView) {
            super(itemView);
            rl_switch[0] = itemView.findViewById(R.id.rl_switch_l);
            rl_switch[0] = itemView.findViewById(R.id.rl_switch_f);
            mtv_name[0] = itemView.findViewById(R.id.device_l_name);
            mtv_name[1] = itemView.findViewById(R.id.device_f_name);
            mtv_mode[0] = itemView.findViewById(R.id.device_l_mode);
            mtv_mode[1] = itemView.findViewById(R.id.device_f_mode);
            mbt_test = itemView.findViewById(R.id.device_l_test);
            mbt_open[0] = itemView.findViewById(R.id.device_l_open);
            mbt_open[1] = itemView.findViewById(R.id.device_f_open);
            mll[0] = itemView.findViewById(R.id.tv_device_l_d);
            mll[1] = itemView.findViewById(R.id.tv_device_f_d);
            mtv_t1[0] = itemView.findViewById(R.id.device_l_t1);
            mtv_t1[1] = itemView.findViewById(R.id.device_f_t1);
            mtv_t2[0] = itemView.findViewById(R.id.device_l_t2);
            mtv_t2[1] = itemView.findViewById(R.id.device_f_t2);
            mtv_off[0] = itemView.findViewById(R.id.device_l_off);
            mtv_off[1] = itemView.findViewById(R.id.device_f_off);
            mtv_no[0] = itemView.findViewById(R.id.device_l_no);
            mtv_no[1] = itemView.findViewById(R.id.device_f_no);
            device_switch[0] = itemView.findViewById(R.id.device_l_switch);
            device_switch[1] = itemView.findViewById(R.id.device_f_switch);
            ll_visibility[0] = itemView.findViewById(R.id.ll_visibility_l);
            ll_visibility[1] = itemView.findViewById(R.id.ll_visibility_f);
            guzhang[0] = itemView.findViewById(R.id.guzhang_l);
            guzhang[1] = itemView.findViewById(R.id.guzhang_f);
            device_guzhang[0] = itemView.findViewById(R.id.device_l_guzhang);
            device_guzhang[1] = itemView.findViewById(R.id.device_f_guzhang);
            device_state[0] = itemView.findViewById(R.id.device_l_state);
            device_state[1] = itemView.findViewById(R.id.device_f_state);
            device_state_1[0] = itemView.findViewById(R.id.device_l_state_1);
            device_state_1[1] = itemView.findViewById(R.id.device_f_state_1);


        }
    }

    /**
     * Replaces the info list, sorts it in place and rebinds every row; the live list must sort
     * into the same order, since one position indexes both lists.
     */
    public void setInfoData(List<DeviceSwitchStateAll> list) {
        this.deviceSwitchStateAlls = list;
        Collections.sort(deviceSwitchStateAlls);
        notifyDataSetChanged();
    }

    /**
     * Sorts the live list in place so its positions line up with the sorted info list; while the
     * two sizes differ, the cards stay hidden.
     */
    public void setLiveData(List<DeviceRunPara> list){
        this.liveList=list;
        Collections.sort(liveList);
        notifyDataSetChanged();
    }

    /**
     * True only when both the remote and the local lock states are 0; this decides whether the
     * switch may be operated.
     */
    private boolean IsSafeMode(int position) {
        return 0 == deviceSwitchStateAlls.get(position).getRemotelockState() && 0 == deviceSwitchStateAlls.get(position).getLockState();
    }

    /**
     * Maps a fault index from the faults string to its text; indexes outside 0 to 7 give an empty
     * string.
     */
    private String getGuzhangString(int i) {
        String string = "";
        switch (i) {
            case 0:
                string = "发生漏电保护!";
                break;
            case 1:
                string = "发生短路保护!";
                break;
            case 2:
                string = "发生过温保护!";
                break;
            case 3:
                string = "电量用完保护!";
                break;
            case 4:
                string = "发生过载保护!";
                break;
            case 5:
                string = "发生欠压保护!";
                break;
            case 6:
                string = "发生过压保护!";
                break;
            case 7:
                string = "发生过流保护!";
                break;
        }
        return string;
    }
    /**
     * Maps the single three-phase fault number to its text; values outside 0 to 20 give an empty
     * string.
     */
    public String getGuzhangString1(int i) {
        String string = "";
        switch (i) {
            case 0:
                string = "A相发生失压!";
                break;
            case 1:
                string = "B相发生失压!";
                break;
            case 2:
                string = "C相发生失压!";
                break;
            case 3:
                string = "输入相序错误!";
                break;
            case 4:
                string = "A相发生欠压!";
                break;
            case 5:
                string = "B相发生欠压!";
                break;
            case 6:
                string = "C相发生欠压!";
                break;
            case 7:
                string = "A相发生过压!";
                break;
            case 8:
                string = "B相发生过压!";
                break;
            case 9:
                string = "C相发生过压!";
                break;
            case 10:
                string = "A相发生过流!";
                break;
            case 11:
                string = "B相发生过流!";
                break;
            case 12:
                string = "C相发生过流!";
                break;
            case 13:
                string = "下级电源输出状态!";
                break;
            case 14:
                string = "模块状态!";
                break;
            case 15:
                string = "发生漏电!";
                break;
            case 16:
                string = "合相有功电量用完!";
                break;
            case 17:
                string = "合相无功电量用完!";
                break;
            case 18:
                string = "发生过温保护!";
                break;
            case 19:
                string = "电压不平衡保护";
                break;
            case 20:
                string = "电流不平衡保护!";
                break;
        }
        return string;
    }
}

/*
 * Binds a list of DeviceChile branch records to RecyclerView rows. Each row inflates one layout
 * holding three alternative cards, and onBindViewHolder picks one card from the record's device
 * type. On each bind, initItemViewsLouBao derives online, fault and lock flags from the record's
 * switch mode and caches them on the holder. It then fills the name, status, buttons, switch,
 * readings and fault text, and installs click handlers that read those cached flags. In one-key
 * edit mode, set through canEditOneKey, taps toggle a selection flag on the records; otherwise
 * taps are reported to the registered ClickListener with an action code and the row position.
 */
package com.valnenex.yooyoodayztwo.drhy.ui1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;

import java.util.ArrayList;
import java.util.List;

public class TestDevchildAdapter extends RecyclerView.Adapter<TestDevchildAdapter.myViewHolder> {
    /**
     * This is the same list object that constructor, refreshData, refreshAll and setInfoData
     * receive and that getOneKeyDevChile and the listener callbacks hand out, so changes made on
     * either side are seen by the other.
     */
    private List<DeviceChile> mDeviceChiles = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Stays null until setClickListener is called; some handlers below check it for null before
     * use and others call it directly.
     */
    private TestDevchildAdapter.ClickListener clickListener = null;
    private Context context;
    /**
     * While true, selectable rows show the select marker and taps toggle selection; while false,
     * every bind clears the bound record's selection flag.
     */
    private boolean isCanEditOneKey = false;    //是否是一键开关编辑模式
    /**
     * Action codes are passed as the statu argument of ClickListener.Click; after a tap in one-key
     * edit mode the handlers pass -1 instead of any of these.
     */
    public final static int RENAME = 1001;  //此状态表示重命名；机器在线、不在一键编辑
    public final static int LBSHIYAN = 1002;    //此状态表示漏宝跳转实验室；机器在线、不在一键编辑
    public final static int SWITCHOPEN = 1003;  //此状态表示开关断路；机器在线、不在一键编辑
    public final static int MORE = 1004;    //此状态表示更多；机器在线、不在一键编辑
    public final static int CLIOKLONG = 1005;   //此状态表示一键编辑；机器在线、未进入编辑开关状态
    public final static int GUZHANG = 1006; //此状态表示故障；机器在线、未进入编辑开关状态
    /**
     * Every handler sends this code whenever the cached online flag is false, whichever view was
     * tapped.
     */
    public final static int ONLINE = 1007;  //此状态表示机器不在线
    private long deviceId;

    //以下7种数据均为在线状态
    public final static  String DEV_STATE_ONLINE = "0";//设备在线
    /**
     * The judge methods read these codes from getSwitchMode: "1", "3" and "5" set locklocal; "2",
     * "3" and "6" set lockremote; "4", "5" and "6" set isFault. So mode "3" sets both lock flags
     * and mode "5" sets locklocal and isFault together.
     */
    public final static String DEV_STATE_lock_local = "1"; //设备就地锁定
    public final static String DEV_STATE_lock_remote = "2"; //设备远程锁定
    public final static String DEV_STATE_lock_remote_local = "3";  //设备远程，就地同时锁定
    public final static String DEV_STATE_lock_fault = "4";   //设备故障锁定
    public final static String DEV_STATE_local_fault = "5";   //设备就地+故障锁定
    public final static String DEV_STATE_remote__fault = "6"; //设备远程+故障锁定
    //---------------------------------
    public final static String DEV_STATE_OFFLINE = "128"; //设备离线

    private static final long OPEN = 1;
    private static final long CLOSE = 0;
    /**
     * Treated by haveGZ as "nothing set" for both the fault and the warning strings;
     * initItemViewsLouBao compares against an equal literal to derive isFaultButton.
     */
    private final static String nullwarning = "0000000000000000";
    /**
     * Indexed by the bit position returned from getFaultOrWarning; eleven entries, so positions 11
     * and above have no name and yield no text.
     */
    public String[] stringFault = {"过流保护", "过压保护", "欠压保护", "失压保护", "过载保护", "电量保护", "超温保护", "低温保护", "短路保护", "漏电保护", "地线保护"};
    public String[] stringWarning = {"过流预警", "过压预警", "欠压预警", "失压预警", "过载预警", "电量预警", "超温预警", "低温预警", "短路预警", "漏电预警", "地线预警"};

    /**
     * A null list leaves the initial empty ArrayList in place, so getItemCount returns 0; a
     * non-null list is kept by reference, not copied.
     */
    public TestDevchildAdapter(Context context, List<DeviceChile> deviceSwitchStateAlls, long deviceId) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        if (!(deviceSwitchStateAlls == null)) this.mDeviceChiles = deviceSwitchStateAlls;
        this.deviceId = deviceId;
    }

    /**
     * Returns the live list, including the selectOneKey flags that taps and onekeySelectAll set,
     * so a caller can read which rows are chosen for a one-key action.
     */
    public List<DeviceChile> getOneKeyDevChile() {
        return mDeviceChiles;
    }

    /**
     * Null or empty input is ignored, so this method can never clear the rows; setInfoData
     * replaces the list unconditionally.
     */
    public void refreshData(List<DeviceChile> mDeviceChile) {
        if (!(mDeviceChile == null) && mDeviceChile.size() > 0) {
            mDeviceChiles = mDeviceChile;
            notifyDataSetChanged();
        }
    }

    /**
     * When the new list has the same size, only fault status, warning status, total energy and
     * active power are copied position by position into the existing records. Fields such as
     * selection, name, switch status and switch mode therefore survive the refresh. A size change
     * replaces the whole list instead. Matching is by index, so both lists must be in the same
     * order.
     */
    public void refreshAll(List<DeviceChile> mDeviceChile) {
        if (!(mDeviceChile == null) && mDeviceChile.size() > 0) {
            if (mDeviceChiles == null || mDeviceChiles.size() != mDeviceChile.size()) {
                mDeviceChiles = mDeviceChile;
                notifyDataSetChanged();
            } else {
                for (int i = 0; i < mDeviceChiles.size(); i++) {
                    mDeviceChiles.get(i).setFaultStatus(mDeviceChile.get(i).getFaultStatus());
                    mDeviceChiles.get(i).setWarningStatus(mDeviceChile.get(i).getWarningStatus());
                    mDeviceChiles.get(i).setTotalEle(mDeviceChile.get(i).getTotalEle());
                    mDeviceChiles.get(i).setActivePower(mDeviceChile.get(i).getActivePower());
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * An index at or beyond the list size is ignored without error; the other single-row refresh
     * methods use the same guard.
     */
    public void refreshSwitch(String isSwitch, int one_key_change) {
        if (mDeviceChiles.size() > one_key_change) {
            mDeviceChiles.get(one_key_change).setSwitchStatus(isSwitch);
            notifyItemChanged(one_key_change);
        }
    }

    public void refreshFault(String isFault, int one_key_change) {
        if (mDeviceChiles.size() > one_key_change) {
            mDeviceChiles.get(one_key_change).setFaultStatus(isFault);
            notifyItemChanged(one_key_change);
        }
    }

    /**
     * This writes the switch mode string, which judgeDeviceOnline, judgeDeviceFault and both lock
     * checks read on the next bind, so it can change a row's online and fault flags as well as its
     * remote lock.
     */
    public void refreshRemoteLock(String isSwitch, int one_key_change) {
        if (mDeviceChiles.size() > one_key_change) {
            mDeviceChiles.get(one_key_change).setSwitchMode(isSwitch);
            notifyItemChanged(one_key_change);
        }
    }

    /**
     * Derives the new status string from the current isSwitchStatus result: true writes "4", false
     * writes "5".
     */
    public void refreshSwitch(int one_key_change) {
        if (mDeviceChiles.size() > one_key_change) {
            mDeviceChiles.get(one_key_change).setSwitchStatus(mDeviceChiles.get(one_key_change).isSwitchStatus() ? "4" : "5");
            notifyItemChanged(one_key_change);
        }
    }

    /**
     * Copies only the line name from the given record; the row itself displays getLineNameAdorn,
     * not getLineName.
     */
    public void refreshName(DeviceChile mDeviceChile, int one_key_change) {
        if (mDeviceChiles.size() > one_key_change) {
            mDeviceChiles.get(one_key_change).setLineName(mDeviceChile.getLineName());
            notifyItemChanged(one_key_change);
        }
    }

    /**
     * Rebinds all rows only when the mode really changes. Leaving edit mode clears each record's
     * selection as its row is rebound.
     */
    public void canEditOneKey(boolean can) {
        if (isCanEditOneKey != can) {
            isCanEditOneKey = can;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns true when every selectable row is selected. A row blocks the result only if it is
     * unselected, online, and neither faulted nor locked, so offline, faulted or locked rows are
     * skipped. Example: rows [selected, unselected offline, unselected with switch mode "2"] give
     * true, because mode "2" is a remote lock. A null or empty list gives false.
     */
    public boolean onekeyAllSelect() {
        if (mDeviceChiles != null && mDeviceChiles.size() > 0) {
            for (int i = 0; i < mDeviceChiles.size(); i++) {
                if (!mDeviceChiles.get(i).isSelectOneKey() && judgeDeviceOnline(i) && !(judgeDeviceFault(i) || judgeDeviceLocklocal(i) || judgeDeviceLockremote(i))) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the flag on every record without checking online, fault or lock state, unlike
     * onekeyAllSelect, which skips such rows.
     */
    public void onekeySelectAll(boolean isAll) {
        if (mDeviceChiles != null && mDeviceChiles.size() > 0) {
            for (int i = 0; i < mDeviceChiles.size(); i++) {
                mDeviceChiles.get(i).setSelectOneKey(isAll);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Only requests a rebind of the row; the caller must toggle selectOneKey first, and the rebind
     * repaints the card elevation and the select marker.
     */
    public void updataOneKeySelect(int one_key_change) {
        if (mDeviceChiles.size() > one_key_change) {
            notifyItemChanged(one_key_change);
        }
    }

    @Override
    public TestDevchildAdapter.myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout carries all three card variants; initItemViewsLouBao shows one of them and
        // hides the other two.
        View view = mInflater.inflate(R.layout.test_device_set_fenlu_item_slider, parent, false);//测试设备分路主页面
        TestDevchildAdapter.myViewHolder holder = new TestDevchildAdapter.myViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TestDevchildAdapter.myViewHolder holder, int position) {
        // Device types "0" to "2" use card 0, and "3" to "5" and "9" use card 1. Any other type
        // uses card 2, for which initItemViewsLouBao skips the button, switch, reading and fault
        // setup.
        switch (mDeviceChiles.get(position).getDeviceType()) {
            case "0":
            case "1":
            case "2":
                initItemViewsLouBao(holder, position, 0);
                break;
            case "3":
            case "4":
            case "5":
            case "9":    //(蓄电池),
                initItemViewsLouBao(holder, position, 1);
                break;
            default:
                initItemViewsLouBao(holder, position, 2);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDeviceChiles.size();
    }

    /**
     * Each array holds the same kind of view for the three card variants, indexed by the lof value
     * 0, 1 or 2 chosen in onBindViewHolder. tv_onkey_select and mbt_test are single views shared
     * by all variants. The boolean fields and string are recomputed on every bind and read later
     * by the click handlers.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        MarqueeText[] mtv_name = new MarqueeText[3];   //分路名称+故障信号显示
        TextView[] mtv_wifi = new TextView[3];//网络符号
        TextView[] mtv_mode = new TextView[3];  //默认工作模式
        ImageButton[] mbt_open = new ImageButton[3];  //总开关符号
        TextView[] mll = new TextView[3];   //激活按钮控制及抽屉
        MarqueeText[] mtv_t1 = new MarqueeText[3];   //实时有功功率,实时电流
        MarqueeText[] mtv_t2 = new MarqueeText[3];   //累计电量,下端电量t
        TextView[] mtv_off = new TextView[3];//分开状态
        TextView[] mtv_no = new TextView[3];//合闸状态
        TextView[] device_state_1 = new TextView[3];//设备在线状态故障
        RelativeLayout[] rl_switch = new RelativeLayout[3];//开关层
        AppCompatButton[] device_switch = new AppCompatButton[3];//开关
        CardView[] ll_visibility = new CardView[3];//分路隐藏
        TextView[] guzhang = new TextView[3];  //故障显示
        TextView[] device_guzhang = new TextView[3]; //故障按钮z
        TextView[] device_state = new TextView[3]; //设备在线状态
        TextView tv_onkey_select;   //一键开关选择
        TextView mbt_test, device_mode_lock[] = new TextView[3];  //数据复测按钮 , 就地锁
        TextView[] device_totalele_unit = new TextView[3];
        boolean isSelectOneKeyEdit = false; //是否内部可以编辑
        /**
         * Cached by initItemViewsLouBao on each bind; click handlers use these values rather than
         * rereading the record at tap time.
         */
        boolean locklocal, lockremote, isFault, online, isFaultButton;
        /**
         * Fault or warning text from haveGZ. It is read only by initFault and is updated only for
         * cards 0 and 1.
         */
        String string = "";

        public myViewHolder(View itemView) {
            super(itemView);
            tv_onkey_select = itemView.findViewById(R.id.tv_onkey_select);

            //左侧参数
            rl_switch[0] = itemView.findViewById(R.id.rl_switch_l);
            rl_switch[0] = (RelativeLayout) itemView.findViewById(R.id.rl_switch_f);
            mtv_name[0] = itemView.findViewById(R.id.device_l_name);
            mtv_mode[0] = itemView.findViewById(R.id.device_l_mode);
            // mbt_test is looked up from the card-0 ids only; initButton hides it whenever the
            // bound card is not 0.
            mbt_test = itemView.findViewById(R.id.device_l_test);
            mbt_open[0] = itemView.findViewById(R.id.device_l_open);
            mll[0] = itemView.findViewById(R.id.tv_device_l_d);
            mtv_t1[0] = itemView.findViewById(R.id.device_l_t1);
            mtv_t2[0] = itemView.findViewById(R.id.device_l_t2);
            mtv_off[0] = itemView.findViewById(R.id.device_l_off);
            mtv_no[0] = itemView.findViewById(R.id.device_l_no);
            device_switch[0] = itemView.findViewById(R.id.device_l_switch);
            ll_visibility[0] = itemView.findViewById(R.id.ll_visibility_l);
            guzhang[0] = itemView.findViewById(R.id.guzhang_l);
            device_guzhang[0] = itemView.findViewById(R.id.device_l_guzhang);
            device_state[0] = itemView.findViewById(R.id.device_l_state);
            device_state_1[0] = itemView.findViewById(R.id.device_l_state_1);
            device_mode_lock[0] = itemView.findViewById(R.id.device_l_mode_lock);
            mtv_wifi[0] = itemView.findViewById(R.id.device_l_wifi);
            device_totalele_unit[0] = itemView.findViewById(R.id.device_l_totalele_unit);

            //非锁定应用的参数
            mtv_name[1] = itemView.findViewById(R.id.device_f_name);
            mtv_mode[1] = itemView.findViewById(R.id.device_f_mode);
            mbt_open[1] = itemView.findViewById(R.id.device_f_open);
            mtv_t2[1] = itemView.findViewById(R.id.device_f_t2);
            mll[1] = itemView.findViewById(R.id.tv_device_f_d);
            mtv_t1[1] = itemView.findViewById(R.id.device_f_t1);
            mtv_off[1] = itemView.findViewById(R.id.device_f_off);
            mtv_no[1] = itemView.findViewById(R.id.device_f_no);
            device_switch[1] = itemView.findViewById(R.id.device_f_switch);
            ll_visibility[1] = itemView.findViewById(R.id.ll_visibility_f);
            guzhang[1] = itemView.findViewById(R.id.guzhang_f);
            device_guzhang[1] = itemView.findViewById(R.id.device_f_guzhang);
            device_state[1] = itemView.findViewById(R.id.device_f_state);
            device_state_1[1] = itemView.findViewById(R.id.device_f_state_1);
            device_mode_lock[1] = itemView.findViewById(R.id.device_f_mode_lock);
            mtv_wifi[1] = itemView.findViewById(R.id.device_f_wifi);
            device_totalele_unit[1] = itemView.findViewById(R.id.device_f_totalele_unit);

            //牢灏宝的参数
            mtv_name[2] = itemView.findViewById(R.id.device_n_name);
            mtv_mode[2] = itemView.findViewById(R.id.device_n_mode);
            mbt_open[2] = itemView.findViewById(R.id.device_n_open);
            mtv_t2[2] = itemView.findViewById(R.id.device_n_t2);
            mll[2] = itemView.findViewById(R.id.tv_device_n_d);
            mtv_t1[2] = itemView.findViewById(R.id.device_n_t1);
            mtv_off[2] = itemView.findViewById(R.id.device_n_off);
            mtv_no[2] = itemView.findViewById(R.id.device_n_no);
            device_switch[2] = itemView.findViewById(R.id.device_n_switch);
            ll_visibility[2] = itemView.findViewById(R.id.ll_visibility_n);
            guzhang[2] = itemView.findViewById(R.id.guzhang_n);
            device_guzhang[2] = itemView.findViewById(R.id.device_n_guzhang);
            device_state[2] = itemView.findViewById(R.id.device_n_state);
            device_state_1[2] = itemView.findViewById(R.id.device_n_state_1);
            device_mode_lock[2] = itemView.findViewById(R.id.device_n_mode_lock);
            mtv_wifi[2] = itemView.findViewById(R.id.device_n_wifi);
            device_totalele_unit[2] = itemView.findViewById(R.id.device_n_totalele_unit);
        }
    }

    /**
     * 提取故障或者是告警
     *
     * @param faultStatus
     * @return
     */
    public int getFaultOrWarning(String faultStatus) {
        Log.e("分解故障信息", "str=" + faultStatus + "------=");
        if (faultStatus == null || faultStatus.equals(""))
            return -1;
        // The scan runs from the right end, so the result is the position of the rightmost '1',
        // counted from the right and starting at 0. Example: "0000000000000100" has its rightmost
        // '1' at index 13 of 16, giving 16 - 13 - 1 = 2, which is stringFault[2].
        // "0000000000000101" gives 0. A string with no '1' gives -1, as do null and empty input.
        char[] strArray = faultStatus.toCharArray();
        for (int i = strArray.length - 1; i >= 0; i--) {
            if (String.valueOf(strArray[i]).equals("1"))
                return strArray.length - i - 1;
        }
        return -1;
    }

    /**
     * 判断是否有故障
     *
     * @param holder
     * @param position
     * @return
     */
    private String haveGZ(myViewHolder holder, int position) {
        String string = "";
        Log.d("分解故障信息", "position=" + position + "---haveGZ---=");
        // Returns empty text for a position outside the list.
        if (mDeviceChiles != null && mDeviceChiles.size() <= position)
            return string;
        Log.d("分解故障信息", "position=" + position + "---haveGZ---=getFaultStatus" + mDeviceChiles.get(position).getFaultStatus());
        // Fault text takes precedence: the warning string is examined only when no fault name was
        // found, so a row with both a fault and a warning shows only the fault.
        if (!mDeviceChiles.get(position).getFaultStatus().equals(nullwarning)) {
            int index = getFaultOrWarning(mDeviceChiles.get(position).getFaultStatus());
            Log.d("分解故障信息", "position=" + position + "---haveGZ---=getFaultStatus--in" + index);
            // A bit position of 11 or more has no name here, so the text stays empty and the
            // warning string gets its turn.
            if (index >= 0 && index < stringFault.length)
                string = stringFault[index];
        }
        Log.d("分解故障信息", "position=" + position + "---haveGZ---=getWarningStatus" + mDeviceChiles.get(position).getWarningStatus());
        if (string.equals("") && !mDeviceChiles.get(position).getWarningStatus().equals(nullwarning)) {
            int index = getFaultOrWarning(mDeviceChiles.get(position).getWarningStatus());
            Log.d("分解故障信息", "position=" + position + "---haveGZ---=getWarningStatus--in" + index);
            if (index >= 0 && index < stringWarning.length)
                string = stringWarning[index];
        }
        Log.d("分解故障信息", "position=" + position + "---haveGZ---=string=" + string);
        return string;
    }

    /**
     * 远程锁定模式
     *
     * @param position
     * @return
     */
    private boolean judgeDeviceLockremote(int position) {
        // True only for switch modes "2", "3" and "6".
        return mDeviceChiles.get(position).getSwitchMode().equals(TestDevchildAdapter.DEV_STATE_lock_remote) || mDeviceChiles.get(position).getSwitchMode().equals(TestDevchildAdapter.DEV_STATE_lock_remote_local) || mDeviceChiles.get(position).getSwitchMode().equals(TestDevchildAdapter.DEV_STATE_remote__fault);
    }

    /**
     * 就地锁定模式
     *
     * @return
     */
    private boolean judgeDeviceLocklocal(int position) {
        // True only for switch modes "1", "3" and "5".
        return mDeviceChiles.get(position).getSwitchMode().equals(TestDevchildAdapter.DEV_STATE_lock_local) || mDeviceChiles.get(position).getSwitchMode().equals(TestDevchildAdapter.DEV_STATE_lock_remote_local) || mDeviceChiles.get(position).getSwitchMode().equals(TestDevchildAdapter.DEV_STATE_local_fault);
    }

    /**
     * 故障模式
     *
     * @return
     */
    private boolean judgeDeviceFault(int position) {
        // True only for switch modes "4", "5" and "6"; this depends on the switch mode alone, not
        // on the fault bit string.
        return mDeviceChiles.get(position).getSwitchMode().equals(TestDevchildAdapter.DEV_STATE_lock_fault) || mDeviceChiles.get(position).getSwitchMode().equals(TestDevchildAdapter.DEV_STATE_local_fault) || mDeviceChiles.get(position).getSwitchMode().equals(TestDevchildAdapter.DEV_STATE_remote__fault);
    }

    /**
     * 是否在线
     *
     * @return
     */
    private boolean judgeDeviceOnline(int position) {
        // Any switch mode other than "128" counts as online, including codes not listed among the
        // constants.
        return !mDeviceChiles.get(position).getSwitchMode().equals(TestDevchildAdapter.DEV_STATE_OFFLINE);
    }

    /**
     * 控制显示状态
     *
     * @param number2
     */
    private void numberBuffer(myViewHolder holder, int lof, double number2, int number1) {
        // Picks a text size from the length of number1's string followed by number2's string. Up
        // to 14 characters gives 24, 15 to 16 gives 20, and anything longer gives 16; the size is
        // applied to both reading views of card lof. Example: number1 = 123456 and number2 =
        // 1234.56789 give "123456" + "1234.56789", which is 16 characters, so both views get 20.
        String number2Str = String.valueOf(number2);
        String number1Str = String.valueOf(number1);
        String numberAll = number1Str + number2Str;
        if (null != numberAll) {
            if (numberAll.length() <= 14) {
                holder.mtv_t1[lof].setTextSize(24.0f);
                holder.mtv_t2[lof].setTextSize(24.0f);
            } else if (numberAll.length() > 14 & numberAll.length() <= 16) {
                holder.mtv_t1[lof].setTextSize(20.0f);
                holder.mtv_t2[lof].setTextSize(20.0f);
            } else {
                holder.mtv_t1[lof].setTextSize(16.0f);
                holder.mtv_t2[lof].setTextSize(16.0f);
            }
        } else {
            holder.mtv_t1[lof].setTextSize(24.0f);
            holder.mtv_t2[lof].setTextSize(24.0f);
        }
    }

    private void initName(myViewHolder holder, int position, int lof) {
        // Compares the trimmed current text with getLineNameAdorn and calls setText only when they
        // differ, so a rebind with an unchanged name leaves the view untouched.
        if (!holder.mtv_name[lof].getText().toString().trim().equals(mDeviceChiles.get(position).getLineNameAdorn())) {
            holder.mtv_name[lof].setText(mDeviceChiles.get(position).getLineNameAdorn());
        }
    }

    /**
     * This overload takes no position: it draws the state label and network icon purely from the
     * holder's cached online and fault flags.
     */
    private void initName(myViewHolder holder, int lof) {
        if (holder.online) {//在线状态
            if (holder.isFault) {//发生故障
                // The faulted branch shows device_state_1 beside the label, and the other two
                // branches hide it again, because a recycled holder may still show it from another
                // row.
                holder.device_state[lof].setText("(在线-");
                holder.device_state_1[lof].setVisibility(View.VISIBLE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_device_line_fault);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first; without them the icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mtv_wifi[lof].setCompoundDrawables(drawable, null, null, null); //设置左图标
            } else {
                holder.device_state[lof].setText("(在线");
                holder.device_state_1[lof].setVisibility(View.GONE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_device_line_online);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mtv_wifi[lof].setCompoundDrawables(drawable, null, null, null); //设置左图标
            }
        } else {
            holder.device_state[lof].setText("(离线");
            holder.device_state_1[lof].setVisibility(View.GONE);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_device_line_offline);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mtv_wifi[lof].setCompoundDrawables(drawable, null, null, null); //设置左图标
        }
    }

    /**
     * Returns true only in edit mode, for cards 0 and 1, on a row that is online, not faulted and
     * not locked, and the marker is shown in exactly that case. The result becomes
     * holder.isSelectOneKeyEdit, which decides whether a tap toggles selection or shows the
     * refusal toast.
     */
    private boolean initOneKeyEdit(myViewHolder holder, int position, int lof) {
        if (isCanEditOneKey) {
            if (lof == 0 || lof == 1) {//漏保
                if (holder.online && !holder.isFault && !holder.lockremote && !holder.locklocal) {
                    holder.tv_onkey_select.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    holder.tv_onkey_select.setVisibility(View.GONE);
                }
            } else {
                holder.tv_onkey_select.setVisibility(View.GONE);
            }
        } else {//不显示编辑按钮
            holder.tv_onkey_select.setVisibility(View.GONE);
        }
        return false;
    }

    private void initButton(myViewHolder holder, int position, int lof) {
        if (lof == 0) {//漏保
            //漏保在开闸且没有故障的情况下
            if (mDeviceChiles.get(position).isSwitchStatus() && !holder.isFaultButton) {
                holder.mbt_test.setBackgroundResource(R.drawable.button_click_1);
            } else {
                holder.mbt_test.setBackgroundResource(R.drawable.ic_bt_2);
            }
        }

        // Each visibility and text below is set in both branches, because the holder may carry
        // state from a different row it showed before.
        if (holder.locklocal) {
            holder.device_mode_lock[lof].setVisibility(View.VISIBLE);
        } else {
            holder.device_mode_lock[lof].setVisibility(View.GONE);
        }
        // The label flips with the remote-lock flag, while both branches use the same background.
        if (holder.lockremote) {
            holder.mtv_mode[lof].setText("关闭远程锁定");
            holder.mtv_mode[lof].setBackgroundResource(R.drawable.button_click_1);
            Log.d("故障按钮显示", "关闭远程锁定" + "holder.isFaultButton=" + holder.isFaultButton);
        } else {
            holder.mtv_mode[lof].setText("开启远程锁定");
            holder.mtv_mode[lof].setBackgroundResource(R.drawable.button_click_1);
            Log.d("故障按钮显示", "开启远程锁定" + "holder.isFaultButton=" + holder.isFaultButton);
        }
        if (holder.isFault) {
            holder.device_guzhang[lof].setBackgroundResource(R.drawable.button_click_1);
        } else {
            holder.device_guzhang[lof].setBackgroundResource(R.drawable.ic_bt_2);
        }

        // Offline rows hide the mode, test and fault buttons. Online rows hide the fault button
        // only while in edit mode.
        if (holder.online) {
            if (lof == 0) {//漏保
                holder.mbt_test.setVisibility(View.VISIBLE);
            } else {
                holder.mbt_test.setVisibility(View.GONE);
            }
            holder.mtv_mode[lof].setVisibility(View.VISIBLE);
            if (!isCanEditOneKey) {//不是编辑状态可以显示故障
                holder.device_guzhang[lof].setVisibility(View.VISIBLE);
            } else {
                holder.device_guzhang[lof].setVisibility(View.GONE);
            }
        } else {
            holder.mtv_mode[lof].setVisibility(View.GONE);
            holder.mbt_test.setVisibility(View.GONE);
            holder.device_guzhang[lof].setVisibility(View.GONE);
        }
    }

    private void initNumber(myViewHolder holder, int position, int lof) {
        if (holder.online) {
            holder.mtv_t1[lof].setTextColor(Color.parseColor("#4CA8FE"));
            holder.mtv_t2[lof].setTextColor(Color.parseColor("#4CA8FE"));
        } else {
            holder.mtv_t1[lof].setTextColor(Color.parseColor("#bdd4d2d2"));
            holder.mtv_t2[lof].setTextColor(Color.parseColor("#bdd4d2d2"));
        }
        holder.mtv_t1[lof].setText(String.valueOf(mDeviceChiles.get(position).getActivePower()));
        // If the string form of getTotalEle is empty, "0.0" is shown instead. The unit label
        // switches to ampere-hours only for device type "9".
        holder.mtv_t2[lof].setText(String.valueOf(mDeviceChiles.get(position).getTotalEle()).equals("") ? "0.0" : String.valueOf(mDeviceChiles.get(position).getTotalEle()));
        if (mDeviceChiles.get(position).getDeviceType().equals("9"))
            holder.device_totalele_unit[lof].setText("安时(Ah)");
        else
            holder.device_totalele_unit[lof].setText(" 千瓦·时(kW·h)");
    }

    private void initSwitch(myViewHolder holder, int position, int lof) {
        // The on-state branch runs only when the record reports isSwitchStatus and the row is not
        // faulted. In both branches device_switch is clickable only when the row is online,
        // unfaulted and unlocked; otherwise the _safe icon variant is used.
        if (mDeviceChiles.get(position).isSwitchStatus() && !holder.isFault) {//开闸并且没有故障
            if (holder.online && !holder.isFault && !holder.lockremote && !holder.locklocal) {//在线
                holder.device_switch[lof].setClickable(true);
                holder.mbt_open[lof].setBackgroundResource(R.drawable.ic_switch_open);
            } else {
                holder.device_switch[lof].setClickable(false);
                holder.mbt_open[lof].setBackgroundResource(R.drawable.ic_switch_open_safe);
            }
            holder.mtv_no[lof].setVisibility(View.VISIBLE);
            holder.mtv_off[lof].setVisibility(View.GONE);
        } else {
            // Writes "4" back into the record each time this branch runs, including for faulted
            // rows whose status was on. Binding therefore changes model data that
            // refreshSwitch(int) and getOneKeyDevChile later read.
            mDeviceChiles.get(position).setSwitchStatus("4");
            if (holder.online && !holder.isFault && !holder.lockremote && !holder.locklocal) {//在线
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

    private void initFault(myViewHolder holder, int lof) {
        //显示故障
        if (holder.string == null || holder.string.equals("")) {
            holder.guzhang[lof].setVisibility(View.GONE);
        } else {//有故障显示
            holder.guzhang[lof].setText(holder.string);
            holder.guzhang[lof].setVisibility(View.VISIBLE);
        }
    }

    public void initItemViewsLouBao(TestDevchildAdapter.myViewHolder holder, int position, int lof) {
        // The chosen card is shown and the other two are hidden, because a recycled holder may
        // have displayed a different card for its previous row.
        holder.ll_visibility[lof].setVisibility(View.VISIBLE);
        for (int i = 0; i < holder.ll_visibility.length; i++) {
            if (i != lof) {
                holder.ll_visibility[i].setVisibility(View.GONE);
            }
        }

        // The flags are computed once per bind and cached on the holder; everything below and
        // every click handler read these cached values. Example: switch mode "5" gives online
        // true, isFault true, locklocal true and lockremote false.
        holder.online = judgeDeviceOnline(position);
        holder.isFault = judgeDeviceFault(position);
        holder.locklocal = judgeDeviceLocklocal(position);
        holder.lockremote = judgeDeviceLockremote(position);
        // This flag is separate from isFault: it comes from the fault bit string rather than the
        // switch mode, and it only affects mbt_test and its LBSHIYAN report.
        holder.isFaultButton = !((mDeviceChiles.get(position).getFaultStatus()).equals("0000000000000000"));

        // The flags above must be set before these calls, and isSelectOneKeyEdit must be set
        // before the handlers below are installed, since all of them read the cached state.
        initName(holder, position, lof);//重命名
        initName(holder, lof);//在线状态
      
        //一键编辑
        holder.isSelectOneKeyEdit = initOneKeyEdit(holder, position, lof);

        // Card 2 rows skip button, switch, reading and fault setup, keeping only the name, online
        // state and handlers.
        if (lof != 2) {//不是楼爱宝
            //数据复测与开关按钮
            initButton(holder, position, lof);
            //开关
            initSwitch(holder, position, lof);
            //电量
            initNumber(holder, position, lof);
            //是否又故障
            holder.string = haveGZ(holder, position);
            //故障
            initFault(holder, lof);
        }

        // Outside edit mode the bound record loses its selection, so no stale selection survives
        // leaving edit mode.
        if (!isCanEditOneKey) {
            mDeviceChiles.get(position).setSelectOneKey(false);
        }
        //选择状态
        if (mDeviceChiles.get(position).isSelectOneKey()) {
            holder.ll_visibility[lof].setCardElevation(10.0f);
            holder.tv_onkey_select.setBackgroundResource(R.drawable.drhy_total_select_y);
        } else {
            holder.ll_visibility[lof].setCardElevation(2.0f);
            holder.tv_onkey_select.setBackgroundResource(R.drawable.drhy_total_select_n);
        }
        // Handlers are recreated on every bind and capture this holder and position. They share
        // one pattern. When offline, the selection is cleared and ONLINE is reported. In edit
        // mode, a selectable row toggles selection and rebinds, a non-selectable row is cleared
        // with a toast, and -1 is reported. Outside edit mode, the selection is cleared and a code
        // specific to the view is reported. This handler has no null check, so a listener must be
        // set before it is tapped.
        holder.tv_onkey_select.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (holder.online) {//在线
                    if (isCanEditOneKey) {//修改
                        if (holder.isSelectOneKeyEdit) {//该状态可以编辑
                            mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                            updataOneKeySelect(position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            Toast.makeText(context, "设备当前状态无法执行开关动作", Toast.LENGTH_SHORT).show();
                        }
                        //外部点击监控外部拿到数据后执行一些动作
                        TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, -1, position);
                    } else {
                        mDeviceChiles.get(position).setSelectOneKey(false);
                        //外部点击监控外部拿到数据后执行一些动作
                        TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, RENAME, position);
                    }
                } else {
                    mDeviceChiles.get(position).setSelectOneKey(false);
                    //外部点击监控外部拿到数据后执行一些动作
                    TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, ONLINE, position);
                }
            }
        });
        // Installed only for cards 0 and 1. When the row is online and not in edit mode, a tap on
        // the card body reports nothing and only clears the selection; like the marker handler, it
        // calls the listener without a null check.
        if (lof != 2)//排除楼爱宝
            holder.ll_visibility[lof].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.online) {
                        if (isCanEditOneKey) {
                            if (holder.isSelectOneKeyEdit) {
                                mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                updataOneKeySelect(position);
                            } else {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                                Toast.makeText(context, "设备当前状态无法执行开关动作", Toast.LENGTH_SHORT).show();
                            }
                            //外部点击监控外部拿到数据后执行一些动作
                            TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, -1, position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                        }
                    } else {
                        mDeviceChiles.get(position).setSelectOneKey(false);
                        //外部点击监控外部拿到数据后执行一些动作
                        TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, ONLINE, position);
                    }
                }
            });

        // Reports RENAME outside edit mode, the same as the marker handler. The whole handler does
        // nothing while no listener is set.
        holder.mtv_name[lof].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TestDevchildAdapter.this.clickListener != null) {
                    if (holder.online) {
                        if (isCanEditOneKey) {
                            if (holder.isSelectOneKeyEdit) {
                                mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                updataOneKeySelect(position);
                            } else {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                                Toast.makeText(context, "设备当前状态无法执行开关动作", Toast.LENGTH_SHORT).show();
                            }
                            //外部点击监控外部拿到数据后执行一些动作
                            TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, -1, position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            //外部点击监控外部拿到数据后执行一些动作
                            TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, RENAME, position);
                        }
                    } else {
                        mDeviceChiles.get(position).setSelectOneKey(false);
                        //外部点击监控外部拿到数据后执行一些动作
                        TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, ONLINE, position);
                    }
                }
            }
        });
        // Installed only for card 0. Outside edit mode it reports LBSHIYAN under the same
        // condition that highlighted the button in initButton, and otherwise only clears the
        // selection.
        if (lof == 0) //仅漏保有这个按钮
            holder.mbt_test.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (TestDevchildAdapter.this.clickListener != null) {
                        if (holder.online) {
                            if (isCanEditOneKey) {
                                if (holder.isSelectOneKeyEdit) {
                                    mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                    updataOneKeySelect(position);
                                } else {
                                    mDeviceChiles.get(position).setSelectOneKey(false);
                                    Toast.makeText(context, "设备当前处于一键开关状态无法执行其他操作", Toast.LENGTH_SHORT).show();
                                }
                                //外部点击监控外部拿到数据后执行一些动作
                                TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, -1, position);
                            } else {
                                //漏保在开闸且没有故障的情况下
                                if (mDeviceChiles.get(position).isSwitchStatus() && !holder.isFaultButton) {
                                    //外部点击监控外部拿到数据后执行一些动作
                                    TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, LBSHIYAN, position);
                                } else {
                                    mDeviceChiles.get(position).setSelectOneKey(false);
                                }
                            }
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            //外部点击监控外部拿到数据后执行一些动作
                            TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, ONLINE, position);
                        }
                    }
                }
            });
        // Outside edit mode the mode button reports CLIOKLONG; initButton sets the remote-lock
        // text it displays.
        holder.mtv_mode[lof].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TestDevchildAdapter.this.clickListener != null) {
                    if (holder.online) {
                        if (isCanEditOneKey) {
                            if (holder.isSelectOneKeyEdit) {
                                mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                updataOneKeySelect(position);
                            } else {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                                Toast.makeText(context, "设备当前状态无法执行开关动作", Toast.LENGTH_SHORT).show();
                            }
                            //外部点击监控外部拿到数据后执行一些动作
                            TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, -1, position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            //外部点击监控外部拿到数据后执行一些动作
                            TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, CLIOKLONG, position);
                        }
                    } else {
                        mDeviceChiles.get(position).setSelectOneKey(false);
                        //外部点击监控外部拿到数据后执行一些动作
                        TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, ONLINE, position);
                    }
                }
            }

        });

        // Outside edit mode SWITCHOPEN is reported only for an unfaulted, unlocked row, matching
        // the clickable state set in initSwitch; the selection is cleared in either case.
        holder.device_switch[lof].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TestDevchildAdapter.this.clickListener != null) {
                    if (holder.online) {
                        if (isCanEditOneKey) {
                            if (holder.isSelectOneKeyEdit) {
                                mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                updataOneKeySelect(position);
                            } else {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                                Toast.makeText(context, "设备当前状态无法执行开关动作", Toast.LENGTH_SHORT).show();
                            }
                            //外部点击监控外部拿到数据后执行一些动作
                            TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, -1, position);
                        } else {
                            if (holder.online && !holder.isFault && !holder.lockremote && !holder.locklocal) {
                                //外部点击监控外部拿到数据后执行一些动作
                                TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, SWITCHOPEN, position);
                            }
                            mDeviceChiles.get(position).setSelectOneKey(false);
                        }
                    } else {
                        mDeviceChiles.get(position).setSelectOneKey(false);
                        //外部点击监控外部拿到数据后执行一些动作
                        TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, ONLINE, position);
                    }
                }
            }
        });

        // No null check on clickListener here. Outside edit mode GUZHANG is reported only when the
        // switch-mode fault flag is set, and the selection is cleared first.
        holder.device_guzhang[lof].setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (holder.online) {
                    if (isCanEditOneKey) {
                        if (holder.isSelectOneKeyEdit) {
                            mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                            updataOneKeySelect(position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            Toast.makeText(context, "设备当前状态无法执行开关动作", Toast.LENGTH_SHORT).show();
                        }
                        //外部点击监控外部拿到数据后执行一些动作
                        TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, -1, position);
                    } else {
                        mDeviceChiles.get(position).setSelectOneKey(false);
                        if (holder.isFault) {
                            //外部点击监控外部拿到数据后执行一些动作
                            TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, GUZHANG, position);
                        }
                    }
                } else {
                    mDeviceChiles.get(position).setSelectOneKey(false);
                    //外部点击监控外部拿到数据后执行一些动作
                    TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, ONLINE, position);
                }
            }
        });
        //底部按钮
        holder.mll[lof].setOnClickListener(new View.OnClickListener() {
            // The bottom button reports MORE outside edit mode and follows the shared pattern
            // otherwise.
            public void onClick(View v) {
                if (TestDevchildAdapter.this.clickListener != null) {
                    if (holder.online) {
                        if (isCanEditOneKey) {
                            if (holder.isSelectOneKeyEdit) {
                                mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                updataOneKeySelect(position);
                            } else {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                                Toast.makeText(context, "设备当前状态无法执行开关动作", Toast.LENGTH_SHORT).show();
                            }
                            //外部点击监控外部拿到数据后执行一些动作
                            TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, -1, position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            //外部点击监控外部拿到数据后执行一些动作
                            TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, MORE, position);
                        }
                    } else {
                        mDeviceChiles.get(position).setSelectOneKey(false);
                        //外部点击监控外部拿到数据后执行一些动作
                        TestDevchildAdapter.this.clickListener.Click(mDeviceChiles, ONLINE, position);
                    }
                }
            }
        });
    }

    /**
     * 添加数据
     */
    public void setInfoData(List<DeviceChile> getInfoDataList) {
        // Replaces the list unconditionally, including with an empty list, unlike refreshData, and
        // rebinds every row.
        mDeviceChiles = getInfoDataList;
        notifyDataSetChanged();
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    //回掉监听
    public interface ClickListener {
        /**
         * statu is one of the action codes above, or -1 after an edit-mode tap. The list passed is
         * the adapter's live list, so selection changes made by the adapter are already in it.
         */
        void Click(List<DeviceChile> mDeviceChiles, int statu, int position);
    }
}

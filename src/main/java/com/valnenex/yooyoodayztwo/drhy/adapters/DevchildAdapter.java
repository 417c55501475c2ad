/*
 * Binds a list of DeviceChile rows to a RecyclerView. Each row is inflated from one layout that
 * holds three alternative cards, and at most one card is shown per bind. onBindViewHolder picks
 * the card and the binding path from productType and the row's device type. The binding path first
 * derives the holder's online, fault and lock flags from the row's switch-mode string; the name,
 * status, button, switch, reading and fault-text helpers then read those flags. Every tap goes to
 * one ClickListener with a click-type code, except that in one-key edit mode a tap toggles the
 * row's selection instead. The refresh methods change the shared mDeviceChiles list and notify the
 * adapter, and several binding helpers also write back into the rows.
 */
package com.valnenex.yooyoodayztwo.drhy.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public class DevchildAdapter extends RecyclerView.Adapter<DevchildAdapter.myViewHolder> {
    /**
     * Switch-mode codes, compared with DeviceChile.getSwitchMode() by the judgeDevice* methods.
     * One code can fall in several groups: "7" counts as remote-locked, local-locked and faulted,
     * and "15" belongs to all four groups.
     */
    public final static String DEV_STATE_ONLINE = "0";
    public final static String DEV_STATE_lock_local = "1";
    public final static String DEV_STATE_lock_remote = "2";
    public final static String DEV_STATE_lock_remote_local = "3";
    public final static String DEV_STATE_lock_fault = "4";
    public final static String DEV_STATE_local_fault = "5";
    public final static String DEV_STATE_remote__fault = "6";
    public final static String DEV_STATE_3_B_Y_G = "7";
    public final static String DEV_STATE_LOAD_LOCK = "8";//负载锁定
    public final static String DEV_STATE_2_B_F = "9";
    public final static String DEV_STATE_2_Y_F = "10";
    public final static String DEV_STATE_3_B_Y_F = "11";
    public final static String DEV_STATE_2_G_F = "12";
    public final static String DEV_STATE_3_B_G_F = "13";
    public final static String DEV_STATE_3_Y_G_F = "14";
    public final static String DEV_STATE_4_B_Y_G_F = "15";
    /**
     * Only this code makes judgeDeviceOnline return false. Every other value, including codes not
     * listed here, counts as online.
     */
    public final static String DEV_STATE_OFFLINE = "128";
    private final static long OPEN = 1; // 开
    private final static long CLOSE = 0; // 闭
    /**
     * A fault or warning string equal to this is treated as having nothing to report. haveGZ skips
     * decoding it, and initItemViewsLouBao sets isFaultButton only when the fault string differs
     * from it.
     */
    private final static String nullwarning = "0000000000000000";
    /**
     * Click-type codes passed to ClickListener.Click as clicktype. The handlers also pass -1 when
     * a tap toggled the selection in one-key edit mode.
     */
    public final static int RENAME = 1001;//重命名
    public final static int LBSHIYAN = 1002;//测试回路
    public final static int SWITCHOPEN = 1003;// 开关
    public final static int MORE = 1004;// 更多
    public final static int CLIOKLONG = 1005;
    public final static int GUZHANG = 1006;// 故障
    public final static int ONLINE = 1007;// 离线
    /**
     * onBindViewHolder reads this as (int). A value of 1 sends every row down the initItemViewsSK
     * path; any other value uses the device-type switch. The default 0 therefore uses the
     * device-type switch until setProductType is called.
     */
    private long productType = 0l;
    /**
     * Rows shown by the adapter. The constructor, refreshData, refreshAll (when the size differs)
     * and setInfoData store the caller's list reference without copying it, so changes made by
     * either side are shared. The click handlers pass this same list to the listener.
     */
    private List<DeviceChile> mDeviceChiles = new ArrayList<>();
    /**
     * Set through setClickListener. Some handlers check it for null first. The tv_onkey_select,
     * card-body and device_guzhang handlers call it directly, so it has to be set before rows can
     * be tapped.
     */
    private ClickListener clickListener = null;
    private LayoutInflater mInflater;
    private Context context;
    private long deviceId;
    /**
     * One-key edit mode. While true, taps toggle the row's selection instead of running the tapped
     * control's action, operable rows show the selection box, and binding leaves isSelectOneKey
     * alone. While false, every bind clears isSelectOneKey.
     */
    private boolean isCanEditOneKey = false;//一键开关

    /**
     * Indexed by bit position from getFaultOrWarning: bit 0, the rightmost '1' character, picks
     * the first entry. Entries 11 to 14 are empty strings, so those bits add no name to the fault
     * text.
     */
    public String[] stringFault = {"过流保护", "过压保护", "欠压保护", "失压保护", "过载保护",
            "电量保护", "超温保护", "低温保护", "短路保护",
            "漏电保护", "地线保护", "", "", "", "", "传动故障"};
    /**
     * Uses the same bit indexing for warning strings. There are 11 entries, so haveGZ's bounds
     * check ignores bits 11 and above.
     */
    public String[] stringWarning = {"过流预警", "过压预警", "欠压预警", "失压预警", "过载预警",
            "电量预警", "超温预警", "低温预警", "短路预警",
            "漏电预警", "地线预警"};
    /**
     * Thirty molded-case event names. haveGZSK indexes them by the position of the row's fault
     * status in stringsSk, and only indexes accepted by isShowGZSK are displayed.
     */
    public String[] stringFaultSK = {"合闸待机", "过压分闸", "欠压分闸", "缺相分闸", "断电分闸",
            "漏电分闸", "漏电突变", "漏电闭锁", "缺零分闸",
            "通讯闭锁", "通讯合闸", "远程闭锁", "远程合闸", "自动合闸",
            "人工合闸", "按钮合闸", "按钮闭锁", "机械闭锁", "定时试跳",
            "过载闭锁", "短路闭锁", "瞬时闭锁", "合闸失败", "分闸失败",
            "通信试跳", "系统断电", "系统上电", "时控合闸", "时控分闸", "无故障"};
    /**
     * Lookup list for haveGZSK, which fills it with "0" to "28" and then "200". A status "n" from
     * 0 to 28 maps to index n, and "200" maps to index 29. Each call appends the same values
     * again, but indexOf returns the first match, so the mapping does not change.
     */
    public List<String> stringsSk = new ArrayList<>();

    /**
     * A null list leaves the empty default in place. A non-null list is kept by reference, not
     * copied. deviceId is only stored.
     */
    public DevchildAdapter(Context context, List<DeviceChile> deviceSwitchStateAlls, long deviceId) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        if (deviceSwitchStateAlls != null)
            this.mDeviceChiles = deviceSwitchStateAlls;
        this.deviceId = deviceId;
    }

    public void setProductType(long productType) {
        this.productType = productType;
    }

    /**
     * Returns the live list, including each row's isSelectOneKey flag, so a caller can read which
     * rows were chosen in one-key edit mode.
     */
    public List<DeviceChile> getOneKeyDevChile(){
        return mDeviceChiles;
    }

    /**
     * Replaces the whole list and redraws every row. A null or empty argument is ignored, so this
     * method cannot clear the adapter.
     */
    public void refreshData(List<DeviceChile> mDeviceChile) {
        if (null != mDeviceChile && mDeviceChile.size() > 0) {
            mDeviceChiles = mDeviceChile;
            notifyDataSetChanged();
        }
    }
    /**
     * Merges a new reading into the existing rows when the counts match; otherwise it replaces the
     * list as refreshData does. Merging keeps the existing DeviceChile objects, so fields not
     * copied below, such as the line name and the one-key selection, survive the refresh.
     */
    public void refreshAll(List<DeviceChile> mDeviceChile) {
        if (null != mDeviceChile && mDeviceChile.size() > 0) {
            // Rows are matched by index, not by any id, so the new list must be in the same order
            // as the current one.
            if(mDeviceChiles!=null&&mDeviceChiles.size()==mDeviceChile.size()){
                for (int i = 0; i < mDeviceChiles.size(); i++) {
                    mDeviceChiles.get(i).setWarningStatus(mDeviceChile.get(i).getWarningStatus());// 告警状态
                    mDeviceChiles.get(i).setTotalEle(mDeviceChile.get(i).getTotalEle());// 累计用电量
                    mDeviceChiles.get(i).setEffectiveVoltage(mDeviceChile.get(i).getEffectiveVoltage());// 设备电压
                    mDeviceChiles.get(i).setEffectiveCurrent(mDeviceChile.get(i).getEffectiveCurrent());// 设备电流
                    mDeviceChiles.get(i).setRatedCurrent(mDeviceChile.get(i).getRatedCurrent());
                    // Rows with subDomainId 6973 take the switch status and leakage current from
                    // the update. All other rows take the fault status instead. So a 6973 row
                    // keeps its old fault status, and any other row keeps its old switch status.
                    if(mDeviceChile.get(i).getSubDomainId()==6973){
                        mDeviceChiles.get(i).setSwitchStatus(mDeviceChile.get(i).getSwitchStatus());
                        mDeviceChiles.get(i).setAfterCurrent(mDeviceChile.get(i).getAfterCurrent());
                    }else{
                        mDeviceChiles.get(i).setFaultStatus(mDeviceChile.get(i).getFaultStatus());// 设备故障
                    }
                    // The device type checked here is the existing row's. Type "9" copies active
                    // power unchanged. Other types parse the value as an integer and show anything
                    // below 5 as "0": "3" becomes "0", "-1" becomes "0", and "12" stays "12".
                    if (mDeviceChiles.get(i).getDeviceType().equals("9"))
                        mDeviceChiles.get(i).setActivePower(mDeviceChile.get(i).getActivePower());
                    else {
                        try {
                            if(Integer.valueOf(mDeviceChile.get(i).getActivePower())<5){
                                mDeviceChiles.get(i).setActivePower("0");// 设备功率
                            }else {
                                mDeviceChiles.get(i).setActivePower(mDeviceChile.get(i).getActivePower());// 设备功率
                            }
                        }catch (NumberFormatException e){
                            // A power value that is not an integer, such as "12.5" or "", throws
                            // and lands here. It is copied unchanged, so the below-5 rule does not
                            // apply to it.
                            e.printStackTrace();
                            mDeviceChiles.get(i).setActivePower(mDeviceChile.get(i).getActivePower());// 设备功率
                        }
                    }
                    // The switch mode sets the online, fault and lock flags at bind time, so each
                    // row is renotified only after its mode has been stored.
                    mDeviceChiles.get(i).setSwitchMode(mDeviceChile.get(i).getSwitchMode());// 状态
                    notifyItemChanged(i);
                }
            }else{
                // When the size differs, the new list reference replaces the old one. All state
                // held in the old rows, including selections, is dropped.
                mDeviceChiles = mDeviceChile;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 模块路开关状态更改
     */
    public void refreshSwitch(String isSwitch, int devid) {
        // Like the other refresh-by-index methods, this checks only the upper bound. An index at
        // or past the end is ignored; otherwise the row is updated and redrawn with
        // notifyItemChanged.
        if (mDeviceChiles.size() > devid) {
            mDeviceChiles.get(devid).setSwitchStatus(isSwitch);
            notifyItemChanged(devid);
        }
    }

    /**
     * 模块路故障状态更改
     */
    public void refreshFault(String isFault, int devid) {
        if (mDeviceChiles.size() > devid) {
            mDeviceChiles.get(devid).setFaultStatus(isFault);
            notifyItemChanged(devid);
        }
    }

    /**
     * 控制开关状态更改
     */
    public void refreshRemoteLock(String isSwitch, int devid) {
        if (mDeviceChiles.size() > devid) {
            // Clears the row's one-key selection before storing the new switch mode, so a row that
            // has just become locked does not stay selected.
            mDeviceChiles.get(devid).setSelectOneKey(false);
            mDeviceChiles.get(devid).setSwitchMode(isSwitch);
            notifyItemChanged(devid);
        }
    }

    /**
     * 纯开关状态更改
     */
    public void refreshSwitch(int devid) {
        if (mDeviceChiles.size() > devid) {
            // Flips the stored state: "4" is written when isSwitchStatus() was true, and "5"
            // otherwise. initSwitch writes "4" on its 分闸 branch, so both methods use "4" for that
            // state.
            mDeviceChiles.get(devid).setSwitchStatus(mDeviceChiles.get(devid).isSwitchStatus() ? "4" : "5");
            notifyItemChanged(devid);
        }
    }

    /**
     * 重命名更新
     */
    public void refreshName(DeviceChile mDeviceChile, int devid) {
        if (mDeviceChiles.size() > devid) {
            mDeviceChiles.get(devid).setLineName(mDeviceChile.getLineName());
            // isResetName is copied across so the next bind sees it. onBindViewHolder clears it
            // again after every bind.
            mDeviceChiles.get(devid).isResetName = mDeviceChile.isResetName;
            notifyItemChanged(devid);
        }
    }

    /**
     * 控制一键开关编辑状态
     */
    public void canEditOneKey(boolean can) {
        // Redraws all rows only when the mode actually changes. The mode decides which controls
        // and selection boxes each card shows.
        if (isCanEditOneKey != can) {
            isCanEditOneKey = can;
            notifyDataSetChanged();
        }
    }

    /**
     * 检测可操作的开关是否全部选中
     */
    public boolean onekeyAllSelect() {
        if (mDeviceChiles != null && mDeviceChiles.size() > 0) {
            for (int i = 0; i < mDeviceChiles.size(); i++) {
                // Rows that are offline, faulted or locked cannot be selected, so they are
                // skipped. Only an unselected operable row returns false. A list with no operable
                // rows returns true, but an empty list returns false.
                if (!mDeviceChiles.get(i).isSelectOneKey() && judgeDeviceOnline(i) && !judgeDeviceFault(i) && !judgeDeviceLocklocal(i) && !judgeDeviceLockremote(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 检测是否全部故障
     */
    public boolean onekeyAllFault() {
        // Starts true and turns false at the first operable row. So a null or empty list returns
        // true, and so does a list in which every row is offline, faulted or locked.
        boolean isAllF = true;
        if (mDeviceChiles != null && mDeviceChiles.size() > 0) {
            for (int i = 0; i < mDeviceChiles.size(); i++) {
                if (judgeDeviceOnline(i) && !judgeDeviceFault(i) && !judgeDeviceLocklocal(i) && !judgeDeviceLockremote(i)) {
                    isAllF = false;
                }
            }
        }
        return isAllF;
    }

    /**
     * 选择模式 全选清空
     */
    public void onekeySelectAll(boolean isAll) {
        if (mDeviceChiles != null && mDeviceChiles.size() > 0) {
            for (int i = 0; i < mDeviceChiles.size(); i++) {
                // Only operable rows take isAll; every other row is deselected. A select-all
                // therefore never marks a row that the selection box would refuse.
                if (judgeDeviceOnline(i) && !judgeDeviceFault(i) && !judgeDeviceLocklocal(i) && !judgeDeviceLockremote(i)) {
                    mDeviceChiles.get(i).setSelectOneKey(isAll);
                } else {
                    mDeviceChiles.get(i).setSelectOneKey(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 一键开关选择更新
     */
    public void updataOneKeySelect(int devid) {
        // Redraws one row after a handler has toggled its selection. The handler stores the
        // selection on the row before calling this.
        if (mDeviceChiles.size() > devid) {
            notifyItemChanged(devid);
        }
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this single layout, which contains all three cards. The holder looks up
        // the views of all three cards once, here.
        View view = mInflater.inflate(R.layout.device_set_fenlu_item_slider_s, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {
        // The long is narrowed to int before the comparison, so only its low 32 bits count. Device
        // types "0" to "2" bind card 0, "3" to "5" and "9" bind card 1, and any other type binds
        // card 2.
        if ((int)productType != 1) {
            switch (mDeviceChiles.get(position).getDeviceType()) {
                case "0":
                case "1":
                case "2":
                    initItemViewsLouBao(holder, position, 0);
                    break;
                case "3":
                case "4":
                case "5":
                case "9":
                    initItemViewsLouBao(holder, position, 1);
                    break;
                // Types "10", "11" and "12" are not bound here; their cards and selection box are
                // hidden so the holder shows nothing from what it was last bound to.
                case "10":
                case "11":
                case "12":
                    for (int i = 0; i < holder.ll_visibility.length; i++)
                        holder.ll_visibility[i].setVisibility(View.GONE);
                    holder.tv_onkey_select.setVisibility(View.GONE);
                    break;
                default:
                    // Card 2 gets a reduced bind: initItemViewsLouBao skips its buttons, switch,
                    // readings and fault text.
                    initItemViewsLouBao(holder, position, 2);
                    break;
            }
        } else {
            // When productType is 1, the device type is ignored and every row binds card 0 through
            // the molded-case path.
            initItemViewsSK(holder, position, 0);
        }
        // Cleared after every bind, including the hidden "10" to "12" case, so a value copied in
        // by refreshName lasts for a single bind.
        mDeviceChiles.get(position).isResetName = false;
    }

    @Override
    public int getItemCount() {
        return mDeviceChiles.size();
    }

    /**
     * 告警故障解析
     */
    public Integer[] getFaultOrWarning(String str) {
        // Returns the positions of the '1' characters, counted from the right end, in ascending
        // order. Returns null when the string is null, empty or contains no '1'. Any character
        // other than '1' counts as unset.
        Log.d("分解故障信息","str="+str+"------=");
        List<Integer> list = new ArrayList<Integer>();
        if (str != null && !str.equals("")) {

            char[] strs = str.toCharArray();
            // Scanning from the last character makes the rightmost character bit 0. Example:
            // "0101" has length 4; i=3 gives 4-3-1=0 and i=1 gives 2, so the result is [0, 2].
            for (int i = strs.length - 1; i >= 0; i--) {
                if (String.valueOf(strs[i]).equals("1")) {
                    list.add(strs.length - i - 1);
                }
            }
            if (list.size() > 0) {
                Integer[] in = new Integer[list.size()];
                list.toArray(in);
                return in;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    private String haveGZ(myViewHolder holder, int devid) {
        Log.d("分解故障信息","position="+devid+"---haveGZ---=");
        String string = "";
        // An index past the end returns empty text instead of throwing.
        if (mDeviceChiles != null&& mDeviceChiles.size() <= devid) {
            return string;
        }
        Log.d("分解故障信息","position="+devid+"---haveGZ---=getFaultStatus"+mDeviceChiles.get(devid).getFaultStatus());
        // Fault bits are decoded first. Each bit within stringFault's range adds its name, joined
        // with two spaces. For example, bits [0, 2] give stringFault[0] + "  " + stringFault[2].
        // Bits at or beyond the array length are dropped.
        if (!mDeviceChiles.get(devid).getFaultStatus().equals(nullwarning)) {
            Integer[] in = getFaultOrWarning(mDeviceChiles.get(devid).getFaultStatus());
            Log.d("分解故障信息","position="+devid+"---haveGZ---=getFaultStatus--in"+(in == null ? 0 : in.length));
            if(in != null && in.length > 0) {
                for (int i = 0; i < in.length; i++) {
                    if (in[i] < stringFault.length) {
                        if (string != null && string.equals("")) {
                            string = stringFault[in[i]];
                        } else {
                            string = string + "  " + stringFault[in[i]];
                        }
                    }
                }
            }
        }
        Log.d("分解故障信息","position="+devid+"---haveGZ---=getWarningStatus"+mDeviceChiles.get(devid).getWarningStatus());
        // Warnings are decoded only when the fault step produced no text, so a row with any named
        // fault never shows its warnings. The same two-space joining and bounds check apply, using
        // stringWarning.
        if (string.equals("") && !mDeviceChiles.get(devid).getWarningStatus().equals(nullwarning)) {
            Integer[] in = getFaultOrWarning(mDeviceChiles.get(devid).getWarningStatus());
            Log.d("分解故障信息","position="+devid+"---haveGZ---=getWarningStatus--in"+(in == null ? 0 : in.length));
            if(in != null && in.length > 0) {
                for (int i = 0; i < in.length; i++) {
                    Log.d("分解故障信息","position="+devid+"---haveGZ---=getWarningStatus--in"+in[i]+"---i="+i);
                    if (in[i] < stringWarning.length) {
                        if (string != null && string.equals("")) {
                            string = stringWarning[in[i]];
                        } else {
                            string = string + "  " + stringWarning[in[i]];
                        }
                    }
                }
            }
        }
        Log.d("分解故障信息","position="+devid+"---haveGZ---=string="+string);
        return string;
    }

    /**
     * True for codes 2, 3, 6, 7, 10, 11, 14 and 15. Together with judgeDeviceLocklocal,
     * judgeDeviceFault and judgeDeviceOnline, it decides whether a row is operable for switching
     * and one-key selection.
     */
    private boolean judgeDeviceLockremote(int devid) {
        return mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_lock_remote) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_lock_remote_local) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_remote__fault)||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_3_Y_G_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_2_Y_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_3_B_Y_G) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_3_B_Y_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_4_B_Y_G_F);
    }

    /**
     * True for the odd codes 1 to 15. initButton shows the device_mode_lock marker from this
     * result, and a true result makes the row inoperable.
     */
    private boolean judgeDeviceLocklocal(int devid) {
        return mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_lock_local) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_lock_remote_local) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_local_fault)||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_4_B_Y_G_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_3_B_Y_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_3_B_G_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_3_B_Y_G) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_2_B_F);
    }

    /**
     * True for codes 8 to 15. It only controls the device_mode_load marker. Every one of these
     * codes also counts as faulted in judgeDeviceFault, and that is what blocks switching for
     * them.
     */
    public boolean judgeDeviceLoadLock(int devid) {
        return mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_LOAD_LOCK) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_2_Y_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_2_G_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_2_B_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_3_Y_G_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_3_B_G_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_3_B_Y_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_4_B_Y_G_F);
    }

    /**
     * True for every code from 4 to 15. A true result draws the switch as 分闸 in initSwitch, makes
     * the row inoperable, and lets the fault button report GUZHANG.
     */
    private boolean judgeDeviceFault(int devid) {
        return mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_lock_fault) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_local_fault) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_remote__fault) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_LOAD_LOCK) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_2_G_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_2_Y_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_2_B_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_3_B_G_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_3_Y_G_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_3_B_Y_F) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_3_B_Y_G) ||
                mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_4_B_Y_G_F);
    }

    /**
     * Any switch mode except "128", including codes this class does not list, counts as online.
     */
    private boolean judgeDeviceOnline(int devid) {
        return !mDeviceChiles.get(devid).getSwitchMode().equals(DEV_STATE_OFFLINE);
    }

    /**
     * 当内容长度发生改变时，自适应字体大小。
     */
    private void numberBuffer(myViewHolder holder, final int lof, double number, int number1) {
        String numberStr2;
        String numberStr1;
        String numberStr;
        numberStr2 = String.valueOf(number);
        numberStr1 = String.valueOf(number1);
        // Sizes both readings by the length of number1 followed by number as text. Example:
        // number1 = 1234 and number = 5678.25 give "12345678.25", which has 11 characters, so both
        // use 24. Lengths of 15 or 16 use 20, and anything longer uses 16.
        numberStr = numberStr1 + numberStr2;

        if (numberStr != null) {
            if (numberStr.length() <= 14) {
                holder.mtv_t1[lof].setTextSize(24f);
                holder.mtv_t2[lof].setTextSize(24f);
            } else if (numberStr.length() > 14 && numberStr.length() <= 16) {
                holder.mtv_t1[lof].setTextSize(20f);
                holder.mtv_t2[lof].setTextSize(20f);
            } else {
                holder.mtv_t1[lof].setTextSize(16f);
                holder.mtv_t2[lof].setTextSize(16f);
            }
        } else {
            holder.mtv_t1[lof].setTextSize(24f);
            holder.mtv_t2[lof].setTextSize(24f);
        }
    }

    private void initName(myViewHolder holder, int devid, int f){
        // Sets the name only when the trimmed text currently shown differs, so an unchanged row
        // does not get setText again on every rebind.
        if (!holder.mtv_name[f].getText().toString().trim().equals(mDeviceChiles.get(devid).getLineNameAdorn())) {
            holder.mtv_name[f].setText(mDeviceChiles.get(devid).getLineNameAdorn());
        }
    }

    /**
     * Sets the status label and connection icon from holder.online and holder.isFault, which must
     * already be set for this bind. An online faulted row shows the device_state_1 marker. The
     * device_state_1x marker is never made visible: it is INVISIBLE for a fault and GONE
     * otherwise.
     */
    private void initName(myViewHolder holder, int f){
        if (holder.online) {
            if (holder.isFault) {
                holder.device_state[f].setText("（在线-");
                holder.device_statex[f].setText("（在线-");
                holder.device_state_1[f].setVisibility(View.VISIBLE);
                holder.device_state_1x[f].setVisibility(View.INVISIBLE);
                // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
                // first set to its minimum size. Without this step the icon would have empty
                // bounds.
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_device_line_fault);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mtv_wifi[f].setCompoundDrawables(drawable, null, null, null);
            } else {
                holder.device_state[f].setText("（在线");
                holder.device_statex[f].setText("（在线");
                holder.device_state_1[f].setVisibility(View.GONE);
                holder.device_state_1x[f].setVisibility(View.GONE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_device_line_online);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mtv_wifi[f].setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            holder.device_state[f].setText("（离线");
            holder.device_statex[f].setText("（离线");
            holder.device_state_1[f].setVisibility(View.GONE);
            holder.device_state_1x[f].setVisibility(View.GONE);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_device_line_offline);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mtv_wifi[f].setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Returns whether the row may be toggled in one-key edit mode, and shows the selection box
     * exactly in that case. That requires edit mode on, card 0 or 1, and an online row that is
     * neither faulted nor locked. The result is stored in holder.isSelectOneKeyEdit for the click
     * handlers.
     */
    private boolean initOneKeyEdit(myViewHolder holder, int devid, int f){
        if (isCanEditOneKey) {
            if (f == 0 || f == 1) {
                if(holder.online&&!holder.isFault&&!holder.lockremote&&!holder.locklocal) {
                    holder.tv_onkey_select.setVisibility(View.VISIBLE);
                    return true;
                }else{
                    holder.tv_onkey_select.setVisibility(View.GONE);
                    return false;
                }
            } else {
                holder.tv_onkey_select.setVisibility(View.GONE);
                return false;
            }
        } else {
            holder.tv_onkey_select.setVisibility(View.GONE);
            return false;
        }
    }

    private void initButton(myViewHolder holder, int devid, int f){
        if (f == 0) {
            // The test button looks active only when the switch is closed, no fault bit is set,
            // the voltage is not empty and its integer value is above 110. The mbt_test click
            // handler repeats this check. The voltage is read as a decimal, so "220.5" is accepted.
            if (mDeviceChiles.get(devid).isSwitchStatus() && !holder.isFaultButton && (!mDeviceChiles.get(devid).getEffectiveVoltage().equals("")) && Double.valueOf(mDeviceChiles.get(devid).getEffectiveVoltage()) > 110) {// 通电状态
                holder.mbt_test.setBackgroundResource(R.drawable.button_click_1);
            } else {
                holder.mbt_test.setBackgroundResource(R.drawable.ic_bt_2);
            }
        }
        // Rated-current label. The prefix depends on getDeviceTypeABCD: "10" gives A, "11" gives
        // B, "12" gives C, and anything else gives D. An empty rating reads as 0, so type "11"
        // with rating "63" gives B型63安（A）.
        if (holder.online) {
            String str;
            if (mDeviceChiles.get(devid).getDeviceTypeABCD().equals("10")) {
                str = "A型" + (mDeviceChiles.get(devid).getRatedCurrent().equals("") ? "0" : mDeviceChiles.get(devid).getRatedCurrent()) + "安（A）";
            } else if (mDeviceChiles.get(devid).getDeviceTypeABCD().equals("11")) {
                str = "B型" + (mDeviceChiles.get(devid).getRatedCurrent().equals("") ? "0" : mDeviceChiles.get(devid).getRatedCurrent()) + "安（A）";
            } else if (mDeviceChiles.get(devid).getDeviceTypeABCD().equals("12")) {
                str = "C型" + (mDeviceChiles.get(devid).getRatedCurrent().equals("") ? "0" : mDeviceChiles.get(devid).getRatedCurrent()) + "安（A）";
            } else {
                str = "D型" + (mDeviceChiles.get(devid).getRatedCurrent().equals("") ? "0" : mDeviceChiles.get(devid).getRatedCurrent()) + "安（A）";
            }
            holder.device_ABCD[f].setText(str);
            holder.device_ABCD[f].setVisibility(View.VISIBLE);
        } else {
            holder.device_ABCD[f].setVisibility(View.GONE);
        }
        if (holder.locklocal) {// 就地锁定
            holder.device_mode_lock[f].setVisibility(View.VISIBLE);
        } else {
            holder.device_mode_lock[f].setVisibility(View.GONE);
        }
        if (holder.loadLocal) {
            holder.device_mode_load[f].setVisibility(View.VISIBLE);
        } else {
            holder.device_mode_load[f].setVisibility(View.GONE);
        }
        // The lock toggle has the same background either way; only its text shows whether remote
        // lock is on.
        if (holder.lockremote) {// 远程锁定
            holder.mtv_mode[f].setText("关闭远程锁定");
            holder.mtv_mode[f].setBackgroundResource(R.drawable.button_click_1);
            Log.d("故障按钮显示","关闭远程锁定holder.isFaultButton="+holder.isFaultButton);
        } else {
            holder.mtv_mode[f].setText("开启远程锁定");
            holder.mtv_mode[f].setBackgroundResource(R.drawable.button_click_1);
            Log.d("故障按钮显示","开启远程锁定holder.isFaultButton="+holder.isFaultButton);
        }
        if (holder.isFault) {
            holder.device_guzhang[f].setBackgroundResource(R.drawable.button_click_1);
        } else {
            holder.device_guzhang[f].setBackgroundResource(R.drawable.ic_bt_2);
        }
        // Only card 0 has a test button, so the other cards hide the single shared mbt_test. The
        // fault button is hidden while one-key edit mode is on, so a tap cannot reach GUZHANG in
        // that mode.
        if (holder.online) {// 在线
            holder.rl_state[f].setVisibility(View.VISIBLE);
            if (f == 0)
                holder.mbt_test.setVisibility(View.VISIBLE);
            else
                holder.mbt_test.setVisibility(View.GONE);
            holder.mtv_mode[f].setVisibility(View.VISIBLE);
            if (!isCanEditOneKey) {
                holder.device_guzhang[f].setVisibility(View.VISIBLE);
            } else {
                holder.device_guzhang[f].setVisibility(View.GONE);
            }
        } else {// 离线
            // Offline rows hide the whole state area, the lock toggle, the test button and the
            // fault button. Only the name, status and selection controls remain.
            holder.rl_state[f].setVisibility(View.GONE);
            holder.mtv_mode[f].setVisibility(View.GONE);
            holder.mbt_test.setVisibility(View.GONE);
            holder.device_guzhang[f].setVisibility(View.GONE);
            holder.rl_state[f].setVisibility(View.GONE);
        }
    }

    private void initNumber(myViewHolder holder, int devid, int f){
        String value1;
        // Both readings are blue when the row is online and a translucent grey when it is offline.
        // #bdd4d2d2 is an ARGB value with alpha 0xbd.
        if (holder.online) {
            holder.mtv_t1[f].setTextColor(Color.parseColor("#4CA8FE"));
            holder.mtv_t2[f].setTextColor(Color.parseColor("#4CA8FE"));
        } else {
            holder.mtv_t1[f].setTextColor(Color.parseColor("#bdd4d2d2"));
            holder.mtv_t2[f].setTextColor(Color.parseColor("#bdd4d2d2"));
        }
        // Rows with subDomainId 6973 show leakage current from getAfterCurrent, captioned in mA
        // with a temperature caption, and mtv_t2 always shows the literal 38.6. Other rows show
        // active power and total energy.
        if(mDeviceChiles.get(devid).getSubDomainId()==6973){
            holder.mtv_t1[f].setVisibility(View.VISIBLE);
            holder.tv_sk_line[f].setVisibility(View.VISIBLE);
            holder.tv_sk_line[f].setText("漏电流");
            holder.tv_total_tip[f].setText("温度");
            holder.tv_dev_p_u[f].setText("毫安(mA)");
            value1 = String.valueOf(mDeviceChiles.get(devid).getAfterCurrent());
            holder.mtv_t1[f].setText(value1);
            holder.mtv_t2[f].setText(String.valueOf(38.6));
            holder.mtv_t2[f].setVisibility(View.VISIBLE);
        }else{
            if (holder.online) {
                holder.mtv_t1[f].setTextColor(Color.parseColor("#4CA8FE"));
            } else {
                holder.mtv_t1[f].setTextColor(Color.parseColor("#bdd4d2d2"));
            }
            value1 = String.valueOf(mDeviceChiles.get(devid).getActivePower());
            holder.mtv_t1[f].setText(value1);// 1功率2总电量
            holder.mtv_t2[f].setVisibility(View.VISIBLE);
            holder.tv_sk_line[f].setVisibility(View.VISIBLE);
            holder.tv_sk_line[f].setText("实时功率");
            holder.tv_total_tip[f].setText("开关累计总电量");
            // An empty total energy is shown as "0.0".
            holder.mtv_t2[f].setText(String.valueOf(mDeviceChiles.get(devid).getTotalEle()).equals("") ? "0.0" : String.valueOf(mDeviceChiles.get(devid).getTotalEle()));// 1功率2总电量
        }
        // The unit label is Ah for device type "9" and kW·h for every other type. This also
        // applies to 6973 rows whose second reading is captioned as temperature.
        if(mDeviceChiles.get(devid).getDeviceType().equals("9")){
            holder.device_totalele_unit[f].setText("安时(Ah)");
        }else {
            holder.device_totalele_unit[f].setText(" 千瓦·时(kW·h)");
        }
    }

    private void initSwitch(myViewHolder holder, int devid, int f){
        // A faulted row is drawn as 分闸 even when its stored switch status is on.
        if (mDeviceChiles.get(devid).isSwitchStatus()&& !holder.isFault) {// 通电状态
            Log.d("开关按钮"+devid,"1----"+devid);
            holder.tv_state_text[f].setText("合闸");
            // The switch is clickable and fully coloured only for an online row with no fault and
            // no local or remote lock. Otherwise it uses the safe icons and a text colour with
            // alpha 0x40.
            if(holder.online&&!holder.isFault&&!holder.lockremote&&!holder.locklocal){
                Log.d("开关按钮"+devid,"12----"+devid);
                holder.device_switch[f].setClickable(true);
                holder.mbt_open[f].setBackgroundResource(R.drawable.ic_switch_open);
                holder.tv_state_text[f].setTextColor(Color.parseColor("#FF0000"));
            }else{
                Log.d("开关按钮"+devid,"11----"+devid);
                holder.device_switch[f].setClickable(false);
                holder.mbt_open[f].setBackgroundResource(R.drawable.ic_switch_open_safe);
                holder.tv_state_text[f].setTextColor(Color.parseColor("#40FF0000"));
            }
            holder.mtv_no[f].setVisibility(View.VISIBLE);
            holder.mtv_off[f].setVisibility(View.GONE);
        } else {
            Log.d("开关按钮"+devid,"2----"+devid);
            // Writes "4" back into the row while binding. Whatever the stored switch status was
            // for an off or faulted row, it becomes "4", and later reads such as
            // refreshSwitch(int) start from that value.
            mDeviceChiles.get(devid).setSwitchStatus("4");
            holder.tv_state_text[f].setText("分闸");
            if(holder.online&&!holder.isFault&&!holder.lockremote&&!holder.locklocal){
                Log.d("开关按钮"+devid,"22----"+devid);
                holder.device_switch[f].setClickable(true);
                holder.mbt_open[f].setBackgroundResource(R.drawable.ic_switch_close);
                holder.tv_state_text[f].setTextColor(Color.parseColor("#0FC18A"));
            }else{
                Log.d("开关按钮"+devid,"21----"+devid);
                holder.device_switch[f].setClickable(false);
                holder.mbt_open[f].setBackgroundResource(R.drawable.ic_switch_close_safe);
                holder.tv_state_text[f].setTextColor(Color.parseColor("#400FC18A"));
            }
            holder.mtv_no[f].setVisibility(View.GONE);
            holder.mtv_off[f].setVisibility(View.VISIBLE);
        }
    }

    private void initFault(myViewHolder holder, int f){
        // The text is replaced only when its trimmed value differs. With no fault text the view
        // becomes INVISIBLE rather than GONE, so it keeps its space in the card.
        if (holder.string != null && !holder.string.equals("")) {
            if (holder.guzhang[f].getText().toString() != null && !holder.guzhang[f].getText().toString().trim().equals(holder.string))
                holder.guzhang[f].setText(holder.string);
            holder.guzhang[f].setVisibility(View.VISIBLE);
        } else {
            holder.guzhang[f].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 漏保/空开开关
     */
    public void initItemViewsLouBao(final myViewHolder holder, final int position, int f) {
        // Shows card f and hides the other two, because a recycled holder may last have shown a
        // different card for another row.
        holder.ll_visibility[f].setVisibility(View.VISIBLE);
        for (int i = 0; i < holder.ll_visibility.length; i++) {
            if (i != f)
                holder.ll_visibility[i].setVisibility(View.GONE);
        }
        // These flags are stored on the holder because the helpers below and the click handlers
        // read them. They must be computed before any helper runs.
        holder.online = judgeDeviceOnline(position);
        holder.isFault = judgeDeviceFault(position);
        holder.locklocal = judgeDeviceLocklocal(position);
        holder.loadLocal = judgeDeviceLoadLock(position);
        holder.lockremote = judgeDeviceLockremote(position);
        // isFaultButton gates the test button. It is set whenever the fault string differs from
        // nullwarning, even if none of the set bits maps to a name.
        holder.isFaultButton = !mDeviceChiles.get(position).getFaultStatus().equals(nullwarning);
        initName(holder, position, f);
        initName(holder, f);
        // Must run after the flags above, since it reads them, and before the handlers are
        // attached, since they read its result from the holder.
        holder.isSelectOneKeyEdit = initOneKeyEdit(holder, position, f);
        // Card 2 gets only the name, status and selection box. Its switch, readings and fault text
        // are left as the layout or an earlier bind set them.
        if(f!=2) {
            initButton(holder, position, f);
            initSwitch(holder, position, f);
            initNumber(holder, position, f);
            holder.string = haveGZ(holder, position);
            initFault(holder, f);
        }
        // Outside edit mode every bind clears the row's selection, so a row that is redrawn never
        // keeps a selection after edit mode ends.
        if(!isCanEditOneKey)
            mDeviceChiles.get(position).setSelectOneKey(false);
        // A selected row's card is raised to elevation 10 instead of 2, and its box uses the
        // checked drawable.
        if (mDeviceChiles.get(position).isSelectOneKey()) {
            holder.ll_visibility[f].setCardElevation(10);
            holder.tv_onkey_select.setBackgroundResource(R.drawable.drhy_total_select_y);
        } else {
            holder.ll_visibility[f].setCardElevation(2);
            holder.tv_onkey_select.setBackgroundResource(R.drawable.drhy_total_select_n);
        }
        // The handlers below share one pattern. An offline row clears its selection and reports
        // ONLINE. In edit mode, a selectable row toggles its selection and is redrawn, any other
        // row is deselected with a toast, and -1 is reported. Outside edit mode the control's own
        // action runs. position is captured from this bind and replaced when the row is bound
        // again.
        holder.tv_onkey_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.online) {
                    if (isCanEditOneKey) {
                        if (holder.isSelectOneKeyEdit) {
                            mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                            updataOneKeySelect(position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            Toast.makeText(context,"设备当前状态无法执行开关动作",Toast.LENGTH_SHORT).show();
                        }
                        // -1 is reported even when the toggle was refused, so the listener can
                        // read the current selection back from the list.
                        clickListener.Click(mDeviceChiles, -1, position);
                    } else {
                        mDeviceChiles.get(position).setSelectOneKey(false);
                        // Outside edit mode, a tap on the selection box reports RENAME, just like
                        // a tap on the name.
                        clickListener.Click(mDeviceChiles, RENAME, position);
                    }
                } else
                {
                    mDeviceChiles.get(position).setSelectOneKey(false);
                    clickListener.Click(mDeviceChiles, ONLINE, position);
                }

            }
        });
        if(f!=2) {
            // The card body gets a handler only on cards 0 and 1; card 2's body keeps whatever
            // handler it already had.
            holder.ll_visibility[f].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.online)
                        if (isCanEditOneKey) {
                            if (holder.isSelectOneKeyEdit) {
                                mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                updataOneKeySelect(position);
                            } else {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                                Toast.makeText(context,"设备当前状态无法执行开关动作",Toast.LENGTH_SHORT).show();
                            }
                            clickListener.Click(mDeviceChiles, -1, position);
                        } else {
                            // Outside edit mode a tap on the card body only clears the selection
                            // and makes no callback.
                            mDeviceChiles.get(position).setSelectOneKey(false);
                        }
                    else {
                        mDeviceChiles.get(position).setSelectOneKey(false);
                        clickListener.Click(mDeviceChiles, ONLINE, position);
                    }
                }
            });
        }
        // The name handler is set on every card, including card 2, so renaming and offline
        // reporting also work on the reduced card.
        holder.mtv_name[f].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    if (holder.online) {
                        if (isCanEditOneKey) {
                            if (holder.isSelectOneKeyEdit) {
                                mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                updataOneKeySelect(position);
                            } else {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                                Toast.makeText(context,"设备当前状态无法执行开关动作",Toast.LENGTH_SHORT).show();
                            }
                            clickListener.Click(mDeviceChiles, -1, position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            clickListener.Click(mDeviceChiles, RENAME, position);
                        }
                    } else
                        {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            clickListener.Click(mDeviceChiles, ONLINE, position);
                        }
            }
        });
        // Only card 0 owns the test button, so only card 0 sets its handler.
        if(f==0) {
            holder.mbt_test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        if (holder.online) {
                            if (isCanEditOneKey) {
                                if (holder.isSelectOneKeyEdit) {
                                    mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                    updataOneKeySelect(position);
                                } else {
                                    mDeviceChiles.get(position).setSelectOneKey(false);
                                    Toast.makeText(context, "设备当前处于一键开关状态无法执行其他操作", Toast.LENGTH_SHORT).show();
                                }
                                clickListener.Click(mDeviceChiles, -1, position);
                            } else {
                                // When the check fails, the tap only clears the selection.
                                // LBSHIYAN is reported only when the switch is on, no fault bit is
                                // set and the voltage exceeds 110.
                                if (mDeviceChiles.get(position).isSwitchStatus() && !holder.isFaultButton && (!mDeviceChiles.get(position).getEffectiveVoltage().equals("")) && Double.valueOf(mDeviceChiles.get(position).getEffectiveVoltage()) > 110) {// 通电状态
                                    clickListener.Click(mDeviceChiles, LBSHIYAN, position);
                                } else {
                                    mDeviceChiles.get(position).setSelectOneKey(false);
                                }
                            }
                        } else
                            {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                            clickListener.Click(mDeviceChiles, ONLINE, position);
                            }
                }
            });
        }
        holder.mtv_mode[f].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    if (holder.online) {
                        if (isCanEditOneKey) {
                            if (holder.isSelectOneKeyEdit) {
                                mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                updataOneKeySelect(position);
                            } else {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                                Toast.makeText(context,"设备当前状态无法执行开关动作",Toast.LENGTH_SHORT).show();
                            }
                            clickListener.Click(mDeviceChiles, -1, position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            // Outside edit mode the lock toggle reports CLIOKLONG. The adapter
                            // does not change the switch mode here; the row keeps its mode until
                            // one of the refresh methods changes it.
                            clickListener.Click(mDeviceChiles, CLIOKLONG, position);
                        }
                    } else
                        {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            clickListener.Click(mDeviceChiles, ONLINE, position);
                        }
                }
        });
        holder.device_switch[f].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    if (holder.online) {
                        if (isCanEditOneKey) {
                            if (holder.isSelectOneKeyEdit) {
                                mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                updataOneKeySelect(position);
                            } else {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                                Toast.makeText(context,"设备当前状态无法执行开关动作",Toast.LENGTH_SHORT).show();
                            }
                            clickListener.Click(mDeviceChiles, -1, position);
                        } else {
                            // SWITCHOPEN is reported only for an operable row. The stored switch
                            // state changes only when a refresh method updates the row.
                            if(holder.online&&!holder.isFault&&!holder.lockremote&&!holder.locklocal) {
                                clickListener.Click(mDeviceChiles, SWITCHOPEN, position);
                            }
                            mDeviceChiles.get(position).setSelectOneKey(false);
                    }
                } else
                {
                    mDeviceChiles.get(position).setSelectOneKey(false);
                    clickListener.Click(mDeviceChiles, ONLINE, position);
                }
            }
        });
        holder.device_guzhang[f].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.online) {
                    if (isCanEditOneKey) {
                        if (holder.isSelectOneKeyEdit) {
                            mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                            updataOneKeySelect(position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            Toast.makeText(context,"设备当前状态无法执行开关动作",Toast.LENGTH_SHORT).show();
                        }
                        clickListener.Click(mDeviceChiles, -1, position);
                    } else {
                        mDeviceChiles.get(position).setSelectOneKey(false);
                        // GUZHANG is reported only when the switch mode counts as faulted. Fault
                        // bits alone, as tracked by isFaultButton, do not trigger it.
                        if (holder.isFault)
                            clickListener.Click(mDeviceChiles, GUZHANG, position);
                    }
                } else
                {
                    mDeviceChiles.get(position).setSelectOneKey(false);
                    clickListener.Click(mDeviceChiles, ONLINE, position);
                }
            }
        });
        holder.mll[f].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    if (holder.online) {
                        if (isCanEditOneKey) {
                            if (holder.isSelectOneKeyEdit) {
                                mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                updataOneKeySelect(position);
                            } else {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                                Toast.makeText(context,"设备当前状态无法执行开关动作",Toast.LENGTH_SHORT).show();
                            }
                            clickListener.Click(mDeviceChiles, -1, position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            // Outside edit mode the details control reports MORE.
                            clickListener.Click(mDeviceChiles, MORE, position);
                        }
                    } else{
                            mDeviceChiles.get(position).setSelectOneKey(false);
                    clickListener.Click(mDeviceChiles, ONLINE, position);
                }
            }
        });
    }

    /**
     * 塑壳开关
     */
    public void initItemViewsSK(myViewHolder holder, final int position, int f) {
        // Molded-case binding. holder.online, isFault, locklocal, lockremote and loadLocal are
        // recomputed here from the row's switch mode, and the helpers below read them.
        holder.ll_visibility[f].setVisibility(View.VISIBLE);
        for (int i = 0; i < holder.ll_visibility.length; i++) {
            if (i != f)
                holder.ll_visibility[i].setVisibility(View.GONE);
        }
        // The spacer below the row is shown only on the last row; with 5 rows, only position 4
        // shows it.
        if (mDeviceChiles.size() == position + 1)
            holder.ll_null.setVisibility(View.VISIBLE);
        else
            holder.ll_null.setVisibility(View.GONE);
        // The same flag derivation as the leakage path. The molded-case helpers and handlers read
        // these fields in the same way.
        holder.online = judgeDeviceOnline(position);
        holder.isFault = judgeDeviceFault(position);
        holder.locklocal = judgeDeviceLocklocal(position);
        holder.loadLocal = judgeDeviceLoadLock(position);
        holder.lockremote = judgeDeviceLockremote(position);
        // Nothing on the molded-case path is gated on isFaultButton, so it is forced to false.
        holder.isFaultButton = false;
        initName(holder, position, f);
        initName(holder, f);
        holder.isSelectOneKeyEdit = initOneKeyEdit(holder, position, f);
        if(f!=2) {
            initButtonSK(holder, position, f);
            initSwitchSK(holder, position, f);
            initNumber(holder, position, f);
            // The fault text comes from a single event code through haveGZSK, not from bit
            // strings.
            holder.string = haveGZSK(holder, position);
            initFault(holder, f);
        }
        // These lines run after initNumber, so they overwrite its captions and unit. Molded-case
        // rows always show mA, temperature and ℃, whatever initNumber chose.
        holder.tv_dev_p_u[f].setText("毫安(mA)");
        holder.tv_dev_p_u[f].setVisibility(View.VISIBLE);
        holder.tv_total_tip[f].setText("温度");
        holder.device_totalele_unit[f].setText("摄氏度(℃)");
        // The same rule as the leakage path: outside edit mode every bind clears the row's
        // selection.
        if(!isCanEditOneKey)
            mDeviceChiles.get(position).setSelectOneKey(false);
        if (mDeviceChiles.get(position).isSelectOneKey()) {
            holder.ll_visibility[f].setCardElevation(10);
            holder.tv_onkey_select.setBackgroundResource(R.drawable.drhy_total_select_y);
        } else {
            holder.ll_visibility[f].setCardElevation(2);
            holder.tv_onkey_select.setBackgroundResource(R.drawable.drhy_total_select_n);
        }
        holder.tv_onkey_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.online) {
                    if (isCanEditOneKey) {
                        if (holder.isSelectOneKeyEdit) {
                            mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                            updataOneKeySelect(position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            Toast.makeText(context,"设备当前状态无法执行开关动作",Toast.LENGTH_SHORT).show();
                        }
                        clickListener.Click(mDeviceChiles, -1, position);
                    } else {
                        mDeviceChiles.get(position).setSelectOneKey(false);
                        clickListener.Click(mDeviceChiles, RENAME, position);
                    }
                } else
                {
                    mDeviceChiles.get(position).setSelectOneKey(false);
                    clickListener.Click(mDeviceChiles, ONLINE, position);
                }
            }
        });

        if(f!=2) {
            holder.ll_visibility[f].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.online)
                        if (isCanEditOneKey) {
                            if (holder.isSelectOneKeyEdit) {
                                mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                updataOneKeySelect(position);
                            } else {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                                Toast.makeText(context,"设备当前状态无法执行开关动作",Toast.LENGTH_SHORT).show();
                            }
                            clickListener.Click(mDeviceChiles, -1, position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                        }
                    else{
                            mDeviceChiles.get(position).setSelectOneKey(false);
                    clickListener.Click(mDeviceChiles, ONLINE, position);
                }
                }
            });
        }
        holder.mtv_name[f].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    if (holder.online) {
                        if (isCanEditOneKey) {
                            if (holder.isSelectOneKeyEdit) {
                                mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                updataOneKeySelect(position);
                            } else {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                                Toast.makeText(context,"设备当前状态无法执行开关动作",Toast.LENGTH_SHORT).show();
                            }
                            clickListener.Click(mDeviceChiles, -1, position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            clickListener.Click(mDeviceChiles, RENAME, position);
                        }
                    } else
                        {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            clickListener.Click(mDeviceChiles, ONLINE, position);
                        }
            }
        });
        if(f==0) {
            holder.mbt_test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        if (holder.online) {
                            if (isCanEditOneKey) {
                                if (holder.isSelectOneKeyEdit) {
                                    mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                    updataOneKeySelect(position);
                                } else {
                                    mDeviceChiles.get(position).setSelectOneKey(false);
                                    Toast.makeText(context, "设备当前处于一键开关状态无法执行其他操作", Toast.LENGTH_SHORT).show();
                                }
                                clickListener.Click(mDeviceChiles, -1, position);
                            } else {
                                // Unlike the leakage path, only the switch status is checked.
                                // initButtonSK keeps this button hidden.
                                if (mDeviceChiles.get(position).isSwitchStatus())
                                    clickListener.Click(mDeviceChiles, LBSHIYAN, position);
                                else
                                    mDeviceChiles.get(position).setSelectOneKey(false);
                            }
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                        clickListener.Click(mDeviceChiles, ONLINE, position);
                        }
                }
            });
        }
        // The molded-case path sets no handlers on mtv_mode or device_guzhang; initButtonSK keeps
        // both hidden.
        holder.device_switch[f].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    if (holder.online) {
                        if (isCanEditOneKey) {
                            if (holder.isSelectOneKeyEdit) {
                                mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                updataOneKeySelect(position);
                            } else {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                                Toast.makeText(context,"设备当前状态无法执行开关动作",Toast.LENGTH_SHORT).show();
                            }
                            clickListener.Click(mDeviceChiles, -1, position);
                        } else {
                            if(holder.online&&!holder.isFault&&!holder.lockremote&&!holder.locklocal) {
                                clickListener.Click(mDeviceChiles, SWITCHOPEN, position);
                            }
                            mDeviceChiles.get(position).setSelectOneKey(false);
                        }
                    } else
                        {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            clickListener.Click(mDeviceChiles, ONLINE, position);
                        }
            }
        });
        holder.mll[f].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    if (holder.online) {
                        if (isCanEditOneKey) {
                            if (holder.isSelectOneKeyEdit) {
                                mDeviceChiles.get(position).setSelectOneKey(!mDeviceChiles.get(position).isSelectOneKey());
                                updataOneKeySelect(position);
                            } else {
                                mDeviceChiles.get(position).setSelectOneKey(false);
                                Toast.makeText(context,"设备当前状态无法执行开关动作",Toast.LENGTH_SHORT).show();
                            }
                            clickListener.Click(mDeviceChiles, -1, position);
                        } else {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            clickListener.Click(mDeviceChiles, MORE, position);
                        }
                    } else
                        {
                            mDeviceChiles.get(position).setSelectOneKey(false);
                            clickListener.Click(mDeviceChiles, ONLINE, position);
                        }
            }
        });
    }
    /**
     * Molded-case controls: the test button, lock markers, lock toggle and fault button are always
     * hidden. Only the rated-current label and the state area depend on whether the row is online.
     */
    private void initButtonSK(myViewHolder holder, int devid, int f){
        if (f == 0) {
            holder.mbt_test.setVisibility(View.GONE);
            if (mDeviceChiles.get(devid).isSwitchStatus()) {// 通电状态
                holder.mbt_test.setBackgroundResource(R.drawable.button_click_1);
            } else {
                holder.mbt_test.setBackgroundResource(R.drawable.ic_bt_2);
            }
        }
        if (holder.online) {
            // The prefix is always AC, and an empty rating reads as 0: rating "" gives AC型0安（A）,
            // and rating "100" gives AC型100安（A）.
            String str = "AC型" + (mDeviceChiles.get(devid).getRatedCurrent().equals("") ? "0" : mDeviceChiles.get(devid).getRatedCurrent()) + "安（A）";
            holder.device_ABCD[f].setText(str);
            holder.device_ABCD[f].setVisibility(View.VISIBLE);
        } else {
            holder.device_ABCD[f].setVisibility(View.GONE);
        }
        holder.device_mode_lock[f].setVisibility(View.GONE);
        holder.device_mode_load[f].setVisibility(View.GONE);
        holder.mtv_mode[f].setVisibility(View.GONE);
        if (holder.isFault) {
            holder.device_guzhang[f].setBackgroundResource(R.drawable.button_click_1);
        } else {
            holder.device_guzhang[f].setBackgroundResource(R.drawable.ic_bt_2);
        }
        if (holder.online) {// 在线
            holder.rl_state[f].setVisibility(View.VISIBLE);
            holder.mbt_test.setVisibility(View.GONE);
            holder.mtv_mode[f].setVisibility(View.GONE);
            if (!isCanEditOneKey) {
                holder.device_guzhang[f].setVisibility(View.GONE);
            } else {
                holder.device_guzhang[f].setVisibility(View.GONE);
            }
        } else {// 离线
            holder.rl_state[f].setVisibility(View.GONE);
            holder.mtv_mode[f].setVisibility(View.GONE);
            holder.mbt_test.setVisibility(View.GONE);
            holder.device_guzhang[f].setVisibility(View.GONE);
            holder.rl_state[f].setVisibility(View.GONE);
        }
    }

    /**
     * Matches initSwitch without the debug logging, including writing "4" back into a row that is
     * off or faulted.
     */
    private void initSwitchSK(myViewHolder holder, int devid, int f){
        if (mDeviceChiles.get(devid).isSwitchStatus()&& !holder.isFault) {// 通电状态
            holder.tv_state_text[f].setText("合闸");
            if(holder.online&&!holder.isFault&&!holder.lockremote&&!holder.locklocal){
                holder.device_switch[f].setClickable(true);
                holder.mbt_open[f].setBackgroundResource(R.drawable.ic_switch_open);
                holder.tv_state_text[f].setTextColor(Color.parseColor("#FF0000"));
            }else{
                holder.device_switch[f].setClickable(false);
                holder.mbt_open[f].setBackgroundResource(R.drawable.ic_switch_open_safe);
                holder.tv_state_text[f].setTextColor(Color.parseColor("#40FF0000"));
            }
            holder.mtv_no[f].setVisibility(View.VISIBLE);
            holder.mtv_off[f].setVisibility(View.GONE);
        } else {
            // Changes the stored switch status during binding, as initSwitch does, so a faulted
            // molded-case row's stored status becomes "4".
            mDeviceChiles.get(devid).setSwitchStatus("4");
            holder.tv_state_text[f].setText("分闸");
            if(holder.online&&!holder.isFault&&!holder.lockremote&&!holder.locklocal){
                holder.device_switch[f].setClickable(true);
                holder.mbt_open[f].setBackgroundResource(R.drawable.ic_switch_close);
                holder.tv_state_text[f].setTextColor(Color.parseColor("#0FC18A"));
            }else{
                holder.device_switch[f].setClickable(false);
                holder.mbt_open[f].setBackgroundResource(R.drawable.ic_switch_close_safe);
                holder.tv_state_text[f].setTextColor(Color.parseColor("#400FC18A"));
            }
            holder.mtv_no[f].setVisibility(View.GONE);
            holder.mtv_off[f].setVisibility(View.VISIBLE);
        }
    }
    /**
     * Maps the row's fault status string to an event name. Its index in stringsSk picks a
     * stringFaultSK entry, which is shown only if isShowGZSK accepts it. "5" gives index 5,
     * accepted, so stringFaultSK[5] is shown. "9" gives 9, not accepted, so the text is empty.
     * "200" gives 29, also not accepted. "29" or "x" are not in the list and are only logged.
     */
    private String haveGZSK(myViewHolder holder, int devid) {
        if(stringsSk==null)
            stringsSk = new ArrayList<>();
        for (int i = 0; i < 29;i++){
            stringsSk.add(String.valueOf(i));
        }
        stringsSk.add("200");
        Log.d("分解故障信息","position="+devid+"---haveGZ---=");
        String string = "";
        if (mDeviceChiles != null&& mDeviceChiles.size() <= devid) {
            return string;
        }
            // A null or empty fault status skips the lookup and leaves the text empty.
            if (mDeviceChiles.get(devid).getFaultStatus()!=null&&!mDeviceChiles.get(devid).getFaultStatus().equals("")) {
                int value = stringsSk.indexOf(mDeviceChiles.get(devid).getFaultStatus());
                if(value!=-1){
                    if (value < stringFaultSK.length&&isShowGZSK(value)){
                        string = stringFaultSK[value];
                    }
                }else{
                    Log.d("分解故障信息","塑壳为未定义事件："+mDeviceChiles.get(devid).getFaultStatus());
                }
            }
        Log.d("分解故障信息","position="+devid+"---haveGZ---=string="+string);
        return string;
    }

    /**
     * The argument is a stringFaultSK index passed in from haveGZSK. It returns true only for the
     * 14 indexes in the array below; all other events, including the standby and closing events,
     * stay hidden.
     */
    private boolean isShowGZSK(int devid){
        boolean b = false;
        int[] ints ={1,2,3,4,5,6,7,8,19,20,21,22,23,25};
        for (int i = 0; i<ints.length; i++){
            if(ints[i]==devid)
                b = true;
        }
        return  b;
    }
    /**
     * Replaces the list and redraws all rows without refreshData's null and empty checks, so
     * passing an empty list clears the adapter.
     */
    public void setInfoData(List<DeviceChile> list) {
        this.mDeviceChiles = list;
        notifyDataSetChanged();
    }

    /**
     * Must be called before rows can be tapped, because several handlers call the listener without
     * checking it.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A single callback for every tap. list is the adapter's live list, clicktype is one of the
     * click-type constants or -1 for a one-key selection toggle, and lof is the position of the
     * tapped row.
     */
    public interface ClickListener {
        void Click(List<DeviceChile> list, int clicktype, int lof);
    }


    /**
     * Holds the views of all three cards in parallel arrays indexed by card slot: 0 for the _l
     * views, 1 for _f and 2 for _n. The test button, selection box and spacer exist once per row
     * rather than once per card.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        CardView[] ll_visibility = new CardView[3];
        /**
         * Row state computed at bind time and read later by the click handlers. It reflects this
         * holder's last bind, not any newer data in the row.
         */
        boolean online, isFault, loadLocal, locklocal, isFaultButton, lockremote;
        boolean isSelectOneKeyEdit = false;
        /**
         * Fault text from haveGZ or haveGZSK, passed on to initFault.
         */
        String string = "";
        MarqueeText[] mtv_name = new MarqueeText[3];
        TextView[] mtv_wifi = new TextView[3];
        TextView[] mtv_mode = new TextView[3];
        TextView tv_onkey_select;
        TextView[] device_ABCD = new TextView[3];
        TextView[] tv_state_text = new TextView[3];
        TextView[] tv_sk_line = new TextView[3];
        TextView[] tv_total_tip = new TextView[3];
        TextView[] tv_dev_p_u = new TextView[3];
        /**
         * The only test button, belonging to card 0. The binding code shows or hides it per card.
         */
        TextView mbt_test;
        ImageButton[] mbt_open = new ImageButton[3];
        TextView[] mll = new TextView[3];
        MarqueeText[] mtv_t1 = new MarqueeText[3];
        MarqueeText[] mtv_t2 = new MarqueeText[3];
        TextView[] mtv_off = new TextView[3];
        TextView[] mtv_no = new TextView[3];
        TextView[] device_state_1 = new TextView[3];
        TextView[] device_state_1x = new TextView[3];
        RelativeLayout[] rl_switch = new RelativeLayout[3];
        RelativeLayout[] rl_state = new RelativeLayout[3];
        AppCompatButton[] device_switch = new AppCompatButton[3];
        MarqueeText[] guzhang = new MarqueeText[3];
        /**
         * The spacer that initItemViewsSK shows only on the last row.
         */
        LinearLayout ll_null;
        TextView[] device_guzhang = new TextView[3];
        TextView[] device_state = new TextView[3];
        TextView[] device_statex = new TextView[3];
        TextView[] device_mode_lock = new TextView[3];
        TextView[] device_totalele_unit = new TextView[3];
        TextView[] device_mode_load = new TextView[3];

        public myViewHolder(View itemView) {
            super(itemView);
            ll_null = (LinearLayout) itemView.findViewById(R.id.ll_null);

            tv_onkey_select = (TextView) itemView.findViewById(R.id.tv_onkey_select);

            // The slot order here has to match the card index f chosen in onBindViewHolder, since
            // every helper indexes these arrays with f.
            tv_dev_p_u[0] = (TextView) itemView.findViewById(R.id.tv_dev_p_u_l);
            tv_dev_p_u[1] = (TextView) itemView.findViewById(R.id.tv_dev_p_u_f);
            tv_dev_p_u[2] = (TextView) itemView.findViewById(R.id.tv_dev_p_u_n);
            tv_sk_line[0] = (TextView) itemView.findViewById(R.id.tv_sk_line_1);
            tv_sk_line[1] = (TextView) itemView.findViewById(R.id.tv_sk_line_2);
            tv_sk_line[2] = (TextView) itemView.findViewById(R.id.tv_sk_line_3);
            tv_total_tip[0] = (TextView) itemView.findViewById(R.id.tv_total_tip_1);
            tv_total_tip[1] = (TextView) itemView.findViewById(R.id.tv_total_tip_2);
            tv_total_tip[2] = (TextView) itemView.findViewById(R.id.tv_total_tip_3);

            rl_switch[0] = (RelativeLayout) itemView.findViewById(R.id.rl_switch_l);
            rl_switch[0] = (RelativeLayout) itemView.findViewById(R.id.rl_switch_f);

            mtv_name[0] = (MarqueeText) itemView.findViewById(R.id.device_l_name);
            mtv_mode[0] = (TextView) itemView.findViewById(R.id.device_l_mode);
            mbt_test = (TextView) itemView.findViewById(R.id.device_l_test);
            mbt_open[0] = (ImageButton) itemView.findViewById(R.id.device_l_open);
            mll[0] = (TextView) itemView.findViewById(R.id.tv_device_l_d);
            mtv_t1[0] = (MarqueeText) itemView.findViewById(R.id.device_l_t1);
            mtv_t2[0] = (MarqueeText) itemView.findViewById(R.id.device_l_t2);
            mtv_off[0] = (TextView) itemView.findViewById(R.id.device_l_off);
            mtv_no[0] = (TextView) itemView.findViewById(R.id.device_l_no);
            device_switch[0] = (AppCompatButton) itemView.findViewById(R.id.device_l_switch);
            ll_visibility[0] = (CardView) itemView.findViewById(R.id.ll_visibility_l);
            guzhang[0] = (MarqueeText) itemView.findViewById(R.id.guzhang_l);
            device_guzhang[0] = (TextView) itemView.findViewById(R.id.device_l_guzhang);
            device_state[0] = (TextView) itemView.findViewById(R.id.device_l_state);
            device_statex[0] = (TextView) itemView.findViewById(R.id.device_l_state_x);
            device_state_1[0] = (TextView) itemView.findViewById(R.id.device_l_state_1);
            device_state_1x[0] = (TextView) itemView.findViewById(R.id.device_l_state_1_x);
            device_mode_lock[0] = (TextView) itemView.findViewById(R.id.device_l_mode_lock);
            mtv_wifi[0] = (TextView) itemView.findViewById(R.id.device_l_wifi);
            device_totalele_unit[0] = (TextView) itemView.findViewById(R.id.device_l_totalele_unit);
            device_mode_load[0] = (TextView) itemView.findViewById(R.id.device_l_mode_load);
            device_ABCD[0] = (TextView) itemView.findViewById(R.id.device_l_ABCD);
            rl_state[0] = (RelativeLayout) itemView.findViewById(R.id.rl_state_l);
            tv_state_text[0] = (TextView) itemView.findViewById(R.id.tv_state_text_l);

            // Card slot 1 has no test button; its views otherwise mirror slot 0.
            mtv_name[1] = (MarqueeText) itemView.findViewById(R.id.device_f_name);
            mtv_mode[1] = (TextView) itemView.findViewById(R.id.device_f_mode);
            mbt_open[1] = (ImageButton) itemView.findViewById(R.id.device_f_open);
            mtv_t2[1] = (MarqueeText) itemView.findViewById(R.id.device_f_t2);
            mll[1] = (TextView) itemView.findViewById(R.id.tv_device_f_d);
            mtv_t1[1] = (MarqueeText) itemView.findViewById(R.id.device_f_t1);
            mtv_off[1] = (TextView) itemView.findViewById(R.id.device_f_off);
            mtv_no[1] = (TextView) itemView.findViewById(R.id.device_f_no);
            device_switch[1] = (AppCompatButton) itemView.findViewById(R.id.device_f_switch);
            ll_visibility[1] = (CardView) itemView.findViewById(R.id.ll_visibility_f);
            guzhang[1] = (MarqueeText) itemView.findViewById(R.id.guzhang_f);
            device_guzhang[1] = (TextView) itemView.findViewById(R.id.device_f_guzhang);
            device_state[1] = (TextView) itemView.findViewById(R.id.device_f_state);
            device_statex[1] = (TextView) itemView.findViewById(R.id.device_f_state_x);
            device_state_1[1] = (TextView) itemView.findViewById(R.id.device_f_state_1);
            device_state_1x[1] = (TextView) itemView.findViewById(R.id.device_f_state_1_x);
            device_mode_lock[1] = (TextView) itemView.findViewById(R.id.device_f_mode_lock);
            mtv_wifi[1] = (TextView) itemView.findViewById(R.id.device_f_wifi);
            device_totalele_unit[1] = (TextView) itemView.findViewById(R.id.device_f_totalele_unit);
            device_mode_load[1] = (TextView) itemView.findViewById(R.id.device_f_mode_load);
            device_ABCD[1] = (TextView) itemView.findViewById(R.id.device_f_ABCD);
            rl_state[1] = (RelativeLayout) itemView.findViewById(R.id.rl_state_f);
            tv_state_text[1] = (TextView) itemView.findViewById(R.id.tv_state_text_f);

            // Card slot 2 is the reduced card used for unknown device types, and it has the same
            // view set as slot 1.
            mtv_name[2] = (MarqueeText) itemView.findViewById(R.id.device_n_name);
            mtv_mode[2] = (TextView) itemView.findViewById(R.id.device_n_mode);
            mbt_open[2] = (ImageButton) itemView.findViewById(R.id.device_n_open);
            mtv_t2[2] = (MarqueeText) itemView.findViewById(R.id.device_n_t2);
            mll[2] = (TextView) itemView.findViewById(R.id.tv_device_n_d);
            mtv_t1[2] = (MarqueeText) itemView.findViewById(R.id.device_n_t1);
            mtv_off[2] = (TextView) itemView.findViewById(R.id.device_n_off);
            mtv_no[2] = (TextView) itemView.findViewById(R.id.device_n_no);
            device_switch[2] = (AppCompatButton) itemView.findViewById(R.id.device_n_switch);
            ll_visibility[2] = (CardView) itemView.findViewById(R.id.ll_visibility_n);
            guzhang[2] = (MarqueeText) itemView.findViewById(R.id.guzhang_n);
            device_guzhang[2] = (TextView) itemView.findViewById(R.id.device_n_guzhang);
            device_state[2] = (TextView) itemView.findViewById(R.id.device_n_state);
            device_statex[2] = (TextView) itemView.findViewById(R.id.device_n_state_x);
            device_state_1[2] = (TextView) itemView.findViewById(R.id.device_n_state_1);
            device_state_1x[2] = (TextView) itemView.findViewById(R.id.device_n_state_1_x);
            device_mode_lock[2] = (TextView) itemView.findViewById(R.id.device_n_mode_lock);
            mtv_wifi[2] = (TextView) itemView.findViewById(R.id.device_n_wifi);
            device_totalele_unit[2] = (TextView) itemView.findViewById(R.id.device_n_totalele_unit);
            device_mode_load[2] = (TextView) itemView.findViewById(R.id.device_n_mode_load);
            device_ABCD[2] = (TextView) itemView.findViewById(R.id.device_n_ABCD);
            rl_state[2] = (RelativeLayout) itemView.findViewById(R.id.rl_state_n);
            tv_state_text[2] = (TextView) itemView.findViewById(R.id.tv_state_text_n);

        }
    }
}

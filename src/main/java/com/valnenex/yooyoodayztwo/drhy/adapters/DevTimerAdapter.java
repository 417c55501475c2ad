/*
 * Shows a device's timer tasks as rows of a RecyclerView. For each DeviceTime, TimeTaskUtils
 * supplies the text for its action, state, cycle and time, and decides which of two on/off labels
 * is visible. When the box device's sub-domain id is 6973, the adapter inflates a different row
 * layout, the holder looks up extra start and end time views, and binding fills and wires them.
 * The same test appears in onCreateViewHolder, in the holder and in onBindViewHolder, so the three
 * must stay in step. Taps go back to a ClickListener with a code naming the control pressed, and
 * the list can be replaced, copied in, or patched row by row.
 */
package com.valnenex.yooyoodayztwo.drhy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceTime;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.TimeTaskUtils;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;

public class DevTimerAdapter extends RecyclerView.Adapter<DevTimerAdapter.myViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Backing list. The constructor and setInfoData copy entries into it, while refreshData(List)
     * replaces it with the caller's own list.
     */
    private List<DeviceTime> mDeviceTime = new ArrayList<>();
    private ClickListener clickListener = null;
    private BoxDevice mBoxDevice;

    /**
     * Codes passed to ClickListener.Click: the switch button sends BUTTONCLICK and the settings
     * row sends TOSETTING.
     */
    public static final int BUTTONCLICK = 1;
    public static final int TOSETTING = 2;

    public DevTimerAdapter(Context context, List<DeviceTime> mDeviceTime, BoxDevice device) {
        mInflater = LayoutInflater.from(context);
        this.mBoxDevice = device;
        // Entries are copied, so later edits to the caller's list are not seen until a refresh. A
        // null list leaves the adapter empty.
        if (mDeviceTime != null) {
            this.mDeviceTime.clear();
            this.mDeviceTime.addAll(mDeviceTime);
        }
    }


    /**
     * 更新数据
     *
     * @param mDeviceTime
     */
    public void refreshData(List<DeviceTime> mDeviceTime) {
        if (mDeviceTime != null) {
            // Unlike setInfoData, this makes the caller's list the backing list itself, so the
            // caller's later edits to it affect the next bind.
            this.mDeviceTime = mDeviceTime;
            this.notifyDataSetChanged();
        }
    }


    /**
     * 更新数据
     *
     * @param deviceTime
     */
    public void refreshData(DeviceTime deviceTime, int postion) {
        // An index at or beyond the size is ignored. The existing item keeps its identity and
        // takes only nine fields from deviceTime, so fields outside those nine, such as the start
        // and end times shown in the alternate layout, keep their old values. Only that row is
        // then rebound.
        if (mDeviceTime.size() > postion) {
            mDeviceTime.get(postion).setTimeStamp(deviceTime.getTimeStamp());
            mDeviceTime.get(postion).setCycle(deviceTime.getCycle());
            mDeviceTime.get(postion).setTaskType(deviceTime.getTaskType());
            mDeviceTime.get(postion).setIscontrol(deviceTime.getIscontrol());
            mDeviceTime.get(postion).setWeek(deviceTime.getWeek());
            mDeviceTime.get(postion).setDay(deviceTime.getDay());
            mDeviceTime.get(postion).setRowId(deviceTime.getRowId());
            mDeviceTime.get(postion).setMinute(deviceTime.getMinute());
            mDeviceTime.get(postion).setHour(deviceTime.getHour());
            notifyItemChanged(postion);
        }
    }

    /**
     * 更具开启和关闭刷新数据
     */
    public void refreshOpenOrClose(boolean isOpen, int postion) {
        if (mDeviceTime.size() > postion) {
            // Stores the switch state in the item's control field as the string "1" or "0", then
            // rebinds only that row.
            mDeviceTime.get(postion).setIscontrol(isOpen ? "1" : "0");
            notifyItemChanged(postion);
        }
    }

    @Override
    public int getItemCount() {
        return mDeviceTime.size();
    }

    @Override
    public DevTimerAdapter.myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The sub-domain id chooses the layout here. The holder constructor and onBindViewHolder
        // repeat the same test, so the views looked up and used always match the layout that was
        // inflated.
        if (mBoxDevice != null && mBoxDevice.getSubDomainId() == 6973) {
            view = mInflater.inflate(
                    R.layout.drhy_sk_devtime_item, parent,
                    false);
        } else {
            view = mInflater.inflate(
                    R.layout.drhy_devtime_item, parent,
                    false);
        }
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {
        holder.caozuo.setText(TimeTaskUtils.caozuoType(mDeviceTime.get(position)));
        holder.zhuangtai.setText(TimeTaskUtils.getZhuangtai(mDeviceTime.get(position)));
        holder.zhouqi.setText(TimeTaskUtils.getZhouqi(mDeviceTime.get(position)));
        holder.shijian.setText(TimeTaskUtils.getShijian(mDeviceTime.get(position)));
        holder.switchIcon.setBackgroundResource(TimeTaskUtils.getButtonResourceId(mDeviceTime.get(position)));
        // Exactly one of the off and on labels is visible, chosen by TimeTaskUtils.getButtonState
        // for this item.
        if (TimeTaskUtils.getButtonState(mDeviceTime.get(position))) {
            holder.off.setVisibility(View.GONE);
            holder.on.setVisibility(View.VISIBLE);
        } else {
            holder.off.setVisibility(View.VISIBLE);
            holder.on.setVisibility(View.GONE);
        }
        // These listeners capture the position from bind time. They call Click without a null
        // check, so setClickListener must be called before the switch or the settings row can be
        // tapped.
        holder.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.Click(mDeviceTime.get(position), holder, BUTTONCLICK, position);
            }
        });
        holder.timertosetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.Click(mDeviceTime.get(position), holder, TOSETTING, position);
            }
        });

        if (mBoxDevice != null && mBoxDevice.getSubDomainId() == 6973) {
            holder.ll_ct.setVisibility(View.GONE);
            holder.ll_sk.setVisibility(View.VISIBLE);
            // Start and end labels join hour and minute with a colon, exactly as the getters
            // return them.
            holder.tv_sk_start.setText(mDeviceTime.get(position).getStartHour() + ":" + mDeviceTime.get(position).getStartMinute());
            holder.tv_sk_end.setText(mDeviceTime.get(position).getEndHour() + ":" + mDeviceTime.get(position).getEndMinute());

            // Taps on the start and end rows go to SkClick with code 0 and code 1 respectively.
            // They are skipped when no listener has been set.
            holder.ll_sk_time_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.SkClick(mDeviceTime.get(position), holder, 0, position);
                    }
                }
            });

            holder.ll_sk_time_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.SkClick(mDeviceTime.get(position), holder, 1, position);
                    }
                }
            });
        }
    }

    public class myViewHolder extends RecyclerView.ViewHolder {

        TextView caozuo;
        TextView zhuangtai;
        TextView zhouqi;
        TextView shijian;
        TextView off;
        TextView on;
        ImageButton switchIcon;
        Button switchButton;
        LinearLayout timertosetting;
        TextView tv_sk_start;
        TextView tv_sk_end;
        LinearLayout ll_sk_time_start;
        LinearLayout ll_ct;
        LinearLayout ll_sk_time_end;

        LinearLayout ll_sk;

        public myViewHolder(View itemView) {
            super(itemView);
            // For the alternate layout, the holder also looks up the start and end time views and
            // the two containers that binding shows or hides. The other branch leaves those fields
            // null, and binding only touches them under the same test.
            if (mBoxDevice != null && mBoxDevice.getSubDomainId() == 6973) {
                caozuo = itemView.findViewById(R.id.device_timer_caozuo);
                tv_sk_end = itemView.findViewById(R.id.tv_sk_end);
                tv_sk_start = itemView.findViewById(R.id.tv_sk_start);
                ll_sk = itemView.findViewById(R.id.ll_sk);
                ll_ct = itemView.findViewById(R.id.ll_ct);
                ll_sk_time_start = itemView.findViewById(R.id.ll_sk_time_start);
                ll_sk_time_end = itemView.findViewById(R.id.ll_sk_time_end);
                zhuangtai = itemView.findViewById(R.id.device_timer_zhuangtai);
                zhouqi = itemView.findViewById(R.id.device_timer_zhouqi);
                shijian = itemView.findViewById(R.id.device_timer_shijian);
                off = itemView.findViewById(R.id.device_f_off);
                on = itemView.findViewById(R.id.device_f_no);
                switchIcon = itemView.findViewById(R.id.device_f_open);
                switchButton = itemView.findViewById(R.id.device_f_switch);
                timertosetting = itemView.findViewById(R.id.timer_tosetting);
            } else {

                caozuo = itemView.findViewById(R.id.device_timer_caozuo);
                zhuangtai = itemView.findViewById(R.id.device_timer_zhuangtai);
                zhouqi = itemView.findViewById(R.id.device_timer_zhouqi);
                shijian = itemView.findViewById(R.id.device_timer_shijian);
                off = itemView.findViewById(R.id.device_f_off);
                on = itemView.findViewById(R.id.device_f_no);
                switchIcon = itemView.findViewById(R.id.device_f_open);
                switchButton = itemView.findViewById(R.id.device_f_switch);
                timertosetting = itemView.findViewById(R.id.timer_tosetting);
            }
        }
    }

    /**
     * 更新数据
     *
     * @param list
     */
    public void setInfoData(List<DeviceTime> list) {
        // The list is copied before the backing list is cleared, so passing the adapter's own
        // backing list, for example after refreshData(List), still keeps its entries. list must
        // not be null.
        List<DeviceTime> items = new ArrayList<>(list);
        mDeviceTime.clear();
        mDeviceTime.addAll(items);
        this.notifyDataSetChanged();
    }

    /*创建点击的接口*/
    public interface ClickListener {
        /*将点击的内容传进*/
        void Click(DeviceTime deviceTime, myViewHolder holder, int code, int postion);

        /**
         * Called only from the alternate layout's start and end rows, with code 0 for the start
         * time and code 1 for the end time.
         */
        void SkClick(DeviceTime deviceTime, myViewHolder holder, int code, int postion);

    }

    /**
     * One listener serves every row and replaces any listener set earlier.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

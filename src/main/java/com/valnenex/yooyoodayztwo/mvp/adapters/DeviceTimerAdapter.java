/*
 * Renders timer entries as rows whose operation, state, cycle, time text and switch icon all come
 * from TimerTaskUtils, and shows either the on or the off label according to the timer's button
 * state. Each row has two tap targets, the switch button and the row body, and both report to one
 * ClickListener with the bean, the holder and BUTTONCLICK or TOSETTING. The adapter keeps its own
 * list, copying the caller's entries in the constructor and in setInfoData. Later changes to the
 * caller's list therefore stay hidden until setInfoData is called again.
 */
package com.valnenex.yooyoodayztwo.mvp.adapters;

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
import com.valnenex.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.valnenex.yooyoodayztwo.mvp.utils.TimerTaskUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 定时器的列表
 */
public class DeviceTimerAdapter extends RecyclerView.Adapter<DeviceTimerAdapter.myViewHolder> {
    /**
     * Codes passed as the third argument of ClickListener.Click to say which part of the row was
     * tapped.
     */
    public static final int BUTTONCLICK = 1;//点击了按钮
    public static final int TOSETTING = 2;//点击条目（进入编辑页）
    private LayoutInflater mInflater;//布局填充器
    /**
     * Owned copy that is never null; a null list given to the constructor leaves it empty.
     */
    private List<DeviceTimerBean> mDeviceTimerBeans = new ArrayList<DeviceTimerBean>();
    private ClickListener clickListener = null;

    public DeviceTimerAdapter(Context context, List<DeviceTimerBean> mDeviceTimerBeans) {
        this.mInflater = LayoutInflater.from(context);
        if (null != mDeviceTimerBeans) {
            this.mDeviceTimerBeans.clear();
            this.mDeviceTimerBeans.addAll(mDeviceTimerBeans);
        }
    }

    @Override
    public DeviceTimerAdapter.myViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.timer_item, viewGroup, false);
        myViewHolder myViewHolder = new myViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(DeviceTimerAdapter.myViewHolder viewHolder, final int position) {
        viewHolder.caozuo.setText(TimerTaskUtils.getCaozuo(mDeviceTimerBeans.get(position)));
        viewHolder.zhuangtai.setText(TimerTaskUtils.getZhuangtai(mDeviceTimerBeans.get(position)));
        viewHolder.zhouqi.setText(TimerTaskUtils.getZhouqi(mDeviceTimerBeans.get(position)));
        viewHolder.shijian.setText(TimerTaskUtils.getShijian(mDeviceTimerBeans.get(position)));
        viewHolder.switchIcon.setBackgroundResource(TimerTaskUtils.getButtonResourceId(mDeviceTimerBeans.get(position)));
        // Exactly one of the on and off labels is visible; both branches set both views because
        // holders are recycled.
        if (TimerTaskUtils.getButtonState(mDeviceTimerBeans.get(position))) {
            viewHolder.off.setVisibility(View.GONE);
            viewHolder.on.setVisibility(View.VISIBLE);
        } else {
            viewHolder.off.setVisibility(View.VISIBLE);
            viewHolder.on.setVisibility(View.GONE);
        }

        // The holder is passed so the listener can update this row's views directly; clickListener
        // must be set before a tap, as it is not null-checked.
        viewHolder.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.Click(mDeviceTimerBeans.get(position), viewHolder, BUTTONCLICK);
            }
        });
        viewHolder.timertosetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.Click(mDeviceTimerBeans.get(position), viewHolder, TOSETTING);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDeviceTimerBeans.size();
    }

    /**
     * list must not be null, since addAll throws on null; the entries are copied and every row is
     * rebound.
     */
    public void setInfoData(List<DeviceTimerBean> list) {
        mDeviceTimerBeans.clear();
        mDeviceTimerBeans.addAll(list);
        notifyDataSetChanged();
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

        public myViewHolder(View itemView) {
            super(itemView);
            caozuo = (TextView) itemView.findViewById(R.id.device_timer_caozuo);
            zhuangtai = (TextView) itemView.findViewById(R.id.device_timer_zhuangtai);
            zhouqi = (TextView) itemView.findViewById(R.id.device_timer_zhouqi);
            shijian = (TextView) itemView.findViewById(R.id.device_timer_shijian);
            off = (TextView) itemView.findViewById(R.id.device_f_off);
            on = (TextView) itemView.findViewById(R.id.device_f_no);
            switchIcon = (ImageButton) itemView.findViewById(R.id.device_f_open);
            switchButton = (Button) itemView.findViewById(R.id.device_f_switch);
            timertosetting = (LinearLayout) itemView.findViewById(R.id.timer_tosetting);

        }
    }

    /**
     * 设置 item 点击监听
     *
     * @param clickListener
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        /**
         * callback is BUTTONCLICK for the switch button and TOSETTING for the row body.
         */
        void Click(DeviceTimerBean deviceTimerBean, myViewHolder myViewHolder, int callback);
    }
}

/*
 * Shows each DeviceSetParaBean as a checkbox row, checked when its value is numerically 1. A
 * toggle writes 1L or 0L back into that bean and then forwards the event to the optional listener.
 * Because the beans hold the state, getFaultsAct can rebuild the 16-character string from the list
 * at any time. It calls DeviceFunction.getFaultOrWarn once per row, passing row i as bit i. The
 * deviceType argument is not stored.
 */
package com.valnenex.yooyoodayztwo.mvp.sxpags;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.drhy.beans.DeviceFunction;
import com.valnenex.yooyoodayztwo.mvp.bean.DeviceSetParaBean;

import java.util.List;

/**
 * 保护功能开关列表：每项一个勾选框，值1为启用；getFaultsAct把第i行写入16位串的第i位（从右数，同DeviceFunction）
 */
public class ParaSetting3Adapter extends RecyclerView.Adapter<ParaSetting3Adapter.ViewHolder> {

    private Context context;
    private List<DeviceSetParaBean> options;
    private CompoundButton.OnCheckedChangeListener listener;

    /**
     * deviceType决定串对应faultsAct（单相）还是functionStr（三相），由调用方处理
     */
    public ParaSetting3Adapter(Context context, List<DeviceSetParaBean> options, CompoundButton.OnCheckedChangeListener listener, int deviceType) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    public String getFaultsAct() {
        // Starts all zeros, so bits past the end of the list stay 0; every value must be a Number
        // or the cast throws ClassCastException.
        String faultsAct = "0000000000000000";
        for (int i = 0; i < options.size(); i++) {
            faultsAct = DeviceFunction.getFaultOrWarn(faultsAct, ((Number) options.get(i).getValue()).longValue() == 1, i);
        }
        return faultsAct;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are plain CheckBoxes built in code, full width, so no layout file is involved.
        CheckBox checkBox = new CheckBox(context);
        checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(checkBox);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DeviceSetParaBean option = options.get(position);
        // Cleared before setChecked so that rebinding a recycled view does not fire the previous
        // row's listener and overwrite another bean's value.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(option.getName());
        holder.checkBox.setChecked(((Number) option.getValue()).longValue() == 1);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writing back into the bean is what keeps getFaultsAct in step with what the user
                // sees after scrolling.
                option.setValue(isChecked ? 1L : 0L);
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        ViewHolder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }
}

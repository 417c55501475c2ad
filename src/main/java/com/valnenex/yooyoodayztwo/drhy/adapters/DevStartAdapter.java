/*
 * Binds a list of DeviceChildParaItem values to rows of a RecyclerView. Each row shows an item's
 * value followed by its unit, plus the item's name. The caller can swap in a new list through
 * refresh, or change the eleventh row's value through refreshLoadTypes; both then ask RecyclerView
 * to rebind the rows they touched. Every row comes from one layout, and the holder looks up a
 * larger set of child views only when the constructor's device type string is "1". The class also
 * offers a rounding helper and a bubble popup anchored to a view.
 */
package com.valnenex.yooyoodayztwo.drhy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChildParaItem;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.xujiaji.happybubble.BubbleDialog;

import java.math.BigDecimal;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class DevStartAdapter extends RecyclerView.Adapter<DevStartAdapter.myViewHolder> {
    private LayoutInflater mInflater;
    private List<DeviceChildParaItem> deviceStates;
    private Context context;
    /**
     * Payload code compared in the payload-aware bind, where only an Integer first payload is
     * examined.
     */
    public static final int UPDATE_STATE = 101;
    public static final int UPDATE_NAME = 102;
    private String deviceType;
    /**
     * Last load-type value written to row 10. It starts empty, so the first non-empty value
     * refreshLoadTypes receives is always applied.
     */
    String loadTypes = "";

    /**
     * The list is kept by reference, so changes the caller makes to it appear on the next bind.
     * deviceType must not be null, because the holder calls equals on it.
     */
    public DevStartAdapter(Context context, List<DeviceChildParaItem> deviceStates, String deviceType) {
        mInflater = LayoutInflater.from(context);
        this.deviceStates = deviceStates;
        this.deviceType = deviceType;
        this.context = context;
    }

    /**
     * 更新数据
     *
     * @param deviceStates
     */

    public void refresh(List<DeviceChildParaItem> deviceStates) {
        // A null list is ignored. Only positions 0 to 9 are notified, and only when the new list
        // holds at least ten items; a shorter list is stored, but no row is told to rebind.
        if (deviceStates != null) {
            this.deviceStates = deviceStates;
            if (this.deviceStates.size() > 9) {
                for (int i = 0; i < 10; i++) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses a
        // holder built for one position at another.
        return position;
    }

    @Override
    public DevStartAdapter.myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(
                R.layout.device_para_state_list_item, parent,
                false);
        return new myViewHolder(view);
    }

    // 4 = BigDecimal.ROUND_HALF_UP
    public double get(double var, int scale) {
        // The BigDecimal is built from the exact binary value of the double and then rounded. For
        // example, get(1.25, 1) returns 1.3, because 1.25 is exact in binary.
        double result = new BigDecimal(var).setScale(scale, 4).doubleValue();

        return result;
    }

    /**
     * 用于比对负载类型的数据
     */
    public void refreshLoadTypes(String value) {
        // Row 10 changes only when the value is non-empty, the list has more than ten rows, and
        // the value differs from the last one applied, so a repeated value does not rebind the
        // row.
        if (value != null && !value.equals("") && deviceStates.size() > 10 && !value.equals(loadTypes)) {
            deviceStates.get(10).setValue(value);
            loadTypes = value;
            notifyItemChanged(10);
        }
    }

    @Override
    public void onBindViewHolder(final DevStartAdapter.myViewHolder holder, int position) {

        // Value and unit are joined by plain concatenation with no separator.
        holder.device_para.setText(deviceStates.get(position).getValue() + deviceStates.get(position).getUnit());
        holder.device_para.setVisibility(View.VISIBLE);
        holder.device_para_name.setText(deviceStates.get(position).getName());
        // The bound position is stored on the holder, so both click listeners read the row this
        // holder was last bound to when they fire.
        holder.position = position;
        holder.device_para.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deviceStates.get(holder.position).isInstr();
            }
        });
        holder.device_para_setting_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deviceStates.get(holder.position).isInstr();

            }
        });

    }

    // get holder rows
    @Override
    public int getItemCount() {
        return deviceStates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DevStartAdapter.myViewHolder holder, int position, @NonNull List<Object> payloads) {
        try {
            // An empty payload list means a full rebind. Otherwise only an Integer first payload
            // is inspected, and the row's views are left as they are.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                // payload 其实就是之前传入的 意图 Intent
                if (payloads.get(0) instanceof Integer) {
                    int payLoad = (int) payloads.get(0);
                    switch (payLoad) {
                        case UPDATE_STATE:
                            break;
                        default:
                            break;
                    }
                }

            }
        } catch (Exception e) {
            // Any exception thrown while binding is caught and printed here rather than passed on
            // to RecyclerView.
            e.printStackTrace();
        }
    }


    class myViewHolder extends RecyclerView.ViewHolder {
        TextView device_para_name;
        TextView tv_name_f;
        MarqueeText device_para;
        TextView tv_max;
        TextView tv_min;
        ZzHorizontalProgressBar zzHorizontalProgressBar;
        LinearLayout ll_1;
        LinearLayout ll_2;
        public int position;
        TextView device_para_namea;
        TextView device_para_namec;
        TextView device_paraa;
        TextView device_parac;

        LinearLayout ll_abc_name;
        LinearLayout ll_abc_para;
        LinearLayout device_para_setting_ll;

        public myViewHolder(View itemView) {
            super(itemView);
            device_para_name = (TextView) itemView
                    .findViewById(R.id.device_para_name);
            device_para = (MarqueeText) itemView
                    .findViewById(R.id.device_para);

            tv_name_f = (TextView) itemView
                    .findViewById(R.id.tv_name_f);
            device_para_setting_ll=(LinearLayout) itemView
                    .findViewById(R.id.device_para_setting_ll);
            // Only device type "1" looks up the progress bar, the range labels and the extra name
            // and value views and layouts. For any other type these fields stay null.
            if (deviceType.equals("1")) {
                tv_max = (TextView) itemView
                        .findViewById(R.id.tv_max);
                tv_min = (TextView) itemView
                        .findViewById(R.id.tv_min);

                zzHorizontalProgressBar = (ZzHorizontalProgressBar) itemView
                        .findViewById(R.id.pb);
                ll_1 = (LinearLayout) itemView
                        .findViewById(R.id.ll_1);
                ll_2 = (LinearLayout) itemView
                        .findViewById(R.id.ll_2);

                device_para_namea = (TextView) itemView
                        .findViewById(R.id.device_para_namea);
                device_para_namec = (TextView) itemView
                        .findViewById(R.id.device_para_namec);
                device_paraa = (TextView) itemView
                        .findViewById(R.id.device_paraa);
                device_parac = (TextView) itemView
                        .findViewById(R.id.device_parac);

                ll_abc_name = (LinearLayout) itemView
                        .findViewById(R.id.ll_abc_name);
                ll_abc_para = (LinearLayout) itemView
                        .findViewById(R.id.ll_abc_para);
            }

        }
    }

    /**
     * Inflates the bubble layout, puts instructions into its text view, and shows it as a dialog
     * pointing at the given view. The dialog has a transparent background and a vertical offset of
     * 8.
     */
    public void pop(Context mContext, View view, String instructions) {
        BubbleDialog mBubbleDialog;
        mBubbleDialog = new BubbleDialog(mContext);


        View view1 = LayoutInflater.from(mContext).inflate(R.layout.aa_bubble_popup_window, null);
        final TextView textView = (TextView) view1.findViewById(R.id.tvContent);
        textView.setText(instructions);
        mBubbleDialog.setBubbleContentView(view1)
                .setClickedView(view)
                .setTransParentBackground()
                .setOffsetY(8)
                .show();
    }

}

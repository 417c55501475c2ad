/*
 * Shows DeviceSwitchStateAll modules as tappable cards and keeps one selected flag per row in
 * isC1, parallel to the list. At bind time a row starts selected when its (device type, line id)
 * pair appears at the same index in mYYTime.getDeviceNo(0) and getDeviceNo(1). Tapping a row
 * reports its toggled state to the ClickListener and flips the flag. getItemCount sizes isC1
 * before any row is bound, and addData and removeData shift the flags so they stay aligned with
 * the list, which the adapter changes in place.
 */
package com.valnenex.yooyoodayztwo.mvp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.valnenex.yooyoodayztwo.mvp.bean.YYTime;

import java.util.Arrays;
import java.util.List;

public class TimeSelectModuleAdapter extends RecyclerView.Adapter<TimeSelectModuleAdapter.TimeHolder> {

    /**
     * Selection flag per row, true when selected. It is allocated in getItemCount and may be
     * longer than the list after removals.
     */
    private Boolean[] isC1;
    private YYTime mYYTime;
    /**
     * Recomputed on every bind as the count of type-0 entries from index 0 through the bound
     * position.
     */
    public int loubaoNumber = 0;
    private List<DeviceSwitchStateAll> mYYTimes;
    private Context context;
    private ClickListener mClickListener;

    public TimeSelectModuleAdapter(Context context, List<DeviceSwitchStateAll> mYYTimes, YYTime mYYTime) {
        this.context = context;
        this.mYYTimes = mYYTimes;
        this.mYYTime = mYYTime;
    }

    @Override
    public TimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.time_select_module_recycl_itme, parent, false);
        TimeHolder holder = new TimeHolder(view);
        return holder;
    }

    /**
     * Ignores null input, negative positions and any entry whose device type and line id already
     * appear in the list. Otherwise it inserts the entry and opens a false slot at the same index
     * in isC1; for example, flags [true,true] with an insert at 1 become [true,false,true]. A
     * position past the list size throws from List.add.
     */
    public void addData(DeviceSwitchStateAll re, int position) {
        if (mYYTimes != null && re != null && position >= 0) {
            for (int i = 0; i < mYYTimes.size(); i++){
                if (re.getDeviceType() == mYYTimes.get(i).getDeviceType() && re.getLineId() == mYYTimes.get(i).getLineId()){
                    return;
                }
            }
            mYYTimes.add(position, re);
            // An insert at the end (position equal to isC1.length) leaves the array alone;
            // getItemCount extends it with false later.
            if (isC1 != null && position < isC1.length) {
                Boolean[] grown = new Boolean[isC1.length + 1];
                Arrays.fill(grown, false);
                System.arraycopy(isC1, 0, grown, 0, position);
                System.arraycopy(isC1, position, grown, position + 1, isC1.length - position);
                isC1 = grown;
            }
            notifyItemInserted(position);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * The flags after position move left by one and the last slot is cleared, so the array keeps
     * its length. For example, [a,b,c] with position 1 removed becomes [a,c,false]. A position at
     * or past the list size throws from List.remove.
     */
    public void removeData(int position) {
        if (mYYTimes != null && position >= 0) {
            mYYTimes.remove(position);
            if (isC1 != null && position < isC1.length) {
                System.arraycopy(isC1, position + 1, isC1, position, isC1.length - position - 1);
                isC1[isC1.length - 1] = false;
            }
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onBindViewHolder(TimeHolder holder, int position) {
        String sname = mYYTimes.get(position).getLineName();
        loubaoNumber = 0;
        // For types [0,0,1], binding position 2 counts loubaoNumber = 2. That row is then numbered
        // 2 + 1 - 2 = 1, while type-0 rows are numbered by absolute position + 1.
        for (int i = 0; i <= position; i++) {
            if (mYYTimes.get(i).getDeviceType() == 0){
                loubaoNumber++;
            }
        }
        // An empty name gets the type prefix with the number in parentheses. A non-empty name
        // keeps its text and only gets the number appended.
        if (sname.equals("")) {
            sname = sname + (mYYTimes.get(position).getDeviceType() == 0 ? "漏保(" + (position + 1) + ")" : "分路(" + (position + 1 - loubaoNumber) + ")");
        } else {
            sname = sname + (mYYTimes.get(position).getDeviceType() == 0 ? "(" + (position + 1) + ")" : "(" + (position + 1 - loubaoNumber) + ")");
        }
        if (mYYTimes.get(position).getDeviceType() == 0) {
            holder.module_icon.setBackgroundResource(R.mipmap.icon_loubao);
        } else {
            holder.module_icon.setBackgroundResource(R.mipmap.icon_fenlu);
        }
        holder.module_name.setText(sname);

        // Elements with the same index in getDeviceNo(0) and getDeviceNo(1) are read together as a
        // (type, line id) pair and must be Long. The loop stops at the first match, so a row is
        // styled selected if any pair matches and unselected otherwise.
        if (mYYTime.getDeviceNo(0).size() > 0) {
            for (int i = 0; i < mYYTime.getDeviceNo(0).size(); i++) {
                if (mYYTimes.get(position).getDeviceType() == ((Long) mYYTime.getDeviceNo(0).get(i)).longValue() && mYYTimes.get(position).getLineId() == ((Long) mYYTime.getDeviceNo(1).get(i)).longValue()) {
                    holder.cardColor.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.cardColor.setBackgroundResource(R.drawable.bt_3);
                    holder.module_name.setTextColor(Color.parseColor("#FFFFFF"));
                    isC1[position] = true;
                    break;
                } else {
                    holder.cardColor.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.cardColor.setBackgroundResource(R.drawable.bt_1);
                    holder.module_name.setTextColor(Color.parseColor("#66cccc"));
                    isC1[position] = false;

                }
            }
        } else {
            holder.cardColor.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.cardColor.setBackgroundResource(R.drawable.bt_1);
            holder.module_name.setTextColor(Color.parseColor("#66cccc"));
            isC1[position] = false;

        }
        // The listener looks up the holder's current adapter position rather than the bound
        // position, so inserts and removals after binding do not send the tap to the wrong row.
        // NO_POSITION, seen while the row is leaving, is ignored.
        holder.cardColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (mClickListener != null) {
                    // Passes the state the row will have after the tap, its device type, its line
                    // id narrowed to int, and the row position. The styling and the flag change
                    // only when a listener is set.
                    mClickListener.Click(!isC1[pos], mYYTimes.get(pos).getDeviceType(), (int) mYYTimes.get(pos).getLineId(), pos);
                    if (isC1[pos]) {
                        holder.cardColor.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.cardColor.setBackgroundResource(R.drawable.bt_1);
                        holder.module_name.setTextColor(Color.parseColor("#66cccc"));
                    } else {
                        holder.cardColor.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.cardColor.setBackgroundResource(R.drawable.bt_3);
                        holder.module_name.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    isC1[pos] = !isC1[pos];
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reallocates only when the array is missing or shorter than the list. A new array keeps
        // existing flags and sets the rest to false. An empty list still gets a one-element array.
        if (isC1 == null || isC1.length < mYYTimes.size()) {
            if (mYYTimes.size() > 0) {
                Boolean[] old = isC1;
                isC1 = new Boolean[mYYTimes.size()];
                Arrays.fill(isC1, false);
                if (old != null) {
                    System.arraycopy(old, 0, isC1, 0, old.length);
                }
            } else {
                isC1 = new Boolean[]{false};
            }
        }
        return mYYTimes.size();
    }

    public class TimeHolder extends RecyclerView.ViewHolder {
        public TextView module_name;
        public ImageView module_icon;
        private AppCompatCheckBox cb_select;
        public CardView cardColor;

        public TimeHolder(View itemView) {
            super(itemView);
            module_name = (TextView) itemView.findViewById(R.id.module_name);
            module_icon = (ImageView) itemView.findViewById(R.id.module_icon);
            cb_select = (AppCompatCheckBox) itemView.findViewById(R.id.cb_select);
            cardColor = (CardView) itemView.findViewById(R.id.cardColor);
        }
    }

    /**
     * Based on the call in the click handler: b is the new selected state, pos1 the device type,
     * pos2 the line id and pos3 the row position.
     */
    public interface ClickListener {
        public void Click(boolean b, int pos1, int pos2, int pos3);
    }
}

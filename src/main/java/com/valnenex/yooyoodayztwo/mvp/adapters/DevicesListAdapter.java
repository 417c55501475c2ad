/*
 * Shows a RecyclerView list of electrical box devices, each row with a name, an online or offline
 * label, an energy reading in kW·h and either a network icon or a spinner. The device list comes
 * from the constructor or refresh. A parallel list of TotalEleInfo, matched to the devices by
 * position, holds live readings: setPositionData writes them and onBindViewHolder reads them. Taps
 * on a row open DeviceActivity, and taps on the right button open BoxAdministerActivity; both go
 * through the MainActivity passed in for progress dialogs and toasts. An optional onlineListener
 * is called during binding for certain combinations of device status and cached online flag.
 */
package com.valnenex.yooyoodayztwo.mvp.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.activity.device.BoxAdministerActivity;
import com.valnenex.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.valnenex.yooyoodayztwo.mvp.sxpags.DeviceActivity;
import com.valnenex.yooyoodayztwo.mvp.utils.DeviceUtile;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.valnenex.yooyoodayztwo.utils.widget.AlertDialogManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.Circle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DevicesListAdapter
        extends RecyclerView.Adapter<DevicesListAdapter.myViewHolder> {
    /**
     * Kept by reference rather than copied, so remove deletes from the caller's own list.
     */
    private List<BoxDevice> acUserDevices;
    private LayoutInflater mInflater;

    /**
     * Readings per row, matched by index to acUserDevices; each entry starts as a default
     * TotalEleInfo until setPositionData fills it.
     */
    private List<TotalEleInfo> data;
    private MainActivity mainActivity;

    /**
     * Logs every device, then creates one empty reading per device so that data.get(position)
     * exists for each row from the first bind.
     */
    public DevicesListAdapter(MainActivity context, List<BoxDevice> acUserDevices0) {
        for (int i = 0; i < acUserDevices0.size(); i++) {
            Log.e("电箱mac地址", "BoxDevice=" + acUserDevices0.get(i).toString());
        }
        this.mInflater = LayoutInflater.from(context);
        this.mainActivity = context;
        this.acUserDevices = acUserDevices0;
        data = new ArrayList<>();
        for (int i = 0; i < acUserDevices0.size(); i++) {
            data.add(new TotalEleInfo());
        }
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.devices_list_item, parent, false);
        return new myViewHolder(view);
    }


    /**
     * Removes the device and its reading at the same index so the two lists stay aligned. A
     * position at or past the end of the list means the view is stale, so a toast asks the user to
     * refresh instead of removing anything.
     */
    public void remove(int position) {
        if (position < acUserDevices.size()) {
            acUserDevices.remove(position);
            if (position < data.size()) {
                data.remove(position);
            }
            notifyItemRemoved(position);
            notifyDataSetChanged();
        } else {
            Toast.makeText(mInflater.getContext(), "当前列表显示内容已过期,请刷新列表后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the device list, but rebuilds the readings as defaults only when the new list is
     * longer than data. Example: with 3 readings, a 5-device list gives 5 fresh entries, while a
     * 2-device list keeps the old 3 readings, reused by index.
     */
    public void refresh(List<BoxDevice> acUserDevices) {
        this.acUserDevices = acUserDevices;
        if (data.size() < acUserDevices.size()) {
            data.clear();
            for (int i = 0; i < acUserDevices.size(); i++) {
                Log.e("电箱列表刷新", "refresh" + acUserDevices.get(i).getPhysicalDeviceId() + "getStatus" + acUserDevices.get(i).getStatus());
                data.add(new TotalEleInfo());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {

        holder.mTextView_name.setText(acUserDevices.get(position).getName());

        // Status 1 and 3 count as online
        if (position < data.size() && data.get(position).getEle() >= 0) {
            // getEle is read as tenths: 123 gives "12.3KW·h" and 5 gives "0.5KW·h". The first
            // branch needs ele >= 0.
            holder.mtv_gl.setText((data.get(position).getEle() / 10 > 0 ? data.get(
                    position).getEle() / 10 : 0) + "."
                    + (data.get(position).getEle() % 10 > 0 ? data.get(
                    position).getEle() % 10 : 0) + "KW·h");
        } else if (acUserDevices.get(position).getStatus() == 1 || acUserDevices.get(position).getStatus() == 3) {
            // Reached by online devices with a negative reading; each negative part is clamped, so
            // -25 gives -2 and -5, shown as "0.0KW·h".
            holder.mtv_gl.setText((data.get(position).getEle() / 10 > 0 ? data.get(
                    position).getEle() / 10 : 0) + "."
                    + (data.get(position).getEle() % 10 > 0 ? data.get(
                    position).getEle() % 10 : 0) + "KW·h");
        }   else {
            // Offline devices with no non-negative reading show dashes instead of a number.
            holder.mtv_gl.setText(("- - ") + ("KW·H"));
        }

        // The listener captures the position at bind time. Offline devices get a dialog instead of
        // navigation, and online type-2 devices only show and dismiss the progress dialog.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.showProgressDialog(acUserDevices.get(position).getName());
                if (acUserDevices.get(position).getStatus() == 1 || acUserDevices.get(position).getStatus() == 3) {
                    if (acUserDevices.get(position).getDeviceType() != 2) {
                        mInflater.getContext().startActivity(new Intent(mInflater.getContext(), DeviceActivity.class).putExtra("parameter", (Serializable) acUserDevices.get(position)));
                    }
                    mainActivity.dissmissProgressDialog();
                } else {
                    mainActivity.dissmissProgressDialog();
                    AlertDialogManager.getInstance().setDialogTip1((Activity) mInflater.getContext(), "提示", "设备离线,确保在线后刷新界面", true, "关闭", "", null);
                }
            }
        });

        // Online rows get an icon by device type and a network indicator: wifi 0 or -1 shows the
        // spinner, and other values show the icon from DeviceUtile.judgeResources(netmode, wifi).
        // Offline rows use a fixed icon. For offline rows, wifi -1 shows the spinner, wifi 0 shows
        // the icon, and any other value leaves the visibility unchanged.
        if (acUserDevices.get(position).getStatus() == 1 || acUserDevices.get(position).getStatus() == 3) {
            if (acUserDevices.get(position).getDeviceType() == 2) {
                holder.device_type.setBackgroundResource(R.mipmap.devices_item_icon);
            } else {
                holder.device_type.setBackgroundResource(R.mipmap.devices_item_icon_yun);
            }

            holder.mTextView_unol.setText("(在线)");
            if (data != null && data.size() > 0 && position < data.size()) {
                if (data.get(position).getWifi() == 0 || data.get(position).getWifi() == -1) {
                    holder.spin_kit.setIndeterminateDrawable(new Circle());
                    holder.spin_kit.setVisibility(View.VISIBLE);
                    holder.networkState.setVisibility(View.GONE);
                    holder.networkState.setImageResource( DeviceUtile.judgeResources((int) data.get(position).getNetmode() == 1 ? 1 : (int) data.get(position).getNetmode(), (int) data.get(position).getWifi()));
                } else {
                    holder.spin_kit.setVisibility(View.GONE);
                    holder.networkState.setVisibility(View.VISIBLE);
                    holder.networkState.setImageResource( DeviceUtile.judgeResources((int) data.get(position).getNetmode() == 1 ? 1 : (int) data.get(position).getNetmode(), (int) data.get(position).getWifi()));
                }
            }
        } else {
            if(data.get(position).getWifi()==-1){
                holder.spin_kit.setVisibility(View.VISIBLE);
                holder.networkState.setVisibility(View.GONE);
            } else if(data.get(position).getWifi()==0){
                holder.spin_kit.setVisibility(View.GONE);
                holder.networkState.setVisibility(View.VISIBLE);
            }
            holder.device_type.setBackgroundResource(R.mipmap.device_state_close);
            holder.mTextView_unol.setText("(离线)");
            holder.networkState.setImageResource(DeviceUtile.judgeResources(2, 0));
        }

        // A second pass that can override the indicator above. An online status with a non-zero
        // online flag, or an offline status with a zero flag, forces the spinner on and calls
        // recyListener.online(). setOnlineListener must therefore have been called before such
        // rows are bound.
        if (acUserDevices.get(position).getStatus() == 1 || acUserDevices.get(position).getStatus() == 3) {
            if (data != null && data.size() > position && data.get(position).getOnline() != 0 ) {
                Log.e("状态切换", "spin_kit");
                holder.spin_kit.setVisibility(View.VISIBLE);
                holder.networkState.setVisibility(View.GONE);
                recyListener.online();
            }
        } else {
            if (data != null && data.size() > position && data.get(position).getOnline() == 0) {
                Log.e("状态切换", "spin_kit");
                holder.spin_kit.setVisibility(View.VISIBLE);
                holder.networkState.setVisibility(View.GONE);
                recyListener.online();
            }
        }
        // Login type 4, read from preferences, blocks management with a toast. Devices whose
        // infoFrom is 1 get a toast instead. Other devices open BoxAdministerActivity, and the
        // "devicetype" extra is true only for device type 2.
        holder.mll_bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferencesUtils.getInt(mainActivity, Constants.LOGIN_TYPE_LAST, 0) == 4) {
                    mainActivity.showToast("游客无法进入");
                } else {
                    mainActivity.showProgressDialog("管理");
                    // Info from 1 means the device was found on the local network
                    if (acUserDevices.get(position).getInfoFrom() == 1) {
                        mainActivity.dissmissProgressDialog();
                        Toast.makeText(mInflater.getContext(), "此功能不支持局域网模式", Toast.LENGTH_SHORT).show();
                    } else {
                        mInflater.getContext().startActivity(new Intent(mInflater.getContext(), BoxAdministerActivity.class).putExtra("parameter", (Serializable) acUserDevices.get(position)).putExtra("devicetype", acUserDevices.get(position).getDeviceType() == 2 ? true : false));
                        mainActivity.dissmissProgressDialog();
                    }

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the device list, not data, so rows can exist without a matching
        // reading.
        return acUserDevices.size();
    }

    /**
     * Copies ele, netmode, wifi and online into the existing entry and rebinds only that row. This
     * happens when wifi, ele or online differ, or when isRunStop forces it; a change in netmode
     * alone is not applied. Positions past the end of data are ignored.
     */
    public void setPositionData(int position, TotalEleInfo data0, boolean isRunStop) {
        if (data.size() > position && (data.get(position).getWifi() != data0.getWifi() || data.get(position).getEle() != data0.getEle() || data.get(position).getOnline() != data0.getOnline() || isRunStop)) {
            Log.e("setPositionData", position + "getEle=" + data0.getEle() + ":::getWifi" + data0.getWifi() + ":::getOnline" + data0.getOnline());
            data.get(position).setEle(data0.getEle());
            data.get(position).setNetmode(data0.getNetmode());
            data.get(position).setWifi(data0.getWifi());
            data.get(position).setOnline(data0.getOnline());
            notifyItemChanged(position);
        }
    }
    //控件
    class myViewHolder extends RecyclerView.ViewHolder {

        ImageView device_type, networkState;
        TextView mTextView_name, mTextView_unol, mtv_gl;
        LinearLayout mLinearLayout;
        View mll_bt_right;
        SpinKitView spin_kit;

        /**
         * Looks up each row view once so binding can reuse it.
         */
        public myViewHolder(View itemView) {
            super(itemView);
            device_type = itemView.findViewById(R.id.device_image_type);
            networkState = itemView.findViewById(R.id.device_image_network_state);
            mTextView_name = itemView.findViewById(R.id.devices_name);
            mTextView_unol = itemView.findViewById(R.id.devices_unol);
            mLinearLayout = itemView.findViewById(R.id.devices_ll);
            mll_bt_right = itemView.findViewById(R.id.device_bt_right);
            mtv_gl = itemView.findViewById(R.id.device_gl);
            spin_kit = itemView.findViewById(R.id.spin_kit);
        }
    }


    /**
     * Sets the callback that onBindViewHolder calls when its status and online-flag check passes.
     */
    public void setOnlineListener(onlineListener listener) {
        this.recyListener = listener;
    }

    private onlineListener recyListener = null;

    public interface onlineListener {
        void online();
    }
}

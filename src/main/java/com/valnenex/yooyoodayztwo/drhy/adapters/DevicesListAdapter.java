/*
 * Turns a list of BoxDevice entries into RecyclerView rows that show each host's name, host-type
 * badge, total energy, online state and network type with signal strength. Each row also has two
 * click targets: one opens a detail screen and the other opens a management screen. The refresh
 * methods each patch one entry by index and call notifyItemChanged, which makes RecyclerView run
 * onBindViewHolder again for that row. refresh swaps in a whole new list. A TotalEleInfo list runs
 * alongside by position; it is filled once in the constructor and patched through setPositionData.
 * Every holder caches the last total-energy string it showed, so an unchanged value is not
 * formatted again.
 */
package com.valnenex.yooyoodayztwo.drhy.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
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
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceRunPara;
import com.valnenex.yooyoodayztwo.drhy.beans.HostInfor;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.DataUtils;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.HtmlUtils;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyDevChildActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.DrhyMainActivity;
import com.valnenex.yooyoodayztwo.drhy.ui.uiSK.DrhySkDevChildActivity;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.activity.device.BoxAdministerActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.valnenex.yooyoodayztwo.mvp.utils.DeviceUtile;
import com.valnenex.yooyoodayztwo.utils.Config;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.valnenex.yooyoodayztwo.utils.widget.AlertDialogManager;
import com.github.ybq.android.spinkit.SpinKitView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DevicesListAdapter extends RecyclerView.Adapter<DevicesListAdapter.myViewHolder> {
    private LayoutInflater mInflater;
    private DrhyMainActivity mainActivity;
    /**
     * Holds the caller's list object itself, not a copy, so remove and the setters below change
     * the caller's data too.
     */
    private List<BoxDevice> acUserDevices;//需要显示的UI内容
    public boolean isRefreshList = false;
    /**
     * One TotalEleInfo per device position, built only in the constructor; refresh does not resize
     * it, so setPositionData checks its own bounds.
     */
    private List<TotalEleInfo> data;
    private onlineListener recyListener = null;

    /**
     * Fills data with one empty TotalEleInfo per device, so that index i in data and index i in
     * acUserDevices start out describing the same row.
     */
    public DevicesListAdapter(DrhyMainActivity context, List<BoxDevice> acUserDevices) {
        mInflater = LayoutInflater.from(context);
        this.mainActivity = context;
        this.acUserDevices = acUserDevices;
        isRefreshList = true;
        data = new ArrayList<>();
        for (int i = 0; i < acUserDevices.size(); i++) {
            TotalEleInfo model = new TotalEleInfo();
            data.add(model);
        }
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView adds the row view to the parent
        // itself.
        View view = mInflater.inflate(R.layout.devices_list_item, parent, false);
        myViewHolder holder = new myViewHolder(view);
        return holder;
    }

    /**
     * Removes the entry at the same index from both lists; data is only trimmed when it is long
     * enough, since it can be shorter after refresh.
     */
    public void remove(int position) {
        if (position < acUserDevices.size()) {
            acUserDevices.remove(position);
            if (position < data.size()) {
                data.remove(position);
            }
            // The click listeners set in onBindViewHolder keep the position they were bound with,
            // so the full notifyDataSetChanged rebinds every row and their positions move up after
            // a removal.
            notifyItemRemoved(position);
            notifyDataSetChanged();
        } else {
            // An index past the end means the list the caller saw is out of date, so the user is
            // asked to refresh instead of anything being removed.
            Toast.makeText(mInflater.getContext(), "当前列表显示内容已过期,请刷新列表后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ignores a null or empty name and any position outside the list; otherwise renames the entry
     * in place and rebinds that single row.
     */
    public void refreshName(String name, int position) {
        if (acUserDevices != null && acUserDevices.size() > position && name != null && !name.equals("")) {
            acUserDevices.get(position).setName(name);
            notifyItemChanged(position);
        }
    }

    /**
     * Replaces the list reference without touching data, so the two lists can differ in length
     * after this call.
     */
    public void refresh(List<BoxDevice> acUserDevices) {
        this.acUserDevices = acUserDevices;
        isRefreshList = true;
        notifyDataSetChanged();
    }


    /**
     * Copies ten fields from mBoxDevice into the entry at positionr, but only if both share the
     * same physical device id; a mismatch means the row has moved, and nothing is changed or
     * redrawn.
     */
    public void refreshTotalEle(BoxDevice mBoxDevice, int positionr) {
        if (acUserDevices != null && acUserDevices.size() > positionr) {
            if (acUserDevices.get(positionr).getPhysicalDeviceId().equals(mBoxDevice.getPhysicalDeviceId())) {
                acUserDevices.get(positionr).setTotalEle(mBoxDevice.getTotalEle());//1.更新总电量
                acUserDevices.get(positionr).setStatus(mBoxDevice.getStatus());//2.更新是否在线
                acUserDevices.get(positionr).setIP(mBoxDevice.getIp());//3.更新IP地址
                acUserDevices.get(positionr).setDeviceVersion(mBoxDevice.getDeviceVersion());//4.更新控制固件版本号
                acUserDevices.get(positionr).setModuleVersion(mBoxDevice.getModuleVersion());//5.更新网络模块固件版本号
                acUserDevices.get(positionr).setActiveTime(mBoxDevice.getActiveTime());//6.更新激活时间
                acUserDevices.get(positionr).setLastOnlineTime(mBoxDevice.getLastOnlineTime());//7.更新最后在线时间
                acUserDevices.get(positionr).setCountry(mBoxDevice.getCountry());//8.更新主机国家
                acUserDevices.get(positionr).setProvince(mBoxDevice.getProvince());//9.更新主机位置的省份
                acUserDevices.get(positionr).setCity(mBoxDevice.getCity());//10.更新主机位置的市
                Log.d("总电量刷新测试", "赋值=" + acUserDevices.get(positionr).getTotalEle() + "----positionr=" + positionr);
                notifyItemChanged(positionr);//11.更新列表
            }
        }
    }

    /**
     * The status value chooses the row state in onBindViewHolder: 1, 2 and 3 show as online, and
     * any other value shows as offline.
     */
    public void refreshDevStatue(int statue, int position) {
        if (acUserDevices != null && acUserDevices.size() > position) {
            acUserDevices.get(position).setStatus(statue);//更新是否在线
            notifyItemChanged(position);
        }
    }

    /**
     * String.valueOf with a null String stores the text "null" and not a null reference.
     */
    public void refreshDevPermis(String statue, int position) {
        if (acUserDevices != null && acUserDevices.size() > position) {
            acUserDevices.get(position).setControlANSet(String.valueOf(statue));//更新控制权限
            notifyItemChanged(position);
        }
    }


    /**
     * Of these fields, onBindViewHolder reads version and wifi to work out the signal percentage
     * and socketType to choose the network icon.
     */
    public void refreshHostInfor(HostInfor mHostInfor, int index) {
        if (acUserDevices != null && acUserDevices.size() > index) {
            acUserDevices.get(index).setVersion(mHostInfor.getVersion());//主机版本号更新
            acUserDevices.get(index).setCycle(mHostInfor.getCycle());//更新输出周期
            acUserDevices.get(index).setWifi(mHostInfor.getWifi());//更新信号强度
            acUserDevices.get(index).setSocketType(mHostInfor.getSocketType());//更新联网状态
            notifyItemChanged(index);
        }
    }

    /**
     * The address is shown only on SK rows (sub-domain 6973); other rows hide the positioning
     * view.
     */
    public void refreshAddress(BoxDevice back, int index) {
        if (acUserDevices != null && acUserDevices.size() > index) {
            acUserDevices.get(index).setAddress(back.getAddress());
            notifyItemChanged(index);
        }
    }


    @Override
    public void onBindViewHolder(final myViewHolder holder, int position) {
        // Guards against a bind request for a row that is no longer in the list, for example right
        // after refresh with a shorter list.
        if (acUserDevices.size() <= position) return;
        Log.d("主机在线测试", position + "DevicesgetStatus==" + acUserDevices.get(position).getStatus() + "======" + acUserDevices.get(position).getOwner());
        // 主机类型
        if (acUserDevices.get(position).getSubDomainId() == 6973L) {//SK 主机
            // The name text is only set when it differs from the current text, so an unchanged
            // name leaves the view alone.
            if (!holder.mTextView_name.getText().toString().trim().equals(acUserDevices.get(position).getName() + Config.DEVICE_NAME_TYPE_SK)) {
                holder.mTextView_name.setText(acUserDevices.get(position).getName() + Config.DEVICE_NAME_TYPE_SK);
            }
            holder.host_logo_type_ct.setVisibility(View.INVISIBLE);
            holder.host_logo_type_sk.setVisibility(View.VISIBLE);
            if (acUserDevices.get(position).getAddress() != null) {
                if (!holder.device_positioning.getText().toString().trim().equals(acUserDevices.get(position).getAddress())) {
                    holder.device_positioning.setText(acUserDevices.get(position).getAddress());
                }
            } else {
                // A null address shows a fixed placeholder saying no location has been entered.
                holder.device_positioning.setText("未录入位置信息");
            }
            holder.mtv_gl.setVisibility(View.GONE);
            holder.device_positioning.setVisibility(View.VISIBLE);
            holder.tv_total_unit.setVisibility(View.GONE);
        } else {//其他
            holder.mtv_gl.setVisibility(View.VISIBLE);
            holder.tv_total_unit.setVisibility(View.GONE);
            holder.device_positioning.setVisibility(View.GONE);
            if (!holder.mTextView_name.getText().toString().trim().equals(acUserDevices.get(position).getName() + Config.DEVICE_NAME_TYPE_CT)) {
                holder.mTextView_name.setText(acUserDevices.get(position).getName() + Config.DEVICE_NAME_TYPE_CT);
            }
            holder.host_logo_type_sk.setVisibility(View.INVISIBLE);
            holder.host_logo_type_ct.setVisibility(View.VISIBLE);
        }
        // 设置单位
        if (acUserDevices != null && acUserDevices.size() > position) {
            // Type "9" sets the unit to amp-hours, "-1" leaves the earlier text as it was, and any
            // other type sets kilowatt-hours; the unit view itself is hidden in both host branches
            // above.
            if (acUserDevices.get(position).getTotalEleType().equals("9")) {
                holder.tv_total_unit.setText("安时(Ah)");//安时设置显示单位
            } else if (!acUserDevices.get(position).getTotalEleType().equals("-1")) {
                holder.tv_total_unit.setText(" 千瓦·时(kW·h)");//千瓦默认
            }
        }
        Spanned fun = HtmlUtils.HtmlHostTotalEle("", "");
        // A null or empty total leaves the energy line exactly as it was last drawn.
        if (acUserDevices.get(position).getTotalEle() != null && !acUserDevices.get(position).getTotalEle().equals("")) {
            // Formatting only happens when the raw value differs from the string this holder
            // cached last time.
            if (!holder.totalEle.equals(acUserDevices.get(position).getTotalEle())) {
                //值有变化，做赋值
                if (acUserDevices.get(position).getSubDomainId() == 6973L) {//SK 主机
                    // SK totals are parsed as a float and cut down to a long before getShowValue
                    // with 2 is applied; for example "12.7" becomes 12.7f and then 12L, so the
                    // fraction is dropped, not rounded.
                    holder.totalEle = DeviceRunPara.getShowValue(Float.valueOf(acUserDevices.get(position).getTotalEle()).longValue(), 2);
                } else {
                    holder.totalEle = acUserDevices.get(position).getTotalEle();
                }
                // Type "9" is labelled in amp-hours; "-1" and every other type are labelled in
                // kilowatt-hours. In each case the value passes through formatFloat with 1.
                if (acUserDevices.get(position).getTotalEleType().equals("9")) {
                    fun = HtmlUtils.HtmlHostTotalEle(DataUtils.formatFloat(holder.totalEle, 1), "安时(Ah)");//安时设置显示单位
                } else if (acUserDevices.get(position).getTotalEleType().equals("-1")) {
                    fun = HtmlUtils.HtmlHostTotalEle(DataUtils.formatFloat(holder.totalEle, 1), " 千瓦·时(kW·h)");
                } else {
                    fun = HtmlUtils.HtmlHostTotalEle(DataUtils.formatFloat(holder.totalEle, 1), " 千瓦·时(kW·h)");//千瓦默认
                }
                holder.mtv_gl.setText(fun);
            } else {
                //为0.0的处理
                if (holder.totalEle.equals("0.0")) {
                    if (acUserDevices.get(position).getSubDomainId() == 6973L) {//SK 主机
                        holder.totalEle = "0.00";
                    } else {
                        holder.totalEle = "0.0";
                    }
                    if (acUserDevices.get(position).getTotalEleType().equals("9")) {
                        fun = HtmlUtils.HtmlHostTotalEle(DataUtils.formatFloat(holder.totalEle, 1), "安时(Ah)");//安时设置显示单位
                    } else if (acUserDevices.get(position).getTotalEleType().equals("-1")) {
                        fun = HtmlUtils.HtmlHostTotalEle(DataUtils.formatFloat(holder.totalEle, 1), " 千瓦·时(kW·h)");
                    } else {
                        fun = HtmlUtils.HtmlHostTotalEle(DataUtils.formatFloat(holder.totalEle, 1), " 千瓦·时(kW·h)");//千瓦默认
                    }
                    holder.mtv_gl.setText(fun);
                }
            }
        }

        // Shows a progress dialog titled with the device name, then either opens a detail screen
        // or explains why it can't. The position used is the one from the most recent bind.
        holder.device_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.showProgressDialog(acUserDevices.get(position).getName());
                // Only status 1 or 3 may open details. Status 2 is drawn as online below, but
                // tapping it here still shows the offline dialog.
                if (acUserDevices.get(position).getStatus() == 1 ||
                        acUserDevices.get(position).getStatus() == 3) {
                    // Device type 2 passes this check but opens nothing; only the progress dialog
                    // is dismissed.
                    if (acUserDevices.get(position).getDeviceType() != 2) {//1.电站
                        if (acUserDevices.get(position).getSocketType().equals("1") || //以太网
                                acUserDevices.get(position).getSocketType().equals("2") || //wifi
                                acUserDevices.get(position).getSocketType().equals("3")   //4g
                                ) {
                            // Connection types "1", "2" and "3" open a detail screen: the SK
                            // screen for sub-domain 6973 and the regular one for every other
                            // sub-domain. The whole BoxDevice is passed under the key "parameter".
                            if ((int) acUserDevices.get(position).getSubDomainId() != 6973) {
                                mInflater.getContext().startActivity(new Intent(mInflater.getContext(), DrhyDevChildActivity.class).putExtra("parameter", (Serializable) acUserDevices.get(position)));
                            } else {
                                mInflater.getContext().startActivity(new Intent(mInflater.getContext(), DrhySkDevChildActivity.class).putExtra("parameter", (Serializable) acUserDevices.get(position)));
                            }
                        } else {
                            // An unknown connection type means the host has not yet reported how
                            // it connects, so the user only sees a loading toast.
                            Toast.makeText((Activity) mInflater.getContext(), "加载中", Toast.LENGTH_SHORT).show();
                        }
                    }
                    mainActivity.dissmissProgressDialog();
                } else {
                    mainActivity.dissmissProgressDialog();
                    AlertDialogManager.getInstance().setDialogTip1((Activity) (mInflater.getContext()), "提示",
                            "设备离线,确保在线后刷新界面", true, "关闭", "",
                            null);
                }
            }
        });
        Log.d("loadTotalE", "acUserDevices.get(position).getStatus()=" + acUserDevices.get(position).getStatus() + "positiong=" + position);
        Log.d("getVersion", "acUserDevices.get(position).getVersion()=" + acUserDevices.get(position).getVersion() + "positiong=" + position);
        //判断主机网络在线类型
        if (acUserDevices.get(position).getStatus() == 1 ||
                acUserDevices.get(position).getStatus() == 3 ||
                acUserDevices.get(position).getStatus() == 2) {//在线
            if (acUserDevices.get(position).getDeviceType() == 2) {
                holder.device_type.setBackgroundResource(R.mipmap.devices_item_icon);//wd
            } else {
                holder.device_type.setBackgroundResource(R.mipmap.devices_item_icon_yun);//dz
            }
            holder.mTextView_unol.setText("在线");
            holder.mTextView_unol.setTextColor(Color.parseColor("#4FAFFE"));
            holder.mTextView_unol.setBackgroundResource(R.drawable.drhy_main_state_bg);
            //进行联网状态赋值
            if (acUserDevices.get(position).getSocketType().equals("1")) {//以太网
                holder.device_info.setBackgroundResource(R.drawable.button_click_1);
                holder.tv_signal_strength.setVisibility(View.GONE);
                holder.tv_network_type.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.drhy_online_ethernet));
                holder.spin_kity.setVisibility(View.GONE);
                holder.tv_network_type.setVisibility(View.VISIBLE);
            } else if (acUserDevices.get(position).getSocketType().equals("2")) {
                //进行信号强度赋值
                int ss = 10;
                //V1.0 V1.1 版本不上报信号强度，显示随机值
                if (!acUserDevices.get(position).getVersion().equals("1.0") &&
                        !acUserDevices.get(position).getVersion().equals("1.1") &&
                        !acUserDevices.get(position).getVersion().equals("0.1.0") &&
                        !acUserDevices.get(position).getVersion().equals("0.1.1")) {
                    // The reported wifi value is treated as a whole-number percentage; text that
                    // is not a number leaves ss at 10.
                    try {
                        ss = Integer.valueOf(acUserDevices.get(position).getWifi());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Clamps the value into the range 10 to 100; for example, a report of "5"
                    // shows 10% and a report of "120" shows 100%.
                    if (ss < 10) {
                        ss = 10;
                    } else if (ss > 100) {
                        ss = 100;
                    }
                    holder.tv_signal_strength.setVisibility(View.VISIBLE);
                } else {
                    // 设备无此值，随机 80-99
                    Random ra = new Random();
                    // nextInt(20) returns 0 to 19, so these firmware versions, which send no
                    // strength, show a random 80% to 99% on every bind.
                    ss = ra.nextInt(20) + 80;
                    holder.tv_signal_strength.setVisibility(View.VISIBLE);
                }

                holder.tv_signal_strength.setText("信号强度：" + ss + "%");
                holder.device_info.setBackgroundResource(R.drawable.button_click_1);
                holder.tv_network_type.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.drhy_online_wifi));
                holder.spin_kity.setVisibility(View.GONE);
                holder.tv_network_type.setVisibility(View.VISIBLE);
            } else if (acUserDevices.get(position).getSocketType().equals("3")) {
                //进行信号强度赋值
                int ss = 10;
                //V1.0 V1.1 版本不上报信号强度，显示随机值
                if (!acUserDevices.get(position).getVersion().equals("1.0") &&
                        !acUserDevices.get(position).getVersion().equals("1.1")) {
                    try {
                        ss = Integer.valueOf(acUserDevices.get(position).getWifi());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Uses the same 10 to 100 clamp as the wifi path.
                    if (ss < 10) {
                        ss = 10;
                    } else if (ss > 100) {
                        ss = 100;
                    }
                    holder.tv_signal_strength.setVisibility(View.VISIBLE);
                } else {
                    // 设备无此值，随机 80-99
                    Random ra = new Random();
                    ss = ra.nextInt(20) + 80;
                    holder.tv_signal_strength.setVisibility(View.VISIBLE);
                }
                holder.device_info.setBackgroundResource(R.drawable.button_click_1);
                holder.tv_signal_strength.setText("信号强度：" + ss + "%");
                holder.tv_network_type.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.drhy_online_4g));
                holder.spin_kity.setVisibility(View.GONE);
                holder.tv_network_type.setVisibility(View.VISIBLE);
            } else {
                // An online host with an unknown connection type shows the loading spinner in
                // place of the network icon, and the row gets the grey background.
                holder.device_info.setBackgroundResource(R.drawable.ic_bt_2);
                holder.tv_signal_strength.setVisibility(View.GONE);
                holder.spin_kity.setVisibility(View.VISIBLE);
                holder.tv_network_type.setVisibility(View.GONE);
                holder.tv_network_type.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.drhy_offline));
            }
        } else {//不在线
            // Offline rows hide the spinner and signal text, show the offline icon and set a grey
            // "offline" label. Only this branch sets the networkState image.
            holder.device_info.setBackgroundResource(R.drawable.ic_bt_2);
            holder.tv_network_type.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.drhy_offline));
            holder.spin_kity.setVisibility(View.GONE);
            holder.tv_network_type.setVisibility(View.VISIBLE);
            holder.tv_signal_strength.setVisibility(View.GONE);
            holder.device_type.setBackgroundResource(R.mipmap.device_state_close);
            holder.mTextView_unol.setText("离线");
            holder.mTextView_unol.setTextColor(Color.parseColor("#414242"));
            holder.mTextView_unol.setBackgroundResource(R.drawable.drhy_main_state_bg_offline);
            holder.networkState.setImageResource(DeviceUtile.judgeResources(2, 0));
        }

        //管理
        holder.mll_bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login type 4 is refused before any dialog is shown; the toast says guests can't
                // enter.
                if (PreferencesUtils.getInt(mainActivity, Constants.LOGIN_TYPE_LAST, 0) == 4) {
                    mainActivity.showToast("游客无法进入");
                    return;
                }
                mainActivity.showProgressDialog("管理");
                //局域网模式不支持管理
                if (acUserDevices.get(position).getInfoFrom() == 1) {
                    mainActivity.dissmissProgressDialog();
                    Toast.makeText(mInflater.getContext(), "此功能不支持局域网模式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passes the whole device under "parameter" and a boolean "devicetype" that is
                // true only when deviceType is 2.
                mInflater.getContext().startActivity(
                        new Intent(mInflater.getContext(), BoxAdministerActivity.class).
                                putExtra("parameter", (Serializable) acUserDevices.get(position))

                                .putExtra("devicetype",
                                        acUserDevices.get(position).getDeviceType() == 2 ? true : false)
                );
                mainActivity.dissmissProgressDialog();
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count comes from the device list only; data can be longer or shorter than this.
        return acUserDevices.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. RecyclerView only reuses a
        // holder for the same type, so a holder and its cached totalEle stay with a single
        // position.
        return position;
    }

    /**
     * Ignores positions past the end of data. It copies the new values and rebinds the row when
     * wifi, ele or online changed, or whenever isRunStop is true.
     */
    public void setPositionData(int position, TotalEleInfo data, boolean isRunStop) {
        if (this.data.size() <= position) return;
        // netmode is copied but not compared, so a change to netmode alone neither updates the
        // entry nor triggers a redraw.
        if (this.data.get(position).getWifi() != data.getWifi() ||
                this.data.get(position).getEle() != data.getEle() ||
                this.data.get(position).getOnline() != data.getOnline() ||
                isRunStop) {
            Log.d("setPositionData", position + "getEle=" + data.getEle() + ":::getWifi" + data.getWifi() + ":::getOnline" + data.getOnline());
            this.data.get(position).setEle(data.getEle());
            this.data.get(position).setNetmode(data.getNetmode());
            this.data.get(position).setWifi(data.getWifi());
            this.data.get(position).setOnline(data.getOnline());
            notifyItemChanged(position);
        }
    }

    /**
     * Stores a single callback, and a later call replaces the earlier one.
     */
    public void setOnlineListener(onlineListener rl) {
        recyListener = rl;
    }

    public interface onlineListener {
        void online();
    }

    /**
     * Looks up every row view once when the holder is created, so binding never has to search the
     * layout again.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        ImageView device_type;
        ImageView networkState;
        MarqueeText mTextView_name;
        TextView mTextView_unol;
        TextView tv_signal_strength;
        LinearLayout mLinearLayout;
        TextView mll_bt_right;

        //本机
        TextView host_logo_type_ct, host_logo_type_sk,
                device_info;//信息
        MarqueeText mtv_gl, device_positioning;
        SpinKitView spin_kit, spin_kity;
        ImageView tv_network_type;
        TextView tv_total_unit;
        /**
         * Last total-energy string drawn in this row. onBindViewHolder compares it with the device
         * value to decide whether to redraw, and it starts at "0.0", which matches the zero case
         * in that method.
         */
        String totalEle = "0.0";

        public myViewHolder(View itemView) {
            super(itemView);
            device_type = (ImageView) itemView.findViewById(R.id.device_image_type);
            networkState = (ImageView) itemView.findViewById(R.id.device_image_network_state);
            mTextView_name = (MarqueeText) itemView.findViewById(R.id.devices_name);
            mTextView_unol = (TextView) itemView.findViewById(R.id.devices_unol);
            tv_signal_strength = (TextView) itemView.findViewById(R.id.tv_signal_strength);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.devices_ll);
            mll_bt_right = (TextView) itemView.findViewById(R.id.device_bt_right);
            //本机
            host_logo_type_ct = (TextView) itemView.findViewById(R.id.host_logo_type_ct);
            host_logo_type_sk = (TextView) itemView.findViewById(R.id.host_logo_type_sk);
            device_info = (TextView) itemView.findViewById(R.id.device_info);
            mtv_gl = (MarqueeText) itemView.findViewById(R.id.device_gl);
            device_positioning = (MarqueeText) itemView.findViewById(R.id.device_positioning);
            spin_kit = (SpinKitView) itemView.findViewById(R.id.spin_kit);
            spin_kity = (SpinKitView) itemView.findViewById(R.id.spin_kit_y);
            tv_network_type = (ImageView) itemView.findViewById(R.id.tv_network_type);
            tv_total_unit = (TextView) itemView.findViewById(R.id.tv_total_unit);
        }
    }
}

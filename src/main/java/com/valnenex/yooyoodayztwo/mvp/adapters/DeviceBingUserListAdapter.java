/*
 * Binds a list of device users into rows showing name and phone, marking each row with an
 * administrator or member icon and, for an administrator viewer, an arrow on member rows. The
 * admin check runs once in the constructor by matching the stored "userid" preference against the
 * list. Tapping a row's unbind area hands the row to the BU callback under rules that depend on
 * whether the current user administers the box. The host can then call unBindDevice, which
 * confirms in a dialog and, when the cloud command succeeds, removes the row. The list passed in
 * is held by reference, so remove and add change the caller's list too.
 */
package com.valnenex.yooyoodayztwo.mvp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.accloud.service.ACDeviceUser;
import com.accloud.utils.PreferencesUtils;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.application.MyApplication;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.valnenex.yooyoodayztwo.utils.widget.AlertDialogManager;

import java.util.List;

/**
 * Description: 设备绑定用户 列表
 */
public class DeviceBingUserListAdapter extends RecyclerView.Adapter<DeviceBingUserListAdapter.myViewHolder> {

    /**
     * User type value that marks an administrator in getUserType comparisons.
     */
    private static final long ADMIN = 1L;
    private LayoutInflater mInflater;
    private Context mContext;
    private List<ACDeviceUser> acDeviceUsers;
    /**
     * Computed once in the constructor; refresh does not recompute it, so it reflects the list
     * given at construction.
     */
    private boolean isAdmin = false;
    private BoxDevice boxDevice;

    public DeviceBingUserListAdapter(Context Context, List<ACDeviceUser> acDeviceUsers, BoxDevice boxDevice) {
        this.mInflater = LayoutInflater.from(Context);
        this.mContext = Context;
        this.acDeviceUsers = acDeviceUsers;
        this.boxDevice = boxDevice;

        // Must run after acDeviceUsers and mInflater are set, because IsAdmin iterates the list
        // and reads the preference through the inflater's context.
        isAdmin = IsAdmin();
    }

    @Override
    public DeviceBingUserListAdapter.myViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.device_bind_userlist_item, viewGroup, false);
        myViewHolder myViewHolder = new myViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(DeviceBingUserListAdapter.myViewHolder viewHolder, final int position) {
        // A null name or phone would throw here, since toString is called on it.
        viewHolder.mTextView_name.setText(acDeviceUsers.get(position).getName().toString().trim());
        viewHolder.mTextView_phone.setText(acDeviceUsers.get(position).getPhone().toString().trim());
        // Only logs the avatar; any exception from reading the profile is logged and swallowed so
        // binding continues.
        try {
            Log.d("管理者头像", acDeviceUsers.get(position).getProfile().getString("_avatar") + "");
        } catch (Exception e) {
            Log.e("管理者头像", "e=" + e.toString());
            e.printStackTrace();
        }


        // Every branch sets both drawables, clearing the unused ones, because recycled holders
        // keep the drawables of the row they showed before.
        if (acDeviceUsers.get(position).getUserType() == ADMIN) {  //管理员

            viewHolder.mTextView_phone.setCompoundDrawablesWithIntrinsicBounds(mInflater.getContext().getResources().getDrawable(R.drawable.drhy_administrator), null, null, null);
            viewHolder.mTextView_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            // Members always get the member icon; the right arrow on the name appears only when
            // the viewer is an administrator.
            if(isAdmin) {
                viewHolder.mTextView_phone.setCompoundDrawablesWithIntrinsicBounds(mInflater.getContext().getResources().getDrawable(R.drawable.drhy_member), null, null, null);
                viewHolder.mTextView_name.setCompoundDrawablesWithIntrinsicBounds(null, null, mInflater.getContext().getResources().getDrawable(R.drawable.ic_arrow_r), null);
            }
            else {
                viewHolder.mTextView_phone.setCompoundDrawablesWithIntrinsicBounds(mInflater.getContext().getResources().getDrawable(R.drawable.drhy_member), null, null, null);
                viewHolder.mTextView_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

        // An administrator of the box may act on any row except their own, passed with isAdmin
        // true; a non-administrator may act only on their own row, passed with false. Any other
        // tap, or any tap while bu is null, does nothing.
        viewHolder.mImageButton_unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Administrator status here comes from boxDevice, not from the cached isAdmin
                // field.
                if (boxDevice.isAdministrator(PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid"))) {  //管理员
                    if (bu != null && acDeviceUsers.get(position).getUserId() != PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid"))
                        bu.onClick(boxDevice, acDeviceUsers.get(position), true, position);
                } else {
                    if (acDeviceUsers.get(position).getUserId() == PreferencesUtils.getLong(MyApplication.getIntstance().getApplicationContext(), "userid")) { //非管理员
                        Log.e("非管理员", "11");
                        if (bu != null)
                            bu.onClick(boxDevice, acDeviceUsers.get(position), false, position);
                    }
                }
            }
        });
    }

    /**
     * Receives the tapped row's device and user, whether the tapper administers the box, and the
     * adapter position.
     */
    public interface BU {
        void onClick(BoxDevice boxDevice, ACDeviceUser acDeviceUser, boolean isAdmin, int position);
    }

    /**
     * Optional, set through setBu; while null, unbind taps are ignored.
     */
    private BU bu;

    /**
     * 解绑操作
     */
    public void unBindDevice(final int position) {

        // Casts the inflater's context to Activity, so the adapter must be built with an Activity
        // context for this dialog. The message fills the box name and the user name into the
        // string resource. Only the positive button starts the unbind; cancel does nothing.
        AlertDialogManager.getInstance().setDialogTip1((Activity) mInflater.getContext(), "解绑", String.format(mInflater.getContext().getResources().getString(R.string.devicss_long_unbind_tip2), boxDevice.getName(), acDeviceUsers.get(position).getName()),
                true, "确定", "取消", new AlertDialogManager.DialogClickCallback() {
                    @Override
                    public void OnClickPositiveButton(DialogInterface dialog, int which) {
                        /**
                         * 解绑操作
                         */
                        unBind(position);
                    }

                    @Override
                    public void OnClickNegativeButton(DialogInterface dialog, int which) {

                    }
                });
    }

    public void setBu(BU bu) {
        this.bu = bu;
    }

    /**
     * Returns true when a user in the list has the stored "userid" and the admin type; an empty
     * list or no match gives false.
     */
    private boolean IsAdmin() {
        for (ACDeviceUser ac : acDeviceUsers) {
            Log.e("是否是管理员", "PreferencesUtils.getLong(mInflater.getContext(),userid)=" + PreferencesUtils.getLong(mInflater.getContext(), "userid"));
            Log.e("是否是管理员", "ac.getUserId() =" + ac.getUserId() + "----" + ac.getUserId());

            if (ac.getUserId() == PreferencesUtils.getLong(mInflater.getContext(), "userid")) {
                if (ac.getUserType() == ADMIN)
                    return true;
            }
        }
        return false;
    }

    private void unBind(final int position) {

        // Unbinds by the row's user id and device id. On success the row is removed; on error a
        // toast shows the code and the list stays unchanged.
        CommandSet.unbindBoxWithUser(acDeviceUsers.get(position).getUserId(), acDeviceUsers.get(position).getDeviceId(), new CommandCallBack<Boolean>() {
            @Override
            public void onSucceed(Boolean result) {

                Log.d("解绑用户", "result :" + result);

                // remove re-checks the index because the list may have changed while the command
                // was pending.
                remove(position);
            }

            @Override
            public void onError(int errorCode) {
                Toast.makeText(mInflater.getContext(), "发生错误:" + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return acDeviceUsers.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView_name;
        TextView mTextView_phone;
        LinearLayout mImageButton_unbind;

        public myViewHolder(View itemView) {
            super(itemView);

            mTextView_name = (TextView) itemView.findViewById(R.id.user_name);
            mTextView_phone = (TextView) itemView.findViewById(R.id.user_phone);
            mImageButton_unbind = (LinearLayout) itemView.findViewById(R.id.user_unbind);

        }
    }


    /**
     * 移除操作
     */
    public void remove(int position) {

        // A position at or beyond the current size, such as a stale index from a callback, only
        // shows a toast asking for a refresh.
        if (position < acDeviceUsers.size()) {
            acDeviceUsers.remove(position);
            notifyItemRemoved(position);
            // Rebinding every row after the removal keeps the positions captured in click
            // listeners in step with the shifted list.
            notifyDataSetChanged();
        } else {
            Toast.makeText(mInflater.getContext(), "当前列表显示内容已过期,请刷新列表后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 添加
     *
     * @param acUserDevice
     */
    public void add(ACDeviceUser acUserDevice, int position) {
        // position must be between 0 and size inclusive or List.add throws; the full rebind then
        // refreshes the captured positions.
        acDeviceUsers.add(position, acUserDevice);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    /**
     * 刷新
     */
    public void refresh(List<ACDeviceUser> acDeviceUsers) {

        // Swaps in the caller's list by reference; the admin flag is not recomputed.
        this.acDeviceUsers = null;
        this.acDeviceUsers = acDeviceUsers;
        notifyDataSetChanged();
    }
}

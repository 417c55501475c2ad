/*
 * Screen for binding a device by its ID. The user enters an ID and an optional name, then taps
 * submit. The fragment checks connectivity, shows a progress dialog and asks the presenter to
 * bind. The presenter reads the values back through the getters and reports a result code to
 * show(), which closes the dialog and maps the code to a toast. On success it also sends a local
 * broadcast and finishes the activity. While the ID is being typed, the name field's hint tracks
 * its last four characters.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.activity.SoftHideKeyBoardUtil;
import com.valnenex.yooyoodayztwo.mvp.base.BaseFragment;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack4;
import com.valnenex.yooyoodayztwo.mvp.presenter.AddcPresenter;
import com.valnenex.yooyoodayztwo.mvp.utils.NetWorkUtil;
import com.valnenex.yooyoodayztwo.mvp.utils.Util;
import com.valnenex.yooyoodayztwo.mvp.views.IAddCView;

public class AddCFragment extends BaseFragment implements IAddCView, BaseCallBack4 {

    @InjectView(R.id.device_id)
    EditText deviceId;
    @InjectView(R.id.device_name)
    EditText deviceName;
    @InjectView(R.id.subit)
    TextView subit;
    private AddcPresenter mAddcPresenter;
    /**
     * Trimmed ID text, refreshed on every change and used only to build the name hint.
     */
    private CharSequence charSequence;

    @Override
    protected int setLayoutId() {
        return R.layout.addc_fragment;
    }

    @Override
    protected void initView() {
        SoftHideKeyBoardUtil.assistActivity(getActivity());
        mAddcPresenter = new AddcPresenter(this);
    }

    @Override
    protected void initBaseData() {
        deviceId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                charSequence = s.toString().trim();
                // Skips the hint once the injector's reset has nulled the field while this watcher
                // is still attached.
                if (deviceName != null) {
                    // Examples: "ABC123" has length 6, so the hint is "C123"; "AB" stays "AB";
                    // empty or all-space input gives "device".
                    deviceName.setHint(charSequence.length() <= 4 && charSequence.length() > 0 ?
                            charSequence : (charSequence.length() == 0 ? "device" : charSequence.toString().substring(charSequence.length() - 4, charSequence.length())));

                    deviceName.setHintTextColor(Color.GRAY);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onStop() {
        super.onStop();
        closeKeyboard();
    }

    @Override
    protected void unLazyLoad() {

    }


    @Override
    public void show(int coder) {
        // The dialog is dismissed before branching, so every result code, errors included, ends
        // the progress started in onViewClicked.
        dissmissProgressDialog();
        switch (coder) {
            case 1:
                showToast("绑定成功");
                // The broadcast stays within this app's process and carries the value 2; the
                // hosting activity then closes.
                Intent intent = new Intent("com.icon_change");
                intent.putExtra("com.icon_change_name_and_icon", 2);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                getActivity().finish();
                break;
            case 2:
                showToast("已绑定过");
                break;

            case 6007:
                showToast("设备ID不存在");
                break;

            case 3:
                showToast("设备ID为空");
                break;
            default:
                // Any code not handled above gets its text from Util.getErrorMessage.
                showToast(Util.getErrorMessage(coder));
                break;
        }
    }

    @Override
    public String getPhysicalDeviceId() {
        return deviceId.getText().toString().trim();
    }

    @Override
    public void setPhysicalDeviceId(String id) {
        deviceId.setText(id);
    }

    @Override
    public String getName() {
        return deviceName.getText().toString().trim();
    }

    @Override
    public void setName(String name) {
        deviceName.setText(name);
        if (name != null) {
            deviceName.setText(name);
            // hint shows at most the last four characters of the name
            String trimmed = name.trim();
            // Example: " 12345 " trims to "12345", giving hint "2345". Unlike the watcher, an
            // empty name leaves an empty hint rather than "device".
            deviceName.setHint(trimmed.length() <= 4 ? trimmed : trimmed.substring(trimmed.length() - 4, trimmed.length()));
            deviceName.setHintTextColor(Color.GRAY);
        }
    }

    @OnClick(R.id.subit)
    public void onViewClicked(View view) {
        // The network check runs before the click's id is examined, so an offline tap never opens
        // the progress dialog.
        if (!NetWorkUtil.isNetworkOnline(getActivity())) {
            showToast("请确认当前网络是否可用");
            return;
        }
        if (view.getId() == R.id.subit) {
            showProgressDialog("绑定中");
            mAddcPresenter.bindDevice();
        }
    }

    @Override
    public void back(int code, String msg) {
        // Only msg is used; code is ignored. Setting the text fires the ID watcher, so the name
        // hint updates too.
        deviceId.setText(msg);
    }
}

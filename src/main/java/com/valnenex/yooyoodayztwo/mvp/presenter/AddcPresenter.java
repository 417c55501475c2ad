/*
 * Binds a box by a typed physical ID, but only after checking that the ID is not already among the
 * user's bound boxes. The steps form a chain: the bound list is fetched and scanned for the ID,
 * and only when the ID is absent is the bind request sent. Each ending reports one code to the
 * view through show, with -1 for string failures.
 */
package com.valnenex.yooyoodayztwo.mvp.presenter;

import com.valnenex.yooyoodayztwo.drhy.Model.WifiOneModel;
import com.valnenex.yooyoodayztwo.mvp.activity.fragment.AddCFragment;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.valnenex.yooyoodayztwo.mvp.views.IAddCView;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

/**
 * Binds a box by the device ID typed on the legacy add page. Without a name the box is named after
 * the last 4 characters of its ID.
 */
public class AddcPresenter {
    private final IAddCView mAddCView;
    private final WifiOneModel mModel = new WifiOneModel();

    public AddcPresenter(AddCFragment fragment) {
        mAddCView = fragment;
    }

    public void bindDevice() {
        final String id = mAddCView.getPhysicalDeviceId();
        // An empty ID reports 3 and makes no cloud call.
        if (id.equals("")) {
            mAddCView.show(3);
            return;
        }
        // Example: an empty name field with ID ABCDEF12 gives the name EF12. An ID of 4 characters
        // or fewer is used whole.
        final String name = !mAddCView.getName().equals("") ? mAddCView.getName() : id.length() <= 4 ? id : id.substring(id.length() - 4);
        mModel.getBindedDevices(new LoginCallBack<List<BoxDevice>>() {
            @Override
            public void onSuccess(List<BoxDevice> o) {
                // An ID that is already bound stops here with code 2, and no bind request is sent.
                for (BoxDevice box : o) {
                    if (id.equals(box.getPhysicalDeviceId())) {
                        mAddCView.show(2);
                        return;
                    }
                }
                mModel.bindDevice(id, name, new BaseCallBack() {
                    @Override
                    public void onSuccess() {
                        mAddCView.show(1);
                    }

                    @Override
                    public void onFailure(int coder) {
                        mAddCView.show(coder);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mAddCView.show(-1);
                    }
                });
            }

            @Override
            public void onFailure(int coder) {
                mAddCView.show(coder);
            }

            @Override
            public void onFailure(String msg) {
                mAddCView.show(-1);
            }
        });
    }
}

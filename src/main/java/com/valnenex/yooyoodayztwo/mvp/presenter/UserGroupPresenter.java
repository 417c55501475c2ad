/*
 * Keeps a group-info draft (group text, contact phone, picture path) in step between an
 * IUserGroupView activity and an IUserGroupModel. The constructor loads the stored draft, or an
 * empty one, and shows its fields. save copies the view text and the cached user's id and name
 * into the draft and persists it. submit saves, validates, then passes the draft to the model and
 * reports the outcome as numeric view codes. A PicPopupWindow offers camera or gallery picking
 * through Util.
 */
package com.valnenex.yooyoodayztwo.mvp.presenter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.accloud.service.ACFeedbackMgr;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserGroupInfo;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.valnenex.yooyoodayztwo.mvp.model.UserGroupModel;
import com.valnenex.yooyoodayztwo.mvp.model.iml.IUserGroupModel;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.Util;
import com.valnenex.yooyoodayztwo.mvp.views.IUserGroupView;
import com.valnenex.yooyoodayztwo.mvp.widget.PicPopupWindow;

public class UserGroupPresenter {
    private BaseActivity context;
    private IUserGroupModel mIUserGroupModel;
    private YYUserGroupInfo mUserGroupInfo;
    private IUserGroupView mUserGroupView;

    public UserGroupPresenter(BaseActivity context) {
        this.context = context;
        // The activity must implement IUserGroupView, or this cast throws ClassCastException.
        this.mUserGroupView = (IUserGroupView) context;
        mIUserGroupModel = new UserGroupModel(context);
        mUserGroupInfo = mIUserGroupModel.getUserGroupInfo();
        // The model yields null when nothing is stored, and an empty info object keeps initdata
        // and later setters from dereferencing null.
        if (mUserGroupInfo == null) {
            mUserGroupInfo = new YYUserGroupInfo();
        }
        initdata();
    }

    private void initdata(){
        mUserGroupView.setGroupContext(mUserGroupInfo.getGroupContext());
        mUserGroupView.setContactPhone(mUserGroupInfo.getContactPhone());
        mUserGroupView.setPath(mUserGroupInfo.getPath());
    }

    public void clear(){
        mUserGroupView.setGroupContext("");
        mUserGroupView.setContactPhone("");
        // Replacing the draft and persisting it wipes the stored copy too. The path field below is
        // not reset, so a later save(String) with no new path still writes the last picked one.
        mUserGroupInfo = new YYUserGroupInfo();
        mIUserGroupModel.setUserGroupInfo(mUserGroupInfo);
    }
private String path="";
    private void save(){
        mUserGroupInfo.setGroupContext(mUserGroupView.getGroupContext());
        mUserGroupInfo.setContactPhone(mUserGroupView.getContactPhone());
        mUserGroupInfo.setUserId(UserUtils.getUserCache(context).getUserId());
        mUserGroupInfo.setUserName(UserUtils.getUserCache(context).getUserName());
        mIUserGroupModel.setUserGroupInfo(mUserGroupInfo);
    }
    public void save(String s){
        // Only a non-empty path replaces the remembered one: save("/p/a.jpg") then save(null)
        // still stores /p/a.jpg.
        if (s!=null&&!s.equals("")){
            path=s;
        }
        mUserGroupInfo.setPath(path);
        save();
    }

    private PicPopupWindow menuWindow;
    /**
     * v must be an ImageView. The window is kept in menuWindow so the listener can dismiss it
     * after a button is pressed.
     */
    public void choosePicture(View v) {
        //实例化PicPopupWindow
        menuWindow = new PicPopupWindow(context, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation(((ImageView) v), Gravity.BOTTOM|Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置

    }
    private View.OnClickListener itemsOnClick = new View.OnClickListener(){
        public void onClick(View v) {
            //隐藏弹出窗口
            menuWindow.dismiss();
            // Both picture buttons pass false to their Util call, and any other id only closes the
            // popup.
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    Util.choosePicture1(context,false);
                    break;
                case R.id.btn_pick_photo:
                    Util.choosePicture(context,false);
                    break;
                default:
                    break;
            }
        }
    };

    /*发送到服务器*/
    public void submit(ACFeedbackMgr feedbackMgr){
        // Saving first means validation reads the current view text, and the draft is persisted
        // even when validation then fails.
        save();
        // Group text under 5 characters gives code 3, for example "abcd" with length 4. The phone
        // checks run only when this passes.
        if (mUserGroupInfo.getGroupContext().equals("")||mUserGroupInfo.getGroupContext().length()<5){
            mUserGroupView.show(3);//group context
        }else if (mUserGroupInfo.getContactPhone().equals("")){
            mUserGroupView.show(4);//电话
        }else if (mUserGroupInfo.getContactPhone().length()!=11){
            mUserGroupView.show(6);//电话
        }else {
            mIUserGroupModel.submit(mUserGroupInfo,feedbackMgr, new BaseCallBack() {
                @Override
                public void onSuccess() {
                    // Success clears the view and the stored draft before showing code 1. Both
                    // failure overloads leave the draft in place.
                    clear();
                    mUserGroupView.show(1);//成功
                }

                @Override
                public void onFailure(int coder) {
                    mUserGroupView.show(2);//失败
                }

                @Override
                public void onFailure(String msg) {
                    mUserGroupView.show(2);//失败
                }
            });
        }
    }
}

/*
 * Drives a user-profile screen: it reads the name and phone from an IUserInfoModel into an
 * IUserInfoView and refreshes them when the model's edit flows call back. A PicPopupWindow sends
 * camera or gallery picks to Util, and saveIcon hands a chosen path to the model. downIcon fetches
 * the stored avatar and updates both the cached user and the view.
 */
package com.valnenex.yooyoodayztwo.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.model.UserInfoModel;
import com.valnenex.yooyoodayztwo.mvp.model.iml.IUserInfoModel;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.Util;
import com.valnenex.yooyoodayztwo.mvp.views.IUserInfoView;
import com.valnenex.yooyoodayztwo.mvp.widget.PicPopupWindow;

public class UserInfoPresenter {
    private BaseActivity context;
    private IUserInfoView userInfoView;
    private IUserInfoModel userInfoModel;

    public UserInfoPresenter(BaseActivity context) {
        this.context = context;
        // The activity must implement IUserInfoView, or this cast throws ClassCastException.
        this.userInfoView = (IUserInfoView) context;
        this.userInfoModel = new UserInfoModel(context);
        initdata();
    }

    public void initdata(){
        userInfoView.setUserName(userInfoModel.getUserName());
        userInfoView.setPhoneNumber(userInfoModel.getUserPhone());
    }

    private PicPopupWindow menuWindow;
    public void choosePicture(View v){
        //实例化PicPopupWindow
        menuWindow = new PicPopupWindow(context, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation(((ImageView) v), Gravity.BOTTOM|Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置

    }
    private View.OnClickListener itemsOnClick = new View.OnClickListener(){
        public void onClick(View v) {
            //隐藏弹出窗口
            menuWindow.dismiss();
            // Both picture buttons pass true to their Util call, and any other id only closes the
            // popup.
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    Util.choosePicture1(context,true);
                    break;
                case R.id.btn_pick_photo:
                    Util.choosePicture(context,true);
                    break;
                default:
                    break;
            }
        }
    };
    public void saveIcon(String path){
        userInfoModel.saveIcon(path);
    }

    /**
     * Fetches the file "<userId>_head.jpg" from the "userIconFileandroid" bucket. The cache's
     * avatar path may be null.
     */
    public void downIcon(){
        final YYUserInfo yyUserInfo=UserUtils.getUserCache(context);
        // The cached user is read once, and the callback updates and re-saves this same object.
        UserUtils.downIcon("userIconFileandroid", yyUserInfo.getUserId() + "_head.jpg", new PayloadCallback<String>() {
            @Override
            public void success(String s) {
                Log.e("头像下载","s="+s);

// TextUtils.equals treats two nulls as equal, so an unchanged result, null included, leaves both
// the cache and the view untouched. Example: cached "a" and result "" updates the cache to "" and
// shows the third-party path.
if (!TextUtils.equals(yyUserInfo.getAvatarPath(), s)) {
    yyUserInfo.setAvatarPath(s);
    UserUtils.saveUserCache(context, yyUserInfo);
    if (s!=null&&!"".equals(s)) {
        userInfoView.setUserIcon(s);
    }else {
        userInfoView.setUserIcon(yyUserInfo.getThirdPath());
    }
}
            }

            @Override
            public void error(ACException e) {
                Log.e("头像下载","e="+e.toString());
                // On error the cache is left as it was and the view falls back to the third-party
                // path.
                userInfoView.setUserIcon(yyUserInfo.getThirdPath());
            }
        });
    }

    public void settingName(){
        userInfoModel.settingName(new UserInfoModel.UserInfoCallBack() {
            @Override
            public void back() {
                // The model's info is reloaded before it is read, so the view gets the edited name
                // rather than the old one.
                userInfoModel.setYyUserInfo();
                userInfoView.setUserName(userInfoModel.getUserName());
            }
        });
    }

    public void settingPsd(){
        // With a null callback, nothing here refreshes the view after the password flow.
        userInfoModel.settingPsd(null);
    }

    public void settingPhone(){
        userInfoModel.settingPhone(new UserInfoModel.UserInfoCallBack() {
            @Override
            public void back() {
                // Same reload-then-read order as settingName, applied to the phone number.
                userInfoModel.setYyUserInfo();
                userInfoView.setPhoneNumber(userInfoModel.getUserPhone());
            }
        });
    }
}

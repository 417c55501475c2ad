/*
 * Shows the user's profile (name, phone, password entries and avatar) and sends taps to
 * UserInfoPresenter for the name, phone, password and picture flows. The IUserInfoView getters and
 * setters read and fill the profile fields. setUserName and a newly picked avatar both send the
 * local "com.icon_change" broadcast with the flag extra set to 1. A picked avatar starts
 * IconService with the file path, a bucket and a file name built from the cached user id, then
 * goes to the presenter and is shown at once. setUserIcon keeps the last own-avatar path in mPath
 * and writes own-avatar paths into the user cache.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.accloud.utils.PreferencesUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.mvp.Constants;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.presenter.UserInfoPresenter;
import com.valnenex.yooyoodayztwo.mvp.service.IconService;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.views.IUserInfoView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserInfomationActivity extends BaseActivity implements IUserInfoView, View.OnClickListener {

    private ImageButton drawableLeft;
    private TextView userName, userPhone, userPswd,userPswd1;
    private CircleImageView userIcon;
    private ImageView setIcon;
    private UserInfoPresenter userInfoPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_userinfomation;
    }

    @Override
    protected void initView() {
        drawableLeft = findViewById(R.id.drawableLeft);
        userName = findViewById(R.id.user_name_text);
        userPhone = findViewById(R.id.user_iphone_text);
        userPswd = findViewById(R.id.user_pswd_text);
        userPswd1 = findViewById(R.id.user_pswd_text_1);
        userIcon = findViewById(R.id.user_icon);
        setIcon = findViewById(R.id.set_icon);

        // Both password entries are forced visible whatever the layout declares.
        userPswd.setVisibility(View.VISIBLE);
        userPswd1.setVisibility(View.VISIBLE);

        setIcon.setOnClickListener(this);
        userName.setOnClickListener(this);
        userPhone.setOnClickListener(this);
        userPswd.setOnClickListener(this);
        drawableLeft.setOnClickListener(this);

        userInfoPresenter = new UserInfoPresenter(this);
        // If the "appIcon" extra is absent, appIcon is null and reading its length throws; the
        // catch keeps the layout's default avatar.
        try {
            byte[] appIcon = getIntent().getByteArrayExtra("appIcon");
            Bitmap icon = BitmapFactory.decodeByteArray(appIcon, 0, appIcon.length);
            userIcon.setImageBitmap(icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawableLeft:
                finish();
                break;
            case R.id.set_icon:
                userInfoPresenter.choosePicture(view);
                break;
            case R.id.user_name_text:
                userInfoPresenter.settingName();
                break;
            case R.id.user_iphone_text:
                // phone settings only for login type 1 or when a number is bound
                if(PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) == 1
                        ||(userPhone.getText().toString().trim() != null && !"".equals(userPhone.getText().toString().trim()))) {
                    userInfoPresenter.settingPhone();
                }
                break;
            case R.id.user_pswd_text:
                userInfoPresenter.settingPsd();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The whole result handling is wrapped, so a failure such as a missing user cache only
        // prints a stack trace.
        try {
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                        if (localMedias != null && localMedias.size() > 0) {
                            LocalMedia localMedia = localMedias.get(0);
                            final String compressPath = localMedia.getCompressPath();

                            Intent it = new Intent(UserInfomationActivity.this, IconService.class);
                            it.putExtra("fromFile", compressPath);
                            it.putExtra("bucket", "userIconFileandroid");
                            // The upload name is the user id plus "_head.jpg", so user id 42 gives
                            // "42_head.jpg"; setUserIcon matches on the same suffix.
                            it.putExtra("name", UserUtils.getUserCache(this).getUserId() + "_head.jpg");
                            startService(it);

                            userInfoPresenter.saveIcon(compressPath);

                            RequestOptions options = new RequestOptions();
                            // icon_tourists shows while loading and if the file cannot be decoded.
                            options.placeholder(R.mipmap.icon_tourists);
                            options.error(R.mipmap.icon_tourists);
                            Glide.with(this).load(compressPath).apply(options).into(userIcon);

                            Intent intentDong = new Intent("com.icon_change");
                            // The extra value 1 sets this broadcast apart from the extra-less one
                            // sent by UserGroupActivity.
                            intentDong.putExtra("com.icon_change_name_and_icon", 1);
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intentDong);

                        }
                        break;

                }

            }
        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getUserName() {
        // Returns the trimmed label text, so "  Ann " gives "Ann"; a missing view or blank text
        // gives "".
        if (userName != null && userName.getText().toString().trim() != null && !userName.getText().toString().trim().equals("")) {
            return userName.getText().toString().trim();
        }
        return "";
    }

    @Override
    public void setUserName(String name) {
        if (userName != null) {
            userName.setText(name);
        }
        // The broadcast is sent even when the name view is null.
        Intent intentDong = new Intent("com.icon_change");
        intentDong.putExtra("com.icon_change_name_and_icon", 1);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentDong);
    }

    @Override
    public String getPhoneNumber() {
        if (userPhone != null && userPhone.getText().toString().trim() != null && !userPhone.getText().toString().trim().equals("")) {
            return userPhone.getText().toString().trim();
        }
        return "";
    }

    @Override
    public void setPhoneNumber(String number) {
        if (userPhone != null) {
            // For any login type except 1, a null or empty number shows the "未绑定手机号" label instead
            // of a blank field.
            if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) != 1
                    &&(number == null||"".equals(number))) {
                userPhone.setText("未绑定手机号");
            } else {
                userPhone.setText(number);
            }
        }
    }

    /**
     * Last own-avatar path seen by setUserIcon; it starts empty, so the first matching path takes
     * the loading branch.
     */
    private String mPath = "";

    @Override
    public void setUserIcon(String path) {
        Log.d("头像显示", "path=" + path);
        // A null or empty path is ignored, leaving the current avatar in place.
        if (path != null && !path.equals("")) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.icon_tourists);
            if(PreferencesUtils.getInt(UserInfomationActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {
                options.error(R.mipmap.icon_tourists);
            }else {
                options.error(R.mipmap.icon_tourists);
            }

            // The path counts as the user's own avatar when it contains the id-based name, e.g.
            // "42_head.jpg" for user 42.
            if (path.indexOf(UserUtils.getUserCache(this).getUserId() + "_head.jpg") != -1) {
                // When an own-avatar path was already seen, the new path only replaces mPath and
                // the cached avatar path, and the image is not reloaded. For example, a second URL
                // containing "42_head.jpg" updates the cache but keeps the picture shown.
                if (mPath != null && !mPath.equals("") && mPath.indexOf(UserUtils.getUserCache(this).getUserId() + "_head.jpg") != -1) {
                    mPath = path;
                    YYUserInfo yyUserInfo = UserUtils.getUserCache(UserInfomationActivity.this);
                    yyUserInfo.setAvatarPath(path);
                    UserUtils.saveUserCache(UserInfomationActivity.this, yyUserInfo);
                } else {
                    // The first own-avatar path is written to the user cache, kept in mPath and
                    // loaded into the view.
                    YYUserInfo yyUserInfo = UserUtils.getUserCache(UserInfomationActivity.this);
                    yyUserInfo.setAvatarPath(path);
                    UserUtils.saveUserCache(UserInfomationActivity.this, yyUserInfo);

                    mPath = path;
                    Glide.with(this).load(mPath).apply(options).into(userIcon);
                }
            } else {
                // Paths that are not the user's own avatar are shown without touching the cache or
                // mPath.
                Glide.with(this).load(path).apply(options).into(userIcon);
            }
        }
    }

}

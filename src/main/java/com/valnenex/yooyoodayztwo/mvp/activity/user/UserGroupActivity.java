/*
 * Hosts a feedback form with a text field, a contact phone field, a screenshot picker and a submit
 * button, bound through ButterKnife in initView. Clicks go to onViewClicked, which hides the
 * keyboard and then picks a screenshot, closes the screen, or submits through UserGroupPresenter
 * using the cloud feedback manager fetched in initBaseData. The form fields are read and filled
 * through the IUserGroupView getters and setters, and show turns an integer result code into a
 * toast, a prompt or closing the screen. A chosen screenshot returns in onActivityResult, where
 * its compressed path goes to the presenter, into the image view and out as a local broadcast.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.accloud.cloudservice.AC;
import com.accloud.service.ACFeedbackMgr;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.drhyUtils.StatusBarUtil;
import com.valnenex.yooyoodayztwo.mvp.activity.SoftHideKeyBoardUtil;
import com.valnenex.yooyoodayztwo.mvp.base.BaseActivity;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserGroupInfo;
import com.valnenex.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.valnenex.yooyoodayztwo.mvp.presenter.UserGroupPresenter;
import com.valnenex.yooyoodayztwo.mvp.utils.DialogUtils;
import com.valnenex.yooyoodayztwo.mvp.utils.UserUtils;
import com.valnenex.yooyoodayztwo.mvp.views.IUserGroupView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class UserGroupActivity extends BaseActivity implements IUserGroupView {

    private UserGroupPresenter mUserGroupPresenter;
    private YYUserInfo myyUserInfo;
    private YYUserGroupInfo myyUserGroupInfo;


    /**
     * These fields are package-private, not private, so the generated
     * UserGroupActivity$$ViewInjector in the same package can assign them.
     */
    @InjectView(R.id.drawableLeft)
    ImageButton drawableLeft;
    @InjectView(R.id.feedback_content)
    EditText feedbackContent;
    @InjectView(R.id.feedback_phonecontent)
    EditText feedbackPhonecontent;
    @InjectView(R.id.Upload_phto)
    ImageView UploadPhto;

    @InjectView(R.id.feedback_submit)
    TextView feedbackSubmit;
    /**
     * Stays null until initBaseData runs; onViewClicked passes it to the presenter on submit.
     */
    private ACFeedbackMgr feedbackMgr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_feedback;
    }


    @Override
    protected void initView() {
        // Must run before any bound view is used; onStop and the click handlers read these fields.
        ButterKnife.inject(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        // The presenter is created only here, and onActivityResult, onViewClicked and
        // onOptionsItemSelected all call it.
        mUserGroupPresenter = new UserGroupPresenter(this);
    }

    @Override
    protected void initImmersionBar() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Uses drawableLeft's window token to close the soft keyboard whenever the screen leaves
        // the foreground.
        hideSoftKeyBoard(drawableLeft.getWindowToken());
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
        feedbackMgr = AC.feedbackMgr();
        myyUserInfo = UserUtils.getUserCache(UserGroupActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, so the current screenshot and presenter
        // state stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used; a null or empty list does nothing.
                    if (localMedias != null && localMedias.size() > 0) {
                        LocalMedia localMedia = localMedias.get(0);
                        // The compressed file path, not the original, is what the presenter saves
                        // and Glide displays.
                        final String compressPath = localMedia.getCompressPath();

                        mUserGroupPresenter.save(compressPath);

                        RequestOptions options = new RequestOptions();
                        // person_icon shows while loading and if the file cannot be decoded.
                        options.placeholder(R.mipmap.person_icon);
                        options.error(R.mipmap.person_icon);
                        Glide.with(this).load(compressPath).apply(options).into(UploadPhto);

                        // Sends a local "com.icon_change" broadcast with no extras, so receivers
                        // only learn that something changed.
                        Intent intentDong = new Intent("com.icon_change");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intentDong);

                    }
                    break;

            }

        }
    }


    @OnClick({R.id.feedback_submit, R.id.Upload_phto, R.id.drawableLeft})
    public void onViewClicked(View view) {
        // Every branch hides the keyboard first, using the submit button's window token.
        switch (view.getId()) {
            case R.id.Upload_phto:
                hideSoftKeyBoard(feedbackSubmit.getWindowToken());
                mUserGroupPresenter.choosePicture(view);
                break;

            case R.id.drawableLeft:
                hideSoftKeyBoard(feedbackSubmit.getWindowToken());
                finish();
                break;
            case R.id.feedback_submit:
                hideSoftKeyBoard(feedbackSubmit.getWindowToken());
                // The progress dialog opened here is dismissed only in show, so each submit
                // outcome has to come back through show.
                showProgressDialog("提交");
                mUserGroupPresenter.submit(feedbackMgr);
                break;
        }
    }

    @Override
    public void show(int coder) {
        dissmissProgressDialog();
        switch (coder) {
            case 1:
                // Code 1 means success: the screen closes and a success toast is shown; code 2
                // only shows a failure toast and keeps the form.
                finish();
                Toast.makeText(UserGroupActivity.this, "提交成功", Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(UserGroupActivity.this, "提交失败", Toast.LENGTH_LONG).show();
                break;

            case 3:
                // Codes 3 to 6 each open a one-button prompt stored in materialDialog: 3 asks for
                // feedback of at least 5 characters, 4 for a phone number, 5 for a screenshot, and
                // 6 for a valid phone number. Either callback dismisses the prompt and clears the
                // reference.
                materialDialog = DialogUtils.showMyDialog(UserGroupActivity.this,
                        "提示", "请输入不少于5个字符的反馈内容", "确定", "", new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                materialDialog.dismiss();
                                materialDialog = null;
                            }

                            @Override
                            public void onCancel() {
                                materialDialog.dismiss();
                                materialDialog = null;
                            }
                        });
                break;
            case 4:
                materialDialog = DialogUtils.showMyDialog(UserGroupActivity.this,
                        "提示", "请输入手机号", "确定", "", new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                materialDialog.dismiss();
                                materialDialog = null;
                            }

                            @Override
                            public void onCancel() {
                                materialDialog.dismiss();
                                materialDialog = null;
                            }
                        });
                break;
            case 5:
                materialDialog = DialogUtils.showMyDialog(UserGroupActivity.this,
                        "提示", "请选择反馈截图，以便更好的为您解答！", "确定", "", new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                materialDialog.dismiss();
                                materialDialog = null;
                            }

                            @Override
                            public void onCancel() {
                                materialDialog.dismiss();
                                materialDialog = null;
                            }
                        });
                break;
            case 6:
                materialDialog = DialogUtils.showMyDialog(UserGroupActivity.this,
                        "提示", "请输入正确的手机号码！", "确定", "", new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                materialDialog.dismiss();
                                materialDialog = null;
                            }

                            @Override
                            public void onCancel() {
                                materialDialog.dismiss();
                                materialDialog = null;
                            }
                        });
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // 点击返回键
            case android.R.id.home:
                // The toolbar home button hands the presenter an empty path before closing the
                // screen.
                mUserGroupPresenter.save("");
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContactPhone(String phone) {
        feedbackPhonecontent.setText(phone);
    }

    @Override
    public String getContactPhone() {
        // Returns the raw, untrimmed text of the phone field.
        return feedbackPhonecontent.getText().toString();
    }

    @Override
    public void setGroupContext(String context) {
        feedbackContent.setText(context);
    }

    @Override
    public String getGroupContext() {
        // Returns the raw, untrimmed feedback text.
        return feedbackContent.getText().toString();
    }

    @Override
    public void setPath(String path) {
        // Unlike the picker result, this load sets no placeholder or error image, so a bad path
        // leaves the view without a fallback.
        RequestOptions options = new RequestOptions();
        Glide.with(this).load(path).apply(options).into(UploadPhto);
    }
}

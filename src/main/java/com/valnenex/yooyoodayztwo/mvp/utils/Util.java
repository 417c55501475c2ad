/*
 * Helpers for the app's cloud and media features. keepTwo formats a number as text with exactly
 * two decimals, and getErrorMessage turns cloud error codes into Chinese messages for the user.
 * The choosePicture variants start the PictureSelector gallery or camera, and the result comes
 * back to the activity under PictureConfig.CHOOSE_REQUEST. upIcon uploads a local file through
 * AC.fileMgr(); downIcon gets a download URL and passes it to downFile, which saves the file under
 * "myDir" on the SD card. AndPermission asks for camera and storage access and reports the outcome
 * through BaseCallBack.
 */
package com.valnenex.yooyoodayztwo.mvp.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.ProgressCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACACL;
import com.accloud.service.ACException;
import com.accloud.service.ACFileInfo;
import com.accloud.service.ACFileMgr;
import com.accloud.utils.ACUtils;
import com.valnenex.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

public class Util {
    /*
     * 将数字保留两位小数
     * 并将 1.1 转化成1.10
     * */
    public static String keepTwo(double val) {
        String showStr = "";
        // new BigDecimal(double) uses the exact binary value of val, so the rounding below works
        // on that value and not on its printed form.
        BigDecimal b = new BigDecimal(val);
        // Rounds half up to two places, for example 3.14159 becomes 3.14 and 1.1 becomes 1.10
        // (stored as the double 1.1).
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Multiplying a double by 100 can land just off an integer, for example 0.29 * 100 =
        // 28.999999999999996, so rounding gives back the intended hundredths count (29).
        int fint = (int) Math.round(f1 * 100);
        String fString = fint + "";
        // With three or more digits the whole part comes from f1 and the last two digits of fint
        // are the decimals: 3.14 gives fint 314, which becomes "3" + "." + "14" = "3.14"; 1.1
        // gives 110, which becomes "1.10".
        if (fint >= 100) {
            showStr = ((int) f1) + "." + fString.substring(fString.length() - 2, fString.length());
        } else if (fint >= 10) {
            // Values from 0.10 to 0.99 have no whole part, so "0." is added in front, for example
            // 0.5 gives 50, which becomes "0.50".
            showStr = "0." + fint;
        } else {
            // Values below 0.10 need a leading zero after the point, for example 0.05 gives 5,
            // which becomes "0.05".
            showStr = "0.0" + fint;
        }
        return showStr;
    }

    /**
     * Maps known cloud error codes to fixed Chinese messages. Any other code gives an "unknown
     * error" text with the code added, so the result is never empty.
     */
    public static String getErrorMessage(int errorCode) {
        String massage = "";
        switch (errorCode) {
            case 3817:
                massage = "分享码已过期";
                break;
            case 3826:
                massage = "设备的子域不匹配";
                break;
            case 3815:
                massage = "分享码不存在";
                break;
            case 3816:
                massage = "分享码不合法";
                break;
            case 3818:
                massage = "绑定设备超时";
                break;
            case 3802:
                massage = "设备不存在";
                break;
            case 3822:
                massage = "设备序号填写有误(或者是设备未激活)";
                break;
            case 3807:
                massage = "设备不在线";
                break;
            case 3811:
                massage = "设备已被绑定，找管理员要分享码";
                break;
            case 1993:
                massage = "绑定超时";
                break;
            default:
                massage = "未知错误:" + errorCode;
                break;
        }
        return massage;
    }

    /**
     * Opens the gallery in single-select mode with 4 columns and a camera tile. When enableCrop is
     * true it crops to a fixed 1:1 square under a circular dimmed layer. The chosen image comes
     * back through the activity's result with PictureConfig.CHOOSE_REQUEST.
     */
    public static void choosePicture(Activity context, boolean enableCrop) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .compress(true)
                .isCamera(true)
                .enableCrop(enableCrop)
                .compress(true)
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .cropCompressQuality(90)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same gallery setup as the two-argument version, but photos taken from the camera tile are
     * saved under the given path.
     */
    public static void choosePicture(Activity context, boolean enableCrop, String path) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .compress(true)
                .isCamera(true)
                .enableCrop(enableCrop)
                .compress(true)
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .setOutputCameraPath(path)
                .cropCompressQuality(90)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens the camera directly, with no gallery. Cropping and compression are set up the same way
     * as in choosePicture, and the result uses the same request code.
     */
    public static void choosePicture1(Activity context, boolean enableCrop) {
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)//此处是否可进行预览
                .enableCrop(enableCrop)//开启裁剪模式
                .compress(true)//是否压缩
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .cropCompressQuality(90)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Camera-only version that saves the photo under the given output path.
     */
    public static void choosePicture1(Activity context, boolean enableCrop, String path) {
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)//此处是否可进行预览
                .enableCrop(enableCrop)//开启裁剪模式
                .compress(true)//是否压缩
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .setOutputCameraPath(path)
                .cropCompressQuality(90)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Asks the file manager for a download URL for bucketName/name and passes that URL to
     * downFile, which saves it under the same name.
     */
    private void downIcon(String bucketName, String name) {
        ACFileMgr fileMgr = AC.fileMgr();
        ACFileInfo fileInfo = new ACFileInfo(bucketName, name);
        fileInfo.isPublic();
        fileMgr.getDownloadUrl(fileInfo, 0L, new PayloadCallback<String>() {
            @Override
            public void success(String s) {
                // The callback runs asynchronously, so the download starts only after the URL has
                // come back.
                downFile(name, s);
            }

            @Override
            public void error(ACException e) {

            }
        });
    }

    /*
     * 图标上传
     * */
    public static void upIcon(String bucketName, String name, String backgroungPath, VoidCallback ms) {
        ACFileMgr fileMgr = AC.fileMgr();
        // The uploaded file can be read by anyone but not written to by the public.
        final ACACL acl = new ACACL();
        acl.setPublicReadAccess(true);
        acl.setPublicWriteAccess(false);
        // The file is stored in the cloud under bucketName with the key name, and its contents
        // come from the local path backgroungPath.
        ACFileInfo fileInfo = new ACFileInfo(bucketName, name);
        File file = new File(backgroungPath);
        fileInfo.setFile(file);
        fileInfo.setACL(acl);
        // Upload progress is ignored. Success or failure is reported only through ms, which the
        // caller supplies.
        fileMgr.uploadFile(fileInfo, new ProgressCallback() {
            @Override
            public void progress(double progress) {
            }
        }, ms);
    }

    /**
     * Creates the "myDir" folder on the SD card and then downloads fromUrl into myDir/fileName.
     * Both completion callbacks are empty, so the caller gets no result.
     */
    public void downFile(String fileName, String fromUrl) {
        ACFileMgr fileMgr = AC.fileMgr();
        ACUtils.createSDDir("myDir");//在sd卡上创建文件夹
        File targetFile = null;
        try {
            targetFile = ACUtils.createSDFile("myDir/" + fileName);
        } catch (IOException e) {
        }
        fileMgr.downloadFile(targetFile, fromUrl, 0, new ProgressCallback() {
            @Override
            public void progress(double progress) {
            }
        }, new VoidCallback() {
            @Override
            public void success() {
            }

            @Override
            public void error(ACException e) {
            }
        });
    }

    /**
     * Asks for camera and storage permission together under request code 102. The caller gets
     * onSuccess only when both are granted. Otherwise it gets onFailure with 1 (rationale asked),
     * 2 (reported granted but not both held) or 3 (denied).
     */
    public static void AndPermission(Activity context, BaseCallBack callBack) {
        AndPermission.with(context)
                .requestCode(102)
                .permission(Permission.CAMERA, Permission.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // The rationale is not shown or resumed here; the request simply ends as
                        // failure 1.
                        callBack.onFailure(1);
                    }
                }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                if (requestCode == 102) {
                    // Both permissions are checked again, because the success callback alone does
                    // not prove that each one is now held.
                    if (AndPermission.hasPermission(context, Permission.CAMERA) && AndPermission.hasPermission(context, Permission.STORAGE)) {
                        callBack.onSuccess();
                    } else {
                        callBack.onFailure(2);
                    }
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                if (requestCode == 102) {
                    // A denial is still reported as success if both permissions turn out to be
                    // held.
                    if (AndPermission.hasPermission(context, Permission.CAMERA) && AndPermission.hasPermission(context, Permission.STORAGE)) {
                        callBack.onSuccess();
                    } else {
                        callBack.onFailure(3);
                        // Opens the system settings dialog so the user can grant the permissions
                        // by hand.
                        AndPermission.defaultSettingDialog(context, requestCode).show();
                    }
                }
            }
        }).start();
    }

}

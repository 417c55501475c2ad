/*
 * Routes the fine-location request for DrhyWifi1Activity to its annotated methods. needs1WithCheck
 * calls needs1 right away when the permission is held, calls show1 when a rationale is due, and
 * otherwise asks the system with request code 0. onRequestPermissionsResult then maps the answer
 * to needs1, never1 or permission1. Needs1PermissionRequest lets the rationale dialog continue or
 * cancel the flow later.
 */
package com.valnenex.yooyoodayztwo.drhy.DevConnected;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class DrhyWifi1ActivityPermissionsDispatcher {
    /**
     * The calls below pass a literal 0 for the request code and the result switch matches case 0,
     * so both must stay equal to this value.
     */
    private static final int REQUEST_NEEDS1 = 0;
    private static final String[] PERMISSION_NEEDS1 = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private DrhyWifi1ActivityPermissionsDispatcher() {
    }

    static void needs1WithCheck(DrhyWifi1Activity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDS1)) {
            target.needs1();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS1)) {
            target.show1(new Needs1PermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDS1, 0);
        }

    }

    static void onRequestPermissionsResult(DrhyWifi1Activity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // For apps targeting below API 23, the current permission state decides instead of
                // grantResults; a missing permission is treated as denied.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDS1)) {
                    target.permission1();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needs1();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS1)) {
                    target.never1();
                } else {
                    target.permission1();
                }
                break;
            default:
                break;
        }
    }

    private static final class Needs1PermissionRequest implements PermissionRequest {
        /**
         * The weak reference keeps a pending request from holding a destroyed activity, and both
         * methods do nothing once it has been cleared.
         */
        private final WeakReference<DrhyWifi1Activity> weakTarget;

        private Needs1PermissionRequest(DrhyWifi1Activity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            DrhyWifi1Activity target = (DrhyWifi1Activity)this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDS1,0);
        }

        @Override
        public void cancel() {
            DrhyWifi1Activity target = (DrhyWifi1Activity)this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.permission1();
        }
    }
}

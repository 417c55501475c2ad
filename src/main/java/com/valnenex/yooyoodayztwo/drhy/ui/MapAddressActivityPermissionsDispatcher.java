/*
 * Runs MapAddressActivity.needs1 only when fine location is granted, and sends every other outcome
 * to an activity callback. needs1WithCheck calls needs1 at once if the permission is held.
 * Otherwise it lets show1 explain first, or requests directly. The activity has to pass its
 * results to onRequestPermissionsResult, which calls needs1 on a grant, never1 when no rationale
 * would be shown, and permission1 otherwise.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MapAddressActivityPermissionsDispatcher {
    private static final int REQUEST_NEEDS1 = 1;
    private static final String[] PERMISSION_NEEDS1 = {"android.permission.ACCESS_FINE_LOCATION"};

    private MapAddressActivityPermissionsDispatcher() {
    }

    static void needs1WithCheck(MapAddressActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDS1)) {
            target.needs1();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS1)) {
                // show1 gets a request object, and the flow waits until proceed (ask) or cancel
                // (treated as denial) is called on it.
                target.show1(new MapAddressActivityPermissionsDispatcher.Needs1PermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDS1, REQUEST_NEEDS1);
            }
        }
    }

    static void onRequestPermissionsResult(MapAddressActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDS1:
                // For target SDK below 23, the live permission check decides, and failing it
                // counts as denial whatever grantResults holds.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDS1)) {
                    target.permission1();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needs1();
                } else {
                    // A refusal with no rationale to show means the system will not prompt again,
                    // so never1 runs in place of permission1.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDS1)) {
                        target.never1();
                    } else {
                        target.permission1();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class Needs1PermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a destroyed activity alive. proceed and
         * cancel do nothing once it is gone.
         */
        private final WeakReference<MapAddressActivity> weakTarget;

        private Needs1PermissionRequest(MapAddressActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            MapAddressActivity target = (MapAddressActivity) this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDS1, REQUEST_NEEDS1);
        }

        public void cancel() {
            MapAddressActivity target = (MapAddressActivity) this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.permission1();
        }
    }
}

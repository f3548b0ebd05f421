/*
 * Gates PersonalCenterActivity.startRequestPermission behind the camera permission. When the
 * permission is already granted, the action runs at once; otherwise it shows a rationale or asks
 * the system. The system's answer is then sorted into granted, denied, or denied with no further
 * prompts. The activity must forward its onRequestPermissionsResult here for the answer to be
 * handled.
 */
package com.sollaro.zjzgcloud.personal_center;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PersonalCenterActivityPermissionsDispatcher {
    private static final String[] PERMISSION_STARTREQUESTPERMISSION = new String[]{"android.permission.CAMERA"};

    /**
     * Request code 3 tags the system prompt so onRequestPermissionsResult can tell this answer
     * apart from any other.
     */
    private static final int REQUEST_STARTREQUESTPERMISSION = 3;

    private PersonalCenterActivityPermissionsDispatcher() {
    }

    static void startRequestPermissionWithCheck(PersonalCenterActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTREQUESTPERMISSION)) {
            target.startRequestPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTREQUESTPERMISSION)) {
            target.showRationaleForStartRequestPermission(new StartRequestPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTREQUESTPERMISSION, REQUEST_STARTREQUESTPERMISSION);
        }
    }

    static void onRequestPermissionsResult(PersonalCenterActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTREQUESTPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startRequestPermission();
                } else {
                    // After a denial, no rationale means the user chose not to be asked again, so
                    // the activity's ask-again handler runs; otherwise it is a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTREQUESTPERMISSION)) {
                        target.onShowCameraAskAgain();
                    } else {
                        target.startRequestPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class StartRequestPermissionPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; proceed and
         * cancel do nothing once it is gone.
         */
        private final WeakReference<PersonalCenterActivity> weakTarget;

        private StartRequestPermissionPermissionRequest(PersonalCenterActivity target) {
            this.weakTarget = new WeakReference<PersonalCenterActivity>(target);
        }

        public void proceed() {
            PersonalCenterActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_STARTREQUESTPERMISSION, REQUEST_STARTREQUESTPERMISSION);
        }

        public void cancel() {
            PersonalCenterActivity target = weakTarget.get();
            if (target == null) return;
            target.startRequestPermissionDenied();
        }
    }
}

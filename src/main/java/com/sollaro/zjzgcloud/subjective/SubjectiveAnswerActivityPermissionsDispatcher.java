/*
 * Runs an activity action only after its permission is granted: storage for initRootpath() and the
 * camera for startRequestPermission(). Each ...WithCheck method runs the action at once if the
 * permission is held. Otherwise it shows the activity's rationale with a request object, or asks
 * the system directly. The activity must pass its onRequestPermissionsResult callback here, where
 * the request code decides whether the action, the never-ask-again handler or the denied handler
 * runs.
 */
package com.sollaro.zjzgcloud.subjective;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Permission helper for SubjectiveAnswerActivity: storage for the album, camera for a photo.
 */
final class SubjectiveAnswerActivityPermissionsDispatcher {
    private static final String[] PERMISSION_INITROOTPATH = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_STARTREQUESTPERMISSION = new String[]{"android.permission.CAMERA"};

    /**
     * The switch below tells the two flows apart by these codes alone, so any other request the
     * activity makes must use different codes.
     */
    private static final int REQUEST_STARTREQUESTPERMISSION = 123;

    private static final int REQUEST_INITROOTPATH = 124;

    private SubjectiveAnswerActivityPermissionsDispatcher() {
    }

    static void initRootpathWithCheck(SubjectiveAnswerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITROOTPATH)) {
            target.initRootpath();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITROOTPATH)) {
            target.showRationaleFornitRootpath(new InitRootpathPermissionRequest(target));
        } else {
            // Reached on a first request and also after the user chose not to be asked again,
            // because the system reports no rationale in both cases.
            ActivityCompat.requestPermissions(target, PERMISSION_INITROOTPATH, REQUEST_INITROOTPATH);
        }
    }

    static void startRequestPermissionWithCheck(SubjectiveAnswerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTREQUESTPERMISSION)) {
            target.startRequestPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTREQUESTPERMISSION)) {
            target.showRationaleForStartRequestPermission(new StartRequestPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTREQUESTPERMISSION, REQUEST_STARTREQUESTPERMISSION);
        }
    }

    static void onRequestPermissionsResult(SubjectiveAnswerActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITROOTPATH:
                // True only when every entry in grantResults is PERMISSION_GRANTED.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initRootpath();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITROOTPATH)) {
                    // The permission was denied and the system no longer wants a rationale shown,
                    // meaning the user picked "don't ask again"; a plain denial goes to the denied
                    // handler instead.
                    target.onInitRootpathAskAgain();
                } else {
                    target.initRootpathDenied();
                }
                break;
            case REQUEST_STARTREQUESTPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startRequestPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTREQUESTPERMISSION)) {
                    // Same never-ask-again case as above, for the camera.
                    target.onShowCameraAskAgain();
                } else {
                    target.startRequestPermissionDenied();
                }
                break;
            // Codes not issued by this class are ignored and left to the activity.
            default:
                break;
        }
    }

    /**
     * Handed to the rationale UI. It holds the activity weakly so a lingering dialog does not keep
     * a finished activity alive, and both actions do nothing once the activity is gone.
     */
    private static final class InitRootpathPermissionRequest implements PermissionRequest {
        private final WeakReference<SubjectiveAnswerActivity> weakTarget;

        private InitRootpathPermissionRequest(SubjectiveAnswerActivity target) {
            this.weakTarget = new WeakReference<SubjectiveAnswerActivity>(target);
        }

        /**
         * Issues the system request with the same code, so its answer comes back through
         * onRequestPermissionsResult above.
         */
        public void proceed() {
            SubjectiveAnswerActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_INITROOTPATH, REQUEST_INITROOTPATH);
        }

        /**
         * Declining the rationale is treated the same as a plain denial.
         */
        public void cancel() {
            SubjectiveAnswerActivity target = weakTarget.get();
            if (target == null) return;
            target.initRootpathDenied();
        }
    }

    /**
     * Same pattern as above, for the camera flow.
     */
    private static final class StartRequestPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<SubjectiveAnswerActivity> weakTarget;

        private StartRequestPermissionPermissionRequest(SubjectiveAnswerActivity target) {
            this.weakTarget = new WeakReference<SubjectiveAnswerActivity>(target);
        }

        public void proceed() {
            SubjectiveAnswerActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_STARTREQUESTPERMISSION, REQUEST_STARTREQUESTPERMISSION);
        }

        public void cancel() {
            SubjectiveAnswerActivity target = weakTarget.get();
            if (target == null) return;
            target.startRequestPermissionDenied();
        }
    }
}

package com.dq.base.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome to a {@link PermissionCallback}.
 * <p>
 * Two styles: {@code requestPermission(permissions, tips, callback)}, or the builder
 * {@code permission(..).tipMsgs(..).unchecked().permissionCallback(..).request()}.
 * Permissions already held pass at once. Otherwise the system asks; when the user refused for good
 * the tip messages are shown in a dialog that leads to the app's settings page.
 * {@code unchecked()} is for permissions the system grants outside the runtime request (install
 * packages, shared storage on newer Android): the callback passes once the request is done.
 */
public class RequestPermissionUtil {

    private static final String FRAGMENT_TAG = "dq_request_permission";

    private final FragmentActivity activity;
    private List<String> permissions = Collections.emptyList();
    private List<String> tipMsgs = Collections.emptyList();
    private boolean unchecked;
    private PermissionCallback permissionCallback;

    public RequestPermissionUtil(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public RequestPermissionUtil(Fragment fragment) {
        this.activity = fragment.requireActivity();
    }

    public RequestPermissionUtil permission(List<String> permissions) {
        this.permissions = permissions;
        return this;
    }

    public RequestPermissionUtil tipMsgs(List<String> tipMsgs) {
        this.tipMsgs = tipMsgs;
        return this;
    }

    public RequestPermissionUtil unchecked() {
        this.unchecked = true;
        return this;
    }

    public RequestPermissionUtil permissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
        return this;
    }

    public void requestPermission(List<String> permissions, List<String> tipMsgs, PermissionCallback callback) {
        permission(permissions).tipMsgs(tipMsgs).permissionCallback(callback).request();
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            pass();
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fragment.owner = this;
        fragment.permissions = missing.toArray(new String[0]);
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.start();
    }

    private void onResult(PermissionFragment fragment, String[] permissions, int[] grantResults) {
        boolean granted = true;
        boolean askAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (fragment.shouldShowRequestPermissionRationale(permissions[i])) {
                    askAgain = true;
                }
            }
        }
        if (granted || unchecked) {
            pass();
        } else if (!askAgain && tipMsgs != null && !tipMsgs.isEmpty()) {
            showSettingsDialog();
        } else {
            refuse();
        }
    }

    private void showSettingsDialog() {
        new AlertDialog.Builder(activity)
                .setMessage(TextUtils.join("\n", tipMsgs))
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dismissDialog(dialog, which);
                    refuse();
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dismissDialog(dialog, which);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    refuse();
                })
                .show();
    }

    private void pass() {
        if (permissionCallback != null) {
            permissionCallback.permissionPass();
        }
    }

    private void refuse() {
        if (permissionCallback != null) {
            permissionCallback.permissionRefuse();
        }
    }

    /**
     * Button handler of the tip dialogs: closes the dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public interface PermissionCallback {
        void permissionPass();

        void permissionRefuse();
    }

    /**
     * Headless fragment that carries the system request and its answer.
     */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5051;
        RequestPermissionUtil owner;
        String[] permissions;

        void start() {
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || owner == null) {
                return;
            }
            RequestPermissionUtil util = owner;
            owner = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            util.onResult(this, permissions, grantResults);
        }
    }
}

package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the XXPermissions library (com.hjq.permissions): a small working replacement on
 * Android runtime permissions. Permissions already held go straight to onGranted; the others are
 * requested through a headless fragment of the (Fragment)Activity and the result is reported as
 * onGranted (those granted) and onDenied (those denied). REQUEST_INSTALL_PACKAGES is not a runtime
 * permission: it counts as granted when the app may install packages, else as denied for good.
 * From Android 11 on, WRITE_EXTERNAL_STORAGE counts as granted: the system no longer grants it and
 * scoped storage needs it for nothing.
 */
public final class XXPermissions {

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(findActivity(context));
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        List<String> toRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission) && !Permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
                toRequest.add(permission);
            }
        }
        if (toRequest.isEmpty()) {
            report(callback);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.onResult = new Runnable() {
            @Override
            public void run() {
                report(callback);
            }
        };
        activity.getSupportFragmentManager().beginTransaction().add(fragment, PermissionFragment.TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(toRequest.toArray(new String[0]), PermissionFragment.REQUEST_CODE);
    }

    private void report(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (Permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                        || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
        }
        if (Permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * Opens this app's page in the system settings where the user can grant the given permissions
     * (the "install unknown apps" page when only REQUEST_INSTALL_PACKAGES is asked for).
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent;
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && permissions.size() == 1
                && Permission.REQUEST_INSTALL_PACKAGES.equals(permissions.get(0))) {
            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions) {
        startPermissionActivity(fragment.requireActivity(), permissions);
    }

    /**
     * Headless fragment that asks for the permissions and removes itself when the answer comes.
     */
    public static class PermissionFragment extends Fragment {

        static final String TAG = "XXPermissions";
        static final int REQUEST_CODE = 1024;

        Runnable onResult;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (onResult != null) {
                onResult.run();
            }
        }
    }
}

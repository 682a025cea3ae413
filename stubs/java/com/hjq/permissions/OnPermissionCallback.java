package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' OnPermissionCallback: the result of a request. onGranted gets the
 * granted permissions (all = nothing was denied); onDenied gets the denied ones (never = at least
 * one of them can now only be granted in the system settings).
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}

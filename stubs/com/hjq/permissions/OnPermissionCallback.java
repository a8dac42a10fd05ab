// Stand-in for XXPermissions' OnPermissionCallback, the permission library's result callback:
// onGranted gets the granted permissions and whether all asked for were granted; onDenied gets the
// denied ones and whether the user chose never to be asked again.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}

/*
 * Every check calls ContextCompat.checkSelfPermission at call time and compares the result with
 * PERMISSION_GRANTED. Nothing is cached, so a later grant or revoke shows on the next call.
 */
package com.velvadex.adlogic.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Whether the user has granted the permissions the reports record.
 */
object PermissionChecker {
    // 通讯录
    fun isAddressAllowed(context: Context): Boolean = isGranted(context, Manifest.permission.READ_CONTACTS)

    fun isAppListAllowed(context: Context): Boolean = isGranted(context, Manifest.permission.QUERY_ALL_PACKAGES)

    // Either precise or approximate location counts.
    fun isLocationAllowed(context: Context): Boolean =
        isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun isPhoneAllowed(context: Context): Boolean = isGranted(context, Manifest.permission.READ_PHONE_STATE)

    /**
     * Any result other than PERMISSION_GRANTED, including PERMISSION_DENIED, counts as not
     * allowed.
     */
    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

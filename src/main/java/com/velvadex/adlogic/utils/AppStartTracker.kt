/*
 * markLaunch stamps a monotonic clock that startupDuration subtracts from. recordStart keeps
 * wall-clock time in the store, and the version helpers read this package's own PackageInfo.
 */
package com.velvadex.adlogic.utils

import android.content.Context
import android.os.Build
import android.os.SystemClock
import androidx.core.content.pm.PackageInfoCompat

/**
 * Launch timing and the app's version facts used by the splash screen and the reports.
 */
object AppStartTracker {
    /**
     * Zero until markLaunch, so an earlier call to startupDuration returns the time since boot.
     */
    private var launchTime = 0L

    /**
     * Marks the moment the splash screen starts; startupDuration counts from here.
     */
    fun markLaunch() {
        launchTime = SystemClock.elapsedRealtime()
    }

    /**
     * Milliseconds since markLaunch.
     */
    fun startupDuration(context: Context): Long = SystemClock.elapsedRealtime() - launchTime

    /**
     * 记录启动时间
     */
    fun recordStart(context: Context) {
        SharedPrefsHelper.preferences().putLong("sp_app_start_time", System.currentTimeMillis())
    }

    fun versionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getSdkLevel(context: Context): Int = Build.VERSION.SDK_INT
}

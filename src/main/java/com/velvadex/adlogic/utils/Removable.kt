package com.velvadex.adlogic.utils

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * A system app can't be uninstalled, only removed from the home screen.
 */
fun Context.isRemovable(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0

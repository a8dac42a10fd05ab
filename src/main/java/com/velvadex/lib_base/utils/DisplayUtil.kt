/*
 * Reads the display metrics once, on first access, which needs AppManager.init to have run.
 */
package com.velvadex.lib_base.utils

import android.util.DisplayMetrics

object DisplayUtil {
    private val displayMetrics: DisplayMetrics = AppManager.application.resources.displayMetrics


}

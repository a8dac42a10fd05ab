/*
 * Delegates to utilcode's ScreenUtils, named in full because this object shares its simple name.
 */
package com.velvadex.adlogic.utils

import android.content.Context

/**
 * Full screen size in pixels, for ads that fill the screen.
 */
object ScreenUtils {
    fun width(context: Context): Int = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()

    fun height(context: Context): Int = com.blankj.utilcode.util.ScreenUtils.getScreenHeight()
}

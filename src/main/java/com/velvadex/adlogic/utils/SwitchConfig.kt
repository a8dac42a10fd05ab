/*
 * The store is read on every call, so a switch written later takes effect at once.
 */
package com.velvadex.adlogic.utils

/**
 * Feature switches kept in the app's store; a switch that was never set is off.
 */
object SwitchConfig {
    fun isHotSplashEnabled(): Boolean =
        SharedPrefsHelper.preferences().getBoolean("sp_hot_splash_enabled", false)
}

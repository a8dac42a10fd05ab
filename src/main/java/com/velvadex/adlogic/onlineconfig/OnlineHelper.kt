/*
 * The fetch callback gets a map of switch names to booleans, or null. Each entry overwrites its
 * key, and keys the config leaves out keep their stored values.
 */
package com.velvadex.adlogic.onlineconfig

import com.velvadex.adlogic.utils.SharedPrefsHelper
import onlineconfig.OnlineConfigServer

/**
 * Fetches the online feature switches and keeps each under its own key in the store (where e.g.
 * SwitchConfig reads them); without a config the kept switches stay as they are.
 */
object OnlineHelper {

    fun fetchConfig() {
        OnlineConfigServer.fetch { config ->
            config?.forEach { (key, value) -> SharedPrefsHelper.preferences().putBoolean(key, value) }
        }
    }
}

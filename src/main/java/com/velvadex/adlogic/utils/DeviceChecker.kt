/*
 * Asks utilcode's RomUtils whether the device runs a Huawei ROM.
 */
package com.velvadex.adlogic.utils

import com.blankj.utilcode.util.RomUtils

object DeviceChecker {
    fun isHuawei(): Boolean = RomUtils.isHuawei()
}

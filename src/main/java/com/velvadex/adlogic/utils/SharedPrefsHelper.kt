/*
 * Every store access in these files goes through preferences, which returns MmkvUtil's instance on
 * each call.
 */
package com.velvadex.adlogic.utils

import com.tencent.mmkv.MMKV
import com.velvadex.lib_base.utils.MmkvUtil

/**
 * The app's key-value store: the MMKV instance MmkvUtil opens when the application starts.
 */
object SharedPrefsHelper {
    fun preferences(): MMKV = MmkvUtil.mmkv
}

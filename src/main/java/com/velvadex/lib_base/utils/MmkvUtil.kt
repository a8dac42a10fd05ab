/*
 * Initializes MMKV and opens one multi-process store named after the package. Call init before
 * reading mmkv.
 */
package com.velvadex.lib_base.utils

import android.content.Context
import com.tencent.mmkv.MMKV

object MmkvUtil{
    lateinit var mmkv: MMKV

    fun init(context:Context){
        MMKV.initialize(context)
         mmkv = MMKV.mmkvWithID(context.packageName, MMKV.MULTI_PROCESS_MODE)
    }
}

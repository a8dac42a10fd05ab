/*
 * Application base that sets up two shared utilities in onCreate, after unsealing in
 * attachBaseContext.
 */
package com.velvadex.lib_base.bases

import android.app.Application
import android.content.Context
import com.velvadex.lib_base.utils.AppManager
import com.velvadex.lib_base.utils.MmkvUtil
import me.weishu.reflection.Reflection

open class BaseApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so this happens before both utilities are
        // initialised.
        Reflection.unseal(base)
    }

    override fun onCreate() {
        super.onCreate()
        AppManager.init(this)
        MmkvUtil.init(this)
    }

}

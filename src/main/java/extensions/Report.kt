/*
 * Logs any receiver at info level via LogUtils, after replacing LogUtils' global tag for all later
 * logging.
 */
package extensions

import com.blankj.utilcode.util.LogUtils

/**
 * The fixed-string call always runs before the receiver is passed on.
 */
fun Any.reportObject() {
    LogUtils.getConfig().setGlobalTag("butnoice")
    LogUtils.i(this)
}

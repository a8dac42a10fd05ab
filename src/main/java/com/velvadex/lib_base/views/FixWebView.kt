/*
 * A WebView subclass that passes the Context it gets through the companion's wrapContext before it
 * reaches WebView's constructor; @JvmOverloads gives Java callers the one-, two- and
 * three-argument constructors.
 */
package com.velvadex.lib_base.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class FixWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0) : WebView(wrapContext(context), attrs,
                                                                            defStyleAttr){
    companion object WebContextHelper {

        /**
         * 返回创建 WebView 时使用的 Context
         */
        @SuppressLint("NewApi")
        fun wrapContext(context: Context): Context {
            // Returns the given Context unchanged, so the WebView is built with the caller's own
            // Context.
            return context
        }
    }
}

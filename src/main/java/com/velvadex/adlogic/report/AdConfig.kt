/*
 * Each call returns the same constant Chinese label; AdBridge uses matching literals of its own.
 */
package com.velvadex.adlogic.report

/**
 * The ad type each ad manager names in its reports.
 */
object AdConfig {
    fun fullInsertKey(): String = "全屏插屏广告"

    fun interstitialKey(): String = "插屏广告"

    fun splashKey(): String = "开屏广告"

    fun nativeKey(): String = "信息流广告"
}

/*
 * Builds a KeyAction from the arguments and hands it to TrackReporter; a null count stays null.
 */
package com.velvadex.adlogic.report

/**
 * Reports an app event as a key action, e.g. ("冷启动", "弹窗同意后").
 */
object EventReporter {
    fun report(category: String, action: String, count: Int? = null) {
        TrackReporter.reportKeyAction(TrackBean.KeyAction(category, action, count))
    }
}

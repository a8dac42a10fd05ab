package com.velvadex.adlogic.report

/**
 * An ad SDK error, or one of the app's own (110: no ready ad at show time, -1: empty load result).
 */
class ErrorInfo(val code: Int, val msg: String?)

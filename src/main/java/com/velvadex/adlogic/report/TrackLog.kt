package com.velvadex.adlogic.report

/**
 * One log entry: its fields as name to value.
 */
class TrackLog(val contents: Map<String, String>)

package com.velvadex.adlogic.report

/**
 * The upload body: the log entries sent in one request.
 */
class TrackReqLog(val logs: List<TrackLog>)

/*
 * Retrofit service that posts a TrackReqLog to tracklog; the reply body is parsed as a plain
 * object, since its type argument is Any.
 */
package com.velvadex.adlogic.report

import androidx.lifecycle.LiveData
import com.velvadex.lib_base.beans.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackApiService {
    /**
     * Sends the logs as JSON; the request starts when the result is first observed.
     */
    @POST("tracklog")
    fun upload(@Body body: TrackReqLog): LiveData<ApiResponse<Any>>
}

/*
 * Retrofit service for the password check: the password is posted as a form field, and the
 * LiveData adapter delivers the reply as ApiResponse wrapping VerifyResult.
 */
package com.velvadex.adlogic.http

import androidx.lifecycle.LiveData
import com.velvadex.lib_base.beans.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    /**
     * The body's code is 0 when the password is right.
     */
    @FormUrlEncoded
    @POST("verifyPassword")
    fun verifyPassword(@Field("password") password: String): LiveData<ApiResponse<VerifyResult>>

    class VerifyResult(val code: Int)
}

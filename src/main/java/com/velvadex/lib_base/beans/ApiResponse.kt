/*
 * The companion turns either outcome into an ApiResponse: error for a thrown failure, success for
 * any response received.
 */
package com.velvadex.lib_base.beans

import retrofit2.Response

/**
 * The result of one request: the HTTP status code and message, and the parsed body when there is
 * one. A request that failed before any response has code -1.
 */
open class ApiResponse<T>(
    open val code: Int,
    open val message: String,
    open val data: T?
) {
    companion object {
        fun <T> error(throwable: Throwable): ApiResponse<T> =
            ApiResponse(-1, throwable.message ?: "", null)

        /**
         * Any response, 2xx or not; only a response with a body becomes an ApiSuccessResponse.
         */
        fun <T> success(response: Response<T>): ApiResponse<T> {
            // For example, a 204 with no body gives ApiResponse(204, message, null), not a success
            // object.
            val body = response.body() ?: return ApiResponse(response.code(), response.message(), null)
            return ApiSuccessResponse(response.code(), response.message(), body)
        }
    }
}

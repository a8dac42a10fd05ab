/*
 * Concrete success-case API response with status code, message and typed payload.
 */
package com.velvadex.lib_base.beans

data class ApiSuccessResponse<T>(
    override val code: Int,
    override val message: String,
    override val data: T
) : ApiResponse<T>(code, message, data)

package com.velvadex.lib_base.beans

data class ApiSuccessResponse<T>(
    val code: Int,
    val message: String,
    val data: T
) : ApiResponse<T>(code, message, data)

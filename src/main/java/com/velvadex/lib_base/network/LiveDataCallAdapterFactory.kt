/*
 * Retrofit asks get about each service method. A LiveData return type gets an adapter that reports
 * the body type and wraps each call in a new CallLiveData.
 */
package com.velvadex.lib_base.network

import androidx.lifecycle.LiveData
import com.velvadex.lib_base.beans.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets service methods return LiveData<ApiResponse<T>>: the call becomes a CallLiveData that starts
 * the request when first observed, and T is the type the body is parsed into.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // null lets Retrofit try its other adapter factories.
        if (getRawType(returnType) != LiveData::class.java) return null
        // A raw LiveData return type is not a ParameterizedType, so this cast throws.
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        // LiveData<ApiResponse<T>> parses the body as T; anything else is parsed as a plain object.
        val bodyType = (responseType as? ParameterizedType)?.let { getParameterUpperBound(0, it) }
            ?: Any::class.java
        return object : CallAdapter<Any, LiveData<ApiResponse<Any>>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): LiveData<ApiResponse<Any>> =
                CallLiveData(AtomicBoolean(false), call)
        }
    }
}

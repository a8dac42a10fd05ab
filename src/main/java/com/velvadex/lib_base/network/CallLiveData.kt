/*
 * Wraps a Retrofit call as LiveData that enqueues the call when an observer first becomes active.
 * The response or failure is posted to observers as an ApiResponse.
 */
package com.velvadex.lib_base.network

import androidx.lifecycle.LiveData
import com.velvadex.lib_base.beans.ApiResponse
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *@Description: 自定义LiveData，扩展原有功能
 */
class CallLiveData(
    private val started: AtomicBoolean,
    private val call: Call<Any>
) : LiveData<ApiResponse<Any>>() {

    /**
     * postValue may be called from any thread and hands the value to observers on the main thread.
     */
    private fun postResult(value: ApiResponse<Any>) {
        postValue(value)
    }

    override fun onActive() {
        super.onActive()
        // Only the first activation starts the request
        if (started.compareAndSet(false, true)) {
            // The flag comes from the caller, so instances sharing one AtomicBoolean start at most
            // one request among them.
            call.enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, throwable: Throwable) {
                    postResult(ApiResponse.error(throwable))
                }

                override fun onResponse(
                    call: Call<Any>,
                    response: Response<Any>
                ) {
                    // Retrofit reports every HTTP response here, non-2xx included, so those are
                    // wrapped as success too.
                    postResult(ApiResponse.success(response))
                }
            })
        }
    }
}

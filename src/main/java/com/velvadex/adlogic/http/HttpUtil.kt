/*
 * Everything is created lazily on first use. buildRetrofit keys its cache by the base URL's hash
 * code, so a later call with the same URL returns the first Retrofit and ignores the client passed
 * that time.
 */
package com.velvadex.adlogic.http

import com.velvadex.lib_base.network.LiveDataCallAdapterFactory
import com.velvadex.lib_base.utils.ApiServiceMapFactory
import com.velvadex.lib_base.utils.RetrofitMapFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One HTTP client for the app, one Retrofit per base URL, and the services callers cache under
 * their own keys.
 */
object HttpUtil {
    private val client by lazy { OkHttpClient() }
    private val retrofits by lazy(RetrofitMapFactory)
    private val services by lazy(ApiServiceMapFactory)

    fun okHttpClient(): OkHttpClient = client

    /**
     * Returns the shared map itself, not a copy; callers choose the integer keys.
     */
    fun serviceCache(): HashMap<Int, Any> = services

    /**
     * Bodies are JSON, and service methods may return LiveData<ApiResponse<T>>.
     */
    fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit =
        retrofits.getOrPut(baseUrl.hashCode()) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .build()
        }
}

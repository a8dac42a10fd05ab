package com.velvadex.lib_base.utils

import retrofit2.Retrofit

/**
 * Supplies an empty map for caching Retrofit instances.
 */
internal object RetrofitMapFactory : () -> HashMap<Int, Retrofit> {
    /**
     * Each call returns a new map, so callers never share one.
     */
    override fun invoke() = HashMap<Int, Retrofit>()
}

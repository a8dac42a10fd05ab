package com.velvadex.lib_base.utils

/**
 * Supplies an empty map for caching API service instances.
 */
internal object ApiServiceMapFactory : () -> HashMap<Int, Any> {
    /**
     * Each call returns a new map, so callers never share one.
     */
    override fun invoke() = HashMap<Int, Any>()
}

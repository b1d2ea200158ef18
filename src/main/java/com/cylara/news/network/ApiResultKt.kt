@file:JvmName("ApiResultKt")

package com.cylara.news.network

/**
 * Yields the payload only for Success; Error and Loading give null.
 */
public fun ApiResult<*>.dataOrNull(): Any? {
    val success: ApiResult.Success<*>? = this as? ApiResult.Success<*>
    return success?.data
}

fun ApiResult<*>.hasData(): Boolean {
    return this is ApiResult.Success<*> && dataOrNull() != null
}

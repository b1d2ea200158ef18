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

/**
 * Runs success or failure for the result, then complete; a Loading result runs none of them.
 */
fun <T> ApiResult<T>.switch(success: (T?) -> Unit, failure: (Exception) -> Unit, complete: () -> Unit) {
    when (this) {
        is ApiResult.Success -> success(data)
        is ApiResult.Error -> failure(exception)
        ApiResult.Loading -> return
    }
    complete()
}

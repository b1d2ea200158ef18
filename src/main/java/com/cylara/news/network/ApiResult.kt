/*
 * Models a network call's outcome as Success with data that may be null, Error with an exception,
 * or Loading, and toString names the case and its contents.
 */
package com.cylara.news.network

sealed class ApiResult<out R> {

    data class Success<T>(val data: T?) : ApiResult<T>()

    data class Error(val exception: Exception) : ApiResult<Nothing>()

    object Loading : ApiResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}

/*
 * OkHttp interceptor that tags every outgoing request with an os=android query parameter before
 * passing it on down the chain.
 */
package com.cylara.news.network

import okhttp3.Interceptor
import okhttp3.Response

class NbcApiInterceptor : Interceptor {

    companion object {
        const val OS_PARAM_NAME = "os"
        const val OS_PARAM_VALUE = "android"
    }

    /**
     * Every request gets os=android appended as a query parameter.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request =
                chain.request().newBuilder()
                        .url(chain.request().url.newBuilder()
                                .addQueryParameter(OS_PARAM_NAME, OS_PARAM_VALUE)
                                .build())
                        .build()
        return chain.proceed(request)
    }
}

/*
 * OkHttp interceptor that adds a fixed Basic Authorization header to every request it handles.
 */
package com.cylara.news.network

import java.nio.charset.StandardCharsets
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class NbcBasicAuthInterceptor(user: String, password: String) : Interceptor {

    /**
     * Built once: user:password is encoded as ISO-8859-1 bytes, then Base64, and prefixed with
     * "Basic ".
     */
    private val credentials: String = Credentials.basic(user, password, StandardCharsets.ISO_8859_1)

    override fun intercept(chain: Interceptor.Chain): Response  = with(chain) {
        val authenticatedRequest = request().newBuilder()
            .header("Authorization", credentials)
            .build()
        proceed(authenticatedRequest)
    }
}

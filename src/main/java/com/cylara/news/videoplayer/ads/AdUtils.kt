/*
 * Holds one process-wide user agent string, which reads null until setUserAgent stores one.
 */
package com.cylara.news.videoplayer.ads

/**
 * Keeps the web view user agent sent with ad requests, read once per process.
 */
object AdUtils {
    private var userAgent: String? = null

    fun getUserAgent(): String? = userAgent

    fun setUserAgent(userAgent: String?) {
        this.userAgent = userAgent
    }
}

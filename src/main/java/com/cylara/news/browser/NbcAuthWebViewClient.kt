/*
 * Adds HTTP Basic credentials to WebView GET requests for matching hosts. It does this by fetching
 * those requests itself through a shared OkHttpClient and handing the body back to the WebView.
 * shouldInterceptRequest is final, so subclasses cannot skip this check. Every other request, and
 * any IOException, falls through to the default WebView loading.
 */
package com.cylara.news.browser

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cylara.news.core.other.UrlHelper
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

open class NbcAuthWebViewClient(
    private val urlHelper: UrlHelper
): WebViewClient() {

    companion object {
        /**
         * A single client is shared by every instance, so connections are pooled across all
         * WebViews.
         */
        val client = OkHttpClient()
    }

    final override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest?): WebResourceResponse? {
        if (request == null) {
            return null
        }

        val uri: Uri
        try {
            // Characters at or below a space, meaning whitespace and control characters, are
            // trimmed from both ends before parsing.
            uri = Uri.parse(request.url.toString().trim { it <= ' ' })
        } catch (error: IOException) {
            Timber.e(error, request.url.toString())

            return super.shouldInterceptRequest(view, request)
        }

        // only requests to our own hosts may get the credentials
        if (uri.host != null && (isHostOf(uri.host!!, urlHelper.domain) || isHostOf(uri.host!!, "nbcnewyork.com"))) {

            // only when review credentials are set
            val username = urlHelper.username
            val password = urlHelper.password
            // Both credentials must be non-empty and the request must be a GET (its body cannot be
            // replayed); otherwise the request is left to the WebView's own loading.
            if (username.isNotEmpty() && password.isNotEmpty() && request.method.equals("GET", ignoreCase = true)
            ) {
                try {
                    val requestBuilder = Request.Builder()
                        .url(uri.toString())
                        .apply { request.requestHeaders?.forEach { (name, value) -> header(name, value) } }
                        .header(
                            "Authorization",
                            Credentials.basic(
                                username,
                                password, StandardCharsets.ISO_8859_1)
                        )

                    // execute() blocks, which is acceptable because the WebView calls
                    // shouldInterceptRequest off the UI thread.
                    val response = client.newCall(requestBuilder.build()).execute()

                    // The mime type is left null, and the content-encoding header, or utf-8, is
                    // passed as the encoding argument.
                    return WebResourceResponse(null, response.headers["content-encoding"] ?: "utf-8", response.body?.byteStream())
                } catch (error: IOException) {
                    Timber.e(error, request.url.toString())

                    return super.shouldInterceptRequest(view, request)
                }
            }
        }

        return super.shouldInterceptRequest(view, request)
    }

    private fun isHostOf(host: String, domain: String): Boolean {
        val h = host.trimEnd('.').lowercase()
        val d = domain.trim().trim('.').lowercase()
        if (d.isEmpty()) {
            return false
        }
        return h == d || h.endsWith(".$d")
    }

}

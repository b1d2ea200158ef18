/*
 * shouldOverrideUrlLoading sorts each tapped link by scheme: web links open in a custom tab
 * through a controller fetched from the application component, and other links go to
 * AppDeepLinkHelper, whose callback to DeepLinkOpener picks the final target.
 */
package com.cylara.news.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsIntent
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.deeplink.AppDeepLinkAction
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.deeplink.AppDeepLinkHelper.isHttpScheme
import com.cylara.news.deeplink.AppDeepLinkListener
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Web view client of the article and browser pages: links into the app (its own scheme, phone and
 * mail links) go to the deep-link helper, web links open in the browser. Pages opened from weather
 * alerts keep their web links in the view.
 */
open class NbcDeeplinkWebViewClient(
    urlHelper: UrlHelper,
    configUtils: ConfigUtils?,
    private val isFromWeatherAlerts: Boolean
) : NbcAuthWebViewClient(urlHelper) {

    /**
     * Exposes the singleton CustomTabServiceController so that openInBrowser can fetch it through
     * EntryPointAccessors.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WebViewClientEntryPoint {
        fun getCustomTabServiceController(): CustomTabServiceController
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        val context = view.context
        if (uri.scheme.isHttpScheme()) {
            // Returning false lets the WebView load the web link in place, so weather alert pages
            // stay in the view.
            if (isFromWeatherAlerts) return false
            openInBrowser(context, uri)
        } else {
            // Every other scheme goes to the helper; the true below tells the WebView not to load
            // the link itself.
            AppDeepLinkHelper.dispatchDeepLink(context, uri, DeepLinkOpener(context))
        }
        return true
    }

    private fun openInBrowser(context: Context, uri: Uri) {
        // Fetched on each call from the application context rather than stored in the client.
        val controller = EntryPointAccessors.fromApplication(
            context.applicationContext,
            WebViewClientEntryPoint::class.java
        ).getCustomTabServiceController()
        CustomTabServiceController.launch(controller, context, CustomTabsIntent.Builder().build(), uri)
    }

    /**
     * Opens what the deep-link helper sorted out: content by id in the detail screen, web links in
     * the browser, and the app's other links (tabs, sections, search) through the app itself.
     */
    private inner class DeepLinkOpener(private val context: Context) : AppDeepLinkListener {
        override fun onDeepLink(deepLink: Pair<AppDeepLinkAction, Any?>) {
            // A payload that is not a Uri is ignored.
            val uri = deepLink.second as? Uri ?: return
            // Actions other than CONTENT and HTTP become a VIEW intent limited to this app's
            // package, with NEW_TASK added because the context may not be an activity.
            when (deepLink.first) {
                AppDeepLinkAction.CONTENT ->
                    uri.lastPathSegment?.let { AppDeepLinkHelper.openDetailByContentId(context, it) }
                AppDeepLinkAction.HTTP -> openInBrowser(context, uri)
                else -> context.startActivity(
                    Intent(Intent.ACTION_VIEW, uri)
                        .setPackage(context.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}

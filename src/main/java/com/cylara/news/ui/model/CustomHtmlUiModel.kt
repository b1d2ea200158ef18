/*
 * Pairs a CustomHtml with a web view owned by the screen and loads the markup into it, with a base
 * URL taken from the config.
 */
package com.cylara.news.ui.model

import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.ui.view.NbcWebView

/**
 * A custom HTML row with the web view that shows it; the view is made by the screen, so a row keeps
 * the same view across rebinds.
 */
class CustomHtmlUiModel(val customHtml: CustomHtml, customWebView: NbcWebView?) : ListItemModel {
    /**
     * Nullable: with no view, loadContent does nothing.
     */
    val webView: NbcWebView? = customWebView

    override val layoutId = customHtml.layoutId
    override val itemType = customHtml.itemType

    /**
     * Loads the markup into the web view. Relative links in it resolve against the site of the
     * config's domain, or the app's base URL while no config (or no domain) is loaded.
     */
    fun loadContent(urlHelper: UrlHelper, configUtils: ConfigUtils) {
        // A non-empty domain becomes an https base with a trailing slash; an empty one falls back
        // to urlHelper.baseUrl.
        val domain = configUtils.getDomain()
        val baseUrl = if (domain.isNotEmpty()) "https://$domain/" else urlHelper.baseUrl
        // The markup is loaded as UTF-8 HTML with no history URL.
        webView?.loadDataWithBaseURL(baseUrl, customHtml.html, "text/html", "UTF-8", null)
    }
}

/*
 * A WebView that adds a referrer to each URL passed to loadUrl. Where the WebView supports it,
 * page darkening follows the app's dark mode. It can also stop its parent from intercepting
 * touches. configureSettings is not called automatically; the owner must invoke it to enable
 * JavaScript, DOM storage and wide viewport.
 */
package com.cylara.news.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.cylara.news.browser.customtab.CustomTabsHelper
import com.cylara.news.extension.isDarkMode

class NbcWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    var canIntercept: Boolean = false

    fun loadUrlInCustomTab(url: String, callback: (Uri.Builder.() -> Unit)?) {
        // Calls super.loadUrl because the overridden loadUrl forwards here, so calling that
        // override would recurse without end.
        super.loadUrl(
            CustomTabsHelper.appendReferrer(Uri.parse(url), context, callback)
                .toString()
        )
    }

    override fun loadUrl(url: String) {
        loadUrlInCustomTab(url, null)
    }

    fun configureSettings() {
        with(settings) {
            useWideViewPort = true
            loadWithOverviewMode = true

            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While enabled, the parent is told not to intercept from finger down until up or cancel,
        // so it cannot take over drags inside the page. The method always returns false, leaving
        // touches to WebView's normal handling.
        if (canIntercept) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(
                    false
                )
            }
        }
        return false
    }

    companion object {
        private const val FORCE_DARK = "FORCE_DARK"
        private const val FORCE_DARK_STRATEGY = "FORCE_DARK_STRATEGY"
    }

    init {
        // Dark mode is read once at construction. The strategy limits darkening to a page's own
        // dark theme and is set only when forced dark is supported.
        if (WebViewFeature.isFeatureSupported(FORCE_DARK)) {
            WebSettingsCompat.setForceDark(
                settings,
                if (context.isDarkMode()) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
            )
            if (WebViewFeature.isFeatureSupported(FORCE_DARK_STRATEGY)) {
                WebSettingsCompat.setForceDarkStrategy(
                    settings,
                    WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
                )
            }
        }
    }
}

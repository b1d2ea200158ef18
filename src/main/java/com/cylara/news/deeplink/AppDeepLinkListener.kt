/*
 * A single-method interface, so a Kotlin lambda can stand in for a listener; the second value of
 * the pair is untyped and may be null.
 */
package com.cylara.news.deeplink

/**
 * Receives the links [AppDeepLinkHelper.dispatchDeepLink] sorts out, paired with what they open.
 */
fun interface AppDeepLinkListener {
    fun onDeepLink(deepLink: Pair<AppDeepLinkAction, Any?>)
}

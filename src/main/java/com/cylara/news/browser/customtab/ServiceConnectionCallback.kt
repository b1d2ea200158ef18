/*
 * Both callbacks default to no-ops, so an implementer overrides only the one it needs.
 */
package com.cylara.news.browser.customtab

/**
 * Told when the custom tabs service of the chosen browser connects or goes away.
 */
interface ServiceConnectionCallback {
    fun onServiceConnected() {}
    fun onServiceDisconnected() {}
}

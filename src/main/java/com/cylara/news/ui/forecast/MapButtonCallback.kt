/*
 * Wraps a no-argument lambda as a callable object that forwards every call.
 */
package com.cylara.news.ui.forecast

class MapButtonCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}

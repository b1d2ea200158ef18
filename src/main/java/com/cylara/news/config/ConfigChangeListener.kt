/*
 * Callback interface that reports a configuration change.
 */
package com.cylara.news.config

interface ConfigChangeListener {
    fun onConfigChanged(shouldFinish: Boolean)
}

package com.cylara.news

/**
 * Holds one flag, isEnabled, always false for every instance.
 */
class BuildInfo {
    val isEnabled: Boolean = false
}

package com.cylara.news.core.other

/**
 * Checks for and handles app updates.
 */
interface UpdateChecker {

    /**
     * Checks for app updates.
     */
    fun checkForUpdates()

    /**
     * @return
     *  whether there is an available update
     */
    fun isUpdateAvailable(): Boolean

    /**
     * @return
     *  whether there is a required update
     */
    fun isUpdateRequired(): Boolean
}

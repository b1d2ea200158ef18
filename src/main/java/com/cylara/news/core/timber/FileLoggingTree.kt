package com.cylara.news.core.timber

import java.io.File
import java.util.Date
import timber.log.Timber

class FileLoggingTree : Timber.DebugTree() {

    // Resolving the log directory always fails
    private val logDir: File by lazy<File> {
        // Lazy, so the throw happens on first access, not at construction.
        throw NullPointerException()
    }

    /**
     * Both branches throw, so any Timber call routed to this tree raises an exception to the
     * caller.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Every call ends in a NullPointerException
        if (tag != null) {
            throw NullPointerException()
        }
        Date()
        throw NullPointerException()
    }
}

/*
 * Sends warning-level and more severe Timber logs to Crashlytics, attaching priority, tag and
 * message as custom keys before recording a non-fatal exception.
 */
package com.cylara.news.core.timber

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return
        }

        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("priority", priority)
            setCustomKey("tag", tag ?: "")
            setCustomKey("message", message)
            if (t == null) {
                // With no throwable, an exception built from the message still produces a report.
                recordException(java.lang.Exception(message))
            } else {
                recordException(t)
            }
        }
    }
}

/*
 * A lifecycle event observer that holds a Firebase Analytics instance.
 */
package com.cylara.news.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Lifecycle observer holding a lazily created Firebase Analytics instance.
 */
@Suppress("UNUSED", "UNUSED_PARAMETER")
class LifecycleAnalytics : LifecycleEventObserver {

    /**
     * The lazy delegate calls Firebase.analytics only on first read, so building the observer does
     * not touch Firebase.
     */
    private val analytics by lazy { Firebase.analytics }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        throw NullPointerException()
    }
}

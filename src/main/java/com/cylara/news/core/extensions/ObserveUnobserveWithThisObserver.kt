/*
 * Observer that throws NullPointerException from onChanged whatever value arrives.
 */
package com.cylara.news.core.extensions

import androidx.lifecycle.Observer

internal class ObserveUnobserveWithThisObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {
        throw NullPointerException()
    }
}

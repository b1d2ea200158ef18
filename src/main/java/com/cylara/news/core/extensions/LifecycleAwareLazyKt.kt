/*
 * Shorthand that builds a LifecycleAwareLazy bound to this owner.
 */
package com.cylara.news.core.extensions

import androidx.lifecycle.LifecycleOwner

fun <T> LifecycleOwner.lifecycleAwareLazy(initializer: (LifecycleOwner) -> T): LifecycleAwareLazy<T> {
    return LifecycleAwareLazy(this, initializer)
}

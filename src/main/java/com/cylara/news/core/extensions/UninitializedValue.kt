package com.cylara.news.core.extensions

/**
 * Marks a LifecycleAwareLazy that holds no value yet, so a value that is itself null still counts
 * as initialized.
 */
internal object UninitializedValue

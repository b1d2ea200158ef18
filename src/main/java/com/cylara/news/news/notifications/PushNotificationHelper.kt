/*
 * Exposes the topic tags as a mutable list, alongside the call that sets the custom tags up.
 */
package com.cylara.news.news.notifications

import com.cylara.news.data.room.model.Tag

/**
 * The push topics the app offers and their start-up registration with the push service.
 */
interface PushNotificationHelper {
    val tagsList: ArrayList<Tag>

    fun initializeCustomTags()
}

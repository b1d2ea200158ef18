package com.cylara.news.news.ui.model.mapper

import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.Post

/**
 * Check if the post is a regular article, not a gallery, live stream or button
 */
fun isRegularArticlePost(post: Post): Boolean {
    // A null attributes object counts as neither live stream nor button, so such a post is regular
    // unless it is a Gallery.
    return post !is Gallery && post.attributes?.isLiveStream != true && post.attributes?.isButton != true
}

/*
 * Runnable that drives an ArticleDetailFragment: action 0 refreshes the sticky layout and shows
 * the video, any other action plays its current video, both only after viewCreated.
 */
package com.cylara.news.news.detail.article

class ArticleDetailAction(private val fragment: ArticleDetailFragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                if (fragment.viewCreated) {
                    fragment.updateStickyLayout()
                    fragment.updateVideoVisibility(true)
                }
            }
            else -> {
                if (fragment.viewCreated) {
                    fragment.playVideo(fragment.currentVideo)
                }
            }
        }
    }
}

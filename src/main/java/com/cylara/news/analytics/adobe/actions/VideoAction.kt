/*
 * Reads its action label from the video-events context entry, which must already hold a String.
 */
package com.cylara.news.analytics.adobe.actions

class VideoAction : Action() {
    override val action: String
        get() = contextData[NBCU_VIDEO_EVENTS] as String

    companion object {
        private const val NBCU_VIDEO_EVENTS = "nbcuots.videoevents"
    }
}

/*
 * Runnable that asks the view model for SMIL content sized to the player view's measured
 * dimensions, and does nothing once the fragment is inactive.
 */
package com.cylara.news.player

import com.cylara.news.videoplayer.VideoConfig

class PlayerSmilLoader(private val fragment: PlayerFragment) : Runnable {
    override fun run() {
        if (fragment.isFragmentActive) {
            val viewModel: PlayerFragmentViewModel = fragment.viewModel
            val videoConfig: VideoConfig = fragment.viewModel.videoConfig
            val videoWidth: Int = fragment.binding.playerView.measuredWidth
            val videoHeight: Int = fragment.binding.playerView.measuredHeight
            // A missing player config sends an empty version name and a null site page.
            val appVersionName = fragment.playerConfig?.appVersionName ?: ""
            val sitePage = fragment.playerConfig?.sitePage
            viewModel.getSmilContent(videoWidth, videoHeight, appVersionName, sitePage, videoConfig.smilUrl)
        }
    }
}

package com.cylara.news.videoplayer.ads

import android.view.View

// mode 0 raises the progress view, 1 swaps it for the controller, anything else hides the controller
internal class PrerollViewRunnable(private val adView: NbcPrerollAdView, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Mode 0 only raises the progress view; it does not change the controller's
                // visibility.
                adView.progressBar?.bringToFront()
            }
            1 -> {
                // The progress view is hidden before the controller is raised, so the two never
                // show together.
                adView.progressBar?.visibility = View.GONE
                adView.controlView?.bringToFront()
                adView.controlView?.visibility = View.VISIBLE
                NbcPrerollAdView.logDebug("Progress hidden and Controller brought to front")
            }
            else -> {
                adView.controlView?.visibility = View.GONE
            }
        }
    }
}

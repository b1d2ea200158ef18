/*
 * Routes a watch tab click to one action, chosen by the elements the click carries. Replaying goes
 * to the fragment's player, while opening the channel's page or a store starts an activity that
 * carries the extras bundle.
 */
package com.cylara.news.news.live

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.media3.common.util.UnstableApi
import com.cylara.news.browser.BrowserActivity
import timber.log.Timber

/**
 * Carries out the watch tab's clicks: play the live channel again, open the channel's page, or
 * open the app's page in a store.
 */
@UnstableApi
class WatchPresenter(private val fragment: WatchFragment) {

    fun onClick(elements: List<WatchTabElement>, extras: Bundle, view: View?) {
        // Prefers the clicked view's context and falls back to the fragment's; with neither, the
        // click does nothing.
        val context = view?.context ?: fragment.context ?: return
        when {
            // The branches are tested in order, so a list that holds both PLAY_NOW and a store
            // element plays the video.
            WatchTabElement.PLAY_NOW in elements -> {
                val video = fragment.video ?: return
                fragment.playerFragment?.loadVideo(video)
            }

            WatchTabElement.PLAY_STORE in elements -> openStore("market://details?id=", extras)
            WatchTabElement.HUAWEI_STORE in elements -> openStore("appmarket://details?id=", extras)
            WatchTabElement.AMAZON_STORE in elements -> openStore("amzn://apps/android?p=", extras)

            else -> {
                // All channels and the channel details open the live channel's page.
                val video = fragment.video ?: return
                // Takes the first non-null value of pageUrl, canonicalUrl and url; when all three
                // are null, nothing opens.
                val url = video.pageUrl ?: video.canonicalUrl ?: video.url ?: return
                context.startActivity(
                    BrowserActivity.createIntent(context, url, video.title ?: "", showTitle = true)
                        .putExtras(extras)
                )
            }
        }
    }

    private fun openStore(storeUri: String, extras: Bundle) {
        val context = fragment.context ?: return
        // The store prefix followed by this app's package name forms the address of the app's
        // page.
        val intent = Intent(Intent.ACTION_VIEW, (storeUri + context.packageName).toUri())
            .putExtras(extras)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No store app for $storeUri")
        }
    }
}

/*
 * Handles the gallery's two buttons: action 0 closes the hosting activity, and any other value
 * records a share click and opens a share chooser for the gallery's share URL. Before sharing, it
 * sets the fragment's skipResumeTracking so that coming back from the chooser does not count as a
 * new view.
 */
package com.cylara.news.gallery

import android.view.View
import com.cylara.news.analytics.AnalyticsUtils
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.utils.IntentUtils

class GalleryClickListener(private val galleryFragment: GalleryFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                galleryFragment.activity?.finish()
            }
            else -> {
                // The flag is set even when there is no gallery or share URL.
                // GalleryFragment.onResume reads it and then clears it.
                galleryFragment.skipResumeTracking = true
                val context = galleryFragment.requireContext()
                galleryFragment.gallery?.let { gallery ->
                    gallery.shareUrl?.run {
                        galleryFragment.analyticsManager.trackShareClick(
                            AnalyticsUtils.resolveContentName(gallery),
                            galleryFragment.title,
                            gallery.sectionName ?: "",
                            Template.GALLERY,
                            ContentType.GALLERY,
                        )
                        context.startActivity(IntentUtils.createShareIntent(galleryFragment.title, this))
                    }
                }
            }
        }
    }
}

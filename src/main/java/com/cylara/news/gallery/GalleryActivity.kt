/*
 * On first creation, builds a GalleryFragment from the launching intent's extras and adds it to
 * the gallery_fragment container. An Article extra with a non-empty networkObjectID takes
 * priority, and only that id is passed on. Otherwise a Gallery extra is required, and title,
 * selected position and section are forwarded with it. When savedInstanceState exists, nothing is
 * added, because the fragment manager restores the fragment it already holds.
 */
package com.cylara.news.gallery

import android.os.Bundle
import androidx.core.os.bundleOf
import com.cylara.news.core.extensions.ActivityBindingPropertyDelegate
import com.cylara.news.home.databinding.ActivityGalleryBinding
import com.cylara.news.model.Article
import com.cylara.news.network.model.Gallery
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity() {

    private val binding by ActivityBindingPropertyDelegate(this, ActivityGalleryBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {

                val article = intent.getParcelableExtra<Article>("args_article")
                val networkId = article?.networkObjectID
                // The network-id path wins even when a Gallery extra is also present.
                val fragment = if (!networkId.isNullOrEmpty()) {
                    GalleryFragment().apply {
                        arguments = bundleOf("args_network_object_id" to networkId)
                    }
                } else {
                    // With neither a usable network id nor a Gallery, onCreate returns here, so
                    // the begun transaction is never committed and no fragment is added.
                    val gallery = intent.getParcelableExtra<Gallery>("args_gallery") ?: return
                    // A missing title becomes "" and a missing position becomes 0, while section
                    // may stay null.
                    val title = intent.getStringExtra("args_title").orEmpty()
                    val selectedPosition = intent.getIntExtra("args_selected_position", 0)
                    val section = intent.getStringExtra("args_section")
                    GalleryFragment().apply {
                        arguments = bundleOf("args_title" to title,
                            "args_gallery" to gallery,
                            "args_selected_position" to selectedPosition,
                            "args_section" to section)
                    }
                }

                add(R.id.gallery_fragment, fragment, "Gallery Fragment")
                commit()
            }
        }
    }

    companion object {
    }
}

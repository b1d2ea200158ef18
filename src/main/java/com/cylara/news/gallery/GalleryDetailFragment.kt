/*
 * Shows one gallery slide: the caption is rendered from HTML, the credit is hidden when blank, and
 * the image is loaded through Fresco into a zoomable view. The slide is read from the arguments in
 * onCreate, and onViewCreated depends on it being set by then. The title view is always cleared
 * and hidden.
 */
package com.cylara.news.gallery

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.cylara.frescoZoom.gesture.DoubleTapGestureListener
import com.cylara.news.home.databinding.FragmentGalleryDetailBinding
import com.cylara.news.network.model.Slide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryDetailFragment : Hilt_GalleryDetailFragment<FragmentGalleryDetailBinding>(
    FragmentGalleryDetailBinding::inflate
) {

    private lateinit var slide: Slide

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the arguments lack args_slide; if arguments is null, slide stays
            // uninitialized and the first access in onViewCreated throws.
            slide = it.getParcelable(ARG_SLIDE)!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            textTitle.text = ""
            textTitle.visibility = View.GONE

            textDescription.text = HtmlCompat.fromHtml(slide.caption.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            textPhotoCredit.text = slide.credit
            textPhotoCredit.visibility = if (slide.credit.isNullOrEmpty()) View.GONE else View.VISIBLE

            imgMap.apply {
                setAllowTouchInterceptionWhileZoomed(false)
                setIsLongpressEnabled(false)
                setTapListener(DoubleTapGestureListener(imgMap))

                // Falls back to the thumbnail when url is null or empty, for example url "" with
                // thumbnailUrl "t.jpg" loads "t.jpg".
                val url = slide.url?.takeIf { it.isNotEmpty() } ?: slide.thumbnailUrl

                val imageRequest =
                    when {
                        // The builder path applies autoRotate so the image is turned according to
                        // its rotation metadata.
                        !url.isNullOrEmpty() -> {
                            Uri.parse(url)?.let {
                                ImageRequestBuilder.newBuilderWithSource(it)
                                    .setRotationOptions(RotationOptions.autoRotate())
                                    .build()
                            }
                        }

                        else -> {
                            // This branch is reached only when neither url nor thumbnailUrl has a
                            // non-empty value.
                            ImageRequest.fromUri(url)
                        }
                    }
                val controller =
                    Fresco.newDraweeControllerBuilder()
                        .setOldController(null)
                        .setImageRequest(imageRequest).build()

                setController(controller)
            }
        }
    }

    companion object {
        /**
         * This key must match the one the caller uses to put the Slide into the arguments.
         */
        private const val ARG_SLIDE = "args_slide"
    }
}

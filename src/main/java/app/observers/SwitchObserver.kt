package app.observers

import android.view.View
import androidx.lifecycle.Observer
import com.cylara.news.gallery.GalleryFragment
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.NewsFeed

/**
 * Observes a content download for a screen; type 1 is the gallery screen, which shows the first
 * gallery of the result, or its retry view when the download fails.
 */
class SwitchObserver(private val fragment: GalleryFragment, private val type: Int) : Observer<ApiResult<NewsFeed>> {

    override fun onChanged(value: ApiResult<NewsFeed>) {
        when (type) {
            1 -> onGalleryContent(value)
        }
    }

    private fun onGalleryContent(result: ApiResult<NewsFeed>) {
        if (fragment.view == null) return
        val binding = fragment.binding
        when (result) {
            is ApiResult.Loading -> binding.retry.visibility = View.GONE
            is ApiResult.Success -> {
                val gallery = result.data?.data?.items?.filterIsInstance<Gallery>()?.firstOrNull()
                if (gallery == null) {
                    binding.retry.visibility = View.VISIBLE
                } else {
                    binding.retry.visibility = View.GONE
                    fragment.gallery = gallery
                    fragment.title = gallery.title.orEmpty()
                    fragment.section = gallery.sectionName
                    fragment.setupGallery()
                }
            }
            is ApiResult.Error -> binding.retry.visibility = View.VISIBLE
        }
    }
}

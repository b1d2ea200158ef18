/*
 * Fallback article detail screen that shows placeholder text naming the article's kind and ignores
 * video events and completion.
 */
package com.cylara.news.news

import android.os.Bundle
import android.view.View
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.cylara.news.analytics.adobe.VideoEvent
import com.cylara.news.home.databinding.FragmentUnknownBinding
import com.cylara.news.news.detail.DetailBaseFragment
import com.nbcuni.telemundostation.tlmd48.R

@OptIn(UnstableApi::class)
class UnknownFragment :
    DetailBaseFragment<FragmentUnknownBinding>(FragmentUnknownBinding::inflate) {

    override fun onVideoEvent(event: VideoEvent) {
        //Silence is golden
    }

    override fun onVideoComplete() {
        //Silence is golden
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // article comes from DetailBaseFragment, and its kind fills the placeholder format.
        val message = getString(R.string.unknown_placeholder, article.kind)
        binding.messageText.text = message
    }

    companion object {}
}

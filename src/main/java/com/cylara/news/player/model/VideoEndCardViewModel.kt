package com.cylara.news.player.model

import androidx.databinding.BaseObservable
import com.cylara.news.model.Article

/**
 * ViewModel class for holding the data required at the video end card collector
 */
class VideoEndCardViewModel: BaseObservable() {
    /**
     * Holds the end card visibility and the article shown on it.
     */
    var endCardVisible = false
    var article: Article? = null
}

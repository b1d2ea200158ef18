package com.cylara.news.news.ui.model

import androidx.databinding.BaseObservable
import com.cylara.news.ui.model.ListItemModel

class UpNextViewModel : BaseObservable() {
    var listItem: ListItemModel? = null
    var isUpNext: Boolean = false
    var isCurrent: Boolean = false
    var isEnabled: Boolean = false
    var isWatched: Boolean = false

    /**
     * Now playing and up next never show together: now playing needs current and not up next,
     * up next needs up next and not current.
     */
    val isNowPlayingShown: Boolean
        get() = isEnabled && isCurrent && !isUpNext

    val isUpNextShown: Boolean
        get() = isEnabled && isUpNext && !isCurrent
}

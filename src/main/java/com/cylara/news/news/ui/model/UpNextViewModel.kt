package com.cylara.news.news.ui.model

import androidx.databinding.BaseObservable
import com.cylara.news.ui.model.ListItemModel

class UpNextViewModel : BaseObservable() {
    var listItem: ListItemModel? = null
    var isPaused: Boolean = false
    var isVisible: Boolean = false
    var isEnabled: Boolean = false
    var isWatched: Boolean = false

    /**
     * Primary and secondary actions never show together: primary needs visible and not paused,
     * secondary needs paused and not visible.
     */
    val isPrimaryActionShown: Boolean
        get() = isEnabled && isVisible && !isPaused

    val isSecondaryActionShown: Boolean
        get() = isEnabled && isPaused && !isVisible
}

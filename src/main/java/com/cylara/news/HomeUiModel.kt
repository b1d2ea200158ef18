/*
 * Observable holder for the loaded config and a visibility flag.
 */
package com.cylara.news

import androidx.databinding.BaseObservable
import com.cylara.news.network.model.config.Config

class HomeUiModel: BaseObservable() {

    var config: Config? = null

    var visible: Boolean = false
}

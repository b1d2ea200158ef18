/*
 * Call-to-action row tied to a module name and a video article, shown with the see more layout as
 * item type 22.
 */
package com.cylara.news.news.ui.model

import com.cylara.news.model.Article
import com.cylara.news.ui.model.ListItemModel
import com.nbcuni.telemundostation.tlmd48.R

data class VideoCarouselCta(
        val moduleName: String,
        val videoArticle: Article
) : ListItemModel {

    override val layoutId = R.layout.see_more_cta
    override val itemType = 22
}

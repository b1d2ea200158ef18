/*
 * Wraps an Ads with its view and reuses its layout and item type, so it binds like the
 * placeholder.
 */
package com.cylara.news.ui.model

import com.cylara.news.ui.view.NbcAdView

/**
 * A box ad row that owns its ad view; the ads it was made from are kept for the request.
 */
data class GoogleAd(val ads: Ads, val nbcAdView: NbcAdView) : ListItemModel {
    override val layoutId = ads.layoutId
    override val itemType = ads.itemType
}

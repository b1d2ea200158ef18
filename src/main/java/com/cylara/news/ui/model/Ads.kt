/*
 * Carries the ad unit, sizes and targeting values of one box-ad row; every field is mutable so it
 * can be filled in after construction.
 */
package com.cylara.news.ui.model

import com.nbcuni.telemundostation.tlmd48.R

/**
 * Placeholder row for a box ad, and the configuration NbcAdView requests it with. The screens
 * swap it for a GoogleAd that owns the ad view before the list is shown.
 *
 * Sizes are in dp; the tablet sizes are used on extra-large screens only. The targeting values
 * (section, subsection, path, context, tag, sponsorId) default to empty strings, which the ad
 * request sends as they are.
 */
data class Ads(
    var adUnitId: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var widthTablet: Int = 0,
    var heightTablet: Int = 0
) : ListItemModel {
    /**
     * These targeting fields sit outside the constructor, so equals and copy cover only the unit
     * id and the sizes.
     */
    var sponsorId: String = ""
    var context: String = ""
    var path: String = ""
    var section: String = ""
    var subsection: String = ""
    var tag: String = ""

    /**
     * A fluid ad takes the width of its parent instead of a fixed size.
     */
    var fluidAd: Boolean = false

    /**
     * Every Ads row inflates the same box ad layout.
     */
    override val layoutId = R.layout.layout_box_ad
    /**
     * Item type 1 is the "ads" binding variable of the box ad layout.
     */
    override val itemType = 1
}

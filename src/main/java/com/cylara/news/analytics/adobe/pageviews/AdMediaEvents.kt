/*
 * Turns the first ad of a FreeWheel AdResponse into Adobe media objects and a string metadata map,
 * all filled once in init.
 */
package com.cylara.news.analytics.adobe.pageviews

import com.adobe.marketing.mobile.media.internal.MediaObject
import tv.freewheel.ad.AdResponse
import tv.freewheel.ad.CreativeRenditionAsset

class AdMediaEvents(adResponse: AdResponse) {

    val metadata: HashMap<String,String> = HashMap()
    val mediaObject: HashMap<String, Any>
    val adMediaObject: HashMap<String, Any>

    init {

        // Each step takes only the first element and is null-safe, so an empty response yields an
        // empty name.
        val ad = adResponse.ads.firstOrNull()
        val creative = ad?.creatives?.firstOrNull()
        val rendition = creative?.creativeRenditions?.firstOrNull()
        val asset = rendition?.primaryCreativRenditionAsset as? CreativeRenditionAsset
        val name = asset?.name ?: ""
        val duration = creative?.duration


        mediaObject = MediaObject.a(name)
        adMediaObject = MediaObject.b(name, ad?.adId.toString(), duration?:0.0)

        /* Metadata set up for Ad*/
        metadata["name"] = name
        metadata["adid"] = ad?.adId.toString()
        metadata["position"] = "1"
        // Without a creative this is the text null, while the media object above falls back to a
        // 0.0 duration; likewise adid is the text null when there is no ad.
        metadata["length"] = duration.toString()


    }

    companion object
}

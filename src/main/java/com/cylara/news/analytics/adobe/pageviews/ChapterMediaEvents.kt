/*
 * Builds an Adobe chapter media object and a string metadata map from one FAST guide item, and in
 * init computes how long the chapter has been running.
 */
package com.cylara.news.analytics.adobe.pageviews

import com.adobe.marketing.mobile.media.internal.MediaObject
import com.cylara.news.model.room.FastGuideItemModel
import java.util.concurrent.TimeUnit

class ChapterMediaEvents(fastGuideItemModel: FastGuideItemModel) {

    val metadata: HashMap<String,String> = HashMap()
    val chapterMediaObject: HashMap<String, Any>

    init
    {
        val name = fastGuideItemModel.title
        val chapterPosition = fastGuideItemModel.chapterPosition
        val length = fastGuideItemModel.duration
        val start = fastGuideItemModel.timeStart

        chapterMediaObject = MediaObject.c(chapterPosition, start, length,name)
        // Minutes elapsed since the item's start, treating timeStart as epoch milliseconds; the
        // conversion truncates, so a start 150000 ms ago gives 2, and a future start gives a
        // negative value.
        val offset = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - start)

        /* Metadata set up for Chapter*/
        metadata["chapter_id"] = fastGuideItemModel.id
        metadata["chapter_sid"] = fastGuideItemModel.chapterSid.toString()
        metadata["chapter_pos"] = fastGuideItemModel.chapterPosition.toString()
        // Length is the raw duration value, unlike chapter_offset, which is in minutes.
        metadata["chapter_length"] = fastGuideItemModel.duration.toString()
        metadata["chapter_offset"] = offset.toString()
        metadata["chapter_name"] = fastGuideItemModel.title


    }

    companion object
}

/*
 * Holds the result of parsing a SMIL document: one video, its text streams and an exception flag.
 */
package com.cylara.news.videoplayer.smil

class SmilContent {
    var video: Video? = null
    private val textStreams = ArrayList<TextStream>()
    var isException = false
    /**
     * Returns a copy, so callers can't change the stored list.
     */
    fun getTextStreams(): ArrayList<TextStream?> {
        return ArrayList<TextStream?>(textStreams)
    }

    fun addTextStream(textStream: TextStream?) {
        // A null argument throws here.
        textStreams.add(textStream!!)
    }

    /**
     * Holds at most one entry: the first stream whose type is exactly "text/vtt", case included.
     */
    val vttStreams: ArrayList<TextStream?>
        get() {
            val vttStreams = ArrayList<TextStream?>()
            val textStreams = getTextStreams()
            if (textStreams.isNotEmpty()) {
                textStreams.firstOrNull { textStream -> textStream?.type.equals("text/vtt") }
                    ?.let { vttStreams.add(it) }
            }
            return vttStreams
        }
}

/*
 * Adds closedCaptions and lang, both null until set, to the inherited src and type.
 */
package com.cylara.news.videoplayer.smil

/**
 * A caption track of a SMIL document.
 */
class TextStream : MediaReference() {
    var closedCaptions: String? = null
    var lang: String? = null
}

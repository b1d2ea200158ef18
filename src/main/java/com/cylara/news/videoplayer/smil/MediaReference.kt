/*
 * An open, mutable holder whose src and type start null until assigned.
 */
package com.cylara.news.videoplayer.smil

/**
 * A media element of a SMIL document: its source address and MIME type.
 */
open class MediaReference {
    var src: String? = null
    var type: String? = null
}

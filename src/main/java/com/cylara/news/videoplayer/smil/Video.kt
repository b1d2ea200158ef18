/*
 * Adds title, resolution and url to the inherited src and type, all nullable and starting null.
 */
package com.cylara.news.videoplayer.smil

/**
 * The video of a SMIL document; url is the address the player streams.
 */
class Video : MediaReference() {
    var title: String? = null
    var resolution: String? = null
    var url: String? = null
}

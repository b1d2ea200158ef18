/*
 * SAX handler that builds one SmilContent while a SMIL document is parsed, to be read through
 * content afterwards. Each start tag is matched by its lowercased name: the first video element
 * fills the Video, ref elements fill its gaps, each textstream adds a TextStream, and a param
 * named isException sets the flag. content returns this same instance, so it shows whatever has
 * been parsed so far.
 */
package com.cylara.news.videoplayer.smil.parser

import com.cylara.news.videoplayer.smil.MediaReference
import com.cylara.news.videoplayer.smil.SmilContent
import com.cylara.news.videoplayer.smil.TextStream
import com.cylara.news.videoplayer.smil.Video
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler
import java.util.Locale

class SmilXmlHandler : DefaultHandler() {
    private val smilContent = SmilContent()

    override fun startElement(
        uri: String,
        localName: String,
        qName: String,
        attrs: Attributes
    ) {
        // Only ref gives a non-null currentVideo, while video and textstream do their own work and
        // return null.
        val currentVideo: Video? = when (qName.lowercase(Locale.getDefault())) {
            "video" -> {
                // Once a Video exists, later video elements are ignored.
                if (smilContent.video == null) {
                    val video = Video()
                    applyMediaAttributes(attrs, video)
                    video.title = attrs.getValue("title")
                    smilContent.video = video
                }
                null
            }
            "ref" -> {
                if (smilContent.video == null) {
                    smilContent.video = Video()
                }
                smilContent.video!!
            }
            "textstream" -> {
                val textStream = TextStream()
                applyMediaAttributes(attrs, textStream)
                textStream.closedCaptions = attrs.getValue("closedCaptions")
                textStream.lang = attrs.getValue("lang")
                smilContent.addTextStream(textStream)
                null
            }
            else -> null
        }
        // src and title are set only while still empty, but each ref overwrites resolution, even
        // with null when abstract is absent.
        currentVideo?.let { currentVideoSafe ->
            if (currentVideoSafe.src.isNullOrEmpty()) {
                currentVideoSafe.src = attrs.getValue("src")
            }
            if (currentVideoSafe.title.isNullOrEmpty()) {
                currentVideoSafe.title = attrs.getValue("title")
            }
            currentVideoSafe.resolution = attrs.getValue("abstract")
        }
        if ("param".equals(qName, ignoreCase = true)) {
            if ("isException".equals(attrs.getValue("name"), ignoreCase = true))
                smilContent.isException = true
        }
    }

    val content: SmilContent
        get() = smilContent

    companion object {
        private fun applyMediaAttributes(
            atts: Attributes,
            mediaReference: MediaReference
        ) {
            // Spaces in src become %20, and ttaf in type becomes ttml: "application/ttaf+xml"
            // gives "application/ttml+xml".
            mediaReference.src = atts.getValue("src")?.replace(" ".toRegex(), "%20")
            mediaReference.type = atts.getValue("type")?.replace("ttaf", "ttml")
        }
    }
}

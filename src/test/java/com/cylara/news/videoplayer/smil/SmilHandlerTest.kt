/*
 * Tests SmilDownloader against the local content server, and tests SmilXmlHandler directly on
 * inline XML. download turns the downloader's callback into a blocking call with a latch. It
 * returns whatever the callback gave, which is null for an unknown video. The inline case feeds a
 * SAX parser a document whose ref comes before a video element and whose text streams mix TTAF and
 * VTT.
 */
package com.cylara.news.videoplayer.smil

import android.app.Application
import com.cylara.news.setStationMarket
import com.cylara.news.videoplayer.smil.downloader.SmilDownloader
import com.cylara.news.videoplayer.smil.parser.SmilXmlHandler
import contentserver.ContentServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.xml.parsers.SAXParserFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import org.xml.sax.InputSource
import java.io.StringReader

/**
 * The video's SMIL step: the downloader reads a video's SMIL from the content stand-in and the handler
 * gives the stream address and its caption track.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class SmilHandlerTest {

    /**
     * Nullable so that stopServer's safe call still runs if startServer threw before assigning it.
     */
    private var server: ContentServer? = null

    @Before
    fun startServer() {
        setStationMarket()
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun download(url: String): SmilContent? {
        // One count: the callback counts it down once, and the test fails if that has not happened
        // within 20 seconds.
        val latch = CountDownLatch(1)
        // Written on the callback's thread and read after await; the latch's countDown and await
        // make the write visible to the test thread.
        var result: SmilContent? = null
        SmilDownloader().download(url) {
            result = it
            latch.countDown()
        }
        assertTrue(latch.await(20, TimeUnit.SECONDS))
        return result
    }

    @Test
    fun smilFromTheServerGivesTheStreamAndCaptions() {
        val base = server!!.baseUrl()
        val content = download("${base}apps/mobile/v12/smil/2001")

        assertNotNull(content)
        val video = content!!.video!!
        // Media addresses are built from the same base URL as the request, so these checks hold on
        // any port.
        assertEquals("${base}media/2001.mp4", video.src)
        assertEquals("video/mp4", video.type)
        assertNotNull(video.title)
        // vttStreams holds only the VTT caption track, and the SMIL for 2001 gives exactly one.
        assertEquals(1, content.vttStreams.size)
        val captions = content.vttStreams[0]!!
        assertEquals("${base}media/2001.vtt", captions.src)
        assertEquals("es", captions.lang)
        assertEquals("true", captions.closedCaptions)
    }

    @Test
    fun unknownVideoGivesNoContent() {
        // For an id the server has no SMIL for, the callback receives null.
        assertNull(download("${server!!.baseUrl()}apps/mobile/v12/smil/9999"))
    }

    @Test
    fun refBeforeVideoFillsTheVideoAndOnlyVttCounts() {
        val xml = """
            <smil><body><seq>
              <ref src="http://host/a b.m3u8" title="Live" abstract="1280x720"/>
              <video src="http://host/other.mp4" type="video/mp4"/>
              <textstream src="http://host/c.ttaf" type="text/ttaf" lang="en"/>
              <textstream src="http://host/c.vtt" type="text/vtt" lang="es" closedCaptions="true"/>
            </seq></body></smil>
        """.trimIndent()
        val handler = SmilXmlHandler()
        SAXParserFactory.newInstance().newSAXParser().parse(InputSource(StringReader(xml)), handler)
        val content = handler.content

        // The ref's src, with its space kept, and its title fill the video; the later video
        // element does not replace them.
        assertEquals("http://host/a b.m3u8", content.video!!.src)
        assertEquals("Live", content.video!!.title)
        // getTextStreams keeps both text streams, and the TTAF stream's type is expected back as
        // text/ttml.
        assertEquals(2, content.getTextStreams().size)
        assertEquals("text/ttml", content.getTextStreams()[0]!!.type)
        // vttStreams keeps only the stream typed text/vtt.
        assertEquals(listOf("http://host/c.vtt"), content.vttStreams.map { it!!.src })
    }
}

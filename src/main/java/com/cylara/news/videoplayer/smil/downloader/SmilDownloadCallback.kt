/*
 * Turns an HTTP response holding a SMIL document into SmilContent and passes it to the callback
 * once per call. A network failure, a non-success status or a missing body gives null. A
 * successful body is read whole into a string and parsed with SAX through SmilXmlHandler. Every
 * path shown here closes the body before the callback runs.
 */
package com.cylara.news.videoplayer.smil.downloader

import com.cylara.news.videoplayer.smil.SmilContent
import com.cylara.news.videoplayer.smil.parser.SmilXmlHandler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParserFactory

class SmilDownloadCallback(
    private val callback: (SmilContent?) -> Unit,
    private val downloader: SmilDownloader
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        callback.invoke(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val responseBody = response.body
        if (response.isSuccessful && responseBody != null) {
            var smilContent: SmilContent? = null
            try {
                val handler = SmilXmlHandler()
                val saxParserFactory =
                    SAXParserFactory.newInstance()
                // External general and parameter entities, external DTD loading and XInclude are
                // all switched off, so the parse reads only the response text.
                saxParserFactory.setFeature(
                    "http://xml.org/sax/features/external-general-entities",
                    false
                )
                saxParserFactory.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities",
                    false
                )
                saxParserFactory.setFeature(
                    "http://apache.org/xml/features/nonvalidating/load-external-dtd",
                    false
                )
                saxParserFactory.isXIncludeAware = false
                val saxParser = saxParserFactory.newSAXParser()
                val data = StringReader(responseBody.string())
                val src = InputSource(data)
                saxParser.parse(src, handler)
                smilContent = handler.content
            } catch (e: ParserConfigurationException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: SAXException) {
                e.printStackTrace()
            } finally {
                responseBody.close()
            }
            callback.invoke(smilContent)
        } else {
            responseBody?.close()
            callback.invoke(null)
        }
    }
}

package com.cylara.news.videoplayer.smil.downloader

import com.cylara.news.videoplayer.smil.SmilContent
import okhttp3.OkHttpClient
import okhttp3.Request

class SmilDownloader {
    /**
     * Fetches and parses the SMIL document at url; callback gets the content, or null on any
     * failure, on the client's thread.
     */
    fun download(url: String, callback: (SmilContent?) -> Unit) {
        val request = Request.Builder().url(url).build()
        client.newCall(request).enqueue(SmilDownloadCallback(callback, this))
    }

    companion object {
        /**
         * One client is shared by every downloader, so connection pools and threads are reused
         * across instances.
         */
        private val client = OkHttpClient()
    }
}

package com.cylara.news.videoplayer.smil.downloader

import okhttp3.OkHttpClient

class SmilDownloader {
    companion object {
        /**
         * One client is shared by every downloader, so connection pools and threads are reused
         * across instances.
         */
        private val client = OkHttpClient()
    }
}

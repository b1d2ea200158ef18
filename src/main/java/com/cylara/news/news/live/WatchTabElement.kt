/*
 * Enums for the watch tab: where a tap came from, and which app store a store button stands for.
 */
package com.cylara.news.news.live

/**
 * The parts of the watch tab a click comes from; a click hands the presenter the list of parts it
 * passed through.
 */
enum class WatchTabElement {
    PLAY_NOW,
    LIVE_TV,
    ALL_CHANNELS,
    PLAY_STORE,
    HUAWEI_STORE,
    AMAZON_STORE,
    CHANNEL_DETAILS_SCREEN
}

/**
 * The stores the app can be had from, as the watch tab offers them.
 */
enum class AppStore {
    GOOGLE_PLAY,
    APP_GALLERY,
    AMAZON_APPSTORE
}

/*
 * Labels for the kinds of screen being tracked; callers pass a constant, and the label string is
 * what gets recorded.
 */
package com.cylara.news.analytics.adobe

/**
 * Each constant maps to the content type label sent with tracking data; toString() yields the
 * label.
 */
enum class ContentType(private val value: String) {
    HOME("home"),
    ARTICLE("article"),
    /**
     * The video variants of an article share the "article - " prefix.
     */
    ARTICLE_LEAD_VIDEO("article - lead video"),
    ARTICLE_EMBED_VIDEO("article - embedded video"),
    VIDEO("video"),
    GALLERY("gallery"),
    SECTION("section"),
    SEARCH_PAGE("search page"),
    SETTINGS("settings"),
    WEATHER("weather"),
    SCORES("scores"),
    FAST("fast channel");

    override fun toString(): String {
        return value
    }
}

/*
 * The kinds of destination a deep link resolves to, handed to listeners together with the link's
 * payload.
 */
package com.cylara.news.deeplink

/**
 * What a dispatched deep link opens: a home tab, a section, a content item, search, an http page
 * or anything else.
 */
enum class AppDeepLinkAction {
    TAB,
    TAB_NEWS,
    TAB_VIDEO,
    SECTION,
    CONTENT,
    SEARCH,
    HTTP,
    OTHER
}

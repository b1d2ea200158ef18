package com.cylara.news.analytics.adobe.pageviews

/**
 * The page view of one piece of content (article, video, gallery), which adds the content's own
 * keys through addCustom.
 */
class DetailPageView : PageView()

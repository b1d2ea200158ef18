package com.cylara.news.network.model

/**
 * A feed item of type MeetTheTeam.
 */
open class MeetTheTeam : NewsFeedItem()

package com.cylara.news.network.model.config

/**
 * The config's Notifications section.
 */
class Notifications

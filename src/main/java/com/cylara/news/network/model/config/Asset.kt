package com.cylara.news.network.model.config

/**
 * The config's Asset section.
 */
class Asset

package com.cylara.news.network.model.config

/**
 * The config's Ccpa section.
 */
class Ccpa

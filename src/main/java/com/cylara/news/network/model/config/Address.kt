package com.cylara.news.network.model.config

/**
 * The config's Address section.
 */
class Address

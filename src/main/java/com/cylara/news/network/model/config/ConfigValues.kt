package com.cylara.news.network.model.config

/**
 * The config's ConfigValues section.
 */
class ConfigValues

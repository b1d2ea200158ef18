package com.cylara.news.network.model.config

/**
 * The config's OnBoarding section.
 */
class OnBoarding

package com.cylara.news

/**
 * Marks the view models that keep the weather locations.
 */
interface BaseLocationViewModel

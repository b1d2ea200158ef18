/*
 * Names weather and radar actions for analytics; unlike ActionModule and Template, the label is a
 * public value and toString is not overridden, so callers must read value to get the tracked text.
 */
package com.cylara.news.analytics.adobe

enum class WeatherActionName(val value: String) {
    EMPTY(""),
    EDIT("edit"),
    CLEAR("clear"),
    ADD_NEW_LOCATION("add new location"),
    SAVED_LOCATION("saved location"),
    SEARCH("search"),
    MEET_THE_TEAM("meet the team"),
    REORDER_FEED("reorder feed"),
    TEMPERATURE_UNIT("temperature units"),
    LOCATIONS("locations"),
    MANAGE_WEATHER_ALERTS("manage weather alerts"),
    HOURLY("hourly"),
    VIDEO("video"),
    RADAR("radar"),
    TEN_DAY("ten day"),
    MAPS("maps"),
    METS("mets"),
    LIGHT("radar view (light)"),
    DARK("radar view (dark)"),
    SATELLITE("radar view (satellite)"),
    SMART_RADAR("smart radar"),
    MAP_SETTINGS("map settings"),
    LAYERS("layers"),
    OVERLAYS("overlays"),
    SETTINGS("settings"),
    /**
     * PRECIPITATION and PRECIPITATION_ALERT both carry the label precipitation, so the tracked
     * value alone cannot tell them apart or be mapped back to a single constant.
     */
    PRECIPITATION("precipitation"),
    FEELS_LIKE("feels like"),
    HUMIDITY("humidity"),
    WIND("wind"),
    UV_INDEX("uv index"),
    RADAR_AUTO_PLAY_ON("radar auto-play on"),
    RADAR_AUTO_PLAY_OFF("radar auto-play off"),
    COMPLETE_RADAR("complete radar"),
    RADAR_EXPAND("radar expand"),
    RADAR_COLLAPSE("radar collapse"),
    PLAY_RADAR("play radar"),
    PAUSE_RADAR("pause_radar"),
    PAST_1_HR("past 1hr"),
    BOTH("both"),
    FUTURE_6_HRS("future 6hrs"),
    OPEN_RADAR("open radar"),
    SEE_MORE_FULL_FORECAST("see more full forecast"),
    FORECAST_DAY("forecast day"),
    CLICK("click"),
    BACK_WITH_CHANGES("back with changes"),
    BACK_WITH_OUT_CHANGES("back without changes"),
    CLOSE("close"),
    SEVERE_WEATHER_ALERTS("n.w.s weather alerts"),
    LIGHTNING_ALERT("lightning"),
    PRECIPITATION_ALERT("precipitation"),
    WEATHER_EXPERTS("weather experts"),
    SWIPE_RIGHT("swipe right"),
    SWIPE_LEFT("swipe left"),
    /**
     * This constant reports see more 10 days forecast, while TEN_DAY reports ten day, so the
     * constant name does not predict the label.
     */
    TEN_DAY_FORECAST("see more 10 days forecast")
}

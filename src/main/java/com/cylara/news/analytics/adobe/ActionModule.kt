/*
 * Enumerates the UI modules an analytics action can come from, each paired with the label that is
 * reported in place of its constant name.
 */
package com.cylara.news.analytics.adobe

/**
 * The label is private, so toString is the only way to read it; ClickAction.setActionModule sends
 * the result of toString, not the constant name.
 */
enum class ActionModule(private val value: String) {
    TOP_NAVIGATION("top navigation"),
    NOTIFICATION_BAR("notification bar"),
    HAMBURGER_MENU("hamburger menu"),
    SEE_MORE("see more"),
    EYEBROW("eyebrow"),
    CONTENT_CLICK("content click"),
    CLICK_TO_SHARE("click to share"),
    TEXT_SIZE("text size"),
    SCROLL_DEPTH("scroll depth"),
    WEATHER_CLICK("weather click"),
    TOP_RADAR_LAYER("top radar layer"),
    BOTTOM_RADAR_LAYER("bottom radar layer"),
    OVERLAY_TOGGLE("overlay toggle"),
    HOURLY_FORECAST("hourly forecast"),
    PAGE_SWIPE("page swipe"),
    RADAR_SWIPE("radar swipe"),
    HOURLY_FORECAST_SWIPE("hourly forecast swipe"),
    /**
     * Labels are not derived from constant names: this one reports as market default, and
     * RADAR_BUBBLE below reports as radarbubble settings, so renaming a constant leaves the
     * tracked value unchanged.
     */
    WEATHER_MARKET_LOCATION("weather - market default"),
    WEATHER_CURRENT_LOCATION("weather - user location"),
    WEATHER_USER_ADDED_LOCATION("weather - user added location"),
    SETTINGS("settings"),
    VIDEO_CLICK("video click"),
    RADAR_VIEW("radar view"),
    WIDGET("widget"),
    LEAGUE_PILLS("league pills"),
    DATE_SELECTOR("date selector"),
    LIVE_LINK_OUT("live link out"),
    TEAM_PICKER("team picker"),
    LIVE_MODULE("live module"),
    LOCATION_DROP_DOWN("location dropdown"),
    HOURLY_WEATHER_DETAILS("hourly weather details"),
    RADAR_MAP_DETAILS("radar map details"),
    RADAR_BUBBLE("radarbubble settings"),
    RADAR_LAYER("radar layers"),
    RADAR_OVERLAY("radar overlays"),
    RADAR_PLAYBACK("radar playback"),
    RADAR_CLICK("radar click"),
    RADAR_SETTINGS("radar settings"),
    RADAR_SETTINGS_TAB("radar settings tab"),
    BOTTOM_NAVIGATION("bottom navigation"),
    REORDER_FEED("reorder feed"),
    WEATHER_ALERTS_CURRENT_LOCATION("weather alerts - current location"),
    WEATHER_ALERTS_DEFAULT_LOCATION("weather alerts - default location"),
    WEATHER_ALERTS_SAVED_LOCATION("weather alerts - saved location"),
    TEMP_FAHRENHEIT("temperature units (Fahrenheit)"),
    TEMP_CELSIUS("temperature units (Celsius)"),
    TEN_DAY_FORECAST("10-day forecast");

    /**
     * Returns the tracked label; for example, TEN_DAY_FORECAST gives 10-day forecast.
     */
    override fun toString(): String {
        return value
    }
}

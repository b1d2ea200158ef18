/*
 * Describes the app-wide configuration that Gson reads from JSON. Each property is filled from the
 * key named in its @SerializedName. Nested sections such as advertising, endpoints, navigation and
 * weather are parsed into their own model classes.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.model.Endpoints

/**
 * Every property is nullable, so callers must handle null for any section the JSON leaves out. The
 * teams array is read into an ArrayList of Team.
 */
data class Configurations(
    @SerializedName("comscoreApplicationName")
    val comscoreApplicationName: String?,

    @SerializedName("domain")
    val domain: String?,

    // Adobe analytics configuration
    @SerializedName("adobe")
    val adobe: Adobe?,

    // Advertising tag configuration
    @SerializedName("advertising")
    val advertising: Advertising?,

    // static assets
    @SerializedName("assets")
    val assets: Assets?,

    // Caching configurations
    @SerializedName("cache")
    val cache: Cache?,

    @SerializedName("ccpa")
    val ccpa: Ccpa?,

    // Email, instagram, facebook account configuration
    @SerializedName("contact")
    private val contact: Contact?,

    // app related endpoints
    @SerializedName("endpoints")
    val endpoints: Endpoints?,

    // Top Navigation tabs
    @SerializedName("navigation")
    val navigation: Navigation?,

    @SerializedName("onboarding")
    private val onBoarding: OnBoarding?,

    @SerializedName("weather")
    val weather: Weather?,

    // tve configurations
    @SerializedName("tve")
    private val tve: Tve?,

    @SerializedName("ugc")
    private val ugc: Ugc?,

    @SerializedName("urls")
    val urls: Urls?,

    @SerializedName("teams")
    val teams: ArrayList<Team>?
)

package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.model.TeamPicker

/**
 * The app's navigation: bottom tabs, discover menu items and team pickers.
 */
data class Navigation(
    @SerializedName("tabBarItems") val tabBarItems: ArrayList<TabBarItem>?,
    @SerializedName("trending") val trending: ArrayList<Hamburger>?,
    @SerializedName("topItems") val topItems: ArrayList<Hamburger>?,
    @SerializedName("bottomItems") val bottomItems: ArrayList<Hamburger>?,
    @SerializedName("teamPickers") val teamPickers: ArrayList<TeamPicker>?
)

package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.model.TeamPicker

/**
 * Contains data for a team.
 */
data class Team(
    @SerializedName("teamID")
    private var teamID: String?,
    @SerializedName("abbr")
    private var abbr: String?,
    @SerializedName("conference")
    private var conference: String?,
    @SerializedName("division")
    private var division: String?,
    @SerializedName("league")
    val league: String?,
    @SerializedName("sport")
    val sport: String?,
    @SerializedName("locale")
    val locale: String?,
    @SerializedName("logo")
    val logo: Logo?,
    @SerializedName("teamBackground")
    private var teamBackground: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("primaryColor")
    val primaryColor: String?,
    @SerializedName("secondaryColor")
    private var secondaryColor: String?,
    @SerializedName("requestorId")
    private var requestorId: String?,
    @SerializedName("statsId")
    private var statsId: String?,
    @SerializedName("region")
    private var region: String?,
    @SerializedName("uri")
    val uri: String? = null
) : TeamPicker()

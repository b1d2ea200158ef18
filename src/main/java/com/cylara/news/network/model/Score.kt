/*
 * Gson target for one game's score line, filled by reflection through the no-argument constructor,
 * so initializers run first and any key missing from the JSON keeps its default. Several JSON keys
 * land in fields with other names, so match on the annotation value, not the property name.
 * Scores, records and wins arrive as strings, while ties and overtime losses are integers.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName
import java.util.Date

class Score : BaseRSNModel() {


    @SerializedName("dateIndex")
    private var dateIndex = 0

    /**
     * lateinit fields have no default: if the JSON lacks the key, the field stays uninitialized
     * and reading it throws UninitializedPropertyAccessException.
     */
    @SerializedName("gameClock")
    private lateinit var gameClock: String

    @SerializedName("gameDateTime")
    private lateinit var gameDateTime: Date

    @SerializedName("gameGlobalId")
    private lateinit var gameGlobalId: String

    @SerializedName("gameStatus")
    private lateinit var status: String

    @SerializedName("awayGlobalId")
    private var awayGlobalId = 0

    @SerializedName("sport")
    private lateinit var sport: String

    @SerializedName("awayScore")
    private var awayScore: String? = null

    @SerializedName("homeGlobalID")
    private var homeGlobalID = 0

    @SerializedName("homeLocale")
    private lateinit var homeLocale: String

    @SerializedName("homeLosses")
    private var homeLosses: String? = null

    @SerializedName("awayLocale")
    private lateinit var awayLocale: String

    @SerializedName("homeOverTimeLosses")
    private var homeOverTimeLosses = 0

    @SerializedName("awayResult")
    private lateinit var awayResult: String

    @SerializedName("homeResult")
    private lateinit var homeResult: String

    @SerializedName("homeWins")
    private var homeWins: String? = null

    @SerializedName("awayName")
    private lateinit var awayNickName: String

    @SerializedName("awayOverTimeLosses")
    private var awayOverTimeLosses = 0

    @SerializedName("period")
    private lateinit var period: String

    /**
     * The key homeAbbr fills homeName, while the key homeName fills homeNickName below; awayAbbr
     * and awayName follow the same pattern.
     */
    @SerializedName("homeAbbr")
    private var homeName: String? = null

    @SerializedName("homeScore")
    private var homeScore: String? = null

    @SerializedName("homeTies")
    private var homeTies = 0

    @SerializedName("isBottomHalf")
    private var isBottomHalf = false

    @SerializedName("homeName")
    private lateinit var homeNickName: String

    @SerializedName("awayTies")
    private var awayTies = 0

    @SerializedName("awayAbbr")
    private var awayName: String? = null

    @SerializedName("awayTeamLogo")
    private var awayLogo: String? = null

    @SerializedName("awayLosses")
    private var awayLosses: String? = null

    /**
     * isPreseason and isPostseason are Int flags, so Gson expects numbers for these keys, not
     * booleans.
     */
    @SerializedName("isPreseason")
    private var isPreseason = 0

    @SerializedName("isPostseason")
    private var isPostseason = 0

    @SerializedName("stationName")
    private lateinit var stationName: String

    @SerializedName("stationCallLetters")
    private var stationCallLetters: String? = null

    @SerializedName("homeTeamLogo")
    private var homeLogo: String? = null

    @SerializedName("awayWins")
    private var awayWins: String? = null
}

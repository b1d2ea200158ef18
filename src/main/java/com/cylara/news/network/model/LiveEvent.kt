package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A feed item of type LiveEvent: a game between team and opponent. Parcelled after NewsFeedItem's
 * kind, in the order writeToParcel writes the fields.
 */
open class LiveEvent : NewsFeedItem {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("team")
    var team: LiveEventTeam? = null

    @SerializedName("opponent")
    var opponent: LiveEventTeam? = null

    @SerializedName("sport")
    var sport: String? = null

    @SerializedName("league")
    var league: String? = null

    /**
     * The web page of the game, opened in a custom tab.
     */
    @SerializedName("url")
    var url: String? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        title = parcel.readString()
        team = parcel.readParcelable(LiveEventTeam::class.java.classLoader)
        opponent = parcel.readParcelable(LiveEventTeam::class.java.classLoader)
        sport = parcel.readString()
        league = parcel.readString()
        url = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeParcelable(team, flags)
        parcel.writeParcelable(opponent, flags)
        parcel.writeString(sport)
        parcel.writeString(league)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<LiveEvent> {
        override fun createFromParcel(parcel: Parcel): LiveEvent = LiveEvent(parcel)
        override fun newArray(size: Int): Array<LiveEvent?> = arrayOfNulls(size)
    }
}

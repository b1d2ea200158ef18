/*
 * Holds a set of endpoint strings that Gson reads from JSON, one per serialized key, each null
 * when its key is missing. Some are private and cannot be read from outside the class. toString,
 * equals and hashCode all cover the same fourteen properties in the same order, so two instances
 * are equal only when every string matches.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

class Endpoints {

    @SerializedName("content")
    val content: String? = null
    @SerializedName("home")
    private val home: String? = null

    @SerializedName("latest")
    private val latest: String? = null

    @SerializedName("search")
    val search: String? = null

    @SerializedName("submitMedia")
    private val submitMedia: String? = null

    @SerializedName("term")
    val term: String? = null
    @SerializedName("weather")
    val weather: String? = null
    @SerializedName("mediaSubmission")
    private val mediaSubmission: String? = null
    @SerializedName("templates")
    private val templates: String? = null

    @SerializedName("register")
    val register: String? = null

    @SerializedName("subscription")
    val subscription: String? = null

    @SerializedName("unregister")
    val unregister: String? = null
    @SerializedName("breaking")
    val breaking: String? = null

    @SerializedName("weatherSearch")
    val weatherSearch: String? = null



    /**
     * Private endpoints are printed too, so the text shows the full set that was parsed.
     */
    override fun toString(): String {
        return "Endpoints(content=$content, home=$home, latest=$latest, search=$search, submitMedia=$submitMedia, term=$term, weather=$weather, mediaSubmission=$mediaSubmission, templates=$templates, register=$register, subscription=$subscription, unregister=$unregister, breaking=$breaking, weatherSearch=$weatherSearch)"
    }

    /**
     * Uses String equality, so matching is case-sensitive and a null matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Endpoints) return false

        if (content != other.content) return false
        if (home != other.home) return false
        if (latest != other.latest) return false
        if (search != other.search) return false
        if (submitMedia != other.submitMedia) return false
        if (term != other.term) return false
        if (weather != other.weather) return false
        if (mediaSubmission != other.mediaSubmission) return false
        if (templates != other.templates) return false
        if (register != other.register) return false
        if (subscription != other.subscription) return false
        if (unregister != other.unregister) return false
        if (breaking != other.breaking) return false
        if (weatherSearch != other.weatherSearch) return false

        return true
    }

    /**
     * Example: a null content gives 0. If home's hash is h, the result becomes 31*0+h = h. Each
     * later field multiplies the total by 31 before adding its own hash, or 0 when null.
     */
    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + (home?.hashCode() ?: 0)
        result = 31 * result + (latest?.hashCode() ?: 0)
        result = 31 * result + (search?.hashCode() ?: 0)
        result = 31 * result + (submitMedia?.hashCode() ?: 0)
        result = 31 * result + (term?.hashCode() ?: 0)
        result = 31 * result + (weather?.hashCode() ?: 0)
        result = 31 * result + (mediaSubmission?.hashCode() ?: 0)
        result = 31 * result + (templates?.hashCode() ?: 0)
        result = 31 * result + (register?.hashCode() ?: 0)
        result = 31 * result + (subscription?.hashCode() ?: 0)
        result = 31 * result + (unregister?.hashCode() ?: 0)
        result = 31 * result + (breaking?.hashCode() ?: 0)
        result = 31 * result + (weatherSearch?.hashCode() ?: 0)
        return result
    }
}

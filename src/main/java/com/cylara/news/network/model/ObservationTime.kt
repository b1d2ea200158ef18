package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The local time an observation is for.
 */
class ObservationTime(
    /**
     * "hh:mm:ss a", for example "02:00:00 PM".
     */
    @SerializedName("currentTime")
    val currentTime: String? = null,

    /**
     * "MM/dd/yyyy hh:mm:ss a".
     */
    @SerializedName("dateTime")
    val dateTime: String? = null,

    /**
     * The hour on a 12-hour clock, "1" to "12".
     */
    @SerializedName("hour")
    val hour: String? = null,

    /**
     * "AM" or "PM".
     */
    @SerializedName("amPm")
    val amPm: String? = null,

    @SerializedName("date")
    val date: ObservationDate? = null
) {

    class ObservationDate(
        /**
         * "yyyy-MM-dd".
         */
        @SerializedName("value")
        val value: String? = null
    )
}

/*
 * Builds the metadata map for a comScore streaming clip, mixing caller values with fixed labels, a
 * string resource and the config's Adobe id. The map is only returned, and buildAnalyticsParams
 * does not use the StreamingAnalytics instance held here.
 */
package com.cylara.news.analytics.comscore

import android.content.Context
import com.comscore.streaming.StreamingAnalytics
import com.cylara.news.config.ConfigUtils
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class ComScoreManager(
    private val context: Context,
    private val configUtils: ConfigUtils
) {

    val analytics: StreamingAnalytics = StreamingAnalytics()

    fun buildAnalyticsParams(
        station: String?,
        programName: String?,
        clipId: String?,
        airDate: String?,
        duration: Long
    ): HashMap<String, String?> {

        // A null or empty air date, or one that parses to null, becomes "*null"; any other string
        // must match the pattern, with an offset like +02:00, or parse throws ParseException.
        val mAirDate = if (airDate.isNullOrEmpty()) "*null" else {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
            // The output uses the device's default time zone, so 23:30 at offset -05:00 becomes
            // the next day on a device set to UTC.
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val mDate: Date? = inputFormat.parse(airDate)

            if (mDate != null) outputFormat.format(mDate) else "*null"
        }

        val simulcastStreamParams = HashMap<String, String?>()

        // Tablets swap the two slots, with the resource label in c3 and the station in c4, the
        // reverse of phones.
        if (MarketUtils.isTablet()) {
            simulcastStreamParams["c3"] = context.getString(R.string.comscore_c4)
            simulcastStreamParams["c4"] = station

        } else {
            simulcastStreamParams["c3"] = station
            simulcastStreamParams["c4"] = context.getString(R.string.comscore_c4)
        }

        simulcastStreamParams["c6"] = "*null"
        simulcastStreamParams["ns_st_ci"] = clipId
        simulcastStreamParams["ns_st_cl"] = duration.toString()
        simulcastStreamParams["ns_st_st"] = configUtils.getAdobeId()
        simulcastStreamParams["ns_st_pu"] =
            if (MarketUtils.isSpanish()) "Telemundo Local" else "NBC Owned Television Stations"
        simulcastStreamParams["ns_st_pr"] = programName
        simulcastStreamParams["ns_st_ep"] = "*null"
        simulcastStreamParams["ns_st_sn"] = "*null"
        simulcastStreamParams["ns_st_en"] = "*null"

        simulcastStreamParams["ns_st_ge"] = "Local News"

        simulcastStreamParams["ns_st_ia"] = "0"
        simulcastStreamParams["ns_st_ce"] = "0"
        // The same formatted air date fills both date keys.
        simulcastStreamParams["ns_st_ddt"] = mAirDate
        simulcastStreamParams["ns_st_tdt"] = mAirDate

        return simulcastStreamParams
    }


    companion object {

    }
}

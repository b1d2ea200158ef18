package com.cylara.news.weather.twcalerts.models

class TwcPushSetting {
    var type: Int? = null
    var subTypes: String? = null
    var freq: Int? = null
    var minDbz: Int? = null
    lateinit var locations: ArrayList<TwcAlertLocation>
    var maxRange: Int? = null
    var maxStartTime: Int? = null

    /**
     * This class can be used to instantiate a builder to create type specific alert PushSettings.
     * Multiple sub types are passed as one comma separated string in [subTypes].
     */
    class Builder
    /**
     * @param type for which alerts need to be created accepted integer combinations are TYPE_RAIN_NOW_NEW, TYPE_STORM_NOW_NEW, TYPE_WEATHER_SCORE, TYPE_DAILY_FORECAST_NOTIFICATION
     */
        (private val type: Int) {
        var subTypes: String? = null
        var freq: Int? = null
        var maxRange: Int? = null
        var maxStartTime: Int? = null
        var locations = ArrayList<TwcAlertLocation>()

        /**
         * @return returns built type specific alert PushSetting
         */
        fun build(): TwcPushSetting {
            val pushSetting = TwcPushSetting()
            // Copies the list so later edits to the builder's locations don't change settings
            // already built.
            pushSetting.locations = ArrayList(locations)
            // An unknown type matches no branch, leaving every field but locations null.
            when (type) {
                TYPE_RAIN_NOW_NEW -> {
                    pushSetting.type = TYPE_RAIN_NOW_NEW
                    pushSetting.maxRange = maxRange
                    pushSetting.subTypes = subTypes
                }

                TYPE_STORM_NOW_NEW -> {
                    pushSetting.type = TYPE_STORM_NOW_NEW
                    pushSetting.subTypes = subTypes
                }

                TYPE_WEATHER_SCORE -> {
                    pushSetting.type = TYPE_WEATHER_SCORE
                    pushSetting.maxRange = maxRange
                    // Weather score settings always carry a null minDbz; the builder has no field
                    // to set it.
                    pushSetting.minDbz = null
                }

                // Daily forecast is the only type that keeps freq and maxStartTime; other types
                // drop them even if set.
                TYPE_DAILY_FORECAST_NOTIFICATION -> {
                    pushSetting.type = TYPE_DAILY_FORECAST_NOTIFICATION
                    pushSetting.freq = freq
                    pushSetting.maxStartTime = maxStartTime
                }
            }
            return pushSetting
        }
    }

    companion object {
        //region TwcPushSetting types
        private const val TYPE_RAIN_NOW_NEW = 3
        private const val TYPE_STORM_NOW_NEW = 7
        private const val TYPE_WEATHER_SCORE = 5
        private const val TYPE_DAILY_FORECAST_NOTIFICATION = 8
        //endregion
    }
}

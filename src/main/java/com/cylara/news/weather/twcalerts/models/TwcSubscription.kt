package com.cylara.news.weather.twcalerts.models

import org.json.JSONArray
import org.json.JSONObject

/**
 * This model class contains the following attributes
 *
 * @param siteCode    site code sent with the subscription
 * @param address address of the subscribing device
 * @param deviceId id of the subscribing device
 * @param pcl (optional) defaults to 3
 * @param plv (optional) defaults to 4
 * @param pushSettings list of [TwcPushSetting] supported pushSettings for the subscribing device
 */
data class TwcSubscription(
    val siteCode: String,
    val address: String,
    val deviceId: String,
    val pcl: Int = 3,
    val plv: Int = 4,
    val pushSettings: List<TwcPushSetting>
) {
    /**
     * Serializes only the fields relevant to each push setting type, mirroring
     * TwcPushSetting.Builder.build; a type of 3, 5, 7 or 8 picks the keys.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("siteCode", siteCode)
        json.put("address", address)
        json.put("deviceId", deviceId)
        json.put("pcl", pcl)
        json.put("plv", plv)
        val pushSettingsArray = ArrayList<JSONObject>(pushSettings.size)
        for (pushSetting in pushSettings) {
            val pushSettingJson = JSONObject()
            val type = pushSetting.type
            // A null type is put as a removal, so the key is left out rather than written as null.
            pushSettingJson.put("type", type)
            val subTypes = pushSetting.subTypes
            val maxRange = pushSetting.maxRange
            when (type) {
                3 -> {
                    // org.json drops a key whose value is null, so an unset maxRange or subTypes
                    // is omitted, not sent as null.
                    pushSettingJson.put("maxRange", maxRange)
                    pushSettingJson.put("subTypes", subTypes)
                }

                5 -> {
                    pushSettingJson.put("maxRange", maxRange)
                    pushSettingJson.put("minDbz", pushSetting.minDbz)
                }

                // Storm settings send subTypes only, with no range.
                7 -> pushSettingJson.put("subTypes", subTypes)
                8 -> {
                    pushSettingJson.put("freq", pushSetting.freq)
                    pushSettingJson.put("maxStartTime", pushSetting.maxStartTime)
                }
            }

            // Reading locations throws if the setting was built without the builder and locations
            // was never assigned.
            val locations = pushSetting.locations
            val locationArray = ArrayList<JSONObject>(locations.size)
            for (location in locations) {
                val locationJson = JSONObject()
                locationJson.put("id", location.id) //location_id for specic push setting
                locationJson.put("lat", location.lat) //lat value for specific push setting
                locationJson.put("lng", location.lng) //lng for specific push setting
                locationJson.put("alias", location.alias)
                locationArray.add(locationJson)
            }
            // Always written, even as an empty array when a setting has no locations.
            pushSettingJson.put("locs", JSONArray(locationArray)) // All locations associated specific push setting.
            pushSettingsArray.add(pushSettingJson)
        }
        json.put("pushSettings", JSONArray(pushSettingsArray))
        return json
    }
}

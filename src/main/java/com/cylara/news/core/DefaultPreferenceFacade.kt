/*
 * Exposes the IAB GPP consent string and section IDs, stored under their standard
 * SharedPreferences keys, as nullable read-write properties with null passed as each default.
 */
package com.cylara.news.core

import android.content.SharedPreferences
import com.cylara.news.PreferenceFacade
import kotlin.Lazy

class DefaultPreferenceFacade(preferences: Lazy<SharedPreferences>) : PreferenceFacade {

    private val gppStringPreference = StringPreference(preferences, "IABGPP_HDR_GppString", null)
    private val gppSidPreference = StringPreference(preferences, "IABGPP_GppSID", null)

    override var gppString: String? by gppStringPreference
    override var gppSid: String? by gppSidPreference
}

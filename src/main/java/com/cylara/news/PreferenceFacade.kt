package com.cylara.news

/**
 * Read side for the IAB GPP consent values; both read null while nothing is stored.
 */
interface PreferenceFacade {

    val gppString: String?
    val gppSid: String?

}

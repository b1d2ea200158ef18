package com.cylara.news

/**
 * Read side for tokens. The auth token is non-null, the user token nullable.
 */
interface PreferenceFacade {

    fun getAuthToken(): String
    fun getUserToken(): String?

}

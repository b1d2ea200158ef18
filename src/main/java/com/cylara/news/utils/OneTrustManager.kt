/*
 * Starts the OneTrust headless consent SDK with a test or production identifier taken from
 * preference storage, and retries failed starts. A successful start sets initialized, and later
 * calls then return at once. After each start call, the consent status of one group is passed to
 * Criteo as the US privacy opt-out.
 */
package com.cylara.news.utils

import android.content.Context
import com.criteo.publisher.Criteo
import com.cylara.news.PreferenceStorage
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import timber.log.Timber

class OneTrustManager(private val context: Context, private val preferenceStorage: PreferenceStorage,
                      private val language: String) {

    private var initialized = false
    private var retryCount = 0

    fun initializeOneTrust(identifier: String) {
        if (initialized) return

        val isTestEnvironment = preferenceStorage.isTestEnvironment()
        // Any -test suffix is removed, then added back only in the test environment. For example,
        // abc-test in production becomes abc, and abc in test becomes abc-test.
        val id = identifier.removeSuffix("-test").let { if (isTestEnvironment) "$it-test" else it }

        Timber.d("Environment - %s, Identifier - %s", if (preferenceStorage.isTestEnvironment()) "Test" else "Prod", id)

        val callback = object : OTCallback {
            override fun onFailure(otErrorResponse: OTResponse) {
                Timber.d(otErrorResponse.toString())
                // The post-increment compares the old count, so retries run only at counts 0 and
                // 1. That allows at most two retries in this manager's lifetime, and each retry
                // rebuilds the id from the original identifier.
                if (retryCount++ < 2) initializeOneTrust(identifier)
            }

            override fun onSuccess(otSuccessResponse: OTResponse) {
                Timber.d(otSuccessResponse.toString())
                initialized = true
            }
        }

        val sdk = OTPublishersHeadlessSDK(context)
        sdk.startSDK("cdn.cookielaw.org", id, language, null, callback)
        //Respect Criteo's USP consent
        val status = sdk.getConsentStatusForGroupId("SPD_BG")
        // A status of 0 passes true to the Criteo US privacy opt-out, and any other status passes
        // false.
        Criteo.getInstance().setUsPrivacyOptOut(status == 0)
    }

    companion object
}

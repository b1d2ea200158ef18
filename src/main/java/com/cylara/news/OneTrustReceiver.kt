package com.cylara.news

import android.content.Context
import android.content.Intent
import com.comscore.Analytics
import com.criteo.publisher.Criteo
import com.cylara.news.analytics.comscore.ComScoreManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Receives the OneTrust consent status ("OTT_EVENT_STATUS") and forwards it to Criteo,
 * the stored privacy preferences and Comscore.
 */

@AndroidEntryPoint
class OneTrustReceiver: Hilt_OneTrustReceiver() {
    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var comScoreManager: ComScoreManager

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        Timber.d("onReceive Call")
        if (intent == null) {Timber.d("intent == null") ; return }

        // A missing extra gives -1. That, like any value other than 0, is treated as no consent.
        val consentStatus   = intent.getIntExtra("OTT_EVENT_STATUS", -1)
        val isConsentYes = consentStatus == 0

        // 1. Criteo, then the stored consent status and US privacy string
        Criteo.getInstance().setUsPrivacyOptOut(isConsentYes)
        // Stored as 1 when the status is 0, otherwise 0. The privacy string follows the same flag.
        preferenceStorage.setConsentStatus(if (isConsentYes) 1 else 0)
        val usPrivacyString = if (isConsentYes) "1YYN" else "1YNN"
        preferenceStorage.setUsPrivacyString(usPrivacyString)

        // 2. Comscore — update the consent label of the publisher and notify the SDK.
        Analytics.getConfiguration()
            .getPublisherConfiguration("COMSCORE_PUBLISHER_ID")
            // Null while no publisher with this id is configured.
            ?.setPersistentLabel("cs_ucfr", if (consentStatus == 0) "0" else "")
        // Notifies the SDK so the changed persistent label is sent.
        Analytics.notifyHiddenEvent()
    }
}

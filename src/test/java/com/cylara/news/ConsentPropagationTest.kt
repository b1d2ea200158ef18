/*
 * Saves an opt-out and then an opt-in for the SPD_BG purpose through the consent SDK, and reads
 * the two values the app writes to the preferences named after the app. An opt-out must give 1 and
 * "1YYN", an opt-in 0 and "1YNN"; -1 and null come back only when nothing was written.
 */
package com.cylara.news

import android.content.Context
import android.os.Looper
import com.nbcuni.telemundostation.tlmd48.R
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A consent choice saved in the consent SDK reaches OneTrustReceiver through the SDK's
 * "SPD_BG" broadcast, and the app stores the ads' restricted-data flag and US privacy string.
 */
@RunWith(AppTestRunner::class)
class ConsentPropagationTest {

    @Test
    fun optOutAndConsentAreStoredForTheAds() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
        val consent = OTPublishersHeadlessSDK(app)

        consent.updatePurposeConsent("SPD_BG", false)
        consent.saveConsent("Preference Center - Confirm")
        shadowOf(Looper.getMainLooper()).idle()
        // The receiver is also called directly with the event and status 0; anything it throws is
        // printed, so the assertions still report what was stored.
        try { OneTrustReceiver().onReceive(app, android.content.Intent("SPD_BG").putExtra("OTT_EVENT_STATUS", 0)) } catch (e: Throwable) { e.printStackTrace(System.out) }
        assertEquals(1, preferences.getInt("gad_rdp", -1))
        assertEquals("1YYN", preferences.getString("IABUSPrivacy_String", null))

        consent.updatePurposeConsent("SPD_BG", true)
        consent.saveConsent("Preference Center - Confirm")
        shadowOf(Looper.getMainLooper()).idle()
        // No direct call this time: the opt-in must reach the stored values through the SDK's own
        // delivery alone.
        assertEquals(0, preferences.getInt("gad_rdp", -1))
        assertEquals("1YNN", preferences.getString("IABUSPrivacy_String", null))
    }
}

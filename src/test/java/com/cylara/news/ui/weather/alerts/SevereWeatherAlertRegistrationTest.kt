/*
 * Checks end to end that the alert switches in the weather settings register the selected place
 * with the content server's alert endpoint and unregister it again. Before the tab opens, the test
 * goes online, gives the messaging service a token and marks weather onboarding done. It then
 * flips the place's switch and the severe-weather switch, closes the page and polls the endpoint's
 * registrations for that token. registration and locationsOf read the server's JSON directly over
 * OkHttp. switchAfter finds a switch by the row text that comes before it in the semantics tree.
 */
package com.cylara.news.ui.weather.alerts

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.cylara.news.AppTestRunner
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.goOnline
import com.cylara.news.nodes
import com.cylara.news.openWeatherTab
import com.cylara.news.service.WeatherFirebaseMessagingService
import com.cylara.news.settle
import com.cylara.news.tap
import com.cylara.news.texts
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * In the weather settings a person opens the alerts page, switches the severe-weather alert
 * of the selected place on and closes the page; the alert worker registers the place with the
 * alert endpoint. Switched off again on the page, the place is no longer registered.
 */
@RunWith(AppTestRunner::class)
class SevereWeatherAlertRegistrationTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun switchingTheAlertOnRegistersThePlace() {
        val app = RuntimeEnvironment.getApplication()
        goOnline(app)
        // Firebase hands the messaging service the device's token, and the weather intro is done.
        Robolectric.buildService(WeatherFirebaseMessagingService::class.java).create().get().onNewToken("test-token")
        SharedPreferenceStorage(app, lazy { PreferenceManager.getDefaultSharedPreferences(app) }).setWeatherOnboardingCompleted()

        val home = openWeatherTab()
        settle(30) { texts(home).contains("Houston") }

        tap(home, "Settings")
        settle(10) { texts(home).contains("Manage weather alerts") }
        tap(home, "Manage weather alerts")
        settle(10) { texts(home).contains("Houston") }
        // The place's switch is flipped first, and the wait below then looks for the
        // severe-weather row.
        switchAfter(home, "Houston")
        val severe = app.getString(R.string.severe_weather_alerts)
        settle(10) { texts(home).contains(severe) }
        switchAfter(home, severe)
        tap(home, "Close")

        // Polls the server until push setting type 7 of this token's registration lists exactly
        // one location id.
        settle(30) { registration("test-token")?.let { locationsOf(it, 7) } == listOf("TwcLocation 2") }
        assertEquals(listOf("TwcLocation 2"), registration("test-token")?.let { locationsOf(it, 7) })

        // Back on the page, the place's switch opens its alerts again; severe weather switched
        // off, the place leaves the registration once the page closes.
        tap(home, "Settings")
        settle(10) { texts(home).contains("Manage weather alerts") }
        tap(home, "Manage weather alerts")
        settle(10) { texts(home).contains("Houston") }
        switchAfter(home, "Houston")
        settle(10) { texts(home).contains(severe) }
        switchAfter(home, severe)
        tap(home, "Close")

        // Switched off, the type 7 setting must list no ids; locationsOf returns an empty list
        // both for an empty locs array and for a missing one.
        settle(30) { registration("test-token")?.let { locationsOf(it, 7) } == emptyList<String>() }
        assertEquals(emptyList<String>(), registration("test-token")?.let { locationsOf(it, 7) })
    }

    /** The registration the alert endpoint keeps for this push address. */
    private fun registration(address: String): JSONObject? {
        // A plain OkHttp GET to the same server the app uses, so the check sees what the app sent.
        val request = Request.Builder().url(server.baseUrl() + "apps/mobile/v12/weather/alerts/register").build()
        // body!! throws if the response has no body, and getJSONArray throws if registrations is
        // missing.
        val registrations = JSONObject(OkHttpClient().newCall(request).execute().body!!.string()).getJSONArray("registrations")
        // Null when no registration has this address, which keeps the polling condition false
        // rather than throwing.
        return (0 until registrations.length()).map { registrations.getJSONObject(it) }.firstOrNull { it.optString("address") == address }
    }

    /** The location ids of the registration's push setting of this type. */
    private fun locationsOf(registration: JSONObject, type: Int): List<String> {
        val settings = registration.getJSONArray("pushSettings")
        // single() requires exactly one push setting of the given type; a missing locs array gives
        // an empty list.
        val locations = (0 until settings.length()).map { settings.getJSONObject(it) }.single { it.getInt("type") == type }.optJSONArray("locs")
            ?: return emptyList()
        // Only each location's id is kept, in the order the server lists them.
        return (0 until locations.length()).map { locations.getJSONObject(it).getString("id") }
    }

    /** Flips the switch on the row of this text. */
    private fun switchAfter(activity: FragmentActivity, text: String) {
        val all = nodes(activity)
        // Index of the first node whose text list contains the label; if there is none it is -1,
        // and drop(-1) throws IllegalArgumentException, so a missing label fails here.
        val label = all.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // The first toggleable node at or after the label is taken as that row's switch, which
        // relies on the switch following its text in node order.
        val switch = all.drop(label).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // 1.5 seconds of main looper time pass before the click, so work scheduled in that time
        // runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1)
    }
}

/*
 * Starts home with the content server up and waits for the current-location row (key "TwcLocation
 * 1") to exist. A fused location batch is then delivered straight to
 * LocationUpdatesBroadcastReceiver, and the row must take the place's name, latitude and enabled
 * flag. Turning off the network provider alone leaves the row enabled; turning off GPS as well
 * disables it.
 */
package com.cylara.news.alerts

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.cylara.news.AppTestRunner
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.google.android.gms.location.LocationResult
import contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The fused provider's batch (the PendingIntent of WeatherLocationUpdateUtils) moves the
 * current location to the device's place; switching location off (the system's PROVIDERS_CHANGED)
 * disables it again.
 */
@RunWith(AppTestRunner::class)
class BackgroundLocationTest {

    /**
     * The server starts when the test instance is made, before any test method runs, and stops in
     * stopServer.
     */
    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theDevicePlaceBecomesTheCurrentLocationUntilLocationIsOff() {
        val app = RuntimeEnvironment.getApplication()
        launchHome()
        // Each call runs the lookup on the IO dispatcher and blocks until it returns, so it reads
        // the row as it is now; a missing row gives null.
        val current = { runBlocking(Dispatchers.IO) { NbcRoomDatabase.getInstance().locationDao().findLocationByKey("TwcLocation 1") } }
        settle(30) { current() != null }

        // The stored latitude must be exactly 25.76, compared with zero tolerance, so 25.7617
        // comes back cut to two decimals.
        val miami = Location("fused").apply { latitude = 25.7617; longitude = -80.1918 }
        // An explicit intent with the receiver's action and the location-result extra, the form in
        // which the batch arrives through the PendingIntent.
        app.sendBroadcast(
            Intent(app, LocationUpdatesBroadcastReceiver::class.java)
                .setAction("com.cylara.news.weather.backgroundlocationupdates.action.PROCESS_UPDATES")
                .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(miami)))
        )
        settle(20) { current()?.name == "Miami" }
        assertEquals("Miami", current()!!.name)
        assertEquals(25.76, current()!!.latitude, 0.0)
        assertTrue(current()!!.isEnabled)

        // A provider change with location still on leaves the current location as it is.
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        settle(3)
        assertTrue(current()!!.isEnabled)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        settle(10) { !current()!!.isEnabled }
        assertFalse(current()!!.isEnabled)
    }
}

/*
 * Each test reads where the navigation graph in homeContainer has got to after HomeActivity is
 * built, with or without the content server. The server field is set only by the tests that need a
 * server, and stopServer stops it after each test when it was set. The first test checks what the
 * Application made at process start without building any activity.
 */
package com.cylara.news

import android.app.NotificationManager
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import com.cylara.news.data.room.NbcRoomDatabase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The process starts as the manifest declares it (NbcNews), and the launcher
 * activity fetches the config from the content stand-in and goes on to onboarding on a first run,
 * to the home tabs once onboarding is done (the server-down case: StartServerDownTest).
 */
@RunWith(AppTestRunner::class)
class StartTest {

    private var server: ContentServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun launch(serverUp: Boolean = true): HomeActivity {
        // With serverUp false no server starts and server stays null for stopServer.
        if (serverUp) server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /**
     * The cast throws if the container holds something other than a NavHostFragment; the id is
     * null until the graph has a destination.
     */
    private fun HomeActivity.destination(): Int? =
        (supportFragmentManager.findFragmentById(R.id.homeContainer) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun processStartBuildsTheGraphChannelAndWorkManager() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is NbcNews)
        // The channel id is the package name; a null channel means none was created at process
        // start.
        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(app.packageName)
        assertNotNull(channel)
        assertNotNull(WorkManager.getInstance(app))
        assertNotNull(NbcRoomDatabase.getDatabase(app))
    }

    @Test
    fun firstRunGoesFromTheSplashToOnboarding() {
        val activity = launch()
        // First run: no onboarding mark in preferences, so the splash must move on to onboarding
        // within 20 s.
        settle(20) { activity.destination() == R.id.onboardingFragment }
        assertEquals(R.id.onboardingFragment, activity.destination())
    }

    @Test
    fun completedOnboardingOpensTheHomeTabsOfTheConfig() {
        // The server is started here rather than through launch, because launchHome also marks
        // onboarding done before it builds the activity.
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        val activity = launchHome()
        settle(20) { activity.destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.destination())
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.menu
        // The titles and their order come from the config the server serves.
        assertEquals(listOf("Noticias", "Videos", "En vivo", "Clima"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
    }

    @Test
    fun theHomeTabsOpenWithoutStartingAnotherScreen() {
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        val activity = launchHome()
        settle(20) { activity.destination() == R.id.homeFragment }
        // Two more seconds after reaching home give a late activity start time to happen before
        // the check.
        settle(2)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

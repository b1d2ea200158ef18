/*
 * Drives a first launch of the home activity against a local content server, tapping whichever
 * onboarding button is showing until the navigation controller reaches the home destination. The
 * button finder walks the window's view tree depth first. The loop climbs from the found label to
 * the nearest ancestor with a click listener, clicks it, then waits for navigation before looking
 * again.
 */
package com.cylara.news.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.cylara.news.AppTestRunner
import com.cylara.news.HomeActivity
import com.cylara.news.settle
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** On a first run a person walks through the onboarding pages and lands on the home tabs. */
@RunWith(AppTestRunner::class)
class OnboardingWalkTest {

    /**
     * The port comes from the content.port system property, or 8777 when it is unset, and each
     * test instance starts its own server.
     */
    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Returns the first shown TextView, in depth-first child order, whose text is one of the three
     * button labels, or null when none is on screen; isShown skips hidden labels.
     */
    private fun View.button(): View? = when {
        this is TextView && isShown && text.toString() in listOf("Siguiente", "¡Vamos!", "Comenzar") -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).button() }
        else -> null
    }

    @Test
    fun walkingThroughOnboardingEndsOnTheHomeTabs() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.homeContainer) as NavHostFragment).navController
        settle(20) { activity.window.decorView.button() != null }
        // At most eight taps; once home is the current destination, the remaining iterations
        // return early without tapping.
        repeat(8) {
            if (navController.currentDestination?.id == R.id.homeFragment) return@repeat
            var tap: View? = activity.window.decorView.button()
            // The label itself may have no click listener, so the walk climbs parents until one
            // has; if none has, tap ends null and nothing is clicked.
            while (tap != null && !tap.hasOnClickListeners()) tap = tap.parent as? View
            tap?.performClick()
            settle(5) { navController.currentDestination?.id == R.id.homeFragment }
        }
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
    }
}

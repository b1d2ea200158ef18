/*
 * Composes the bottom view alone in a bare ComponentActivity, with its saved flag and saved count
 * held in Compose state that the test can change. Taps are synthetic touch events at a point
 * computed in pixels from the layout's dp offsets. After each tap the main looper is idled, so
 * recomposition and click handling finish before isSaved is read.
 */
package com.cylara.news.ui.locations

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.cylara.news.setStationMarket
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The save button of the save-location dialog saves only while fewer than MAX_SAVED_LOCATIONS locations
 * are saved; at the limit a tap leaves the location unsaved.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class SaveLocationLimitTest {

    @Test
    fun saveButtonSavesOnlyBelowTheLimit() {
        setStationMarket()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val isSaved = mutableStateOf(false)
        // Starts at the limit; the count is later lowered by one for the case that saves.
        val savedCount = mutableIntStateOf(MAX_SAVED_LOCATIONS)
        activity.setContent {
            BottomView(isSaved, {}, savedCount.intValue, false)
        }
        // Idling lets the first composition and layout finish, so the content has a width.
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val density = activity.resources.displayMetrics.density
        // The save button sits 24dp below the top of the bottom view and is 38dp tall.
        val x = content.width / 2f
        // The vertical centre is 24 + 38 / 2 = 43 dp, turned into pixels by the density; at
        // density 2 that gives y = 86 px.
        val y = (24 + 19) * density

        tap(content, x, y)
        assertFalse(isSaved.value)

        savedCount.intValue = MAX_SAVED_LOCATIONS - 1
        // Idles so the new count recomposes the button before the second tap.
        shadowOf(Looper.getMainLooper()).idle()
        tap(content, x, y)
        assertTrue(isSaved.value)
    }

    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        // A DOWN and then an UP 50 ms later at the same point make a single tap.
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)
        val up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0)
        view.dispatchTouchEvent(down)
        view.dispatchTouchEvent(up)
        // Returns both events to MotionEvent's pool once they have been dispatched.
        down.recycle()
        up.recycle()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

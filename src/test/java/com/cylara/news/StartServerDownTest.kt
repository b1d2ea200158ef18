/*
 * No content server is started here. The test waits up to 10 s for the retry view to become
 * visible, then asserts it, so a timeout shows as a failed assertion rather than a hang.
 */
package com.cylara.news

import android.view.View
import com.nbcuni.telemundostation.tlmd48.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The launch with the content server down on a first start: the splash shows its retry view. */
@RunWith(AppTestRunner::class)
class StartServerDownTest {

    @Test
    fun serverDownShowsTheRetryView() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(10) { activity.findViewById<View>(R.id.retry)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.retry)!!.visibility)
    }
}

package com.cylara.news.receiver

import android.app.Application
import android.content.Intent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J32's last step: the broadcast the Airship listener sends for an opened news push starts the
 * home screen on the article's deep link, with the payload for the screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotifyReceiverTest {

    private fun openedPush(payload: String?) = Intent("URBAN_NOTIFICATION_ACTION").putExtra("push_notification_content", payload)

    @Test
    fun openedNewsPushStartsHomeOnTheArticle() {
        val app = RuntimeEnvironment.getApplication()
        val payload = JSONObject()
            .put("alert", "Última hora: cierran la autopista")
            .put("com.urbanairship.actions", JSONObject().put("^d", "noticias://content/1001").toString())
            .toString()

        PushNotifyReceiver().onReceive(app, openedPush(payload))

        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.cylara.news.HomeActivity", started.component?.className)
        assertEquals("noticias://content/1001", started.dataString)
        assertEquals(payload, started.getStringExtra("push_notification_content"))
    }

    @Test
    fun pushWithoutContentOrOtherActionOpensNothing() {
        val app = RuntimeEnvironment.getApplication()

        PushNotifyReceiver().onReceive(app, openedPush(null))
        PushNotifyReceiver().onReceive(app, Intent("OTHER_ACTION").putExtra("push_notification_content", "{}"))

        assertNull(shadowOf(app).nextStartedActivity)
    }
}

/*
 * Calls the receiver directly twice: once with the expected action but a null payload, and once
 * with a payload under a different action. It then checks that neither call started an activity.
 */
package com.cylara.news.receiver

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The news push's last step: an opened-push broadcast without content, or with another action, opens nothing
 * (the path from the push to the article: PushOpensArticleTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotifyReceiverTest {

    /**
     * Uses the action the receiver acts on; a null payload still puts the extra key, with a null
     * value.
     */
    private fun openedPush(payload: String?) = Intent("URBAN_NOTIFICATION_ACTION").putExtra("push_notification_content", payload)

    @Test
    fun pushWithoutContentOrOtherActionOpensNothing() {
        val app = RuntimeEnvironment.getApplication()

        PushNotifyReceiver().onReceive(app, openedPush(null))
        PushNotifyReceiver().onReceive(app, Intent("OTHER_ACTION").putExtra("push_notification_content", "{}"))

        // nextStartedActivity is null only if neither call recorded a started activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

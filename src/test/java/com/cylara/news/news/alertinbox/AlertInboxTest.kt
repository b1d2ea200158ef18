/*
 * Fills the shared push inbox with messages of chosen ages, hands them to a fresh
 * AlertInboxViewModel and inspects the list it publishes. Each check builds a new view model after
 * changing the inbox, so the list reflects the inbox as it then stands. The list mixes
 * AlertMessage items with Ads and AlertHeader entries, so assertions filter by type or look at
 * positions.
 */
package com.cylara.news.news.alertinbox

import android.app.Application
import android.os.Looper
import com.cylara.news.news.ui.model.AlertHeader
import com.cylara.news.news.ui.model.AlertMessage
import com.cylara.news.setStationMarket
import com.cylara.news.ui.model.Ads
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The alert inbox's rules: the inbox lists the messages of the last 48 hours, newest first (an ad after at most
 * three of today's, older ones under a header); a read message shows read; a deleted one is gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertInboxTest {

    /**
     * The singleton inbox outlives each test, so setUp empties it before any messages are added.
     */
    private val inbox = MessageCenter.shared().inbox

    @Before
    fun setUp() {
        setStationMarket()
        // Deleting every id first keeps messages left by another test out of the list.
        inbox.deleteMessages(inbox.getMessages().map { it.messageId })
    }

    /**
     * Passes all inbox messages to the view model, then idles the main looper and polls alerts
     * every 20 ms for up to 10 seconds, since the list may be published after the call returns. It
     * throws if nothing arrives in that time.
     */
    private fun alertsAfterFetch(viewModel: AlertInboxViewModel): List<Any> {
        viewModel.onMessagesFetched(inbox.getMessages(null))
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val alerts = viewModel.alerts.value
            if (alerts != null) {
                return alerts
            }
            Thread.sleep(20)
        }
        throw AssertionError("the inbox list was not built")
    }

    /**
     * The sent time is now minus the age, so 5 gives a message five minutes old. Every message
     * carries the extra tag news.
     */
    private fun message(id: String, title: String, ageMinutes: Long) =
        Message(id, title, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(ageMinutes), mapOf("tag" to "news"))

    @Test
    fun inboxListsReadsAndDeletesMessages() {
        inbox.addMessage(message("a", "Primera alerta", 5))
        inbox.addMessage(message("b", "Segunda alerta", 1))
        // Three days is 4320 minutes, well past the 48-hour window.
        inbox.addMessage(message("old", "Alerta de hace tres días", TimeUnit.DAYS.toMinutes(3)))

        val listed = alertsAfterFetch(AlertInboxViewModel(RuntimeEnvironment.getApplication()))
        val alerts = listed.filterIsInstance<AlertMessage>()
        // Newest first; the three-day-old message is left out.
        assertEquals(listOf("b", "a"), alerts.map { it.id })
        assertEquals("news", alerts.first().tag)
        assertTrue(alerts.none { it.isRead })
        // Two of today's alerts, so the ad follows both.
        assertTrue(listed[2] is Ads)
        assertTrue(listed.none { it is AlertHeader })

        inbox.markMessagesRead(setOf("a"))
        val afterRead = alertsAfterFetch(AlertInboxViewModel(RuntimeEnvironment.getApplication()))
            .filterIsInstance<AlertMessage>()
        assertTrue(afterRead.first { it.id == "a" }.isRead)
        assertFalse(afterRead.first { it.id == "b" }.isRead)

        inbox.deleteMessages(setOf("b"))
        val afterDelete = alertsAfterFetch(AlertInboxViewModel(RuntimeEnvironment.getApplication()))
            .filterIsInstance<AlertMessage>()
        assertEquals(listOf("a"), afterDelete.map { it.id })
    }
}

/*
 * Puts a one-minute-old message into the push inbox before the home screen launches. It then
 * switches the news tab to the tab titled Alertas and waits for the message title. It checks that
 * the title and its news tag are visible and the feed header is gone, showing the page replaced
 * the feed; cleanup empties the inbox and stops the server.
 */
package com.cylara.news.news.alertinbox

import com.cylara.news.AppTestRunner
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import com.google.android.material.tabs.TabLayout
import com.nbcuni.telemundostation.tlmd48.R
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The "Alertas" page of the news tab is the alert inbox: it lists the push inbox's message
 * with its topic (the inbox's rules: AlertInboxTest).
 */
@RunWith(AppTestRunner::class)
class AlertsTabTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
    private val inbox = MessageCenter.shared().inbox

    @After
    fun stopServer() {
        inbox.deleteMessages(inbox.getMessages().map { it.messageId })
        server.stop()
    }

    @Test
    fun theAlertsPageListsTheInboxMessages() {
        val alert = "Cierran las escuelas del condado por la tormenta"
        // Added before launch so that the inbox page finds the message when first shown.
        inbox.addMessage(Message("storm", alert, System.currentTimeMillis() - 60_000, mapOf("tag" to "news")))
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).contains("Noticias de hoy") }
        // The tab is picked by its label, not its position, and is clicked through its view as a
        // user would.
        val tabs = home.findViewById<TabLayout>(R.id.tabs)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Alertas" }.view.performClick()
        settle(15) { visibleTexts(home.window.decorView).contains(alert) }
        val shown = visibleTexts(home.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("news", alert)) && !shown.contains("Noticias de hoy"))
    }
}

/*
 * Starts the home screen, then hands a card message to the In-App Messaging instance taken from
 * the default FirebaseApp and inspects the latest Robolectric dialog. Clicking the main button has
 * to record a clicked event and close the dialog. If the button has a URL, the home activity
 * starts an ACTION_VIEW for it. A second card whose main action has no URL only records the click
 * and closes. reportedEvents keeps every event in order across both cards.
 */
package com.cylara.news.firebase.inAppMessage

import android.content.Intent
import com.cylara.news.AppTestRunner
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import com.google.firebase.FirebaseApp
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.Text
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A card campaign that In-App Messaging hands to the running home screen shows as a card
 * with its title, body and buttons; its main button reports the click and opens the link, or,
 * without a link, only closes the card.
 */
@RunWith(AppTestRunner::class)
class InAppCardTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun aCardShowsAndItsButtonOpensTheLink() {
        val home = launchHome()
        settle(5)
        // The messaging instance comes from the default app's component container. The test
        // displays cards and reads reportedEvents through it.
        val messaging = FirebaseApp.getInstance().get(FirebaseInAppMessaging::class.java)
        val link = "https://encuestas.example.com/app"
        // In order, the arguments are title, body, main action and second action. Only the main
        // action carries a link.
        val card = CardMessage(
            Text("¿Qué te parece la app?"),
            Text("Cuéntanos en un minuto cómo mejorarla."),
            Action(link, Button(Text("Responder"))),
            Action(null, Button(Text("Ahora no")))
        )

        // displayMessage returns true once the card is handed to the display.
        assertTrue(messaging.displayMessage(card))
        settle(2)
        // getLatestDialog is the last dialog Robolectric saw shown, which here is the card.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = visibleTexts(dialog.window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "¿Qué te parece la app?", "Cuéntanos en un minuto cómo mejorarla.", "Responder", "Ahora no"
        )))

        dialog.findViewById<android.view.View>(R.id.primary_button)!!.performClick()
        settle(1)
        // Each click is recorded as clicked: followed by the action's URL.
        assertEquals(listOf("clicked:$link"), messaging.reportedEvents)
        assertFalse(dialog.isShowing)
        // The link is opened by the home activity itself, so the start is read from its shadow.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.dataString)

        // A main button without a link reports the click and only closes its card.
        val notice = CardMessage(Text("Gracias por usar la app"), null, Action(null, Button(Text("Entendido"))), null)
        assertTrue(messaging.displayMessage(notice))
        settle(2)
        val noticeDialog = ShadowDialog.getLatestDialog()
        noticeDialog.findViewById<android.view.View>(R.id.primary_button)!!.performClick()
        settle(1)
        // The events build up across both cards. A null URL in the template gives clicked:null.
        assertEquals(listOf("clicked:$link", "clicked:null"), messaging.reportedEvents)
        assertFalse(noticeDialog.isShowing)
        // The first start was already taken off the list, so a null here means the second click
        // opened nothing.
        assertNull(shadowOf(home).nextStartedActivity)
    }
}

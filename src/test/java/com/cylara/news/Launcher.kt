/*
 * Starts the local content server on content.port (8777 by default) and builds HomeActivity with
 * no preparation. Because settle gets no condition, it waits the full settle.seconds (15 by
 * default) before every visible text is printed. The server stops in finally, so a failing start
 * does not keep the port bound for the next run.
 */
package com.cylara.news

import contentserver.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * Starts the program the way its host does, for a person to see that it runs: the content
 * stand-in server, then, under Robolectric, the Application the manifest names (NbcNews) and the
 * launcher activity (HomeActivity); lets it settle and prints the texts the screen shows. Not a
 * test (surefire's default names leave it out): README says how to run it.
 */
@RunWith(AppTestRunner::class)
class Launcher {

    @Test
    fun start() {
        val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        try {
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            settle(seconds = System.getProperty("settle.seconds", "15").toInt())
            println("--- The screen shows:")
            visibleTexts(activity.window.decorView).forEach { println(it) }
        } finally {
            server.stop()
        }
    }
}

/*
 * Checks that the process locale starts as es-US. It then sets the default locale to France, sends
 * ACTION_LOCALE_CHANGED to the app's own package, runs the main looper so the broadcast is
 * delivered, and expects es-US to be back as the default.
 */
package com.cylara.news.core.utils

import android.content.Intent
import android.os.Looper
import com.cylara.news.AppTestRunner
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * When the system switches its locale, the locale-changed broadcast reaches
 * NbcLocaleChangedReceiver, which puts the process back on the market's locale (es-US).
 */
@RunWith(AppTestRunner::class)
class LocaleChangeKeepsMarketTest {

    @Test
    fun aSystemLocaleChangeKeepsTheMarketLocale() {
        val app = RuntimeEnvironment.getApplication()
        // This is the starting state the test relies on. If the app does not set es-US at launch,
        // the test stops here.
        assertEquals(Locale("es", "US"), Locale.getDefault())

        Locale.setDefault(Locale.FRANCE)
        // setPackage limits delivery to this app's receivers, and idle() lets the main looper
        // deliver the broadcast before the next check.
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Locale("es", "US"), Locale.getDefault())
    }
}

/*
 * Base activity for shared setup. It wraps the base context in a locale chosen from the market,
 * can lock the screen to portrait, and suppresses Firebase in-app messages on resume. It also
 * listens for a local broadcast between onStart and onStop. New intents reach subclasses through
 * handleIntent unless the activity is finishing.
 */
package com.cylara.news

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.cylara.news.utils.LocaleManager
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import timber.log.Timber

abstract class NbcActivity : AppCompatActivity() {

    private val oneTrustReceiver = OneTrustReceiver()

    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so resources read later, such as the portrait flag, already
        // resolve against the localized context.
        super.attachBaseContext(LocaleManager.localizeContext(newBase, MarketUtils.isSpanish()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate branch -> intent %s %s", intent.getBooleanExtra("+clicked_branch_link", false), intent.extras)
        // The flag is a resource, so it can vary by device configuration. It is applied before
        // super.onCreate runs.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
    }

    open fun handleIntent(intent: Intent) {
        /* no op */
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A finishing activity ignores new intents.
        if (!isFinishing) {
            handleIntent(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        FirebaseApp.getInstance().get(FirebaseInAppMessaging::class.java).setMessagesSuppressed(true)
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered as not exported, so only broadcasts with action SPD_BG from
        // within the app reach it. onStop unregisters it, which keeps each registration paired
        // with one removal across start and stop cycles.
        ContextCompat.registerReceiver(
            this,
            oneTrustReceiver,
            IntentFilter("SPD_BG"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        unregisterReceiver(oneTrustReceiver)
        super.onStop()
    }
}

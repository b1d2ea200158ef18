package com.cylara.news

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Receiver injected by the singleton component with the preference storage. It is not declared in
 * the manifest, so it only runs where it is registered at run time.
 */
@AndroidEntryPoint
class AppUpdateReceiver : Hilt_AppUpdateReceiver() {

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        Timber.d("Action: ${intent?.action}")
    }
}

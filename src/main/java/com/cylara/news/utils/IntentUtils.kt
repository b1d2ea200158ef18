package com.cylara.news.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent

object IntentUtils {

    /**
     * Creates a share intent.
     *
     * @param subject The subject.
     * @param text The text.
     * @return The share intent.
     */
    @JvmStatic
    fun createShareIntent(subject: String, text: String): Intent {
        // Plain-text ACTION_SEND carrying both subject and body extras.
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"
        // Wrapped in a chooser with no title, so the user picks the target app each time.
        return Intent.createChooser(shareIntent, null)
    }

    /**
     * Creates an intent to navigate to the home Activity.
     *
     * @param context The currently displayed Context.
     * @return The home Intent.
     */
    @JvmStatic
    fun createHomeIntent(context: Context): Intent {
        val homeIntent = Intent()
        // The component is named by class string, so renaming HomeActivity breaks this at runtime,
        // not at compile time.
        homeIntent.component = ComponentName(context, "com.cylara.news.HomeActivity")
        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity, delivering this intent to it
        // instead of creating a new instance.
        homeIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return homeIntent
    }

    /**
     * Creates an intent to navigate to the home Activity in a new task, clearing the activities above it.
     *
     * @param context The currently displayed Context.
     * @return The clear home Intent.
     */
    @JvmStatic
    fun createClearHomeIntent(context: Context): Intent {
        val homeIntent = Intent()
        homeIntent.component = ComponentName(context, "com.cylara.news.HomeActivity")
        // NEW_TASK lets callers without an Activity context start it. CLEAR_TOP removes the
        // activities above home.
        homeIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return homeIntent
    }
}

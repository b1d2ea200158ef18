/*
 * Handles clicks and value changes for the debug preference screen, with the behaviour picked by
 * the integer mode given at construction. One listener instance serves one preference. Change
 * handling uses mode 4 to toggle Crashlytics collection and mode 5 to store the auto-update-check
 * flag. Any other mode shows an onboarding dialog when switched on. Click handling uses modes 0
 * and 3 and above to launch activities looked up by class name, mode 1 to start an intent, and
 * mode 2 to share the files in the app_logs directory. State is read from and written to the
 * owning fragment.
 */
package com.cylara.news.settings

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cylara.news.core.extensions.dpToPx
import com.nbcuni.telemundostation.tlmd48.R
import java.io.File
import timber.log.Timber

/**
 * Click and change listener for the debug preference screen; [mode] selects the handled preference.
 */
class DebugPreferenceListener(
    private val fragment: DebugPreferenceFragment,
    private val mode: Int,
) : Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

    /**
     * Returns true in every mode, so the new value is always persisted; each branch casts newValue
     * to Boolean and throws ClassCastException if the preference supplies anything else.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (mode) {
            4 -> {
                // The value is stored on the fragment first and then read back with !!, which
                // cannot fail because the cast just produced a non-null Boolean.
                fragment.crashPreference = newValue as Boolean
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(fragment.crashPreference!!)
            }
            5 -> {
                fragment.preferenceStorage.setAutoUpdateCheckEnabled(newValue as Boolean)
            }
            else -> {
                // onboarding
                if (newValue as Boolean) {
                    // The dialog appears only when the switch is turned on; turning it off does
                    // nothing beyond returning true.
                    val alert = AlertDialog.Builder(fragment.requireContext()).apply {
                        setMessage(fragment.getString(R.string.show_onboarding_description))
                        setPositiveButton("Ok", null)
                        val title = TextView(fragment.requireContext()).apply {
                            text = fragment.getString(R.string.show_onboarding_title)
                            gravity = Gravity.CENTER
                            setPaddingRelative(0, dpToPx(24), 0, 0)
                            setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.labelColorPrimary))
                            textSize = 20f
                        }
                        setCustomTitle(title)
                    }.show()
                    // These tweaks must follow show(), because the message view and the positive
                    // button only exist once the dialog has been shown.
                    alert.findViewById<TextView>(android.R.id.message)?.apply {
                        gravity = Gravity.CENTER
                        textSize = 12f
                    }
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                        setBackgroundColor(Color.TRANSPARENT)
                        setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.labelColorLink))
                    }
                }
            }
        }
        return true
    }

    /**
     * Each branch catches any exception, logs it and returns false, so a failed launch is reported
     * as not handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        return when (mode) {
            0 -> {
                try {
                    // The activity class is resolved by name at runtime; if it is absent from the
                    // build, ClassNotFoundException lands in the catch below.
                    val intent = Intent(fragment.context, Class.forName("com.cylara.news.debug.ui.activity.StyleGuideActivity"))
                    fragment.startActivity(intent)
                    true
                } catch (e: Exception) {
                    Timber.e(e, "Error launching style guide activity")
                    false
                }
            }
            1 -> {
                try {
                    // throws if the fragment is not attached
                    fragment.requireContext()
                    fragment.startActivity(Intent())
                    true
                } catch (e: Exception) {
                    Timber.e(e, "Error launching network debug screen")
                    false
                }
            }
            2 -> {
                try {
                    // The logs come from filesDir/app_logs; shareLogFiles returns quietly when
                    // that directory is missing or empty, so this branch still returns true.
                    shareLogFiles(fragment.requireContext(), File(fragment.requireContext().filesDir, "app_logs"))
                    true
                } catch (e: Exception) {
                    Timber.e(e, "Error launching share intent")
                    false
                }
            }
            else -> {
                // Every mode other than 0, 1 and 2 ends here, including 4 and 5.
                try {
                    val intent = Intent(fragment.context, Class.forName("com.cylara.news.debug.ui.activity.AuthenticatedLiveStreamActivity"))
                    fragment.startActivity(intent)
                    true
                } catch (e: Exception) {
                    Timber.e(e, "Error launching authenticated live stream screen")
                    false
                }
            }
        }
    }
}

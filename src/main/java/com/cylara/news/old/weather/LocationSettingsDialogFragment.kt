/*
 * Shows the same location rationale title and message as the permission rationale dialog. Its
 * configuration button goes to a SettingsClickListener tagged 0, and its cancel button goes to a
 * SettingsCancelClickListener that is not given this fragment.
 */
package com.cylara.news.old.weather

import app.dialogs.SettingsCancelClickListener
import app.dialogs.SettingsClickListener

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.nbcuni.telemundostation.tlmd48.R

class LocationSettingsDialogFragment : DialogFragment() {

    var isBackground = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateDialog, so the flag is set by the time the message is
        // chosen. Without arguments it stays false.
        isBackground =
            arguments?.getBoolean("is_background", false) == true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message =
            if (isBackground) R.string.background_location_permission_rationale else R.string.location_permission_rationale_message
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme).setTitle(R.string.location_permission_rationale_title)
            .setMessage(message)
            .setPositiveButton(R.string.configuration, SettingsClickListener(this, 0))
            .setNegativeButton(R.string.cancel, SettingsCancelClickListener()).create()
    }

    companion object
}

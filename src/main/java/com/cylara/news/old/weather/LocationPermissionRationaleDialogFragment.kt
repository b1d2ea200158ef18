/*
 * Shows an alert dialog that explains why location access is needed. Its configuration button
 * reports to a LocationRationaleClickListener tagged 0, and its cancel button reports to one
 * tagged 1. The "is_background" argument, read in onCreate before the dialog is built, picks the
 * background-location wording over the general one.
 */
package com.cylara.news.old.weather

import app.dialogs.LocationRationaleClickListener

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.nbcuni.telemundostation.tlmd48.R

class LocationPermissionRationaleDialogFragment : DialogFragment() {

    var isBackground = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key leave this false.
        isBackground =
            arguments?.getBoolean("is_background", false) == true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message =
            if (isBackground) R.string.background_location_permission_rationale else R.string.location_permission_rationale_message
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme).setTitle(R.string.location_permission_rationale_title)
            .setMessage(message)
            .setPositiveButton(R.string.configuration, LocationRationaleClickListener(this, 0))
            .setNegativeButton(R.string.cancel, LocationRationaleClickListener(this, 1)).create()
    }

    companion object
}

/*
 * Base dialog fragment with a fixed theme that shows as a standard dialog on tablets and as a
 * bottom sheet elsewhere. When the shown dialog is a bottom sheet, both dismiss paths first run
 * prepareBottomSheet. That method caches the dialog in bottomSheetDialog and reads its behavior
 * before the normal dismissal.
 */
package com.cylara.news

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cylara.news.extension.isTablet
import com.nbcuni.telemundostation.tlmd48.R

abstract class NbcDialogFragment : DialogFragment() {

    private lateinit var bottomSheetDialog: BottomSheetDialog

    final override fun getTheme() = R.style.DialogWithStatusBar

    final override fun onCreateDialog(savedInstanceState: Bundle?) = if (requireContext().isTablet()) {
        super.onCreateDialog(savedInstanceState)
    } else {
        BottomSheetDialog(requireContext(), R.style.DialogWithStatusBar)
    }

    private fun prepareBottomSheet() {
        // Both callers check the dialog type first, so the non-null assertion is reached only
        // while a dialog exists.
        if(dialog!! is BottomSheetDialog) {
            bottomSheetDialog = (dialog as BottomSheetDialog)
            val bottomSheetBehavior = bottomSheetDialog.behavior
            if(bottomSheetBehavior.isHideable) {
                if(!::bottomSheetDialog.isInitialized) {
                    return
                }
            }
        }
    }

    final override fun dismiss() {
        if (dialog is BottomSheetDialog) {
            prepareBottomSheet()
            super.dismiss()
        } else {
            super.dismiss()
        }
    }

    final override fun dismissAllowingStateLoss() {
        if (dialog is BottomSheetDialog) prepareBottomSheet()
        super.dismissAllowingStateLoss()
    }
}

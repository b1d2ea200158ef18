package app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Buttons of the location rationale dialog: kind 0 (positive) reports "result_ok", any other kind
 * "result_cancelled", to the listeners the asking fragment set on the same fragment manager.
 */
class LocationRationaleClickListener(val fragment: DialogFragment, val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.parentFragmentManager.setFragmentResult(
            if (kind == 0) "result_ok" else "result_cancelled",
            Bundle()
        )
    }
}

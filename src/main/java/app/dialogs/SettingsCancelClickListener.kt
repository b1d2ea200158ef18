package app.dialogs

import android.content.DialogInterface

/**
 * Negative button of the location settings dialog: closes it.
 */
class SettingsCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

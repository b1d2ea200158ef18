/*
 * Dialog key listener that reports every key as handled, so the dialog's own back-key handling
 * never runs.
 */
package ui.consent;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyConsumer implements DialogInterface.OnKeyListener {

    // Consumes every key event, including back.
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}

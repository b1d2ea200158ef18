/*
 * Runs a stored action on click: kind 0 throws NullPointerException when the action is null, and
 * any other kind skips a null action.
 */
package app.retry

import android.view.View

class RetryClickListener(val action: (() -> Unit)?,
                         val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                with(action) {
                    this!!.invoke()
                }
            }
            else -> {
                with(action) {
                    this?.invoke()
                }
            }
        }
    }
}

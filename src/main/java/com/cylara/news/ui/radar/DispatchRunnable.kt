/*
 * Wraps one of eight deferred actions in a Runnable so it can be queued and run later: opcode
 * picks the action, and target and payload are cast to whatever that action needs. Nothing is
 * checked at construction, so a mismatched pairing fails only when run, with a ClassCastException.
 * Opcode 2 is the only branch that catches errors; the others let exceptions propagate to whoever
 * runs the runnable.
 */
package com.cylara.news.ui.radar

import a.a.a.a.b.d.b.e
import a.a.a.a.b.d.c.k_2
import a.a.a.a.b.d.c.l
import android.view.ViewGroup
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.text.AppUtils
import com.google.common.util.concurrent.ListenableFuture
import com.urbanairship.webkit.AirshipWebView
import com.wsi.mapcalloutsbasic.WSIMapGeoCalloutView
import org.json.JSONObject
import org.openjdk.tools.javac.util.JCDiagnostic
import org.openjdk.tools.javac.util.Log
import org.openjdk.tools.javac.util.Options
import retrofit2.Response

/**
 * Runs one of several deferred actions, chosen by [opcode], on [target] with [payload].
 */
class DispatchRunnable(
    val opcode: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {

    override fun run() {
        // Any opcode outside 0 to 6, negatives included, falls to the else branch and is treated
        // as a ConstraintTrackingWorker action.
        when (opcode) {
            0 -> {
                val view = target as NbcGeoCallOutView
                val calloutView = payload as WSIMapGeoCalloutView
                val container: ViewGroup = view.container
                // Clearing first leaves the callout as the container's only child, so repeated
                // runs do not stack callouts.
                container.removeAllViews()
                container.addView(calloutView)
            }
            1 -> {
                AirshipWebView.b(target as AirshipWebView, payload as String)
            }
            2 -> {
                val response = payload as Response<*>
                val owner: l = (target as k_2).a
                try {
                    // A null response.b skips parsing entirely and leaves owner untouched.
                    if (response.b != null) {
                        val json = JSONObject(response.b as String)
                        val parsed = owner.q(e.a(), json)
                        // S.a_4 is assigned before i0 becomes 1, and both happen only after
                        // owner.q returns, so an exception leaves both fields as they were.
                        owner.S.a_4 = parsed
                        owner.i0 = 1
                    }
                } catch (ex: Exception) {
                    // Exceptions from JSONObject or owner.q are logged rather than rethrown, so
                    // the runnable still completes.
                    AppUtils.logException(
                        ex,
                        StringBuilder("Error while fetching IAB Vendor Disclosure details:  "),
                        6,
                        "TV Vendor"
                    )
                }
            }
            3 -> {
                val factory = target as JCDiagnostic.Factory
                val options = payload as Options
                // The RECOVERABLE flag is added only when this option is set; otherwise the
                // factory is left unchanged.
                if (options.d("onlySyntaxErrorsUnrecoverable")) {
                    factory.c.add(JCDiagnostic.DiagnosticFlag.RECOVERABLE)
                }
            }
            4 -> {
                val log = target as Log
                val options = payload as Options
                log.w(options)
            }
            5 -> {
                val policy = target as FragmentStrictMode.Policy
                val violation = payload as Violation
                FragmentStrictMode.b(policy, violation)
            }
            6 -> {
                val previousFragmentId = target as String
                val violation = payload as Violation
                FragmentStrictMode.a(previousFragmentId, violation)
            }
            else -> {
                val worker = target as ConstraintTrackingWorker
                val inner = payload as ListenableFuture<*>
                ConstraintTrackingWorker.c(worker, inner)
            }
        }
    }
}

/*
 * A single Runnable whose run method picks one deferred action from the integer what and casts the
 * three captured values evt, you and v to the types that branch needs. Whoever builds the runnable
 * must pair each code with matching argument types, or the cast throws ClassCastException on the
 * executing thread. Branch 0 syncs the limit-ad-tracking flag into preferences and logs consent.
 * Branch 11 runs a callable that yields a Task. Branches 13 to 15 wrap a metric and send it, and
 * branch 19 routes an Airship job to its component. The other listed codes forward to static
 * helpers, and any unlisted code takes the final branch.
 */
package app.text

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback

import androidx.core.util.Consumer
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.i
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.room.QueryInterceptorDatabase
import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper

import app.text.sdk.StringUtils
import app.text.sdk.consent.GoogleAdConsentLogger
import app.text.sdk.storage.PreferenceStore

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.cylara.news.HomeFragment
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.home.databinding.FragmentNewsBinding
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.NewsFragment
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.urbanairship.AirshipComponent
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.job.JobInfo
import com.urbanairship.job.JobResult
import com.urbanairship.util.UAStringUtil
import com.urbanairship.webkit.AirshipWebView

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

import kotlin.collections.builders.ListBuilder

import org.json.JSONObject

import tv.freewheel.renderers.temporal.SIMIDRenderer
import tv.freewheel.renderers.temporal.SIMIDWebView

/** Runs one of several deferred tasks, selected by [what], on the captured arguments. */
class EventDispatchRunnable(
    val evt: Any,
    val you: Any,
    val what: Int,
    val v: Any,
) : Runnable {

    /**
     * The field order seen by each branch differs, so read each branch's casts to know which
     * argument plays which role.
     */
    override fun run() {
        when (what) {
            0 -> {
                val context = you as Context
                val consentData = v as JSONObject
                // AdvertisingIdClient.getAdvertisingIdInfo blocks and must not be called on the
                // main thread, so this branch is meant for a background executor.
                OTLogger.a(4, "GoogleAdInfo", "Getting AdvertisingIdClient info in BG thread")
                try {
                    val limitAdTrackingEnabled =
                        AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
                    val preferenceStore = PreferenceStore(context)
                    // An empty default marks a flag that has never been stored, which sends the
                    // code down the first-save path.
                    val storedValue = preferenceStore.preferences().getString("OT_IS_LIMIT_AD_TRACKING_ENABLED", "")
                    if (StringUtils.isNullOrEmpty(storedValue)) {
                        val value = limitAdTrackingEnabled.toString()
                        preferenceStore.preferences().edit().putString("OT_IS_LIMIT_AD_TRACKING_ENABLED", value).apply()
                        OTLogger.a(
                            4,
                            "GoogleAdInfo",
                            "Saving Google Ad isLimitAdTrackingEnabled, value = $limitAdTrackingEnabled"
                        )
                    } else {
                        // Example: stored "true" with current true returns here, so consent is not
                        // logged again; stored "false" with current true overwrites the flag and
                        // continues.
                        if (java.lang.Boolean.parseBoolean(storedValue) == limitAdTrackingEnabled) {
                            OTLogger.a(4, "GoogleAdInfo", "Google Ad isLimitAdTrackingEnabled status not changed.")
                            return
                        }
                        val value = limitAdTrackingEnabled.toString()
                        preferenceStore.preferences().edit().putString("OT_IS_LIMIT_AD_TRACKING_ENABLED", value).apply()
                        OTLogger.a(
                            4,
                            "GoogleAdInfo",
                            "Updating Google Ad isLimitAdTrackingEnabled, value = $limitAdTrackingEnabled"
                        )
                    }
                    // Reached only on the first save or when the flag changed, so consent is
                    // logged once per change.
                    GoogleAdConsentLogger.logConsent(context, consentData, limitAdTrackingEnabled)
                } catch (exception: java.lang.Exception) {
                    logException(
                        exception,
                        java.lang.StringBuilder("Error on saveAndConsentLogGooglePermissionState. Error = "),
                        6,
                        "GoogleAdInfo"
                    )
                }
            }
            // Codes 1 to 10 hand the three values straight to static helpers on the named library
            // classes; the casts fix which value is passed in each position.
            1 -> Util.c(evt as ListenableFuture<*>, you as SettableFuture<*>, v as AsyncFunction<*, *>)
            2 -> Util.a(evt as SettableFuture<*>, you as Runnable, v)
            3 -> AudioRendererEventListener.EventDispatcher.h(
                evt as AudioRendererEventListener.EventDispatcher,
                you as Format,
                v as DecoderReuseEvaluation
            )
            4 -> DrmSessionEventListener.EventDispatcher.e(
                evt as DrmSessionEventListener.EventDispatcher,
                you as DrmSessionEventListener,
                v as Exception
            )
            5 -> MediaSourceEventListener.EventDispatcher.e(
                evt as MediaSourceEventListener.EventDispatcher,
                you as MediaSourceEventListener,
                v as MediaLoadData
            )
            6 -> VideoRendererEventListener.EventDispatcher.h(
                evt as VideoRendererEventListener.EventDispatcher,
                you as Format,
                v as DecoderReuseEvaluation,
            )
            7 -> QueryInterceptorDatabase.o(evt as QueryInterceptorDatabase, you as String, v as Array<Any?>)
            8 -> QueryInterceptorDatabase.h(
                evt as QueryInterceptorDatabase,
                you as String,
                v as ListBuilder<*>,
            )
            9 -> Processor.c(evt as Processor, you as ListenableFuture<*>, v as WorkerWrapper)
            10 -> WorkerUpdater.b(
                evt as androidx.work.impl.utils.futures.SettableFuture<*>,
                you as WorkManagerImpl,
                v as WorkRequest
            )
            11 -> {
                val callable = evt as Callable<*>
                val executor = you as Executor
                val source = v as TaskCompletionSource<*>
                // Reading the field makes sure Utils is initialised.
                val executorService: ExecutorService = Utils.a
                // Any exception thrown by call(), or by casting a result that is not a Task, is
                // caught and passed to source's a method instead of escaping run.
                try {
                    (callable.call() as Task<*>)
                        .h(executor, com.google.firebase.crashlytics.internal.common.d_2(source, 1))
                } catch (exception: Exception) {
                    source.a(exception)
                }
            }
            // Codes 12, 16, 20, 21 and the final branch forward their values in the same way as
            // codes 1 to 10.
            12 -> SessionManager.b(evt as SessionManager, you as Context, v as PerfSession)
            13 -> {
                val logger = TransportManager.H
                val manager = evt as TransportManager
                // Codes 13, 14 and 15 run the same steps and differ only in the PerfMetric helper
                // that receives you, which is a GaugeMetric, a TraceMetric or a
                // NetworkRequestMetric in turn; the builder then goes to the manager's d method
                // with the ApplicationProcessState from v.
                val builder = PerfMetric.N()
                builder.p()
                PerfMetric.I(builder.b as PerfMetric, you as GaugeMetric)
                manager.d(builder, v as ApplicationProcessState)
            }
            14 -> {
                val logger = TransportManager.H
                val manager = evt as TransportManager
                val builder = PerfMetric.N()
                builder.p()
                PerfMetric.J(builder.b as PerfMetric, you as TraceMetric)
                manager.d(builder, v as ApplicationProcessState)
            }
            15 -> {
                val logger = TransportManager.H
                val manager = evt as TransportManager
                val builder = PerfMetric.N()
                builder.p()
                PerfMetric.K(builder.b as PerfMetric, you as NetworkRequestMetric)
                manager.d(builder, v as ApplicationProcessState)
            }
            16 -> {
                val pattern = ConfigGetParameterHandler.e
                (evt as BiConsumer<String, ConfigContainer>).accept(you as String, v as ConfigContainer)
            }
            19 -> {
                // Waits up to 5000 ms for Airship to finish taking off; a null result means it is
                // not ready yet.
                val airship = UAirship.waitForTakeOff(5000L)
                val info = you as JobInfo
                val consumer = v as Consumer<JobResult>
                if (airship == null) {
                    UALog.e("UAirship not ready. Rescheduling job: %s", info)
                    // RETRY asks for the job to be rescheduled, which differs from the SUCCESS
                    // results below that drop the job.
                    consumer.accept(JobResult.RETRY)
                } else {
                    val componentName = info.b
                    var component: AirshipComponent? = null
                    // When UAStringUtil.d returns true for the name, the scan is skipped and
                    // component stays null. Otherwise airship.b is scanned in order and the first
                    // entry whose fully qualified class name equals info.b is used.
                    if (!UAStringUtil.d(componentName)) {
                        val iterator = airship.b.iterator()
                        while (iterator.hasNext()) {
                            val candidate = iterator.next() as AirshipComponent
                            if (candidate.javaClass.name == componentName) {
                                component = candidate
                                break
                            }
                        }
                    }
                    // A missing component reports SUCCESS rather than RETRY, so the job is dropped
                    // instead of being retried.
                    if (component == null) {
                        UALog.e("Unavailable to find airship components for jobInfo: %s", info)
                        consumer.accept(JobResult.SUCCESS)
                    } else if (!component.c()) {
                        UALog.d("Component disabled. Dropping jobInfo: %s", info)
                        consumer.accept(JobResult.SUCCESS)
                    } else {
                        // The job runs on the component's executor d, and the consumer goes along
                        // with it, so the result is reported later from that task rather than from
                        // run.
                        component.d.execute(i(component, airship, info, consumer as com.urbanairship.job.d_2, 2))
                    }
                }
            }
            20 -> AirshipWebView.c(evt as AirshipWebView, you as String, v as Map<*, *>)
            21 -> SIMIDRenderer.f(evt as SIMIDRenderer, you as ViewGroup, v as View)
            else -> SIMIDWebView.a(evt as SIMIDWebView, you as String, v as ValueCallback<*>)
        }
    }
}

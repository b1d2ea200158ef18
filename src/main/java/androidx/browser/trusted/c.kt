/*
 * Bundles many unrelated deferred tasks into one Runnable class: each instance keeps an integer
 * selector and two untyped values, and run() casts those values and acts on them for the selected
 * case. Most cases only forward the pair to a static helper elsewhere, while the rest do their
 * work inline. The inline cases hand a bid to a listener, answer a banner close request through a
 * result callback, finish a scheduled job, open a preferences file on first use, pass on an
 * app-start trace metric, and fill an analytics action or page view with context data before
 * sending it as a track event. No state is shared between instances, and nothing checks at
 * construction that the selector and the two values belong together.
 */
package androidx.browser.trusted

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import com.adobe.marketing.mobile.Audience
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore
import com.criteo.publisher.Bid
import com.criteo.publisher.BidResponseListener
import com.criteo.publisher.CriteoBannerMraidController
import com.criteo.publisher.`CriteoBannerMraidController$closeFromExpandedState$$inlined$doOnNextLayout$1`
import com.criteo.publisher.CriteoBannerView
import com.criteo.publisher.advancednative.CriteoNativeAd
import com.criteo.publisher.advancednative.CriteoNativeLoader
import com.criteo.publisher.adview.MraidActionResult
import com.criteo.publisher.logging.LogMessage
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import com.cylara.news.HomeFragment
import com.cylara.news.analytics.AnalyticsUtils
import com.cylara.news.analytics.HomePage
import com.cylara.news.analytics.adobe.AdobeAnalyticsManager
import com.cylara.news.analytics.adobe.MobileId
import com.cylara.news.analytics.adobe.OptStatus
import com.cylara.news.analytics.adobe.Orientation
import com.cylara.news.analytics.adobe.VisitorType
import com.cylara.news.analytics.adobe.actions.Action
import com.cylara.news.analytics.adobe.pageviews.PageView
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.extension.isLandscape
import com.cylara.news.extension.isTablet
import com.cylara.news.home.databinding.FragmentHomeBinding
import com.cylara.news.network.model.config.Adobe
import com.cylara.news.ui.model.BranchParams
import com.nbcuni.telemundostation.tlmd48.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import timber.log.Timber

// Runs one of several small callbacks, selected by [a], on the receiver [b] with the argument [c].
class c(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
  /**
   * Each case casts b and c to the types it expects. Because the constructor accepts Any?, a pair
   * built for a different case is not caught when the object is created; it fails here with a
   * ClassCastException.
   */
  override fun run() {
    // Selectors 25 to 27 have no case of their own. They, and any other value not listed, fall
    // through to the page-view branch at the end, so they must carry an AdobeAnalyticsManager and
    // a PageView.
    when (a) {
      // Cases 0 to 18 only forward b and c to a static helper. Whatever the helper does is decided
      // in that helper, not in this class.
      0 -> TrustedWebActivityServiceConnectionPool.a(this.b as TrustedWebActivityServiceConnectionPool, this.c as Uri)
      1 -> ViewTransition.a(this.b as ViewTransition, this.c as Array<View>)
      2 -> ResourcesCompat.FontCallback.a(this.b as ResourcesCompat.FontCallback, this.c as Typeface)
      3 -> DispatchQueue.a(this.b as DispatchQueue, this.c as Runnable)
      4 -> SimpleBasePlayer.p(this.b as SimpleBasePlayer, this.c as ListenableFuture<*>)
      5 -> NetworkTypeObserver.a(this.b as NetworkTypeObserver, this.c as NetworkTypeObserver.Listener)
      6 -> Util.b(
         this.b as SettableFuture<*>,
         this.c as ListenableFuture<*>
      )
      7 -> AudioRendererEventListener.EventDispatcher.l(
         this.b as AudioRendererEventListener.EventDispatcher,
         this.c as String
      )
      8 -> DefaultAudioSink.b(
         this.b as AudioSink.Listener,
         this.c as AudioSink.AudioTrackConfig
      )
      9 -> SphericalGLSurfaceView.b(
         this.b as SphericalGLSurfaceView,
         this.c as SurfaceTexture
      )
      10 -> ProfileInstallerInitializer.a(
         this.b as ProfileInstallerInitializer,
         this.c as Context
      )
      11 -> `MultiInstanceInvalidationClient$callback$1`.u(
         this.b as MultiInstanceInvalidationClient,
         this.c as Array<String>
      )
      // Unlike most forwarding cases, the receiver comes second here: b must be the Runnable and c
      // the TransactionExecutor.
      12 -> TransactionExecutor.a(this.b as Runnable, this.c as TransactionExecutor)
      13 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
         this.b as ExtensionEmbeddingBackend.SplitListenerWrapper,
         this.c as ArrayList<*>
      )
      14 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
         this.b as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
         this.c as WindowLayoutInfo
      )
      15 -> WorkerWrapper.a(this.b as WorkerWrapper, this.c as ListenableFuture<*>)
      16 -> TimeLimiter.a(this.b as TimeLimiter, this.c as StartStopToken)
      // Here too the order is reversed: b holds the list and c the ConstraintTracker.
      17 -> ConstraintTracker.a(
         this.b as List<*>,
         this.c as ConstraintTracker<*>
      )
      18 -> WorkForegroundRunnable.a(
         this.b as WorkForegroundRunnable,
         this.c as androidx.work.impl.utils.futures.SettableFuture<*>
      )
      // c may be null, and the cast to Bid? passes a null bid to the listener unchanged.
      19 -> (this.b as BidResponseListener).onResponse(this.c as Bid?)
      20 -> {
        val criteoBannerMraidController: CriteoBannerMraidController = this.b as CriteoBannerMraidController
        val onResult: Function1<MraidActionResult, Unit> = this.c as Function1<MraidActionResult, Unit>
        // The close request is decided by the ordinal of f. Ordinals 0 and 3 report an error and 1
        // and 2 can succeed. An ordinal outside 0 to 3 matches no branch, so onResult is never
        // called.
        when (criteoBannerMraidController.f.ordinal) {
          0 -> onResult.invoke(
              MraidActionResult.Error(
                  "Can't close in loading state", "close"
              )
          )
          1 -> {
            onResult.invoke(MraidActionResult.Success.a)
            // onResult is invoked before the about:blank load is requested on i.
            criteoBannerMraidController.i.loadUrl("about:blank")
          }
          2 -> {
            try {
              // A view that is not attached to a window is not moved at all; the caller gets the
              // detached error instead.
              if (criteoBannerMraidController.i.isAttachedToWindow) {
                // The cast assumes the current parent is a ViewGroup. Any other parent throws, and
                // the catch below reports that as a close failure.
                val viewParent: ViewParent = criteoBannerMraidController.i.parent
                (viewParent as ViewGroup).removeView(
                    criteoBannerMraidController.i
                )
                val parentContainer =
                   criteoBannerMraidController.i.parentContainer
                val placeholder = criteoBannerMraidController.m
                // The new layout params copy the placeholder's width and height, so i takes back
                // the size the placeholder held. For example, if the placeholder measured 320 by
                // 50, i is re-added at 320 by 50.
                parentContainer.addView(
                    criteoBannerMraidController.i,
                    ViewGroup.LayoutParams(placeholder.value.width, placeholder.value.height)
                )
                // The placeholder is removed only after i has been added back, using the size
                // already read from it.
                parentContainer.removeView(placeholder.value)
                // A layout-change listener built from the controller is registered first. Then l
                // is dismissed, but only when it is non-null, and success is reported last.
                criteoBannerMraidController.i.addOnLayoutChangeListener(
                    `CriteoBannerMraidController$closeFromExpandedState$$inlined$doOnNextLayout$1`(
                        criteoBannerMraidController
                    )
                )
                criteoBannerMraidController.l?.dismiss()
                onResult.invoke(MraidActionResult.Success.a)
              } else {
                onResult.invoke(
                    MraidActionResult.Error(
                        "View is detached from window", "close"
                    )
                )
              }
            } catch (throwable: Throwable) {
              // Any Throwable from the steps above lands here, including a failed parent cast.
              // bannerView may be null, and in that case the message reads BannerView(null) failed
              // to close.
              val bannerView: CriteoBannerView? =
                 criteoBannerMraidController.i.parentContainer
              criteoBannerMraidController.h.c(
                  LogMessage(
                      6,
                      "BannerView(" + bannerView?.bannerAdUnit + ") failed to close",
                      throwable
                  )
              )
              // Failures still answer onResult, so in this state the callback is called exactly
              // once whichever path runs.
              onResult.invoke(
                  MraidActionResult.Error(
                      "Banner failed to close", "close"
                  )
              )
            }
          }
          3 -> onResult.invoke(
              MraidActionResult.Error(
                  "Can't close in hidden state", "close"
              )
          )
        }
      }
      21 -> CriteoNativeLoader.a(this.b as CriteoNativeLoader, this.c as CriteoNativeAd)
      22 -> {
        val jobInfoSchedulerService: JobInfoSchedulerService = this.b as JobInfoSchedulerService
        // Passing false as wantsReschedule tells JobScheduler the job is done and should not be
        // rescheduled.
        jobInfoSchedulerService.jobFinished(this.c as JobParameters, false)
      }
      23 -> {
        val deviceCacheManager: DeviceCacheManager = this.b as DeviceCacheManager
        val context = this.c as Context?

        if (deviceCacheManager.sharedPref == null && context != null) {
          // Mode 0 is Context.MODE_PRIVATE.
          deviceCacheManager.sharedPref = context.getSharedPreferences(
              "FirebasePerfSharedPrefs",
              0
          )
        }

        return
      }
      24 -> {
        val appStartTrace: AppStartTrace = this.b as AppStartTrace
        // The value returned by the builder's l() is cast to TraceMetric and passed on together
        // with the FOREGROUND_BACKGROUND process state.
        val traceMetric: TraceMetric =
           (this.c as TraceMetric.Builder).l() as TraceMetric
        appStartTrace.b.c(
            `traceMetric`,
            ApplicationProcessState.FOREGROUND_BACKGROUND
        )
        return
      }
      // Builds the context data for a tracked action, then wraps the action name and that data in
      // a track event.
      28 -> {
        val `adobeAnalyticsManager`: AdobeAnalyticsManager = this.b as AdobeAnalyticsManager

        val `action`: Action = this.c as Action
        // When no configuration is loaded, or it has no adobe section, the division, business unit
        // and call sign keys are left out. The keys after this block are set in every case.
        val `adobeConfig`: Adobe? = `adobeAnalyticsManager`.configUtils.configState.configurations?.adobe
        if (`adobeConfig` != null) {
          `action`.putContextData("nbcuots.division", `adobeConfig`.division, false)
          // Business unit is the only key in this branch that passes true as the last argument of
          // putContextData.
          `action`.putContextData("nbcuots.businessunit", `adobeConfig`.businessUnit, true)
          `action`.putContextData("nbcuots.callsign", `adobeConfig`.call, false)
        }

        // A missing visitor id is sent as an empty string instead of being skipped.
        `action`.putContextData(
            "nbcuots.scvisitorid",
            `adobeAnalyticsManager`.preferenceStorage.visitorId ?: "", false
        )
        // A context for which isTablet() is true yields MobileId.TABLET; any other context yields
        // MobileId.PHONE.
        `action`.putContextData(
            "nbcuots.mobileid",
            (if (`adobeAnalyticsManager`.context.isTablet()) MobileId.TABLET else MobileId.PHONE).toString(), false
        )
        `action`.putContextData("nbcuots.mobileuseragent", "Android", false)
        `action`.putContextData("nbcuots.appversion", `adobeAnalyticsManager`.appVersion, false)
        `action`.putContextData("nbcuots.platform", "app", false)

        Timber.a("Action Name = %s, Context Data = %s", `action`.action, `action`.contextData.toString())
        // The event data holds two entries: the action name under action, and the action's
        // contextData under contextdata.
        val eventData = HashMap<String, Any?>()
        eventData["action"] = `action`.action
        eventData["contextdata"] = `action`.contextData
        val builder = Event.Builder(
            "Analytics Track",
            "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent"
        )
        builder.d(eventData)
        MobileCore.a(builder.a())
        // In this branch contextData goes to Audience.a after the event reaches MobileCore.a. The
        // page-view branch makes these two calls in the opposite order.
        Audience.a(`action`.contextData)
      }
      else -> {
        val adobeAnalyticsManager: AdobeAnalyticsManager = this.b as AdobeAnalyticsManager
        val view: PageView = this.c as PageView
        // Five keys depend on the configuration here: server and rsid are added to the three used
        // for actions. All five are skipped when the adobe section is absent.
        val config: Adobe? = adobeAnalyticsManager.configUtils.configState.configurations?.adobe
        if (config != null) {
          view.putContextData("nbcuots.businessunit", config.businessUnit, true)
          view.putContextData("nbcuots.callsign", config.call, false)
          view.putContextData("nbcuots.division", config.division, false)
          view.putContextData("nbcuots.server", config.server, false)
          view.putContextData("nbcuots.rsid", config.rsid, false)
        }

        view.putContextData(
            "nbcuots.scvisitorid",
            adobeAnalyticsManager.preferenceStorage.visitorId ?: "", false
        )
        // isReturningVisitor selects VisitorType.OLD; otherwise VisitorType.NEW is sent.
        view.putContextData(
            "nbcuots.visitortype",
            (if (adobeAnalyticsManager.isReturningVisitor) VisitorType.OLD else VisitorType.NEW).toString(), false
        )
        view.putContextData("nbcuots.timesvisited", adobeAnalyticsManager.visitCount.toString(), false)
        view.putContextData(
            "nbcuots.sincelastvisit",
            AnalyticsUtils.getVisitTime(adobeAnalyticsManager.daysSinceLastVisit).toString(),
            false
        )
        view.putContextData(
            "nbcuots.mobileid",
            (if (adobeAnalyticsManager.context.isTablet()) MobileId.TABLET else MobileId.PHONE).toString(), false
        )
        view.putContextData("nbcuots.mobileuseragent", "Android", false)
        view.putContextData("nbcuots.appversion", adobeAnalyticsManager.appVersion, false)
        // EEEE gives the full weekday name in AnalyticsUtils.defaultLocale, for example Tuesday
        // for an English locale.
        val dayName: String = SimpleDateFormat("EEEE", AnalyticsUtils.defaultLocale)
           .format(Date())
        view.putContextData("nbcuots.day", dayName, false)
        view.putContextData("nbcuots.hour", AnalyticsUtils.getHalfHourTime(), false)
        // hh:mm uses a 12-hour clock with no AM or PM marker, so 14:05 and 02:05 are both sent as
        // 02:05. Each of these formats reads its own fresh Date().
        view.putContextData(
            "nbcuots.minute",
            SimpleDateFormat("hh:mm", AnalyticsUtils.defaultLocale).format(Date()), false
        )
        // The when over HomePage has no else branch and covers all five values. FAST_CHANNEL, for
        // example, is sent as fast channel, with a space.
        val homePage: HomePage = HomePage.fromValue(adobeAnalyticsManager.homeScreen)
        val str: String?
        str = when (homePage) {
          HomePage.SCORES -> "scores"
          HomePage.VIDEO -> "video"
          HomePage.FAST_CHANNEL -> "fast channel"
          HomePage.WEATHER -> "weather"
          HomePage.NEWS -> "news"
        }
        view.putContextData("nbcuots.homescreen", str, false)
        view.putContextData(
            "nbcuots.orientation",
            (if (adobeAnalyticsManager.context.isLandscape()) Orientation.LANDSCAPE else Orientation.PORTRAIT).toString(),
            false
        )
        val isLocationServiceEnabled: Boolean =
           adobeAnalyticsManager.locationHelper.isLocationServiceEnabled(adobeAnalyticsManager.context)
        val hasLocationAccess: Boolean =
           adobeAnalyticsManager.locationHelper.hasLocationAccess(adobeAnalyticsManager.context)
        var `locationKey`: String?
        var `locationStatus`: String?
        if (isLocationServiceEnabled && hasLocationAccess) {
          `locationKey` = "nbcuots.locationstatus"
          `locationStatus` = OptStatus.OPTED_IN.toString()
        } else {
          `locationKey` = "nbcuots.locationstatus"
          `locationStatus` = OptStatus.OPTED_OUT.toString()
        }

        view.putContextData(`locationKey`, `locationStatus`, false)
        // Push status follows NotificationManagerCompat.areNotificationsEnabled for the manager's
        // context, giving OPTED_IN or OPTED_OUT.
        view.putContextData(
            "nbcuots.pushstatus",
            (if (NotificationManagerCompat.from(adobeAnalyticsManager.context)
                 .areNotificationsEnabled()
            ) OptStatus.OPTED_IN else OptStatus.OPTED_OUT).toString(), false
        )
        view.putContextData("nbcuots.platform", "app", false)

        Timber.a("Page Name = %s, Context Data = %s", "", view.contextData.toString())
        // For page views, contextData goes to Audience.a before the track event is built.
        Audience.a(view.contextData)
        val eventData = HashMap<String, Any?>()
        eventData["state"] = ""
        eventData["contextdata"] = view.contextData
        // The event uses the same name, type and source strings as the action branch. The two
        // branches differ only in the data map: this one has a state entry where the action branch
        // has the action name.
        val builder = Event.Builder(
            "Analytics Track",
            "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent"
        )
        builder.d(eventData)
        MobileCore.a(builder.a())
      }
    }
  }
}

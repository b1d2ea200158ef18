/*
 * Lets one object stand in for many unrelated callback interfaces. Each override casts the stored
 * target to the type that callback expects and forwards the call. Where several interfaces share a
 * method name, the integer kind picks the branch, and any unmatched kind falls to the else branch.
 * Target and kind must therefore be chosen together at construction, because a target of the wrong
 * type fails with a ClassCastException at the cast. Beyond forwarding, a few methods do work of
 * their own: inserting a row into SQLite, logging report delivery and choosing a bottom sheet
 * state.
 */
package bridge

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.compose.foundation.text2.SecureTextFieldController
import androidx.compose.foundation.text2.input.CodepointTransformation
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.WorkDatabase

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.internal.util.DatabaseProcessing
import com.adobe.marketing.mobile.services.DataEntity
import com.adobe.marketing.mobile.services.Log
import com.adobe.marketing.mobile.util.DataReader
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.navigation.NavigationBarView
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.common.graph.EndpointPair
import com.google.common.graph.Network
import com.google.common.graph.ValueGraph
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

import java.io.File
import java.util.Objects
import java.util.concurrent.CountDownLatch

import okhttp3.Call
import okhttp3.EventListener

/**
 * Only invoke(listener), accept, apply, execute(), then and handle read kind. Every other override
 * ignores it and relies on target alone.
 */
class CriteoBidListener(val target: Any?, val kind: Int) : FlowableOnSubscribe<Any?>,
	MetricsLoggerClient.EngagementMetricsLoggerInterface, EventListener.Factory, CodepointTransformation,
	Interpolator, FragmentResultListener, CancellationSignal.OnCancelListener, ListenerSet.Event<Any?>,
	ListenerSet.IterationFinishedEvent<Any?>, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
	BinarySearchSeeker.SeekTimestampConverter, Function<Any?, Any?>, Consumer<Any?>,
	NavigationBarView.OnItemSelectedListener, SupportSQLiteOpenHelper.Factory, AdobeCallback<Any?>,
	DatabaseProcessing, SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand,
	Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?> {

	/**
	 * The no-argument form wraps EventListener.NONE with kind 2, so create(call) hands back that
	 * listener and kind 2 falls to the else branch of every kind switch.
	 */
	constructor() : this(EventListener.NONE, 2)

	override fun invoke(listener: Any?) {
		// Kind 7 expects target to be Tracks; any other kind expects MediaMetadata, so pairing the
		// wrong kind with a target throws at the cast.
		when (kind) {
			7 -> SimpleBasePlayer.d(target as Tracks, listener as Player.Listener)
			else -> SimpleBasePlayer.G(target as MediaMetadata, listener as Player.Listener)
		}
	}

	override fun invoke(listener: Any?, flags: FlagSet) {
		// Runs after a listener iteration finishes, passing the collected flags along with the
		// player held as target.
		SimpleBasePlayer.t(target as SimpleBasePlayer, listener as Player.Listener, flags)
	}

	override fun onNavigationItemSelected(item: MenuItem): Boolean {
		return NavigationUI.e(target as NavController, item)
	}

	@Suppress("UNCHECKED_CAST")
	override fun accept(value: Any?) {
		// Kind 13 hands each cue batch to the extractor held as target. Otherwise target must be
		// an ImmutableList.Builder of CuesWithTiming, and each batch is passed to its h.
		when (kind) {
			13 -> SubtitleExtractor.a(target as SubtitleExtractor, value as CuesWithTiming)
			else -> (target as ImmutableList.Builder<CuesWithTiming>).h(value as CuesWithTiming)
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun apply(input: Any?): Any? {
		// Kind 12 passes the track to the fragmented MP4 extractor. Kind 24 passes the input node
		// to the Network's j. Any other kind splits an EndpointPair and passes both endpoints to
		// the ValueGraph's i.
		when (kind) {
			12 -> return (target as FragmentedMp4Extractor).modifyTrack(input as Track)
			24 -> return (target as Network<Any?, Any?>).j(input)
			else -> {
				val pair = input as EndpointPair<Any?>
				val nodeU = pair.a
				val nodeV = pair.b
				val value = (target as ValueGraph<Any?, Any?>).i(nodeU, nodeV)
				// A null from the graph throws NullPointerException here, so this branch never
				// returns null.
				Objects.requireNonNull(value)
				return value
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun call(value: Any?) {
		// Reads the string under key mid from the event's data, using the fallback passed in when
		// it is absent, and forwards it to the wrapped callback.
		val mid = DataReader.k("mid", "", (value as Event).e)
		(target as AdobeCallback<String>).call(mid)
	}

	/**
	 * Returns false when database is null, or when compiling, binding or inserting throws. The
	 * exception is logged and not rethrown.
	 */
	override fun execute(database: SQLiteDatabase?): Boolean {
		val entity = target as DataEntity
		var added = false
		if (database != null) {
			try {
				val statement: SQLiteStatement = database.compileStatement("INSERT INTO TB_AEP_DATA_ENTITY (uniqueIdentifier, timestamp, data) VALUES (?, ?, ?)")
				// use closes the statement even when a bind or the insert throws.
				val inserted = statement.use {
					it.bindString(1, entity.a)
					it.bindLong(2, entity.b.time)
					val data: String? = entity.c
					// bindString rejects null, so a missing data value is stored as empty text
					// instead.
					it.bindString(3, data ?: "")
					// executeInsert yields the new row id, or -1 on failure, so any non-negative
					// id counts as added.
					it.executeInsert() >= 0L
				}
				added = inserted
			} catch (e: Exception) {
				Log.a("Services", "SQLiteDataQueue", "add - Returning false: " + e.localizedMessage)
			}
		}
		return added
	}

	override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
		return WorkDatabase.Companion.a(target as Context, configuration)
	}

	override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
		return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
	}

	override fun create(call: Call): EventListener {
		// Every call receives the same listener instance held as target.
		return target as EventListener
	}

	override fun subscribe(emitter: FlowableEmitter<Any?>) {
		// Only requires the module's triggers to be present
		(target as ProgrammaticContextualTriggerFlowableModule).a.javaClass
	}

	@Suppress("UNCHECKED_CAST")
	override fun execute(): Any? {
		// Kinds 19 and 20 return the stores' results. Kind 21 and the default branch act only
		// through side effects and return null.
		when (kind) {
			19 -> return (target as ClientHealthMetricsStore).f()
			20 -> return (target as EventStore).g()
			21 -> {
				(target as Uploader).i.b()
				return null
			}
			else -> {
				val initializer = target as WorkInitializer
				// Every TransportContext from b.L() is passed to c.a along with the constant 1.
				for (context in initializer.b.L() as Iterable<TransportContext>) {
					initializer.c.a(context, 1)
				}
				return null
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun logEvent(bytes: ByteArray) {
		// The bytes go through Event.f, and the result goes to the target Transport's b.
		val event = com.google.android.datatransport.Event.f(bytes)
		(target as Transport<ByteArray>).b(event)
	}

	override fun then(task: Task<Any?>): Any? {
		// Kind 28 returns true when task.q() is true and false otherwise. On true, the report's
		// file is deleted, and a failed delete is logged but still yields true.
		when (kind) {
			28 -> {
				val successful = task.q()
				val logger = Logger.b
				val result: Boolean
				if (successful) {
					val report = task.m() as CrashlyticsReportWithSessionId
					logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c(), null)
					val file: File = report.b()
					if (file.delete()) {
						logger.b("Deleted report file: " + file.path, null)
					} else {
						logger.f("Crashlytics could not delete report file: " + file.path, null)
					}
					result = true
				} else {
					// The task's l() value is attached to the failure log.
					logger.f("Crashlytics report could not be enqueued to DataTransport", task.l())
					result = false
				}
				return result
			}
			else -> {
				(target as CountDownLatch).countDown()
				return null
			}
		}
	}

	override fun getInterpolation(v: Float): Float {
		return Transition.d(target as String, v)
	}

	override fun handle(provider: Provider<Any?>) {
		when (kind) {
			// Kind 26 logs, then stores the provider's component into the proxy's b. Any other
			// kind passes the target listener to the remote config interop and logs afterwards.
			26 -> {
				val proxy = target as CrashlyticsNativeComponentDeferredProxy
				Logger.b.b("Crashlytics native component now available.", null)
				val component = provider.get() as CrashlyticsNativeComponent
				proxy.b.set(component)
			}
			else -> {
				(provider.get() as FirebaseRemoteConfigInterop).a(target as CrashlyticsRemoteConfigListener)
				Logger.b.b("Registering RemoteConfig Rollouts subscriber", null)
			}
		}
	}

	override fun onCancel() {
		// Cancellation is forwarded to the operation held as target.
		SpecialEffectsController.Operation.a(target as SpecialEffectsController.Operation)
	}

	@Suppress("UNCHECKED_CAST")
	override fun onFragmentResult(requestKey: String, bundle: Bundle) {
		// The request key and bundle are forwarded, unchanged, together with the target function.
		FragmentKt.a(target as Function2<String, Bundle, Unit>, requestKey, bundle)
	}

	override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
		val handleView = target as BottomSheetDragHandleView
		val performed: Boolean
		// When the handle view's c flag is false, nothing happens and false is returned, leaving
		// the sheet state unchanged.
		if (!handleView.c) {
			performed = false
		} else {
			val behavior: BottomSheetBehavior<*> = handleView.a
			// Half expansion counts as available only when the behavior's b flag is false.
			val canHalfExpand = !behavior.b
			val state = behavior.p0
			// Sheet states: 3 expanded, 4 collapsed, 6 half-expanded
			var nextState = 6
			var fallbackState = 3
			// From state 4 the next state is 6, or 3 when half expansion is unavailable. From 3 it
			// is 6, or 4 when unavailable. From any other state, such as 6, it is 3 when
			// handleView.d is set and 4 otherwise.
			if (state == 4) {
				if (!canHalfExpand) {
					nextState = fallbackState
				}
			} else if (state == 3) {
				if (!canHalfExpand) {
					nextState = 4
				}
			} else {
				if (!handleView.d) {
					fallbackState = 4
				}
				nextState = fallbackState
			}
			// The chosen state goes to the behavior's c, and the command reports success.
			behavior.c(nextState)
			performed = true
		}
		return performed
	}

	override fun timeUsToTargetTime(timeUs: Long): Long {
		// Converts a time in microseconds to a sample number of the FLAC stream held as target,
		// which is the unit the binary search seeker works in.
		return (target as FlacStreamMetadata).getSampleNumber(timeUs)
	}

	override fun transform(codepointIndex: Int, codepoint: Int): Int {
		// Each codepoint and its index go to the controller, which returns the codepoint to show
		// in its place.
		return SecureTextFieldController.a(target as SecureTextFieldController, codepointIndex, codepoint)
	}
}

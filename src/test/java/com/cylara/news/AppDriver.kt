/*
 * Helpers that drive the app under Robolectric as a person would. settle runs the main looper
 * while real time passes, so work from other threads can post back. The view and Compose walkers
 * (find, visibleTexts, roots, windows, nodes) collect what is on screen, and tap, tapControl and
 * openCard act on it. goOnline, launchHome and openWeatherTab prepare the device and the start
 * state. The walkers skip views that are not shown, and the Compose ones lay out their roots first
 * because no frames are drawn; callers act, then settle before they read state.
 */
package com.cylara.news

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.cylara.news.core.SharedPreferenceStorage
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Runs the main looper while background work (network, Room, WorkManager) finishes, so what the
 * program posts back to the main thread takes effect, until [done] holds or the time is up.
 */
fun settle(seconds: Int = 10, done: () -> Boolean = { false }) {
    // end is a wall-clock deadline: settle(10) stops trying ten thousand milliseconds after it
    // starts, whatever the looper still holds.
    val looper = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + seconds * 1000L
    // Task by task, so a screen that keeps posting work (an endless animation) cannot hold the
    // test past its time.
    fun runDue() {
        while (!looper.isIdle && System.currentTimeMillis() < end) looper.runOneTask()
    }
    // Sleeping 50 ms between passes gives background threads time to finish and post; with the
    // default done, which is always false, the loop always runs the full seconds.
    while (System.currentTimeMillis() < end) {
        runDue()
        // done is checked only after the due tasks ran, so it sees their effects; a condition that
        // is already true returns after a single pass.
        if (done()) return
        Thread.sleep(50)
    }
}

/** The shown TextView under this view that reads [text]. */
fun View.find(text: String): View? = when {
    // Only an exact, whole-string match on a shown TextView counts; children are searched in
    // order, depth first, and the first match wins.
    this is TextView && this.text.toString() == text && isShown -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
}

/** A person's tap on the card that shows [text]: the activity of [type] that it starts, started as Android does. */
fun <T : Activity> openCard(screen: View, text: String, type: Class<T>): T {
    var card: View? = screen.find(text)
    // The match is usually a label inside the card, so the walk climbs parents until one has a
    // click listener; if none has one, card ends null and the !! below throws.
    while (card != null && !card.hasOnClickListeners()) card = card.parent as? View
    card!!.performClick()
    settle(5)
    // nextStartedActivity takes the intent the click started; comparing its class name makes a
    // wrong target fail here rather than in a later step.
    val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(type.name, started.component?.className)
    // The activity is built from that very intent, so its extras reach the new screen as they
    // would on a real start.
    return Robolectric.buildActivity(type, started).setup().get()
}

/** The texts a person sees on the screen: every shown, non-empty TextView and Compose text under [view]. */
fun visibleTexts(view: View): List<String> = when {
    // A hidden view hides its whole subtree, so nothing under it is listed.
    !view.isShown -> emptyList()
    // A TextView's text is taken whole, and a blank one gives nothing.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    // A Compose host is checked before ViewGroup, so its texts come from the unmerged semantics
    // tree, each Text node listed on its own, and its child views are not walked.
    view is RootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * A node may carry several texts; each non-blank one is listed before the children's, so the order
 * is depth first.
 */
private fun composeTexts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.filter { it.isNotBlank() } +
        node.children.flatMap { composeTexts(it) }

/** The device on a validated Wi-Fi network, as WorkManager's network constraints ask. */
fun goOnline(app: Application) {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    // Both the legacy NetworkInfo and the capabilities of the active network are set, so a check
    // through either API sees a connected Wi-Fi network.
    shadowOf(connectivity).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
    )
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    // The capabilities are tied to connectivity.activeNetwork, so a lookup of the active network
    // finds INTERNET and VALIDATED on Wi-Fi.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** A later start: onboarding is done, so the splash goes on to the home tabs. */
fun launchHome(): HomeActivity {
    val app = RuntimeEnvironment.getApplication()
    // The mark is written to the default preferences before the activity is built, so the splash
    // reads it on this very start.
    SharedPreferenceStorage(app, lazy { PreferenceManager.getDefaultSharedPreferences(app) }).markOnboardingCompleted()
    return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
}

/** A later start, then a tap on the weather tab once the news shows. */
fun openWeatherTab(): HomeActivity {
    val home = launchHome()
    // Waits up to 30 s for the news heading, so the bottom navigation exists before the tab is
    // tapped.
    settle(30) { visibleTexts(home.window.decorView).contains("Noticias de hoy") }
    // The click goes to the tab's item view rather than selecting the menu item in code, as a
    // finger would.
    home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.tabWeather)!!.performClick()
    return home
}

/** The stand-in's forecast for the config's place (Houston), as the app reads it. */
fun configPlaceForecast(server: ContentServer): JSONObject {
    val url = server.baseUrl() + "apps/mobile/v12/weather/forecast?geocode=29.7604,-95.3698"
    // A separate OkHttp client fetches the response on the calling thread and parses the body as
    // JSON; a missing body throws.
    return JSONObject(OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string())
}

/** The first fragment of [type] among [fragments] and, depth first, their children. */
fun <T : Fragment> fragmentIn(fragments: List<Fragment>, type: Class<T>): T? = fragments.firstNotNullOfOrNull {
    // Each fragment is tested before its children, and the first match anywhere wins; an empty
    // list gives null.
    if (type.isInstance(it)) type.cast(it) else fragmentIn(it.childFragmentManager.fragments, type)
}

/** The windows on screen: the activity's and those of the dialogs shown over it. */
fun roots(activity: FragmentActivity): List<View> {
    // The activity's window comes first; dialog windows follow in fragment-manager order, depth
    // first.
    val found = mutableListOf(activity.window.decorView)
    fun walk(manager: FragmentManager) {
        manager.fragments.forEach { fragment ->
            (fragment as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView?.let(found::add)
            walk(fragment.childFragmentManager)
        }
    }
    walk(activity.supportFragmentManager)
    return found
}

/**
 * Walks one view tree for Compose hosts; a hidden view drops its whole subtree, and a host's own
 * child views are not searched.
 */
fun composeRoots(view: View): List<RootForTest> = when {
    !view.isShown -> emptyList()
    view is RootForTest -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** Every window on screen, the topmost first: the activity's, the dialogs' and the popups' (a Compose sheet's). */
@Suppress("UNCHECKED_CAST")
fun windows(): List<View> {
    // The window manager's internal list of root views is read by reflection, which also takes in
    // popups no activity owns; reversing puts the last added, the topmost, first.
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).reversed()
}

/** The Compose roots of the activity's window and of the dialogs it shows, the activity's first. */
fun composeRoots(activity: FragmentActivity): List<RootForTest> = roots(activity).flatMap { composeRoots(it) }

/** [node] and every node below it. */
fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { subtree(it) }

/** The texts of [node] and of every node below it. */
fun textsIn(node: SemanticsNode): List<String> =
    subtree(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

/**
 * The semantics nodes of these windows, in their order, after a frame's measure and layout (no
 * frames are drawn under Robolectric, so Compose would not lay out what changed).
 */
@OptIn(ExperimentalComposeUiApi::class)
fun nodes(windows: List<View>): List<SemanticsNode> = windows.flatMap { composeRoots(it) }.flatMap { root ->
    root.measureAndLayoutForTest()
    subtree(root.semanticsOwner.unmergedRootSemanticsNode)
}

/** The semantics nodes of the activity's window and its dialogs, the topmost first. */
fun nodes(activity: FragmentActivity): List<SemanticsNode> = nodes(roots(activity).reversed())

/**
 * Every text of every node, topmost window first; blank ones are kept.
 */
fun texts(activity: FragmentActivity): List<String> =
    nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** A person's tap on the text or content description (the laid-out one first), a moment after the last. */
fun tap(activity: FragmentActivity, text: String) {
    // A node matches on an exact text or on a content description equal to the given string.
    val matches = nodes(activity).filter { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
    }
    // A node of zero width is collapsed or not laid out; one with width is preferred, else the
    // first match, and no match at all throws NoSuchElementException.
    var node: SemanticsNode? = matches.firstOrNull { it.boundsInRoot.width > 0 } ?: matches.first()
    // Texts usually sit inside the clickable node, so the walk goes up to the nearest parent with
    // OnClick; if there is none, the !! below throws.
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    // Advances the looper clock by 1.5 s, running what falls due, so taps made through this helper
    // are always at least that far apart on the looper clock.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
    // The click action is invoked directly; no touch event is dispatched.
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
    settle(1)
}

/**
 * Taps the first Compose control among [roots] that carries [text] (itself or below it) or
 * [contentDescription] (the first control when neither is given), then lets a second of frames run.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun tapControl(roots: List<RootForTest>, text: String? = null, contentDescription: String? = null) {
    roots.forEach { it.measureAndLayoutForTest() }
    // With neither text nor description given, the first clickable node wins; the text may sit on
    // the node or on any node below it, while the description must be the node's own.
    val node = roots.flatMap { subtree(it.semanticsOwner.unmergedRootSemanticsNode) }.first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && (text == null && contentDescription == null ||
            textsIn(node).contains(text) || node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(contentDescription) == true)
    }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    // Twenty 50 ms steps advance the looper clock by one second, so animations and recompositions
    // run in small steps.
    repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    // The roots are laid out again, so callers read the state after the tap.
    roots.forEach { it.measureAndLayoutForTest() }
}

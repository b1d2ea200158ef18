package com.cylara.news

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.cylara.news.core.SharedPreferenceStorage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper while background work (network, Room, WorkManager) finishes, so what the
 * program posts back to the main thread takes effect, until [done] holds or the time is up.
 */
fun settle(seconds: Int = 10, done: () -> Boolean = { false }) {
    val looper = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + seconds * 1000L
    // Task by task, so a screen that keeps posting work (an endless animation) cannot hold the
    // test past its time.
    fun runDue() {
        while (!looper.isIdle && System.currentTimeMillis() < end) looper.runOneTask()
    }
    while (System.currentTimeMillis() < end) {
        runDue()
        if (done()) return
        Thread.sleep(50)
    }
}

/** The texts a person sees on the screen: every shown, non-empty TextView and Compose text under [view]. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is RootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun composeTexts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.filter { it.isNotBlank() } +
        node.children.flatMap { composeTexts(it) }

/** A later start: onboarding is done, so the splash goes on to the home tabs. */
fun launchHome(): HomeActivity {
    val app = RuntimeEnvironment.getApplication()
    SharedPreferenceStorage(app, lazy { PreferenceManager.getDefaultSharedPreferences(app) }).markOnboardingCompleted()
    return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
}

/** The windows on screen: the activity's and those of the dialogs shown over it. */
fun roots(activity: FragmentActivity): List<View> {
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

fun composeRoots(view: View): List<RootForTest> = when {
    !view.isShown -> emptyList()
    view is RootForTest -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * The semantics nodes of every window, the topmost first, after a frame's measure and layout
 * (no frames are drawn under Robolectric, so Compose would not lay out what changed).
 */
@OptIn(ExperimentalComposeUiApi::class)
fun nodes(activity: FragmentActivity): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    return roots(activity).reversed().flatMap { composeRoots(it) }.flatMap { root ->
        root.measureAndLayoutForTest()
        all(root.semanticsOwner.unmergedRootSemanticsNode)
    }
}

fun texts(activity: FragmentActivity): List<String> =
    nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

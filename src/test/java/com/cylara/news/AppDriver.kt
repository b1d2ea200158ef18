package com.cylara.news

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

/*
 * Hosts the home navigation graph and handles the intents, lifecycle events and Firebase in-app
 * messages that reach it. Widget clicks are tracked from the launch intent in onPostCreate and
 * from later intents in onNewIntent, which also passes each new intent to the hosted fragments.
 * onPostCreate chooses between a timed update prompt and a silent update check. onStart schedules
 * widget work and starts deep-link handling, and onResume applies the stored in-app messaging
 * setting. The in-app message display is registered in onResume and dismissed in onDestroy.
 */
package com.cylara.news

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.AnalyticsUtils
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.appwidget.news.NewsAppWidgetProvider
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.extensions.ActivityBindingPropertyDelegate
import com.cylara.news.core.other.UpdateChecker
import com.cylara.news.firebase.inAppMessage.NBCInAppMessageDisplay
import com.cylara.news.home.databinding.ActivityHomeBinding
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Post
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    private val binding: ActivityHomeBinding by ActivityBindingPropertyDelegate(this, ActivityHomeBinding::inflate)

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var updateChecker: UpdateChecker

    /**
     * Resolved on first use; the cast throws ClassCastException if homeContainer does not hold a
     * NavHostFragment.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.homeContainer) as NavHostFragment
    }

    /**
     * Built once on first access and then reused by both onResume and onDestroy.
     */
    private val inAppMessageDisplay: NBCInAppMessageDisplay by lazy {
        NBCInAppMessageDisplay(this, preferenceStorage, configUtils)
    }

    private val viewModel: HomeViewModel by viewModels()

    override fun onNewIntent(intent: Intent) {
        // Replaces the stored intent so later reads of intent see this one. Each child fragment
        // that is an NbcFragment then gets the same intent, and other fragments are skipped.
        setIntent(intent)
        trackWidgetIntent(intent)
        navHostFragment.childFragmentManager.fragments.forEach { fragment ->
            (fragment as? NbcFragment<*>)?.handleIntent(intent)
        }
    }

    private fun trackWidgetIntent(intent: Intent) {
        // Does nothing unless the intent carries the widget extras bundle; inside run, getString
        // and the other reads come from that bundle.
        intent.extras?.getBundle("com.cylara.news.appwidget.extras")?.run {
            viewModel.apply {
                val widgetType = getString("com.cylara,news.appwidget.widget.type")
                val widgetSize = getString("com.cylara.news,appwidget.widget.size")
                val position = getInt("com.cylara.news.appwidget.widget.article.position")
                val article = getParcelable<NewsFeedItem>("com.cylara.news.appwidget.widget.selected.article")
                // Only a Post without a lead video counts as ARTICLE. A Post with a lead video,
                // any other item type and a missing article all map to ARTICLE_LEAD_VIDEO.
                val contentType = when {
                    article is Post && article.leadVideo == null -> ContentType.ARTICLE
                    else -> ContentType.ARTICLE_LEAD_VIDEO
                }
                // Any non-Post item or a missing article gives null, and the share
                // is then tracked with empty id, name and title.
                val post = article as? Post
                // The label joins type, size and position: type news, size large and position 2
                // give news - large - 2. A missing position reads as 0, and a missing string
                // prints as null.
                analyticsManager.trackWidgetClick(
                    contentType,
                    Template.GENERAL_ARTICLE,
                    "$widgetType - $widgetSize - $position",
                    post?.contentId.orEmpty(),
                    post?.let { AnalyticsUtils.resolveContentName(it) }.orEmpty(),
                    post?.title.orEmpty()
                )
            }
        }
    }

    override fun onDestroy() {
        // Reports the open message as dismissed to the Firebase callbacks before the dialog is
        // removed.
        with(inAppMessageDisplay) {
            callbacks?.messageDismissed(InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE)
            dismissDialog()
        }
        viewModel.deeplinkAssist.onDestroy()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Covers the launch intent; intents that arrive later are tracked by onNewIntent.
        trackWidgetIntent(intent)
        if (updateChecker.isUpdateRequired()) {
            // Only the OK action sets this to true; the coroutine below reads it once the prompt's
            // 7000 ms have passed.
            var forceUpdate = false
            // Recorded before the snackbar appears, whether or not the user answers.
            preferenceStorage.onUpdatePromptShown()
            val updateSnackBar = Snackbar.make(
                binding.homeContainer,
                binding.homeContainer.resources.getText(R.string.checkforupdate),
                7000
            )
            updateSnackBar.setAction(
                R.string.ok
            ) {
                forceUpdate = true
                updateChecker.checkForUpdates()
            }.show()
            // Store the user's answer once the prompt has timed out
            lifecycleScope.launch {
                // Matches the snackbar's 7000 ms duration. lifecycleScope cancels this if the
                // activity is destroyed first, and then no answer is stored.
                delay(7000)
                preferenceStorage.setForceUpdate(forceUpdate)
            }
        } else {
            // When no update is required, an available one is checked without any prompt.
            if (updateChecker.isUpdateAvailable()) {
                updateChecker.checkForUpdates()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Messages are suppressed whenever the preference is off, and the custom display is
        // registered only when it is on. Both steps run on every resume, so a changed setting
        // takes effect when the user comes back.
        FirebaseApp.getInstance()
            .get(FirebaseInAppMessaging::class.java)
            .setMessagesSuppressed(!preferenceStorage.isInAppMessagingEnabled())
        if (preferenceStorage.isInAppMessagingEnabled()) {
            FirebaseApp.getInstance()
                .get(FirebaseInAppMessaging::class.java)
                .setMessageDisplayComponent(inAppMessageDisplay)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.apply {
            // Runs on every start, so widget work is rescheduled and deep-link handling is set up
            // again each time the activity becomes visible.
            NewsAppWidgetProvider.rescheduleOneTimeWork(this@HomeActivity, workManager)
            weatherWidgetProvider.scheduleWork(this@HomeActivity, workManager)
            deeplinkAssist.initializeBranch(this@HomeActivity, handler)
        }
    }

}

/*
 * Builds intents for an in-app browser screen and starts generating a Branch share link for each
 * URL ahead of time. The companion keeps a process-wide map from URL or event name to a Deferred
 * link, which createIntent fills and starts and which branchLinkCache exposes read-only. onCreate
 * copies the intent extras into the arguments of the browser navigation graph. onPause removes
 * this URL's map entry once the activity is finishing.
 */
package com.cylara.news.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.cylara.news.deeplink.BranchDelegate
import com.cylara.news.model.Article
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Deferred

@AndroidEntryPoint
class BrowserActivity : Hilt_BrowserActivity() {

    companion object {

        /**
         * One Deferred per key, kept until the browser activity opened for that key finishes.
         */
        private val branchLinks = mutableMapOf<String, Deferred<String?>>()

        val branchLinkCache: Map<String, Deferred<String?>> get() = branchLinks

        @JvmOverloads
        @JvmStatic
        fun createIntent(
            context: Context,
            url: String,
            title: String = "",
            shareUrl: String = "",
            showTitle: Boolean = false,
            fromWeatherAlerts: Boolean = false,
            imageUrl: String = "",
            description: String = ""
        ): Intent {
            // Generates a link only when the key is absent; a second intent for the same url
            // reuses the existing Deferred.
            val branchDeferred = branchLinks.getOrPut(url) {
                BranchDelegate.generateLinkFromArticle(context, url, title, description, imageUrl)
            }

            // Starts the Deferred if it was created lazily; on one that has already started, the
            // call does nothing.
            branchDeferred.start()

            return Intent(context, BrowserActivity::class.java).apply {
                putExtra("args_url", url)
                putExtra("args_title", title)
                putExtra("args_share_url", shareUrl)
                putExtra("args_show_title", showTitle)
                putExtra("args_from_weather_alerts", fromWeatherAlerts)
            }
        }

        @JvmStatic
        fun createArticleIntent(context: Context, article: Article, eventAction: String?): Intent {
            // A non-null eventAction replaces the article url as both the map key and the args_url
            // extra; with a null eventAction, article.url is used for both.
            val eventName = eventAction ?: article.url
            // Empty strings fall back: no image gives brandingLogo, and no subtitle gives caption.
            val imageUrl = article.imageUrl.takeIf { it.isNotEmpty() } ?: article.brandingLogo
            val description = article.subtitle.takeIf { it.isNotEmpty() } ?: article.caption

            // Stores the link for article.url under eventName first, so createIntent below finds
            // that entry and only starts it instead of generating a link for eventName.
            branchLinks.getOrPut(eventName) {
                BranchDelegate.generateLinkFromArticle(context, article.url, article.title, description, imageUrl)
            }

            return createIntent(
                context = context,
                url = eventName,
                title = article.title,
                shareUrl = article.url,
                imageUrl = imageUrl,
                description = description
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)

        val url = intent?.getStringExtra("args_url")
        val shareUrl = intent?.getStringExtra("args_share_url")
        val title = intent?.getStringExtra("args_title")
        val showTitle = intent?.getBooleanExtra("args_show_title", false)
        val fromWeatherAlerts = intent?.getBooleanExtra("args_from_weather_alerts", false)

        // args_from_browser is always true; extras missing from the intent are passed as null or
        // false.
        val bundle = bundleOf(
            "args_url" to url,
            "args_share_url" to shareUrl,
            "args_title" to title,
            "args_show_title" to showTitle,
            "args_from_browser" to true,
            "args_from_weather_alerts" to fromWeatherAlerts
        )

        // The bundle becomes the arguments of the graph's start destination.
        this.findNavController(R.id.container).setGraph(R.navigation.browser_nav_graph, bundle)
    }

    override fun onPause() {
        super.onPause()
        // Checks isFinishing so that a pause that does not end the activity keeps the cached link.
        // The entry removed is the one keyed by args_url, which is eventName for article intents.
        if (isFinishing) {
            val url = intent?.getStringExtra("args_url")
            branchLinks.remove(url)
        }
    }
}

/*
 * Connects the top news screen to loading and navigation: pull-to-refresh reloads the fragment's
 * home page, and deep links are routed by the action code given at construction. Action 1 handles
 * only content links, opening DetailActivity through an ActivityNavigator with a slide-up enter
 * animation. Any other action code also handles news and video tab links by starting the home
 * intent with the link as its data, opens content links through AppDeepLinkHelper, and logs
 * everything else.
 */
package com.cylara.news.news.topnews

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavOptions
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cylara.news.deeplink.AppDeepLinkAction
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.deeplink.AppDeepLinkListener
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.utils.IntentUtils
import com.nbcuni.telemundostation.tlmd48.R
import timber.log.Timber

class TopNewsListener(
    private val fragment: TopNewsFragment,
    private val action: Int
    ) : SwipeRefreshLayout.OnRefreshListener, AppDeepLinkListener {
    override fun onRefresh() {
        fragment.loadHomePage()
    }

    override fun onDeepLink(deepLinkPair: Pair<AppDeepLinkAction, Any?>) {
        when(action) {
            1 -> {
                val contentDeepLink = AppDeepLinkAction.CONTENT
                if (deepLinkPair.first == contentDeepLink) {
                    // The cast requires CONTENT links to carry a Uri as their payload, and any
                    // other type throws ClassCastException here.
                    val contentUri = deepLinkPair.second as Uri
                    // Takes the first path segment as the content id; a Uri with no path segments
                    // falls back to "".
                    val contentId: String = contentUri.pathSegments.getOrNull(0) ?: ""

                    val intent = Intent(fragment.requireContext(), DetailActivity::class.java)
                    intent.apply {
                        flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    }

                    // Building a destination from the intent lets ActivityNavigator apply the
                    // NavOptions enter animation when it starts DetailActivity.
                    val destination = ActivityNavigator(fragment.requireContext())
                        .createDestination()
                        .setIntent(intent)

                    val navOptionsBuilder = NavOptions.Builder()
                    val navOptions = navOptionsBuilder
                        .setEnterAnim(R.anim.slide_in_up)
                        .build()

                    ActivityNavigator(fragment.requireContext()).navigate(
                        destination,
                        bundleOf(
                            "contentId" to contentId,
                            "isDeepLink" to true
                        ),
                        navOptions,
                        null
                    )
                }
            }
            else -> {
                // Nothing runs while the fragment has no context, and inside this block "this" is
                // that Context.
                fragment.context?.run {
                    when (deepLinkPair.first) {

                        AppDeepLinkAction.TAB_NEWS,
                        AppDeepLinkAction.TAB_VIDEO
                        -> {
                            IntentUtils.createHomeIntent(fragment.requireContext())
                                .apply {
                                    data = Uri.parse(deepLinkPair.second.toString())
                                }.also {
                                    fragment.context?.startActivity(it)
                                }
                        }
                        AppDeepLinkAction.CONTENT -> {
                            val contentUri = deepLinkPair.second as Uri
                            val contentId: String = contentUri.pathSegments.getOrNull(0) ?: ""
                                // The content id is taken the same way as in the action 1 branch,
                                // but the detail screen is opened through AppDeepLinkHelper with
                                // the fragment's context.
                                AppDeepLinkHelper.openDetailByContentId(this, contentId)
                        }
                        else -> Timber.d("Unhandled deeplink action in continuing coverage - ${deepLinkPair.first}")
                    }
                }
            }
        }
    }
}

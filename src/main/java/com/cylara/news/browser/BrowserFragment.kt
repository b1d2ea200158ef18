/*
 * Shows a web page in a WebView, taking its URL, title, share URL and display flags from the
 * fragment arguments. When opened from the standalone browser, it waits up to five seconds for a
 * share link cached in BrowserActivity and falls back to the share URL argument. It then sets up a
 * toolbar whose back icon closes the activity and adds a share menu. Otherwise the toolbar follows
 * the navigation graph. The WebView clients are installed before loadUrl, so the first load
 * already passes through them.
 */
package com.cylara.news.browser

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.cylara.news.NbcActivity
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.shared.databinding.FragmentBrowserBinding
import com.cylara.news.ui.view.NbcWebView
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

@AndroidEntryPoint
class BrowserFragment :
    Hilt_BrowserFragment<FragmentBrowserBinding>(FragmentBrowserBinding::inflate) {

    @Inject
    lateinit var urlHelper: UrlHelper

    @Inject
    lateinit var configUtils: ConfigUtils

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()

        // Each missing argument falls back to an empty string or false rather than failing.
        val url = arguments?.getString("args_url") ?: ""
        val title = arguments?.getString("args_title") ?: ""
        val shareUrl = arguments?.getString("args_share_url") ?: ""
        val shouldShowTitle = arguments?.getBoolean("args_show_title") ?: false
        val isFromBrowser = arguments?.getBoolean("args_from_browser") ?: false
        // Track if opened from weather alerts
        val isFromWeatherAlerts = arguments?.getBoolean("args_from_weather_alerts") ?: false

        if (isFromBrowser) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The result is null when the 5000 ms run out, when no cache entry exists for url,
                // or when the deferred completes with null, and each of those cases falls back to
                // shareUrl.
                val branchUrl = withTimeoutOrNull(5000) {
                    // Check BrowserActivity's static cache for an ongoing/completed branch link
                    // generation we might be supposed to use.
                    val deferred = BrowserActivity.branchLinkCache[url]
                    deferred?.await()
                } ?: shareUrl

                // This cast throws ClassCastException if the fragment is hosted by any other
                // activity type.
                val activity = requireActivity() as NbcActivity
                binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
                binding.toolbar.setNavigationIconTint(activity.getColor(R.color.browser_nav_icon_color))
                // This branch skips NavigationUI, so the icon finishes the whole activity instead
                // of navigating up.
                binding.toolbar.setNavigationOnClickListener { activity.finish() }
                // With no share link, no share menu is added. Tying the provider to
                // viewLifecycleOwner at CREATED removes it again when the view is destroyed.
                if (branchUrl.isNotEmpty()) {
                    binding.toolbar.addMenuProvider(
                        ShareMenuProvider(requireContext(), title, branchUrl),
                        viewLifecycleOwner,
                        Lifecycle.State.CREATED
                    )
                }
            }
        } else {
            // update with standard navigation
            NavigationUI.setupWithNavController(binding.toolbar, navController)
            binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        }

        // configure back click
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // In-page history is tried first, then the navigation back stack. The activity
            // finishes only when navigateUp reports there is nowhere to go.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else if (!navController.navigateUp()) {
                requireActivity().finish()
            }
        }

        // update action bar
        binding.toolbar.title = if (shouldShowTitle) title else ""

        // create a reference for less boilerplate
        val webView: NbcWebView = binding.webView

        // setup web view settings
        webView.configureSettings()

        // allow third-party cookies
        CookieManager.getInstance().apply {
            // Cookie acceptance is set per WebView, so it must be applied to this instance before
            // loading.
            setAcceptThirdPartyCookies(webView, true)
        }

        // setup clients
        webView.apply {
            webViewClient = NbcDeeplinkWebViewClient(
                urlHelper = urlHelper,
                configUtils = configUtils,
                // Pass the boolean to the client
                isFromWeatherAlerts = isFromWeatherAlerts
            )

            // The fullscreen state is only logged and does not change the toolbar or layout.
            webChromeClient = NbcEmbedWebChromeClient(requireActivity()) { isFullscreen ->
                // callback - only logs the full screen state
                Timber.d("Web Chrome Listener - isFullScreen - %s", isFullscreen.toString())
            }
        }

        // load url
        webView.loadUrl(url)
    }
}

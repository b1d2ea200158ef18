/*
 * Hosts the weather feature in a fragment that must sit inside a NavHostFragment. onCreate reads
 * the tab item from the "args" bundle and sets up the map view with the configured key.
 * onViewCreated then builds a Compose tree with its own inner NavHost serving the weather home,
 * whose view models come from the back-stack entry named by WeatherScope.scope. Navigation events
 * from that screen pass through a throttler and become route strings on the parent controller,
 * which addToGraph registers as a dialog destination showing ComposeDialogFragment.
 */
package com.cylara.news.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.dialog
import androidx.navigation.navArgument
import com.google.gson.Gson
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.Throttler
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.ui.weather.weatherHome
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.weather.WeatherScope
import com.cylara.news.weather.databinding.FragmentPluginBinding
import com.cylara.news.weather.navigation.WeatherNavRoute
import com.cylara.news.weather.navigation.WeatherTab
import com.wsi.mapsdk.map.WSIMapView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavController

/**
 * Reading this local outside a provider throws with this message instead of returning a default;
 * setContent below provides the inner nav controller.
 */
val LocalNavController = compositionLocalOf<NavController> { error("No NavController found!") }

@AndroidEntryPoint
class PluginLandingFragment @JvmOverloads constructor() :
    Hilt_PluginLandingFragment<FragmentPluginBinding>(FragmentPluginBinding::inflate) {

    /**
     * Each read must happen in composition and fetches the view model for the back-stack entry
     * with WeatherScope.scope.tabId, so it is scoped to that entry, not to this fragment;
     * getBackStackEntry throws if no such entry is on the stack.
     */
    val viewModel: ComposeWeatherViewModel
        @Composable
        get() = hiltViewModel(
            WeatherScope.scope.navController.getBackStackEntry(
                WeatherScope.scope.tabId
            )
        )

    /**
     * Assigned in onCreate, so any read before that throws as an uninitialised lateinit.
     */
    private lateinit var tabBarItem: TabBarItem

    @Inject
    lateinit var configUtils: ConfigUtils


    /**
     * The parent is looked up on first use only, and the cast throws unless the direct parent is a
     * NavHostFragment.
     */
    private val masterNavController by lazy {
        (parentFragment as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // TIRAMISU and later use the typed overload, older releases the deprecated one; both end
        // in !!, so a missing "args" entry throws.
        tabBarItem =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable("args", TabBarItem::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable<TabBarItem>("args")!!
            }


        // The key is applied before initBeforeCreate, and both run before any view exists; if
        // config is not loaded or holds no weather key, an empty string is passed.
        WSIMapView.setApiKey(requireContext(), (if (configUtils.isConfigLoaded()) configUtils.getConfig() else null)?.configurations?.weather?.sdkKey ?: "")
        WSIMapView.initBeforeCreate(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Disposal follows the view tree's lifecycle, so the composition is torn down with the
            // fragment's view even if the fragment itself stays alive.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                NBCULTheme {
                    val mainNavigationHost = rememberNavController()
                    val coroutineScope = rememberCoroutineScope()
                    // remember keeps one Throttler per composition, bound to this composition's
                    // coroutine scope, across recompositions.
                    val throttler = remember { Throttler(coroutineScope) }
                    // Called with the parent controller before the NavHost content reads
                    // WeatherScope.scope.
                    WeatherScope(masterNavController)
                    CompositionLocalProvider(LocalNavController provides mainNavigationHost) {
                        // The start route "tab/weather" has no filter query, so the argument's
                        // default applies, for example opening on the forecast tab.
                        NavHost(mainNavigationHost, "tab/weather") {
                            composable(
                                "tab/weather?filter={filter}",
                                arguments = listOf(
                                    navArgument("filter") {
                                        type = NavType.StringType
                                        // nullable also admits an explicit null, which the elvis
                                        // on selectedTabNameStr maps back to FORECAST.
                                        defaultValue = WeatherTab.FORECAST.value
                                        nullable = true
                                    },
                                )
                            ) { backStackEntry ->
                                with(viewModel) {
                                    // Seeds the module list from the config's default layout only
                                    // when preferences hold none; if config is not loaded, null is
                                    // passed on.
                                    if (!preference.hasWeatherModules()) {
                                        val list =
                                            (if (configUtils.isConfigLoaded()) configUtils.getConfig() else null)?.configurations?.weather?.defaultLayout?.modules
                                        preference.setWeatherModules(list)
                                    }
                                }
                                // The location, hourly and map view models share this entry with
                                // viewModel, so all four live in the same scope.
                                val entry = WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId)
                                weatherHome(
                                    viewModel,
                                    locationViewModelParam = hiltViewModel(entry),
                                    hourlyViewModelParam = hiltViewModel(entry),
                                    mapViewModelParam = hiltViewModel(entry),
                                    tabBarItem = tabBarItem,
                                    fragment = this@PluginLandingFragment,
                                    selectedTabNameStr = backStackEntry.arguments?.getString("filter")
                                        ?: WeatherTab.FORECAST.value,
                                    onRoute = { event ->
                                        throttler.throttle {
                                            // Each event becomes one route_cdf query on the parent
                                            // graph: Settings and TenDay fill extra (a null
                                            // settingsDetail appends the text null), while
                                            // SaveLocation fills location with the location
                                            // serialised by Gson.
                                            when (event) {
                                                is WeatherNavRoute.Settings -> masterNavController.navigate(
                                                    "route_cdf?page=weather_settings&extra=" +
                                                        event.settingsDetail?.name
                                                )

                                                is WeatherNavRoute.SaveLocation -> masterNavController.navigate(
                                                    "route_cdf?page=saved_location&location=" +
                                                        Gson().toJson(event.location)
                                                )

                                                is WeatherNavRoute.TenDay -> masterNavController.navigate(
                                                    "route_cdf?page=10_Day_Details&extra=" + event.dayCount
                                                )
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The route strings built in onRoute resolve only if this is called on the parent graph's
         * builder; page is required, while extra and location are nullable because each event
         * supplies only one of them.
         */
        fun addToGraph(builder: NavGraphBuilder) {
            builder.dialog<ComposeDialogFragment>("route_cdf?page={page}&extra={extra}&location={location}") {
                argument("page") {
                    type = NavType.StringType
                    nullable = false
                }
                argument("extra") {
                    type = NavType.StringType
                    nullable = true
                }
                argument("location") {
                    type = NavType.StringType
                    nullable = true
                }
            }
        }
    }
}

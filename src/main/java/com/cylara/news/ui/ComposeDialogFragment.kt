/*
 * Shows one of three Compose pages inside a dialog, chosen by the "page" argument. onCreate stores
 * that page type. onCreateDialog uses it to pick the window animation and window flags, and
 * onCreateView builds a ComposeView whose content switches on the same value. A SettingsViewModel
 * scoped to the weather tab's back stack entry, reached through WeatherScope, gets emitOnDestroy
 * before the dialog closes on most exit paths. The ten-day page's full-window layout is applied
 * both during composition and in onStart.
 */
package com.cylara.news.ui

import android.app.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.cylara.news.model.room.Location
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.ui.locations.SaveLocationDialog
import com.cylara.news.ui.settings.SettingsDialog
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.ui.weather.tenday.TenDayDetails
import com.cylara.news.utils.MarketUtils
import com.cylara.news.weather.WeatherScope
import com.nbcuni.telemundostation.tlmd48.R

class ComposeDialogFragment : DialogFragment() {

    /**
     * Set in onCreate before the other callbacks read it. A missing "page" argument gives an empty
     * string, which matches no branch of the content switch, so no page is drawn.
     */
    lateinit var type: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getString("page") ?: ""
        // setStyle takes effect only if called before the dialog is created, and onCreate runs
        // before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar_Translucent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The custom window animation is used only for "saved_location", and only when the device
        // is not a tablet.
        if (type == "saved_location") {
            if (!MarketUtils.isTabletDevice())
                dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        }
        // Edge-to-edge window flags are set for every page except "10_Day_Details", and never on
        // tablets.
        if (!MarketUtils.isTabletDevice())
            if (type != "10_Day_Details") {
                dialog.window?.apply {
                    setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    )
                    setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    )
                }
            }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // This is the controller that holds this dialog destination, and the callbacks use it to
        // close the dialog. The WeatherScope call below uses the parent fragment's controller
        // instead.
        val navController = findNavController()
        val composeView = ComposeView(requireContext())
        // Instance is created for its side effects only
        WeatherScope(requireParentFragment().findNavController())

        composeView.apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                NBCULTheme {
                    val extra = arguments?.getString("extra")
                    // The weather tab's entry is the owner here, so settingsViewModel is the same
                    // instance the weather tab screens use rather than one scoped to this dialog.
                    // getBackStackEntry throws IllegalArgumentException if that tab is not on the
                    // back stack.
                    val weatherBackStackEntry =
                        WeatherScope.scope.navController.getBackStackEntry(
                            WeatherScope.scope.tabId
                        )

                    val settingsViewModel: SettingsViewModel = hiltViewModel(weatherBackStackEntry)

                    when (type) {
                        "weather_settings" -> {
                            // SettingsDialog gets its own dialog-scoped hiltViewModel(). The first
                            // callback clears goTo and pops back to tabWeather, keeping tabWeather
                            // itself. The second goes up only one step.
                            SettingsDialog(
                                hiltViewModel(), extra, {
                                    settingsViewModel.emitOnDestroy()
                                    settingsViewModel.goTo(null)
                                    navController.popBackStack(R.id.tabWeather, false)
                                }, {
                                    settingsViewModel.emitOnDestroy()
                                    navController.navigateUp()
                                }
                            )
                        }

                        "saved_location" -> {
                            // The "location" argument must be a JSON-encoded Location. If the
                            // argument is missing or parses to null, the !! checks throw.
                            val location = Gson().fromJson(
                                requireArguments().getString("location")!!, Location::class.java
                            )!!

                            // The final lambda receives darkTheme and sets light status and
                            // navigation bar appearance to it; on tablets the bars
                            // are left as they are.
                            SaveLocationDialog(location, onBackCallback = {
                                navController.popBackStack()
                            }, onDoneCallback = {
                                settingsViewModel.emitOnDestroy()
                                settingsViewModel.goTo(null)
                                navController.popBackStack(R.id.tabWeather, false)
                            }) { darkTheme ->
                                if (!MarketUtils.isTabletDevice()) {
                                    // The controller wraps the dialog's own window, so these
                                    // appearance changes do not touch the activity's window.
                                    val wc = dialog?.window?.let {
                                        WindowInsetsControllerCompat(
                                            it, it.decorView
                                        )
                                    }
                                    wc?.isAppearanceLightStatusBars = darkTheme
                                    wc?.isAppearanceLightNavigationBars = darkTheme
                                }
                            }
                        }

                        "10_Day_Details" -> {
                            // Runs during composition so the window is sized as soon as the
                            // content is built. onStart repeats the same call.
                            applyTenDayDetailsStyle(this@ComposeDialogFragment)
                            // extra is parsed as the Int given to TenDayDetails. A null gives 0,
                            // and non-numeric text throws NumberFormatException.
                            TenDayDetails(extra?.toInt() ?: 0) {
                                settingsViewModel.emitOnDestroy()
                                navController.popBackStack()
                            }
                        }
                    }
                }
            }
        }
        return composeView
    }

    override fun onStart() {
        super.onStart()
        // super.onStart shows the dialog, so this call sets the full-window layout on the window
        // after it is shown.
        if (type == "10_Day_Details")
            applyTenDayDetailsStyle(this)

    }

    companion object
}

/**
 * The ten-day page fills the whole window.
 */
private fun applyTenDayDetailsStyle(fragment: DialogFragment) {
    // Before onCreateDialog has run, dialog is null and nothing changes.
    fragment.dialog?.window?.setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT
    )
}

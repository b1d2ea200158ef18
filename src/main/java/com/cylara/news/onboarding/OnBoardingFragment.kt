/*
 * Runs a paged onboarding flow on a ViewPager2 with swiping turned off, so pages move on only
 * through the shared button, whose text and colours change on the last page. createBindingFacade
 * maps either the RSN binding or the phone binding onto one set of views, so every other method
 * works the same for both layouts. It builds a new facade on each call and needs a live binding.
 * On view creation the fragment wires up the pager, the button and the page indicator, then passes
 * last-known and current location requests to the activity-scoped LocationViewModel. Finishing the
 * last page marks onboarding as completed and seen, then navigates home.
 */
package com.cylara.news.onboarding

import android.content.res.Configuration
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.NbcFragment
import com.cylara.news.OnBoardingWeatherFragment
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.IConfigDataStore
import com.cylara.news.extension.isDarkMode
import com.cylara.news.home.databinding.ActivityOnboardingBinding
import com.cylara.news.home.databinding.RsnActivityOnboardingBinding
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.LocationViewModel
import com.nbcuni.telemundostation.tlmd48.R
import javax.inject.Inject
import kotlinx.coroutines.Deferred

abstract class OnBoardingFragment<T : ViewBinding>(
    bindFun: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> T
) : NbcFragment<T>(bindFun), View.OnClickListener {

    /**
     * Runs on every page change. The button text becomes "next" on earlier pages and the market's
     * start label on the last page; only the last page also switches the button tint and text
     * colour.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // For example, with 3 pages position 2 is the last. checkNotNull throws if no adapter
            // is attached; onViewCreated sets the adapter before it registers this callback.
            val isLastPage = position == checkNotNull(createBindingFacade().viewPager.adapter).itemCount - 1
            val buttonTextId = if (isLastPage) {
                if (MarketUtils.isRsn()) R.string.letsgo else R.string.start_the_app
            } else {
                R.string.next
            }
            createBindingFacade().button?.text = getString(buttonTextId)
            if (isLastPage) {
                createBindingFacade().button?.backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.on_boarding_button_color
                )
                createBindingFacade().button?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.on_boarding_button_text_color
                    )
                )
            }
        }
    }

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var configDataStore: IConfigDataStore

    @Inject
    lateinit var locationHelper: LocationHelper

    private val locationViewModel: LocationViewModel by activityViewModels()

    override fun onClick(v: View) {
        if (v.id == R.id.button) {
            val currentItem = createBindingFacade().viewPager.currentItem
            // The pager's adapter tags each page fragment as "f" + its item id
            val weatherFragment =
                childFragmentManager.findFragmentByTag("f$currentItem")
            // Returning here leaves the pager where it is. What happens next depends on the
            // location request and on the listener built around this fragment.
            if (weatherFragment is OnBoardingWeatherFragment) {
                weatherFragment.requestCurrentLocation(OnBoardingTagListener(this))
                return
            }
            val adapter = checkNotNull(createBindingFacade().viewPager.adapter)
            // For example, with 4 pages, items 0 to 2 move to the next page and item 3 finishes
            // onboarding.
            if (currentItem < adapter.itemCount - 1) {
                createBindingFacade().viewPager.currentItem =
                    createBindingFacade().viewPager.currentItem + 1
            } else {
                // For RSN, the system UI is made visible again and both bars are set to grey10
                // before leaving, replacing the colours set in onCreate.
                if (MarketUtils.isRsn()) {
                    activity?.let {
                        it.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                        it.window.statusBarColor =
                            ResourcesCompat.getColor(it.resources, R.color.grey10, null)
                        it.window.navigationBarColor =
                            ResourcesCompat.getColor(it.resources, R.color.grey10, null)
                    }
                }
                // Both flags are written before navigation, so they are stored whether or not the
                // home action turns out to be available.
                preferenceStorage.markOnboardingCompleted()
                preferenceStorage.markOnboardingSeen()
                NbcFragment.navigateIfActionAvailable(this, findNavController(), R.id.action_onboarding_to_home)
            }
        }
    }

    /**
     * On tablets, the constraints are reloaded from the market's onboarding layout and applied to
     * the root ConstraintLayout, so the positions follow the resources for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isTablet) {
            val constraintSet = ConstraintSet()
            constraintSet.load(
                requireContext(),
                if (MarketUtils.isRsn()) R.layout.rsn_activity_onboarding else R.layout.activity_onboarding
            )
            constraintSet.applyTo(createBindingFacade().constraintLayout)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For RSN, both bars use greyscale001. Outside dark mode, the light status-bar and light
        // navigation-bar flags are set; in dark mode the plain visible flag is used instead.
        if (MarketUtils.isRsn()) {
            activity?.let {
                it.window.statusBarColor = ResourcesCompat.getColor(it.resources, R.color.greyscale001, null)
                it.window.navigationBarColor = ResourcesCompat.getColor(it.resources, R.color.greyscale001, null)
                it.window.decorView.systemUiVisibility =
                    if (it.isDarkMode()) {
                        View.SYSTEM_UI_FLAG_VISIBLE
                    } else {
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
            }
        }
    }

    override fun onDestroyView() {
        // The callback is removed before super while the binding still exists, because
        // createBindingFacade fails on a null binding.
        createBindingFacade().viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createBindingFacade().button?.setOnClickListener(this)
        val adapter = OnBoardingAdapter(this, MarketUtils.isRsn())
        // With swiping off, pages change only in onClick, so the weather-page check always runs
        // before the pager moves on.
        createBindingFacade().viewPager.isUserInputEnabled = false
        createBindingFacade().viewPager.adapter = adapter
        // The callback is registered after the adapter is set, because it reads the adapter's item
        // count.
        createBindingFacade().viewPager.registerOnPageChangeCallback(pageChangeListener)
        createBindingFacade().pageIndicator?.attachViewPager(createBindingFacade().viewPager)
        // A last-known lookup and a current-location lookup are both started here and passed to
        // the view model together as deferred results.
        val requestLocationTasks: MutableList<Deferred<Location?>> = mutableListOf()
        requestLocationTasks.add(
            locationHelper.getLastLocationAsync(
                requireContext()
            )
        )
        requestLocationTasks.add(locationHelper.getCurrentLocationAsync(null))
        locationViewModel.fetchLocation(requestLocationTasks)
    }

    /**
     * The binding is cast by market: RSN expects RsnActivityOnboardingBinding and any other market
     * expects ActivityOnboardingBinding. A mismatched binding throws ClassCastException, and a
     * null binding throws IllegalStateException.
     */
    fun createBindingFacade(): BindingFacade {
        return checkNotNull(binding).run {
            if (MarketUtils.isRsn()) {
                val tabletOnboardingBinding = this as RsnActivityOnboardingBinding
                BindingFacade().apply {
                    viewPager = tabletOnboardingBinding.viewPager
                    button = tabletOnboardingBinding.button
                    pageIndicator = tabletOnboardingBinding.pageIndicator
                    constraintLayout = tabletOnboardingBinding.rootLayout
                }
            } else {
                val phoneBinding = this as ActivityOnboardingBinding
                BindingFacade().apply {
                    viewPager = phoneBinding.viewPager
                    button = phoneBinding.button
                    pageIndicator = phoneBinding.pageIndicator
                    constraintLayout = phoneBinding.onboardingLayout
                }
            }
        }
    }
}

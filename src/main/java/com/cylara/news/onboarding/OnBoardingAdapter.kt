/*
 * Supplies the pages of an onboarding ViewPager2 as child fragments tied to the host fragment's
 * view lifecycle, so it must be built while that view exists. The showAlert flag picks one of two
 * page sets: a Compose alert page followed by Compose pages that receive their position, or a
 * fixed alert, weather, news and video sequence.
 */
package com.cylara.news.onboarding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.news.OnBoardingWeatherFragment
import com.cylara.news.utils.MarketUtils

class OnBoardingAdapter(fragment: Fragment, private val showAlert: Boolean) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    /**
     * On tablets only positions 0 to 2 exist, so the last page is never created.
     */
    override fun getItemCount(): Int = if (MarketUtils.isTablet()) 3 else 4

    override fun createFragment(position: Int): Fragment {
        return if (showAlert) {
            if (position == 0) {
                OnBoardingAlertComposeFragment()
            } else {
                OnBoardingPageComposeFragment().apply {
                    // Each Compose page reads its own index from "page_ob", e.g. 1, 2, 3 on
                    // phones.
                    arguments = bundleOf("page_ob" to position)
                }
            }
        } else {
            when (position) {
                0 -> OnBoardingAlertFragment()
                1 -> OnBoardingWeatherFragment()
                2 -> OnBoardingNewsFragment()
                else -> OnBoardingVideoFragment()
            }
        }
    }
}

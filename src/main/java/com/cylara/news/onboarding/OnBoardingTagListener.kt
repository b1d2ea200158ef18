/*
 * Routes onboarding callbacks to the hosting fragment: a selected tag becomes an alert update on
 * the IO dispatcher, and a permission result moves the onboarding pager forward one page.
 */
package com.cylara.news.onboarding

import androidx.lifecycle.lifecycleScope
import com.cylara.news.NbcFragment
import com.cylara.news.OnBoardingWeatherFragment
import com.cylara.news.data.room.model.Tag
import com.cylara.news.news.notifications.TagListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBoardingTagListener(private val fragment: NbcFragment<*>) : TagListener,
    OnBoardingWeatherFragment.PermissionListener {

    override fun onTagSelected(tag: Tag) {
        (fragment as OnBoardingAlertFragment).apply {
            tag?.let {
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    updateAlertTag(tag, it)
                }
            }
        }
    }

    override fun onPermissionResult() {
        (fragment as OnBoardingFragment).createBindingFacade().apply {
            viewPager.run { currentItem += 1 }
        }
    }
}

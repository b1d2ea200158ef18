/*
 * Supplies the pages of the news pager, one fragment per top navigation item, choosing the
 * fragment type by fixed substrings in the item's uriString. Top news, latest news and latest
 * video items pass their nav item under "args_top_nav" and the video hub passes it under "args".
 * An item that matches none of the patterns gets an AlertInboxFragment with no arguments. The
 * adapter is tied to the host fragment's child fragment manager and view lifecycle.
 */
package com.cylara.news.news.ui.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.alertinbox.AlertInboxFragment
import com.cylara.news.news.latest.LatestNewsFragment
import com.cylara.news.news.topnews.TopNewsFragment
import com.cylara.news.news.videohub.VideoHubFragment

class NewsViewPagerAdapter(
    private val items: ArrayList<TopNavItem>?,
    fragment: Fragment
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // getItemCount reports 0 for a null list, so in that case the pager asks for no position.
        val navItem = items!!.get(position)
        if (navItem.uriString?.contains("://tab/news?filter=top-news") == true) {
            return TopNewsFragment().apply {
                arguments = bundleOf(
                    "args_top_nav" to navItem
                )
            }
        } else if (navItem.uriString?.contains("://tab/news?filter=latest") == true) {
            return LatestNewsFragment().apply {
                arguments = bundleOf(
                    "args_top_nav" to navItem
                )
            }
        } else if (navItem.uriString?.contains("://tab/video?filter=video") == true) {
            return VideoHubFragment().apply {
                arguments = bundleOf(
                    "args" to navItem
                )
            }
        } else if (navItem.uriString?.contains("://tab/video?filter=latest") == true) {
            return LatestNewsFragment().apply {
                arguments = bundleOf(
                    "args_top_nav" to navItem
                )
            }
        }

        return AlertInboxFragment()
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, and otherwise there is one page per nav item.
        return items?.size ?: 0
    }

    companion object
}

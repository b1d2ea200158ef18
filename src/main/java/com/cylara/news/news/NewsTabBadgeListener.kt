/*
 * Reacts to inbox updates in one of two ways, chosen by kind. Kind 0 refreshes the alerts badge on
 * the news tabs, and any other value passes the update on to a MessageListFragment.
 */
package com.cylara.news.news

import androidx.fragment.app.Fragment
import com.cylara.news.news.alertinbox.AlertsInboxUtils
import com.urbanairship.messagecenter.InboxListener
import com.urbanairship.messagecenter.MessageListFragment

class NewsTabBadgeListener(private val fragment: Fragment, private val kind: Int) : InboxListener {
    override fun onInboxUpdated() {
        when (kind) {
            0 -> {
                val newsFragment = fragment as NewsFragment
                val binding = newsFragment.binding
                val tabLayout = binding.tabLayoutBinding.tabs
                for (i in 0 until tabLayout.tabCount) {
                    val tab = tabLayout.getTabAt(i)
                    val tag = tab?.tag
                    // Only tabs whose String tag contains the alerts filter URI are touched, so
                    // tabs with a null or non-String tag are skipped.
                    if (tab != null && (tag is String) && (tag.contains("://tab/news?filter=alerts"))) {
                        // The time is stored before hasNewAlerts is read, so an open alerts tab
                        // counts its alerts as seen. An unselected tab shows its badge only when
                        // hasNewAlerts returns true.
                        if (tab.isSelected) {
                            newsFragment.preferenceStorage.setLastAlertTime(System.currentTimeMillis())
                        }

                        val badge = tab.badge
                        badge?.setVisible(newsFragment.preferenceStorage.let {
                            AlertsInboxUtils.hasNewAlerts(it)
                        } && !tab.isSelected)
                    }
                }
            }

            else -> {
                val messageListFragment = fragment as MessageListFragment
                messageListFragment.t()
            }
        }
    }
}

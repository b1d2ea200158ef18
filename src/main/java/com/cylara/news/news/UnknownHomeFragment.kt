/*
 * Fallback home tab screen that shows placeholder text naming the tab's title.
 */
package com.cylara.news.news

import android.os.Bundle
import android.view.View
import com.cylara.news.NbcFragment
import com.cylara.news.home.databinding.FragmentUnknownBinding
import com.cylara.news.network.model.config.TabBarItem
import com.nbcuni.telemundostation.tlmd48.R

class UnknownHomeFragment :
    NbcFragment<FragmentUnknownBinding>(FragmentUnknownBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab item is read from the "args" argument. If it is absent, a null title is passed
        // to the format string.
        val tabBarItem = arguments?.getParcelable<TabBarItem>("args")
        val message = getString(R.string.unknown_placeholder_home, tabBarItem?.getTitle())
        binding.messageText.text = message
    }

}

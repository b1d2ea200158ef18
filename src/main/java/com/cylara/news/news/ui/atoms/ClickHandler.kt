/*
 * Routes a click to one of three actions chosen by the integer type fixed at construction, and
 * casts the untyped target to whatever that action needs. Types 0 and 1 read the clicked item's
 * model from the view's tag, so the tag must be set to that model before the click. Any other type
 * toggles an accordion's expanded state.
 */
package com.cylara.news.news.ui.atoms

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.network.model.LiveEvent
import com.cylara.news.news.ui.model.UpNextViewModel
import com.cylara.news.ui.model.LiveGamesViewModel

class ClickHandler(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            LIVE_GAME_CARD_ONCLICK_HANDLER -> {
                val myHolder = target as LiveGameCardView.LiveGamesAdapter.LiveGamesViewHolder
                val item = view.tag as LiveGamesViewModel
                val liveGamesEvent: LiveEvent? = item.liveEvent
                val addressUrl: String? = liveGamesEvent?.url

                // A null or empty URL ends the click with no tracking and no tab opened.
                if (addressUrl.isNullOrEmpty()) {
                    return
                }
                myHolder.analyticsManager.trackLiveModuleClick(liveGamesEvent)
                val context = view.context

                // A null session builds the tab without tying it to a Custom Tabs session.
                val customTabsIntent =
                    CustomTabsIntent.Builder(null).build()
                CustomTabServiceController.launch(myHolder.customTabServiceController, context, customTabsIntent, Uri.parse(addressUrl))
            }
            UP_NEXT_CARD_HANDLER -> {
                val myHolder = target as UpNextAccordionView.UpNextViewHolder
                val articleViewModel = view.tag as UpNextViewModel
                myHolder.itemClickListener.onItemClick(articleViewModel.listItem!!)
            }
            else -> {
                // Any type other than the two constants lands here, so target must then be the
                // accordion itself.
                val currentTarget = target as UpNextAccordionView
                currentTarget.expanded = !currentTarget.expanded
            }
        }
    }

    companion object {
        const val LIVE_GAME_CARD_ONCLICK_HANDLER = 0
        const val UP_NEXT_CARD_HANDLER = 1
    }
}

/*
 * Inflates one menu resource into the host's menu and answers a pick of its share item with an
 * ACTION_SEND chooser. Other items are left to the rest of the menu chain.
 */
package com.cylara.news.browser

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Adds a share action to the toolbar that shares the title and url through the system chooser.
 */
class ShareMenuProvider(
    private val context: Context,
    private val title: String,
    private val url: String
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_browser_share, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false lets other providers or the host handle items that are not the share
        // action.
        if (menuItem.itemId != R.id.action_share) return false
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, url)
        }
        // Without NEW_TASK, starting the chooser from a context that is not an activity throws.
        context.startActivity(
            Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return true
    }
}

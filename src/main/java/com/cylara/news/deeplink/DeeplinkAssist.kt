/*
 * Declares the deep-link operations the app relies on: creating an article's share link, starting
 * or restarting a session that reports to a callback, and releasing it.
 */
package com.cylara.news.deeplink

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cylara.news.model.Article
import com.cylara.news.ui.model.BranchParams
import kotlinx.coroutines.Deferred

interface DeeplinkAssist {
    fun generateLink(
        article: Article
    ): Deferred<String>
    fun reinitSession(activity: FragmentActivity?, intent: Intent, branchCallback: ((BranchParams?) -> Unit))
    fun initializeBranch(activity: FragmentActivity, intentCallback: ((BranchParams?) -> Unit))
    fun onDestroy()
}

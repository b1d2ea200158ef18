/*
 * Decides whether an intent is a link intent, either by its data host or by boolean extras set on
 * it.
 */
package com.cylara.news.extensions

import android.content.Context
import android.content.Intent
import com.nbcuni.telemundostation.tlmd48.R

// Second-to-last segment of the authority string, computed once and cached.
var authoritySecondToLastSegment: String? = null

fun Intent.isBranchIntent(context: Context): Boolean {
    val host = data?.host
    var isLinkIntent = false
    if (host != null) {
        // The authority resource is split on dots on the first call that has a host, and the
        // result is cached. For example, an authority "a.b.c" caches "b", and a host then matches
        // if it contains "b" and ends with "app.link".
        authoritySecondToLastSegment = authoritySecondToLastSegment ?: run {
            val authority = context.getString(R.string.authority).split(".")
            authority[authority.lastIndex - 1].also { authoritySecondToLastSegment = it }
        }
        isLinkIntent = host.contains(authoritySecondToLastSegment!!) && host.endsWith("app.link")
    }
    return isLinkIntent || getBooleanExtra("branch_intent", false) ||
        getBooleanExtra("+clicked_branch_link", false)
}

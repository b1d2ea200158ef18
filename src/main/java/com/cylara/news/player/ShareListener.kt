/*
 * Single callback contract for reacting to a share action.
 */
package com.cylara.news.player

interface ShareListener {
    fun onShare()
}

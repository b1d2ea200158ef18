package com.cylara.news.ui.model

/**
 * What a Branch link opened the app with.
 *
 * @property referringLink the Branch link itself
 * @property url the web address the link stands for
 */
data class BranchParams(val referringLink: String?, val url: String)

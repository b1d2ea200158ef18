/*
 * Base page view: setters write strings under fixed keys into contextData, and data wraps that map
 * with an empty state on each read; DetailPageView adds nothing to it.
 */
package com.cylara.news.analytics.adobe.pageviews

import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import java.util.Locale

/**
 * An Adobe page view: context data under "nbcuots." keys, sent with an empty state.
 */
open class PageView {
    /**
     * data holds this same map rather than a copy, so later writes still appear in it.
     */
    val contextData: HashMap<String, Any> = HashMap()

    /**
     * The event data of the track request: the (empty) state and the context data.
     */
    val data: Map<String, Any?>
        get() = hashMapOf("state" to "", "contextdata" to contextData)

    /**
     * A null value is stored as an empty string; lowercase stores the value in lower case.
     */
    fun addCustom(key: String, value: String?, lowercase: Boolean = false) {
        val text = value ?: ""
        // Locale.ROOT keeps lowercasing independent of the device language; a repeated key
        // replaces the earlier value, so the last setter call wins.
        contextData[key] = if (lowercase) text.lowercase(Locale.ROOT) else text
    }

    fun setTemplate(template: Template) {
        addCustom(NBCUOTS_TEMPLATE, template.toString())
    }

    fun setContentType(type: ContentType) {
        // Stores the ContentType label; for example, ARTICLE_LEAD_VIDEO stores "article - lead
        // video".
        addCustom(NBCUOTS_CONTENT_TYPE, type.toString())
    }

    fun setSection(section: String) {
        addCustom(NBCUOTS_SECTION, section)
    }

    fun setSponsor(sponsor: String) {
        addCustom(NBCUOTS_SPONSOR, sponsor)
    }

    companion object {
        private const val NBCUOTS_TEMPLATE = "nbcuots.template"
        private const val NBCUOTS_CONTENT_TYPE = "nbcuots.contenttype"
        private const val NBCUOTS_SECTION = "nbcuots.section"
        private const val NBCUOTS_SPONSOR = "nbcuots.sponsor"
    }
}

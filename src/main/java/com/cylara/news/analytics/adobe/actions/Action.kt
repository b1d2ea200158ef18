/*
 * Collects context data for one tracked action: setters write string values under fixed keys into
 * contextData, and data wraps that same map with the action name on each read.
 */
package com.cylara.news.analytics.adobe.actions

import com.cylara.news.analytics.adobe.Template
import java.util.Locale

/**
 * An Adobe track action: context data under "nbcuots." keys, sent with the action name.
 */
abstract class Action : Actionable {
    /**
     * data holds this same map rather than a copy, so writes made after reading data still show in
     * it.
     */
    val contextData: HashMap<String, Any> = HashMap()

    /**
     * The event data of the track request: the action name and the context data.
     */
    val data: Map<String, Any?>
        get() = hashMapOf("action" to action, "contextdata" to contextData)

    /**
     * A null value is stored as an empty string; lowercase stores the value in lower case.
     */
    fun addCustom(key: String, value: String?, lowercase: Boolean = false) {
        // Locale.ROOT keeps lowercasing independent of the device language, and writing an
        // existing key replaces its value; for example, addCustom(k, "Sports", true) stores
        // "sports".
        val text = value ?: ""
        contextData[key] = if (lowercase) text.lowercase(Locale.ROOT) else text
    }

    fun setSection(section: String) {
        addCustom(NBCUOTS_SECTION, section)
    }

    fun setSubsection(subsection: String) {
        addCustom(NBCUOTS_SUBSECTION, subsection)
    }

    fun setTemplate(template: Template) {
        addCustom(NBCUOTS_TEMPLATE, template.toString())
    }

    companion object {
        private const val NBCUOTS_SECTION = "nbcuots.section"
        private const val NBCUOTS_SUBSECTION = "nbcuots.subsection"
        private const val NBCUOTS_TEMPLATE = "nbcuots.template"
    }
}

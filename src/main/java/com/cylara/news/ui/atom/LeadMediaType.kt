/*
 * Maps the layouts' integer mediaType attribute to a lead media kind.
 */
package com.cylara.news.ui.atom

/**
 * What the lead media of a card or an article is; the key is the value of the layouts'
 * mediaType attribute.
 */
enum class LeadMediaType(val key: Int) {
    /**
     * Key 0 is a real entry, so byKey returns NONE for 0, not null.
     */
    NONE(0),
    VIDEO(1),
    GALLERY(2);

    companion object {
        /**
         * The type with this key, or null for an unknown key.
         */
        fun byKey(key: Int): LeadMediaType? = values().firstOrNull { it.key == key }
    }
}

/*
 * Date-keyed score map, kept in key insertion order, that merges lists on a repeated put.
 */
package com.cylara.news.network.model

import java.util.Date

class ScoreHolder : LinkedHashMap<Date, List<Score>>() {

    // Appends the existing list for the key and returns the stored result
    override fun put(key: Date, value: List<Score>): List<Score>? {
        val old: List<Score>? = get(key)
        old?.let {
            super.put(key, value + old)
            return get(key)
        }
        super.put(key, value)
        return get(key)
    }

    override fun remove(key: Date): List<Score>? {
        return super.remove(key)
    }

    override fun remove(key: Date, value: List<Score>): Boolean {
        return super.remove(key, value)
    }
}

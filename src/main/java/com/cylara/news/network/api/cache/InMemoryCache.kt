package com.cylara.news.network.api.cache

import android.util.LruCache

/**
 * Size-bounded map of recent values keyed by K. Entries are never expired by age; they only leave
 * when evicted as least recently used.
 */
internal abstract class InMemoryCache<K : Any, T : Any> {
    /**
     * LruCache counts entries here, since sizeOf is not overridden, so this is a limit on the
     * number of items and not on bytes.
     */
    private val cache = LruCache<Any, Any>(CACHE_SIZE)

    abstract fun store(key: K, value: T)

    /**
     * timeStored is set when the entry is created but is never read during lookup.
     */
    inner class CacheObject {
        var value: T? = null
        val timeStored: Long = System.currentTimeMillis()
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    fun get(key: Any): Any? {
        var hit: T? = null
        synchronized(cache) {
            val cacheObject = cache.get(key) as CacheObject?
            if (cacheObject != null) {
                // memory cache does not check expiration
                hit = cacheObject.value
            }
        }
        return hit
    }

    /**
     * Each put replaces any earlier entry under the same key and resets its timestamp.
     */
    fun put(key: Any, value: Any) {
        synchronized(cache) {
            val cacheObject = CacheObject()
            // Unchecked cast: a value of the wrong type is only detected when a caller later uses
            // it as T.
            cacheObject.value = value as T?
            cache.put(key, cacheObject)
        }
    }

    companion object {
        /**
         * At one slot per entry, this allows about ten million items before anything is evicted.
         */
        private const val CACHE_SIZE = 10485760
    }
}

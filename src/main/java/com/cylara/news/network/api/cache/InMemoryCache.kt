package com.cylara.news.network.api.cache

import android.util.LruCache

/**
 * Size-bounded map of recent values keyed by K. Entries are never expired by age; they only leave
 * when evicted as least recently used.
 */
abstract class InMemoryCache<K : Any, T : Any> {
    /**
     * LruCache counts entries here, since sizeOf is not overridden, so this is a limit on the
     * number of items and not on bytes. Subclasses lock on it to make a read and a change atomic.
     */
    protected val cache = LruCache<K, CacheObject>(CACHE_SIZE)

    abstract fun add(key: K, value: T)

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
    operator fun get(key: K): T? {
        var hit: T? = null
        synchronized(cache) {
            val cacheObject = cache.get(key)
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
    fun put(key: K, value: T) {
        synchronized(cache) {
            val cacheObject = CacheObject()
            cacheObject.value = value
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

/*
 * Turns JSON date strings into Date values for Gson. deserialize checks the string against a regex
 * for a full timestamp with a numeric offset and parses it with the zoned format; any other string
 * goes to the date-only format. Both formats are shared instances guarded by locks, and a failed
 * parse is logged and yields null.
 */
package com.cylara.news.network.api.parser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

class DateConverter : JsonSerializer<Date>, JsonDeserializer<Date> {

    private val zonedPattern =
        "[\\d]{4}-[\\d]{1,2}-[\\d]{1,2}T[\\d]{1,2}:[\\d]{1,2}:[\\d]{1,2}[\\+\\-][\\d]{1,2}:[\\d]{1,2}".toRegex()

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        TODO("Is this needed, you probably need to convert to string and then send")
    }

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): Date? {
        return try {
            val asString = json.asString
            if (asString == null || asString.isEmpty()) {
                null
            } else {
                // "2021-03-04T05:06:07+01:00" matches and keeps its time, but
                // "2021-03-04T05:06:07Z" does not match. It falls to shortFormat, which parses
                // only the leading "2021-03-04" and drops the time.
                if (zonedPattern.matches(asString)) {
                    // SimpleDateFormat keeps mutable state, so concurrent parses on the shared
                    // instance must lock it.
                    synchronized(zonedFormat) { zonedFormat.parse(asString) }
                } else {
                    synchronized(shortFormat) { shortFormat.parse(asString) }
                }
            }
        } catch (e: IllegalArgumentException) {
            try {
                Timber.e(e)
                context.deserialize<Void>(json, Void::class.java) as Date?
            } catch (e: Throwable) {
                Timber.e(e)
                null
            }
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }
    }

    companion object {
        /**
         * Created on first use and shared by every converter instance, using the default locale at
         * that moment.
         */
        private val zonedFormat by lazy {
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                Locale.getDefault()
            )
        }
        private val shortFormat by lazy {
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            )
        }
    }
}

/*
 * Either checks bandwidth samples for eviction or parses auth token responses. Field b is cast to
 * String or to Clock depending on which interface method runs, so calling the method that does not
 * match the constructor used throws ClassCastException.
 */
package androidx.media3.exoplayer.upstream.experimental

import androidx.media3.common.util.Clock
import com.urbanairship.http.AuthToken
import com.urbanairship.http.ResponseParser
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.urbanairship.util.UAHttpStatusUtil
import java.util.Deque
import java.util.LinkedHashMap

/**
 * Serves either as a sample eviction function (with a time value and a [Clock])
 * or as an auth token response parser (with a channel id and a base time).
 */
class a_2 : SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, ResponseParser<AuthToken?> {
    @JvmField
    val a: Long

    @JvmField
    val b: Any

    constructor(value: Long, clock: Clock) {
        a = value
        b = clock
    }

    constructor(channelId: String, baseTime: Long) {
        b = channelId
        a = baseTime
    }

    @Throws(JsonException::class)
    override fun c(status: Int, headers: LinkedHashMap<String, String>, responseBody: String?): AuthToken? {
        val channelId = b as String
        var authToken: AuthToken? = null
        // When the status fails this check, the body is not parsed and null is returned.
        if (UAHttpStatusUtil.a(status)) {
            val jsonMap = JsonValue.o(responseBody).q()
            val token = jsonMap.g("token").r()
            // The expiry is expires_in plus the base time a: base 1000 and expires_in 3600 give
            // 4600.
            val expiryTime = jsonMap.g("expires_in").g(0L) + a
            authToken = AuthToken(expiryTime, channelId, token)
        }
        return authToken
    }

    override fun shouldEvictSample(samples: Deque<SlidingWeightedAverageBandwidthStatistic.Sample>): Boolean {
        return SlidingWeightedAverageBandwidthStatistic.a(a, b as Clock, samples)
    }
}

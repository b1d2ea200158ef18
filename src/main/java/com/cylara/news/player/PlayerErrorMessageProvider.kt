/*
 * Builds the message shown for a playback error. It starts from a generic string and, only when
 * the cause is a decoder initialization failure, swaps in a more specific resource string
 * formatted with the MIME type or codec name. The first element of the returned pair is always 0.
 */
package com.cylara.news.player

import android.util.Pair
import androidx.media3.common.ErrorMessageProvider
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.nbcuni.telemundostation.tlmd48.R

/** Creates a user-facing message for a given [PlaybackException]  */
class PlayerErrorMessageProvider(private val fragment: PlayerFragment) :
    ErrorMessageProvider<PlaybackException> {
    @UnstableApi
    override fun getErrorMessage(e: PlaybackException): Pair<Int, String> {
        // Any exception whose cause is not a decoder initialization failure keeps this generic
        // text.
        var errorString: String = fragment.getString(R.string.error_generic)
        val cause = e.cause
        if (cause is MediaCodecRenderer.DecoderInitializationException) {
            // Special case for decoder initialization failures.
            val decoderInitializationException = cause
            // A null codecInfo means no decoder was chosen, so the text says why none was found;
            // otherwise a named decoder was found but could not be instantiated.
            if (decoderInitializationException.codecInfo == null) {
                errorString =
                    if (decoderInitializationException.cause is MediaCodecUtil.DecoderQueryException) {
                        fragment.getString(R.string.error_querying_decoders)
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        fragment.getString(
                            R.string.error_no_secure_decoder,
                            decoderInitializationException.mimeType
                        )
                    } else {
                        fragment.getString(R.string.error_no_decoder, decoderInitializationException.mimeType)
                    }
            } else {
                errorString = fragment.getString(
                    R.string.error_instantiating_decoder,
                    decoderInitializationException.codecInfo!!.name
                )
            }
        }
        return Pair.create(0, errorString)
    }
}

/*
 * String-building, preference and logging helpers shared across the package. Most concat functions
 * build a fresh StringBuilder, while those that take a builder append to the caller's instance and
 * return its whole contents. The preference helpers store booleans and JSON as strings, so readers
 * and writers must agree on that format. The log helpers join a prefix with exception text and
 * pass it to OTLogger with the caller's level and tag.
 */
package app.text

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller

import app.text.sdk.consent.VendorDataUtils
import app.text.sdk.storage.PreferenceStore

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger

import java.util.Locale

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the value with getString, so the key must hold a String or SharedPreferences throws
 * ClassCastException; when the key is absent, the default becomes "true" or "false" before
 * VendorDataUtils.isTrueString judges it.
 */
fun readBooleanPref(defaultValue: Boolean, preferences: SharedPreferences, key: String): Boolean =
    VendorDataUtils.isTrueString(
        preferences.getString(key, defaultValue.toString())
    )

fun concatTwo(
    first: String,
    second: String,
): String =
    StringBuilder(first).append(second).toString()

fun concatThree(
    first: String,
    second: String,
    third: String,
): String =
    StringBuilder(first).append(second).append(third).toString()

fun logJsonException(
    exception: JSONException,
    builder: StringBuilder,
    logLevel: Int,
    errorMessage: String,
) {
    // When message is null the builder receives the text "null"; the caller's builder keeps the
    // appended text after the call.
    builder.append(exception.message)
    OTLogger.a(logLevel, errorMessage, builder.toString())
}

/**
 * Shifts by offset, scales, then adds base: value 5, offset 2, scale 3, base 1 gives (5 - 2) * 3 +
 * 1 = 10.
 */
fun scaleOffset(
    value: Float,
    offset: Float,
    scale: Float,
    base: Float,
): Float =
    (value - offset) * scale + base

fun getPreferences(
    context: Context,
    mode: Int,
): SharedPreferences =
    PreferenceStore(context, mode).preferences()

fun rememberScopeCanceller(
    scope: CoroutineScope,
    composer: Composer,
): CompositionScopedCoroutineScopeCanceller {
    // Stores the canceller as the composer's remembered value for the current slot, so this must
    // run during composition at the slot being filled; the same instance is also returned for
    // immediate use.
    val new = CompositionScopedCoroutineScopeCanceller(scope)
    composer.updateRememberedValue(new)
    return new
}

/**
 * Counts from the end starting at 1: with four elements, index 1 reads values[3], the last one;
 * index 0 or any index above the size throws IndexOutOfBoundsException.
 */
fun getFromEnd(
    index: Int,
    values: List<*>,
): Any? =
    values[values.size - index]

fun appendCharAndGet(
    ch: Char,
    spacesComponent: String,
    builder: StringBuilder,
): String {
    // Appends to the caller's builder, so repeated calls accumulate, and the returned string is
    // the builder's full contents, not just ch.
    builder.append(ch)
    return builder.toString()
}

/**
 * The string argument comes first in the result: concatIntString(7, "id=") gives "id=7".
 */
fun concatIntString(
    value: Int,
    suffix: String,
): String =
    StringBuilder(suffix).append(value).toString()

fun appendLongAndString(
    number: Long,
    fmt: String,
    builder: StringBuilder,
): String {
    // Mutates the caller's builder: a builder holding "n=", with number 5 and fmt "ms", returns
    // "n=5ms".
    builder.append(number)
    builder.append(fmt)
    return builder.toString()
}

fun concatUri(
    uri: Uri,
    prefix: String,
): String =
    StringBuilder(prefix).append(uri).toString()

/**
 * Uses Kotlin's float formatting, so concatFloat("w=", 2f) yields "w=2.0".
 */
fun concatFloat(
    prefix: String,
    value: Float,
): String =
    StringBuilder(prefix).append(value).toString()

fun plusTwo(
    first: String,
    second: String,
): String =
    first + second


fun plusThree(
    first: String,
    second: String,
    third: String,
): String =
    first + second + third

fun concatFour(
    first: String,
    second: String,
    third: String,
    fourth: String,
): String =
    StringBuilder(first)
        .append(second)
        .append(third)
        .append(fourth)
        .toString()

fun concatFive(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String,
): String =
    StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

fun appendIntChar(
    builder: StringBuilder,
    value: Int,
    ch: Char,
): String {
    builder.append(value)
    builder.append(ch)
    return builder.toString()
}

fun toLowerLocale(
    locale1: Locale,
    label1: String,
    text: String,
    locale2: Locale,
    label2: String,
): String =
    text.lowercase(locale2)

/**
 * Returns the builder itself rather than a string so callers can keep appending.
 */
fun builderWithInt(
    value: Int,
    prefix: String,
    suffix: String,
): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

fun appendChecked(
    you: CharSequence,
    message: String,
    v: CharSequence,
    youVal: String,
    v1: CharSequence,
): StringBuilder =
    StringBuilder().append(v1)

fun appendCheckedFn1(
    you: CharSequence,
    message: String,
    f: Function1<*, *>,
    youVal: String,
    v: CharSequence,
): StringBuilder =
    StringBuilder().append(v)

fun appendCheckedFn2(
    you: CharSequence,
    message: String,
    fn: Function2<*, *, *>,
    youVal: String,
    v: CharSequence,
): StringBuilder =
    StringBuilder().append(v)


fun concatThreeToBuilder(
    first: String,
    second: String,
    third: String,
): StringBuilder =
    StringBuilder(first).append(second).append(third)

fun invokeWithSum(
    a: Int,
    b: Int,
    fn: Function1<Int, *>,
) {
    // The sum uses Int arithmetic and wraps on overflow: Int.MAX_VALUE plus 1 reaches fn as
    // Int.MIN_VALUE.
    fn.invoke(a + b)
}


fun putStringPref(
    preferences: SharedPreferences,
    key: String,
    value: String,
) {
    // apply updates the in-memory preferences at once and writes to disk in the background without
    // reporting write failures.
    preferences.edit().putString(key, value).apply()
}

fun logException(
    exception: java.lang.Exception,
    builder: java.lang.StringBuilder,
    logLevel: Int,
    errorMessage: String,
) {
    // Accepts any Exception; otherwise it builds and logs the text the same way as
    // logJsonException.
    builder.append(exception.message)
    OTLogger.a(logLevel, errorMessage, builder.toString())
}

fun logJsonErrorWithPrefix(
    prefix: String,
    exception: org.json.JSONException,
    logLevel: Int,
    errorMessage: String,
) {
    // Concatenation calls exception.toString(), so the logged text includes the exception class
    // name as well as its message.
    OTLogger.a(logLevel, errorMessage, prefix + exception)
}

fun logJsonErrorToString(
    exception: org.json.JSONException,
    builder: java.lang.StringBuilder,
    logLevel: Int,
    errorMessage: String,
) {
    // toString() shows the exception class, so a null message logs the class name instead of the
    // bare text "null".
    builder.append(exception.toString())
    OTLogger.a(
        logLevel,
        errorMessage,
        builder.toString(),
    )
}

fun putJsonPref(
    json: org.json.JSONObject,
    editor: android.content.SharedPreferences.Editor,
    key: String,
) {
    // The JSON is stored in compact form; apply also commits any other edits still pending on the
    // same editor.
    editor.putString(key, json.toString()).apply()
}

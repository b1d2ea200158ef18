/*
 * Stateless static helpers that concatenate strings, evaluate small integer formulas, log warnings
 * through the media3 Log, fetch ViewModel plumbing from a fragment's host activity, build a
 * mutable property reference, write map entries and close Composer groups. No state is kept
 * between calls. Methods that take a StringBuilder append to the caller's builder, so the caller's
 * builder keeps the added text after the call and can take further appends.
 */
package androidx.compose.ui.graphics

import androidx.compose.runtime.Composer
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.util.Log
import java.util.HashMap
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

object e {

    @JvmStatic
    fun A(prefix: String?, reason: String?, tag: String) {
        // A null prefix makes the StringBuilder constructor throw NullPointerException, while a
        // null reason is appended as the text null.
        Log.w(tag, StringBuilder(prefix).append(reason).toString())
    }

    @JvmStatic
    fun B(sb: StringBuilder, value1: Int, str1: String?, value2: Int, str2: String?) {
        sb.append(value1)
        sb.append(str1)
        sb.append(value2)
        sb.append(str2)
    }

    @JvmStatic
    fun C(width: Int, offset: Int, divisor: Int, multiplier: Int): Int {
        // The multiplication happens before the integer division, which truncates toward zero:
        // width 10, offset 3, divisor 4 and multiplier 1 give 30 / 4 = 7, plus 1 = 8. A divisor of
        // 0 throws ArithmeticException.
        return (width * offset) / divisor + multiplier
    }

    @JvmStatic
    fun D(fieldNumber: Int, valueSize: Int, normalSize: Int, innerSize: Int): Int {
        // computeUInt32SizeNoTag gives the varint byte length of fieldNumber, from 1 to 5: 300
        // takes 2 bytes and any negative value takes 5. The other three sizes are added unchanged.
        return CodedOutputStream.computeUInt32SizeNoTag(fieldNumber) + valueSize + normalSize + innerSize
    }

    @JvmStatic
    fun a(a: Float, b: Float, sizeAdjustment: Float): Int {
        // Math.round on a Float rounds halves toward positive infinity: 1.0 + 1.5 = 2.5 with
        // adjustment 1 gives 3, and -2.5 gives -2.
        return Math.round((a + b) * sizeAdjustment)
    }

    @JvmStatic
    fun b(index: Int, offset: Int, multiplier: Int, offsetAdjustment: Int): Int {
        return (index - offset) * multiplier + offsetAdjustment
    }

    @JvmStatic
    fun c(input: Int, multiplier: Int, timestampMillis: Long): Int {
        // Long.hashCode xors the high 32 bits into the low ones, so a small timestamp hashes to
        // itself: timestamp 5, input 2 and multiplier 3 give (5 + 2) * 3 = 21.
        return (timestampMillis.hashCode() + input) * multiplier
    }

    @JvmStatic
    fun d(multiplier: Int, offset: Int, list: List<*>): Int {
        return list.size * multiplier + offset
    }

    @JvmStatic
    fun e(fragment: Fragment, type: String?): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached. The
        // factory, store and extras returned here and in the next two methods belong to the
        // activity, so ViewModels built from them are shared with other fragments of that
        // activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

    @JvmStatic
    fun f(fragment: Fragment, type: String?): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

    @JvmStatic
    fun g(fragment: Fragment, type: String?): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }

    @JvmStatic
    fun h(sep: Char, prefix: String?, identifier: String?): String {
        return StringBuilder(prefix).append(identifier).append(sep).toString()
    }

    @JvmStatic
    fun i(endIndex: Int, index: Int, parentName: String): String {
        // Keeps the text from index up to endIndex characters before the end: "abcdef" with index
        // 1 and endIndex 2 gives "bcd".
        return parentName.substring(index, parentName.length - endIndex)
    }

    @JvmStatic
    fun j(parentClass: Class<*>?, prefix: String?): String {
        // Appending a Class uses its toString, which puts "class " or "interface " before the
        // name. k and z append only the bare name.
        return StringBuilder(prefix).append(parentClass).toString()
    }

    @JvmStatic
    fun k(clazz: Class<*>, sb: StringBuilder, name: String?): String {
        sb.append(clazz.name)
        sb.append(name)
        return sb.toString()
    }

    @JvmStatic
    fun m(prefix: String?, identifier: Fragment?, suffix: String?): String {
        return StringBuilder(prefix).append(identifier).append(suffix).toString()
    }

    @JvmStatic
    fun n(prefix: String?, parentClass: Class<*>?, suffix: String?): String {
        return StringBuilder(prefix).append(parentClass).append(suffix).toString()
    }

    @JvmStatic
    fun o(separator: String?, list: List<*>?, sb: StringBuilder): String {
        sb.append(list)
        sb.append(separator)
        return sb.toString()
    }

    @JvmStatic
    fun p(sb: StringBuilder, value: Int): String {
        // Hex digits are lowercase, and negative values appear in two's complement: 255 gives ff
        // and -1 gives ffffffff.
        sb.append(Integer.toHexString(value))
        return sb.toString()
    }

    @JvmStatic
    fun q(sb: StringBuilder, str1: String?, str2: String?, str3: String?): String {
        sb.append(str1)
        sb.append(str2)
        sb.append(str3)
        return sb.toString()
    }

    @JvmStatic
    fun r(
        sb: StringBuilder,
        str1: String?,
        str2: String?,
        str3: String?,
        str4: String?
    ): String {
        sb.append(str1)
        sb.append(str2)
        sb.append(str3)
        sb.append(str4)
        return sb.toString()
    }

    @JvmStatic
    fun s(sb: StringBuilder, list: List<*>?, char2: Char): String {
        sb.append(list)
        sb.append(char2)
        return sb.toString()
    }

    @JvmStatic
    fun t(capacity: Int, initial: String?): StringBuilder {
        return StringBuilder(capacity).append(initial)
    }

    @JvmStatic
    fun u(
        prefix: String?,
        prefix2: String?,
        suffix: String?,
        value: Int,
        suffix2: String?
    ): StringBuilder {
        return StringBuilder(prefix)
            .append(prefix2)
            .append(suffix)
            .append(value)
            .append(suffix2)
    }

    @JvmStatic
    fun v(
        clazz: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        reflectionFactory: ReflectionFactory
    ): KMutableProperty1<*, *> {
        return reflectionFactory.mutableProperty1(MutablePropertyReference1Impl(clazz, name, signature, flags))
    }

    @JvmStatic
    fun w(value: Int, reason: String?, tag: String) {
        Log.w(tag, StringBuilder(reason).append(value).toString())
    }

    @JvmStatic
    fun x(
        valueId: Int,
        values: HashMap<String, Int>,
        key: String,
        valueId2: Int,
        key2: String
    ) {
        // If key and key2 are equal, that entry ends up holding valueId2.
        values[key] = valueId
        values[key2] = valueId2
    }

    @JvmStatic
    fun y(composer: Composer) {
        // Each call closes the innermost open replaceable group, so three groups must already be
        // open on this composer.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }

    @JvmStatic
    fun z(classInstance: Class<*>, sb: StringBuilder, comma: String?) {
        sb.append(classInstance.name)
        sb.append(comma)
    }
}

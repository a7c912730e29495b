/*
 * Small top-level helpers, compiled into a Java class named StringUtils. They build strings from
 * parts, mask integer bit fields, map a float range, fill maps and lists, and run SQL or logging
 * in one call. Each function stands alone: none keeps state or calls another here, and callers
 * pass in everything, including any StringBuilder or collection to be changed.
 */
@file:JvmName("StringUtils")

package app.util3

import android.util.Pair
import app.cache.CachedSpec
import app.cache.DataSourceSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import logging.ErrorLogger
import app.net.Listener
import app.net.Requester
import androidx.room.util.TableInfo
import com.code.bibleproject.app.MainApplication
import com.facebook.applinks.b_2
import java.nio.ByteBuffer
import kotlin.jvm.internal.Intrinsics

/**
 * Checks that requester and listener are non-null, throwing a NullPointerException that names the
 * given parameter; target is not checked and is passed through to send, whose result is returned.
 */
fun invokeChecked(
    requester: Requester?,
    requesterName: String,
    listener: Listener?,
    listenerName: String,
    target: Listener?
): Boolean {
    Intrinsics.checkNotNullParameter(requester, requesterName)
    Intrinsics.checkNotNullParameter(listener, listenerName)
    return requester!!.send(target)
}

/**
 * ORs the three values and always sets bit 0x80; for example 1, 2 and 4 give 0x87 (135).
 */
fun combineFlags(first: Int, second: Int, third: Int): Int {
    return first or second or third or 0x80
}

// Reads the "exo_len" entry as a big-endian long, or -1 when it is absent
fun readContentLength(spec: DataSourceSpec): Long {
    // The cast throws ClassCastException for any spec that is not a CachedSpec; only the first
    // eight bytes are read, so a shorter array throws BufferUnderflowException.
    return if ((spec as CachedSpec).metadata["exo_len"] as ByteArray? != null) ByteBuffer.wrap(spec.metadata["exo_len"] as ByteArray?)
        .getLong() else -1L
}

/**
 * Keeps only bits 0x80 and 0x100; for example 0x1C5 gives 0x180, and 0x45 gives 0.
 */
fun maskType(value: Int): Int {
    return value and 0x180
}

/**
 * Returns an Int, not a Boolean: 64 when bit 0x40 is set and 0 otherwise, so 0x41 gives 64.
 */
fun extractFlag(value: Int): Int {
    return value and 0x40
}

/**
 * States 1 to 3 give false and 4 or 5 give true; any other value, including 0, throws
 * NullPointerException.
 */
fun isAboveBasicState(state: Int): Boolean {
    return when (state) {
        1, 2, 3 -> false
        4, 5 -> true
        else -> throw NullPointerException()
    }
}

/**
 * Shifts by start, scales, then adds offset; value 5, start 2, scale 3 and offset 1 give (5-2)*3+1
 * = 10.
 */
fun mapRange(value: Float, start: Float, scale: Float, offset: Float): Float {
    return (value - start) * scale + offset
}

/**
 * The char comes first in the parameters but is appended last: '!', "a", "b" gives "ab!".
 */
fun concatWithChar(suffix: Char, first: String, second: String): String {
    return StringBuilder().append(first).append(second).append(suffix).toString()
}

/**
 * The number goes between prefix and suffix: 7, "x", "y" gives "x7y".
 */
fun concatWithInt(number: Int, prefix: String, suffix: String): String {
    return StringBuilder().append(prefix).append(number).append(suffix).toString()
}

fun concatWithLong(number: Long, prefix: String): String {
    return StringBuilder().append(prefix).append(number).toString()
}

/**
 * Changes the caller's builder and returns its whole content; a null message appends the text
 * null.
 */
fun appendErrorMessage(e: Exception, builder: StringBuilder): String {
    builder.append(e.message)
    return builder.toString()
}

/**
 * Uses the runtime class of the boxed number, so 5 gives java.lang.Integer followed by the suffix.
 */
fun prefixWithClassName(number: Number, suffix: String): String {
    return number.javaClass.name + suffix
}

fun concat2(first: String, second: String): String {
    return StringBuilder().append(first).append(second).toString()
}

fun concatThree(first: String, second: String, third: String): String {
    return StringBuilder().append(first).append(second).append(third).toString()
}

fun concatFour(first: String, second: String, third: String, fourth: String): String {
    return StringBuilder().append(first).append(second).append(third).append(fourth).toString()
}

fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String {
    return StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth).toString()
}

/**
 * Tokens are appended by their string form, and a null token appends the text null.
 */
fun concatMixed(prefix: String, firstToken: Any?, separator: String, secondToken: Any?): String {
    return StringBuilder().append(prefix).append(firstToken).append(separator).append(secondToken).toString()
}

/**
 * Changes the given builder and returns all of its content, not just the part added here.
 */
fun appendIntAndChar(builder: StringBuilder, number: Int, suffix: Char): String {
    builder.append(number)
    builder.append(suffix)
    return builder.toString()
}

fun appendFour(
    builder: StringBuilder,
    first: String,
    second: String,
    third: String,
    fourth: String
): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
    return builder.toString()
}

/**
 * Returns the builder itself rather than a String, so callers can keep appending.
 */
fun buildStringBuilder(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String
): StringBuilder {
    return StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
}

/**
 * Stores holder under key, replacing any earlier entry, then returns a new empty set sized by
 * capacity and unrelated to the map; a negative capacity throws IllegalArgumentException.
 */
fun <T> putAndCreateSet(
    map: HashMap<String, TableInfo.Column>,
    key: String,
    holder: TableInfo.Column,
    capacity: Int
): HashSet<T> {
    map[key] = holder
    return HashSet(capacity)
}

/**
 * The message is the prefix followed by the number, and tag is passed as the first argument to
 * ErrorLogger.log.
 */
fun logMessage(number: Int, prefix: String, tag: String) {
    ErrorLogger.log(tag, StringBuilder().append(prefix).append(number).toString())
}

/**
 * When both keys are equal, the second value replaces the first.
 */
fun putTwoEntries(
    firstValue: Int,
    map: HashMap<String, Int>,
    firstKey: String,
    secondValue: Int,
    secondKey: String
) {
    map[firstKey] = firstValue
    map[secondKey] = secondValue
}

/**
 * Throws ClassCastException for any non-null value; null returns normally.
 */
fun requireNull(value: Any?) {
    if (value != null) throw ClassCastException()
}

/**
 * Joins the message and the exception's toString with no separator between them.
 */
fun logError(message: String, e: Exception, application: MainApplication) {
    b_2.b(application, StringBuilder().append(message).append(e).toString())
}

fun addPair(first: String, second: String, list: ArrayList<Pair<String, String>>) {
    list.add(Pair(first, second))
}

/**
 * Runs the three statements in order; if one throws, the later ones do not run, and earlier ones
 * stay applied unless the caller wraps the calls in a transaction.
 */
fun addThreeStrings(sink: SupportSQLiteDatabase, first: String, second: String, third: String) {
    sink.execSQL(first)
    sink.execSQL(second)
    sink.execSQL(third)
}

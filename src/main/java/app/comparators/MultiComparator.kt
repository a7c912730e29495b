/*
 * Implements one Comparator whose behaviour is picked by the integer kind fixed at construction.
 * compare switches on kind and casts both arguments to the type that branch expects, so using a
 * kind on the wrong element type throws ClassCastException. Kinds 5 builds further MultiComparator
 * instances with kinds 8 and 9 to pick the greatest element of each list before comparing. Several
 * branches hand off to static comparison helpers on other classes. Any kind not matched in the
 * when falls through to an ascending comparison of Timestamped times.
 */
package app.comparators

import selection.Lap
import selection.VerseRef
import selection.SortOrders
import selection.Sortable

import markers.Marker

import search.SearchUtil

import plans.PlanDay

import com.chartboost.sdk.impl.g4
import com.code.bibleproject.activity.BookSelectActivity
import com.code.bibleproject.bible.ModelBible
import com.code.bibleproject.bible.pojo.BookNamePojo
import com.code.bibleproject.chat.db.ChatData
import com.code.bibleproject.chat.db.ChatMessage
import com.code.bibleproject.chat.pojo.Session
import com.code.bibleproject.plan.entry.PlanItemContent

import files.Limits

import records.Record

import reporting.ReportingFeature

import app.shield.CrashShield

import entries.TimedEntry

import versions.Version

import ordering.ComparatorChain
import ordering.Comparisons

import timing.Timestamped

import java.io.File
import java.util.Collections
import java.util.Comparator

@Suppress("UNCHECKED_CAST")
class MultiComparator : Comparator<Any?>{

    /**
     * Selects the branch in compare; it is the only state, so one instance can serve any number of
     * sorts.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int){
        this.kind = kind
    }

    override fun compare(obj1: Any?, obj2: Any?): Int {

        when(kind) {
            // Ascending by the rank of each RankedItem's item.
            0 -> return (obj1 as RankedItem).item.rank.compareTo((obj2 as RankedItem).item.rank)
            1 -> return (obj1 as TimedItem).time.compareTo((obj2 as TimedItem).time)
            5 -> {

                val p1 = obj1 as List<VerseRef>
                val p2 = obj2 as List<VerseRef>

                // Each list's greatest VerseRef is found with kind 8 and the two maxima are
                // compared; an empty list makes Collections.max throw NoSuchElementException.
                var r = VerseRef.compareRefs(Collections.max(p1, MultiComparator(8)), Collections.max(p2, MultiComparator(8)))
                // The kind-8 result seeds the chain, which is then given the list sizes and the
                // kind-9 maxima as further criteria.
                r = ComparatorChain.fromResult(r).compareInts(p1.size, p2.size).compareWith(
                    Collections.max(p1, MultiComparator(9)) as VerseRef, Collections.max(p2, MultiComparator(9)) as VerseRef, MultiComparator(9)
                ).result()

                return r
            }
            // Picks each list's maximum by natural ordering and compares the two with compareRank;
            // empty lists throw.
            6 -> return((Collections.max(obj1 as List<Sortable>) as Sortable).compareRank(Collections.max(obj2 as List<Sortable>) as Sortable))
            // Only the first Lap of each list is compared, so an empty list throws
            // IndexOutOfBoundsException.
            7 -> return (obj1 as List<Lap>)[0].compareOrder((obj2 as List<Lap>)[0])
            8 -> return VerseRef.compareRefs(obj1 as VerseRef, obj2 as VerseRef)
            9 -> {
                val p1 = obj1 as VerseRef
                val p2 = obj2 as VerseRef

                // The direction for rank and the final score step is chosen from p1 alone.
                val rv0 = if (p1.meetsRequirements && p1.isPreferred)
                    SortOrders.defaultOrder else
                    SortOrders.defaultOrder.reverse()

                val comp = Comparisons.start

                val r = p1.score

                val r2 = p2.score

                // The first score comparison runs reversed when p1 asks for inverted order,
                // otherwise with the neutral order.
                val b0 = if ( p1.options.invertOrder)
                    SortOrders.defaultOrder.reverse() else
                    SortOrders.neutralOrder

                // Criteria are applied as score, then rank, then score again under rv0.
                val rv1 = comp.compareWith(r,r2, b0)
                val rv2 = rv1.compareWith(
                    p1.rank,p2.rank, rv0)
                val rv3 = rv2.compareWith(r, r2, rv0)

                return rv3.result()
            }
            3 -> {
                val num0 = obj1 as Int
                val num1 = obj2 as Int

                // The value -1 sorts before everything else: (-1, 5) gives -1, (5, -1) gives 1,
                // (-1, -1) gives 0, and (3, 7) gives -4.
                if(num0 == -1){
                    if(num1 == -1){
                        return 0
                    }
                    return -1
                }
                if(num1 == -1){
                    return 1
                }

                return num0 - num1
            }
            4 -> {
                obj1 as Int
                obj2 as Int
                // touches the default order but treats all values as equal
                SortOrders.defaultOrder
                // Every pair counts as equal, so a stable sort leaves the input order unchanged.
                return 0
            }
            2 -> {
                // Operands are reversed to sort descending: orders 3 and 5 give 2, so the day with
                // order 5 comes first.
                return (obj2 as PlanDay).order - (obj1 as PlanDay).order
            }
            // Ascending by marker position.
            10 -> return (obj1 as Marker).position - (obj2 as Marker).position

            11 -> return (obj1 as Marker).weight.compareTo((obj2 as Marker).weight)

            12 -> {
                val file = obj1 as File
                // obj2 is compared against obj1, giving descending name order.
                return ((obj2 as File).name.compareTo(file.name))
            }

            13 -> {
                // Only the first Limits.prefixLength characters count; a shorter name makes
                // substring throw.
                val s1 = (obj1 as File).name.substring(0, Limits.prefixLength)
                val s2 = (obj2 as File).name.substring(0, Limits.prefixLength)


                val r = s1.compareTo(s2)

                return r

            }

            14 -> {
                val b1 = obj1 as ByteArray
                val b2 = obj2 as ByteArray

                // Length decides first: sizes 2 and 4 give -2 whatever the contents.
                if(b1.size != b2.size){
                    return b1.size - b2.size
                }

                for(i in b1.indices){
                    val b = b1[i]
                    val v = b2[i]

                    if(b != v){
                        // Bytes are signed, so 0x80 (-128) sorts before 0x7F (127).
                        return b - v
                    }
                }

                return 0
            }

            15 -> {
                val p1 = obj1 as PlanItemContent
                val p2 = obj2 as PlanItemContent

                return when{
                    // Ordered by book number, then chapter.
                    p1.book < p2.book -> -1
                    p1.book > p2.book -> 1
                    else -> p1.chapter.compareTo(p2.chapter)
                }
            }
            16 -> {
                return g4.a(obj1 as File?, obj2 as File?)
            }

            17 -> {
                val obj1 = obj1 as Record
                val obj2 = obj2 as Record

                // all records count as equal while the feature is shielded
                if (CrashShield.isShielded(ReportingFeature::class.java)) {
                    return 0
                }

                // Any failure is reported to CrashShield and the pair is treated as equal.
                try {

                    if(obj1.timestamp != null) {
                        return obj1.timestamp?.let { s ->
                            if (obj2.timestamp == null) {
                                1
                            }else {
                                // With both timestamps present, obj2 is compared against obj1, so
                                // newer records come first; obj1 with a timestamp and obj2 without
                                // gives 1.
                                obj2.timestamp!!.compareTo(s)
                            }
                        } ?: -1
                    }

                    return -1

                }   catch (t: Throwable) {

                    CrashShield.handleException(ReportingFeature::class.java,t)

                    return 0
                }

            }

            18 -> {
                val obj1 = obj1 as Record
                val obj2 = obj2 as Record

                // Same ordering as kind 17, without the shield check or exception handling.
                if(obj1.timestamp != null) {
                    return obj1.timestamp?.let { s ->
                        if (obj2.timestamp == null) {
                            1
                        }else {
                            obj2.timestamp!!.compareTo(s)
                        }
                    } ?: -1
                }

                return -1
            }

            19 -> {

                val v1 = obj1 as Version
                val v2 = obj2 as Version

                // Compares major, then minor, then patch: 1.4.0 against 1.3.9 returns 1 at the
                // minor step.
                if(v1.major > v2.major){
                    return 1
                }
                if(v1.major < v2.major){
                    return -1
                }
                if(v1.minor > v2.minor){
                    return 1
                }
                if(v1.minor < v2.minor){
                    return -1
                }
                if(v1.patch > v2.patch){
                    return 1
                }
                if(v1.patch < v2.patch){
                    return -1
                }

                return 0
            }

            20 -> {
                val p1 = obj1 as BookNamePojo
                val p2 = obj2 as BookNamePojo
                val selected = BookSelectActivity.selectedIndex
                // Case-insensitive order of book names.
                return p1.bookName.compareTo(p2.bookName, true)
            }
            21 -> {
                val t1 = obj1 as TimedEntry
                val t2 = obj2 as TimedEntry

                // A null t1 timestamp returns -1 before t2 is checked.
                if(t1.timestamp == null)
                    return -1
                return if(t2.timestamp == null)
                    1
                else
                    t2.timestamp!!.compareTo(t1.timestamp)
            }
            22 -> return (ModelBible.compareBookNums(obj1 as BookNamePojo, obj2 as BookNamePojo))
            23 -> return (ChatData.compareMessagesByTime(obj1 as ChatMessage, obj2 as ChatMessage))
            24 -> return (ChatData.compareMessages(obj1 as ChatMessage, obj2 as ChatMessage))
            25 -> return (ChatData.compareMessagesById(obj1 as ChatMessage, obj2 as ChatMessage))
            26 -> return (ChatData.compareSessions(obj1 as Session, obj2 as Session))
            // Descending by the Float key of each map entry.
            27 -> return((obj2 as Map.Entry<Float, *>).key.compareTo((obj1 as Map.Entry<Float, *>).key))
        }

        // Reached by every kind without a branch above; orders ascending by time, e.g. times 10
        // and 20 give -1.
        val t1 = (obj1 as Timestamped).time
        val t2 = (obj2 as Timestamped).time
        val mode = SearchUtil.sortMode

        if (t1 < t2) {
            return -1
        }
        return if (t1 == t2) 0 else 1
    }

}

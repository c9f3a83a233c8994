// Stand-in for the stdlib duration type and its unit: each hands on to kotlin.time.
package h9

import kotlin.time.Duration

typealias c_2 = kotlin.time.DurationUnit

class a_2(val a: Duration) {
    override fun toString(): String = a.toString()

    companion object {
        /** Whole units. */
        fun k(d: a_2, unit: c_2): Long = d.a.toLong(unit)

        /** Nanoseconds part, 0..999_999_999. */
        fun e(d: a_2): Int = d.a.toComponents { _, ns -> ns }

        /** Whole milliseconds. */
        fun d(d: a_2): Long = d.a.inWholeMilliseconds
    }
}

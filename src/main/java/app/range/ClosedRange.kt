/*
 * Declares a generic closed range whose emptiness and membership checks live in Defaults, which
 * implementations can call.
 */
package app.range

interface ClosedRange<T> where T : Comparable<in T>{
    val start: T
    val endInclusive: T
    fun isEmpty(): Boolean {
       return Defaults.isEmpty(this)
    }
    object Defaults{
        fun <T> isEmpty(range: ClosedRange<T>): Boolean where T : Comparable<in T> {
            return range.start.compareTo(range.endInclusive) > 0
        }
        fun <T> contains(range:ClosedRange<T>, value:T) : Boolean where T : Comparable<in T>{
            // Both bounds are inclusive, so for the range 3..3 the value 3 is contained.
            return value.compareTo(range.start) >= 0 && value.compareTo(range.endInclusive) <= 0
        }
    }
}

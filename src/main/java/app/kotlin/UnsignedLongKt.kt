/*
 * Treats Long bit patterns as unsigned 64-bit values for formatting, Double conversion and
 * comparison.
 */
package app.kotlin

public fun toString(value: Long, radix: Int): String {
    return if (value >= 0L) {
        value.toString(radix)
    } else {
        // Halving first with ushr makes a negative pattern positive, so this quotient is at most
        // one short; the check below corrects it.
        val quotient =
            (value ushr 1) / radix.toLong() shl 1
        var rem = value - quotient * radix.toLong()
        var qs = quotient
        if (rem >= radix.toLong()) {
            rem -= radix.toLong()
            qs++
        }
        qs.toString(radix) + rem.toString(
            radix
        )
    }
}

public fun toDouble(value: Long): Double =
    (value ushr 11) * 2048.0 + (value and 2047L)

/** Compares two [Long] values numerically treating the values as unsigned.*/
public fun compareUnsigned(value: Long, other: Long): Int {
    // Flipping the sign bit maps unsigned order onto signed order: -1, the largest unsigned value,
    // becomes Long.MAX_VALUE.
    return (value xor Long.MIN_VALUE).compareTo(other xor Long.MIN_VALUE)
}

public fun toString(value: Long): String = toString(value, 10)

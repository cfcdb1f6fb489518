package app.kotlin

/**
 * [Long] variant that treats it as non-negative numbers.
 */
@JvmInline
public value class UnsignedLong(private val data: Long) : Comparable<UnsignedLong> {
    /**
     * Unsigned order: a negative data value sorts above every non-negative one.
     */
    override fun compareTo(other: UnsignedLong): Int =
        compareUnsigned(data, other.data)

    override fun toString(): String = toString(data)

    public companion object
}

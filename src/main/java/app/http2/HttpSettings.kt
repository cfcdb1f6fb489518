/*
 * Stores up to ten integer settings by id in an array, with a bitmask recording which ids have
 * been assigned so an unset slot is told apart from a stored zero. set writes a value and its bit,
 * merge copies only assigned ids from another instance, and the typed getters return a fallback
 * when their slot's bit is clear.
 */
package app.http2

class HttpSettings {

    /** Bitfield of which flags that values contains.  */
    private var set: Int = 0

    /** Flag values.  */
    private val values = IntArray(10)

    /**
     * Values in other overwrite this instance's values for the same id, and ids unset in other
     * leave ours untouched.
     */
    fun merge(other: HttpSettings) {
        for (i in 0 until 10) {
            if (other.isSet(i)) {
                set(i, other[i])
            }
        }
    }

    fun set(id: Int, value: Int): HttpSettings {
        if (id < 0 || id >= values.size) {
            return this // Discard unknown settings.
        }

        val bit = 1 shl id
        set = set or bit
        values[id] = value
        return this
    }

    operator fun get(id: Int): Int {
        return values[id]
    }

    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return set and bit != 0
    }

    fun size(): Int {
        return Integer.bitCount(set)
    }

    /**
     * Returns -1 if not yet set.
     */
    val enablePush: Int
        get() = if (set and (1 shl 2) != 0)
            values[2]
        else
            -1

    /**
     * Returns integer max value if not yet set.
     */
    fun getMaxConcurrentStreams(): Int {
        return if (set and (1 shl 4) != 0)
            values[4]
        else
            Integer.MAX_VALUE
    }

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (set and (1 shl 5) != 0)
            values[5]
        else
            defaultValue
    }

    fun getInitialWindowSize(): Int {
        return if (set and (1 shl 7) != 0)
            values[7]
        else
            65535
    }

}

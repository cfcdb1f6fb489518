/*
 * Int range with step 1 whose start and endInclusive come from b() and c(), adding value equality,
 * hashing and a text form.
 */
package app.range

public class IntRange2(first:Int, last:Int) : IntProgression(first, last, 1) , ClosedRange<Int>{


    override val endInclusive: Int
        get() = c()

    override fun isEmpty(): Boolean {
        return b()>c()
    }

    override val start: Int
        get() = b()

    override fun equals(other: Any?): Boolean {
        if(other is IntRange2){
            // Every empty range equals every other empty range, so IntRange2(5, 2) equals EMPTY.
            if (isEmpty()&&other.isEmpty()) return true
            return b().equals(other.b())&&c().equals(other.c())
        }
        return false
    }

    fun contains(value:Int):Boolean{
        return b()<=value&&value<=c()
    }

    override fun hashCode(): Int {
        // Empty ranges share hash -1, which keeps hashCode consistent with equals.
        return if (isEmpty()) {
            -1
        } else 31 * b() + c()
    }

    override fun toString(): String {
        return "${b()}..${c()}"
    }
    companion object {
        /**
         * An empty range of values of type Int.
         */
        val EMPTY: IntRange2 =
            IntRange2(1, 0)
    }
}

/*
 * Binary-searches a sorted IntArray range, and uses that search to find which segment of a
 * SegmentedByteString holds a byte offset.
 */
package app.bytes

import okio.SegmentedByteString

fun IntArray.binarySearch(
        key: Int,
        fromIndex: Int,
        toIndex: Int
): Int {
    var low = fromIndex
    var high = toIndex - 1

    while (low <= high) {
        val mid = (low + high).ushr(1)
        val midVal = this[mid]

        when {
            midVal < key -> low = mid + 1
            midVal > key -> high = mid - 1
            else -> return mid // key found
        }
    }
    return -(low + 1)
}

 fun SegmentedByteString.segmentIndex(pos: Int): Int {
    val i = directory.binarySearch(pos + 1, 0, segments.size)
    // A miss gives -(insertion+1), so inv() turns it back into the insertion point, e.g. i = -3
    // gives 2.
    return if (i >= 0) i else i.inv()
}

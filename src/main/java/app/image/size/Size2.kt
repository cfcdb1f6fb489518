package app.image.size

/**
 * Represents the size of an image in pixels.
 */
class Size2(val width: Dimension2, val height: Dimension2) {

    companion object {
        /** A [Size2] whose width and height are both undefined. */
        @JvmField
        val ORIGINAL = Size2(Dimension2.Undefined, Dimension2.Undefined)
    }

    /**
     * Compares width and height only. Pixels is a data class and Undefined a single object, so
     * value equality holds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false

        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    /**
     * Built from the same two fields as equals, so equal sizes hash alike.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString() = "Size(width=$width, height=$height)"
}

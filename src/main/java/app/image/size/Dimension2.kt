package app.image.size

import androidx.annotation.Px

/**
 * Corresponds to a single dimension of an [Size2].
 */
sealed class Dimension2 {
    /**
     * A concrete dimension.
     *
     * @param px Pixels. Must be > 0.
     */
    data class Pixels(
            @Px val px: Int
    ) : Dimension2() {
        /**
         * Zero and negative values fail here, so every Pixels instance holds a positive size.
         */
        init {
            require(px > 0) { "px must be > 0." }
        }

        override fun toString() = px.toString()
    }

    object Undefined : Dimension2() {
        override fun toString() = "Dimension.Undefined"
    }
}

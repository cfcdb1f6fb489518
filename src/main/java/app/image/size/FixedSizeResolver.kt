package app.image.size

/** Resolve the size with a fixed width and height. */
data class FixedSizeResolver(
        internal val size: Size2
) : SizeResolver2 {

    /**
     * Always returns the size given at construction. No context or view is consulted.
     */
    override suspend fun size() = size
}

/*
 * Carries the JsBridgeHandler set through Builder.setProcessor into a Pipeline, copied once at
 * construction, so later Builder changes leave an existing Pipeline untouched. Both filter getters
 * always return null.
 */
package app.bridge2

class Pipeline(builder: Builder) : Any() {

    private val mProcessor: JsBridgeHandler?

    val filter: ViewHolderBinding?
        get() = null

    val processor: JsBridgeHandler?
        get() = mProcessor

    init {
        mProcessor = builder.processor
        builder.filter
    }

    class Builder : Any() {

        var processor: JsBridgeHandler? = null
            private set

        /**
         * Returns the same builder so calls can be chained before passing it to Pipeline.
         */
        fun setProcessor(processor: JsBridgeHandler): Builder {
            this.processor = processor
            return this
        }

        val filter: ViewHolderBinding?
            get() = null

    }
}

/*
 * True only when both dimensions equal Undefined, matching Size2.ORIGINAL by equals.
 */
package app.image.size

val Size2.isOriginal: Boolean
    get() {
        return this == Size2.ORIGINAL
    }

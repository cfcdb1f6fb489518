/*
 * Attaches a suppressed exception through the platform, skipping self-suppression.
 */
package app.kotlin

import app.platform.Platform

fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        Platform.implementation.addSuppressed(this, exception)
    }
}
